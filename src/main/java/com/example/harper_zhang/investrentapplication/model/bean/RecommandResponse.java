/*
 * Gson target for a paged shop list reply: code and errMsg carry the outcome, and data.records
 * holds one RecordsBean per shop. None of the classes has setters or constructors, so Gson fills
 * the private fields by reflection. It matches JSON keys to field names exactly, including the
 * capitalised collectionID. A key missing from the JSON leaves its field at the Java default: 0
 * for numbers, and null for strings, data and records. Callers therefore check data and records
 * for null before reading the list.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

import java.util.List;

/** Reply of recommend/get and shop/quicksearch: one page of shops. */
public class RecommandResponse {
    /**
     * Outcome code of the call. Nothing here interprets it, so callers compare it themselves
     * before trusting data.
     */
    private int code;
    private String errMsg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the reply has no records key; an empty JSON array gives an empty list instead.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * One shop. Every value is read straight from the JSON and none is computed here, so
         * related figures such as unitPrice and unitPriceMonth, or propFee, propFeeMonth and
         * propFeeTotal, stay exactly as the server sent them.
         */
        public static class RecordsBean {
            private String id;
            private String building;
            private String shopName;
            private String internalName;
            private int floor;
            /**
             * The four areas are float, so fractional JSON numbers parse. The price, fee and
             * period fields below are int, and Gson rejects a fractional value such as 12.5 for an
             * int field, failing the whole reply.
             */
            private float buildArea;
            private float inArea;
            private float outArea;
            private float rentArea;
            private int unitPrice;
            private int unitPriceMonth;
            private int propFee;
            private int propFeeMonth;
            private int propFeeTotal;
            private int rentPriceTotal;
            private int rentPeriod;
            private int rentPeriodMin;
            private int rentPeriodMax;
            /**
             * Numeric type codes. bussType1Str and bussType2Str carry the matching text as sent,
             * and no code here keeps the two in step.
             */
            private int bussType1;
            private int bussType2;
            private String bussType1Str;
            private String bussType2Str;
            private String deliveryCondition;
            private String bundleTo;
            private int rentState;
            private int projSetting;
            private int onRentting;
            private int flag;
            private int comPercent;
            private int celebrateFee;
            private int posEnsureFee;
            private int posUseFee;
            /**
             * The field name keeps the capital ID, so the JSON key must be exactly collectionID;
             * the field is null when the reply omits it.
             */
            private String collectionID;

            public String getId() {
                return id;
            }

            public String getBuilding() {
                return building;
            }

            public String getShopName() {
                return shopName;
            }

            public String getInternalName() {
                return internalName;
            }

            public int getFloor() {
                return floor;
            }

            public float getBuildArea() {
                return buildArea;
            }

            public float getInArea() {
                return inArea;
            }

            public float getOutArea() {
                return outArea;
            }

            public float getRentArea() {
                return rentArea;
            }

            public int getUnitPrice() {
                return unitPrice;
            }

            public int getUnitPriceMonth() {
                return unitPriceMonth;
            }

            public int getPropFee() {
                return propFee;
            }

            public int getPropFeeMonth() {
                return propFeeMonth;
            }

            public int getPropFeeTotal() {
                return propFeeTotal;
            }

            public int getRentPriceTotal() {
                return rentPriceTotal;
            }

            public int getRentPeriod() {
                return rentPeriod;
            }

            public int getRentPeriodMin() {
                return rentPeriodMin;
            }

            public int getRentPeriodMax() {
                return rentPeriodMax;
            }

            public int getBussType1() {
                return bussType1;
            }

            public int getBussType2() {
                return bussType2;
            }

            public String getBussType1Str() {
                return bussType1Str;
            }

            public String getBussType2Str() {
                return bussType2Str;
            }

            public String getDeliveryCondition() {
                return deliveryCondition;
            }

            public String getBundleTo() {
                return bundleTo;
            }

            public int getRentState() {
                return rentState;
            }

            public int getProjSetting() {
                return projSetting;
            }

            public int getOnRentting() {
                return onRentting;
            }

            public int getFlag() {
                return flag;
            }

            public int getComPercent() {
                return comPercent;
            }

            public int getCelebrateFee() {
                return celebrateFee;
            }

            public int getPosEnsureFee() {
                return posEnsureFee;
            }

            public int getPosUseFee() {
                return posUseFee;
            }

            public String getCollectionID() {
                return collectionID;
            }
        }
    }
}
