package com.example.harper_zhang.investrentapplication.model.bean;

/** Reply carrying one number: minutes for order/getpay0expired, an amount for order/get5payamount. */
public class ExpiredResponse {
    private int code;
    private double data;
    private String errMsg;

    public int getCode() {
        return code;
    }

    public double getData() {
        return data;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
