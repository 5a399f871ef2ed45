package com.example.harper_zhang.investrentapplication.model.bean;

/** Reply of the Alipay/UnionPay order call; data is the order string for the pay SDK. */
public class AliOrderResponse {
    private String return_code;
    private String data;
    private String return_msg;

    public String getReturn_code() {
        return return_code;
    }

    public String getData() {
        return data;
    }

    public String getReturn_msg() {
        return return_msg;
    }
}
