/*
 * Reply with only a status code and an error message; there is no data payload to read.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

/** Reply of notifymsg/deletes. */
public class NotifyDeleteDataResponse {
    private int code;
    private String errMsg;

    public int getCode() {
        return code;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
