/*
 * Carries a status code, an error message and a list of entries, each with only a payWay and a
 * payAccountName string. Nothing in the class assigns these fields, so every getter returns null
 * or 0 until the object is filled from outside.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

import java.util.List;

/** Reply of rechargeaccountinfo/getused: the payout accounts used before. */
public class AccountInfoResponse {
    private int code;
    private List<DataBean> data;
    private String errMsg;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public static class DataBean {
        private String payWay;
        private String payAccountName;

        public String getPayWay() {
            return payWay;
        }

        public String getPayAccountName() {
            return payAccountName;
        }
    }
}
