/*
 * Models the reply that lists a member's brands: a status code, an error message and a DataBean
 * wrapping RecordsBean entries. Each record carries the brand's descriptive and requirement
 * fields, nearly all read-only, plus one mutable flag, checked, that callers can toggle with
 * setChecked. Requirement ranges such as area and rent arrive as separate min and max strings, so
 * any numeric comparison needs parsing by the caller.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

import java.util.List;

/** Reply of brandmembermap/listobjbymemberid: the member's brands. */
public class MemBrandResponse {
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

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            /**
             * The only field with a setter, so it is the one value a caller can change on a
             * record; as a boolean it starts as false.
             */
            private boolean checked;
            private String id;
            private String brandName;
            private String foundLocation;
            /**
             * Three separate integer business-type slots; their getters are named getByssType1 to
             * getByssType3, so a search for getBussType will not find them.
             */
            private int bussType1;
            private int bussType2;
            private int bussType3;
            private String setTime;
            private int setPlace;
            private String shopCount;
            private String level;
            private String avgPrice;
            private String yearTurnOver;
            private String workMode;
            private String devMode;
            /**
             * Area and rent bounds are strings in min/max pairs. Nothing here keeps min at or
             * below max, and empty or non-numeric text passes through unchanged.
             */
            private String reqAreaMin;
            private String reqAreaMax;
            private String reqRentMin;
            private String reqRentMax;
            private String reqFloor;
            private String reqEnv;
            private String reqProp;
            /**
             * Integer flag that reads 0 when never assigned; the class itself attaches no meaning
             * to its values.
             */
            private int isDeleted;
            private String uid;

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public String getId() {
                return id;
            }

            public String getBrandName() {
                return brandName;
            }

            public String getFoundLocation() {
                return foundLocation;
            }

            /**
             * Returns bussType1; the getter name differs from the field name, as in the next two
             * getters.
             */
            public int getByssType1() {
                return bussType1;
            }

            public int getByssType2() {
                return bussType2;
            }

            public int getByssType3() {
                return bussType3;
            }

            public String getSetTime() {
                return setTime;
            }

            public int getSetPlace() {
                return setPlace;
            }

            public String getShopCount() {
                return shopCount;
            }

            public String getLevel() {
                return level;
            }

            public String getAvgPrice() {
                return avgPrice;
            }

            public String getYearTurnOver() {
                return yearTurnOver;
            }

            public String getWorkMode() {
                return workMode;
            }

            public String getDevMode() {
                return devMode;
            }

            public String getReqAreaMin() {
                return reqAreaMin;
            }

            public String getReqAreaMax() {
                return reqAreaMax;
            }

            public String getReqRentMin() {
                return reqRentMin;
            }

            public String getReqRentMax() {
                return reqRentMax;
            }

            public String getReqFloor() {
                return reqFloor;
            }

            public String getReqEnv() {
                return reqEnv;
            }

            public String getReqProp() {
                return reqProp;
            }

            public int getIsDeleted() {
                return isDeleted;
            }

            public String getUid() {
                return uid;
            }
        }
    }
}
