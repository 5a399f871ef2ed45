/*
 * Models a rental data response shaped for Gson: a display flag, a set of buildings keyed by
 * building label, four string lists and a small table of delivery terms. Gson's SerializedName
 * annotations map JSON keys that are not valid Java identifiers, such as "1" or "4-II", onto named
 * fields, while unannotated fields use their own names as keys. Every building field shares the
 * RentChildBean type, so a caller selects a building by calling its matching getter rather than by
 * looking up a key in a map.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Rent2Bean {
    /**
     * An int rather than an Integer, so a missing key leaves 0, which looks the same as an
     * explicit 0. Its accessor names keep the field's lowercase b, as in getbShowOutArea.
     */
    private int bShowOutArea;
    /**
     * Holds one object with a fixed field per building rather than a Map, so Gson skips any
     * building label in the JSON that has no matching field here.
     */
    private BuildsBean buildings;
    // field names match the JSON keys "A" to "D"
    private List<String> A;
    /**
     * Like A, each of B, C and D is a plain list of strings and stays null if its key is absent
     * from the JSON.
     */
    private List<String> B;
    private List<String> C;
    private List<String> D;

    /**
     * Null when the JSON has no deliveryTerm key, so check it before calling its getters.
     */
    private  DeliveryTermBean deliveryTerm;
    public DeliveryTermBean getDeliveryTerm() {
        return deliveryTerm;
    }

    public void setDeliveryTerm(DeliveryTermBean deliveryTerm) {
        this.deliveryTerm = deliveryTerm;
    }

    public int getbShowOutArea() {
        return bShowOutArea;
    }

    public void setbShowOutArea(int bShowOutArea) {
        this.bShowOutArea = bShowOutArea;
    }

    public BuildsBean getBuildings() {
        return buildings;
    }

    public void setBuildings(BuildsBean buildings) {
        this.buildings = buildings;
    }

    /**
     * Returns the list itself, not a copy, so a caller that adds to or removes from it changes
     * this bean's contents too.
     */
    public List<String> getA() {
        return A;
    }

    public void setA(List<String> A) {
        this.A = A;
    }

    public List<String> getB() {
        return B;
    }

    public void setB(List<String> B) {
        this.B = B;
    }

    public List<String> getC() {
        return C;
    }

    public void setC(List<String> C) {
        this.C = C;
    }

    public List<String> getD() {
        return D;
    }

    public void setD(List<String> D) {
        this.D = D;
    }


    /**
     * Holds 26 buildings: labels "1" to "3", then "4-I" and "4-II", then "5" to "25". Building 4
     * is split across two keys and has no single childBuild4 field, so reading building 4 means
     * checking both childBuild4_1 and childBuild4_2. Any label without data in the JSON leaves its
     * field null.
     */
    public static class BuildsBean {

        /**
         * SerializedName is needed here because a Java field cannot be named 1. Without it, Gson
         * would look for a key literally named childBuild1 and leave this field null.
         */
        @SerializedName("1")
        private RentChildBean childBuild1;
        @SerializedName("2")
        private RentChildBean childBuild2;
        @SerializedName("3")
        private RentChildBean childBuild3;
        /**
         * The hyphenated keys map onto underscored field names: "4-I" fills childBuild4_1 and
         * "4-II" fills childBuild4_2. A key spelled differently, such as "4-1", would match
         * neither field.
         */
        @SerializedName("4-I")
        private RentChildBean childBuild4_1;
        @SerializedName("4-II")
        private RentChildBean childBuild4_2;
        @SerializedName("5")
        private RentChildBean childBuild5;
        @SerializedName("6")
        private RentChildBean childBuild6;
        @SerializedName("7")
        private RentChildBean childBuild7;
        @SerializedName("8")
        private RentChildBean childBuild8;
        @SerializedName("9")
        private RentChildBean childBuild9;
        @SerializedName("10")
        private RentChildBean childBuild10;
        @SerializedName("11")
        private RentChildBean childBuild11;
        @SerializedName("12")
        private RentChildBean childBuild12;
        @SerializedName("13")
        private RentChildBean childBuild13;
        @SerializedName("14")
        private RentChildBean childBuild14;
        @SerializedName("15")
        private RentChildBean childBuild15;
        @SerializedName("16")
        private RentChildBean childBuild16;
        @SerializedName("17")
        private RentChildBean childBuild17;
        @SerializedName("18")
        private RentChildBean childBuild18;
        @SerializedName("19")
        private RentChildBean childBuild19;
        @SerializedName("20")
        private RentChildBean childBuild20;
        @SerializedName("21")
        private RentChildBean childBuild21;
        @SerializedName("22")
        private RentChildBean childBuild22;
        @SerializedName("23")
        private RentChildBean childBuild23;
        @SerializedName("24")
        private RentChildBean childBuild24;
        /**
         * The last mapped building; a key such as "26" has no field and is dropped without an
         * error.
         */
        @SerializedName("25")
        private RentChildBean childBuild25;

        public RentChildBean getChildBuild1() {
            return childBuild1;
        }

        public void setChildBuild1(RentChildBean childBuild1) {
            this.childBuild1 = childBuild1;
        }

        public RentChildBean getChildBuild2() {
            return childBuild2;
        }

        public void setChildBuild2(RentChildBean childBuild2) {
            this.childBuild2 = childBuild2;
        }

        public RentChildBean getChildBuild3() {
            return childBuild3;
        }

        public void setChildBuild3(RentChildBean childBuild3) {
            this.childBuild3 = childBuild3;
        }

        public RentChildBean getChildBuild4_1() {
            return childBuild4_1;
        }

        public void setChildBuild4_1(RentChildBean childBuild4_1) {
            this.childBuild4_1 = childBuild4_1;
        }

        public RentChildBean getChildBuild4_2() {
            return childBuild4_2;
        }

        public void setChildBuild4_2(RentChildBean childBuild4_2) {
            this.childBuild4_2 = childBuild4_2;
        }

        public RentChildBean getChildBuild5() {
            return childBuild5;
        }

        public void setChildBuild5(RentChildBean childBuild5) {
            this.childBuild5 = childBuild5;
        }

        public RentChildBean getChildBuild6() {
            return childBuild6;
        }

        public void setChildBuild6(RentChildBean childBuild6) {
            this.childBuild6 = childBuild6;
        }

        public RentChildBean getChildBuild7() {
            return childBuild7;
        }

        public void setChildBuild7(RentChildBean childBuild7) {
            this.childBuild7 = childBuild7;
        }

        public RentChildBean getChildBuild8() {
            return childBuild8;
        }

        public void setChildBuild8(RentChildBean childBuild8) {
            this.childBuild8 = childBuild8;
        }

        public RentChildBean getChildBuild9() {
            return childBuild9;
        }

        public void setChildBuild9(RentChildBean childBuild9) {
            this.childBuild9 = childBuild9;
        }

        public RentChildBean getChildBuild10() {
            return childBuild10;
        }

        public void setChildBuild10(RentChildBean childBuild10) {
            this.childBuild10 = childBuild10;
        }

        public RentChildBean getChildBuild11() {
            return childBuild11;
        }

        public void setChildBuild11(RentChildBean childBuild11) {
            this.childBuild11 = childBuild11;
        }

        public RentChildBean getChildBuild12() {
            return childBuild12;
        }

        public void setChildBuild12(RentChildBean childBuild12) {
            this.childBuild12 = childBuild12;
        }

        public RentChildBean getChildBuild13() {
            return childBuild13;
        }

        public void setChildBuild13(RentChildBean childBuild13) {
            this.childBuild13 = childBuild13;
        }

        public RentChildBean getChildBuild14() {
            return childBuild14;
        }

        public void setChildBuild14(RentChildBean childBuild14) {
            this.childBuild14 = childBuild14;
        }

        public RentChildBean getChildBuild15() {
            return childBuild15;
        }

        public void setChildBuild15(RentChildBean childBuild15) {
            this.childBuild15 = childBuild15;
        }

        public RentChildBean getChildBuild16() {
            return childBuild16;
        }

        public void setChildBuild16(RentChildBean childBuild16) {
            this.childBuild16 = childBuild16;
        }

        public RentChildBean getChildBuild17() {
            return childBuild17;
        }

        public void setChildBuild17(RentChildBean childBuild17) {
            this.childBuild17 = childBuild17;
        }

        /**
         * The accessors for 19 come before those for 18. Method order has no effect on Gson, which
         * reads and writes the fields directly through their annotations.
         */
        public RentChildBean getChildBuild19() {
            return childBuild19;
        }

        public void setChildBuild19(RentChildBean childBuild19) {
            this.childBuild19 = childBuild19;
        }

        public RentChildBean getChildBuild18() {
            return childBuild18;
        }

        public void setChildBuild18(RentChildBean childBuild18) {
            this.childBuild18 = childBuild18;
        }

        public RentChildBean getChildBuild20() {
            return childBuild20;
        }

        public void setChildBuild20(RentChildBean childBuild20) {
            this.childBuild20 = childBuild20;
        }

        public RentChildBean getChildBuild21() {
            return childBuild21;
        }

        public void setChildBuild21(RentChildBean childBuild21) {
            this.childBuild21 = childBuild21;
        }

        public RentChildBean getChildBuild22() {
            return childBuild22;
        }

        public void setChildBuild22(RentChildBean childBuild22) {
            this.childBuild22 = childBuild22;
        }

        public RentChildBean getChildBuild23() {
            return childBuild23;
        }

        public void setChildBuild23(RentChildBean childBuild23) {
            this.childBuild23 = childBuild23;
        }

        public RentChildBean getChildBuild24() {
            return childBuild24;
        }

        public void setChildBuild24(RentChildBean childBuild24) {
            this.childBuild24 = childBuild24;
        }

        public RentChildBean getChildBuild25() {
            return childBuild25;
        }

        public void setChildBuild25(RentChildBean childBuild25) {
            this.childBuild25 = childBuild25;
        }

    }
    /**
     * Maps the keys "0" to "3" onto term0 to term3 as strings. Keys beyond "3" are ignored, and
     * any missing key leaves its term null.
     */
    public static class DeliveryTermBean{
        /**
         * A numeric key needs the annotation because a Java field name cannot start with a digit;
         * "0" lands in term0.
         */
        @SerializedName("0")
        private String term0;

        public String getTerm0() {
            return term0;
        }

        public void setTerm0(String term0) {
            this.term0 = term0;
        }

        public String getTerm1() {
            return term1;
        }

        public void setTerm1(String term1) {
            this.term1 = term1;
        }

        public String getTerm2() {
            return term2;
        }

        public void setTerm2(String term2) {
            this.term2 = term2;
        }

        public String getTerm3() {
            return term3;
        }

        public void setTerm3(String term3) {
            this.term3 = term3;
        }

        /**
         * These fields are declared after their accessors and still map the same way, because the
         * annotation belongs to the field and not to its position in the class.
         */
        @SerializedName("1")
        private String term1;
        @SerializedName("2")
        private String term2;
        @SerializedName("3")
        private String term3;
    }
}
