package com.example.harper_zhang.investrentapplication.model.bean;

/** UnionPay order number and the tn from the pay server. */
public class YinLianBean {
    private String orderNo;
    private String data;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
