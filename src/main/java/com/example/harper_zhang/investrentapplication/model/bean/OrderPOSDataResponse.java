/*
 * Reply whose data is a list of DataBean objects. DataBean declares no fields, so each entry
 * carries nothing readable beyond the number of items in the list.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

import java.util.List;

/** Reply of order/orderfeedata. */
public class OrderPOSDataResponse {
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
    }
}
