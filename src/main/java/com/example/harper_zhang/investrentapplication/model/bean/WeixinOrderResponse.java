/*
 * Gson target for the pay order reply. Every value, timestamp included, is kept as a string, and
 * the underscored field names match the JSON keys as written.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

import com.google.gson.annotations.SerializedName;

/** Reply of the WeChat pay order call. */
public class WeixinOrderResponse {
    private String return_code;
    private String return_msg;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * package is a Java keyword, so the JSON key package is mapped onto packageX through this
     * annotation. Renaming the field keeps the mapping; removing the annotation breaks it.
     */
    @SerializedName("package")
    private String packageX;
    private String sign;

    public String getReturn_code() {
        return return_code;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }
}
