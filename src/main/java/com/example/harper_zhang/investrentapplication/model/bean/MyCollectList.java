/*
 * Models a JSON reply as nested plain objects: the outer class holds a numeric code, an error
 * message and a DataBean, and DataBean holds paging counters, a list of RecordsBean entries, an
 * untyped orders list and an ExtRefDataBean. ExtRefDataBean binds three JSON keys, given as fixed
 * strings in its SerializedName annotations, to three bundle classes whose fields share names but
 * differ in Java types. Gson fills the private fields directly by reflection without calling the
 * setters, so logic added to a setter does not run during parsing. No method computes anything:
 * each getter returns the stored value or reference as last set.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyCollectList {

    /**
     * Primitive int, so a reply with no code key leaves it at 0 instead of null;
     * OffLinePayResponse uses Integer for the same role and can tell the two cases apart.
     */
    private int code;
    /**
     * Null when the reply has no data key or carries JSON null, so callers must check it before
     * chaining into getData().getRecords().
     */
    private DataBean data;
    private String errMsg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    /**
     * Paging envelope kept exactly as received; nothing here checks that total, size and pages
     * agree (total 25 with size 10 implies pages 3, but whatever pages value arrives is stored).
     */
    public static class DataBean {

        private int total;
        private int size;
        private int current;
        private ExtRefDataBean extRefData;
        /**
         * Primitive boolean, so an absent key reads as false.
         */
        private boolean searchCount;
        private int pages;
        /**
         * Gson reads the element type RecordsBean from this field's generic signature, so each
         * JSON object in the array becomes a RecordsBean; a missing key leaves the list null, not
         * empty.
         */
        private List<RecordsBean> records;
        /**
         * Wildcard element type, so Gson fills it with its generic shapes: a JSON object element
         * becomes a map, a number a Double and a string a String.
         */
        private List<?> orders;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public ExtRefDataBean getExtRefData() {
            return extRefData;
        }

        public void setExtRefData(ExtRefDataBean extRefData) {
            this.extRefData = extRefData;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it are seen by every
         * holder of this DataBean.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public List<?> getOrders() {
            return orders;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        /**
         * Holds up to three bundle objects, each bound to a fixed JSON key; any key missing from
         * the reply leaves its field null, so each getter may return null independently.
         */
        public static class ExtRefDataBean {

            /**
             * Matched to the JSON key written in the annotation, not to the field name; renaming
             * the field does not affect parsing, but changing the annotation string stops the
             * match and leaves the field null.
             */
            @SerializedName("af6796fa9c868eedd6b7aeba84a262f6")
            private ShopUntypedBundleBean shopUntypedBundle;
            /**
             * Same key binding rule as above; the field name starts with a capital letter, which
             * the getter and setter below refer to directly.
             */
            @SerializedName("49de4c32306a11eabf4598fa9b954baa")
            private ShopDoubleAreaBundleBean ShopDoubleAreaBundle;
            /**
             * Same key binding rule; the annotation string alone decides which JSON member fills
             * this field.
             */
            @SerializedName("8e05f69805f798e5dd354b9030e98b07")
            private ShopStringBundleBean ShopStringBundle;

            public ShopUntypedBundleBean getShopUntypedBundle() {
                return shopUntypedBundle;
            }

            public void setShopUntypedBundle(ShopUntypedBundleBean shopUntypedBundle) {
                this.shopUntypedBundle = shopUntypedBundle;
            }

            public ShopDoubleAreaBundleBean getShopDoubleAreaBundle() {
                return ShopDoubleAreaBundle;
            }

            public void setShopDoubleAreaBundle(ShopDoubleAreaBundleBean shopDoubleAreaBundle) {
                // The field name is capitalised, so it differs from the lower-case parameter and
                // the assignment needs no this qualifier.
                ShopDoubleAreaBundle = shopDoubleAreaBundle;
            }

            public ShopStringBundleBean getShopStringBundle() {
                return ShopStringBundle;
            }

            public void setShopStringBundle(ShopStringBundleBean shopStringBundle) {
                ShopStringBundle = shopStringBundle;
            }

            /**
             * Variant whose inArea is int and whose bundleTo is a String; otherwise its fields
             * match the other two bundle classes by name.
             */
            public static class ShopStringBundleBean {

                private String id;
                private String shopName;
                private String building;
                /**
                 * int here: a fractional JSON value such as 12.5 makes Gson throw while parsing,
                 * which aborts reading the whole reply, whereas ShopDoubleAreaBundleBean keeps
                 * 12.5 in a double.
                 */
                private int inArea;
                /**
                 * unitPrice, propFee and rentPeriod are int, so an absent key reads as 0 and
                 * cannot be told apart from a real 0.
                 */
                private int unitPrice;
                private int bussType1;
                private int bussType2;
                private String bussType1Str;
                private String bussType2Str;
                private int propFee;
                private String deliveryCondition;
                private int rentPeriod;
                private String area;
                /**
                 * Typed as String here, while the other two bundle classes keep bundleTo as
                 * Object.
                 */
                private String bundleTo;
                private int rentState;
                /**
                 * float keeps a value like 12.5 exactly but holds a value like 0.1 only to about
                 * seven significant digits.
                 */
                private float buildArea;
                private float outArea;

                public float getOutArea() {
                    return outArea;
                }

                public void setOutArea(float outArea) {
                    this.outArea = outArea;
                }

                public float getBuildArea() {
                    return buildArea;
                }

                public void setBuildArea(float buildArea) {
                    this.buildArea = buildArea;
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

                public int getInArea() {
                    return inArea;
                }

                public void setInArea(int inArea) {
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

                public String getBundleTo() {
                    return bundleTo;
                }

                public void setBundleTo(String bundleTo) {
                    this.bundleTo = bundleTo;
                }

                public int getRentState() {
                    return rentState;
                }

                public void setRentState(int rentState) {
                    this.rentState = rentState;
                }

            }

            /**
             * Variant with a double inArea and an Object bundleTo; the remaining fields carry the
             * same names and types as ShopStringBundleBean.
             */
            public static class ShopDoubleAreaBundleBean {

                private String id;
                private String shopName;
                private String building;
                /**
                 * double, so fractional values such as 12.5 parse and are kept.
                 */
                private double inArea;
                private int unitPrice;
                private int bussType1;
                private int bussType2;
                private String bussType1Str;
                private String bussType2Str;
                private int propFee;
                private String deliveryCondition;
                private int rentPeriod;
                private String area;
                /**
                 * Object: JSON null gives null, a string gives String, a number gives Double and
                 * an object gives a map, so callers must test the runtime type before casting.
                 */
                private Object bundleTo;
                private int rentState;
                private float buildArea;
                private float outArea;

                public float getOutArea() {
                    return outArea;
                }

                public void setOutArea(float outArea) {
                    this.outArea = outArea;
                }

                public float getBuildArea() {
                    return buildArea;
                }

                public void setBuildArea(float buildArea) {
                    this.buildArea = buildArea;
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

                public double getInArea() {
                    return inArea;
                }

                public void setInArea(double inArea) {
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

                public Object getBundleTo() {
                    return bundleTo;
                }

                public void setBundleTo(Object bundleTo) {
                    this.bundleTo = bundleTo;
                }

                public int getRentState() {
                    return rentState;
                }

                public void setRentState(int rentState) {
                    this.rentState = rentState;
                }

            }

            /**
             * Variant where bussType2, bussType2Str and bundleTo are Object while inArea stays
             * int; callers reading it cannot rely on the types used by the other two bundle
             * classes.
             */
            public static class ShopUntypedBundleBean {


                private String id;
                private String shopName;
                private String building;
                private int inArea;
                private int unitPrice;
                private int bussType1;
                /**
                 * Object rather than int: a JSON 3 arrives as the Double 3.0, so casting
                 * getBussType2() to Integer throws ClassCastException; after a null check, read it
                 * through ((Number) value).intValue().
                 */
                private Object bussType2;
                private String bussType1Str;
                /**
                 * Object: a JSON string arrives as String, but a number or object would arrive as
                 * Double or a map, so check with instanceof before casting.
                 */
                private Object bussType2Str;
                private int propFee;
                private String deliveryCondition;
                private int rentPeriod;
                private String area;
                /**
                 * Same untyped handling as in ShopDoubleAreaBundleBean; null when the key is
                 * absent or JSON null.
                 */
                private Object bundleTo;
                private int rentState;
                private float buildArea;
                private float outArea;

                public float getOutArea() {
                    return outArea;
                }

                public void setOutArea(float outArea) {
                    this.outArea = outArea;
                }

                public float getBuildArea() {
                    return buildArea;
                }

                public void setBuildArea(float buildArea) {
                    this.buildArea = buildArea;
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

                public int getInArea() {
                    return inArea;
                }

                public void setInArea(int inArea) {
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

                public Object getBussType2() {
                    return bussType2;
                }

                public void setBussType2(Object bussType2) {
                    this.bussType2 = bussType2;
                }

                public String getBussType1Str() {
                    return bussType1Str;
                }

                public void setBussType1Str(String bussType1Str) {
                    this.bussType1Str = bussType1Str;
                }

                public Object getBussType2Str() {
                    return bussType2Str;
                }

                public void setBussType2Str(Object bussType2Str) {
                    this.bussType2Str = bussType2Str;
                }

                public int getPropFee() {
                    return propFee;
                }

                public void setPropFee(int propFee) {
                    this.propFee = propFee;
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

                public Object getBundleTo() {
                    return bundleTo;
                }

                public void setBundleTo(Object bundleTo) {
                    this.bundleTo = bundleTo;
                }

                public int getRentState() {
                    return rentState;
                }

                public void setRentState(int rentState) {
                    this.rentState = rentState;
                }

            }
        }

        /**
         * One entry of the records array; it holds identifiers as strings and links to its target
         * only through targetid and targettype, with no nested object.
         */
        public static class RecordsBean {

            private String id;
            private String ownerid;
            private String targetid;
            /**
             * Primitive int, so a record without this key reads as 0.
             */
            private int targettype;
            /**
             * Kept as the raw string from the reply; nothing here parses it into a date or time
             * type.
             */
            private String createtime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOwnerid() {
                return ownerid;
            }

            public void setOwnerid(String ownerid) {
                this.ownerid = ownerid;
            }

            public String getTargetid() {
                return targetid;
            }

            public void setTargetid(String targetid) {
                this.targetid = targetid;
            }

            public int getTargettype() {
                return targettype;
            }

            public void setTargettype(int targettype) {
                this.targettype = targettype;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }
        }
    }
}
