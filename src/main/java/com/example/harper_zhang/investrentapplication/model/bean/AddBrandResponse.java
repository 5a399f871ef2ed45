package com.example.harper_zhang.investrentapplication.model.bean;

/** Reply of brand/create; data is the new brand id. */
public class AddBrandResponse {
    private int code;
    private String data;
    private String errMsg;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
