/*
 * Reply envelope whose data is plain text. code and subCode arrive as numbers and are not
 * interpreted here, and missing keys stay 0 or null.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

/** Common reply whose data is a string. */
public class WantNewsResponse {
    private int code;
    private String data;
    private String errMsg;
    private int subCode;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public int getSubCode() {
        return subCode;
    }
}
