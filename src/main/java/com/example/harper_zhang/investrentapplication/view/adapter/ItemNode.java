/*
 * Holds the leasing figures of one unit as a node for a BaseNode-based list, plus a nested
 * SubItemNode type that carries the same fields for units grouped under it. Both types are plain
 * holders: every field has a getter and setter that store and return the value as given, with no
 * checks, conversions or links between fields. An ItemNode keeps its sub-units in subItemNodes,
 * set and read through its own accessors, while getChildNode reports no children to the node
 * framework. isChecked and isCbShow sit beside the data as view flags and start false.
 */
package com.example.harper_zhang.investrentapplication.view.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class ItemNode extends BaseNode {
    /**
     * collectionID, internalName and id are three separate strings: setting one never changes
     * another, and each is null on a new instance until its setter runs.
     */
    private String collectionID;//暂存id
    private String internalName;
    private String id;//id
    private String shopName;//商铺名称
    /**
     * Stored as int while building is a String, so only a whole number can be held as the floor,
     * never a text label.
     */
    private int floor;//楼层
    private String building;//楼栋
    /**
     * Holds the grouped units directly; null until setSubItemNodes is called, and nothing in this
     * class fills or trims it.
     */
    private List<SubItemNode> subItemNodes;
    /**
     * The four areas are float, so they keep fractions such as 35.5; nothing here makes rentArea
     * equal inArea plus outArea or any other combination of them.
     */
    private float buildArea;//建筑面积
    private float inArea;//套内面积
    private float outArea;//分摊面积
    private float rentArea;//计租面积
    /**
     * Price and fee fields are int and hold whole numbers only; a value like 12.5 has to be
     * rounded before storing, since (int) 12.5f gives 12. No field is computed from another, so
     * rentPriceTotal and propFeeTotal stay whatever the caller last set.
     */
    private int unitPrice;//单价
    private int unitPriceMonth;//单价每月
    /**
     * bussType1 and bussType1Str, and likewise the 2 pair, are stored independently: changing the
     * int code does not update the matching string, so a caller that changes one and shows the
     * other sees stale text.
     */
    private int bussType1;//可营业类别1
    private int bussType2;//可营业类别2
    private String bussType1Str;
    private String bussType2Str;
    private String area;//区域
    private String bundleTo;//所属编号
    private int propFee;//物业单价
    private int propFeeMonth;//物业月租
    private int propFeeTotal;//物业总价
    private int rentPriceTotal;//租金
    /**
     * Plain int with no range check; nothing here limits it to 0 to 100.
     */
    private int comPercent;
    private String deliveryCondition;//交付条件
    /**
     * No order among rentPeriodMin, rentPeriod and rentPeriodMax is enforced; the setters accept,
     * for example, a minimum of 36 with a maximum of 12.
     */
    private int rentPeriod;//租期
    private int rentPeriodMax;//最长租期
    private int rentPeriodMin;//最短租期
    private int rentState;//出租状态
    /**
     * flag and onRentting read 0 on a new instance because Java zeroes int fields, so an unset
     * node reads as the first case each comment lists; ints outside the listed cases are accepted
     * too.
     */
    private int flag;//商铺标识，0代表商铺，1代表场地
    private int onRentting;//是否可租，0为中数据，1为可租，2为蓄水
    private int projSetting;//项目签约
    private int celebrateFee;//开业费
    private int posEnsureFee;//POS履约保证金
    private int posUseFee;//POS机使用费
    /**
     * View flags kept in the data object rather than in an adapter, so they travel with the node;
     * both start false for each new instance.
     */
    private boolean isChecked = false;
    private boolean isCbShow = false;

    /**
     * Returns null rather than subItemNodes, so the nested list is not handed to the BaseNode
     * machinery through this method; it is reached only via getSubItemNodes.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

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

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this node's sub-units.
     */
    public List<SubItemNode> getSubItemNodes() {
        return subItemNodes;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show up here; passing
     * null clears the sub-units.
     */
    public void setSubItemNodes(List<SubItemNode> subItemNodes) {
        this.subItemNodes = subItemNodes;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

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

    /**
     * Returns 0.0f until set, which cannot be told apart from a real area of zero.
     */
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

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Only writes the field; nothing here notifies any adapter or view of the change.
     */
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

    public int getOnRentting() {
        return onRentting;
    }

    public void setOnRentting(int onRentting) {
        this.onRentting = onRentting;
    }

    public int getProjSetting() {
        return projSetting;
    }

    public void setProjSetting(int projSetting) {
        this.projSetting = projSetting;
    }

    public int getPropFeeMonth() {
        return propFeeMonth;
    }

    public void setPropFeeMonth(int propFeeMonth) {
        this.propFeeMonth = propFeeMonth;
    }

    /**
     * Static nested class, so it is built without an enclosing ItemNode; it does not extend
     * BaseNode, has no child list, and carries the same fields as ItemNode apart from
     * subItemNodes, each again with a plain getter and setter.
     */
    public static class SubItemNode{
        /**
         * The two types share no base class, copy constructor or converter, so moving data between
         * an ItemNode and a SubItemNode goes field by field through the accessors.
         */
        private String collectionID;//暂存id
        private String internalName;
        private String id;//id
        private String shopName;//商铺名称
        private int floor;//楼层
        private String building;//楼栋
        /**
         * Areas are float as in the outer class; no sum or ratio among them is kept in step.
         */
        private float buildArea;//建筑面积
        private float inArea;//套内面积
        private float outArea;//分摊面积
        private float rentArea;//计租面积
        /**
         * Whole-number prices and fees; a total such as rentPriceTotal is not derived from
         * unitPrice or rentArea here and stays as last set.
         */
        private int unitPrice;//单价
        private int unitPriceMonth;//单价月租
        private int bussType1;//可营业类别1
        private int bussType2;//可营业类别2
        private String bussType1Str;
        private String bussType2Str;
        private String area;//区域
        private String bundleTo;//所属编号
        private int propFee;//物业单价
        private int propFeeMonth;//物业月租
        private int propFeeTotal;//物业总价
        private int rentPriceTotal;//租金总价
        private int comPercent;
        private String deliveryCondition;//交付条件
        /**
         * These three fees come after deliveryCondition here but among the first fields in
         * ItemNode; the order has no effect, since each is read and written by name.
         */
        private int celebrateFee;//开业费
        private int posEnsureFee;//POS履约保证金
        private int posUseFee;//POS机使用费
        /**
         * rentPeriodMin, rentPeriod and rentPeriodMax are not checked against each other.
         */
        private int rentPeriod;//租期
        private int rentPeriodMax;//最长租期
        private int rentPeriodMin;//最短租期
        private int rentState;//出租状态
        /**
         * flag and onRentting read 0 until set, and no value outside their listed cases is
         * rejected.
         */
        private int flag;//商铺标识，0代表商铺，1代表场地
        private int projSetting;//项目签约
        private int onRentting;//是否可租，0为中数据，1为可租，2为蓄水
        /**
         * Each sub-unit has its own flags, separate from the parent's, so checking a parent does
         * not check its sub-units through this class.
         */
        private boolean isChecked = false;
        private boolean isCbShow = false;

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

        public String getCollectionID() {
            return collectionID;
        }

        public void setCollectionID(String collectionID) {
            this.collectionID = collectionID;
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

        public boolean isChecked() {
            return isChecked;
        }

        /**
         * Writes only this sub-unit's flag; the owning ItemNode is not referenced and is not
         * updated.
         */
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

        public int getOnRentting() {
            return onRentting;
        }

        public void setOnRentting(int onRentting) {
            this.onRentting = onRentting;
        }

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
    }
}
