/*
 * Models one page of point-change records. DataBean gives pages, size and the record list. Each
 * RecordsBean describes one change with its reason code, pay method, integer change value and
 * counterpart member name. Only payway has a setter, so it is the one record value a caller can
 * rewrite after the page is read.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

import java.util.List;

/** Reply of pointrecord/getbypage: one page of point records. */
public class PointRecordsResponse {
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
        private int pages;
        private int size;
        private List<RecordsBean> records;

        public int getPages() {
            return pages;
        }

        public int getSize() {
            return size;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String id;
            private String createtime;
            private int changereasonCode;
            private String payway;
            /**
             * changeval is an int, so any change is a whole number within int range; fractional
             * amounts cannot be represented here.
             */
            private int changeval;
            private String targetMemberName;

            public String getId() {
                return id;
            }

            public String getCreatetime() {
                return createtime;
            }

            public int getChangereasonCode() {
                return changereasonCode;
            }

            public String getPayway() {
                return payway;
            }

            /**
             * Replaces the pay-method text in place; the new string is not checked, and null is
             * accepted.
             */
            public void setPayway(String payway) {
                this.payway = payway;
            }

            public int getChangeval() {
                return changeval;
            }

            public String getTargetMemberName() {
                return targetMemberName;
            }
        }
    }
}
