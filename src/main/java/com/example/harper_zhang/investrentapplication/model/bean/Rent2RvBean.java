package com.example.harper_zhang.investrentapplication.model.bean;

/** One image of the lease image list. */
public class Rent2RvBean {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
