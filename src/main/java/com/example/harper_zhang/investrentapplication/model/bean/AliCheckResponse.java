package com.example.harper_zhang.investrentapplication.model.bean;

/** Reply of the payment check calls (Alipay/UnionPay check, WeChat order query). */
public class AliCheckResponse {
    private String return_code;
    private String trade_state;

    public String getReturn_code() {
        return return_code;
    }

    public String getTrade_state() {
        return trade_state;
    }
}
