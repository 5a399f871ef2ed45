/*
 * Holds a shop-list response: an int code, an errMsg string and a list of DataBean shop records,
 * all plain fields behind getters and setters. DataBean carries the same shop fields as
 * RentChildBean.ShopsBean except shop, subdir, floormap, flat and the two UI flags. The two types
 * are unrelated classes, so one cannot be passed where the other is expected. No field is
 * validated or computed from another.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

import java.util.List;

public class ShopsInfoResponse {

    /**
     * code and errMsg are stored as given; nothing in this class ties a particular code to whether
     * errMsg or data is set.
     */
    private int code;
    private String errMsg;
    /**
     * Null until set. getData returns this list itself, not a copy, so callers must handle null
     * and will share any changes they make.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    /**
     * One shop record. Areas are float while prices, fees, periods and type codes are int, so a
     * fee with a fractional part cannot be held in this class.
     */
    public static class DataBean {

        private String area;
        private String shopName;
        private String building;
        private float buildArea;
        private float inArea;
        private int unitPrice;
        /**
         * bussType1Str and bussType2Str are text fields beside the int codes bussType1 and
         * bussType2; setting one does not update its partner.
         */
        private String bussType1Str;
        private String id;
        private int propFee;
        private float outArea;
        /**
         * rentPeriodMax, rentPeriodMin and rentPeriod are independent. No setter enforces that the
         * minimum is at most the period and the period at most the maximum, so a record with a
         * minimum of 36 and a maximum of 12 is accepted as is.
         */
        private int rentPeriodMax;
        private String bussType2Str;
        private int bussType2;
        private int rentPeriod;
        private int bussType1;
        private String bundleTo;
        private int rentPeriodMin;
        private int celebrateFee;
        private int comPercent;
        private int posEnsureFee;
        private int posUseFee;
        private int flag;
        /**
         * propFeeTotal, propFeeMonth, unitPriceMonth and rentPriceTotal are stored values, not
         * computed from unitPrice, propFee or rentArea. After setUnitPrice, the monthly and total
         * prices keep their old numbers.
         */
        private int propFeeTotal;
        private int propFeeMonth;
        private int unitPriceMonth;
        private int rentPriceTotal;
        /**
         * floor is an int and defaults to 0, which cannot be told apart from a real floor value of
         * 0.
         */
        private int floor;
        private String internalName;
        private int projSetting;

        /**
         * onRentting and rentState are separate int fields with no check between them, and any int
         * is accepted for either.
         */
        private int onRentting;
        /**
         * rentArea is separate from buildArea, inArea and outArea; nothing here keeps it equal to
         * any sum of them.
         */
        private float rentArea;
        private String deliveryCondition;
        private int rentState;


        public int getRentState() {
            return rentState;
        }

        public void setRentState(int rentState) {
            this.rentState = rentState;
        }


        public String getDeliveryCondition() {
            return deliveryCondition;
        }

        public void setDeliveryCondition(String deliveryCondition) {
            this.deliveryCondition = deliveryCondition;
        }


        public float getRentArea() {
            return rentArea;
        }

        public void setRentArea(float rentArea) {
            this.rentArea = rentArea;
        }


        public int getOnRentting() {
            return onRentting;
        }

        public void setOnRentting(int onRentting) {
            this.onRentting = onRentting;
        }

        public String getCollectionID() {
            return collectionID;
        }

        public void setCollectionID(String collectionID) {
            this.collectionID = collectionID;
        }

        /**
         * Declared after its accessors; where a field sits does not affect the class.
         */
        private String collectionID;

        public int getCelebrateFee() {
            return celebrateFee;
        }

        public void setCelebrateFee(int celebrateFee) {
            this.celebrateFee = celebrateFee;
        }

        public int getPosEnsureFee() {
            return posEnsureFee;
        }

        public void setPosEnsureFee(int posEnsureFee) {
            this.posEnsureFee = posEnsureFee;
        }

        public int getPosUseFee() {
            return posUseFee;
        }

        public void setPosUseFee(int posUseFee) {
            this.posUseFee = posUseFee;
        }

        public int getUnitPriceMonth() {
            return unitPriceMonth;
        }

        public void setUnitPriceMonth(int unitPriceMonth) {
            this.unitPriceMonth = unitPriceMonth;
        }

        public int getPropFeeTotal() {
            return propFeeTotal;
        }

        public void setPropFeeTotal(int propFeeTotal) {
            this.propFeeTotal = propFeeTotal;
        }

        public int getRentPriceTotal() {
            return rentPriceTotal;
        }

        public void setRentPriceTotal(int rentPriceTotal) {
            this.rentPriceTotal = rentPriceTotal;
        }

        public int getComPercent() {
            return comPercent;
        }

        public void setComPercent(int comPercent) {
            this.comPercent = comPercent;
        }

        public String getInternalName() {
            return internalName;
        }

        public void setInternalName(String internalName) {
            this.internalName = internalName;
        }

        public int getFloor() {
            return floor;
        }

        public void setFloor(int floor) {
            this.floor = floor;
        }

        public int getPropFeeMonth() {
            return propFeeMonth;
        }

        public void setPropFeeMonth(int propFeeMonth) {
            this.propFeeMonth = propFeeMonth;
        }

        public int getProjSetting() {
            return projSetting;
        }

        public void setProjSetting(int projSetting) {
            this.projSetting = projSetting;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public int getRentPeriodMax() {
            return rentPeriodMax;
        }

        public void setRentPeriodMax(int rentPeriodMax) {
            this.rentPeriodMax = rentPeriodMax;
        }

        public int getRentPeriodMin() {
            return rentPeriodMin;
        }

        public void setRentPeriodMin(int rentPeriodMin) {
            this.rentPeriodMin = rentPeriodMin;
        }

        public int getBussType1() {
            return bussType1;
        }

        public void setBussType1(int bussType1) {
            this.bussType1 = bussType1;
        }

        public int getBussType2() {
            return bussType2;
        }

        public void setBussType2(int bussType2) {
            this.bussType2 = bussType2;
        }

        public String getBundleTo() {
            return bundleTo;
        }

        public void setBundleTo(String bundleTo) {
            this.bundleTo = bundleTo;
        }

        /**
         * id is a String; nothing here checks it for null or for duplicates across the data list.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getBuilding() {
            return building;
        }

        public void setBuilding(String building) {
            this.building = building;
        }

        public float getBuildArea() {
            return buildArea;
        }

        public void setBuildArea(float buildArea) {
            this.buildArea = buildArea;
        }

        public float getInArea() {
            return inArea;
        }

        public void setInArea(float inArea) {
            this.inArea = inArea;
        }

        public int getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(int unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getBussType1Str() {
            return bussType1Str;
        }

        public void setBussType1Str(String bussType1Str) {
            this.bussType1Str = bussType1Str;
        }

        public String getBussType2Str() {
            return bussType2Str;
        }

        public void setBussType2Str(String bussType2Str) {
            this.bussType2Str = bussType2Str;
        }

        public int getPropFee() {
            return propFee;
        }

        public void setPropFee(int propFee) {
            this.propFee = propFee;
        }

        public float getOutArea() {
            return outArea;
        }

        public void setOutArea(float outArea) {
            this.outArea = outArea;
        }

        /**
         * Returns whatever int was last set, 0 by default, with no relation enforced to the min
         * and max bounds.
         */
        public int getRentPeriod() {
            return rentPeriod;
        }

        public void setRentPeriod(int rentPeriod) {
            this.rentPeriod = rentPeriod;
        }

        /**
         * area is a String, unlike the float area fields, so it is never compared with or
         * converted to them here.
         */
        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }
    }
}
