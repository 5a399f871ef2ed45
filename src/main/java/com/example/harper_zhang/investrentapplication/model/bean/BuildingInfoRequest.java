package com.example.harper_zhang.investrentapplication.model.bean;

/** Request of shop/getbuildinfosbyarea; area is "A" to "D". */
public class BuildingInfoRequest {
    private String area;

    public BuildingInfoRequest(String area) {
        this.area = area;
    }
}
