/*
 * Reply whose data is a list of DataBean entries, each pairing a reason code with its total as
 * plain ints; a missing value in either reads as 0.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

import java.util.List;

/** Reply of pointrecord/getstatisticsinfo: totals per reason code. */
public class PointInfoResponse {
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
        private int changereasonCode;
        private int total;

        public int getChangereasonCode() {
            return changereasonCode;
        }

        public int getTotal() {
            return total;
        }
    }
}
