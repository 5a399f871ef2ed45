package com.example.harper_zhang.investrentapplication.model.bean;

/** Request of shop/listbybuild and shop/getbyid. */
public class ShopsInfoRequest {
    private String building;

    public ShopsInfoRequest(String building) {
        this.building = building;
    }
}
