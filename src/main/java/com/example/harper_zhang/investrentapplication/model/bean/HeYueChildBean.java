/*
 * A three-level structure: a contract with name and number, a list of bills each with name, date
 * and sum, and one DetailBean per bill holding the itemised figures. Every level has getters only,
 * so everything comes from whatever filled the object, and unfilled values stay null or 0. Amounts
 * are kept as strings throughout, while state is an int.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

import java.util.List;

/** One contract of assets/shopOrder.json with its bills. */
public class HeYueChildBean {
    private String name;
    private String number;
    private List<DataBean> data;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * getDetail may return null for a bill whose source had no detail, so check it before reading
     * the fee fields.
     */
    public static class DataBean {
        private String name;
        private String date;
        private String sum;
        private DetailBean detail;

        public String getName() {
            return name;
        }

        public String getDate() {
            return date;
        }

        public String getSum() {
            return sum;
        }

        public DetailBean getDetail() {
            return detail;
        }

        /**
         * Each fee, including total, is a separate string. Nothing here adds them up or checks
         * that total matches the parts, so a caller that needs arithmetic must parse each one.
         */
        public static class DetailBean {
            private int state;
            private String shopName;
            private String orderId;
            private String member;
            private String rentFee;
            private String posFee;
            private String propFee;
            private String celeFee;
            private String posUseFee;
            private String total;

            public int getState() {
                return state;
            }

            public String getShopName() {
                return shopName;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getMember() {
                return member;
            }

            public String getRentFee() {
                return rentFee;
            }

            public String getPosFee() {
                return posFee;
            }

            public String getPropFee() {
                return propFee;
            }

            public String getCeleFee() {
                return celeFee;
            }

            public String getPosUseFee() {
                return posUseFee;
            }

            public String getTotal() {
                return total;
            }
        }
    }
}
