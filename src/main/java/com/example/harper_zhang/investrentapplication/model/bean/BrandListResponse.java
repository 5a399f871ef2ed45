/*
 * Wraps one page of brand results: a status code, an error message, and a DataBean holding the
 * total page count and the records of this page. The top level and DataBean have getters only, so
 * their values are whatever filled the object. RecordsBean is the only part with setters, and most
 * of its fields can be written but never read back through the class.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

import java.util.List;

/** Reply of brand/list: one page of brands. */
public class BrandListResponse {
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
        private List<RecordsBean> records;

        /**
         * Total number of pages, which a caller can compare against the page it has loaded to
         * decide whether more remain.
         */
        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            /**
             * Public, with no getter or setter, so it is read and written directly.
             */
            public String topc;
            /**
             * The only field with both a getter and a setter besides id and brandName, so callers
             * can flip it on a record they already hold.
             */
            private boolean checked;
            private String id;
            private String brandName;
            private String foundLocation;
            /**
             * The setters for the three bussType fields are named setByssType1 to setByssType3.
             * Anything looking for setBussType will not find them.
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
            private String reqAreaMin;
            private String reqAreaMax;
            private String reqRentMin;
            private String reqRentMax;
            private String reqFloor;
            private String reqEnv;
            private String reqProp;
            /**
             * An int, unlike most fields here, which are strings even when they hold counts or
             * amounts, such as shopCount, avgPrice and the min/max pairs.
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

            public void setId(String id) {
                this.id = id;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            /**
             * This setter and every setter below it write fields that have no getter in this
             * class.
             */
            public void setFoundLocation(String foundLocation) {
                this.foundLocation = foundLocation;
            }

            public void setByssType1(int bussType1) {
                this.bussType1 = bussType1;
            }

            public void setByssType2(int bussType2) {
                this.bussType2 = bussType2;
            }

            public void setByssType3(int bussType3) {
                this.bussType3 = bussType3;
            }

            public void setSetTime(String setTime) {
                this.setTime = setTime;
            }

            public void setSetPlace(int setPlace) {
                this.setPlace = setPlace;
            }

            public void setShopCount(String shopCount) {
                this.shopCount = shopCount;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setAvgPrice(String avgPrice) {
                this.avgPrice = avgPrice;
            }

            public void setYearTurnOver(String yearTurnOver) {
                this.yearTurnOver = yearTurnOver;
            }

            public void setWorkMode(String workMode) {
                this.workMode = workMode;
            }

            public void setDevMode(String devMode) {
                this.devMode = devMode;
            }

            public void setReqAreaMin(String reqAreaMin) {
                this.reqAreaMin = reqAreaMin;
            }

            public void setReqAreaMax(String reqAreaMax) {
                this.reqAreaMax = reqAreaMax;
            }

            public void setReqRentMin(String reqRentMin) {
                this.reqRentMin = reqRentMin;
            }

            public void setReqRentMax(String reqRentMax) {
                this.reqRentMax = reqRentMax;
            }

            public void setReqFloor(String reqFloor) {
                this.reqFloor = reqFloor;
            }

            public void setReqEnv(String reqEnv) {
                this.reqEnv = reqEnv;
            }

            public void setReqProp(String reqProp) {
                this.reqProp = reqProp;
            }

            public void setIsDeleted(int isDeleted) {
                this.isDeleted = isDeleted;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }
        }
    }
}
