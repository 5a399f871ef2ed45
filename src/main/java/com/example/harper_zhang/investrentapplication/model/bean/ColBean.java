/*
 * Holds one rentable unit's data: building and shop names, floor, areas, rent and property-fee
 * figures, business type codes with their labels, extra fees, a collection id, a floor list and
 * nested shop entries. Every field is private and reached through a getter and setter. Money and
 * rent values are ints and areas are floats, so only areas keep fractions. Two boolean flags,
 * isChecked and isCbShow, both start false.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

import java.util.List;

/**
 * Several values come in pairs that nothing here keeps in step: bussType1 and bussType1Str,
 * unitPrice and unitPriceMonth, propFee and propFeeMonth, and rentPeriod with its min and max.
 * Whoever fills the bean must keep each pair consistent.
 */
public class ColBean {

    /*-- ---租售信息--- --*/

    //楼盘name
    private String building;
    //内部名称
    private String internalName;
    //商铺名
    private String shopName;
    //楼层
    private int floor;
    //提供商铺
    private String shop;
    //得房率
    private int comPercent;
    //业态1
    private String bussType1Str;
    //业态2
    private String bussType2Str;
    //交付条件
    private String deliveryCondition;
    //意向租期最短
    private int rentPeriodMin;
    //意向租期最长
    private int rentPeriodMax;
    //建筑面积
    private float buildArea;
    //租赁面积
    private float rentArea;
    //意向租期
    private int rentPeriod;
    //内净面积
    private float inArea;
    //月租金单价
    private int unitPrice;
    //租金小计/月
    private int unitPriceMonth;
    //月物管费单价
    private int propFee;
    //物业费小计/月
    private int propFeeMonth;
    //剩余租期租金总价
    private int rentPriceTotal;
    //剩余物管费总价
    private int propFeeTotal;
    //状态
    private int rentState;
    // 是否出租中 ——0：未出租，1：出租中
    private int onRentting;
    // 项目配套值   商圈配套位集合
    private int projSetting;

    //意向金收取标注
    private int flag;
    //业态1
    private int bussType1;
    //业态2
    private int bussType2;
    //外区面积
    private float outArea;

    /*-- ---基础配套--- --*/
    private int posUseFee;
    /**
     * Like posUseFee, this fee and celebrateFee are stored whole ints; no total in this class adds
     * them up.
     */
    private int posEnsureFee;
    private int celebrateFee;



    /*------合同信息------*/

    private String bundleTo;

    /**
     * A text range label kept separate from the numeric buildArea, rentArea, inArea and outArea.
     * It is never parsed or checked against them here.
     */
    private String area;//面积区间

    /**
     * The collection id is a String with only a plain getter and setter; it is null until set.
     */
    private String collectionID;


    public String getCollectionID() {
        return collectionID;
    }

    public void setCollectionID(String collectionID) {
        this.collectionID = collectionID;
    }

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

    /**
     * Returns the stored monthly subtotal, not a computed one. With unitPrice 100 and rentArea 50,
     * this stays 0 until someone sets it, for example to 5000.
     */
    public int getUnitPriceMonth() {
        return unitPriceMonth;
    }

    public void setUnitPriceMonth(int unitPriceMonth) {
        this.unitPriceMonth = unitPriceMonth;
    }

    /**
     * The remaining totals are ints, so any value above 2147483647 cannot be held without
     * overflowing before it reaches this bean.
     */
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

    /**
     * comPercent is an int, so a fractional ratio such as 0.85 cannot be stored; only whole
     * numbers fit.
     */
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

    public String getShop() {
        return shop;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }

    /**
     * The subdir field is declared below its accessors; Java allows this, and the field is null
     * until set.
     */
    public String getSubdir() {
        return subdir;
    }

    public void setSubdir(String subdir) {
        this.subdir = subdir;
    }

    private String subdir;

    /**
     * The list is stored and returned as the same reference. A caller that changes the returned
     * list changes this bean's data.
     */
    private List<String> flat;

    //楼栋号
    private String id;


    /**
     * Returns null if setFlat was never called; callers that iterate must check for this.
     */
    public List<String> getFlat() {
        return flat;
    }

    public void setFlat(List<String> flat) {
        this.flat = flat;
    }

    /**
     * The comment calls this a building number, but it is held as a String, so values such as
     * leading zeros are kept as they are.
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

    public String getDeliveryCondition() {
        return deliveryCondition;
    }

    public void setDeliveryCondition(String deliveryCondition) {
        this.deliveryCondition = deliveryCondition;
    }

    /**
     * rentPeriod is not checked against rentPeriodMin and rentPeriodMax. For example, a period of
     * 12 with a range of 24 to 36 is accepted.
     */
    public int getRentPeriod() {
        return rentPeriod;
    }

    public void setRentPeriod(int rentPeriod) {
        this.rentPeriod = rentPeriod;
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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * rentState is independent of onRentting; changing one does not update the other.
     */
    public int getRentState() {
        return rentState;
    }

    public void setRentState(int rentState) {
        this.rentState = rentState;
    }

    public String getBundleTo() {
        return bundleTo;
    }

    public void setBundleTo(String bundleTo) {
        this.bundleTo = bundleTo;
    }

    /**
     * Selection flag that starts false. Its getter is named isChecked and its setter setChecked.
     */
    private boolean isChecked = false;
    /**
     * A second flag that starts false. It is set only through setCbShow and is not linked to
     * isChecked.
     */
    private boolean isCbShow = false;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isCbShow() {
        return isCbShow;
    }

    public void setCbShow(boolean cbShow) {
        isCbShow = cbShow;
    }

    public float getRentArea() {
        return rentArea;
    }

    public void setRentArea(float rentArea) {
        this.rentArea = rentArea;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * The comment allows only 0 or 1, but the setter accepts any int unchecked.
     */
    public int getOnRentting() {
        return onRentting;
    }

    public void setOnRentting(int onRentting) {
        this.onRentting = onRentting;
    }

    /**
     * Returns the stored int unchanged; this class does no bit decoding of it.
     */
    public int getProjSetting() {
        return projSetting;
    }

    public void setProjSetting(int projSetting) {
        this.projSetting = projSetting;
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

    /**
     * Holds nested shop entries of type RentChildBean.ShopsBean by reference. It is null until
     * setShopsBeans is called.
     */
    public List<RentChildBean.ShopsBean> getShopsBeans() {
        return shopsBeans;
    }

    public void setShopsBeans(List<RentChildBean.ShopsBean> shopsBeans) {
        this.shopsBeans = shopsBeans;
    }

    /**
     * Declared after its accessors, like subdir; Java allows this.
     */
    private List<RentChildBean.ShopsBean> shopsBeans;

}
