package com.example.harper_zhang.investrentapplication.model.bean;

/** One brand-to-member link sent to brandmembermap/reset and brandmembermap/create. */
public class BrandCreateRequest {
    private String brandID;
    private String memberID;

    public BrandCreateRequest(String brandID, String memberID) {
        this.brandID = brandID;
        this.memberID = memberID;
    }
}
