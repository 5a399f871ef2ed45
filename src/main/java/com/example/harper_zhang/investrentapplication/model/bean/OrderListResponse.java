/*
 * Models one page of the member's orders. DataBean holds the records plus the pages and size
 * counts. Each RecordsBean pairs a nested OrderBean summary with a list of OrderTargetsBean shop
 * entries. The nested OrderBean is a different class from the top-level OrderBean request. Inside
 * RecordsBean the simple name resolves to the nested one, so code there that needs the request
 * class must use its full name.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

import java.util.List;

/** Reply of order/my: one page of orders. */
public class OrderListResponse {
    private int code;
    private DataBean data;
    private String errMsg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public static class DataBean {
        private List<RecordsBean> records;
        /**
         * pages and size are primitive ints, so a missing value reads as 0.
         */
        private int pages;
        private int size;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getPages() {
            return pages;
        }

        public int getSize() {
            return size;
        }

        public static class RecordsBean {
            private OrderBean order;
            /**
             * One order can list several target shops; the list is null when never assigned.
             */
            private List<OrderTargetsBean> orderTargets;

            public OrderBean getOrder() {
                return order;
            }

            public List<OrderTargetsBean> getOrderTargets() {
                return orderTargets;
            }

            public static class OrderBean {
                private String id;
                private String orderSN;
                /**
                 * orderState and orderFlowState are separate int codes; this class gives no
                 * mapping from either one to a status.
                 */
                private int orderState;
                private int orderFlowState;
                private String createTime;

                public String getId() {
                    return id;
                }

                public String getOrderSN() {
                    return orderSN;
                }

                public int getOrderState() {
                    return orderState;
                }

                public int getOrderFlowState() {
                    return orderFlowState;
                }

                public String getCreateTime() {
                    return createTime;
                }
            }

            public static class OrderTargetsBean {
                private String shopName;
                private String internalName;

                public String getShopName() {
                    return shopName;
                }

                public String getInternalName() {
                    return internalName;
                }
            }
        }
    }
}
