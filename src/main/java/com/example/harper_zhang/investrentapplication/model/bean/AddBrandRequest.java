/*
 * Request values for adding a brand: a name, three business type codes, a found location, a place
 * code and a time text. The constructor fills all seven values. The business-type accessors are
 * spelled getByssType and setByssType but read and write the bussType fields. setTime has no
 * accessor, so only the constructor sets it.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

public class AddBrandRequest {

    /**
     * brandName : 测试
     * bussType1 : 6
     * bussType2 : 56
     * foundLocation : 最新
     * setPlace : 56
     * setTime : 最高
     */

    private String brandName;
    private int bussType1;
    private int bussType2;
    private String foundLocation;
    private int setPlace;
    private String setTime;

    /**
     * The parameter order puts bussType3 between bussType2 and foundLocation, although the field
     * is declared further down. With the sample values, a call looks like (name, 6, 56, type3,
     * location, 56, time).
     */
    public AddBrandRequest(String brandName, int bussType1, int bussType2, int bussType3, String foundLocation, int setPlace, String setTime) {
        this.brandName = brandName;
        this.bussType1 = bussType1;
        this.bussType2 = bussType2;
        this.bussType3 = bussType3;
        this.foundLocation = foundLocation;
        this.setPlace = setPlace;
        this.setTime = setTime;
    }

    private int bussType3;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * The Byss spelling applies to all three business types; each accessor maps onto the matching
     * bussType field.
     */
    public int getByssType1() {
        return bussType1;
    }

    public void setByssType1(int byssType1) {
        this.bussType1 = byssType1;
    }

    public int getByssType2() {
        return bussType2;
    }

    public void setByssType2(int byssType2) {
        this.bussType2 = byssType2;
    }

    public int getByssType3() {
        return bussType3;
    }

    public void setByssType3(int byssType3) {
        this.bussType3 = byssType3;
    }

    public String getFoundLocation() {
        return foundLocation;
    }

    public void setFoundLocation(String foundLocation) {
        this.foundLocation = foundLocation;
    }

    public int getSetPlace() {
        return setPlace;
    }

    public void setSetPlace(int setPlace) {
        this.setPlace = setPlace;
    }

}
