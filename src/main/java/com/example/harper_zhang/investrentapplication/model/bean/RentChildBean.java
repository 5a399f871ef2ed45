/*
 * Holds one property entry parsed from JSON with Gson. It has the thumb, vrurl and build strings,
 * five nested beans that each pair a subdir string with a list of child strings, and a list of
 * ShopsBean entries. Every field is plain data behind a getter and a setter, with no validation
 * and no derived values. ShopsBean also keeps two UI flags, checked and checkbox-shown, next to
 * its parsed shop fields, so one object carries both server data and list selection state.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @describe：店铺3D慧租物业子item
 */
public class RentChildBean {

    private String thumb;
    /**
     * The nested fields xxx, map, env, limian and effect each use a separate static type, although
     * all five types have the same subdir-plus-children shape. Because they share no supertype, a
     * value of one cannot be assigned to another, and code that treats them alike must repeat
     * itself for each.
     */
    private Image3DXBean xxx;
    private MapBean map;
    private EnvBean env;
    private String vrurl;
    /**
     * Gson reads and writes this field under the key "3d" instead of its Java name, because a Java
     * identifier may not start with a digit. Unannotated fields, under Gson's default naming, use
     * their field names as keys.
     */
    @SerializedName("3d")
    private Image3DBean limian;
    private String build;
    private EffectBean effect;
    /**
     * Stays null when the JSON has no shops key, so callers must check for null before iterating.
     * An empty JSON array gives an empty list instead.
     */
    private List<ShopsBean> shops;

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public Image3DXBean getXxx() {
        return xxx;
    }

    public void setXxx(Image3DXBean xxx) {
        this.xxx = xxx;
    }

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public EnvBean getEnv() {
        return env;
    }

    public void setEnv(EnvBean env) {
        this.env = env;
    }

    public String getVrurl() {
        return vrurl;
    }

    public void setVrurl(String vrurl) {
        this.vrurl = vrurl;
    }

    public Image3DBean getLimian() {
        return limian;
    }

    public void setLimian(Image3DBean limian) {
        this.limian = limian;
    }

    public String getBuild() {
        return build;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public EffectBean getEffect() {
        return effect;
    }

    public void setEffect(EffectBean effect) {
        this.effect = effect;
    }

    /**
     * Returns the stored list itself, not a copy, so adding, removing or changing entries through
     * the result changes this bean's shops.
     */
    public List<ShopsBean> getShops() {
        return shops;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setShops(List<ShopsBean> shops) {
        this.shops = shops;
    }

    /**
     * Type of the xxx field: a subdir string and a children list, both null when the JSON object
     * lacks those keys.
     */
    public static class Image3DXBean {

        private String subdir;
        private List<String> children;

        public String getSubdir() {
            return subdir;
        }

        public void setSubdir(String subdir) {
            this.subdir = subdir;
        }

        /**
         * Returns the live list, which is null, not empty, when children was absent.
         */
        public List<String> getChildren() {
            return children;
        }

        public void setChildren(List<String> children) {
            this.children = children;
        }
    }

    /**
     * Same shape as Image3DXBean but a distinct type, used for the map field.
     */
    public static class MapBean {

        private String subdir;
        private List<String> children;

        public String getSubdir() {
            return subdir;
        }

        public void setSubdir(String subdir) {
            this.subdir = subdir;
        }

        public List<String> getChildren() {
            return children;
        }

        public void setChildren(List<String> children) {
            this.children = children;
        }
    }

    /**
     * Same shape again, used for env, so each JSON object maps to its own class.
     */
    public static class EnvBean {

        private String subdir;
        private List<String> children;

        public String getSubdir() {
            return subdir;
        }

        public void setSubdir(String subdir) {
            this.subdir = subdir;
        }

        public List<String> getChildren() {
            return children;
        }

        public void setChildren(List<String> children) {
            this.children = children;
        }
    }

    /**
     * Type of the limian field, which Gson fills from the "3d" key.
     */
    public static class Image3DBean {

        private String subdir;
        private List<String> children;

        public String getSubdir() {
            return subdir;
        }

        public void setSubdir(String subdir) {
            this.subdir = subdir;
        }

        public List<String> getChildren() {
            return children;
        }

        public void setChildren(List<String> children) {
            this.children = children;
        }
    }

    /**
     * Type of the effect field; like the other four, its children list is stored and returned by
     * reference.
     */
    public static class EffectBean {

        private String subdir;
        private List<String> children;

        public String getSubdir() {
            return subdir;
        }

        public void setSubdir(String subdir) {
            this.subdir = subdir;
        }

        public List<String> getChildren() {
            return children;
        }

        public void setChildren(List<String> children) {
            this.children = children;
        }
    }

    /**
     * One shop inside the property's shops list. Parsed values are stored as given. Numeric fields
     * left out of the JSON keep Java defaults, so a 0 may mean either a real zero or a missing
     * key. isChecked and isCbShow are UI state kept beside the parsed data.
     */
    public static class ShopsBean {

        private String area;
        private String shopName;
        private String building;
        /**
         * Areas are float while prices and fees are int. With Gson, an int field accepts 12 or
         * 12.0 from JSON, but a value such as 12.5 makes parsing fail; a float field takes 12.5 as
         * is.
         */
        private float buildArea;
        private float inArea;
        private int unitPrice;
        /**
         * Each type text and its int code are separate fields: bussType1Str goes with bussType1,
         * and bussType2Str with bussType2. Nothing here keeps a text in step with its code when
         * either one is set.
         */
        private String bussType1Str;
        private String shop;
        private String id;
        private int propFee;
        private float outArea;
        /**
         * rentPeriodMin, rentPeriod and rentPeriodMax are stored independently. No setter checks
         * that the minimum is at most the period, or that the period is at most the maximum.
         */
        private int rentPeriodMax;
        private String subdir;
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
         * propFeeTotal, propFeeMonth, unitPriceMonth and rentPriceTotal are not computed from
         * unitPrice, propFee or any area here. Changing one of these fields leaves the others as
         * they were.
         */
        private int propFeeTotal;
        private int propFeeMonth;
        private int unitPriceMonth;
        private int rentPriceTotal;
        private String deliveryCondition;
        private String floormap;
        private int onRentting;
        private String internalName;
        private int projSetting;
        /**
         * Null when the JSON omits flat; it is stored and returned by reference like the other
         * lists.
         */
        private List<String> flat;
        private int rentState;

        /**
         * Both flags start false through their field initializers, which run in the implicit
         * no-argument constructor that Gson calls. A freshly parsed shop is therefore unchecked
         * with its checkbox hidden, unless the JSON carries keys with these exact field names.
         */
        private boolean isChecked = false;
        private boolean isCbShow = false;

        public String getCollectionID() {
            return collectionID;
        }

        public void setCollectionID(String collectionID) {
            this.collectionID = collectionID;
        }

        /**
         * Declared below its accessors; a field's position has no effect on Java or on how Gson
         * matches it to a key.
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

        private int floor;

        public String getFloormap() {
            return floormap;
        }

        public void setFloormap(String floormap) {
            this.floormap = floormap;
        }

        public int getPropFeeMonth() {
            return propFeeMonth;
        }

        public void setPropFeeMonth(int propFeeMonth) {
            this.propFeeMonth = propFeeMonth;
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

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        /**
         * Stored apart from buildArea, inArea and outArea, and nothing here derives it from them.
         * For example, setting inArea to 80 and outArea to 20 leaves rentArea unchanged.
         */
        private float rentArea;

        public float getRentArea() {
            return rentArea;
        }

        public void setRentArea(float rentArea) {
            this.rentArea = rentArea;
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

        //是否被选中
        public boolean isChecked() {
            return isChecked;
        }

        /**
         * Named setChecked for the field isChecked. Gson works on fields, not on these accessors,
         * so the accessor names do not change the JSON key.
         */
        public void setChecked(boolean checked) {
            isChecked = checked;
        }
        //是否显示checkbox
        public boolean isCbShow() {
            return isCbShow;
        }

        public void setCbShow(boolean cbShow) {
            isCbShow = cbShow;
        }

        public String getShop() {
            return shop;
        }

        public void setShop(String shop) {
            this.shop = shop;
        }

        public String getSubdir() {
            return subdir;
        }

        public void setSubdir(String subdir) {
            this.subdir = subdir;
        }

        public List<String> getFlat() {
            return flat;
        }

        public void setFlat(List<String> flat) {
            this.flat = flat;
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
    }
}
