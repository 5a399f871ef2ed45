/*
 * A status code, an error message and a DataBean with six strings that mirror the request's
 * fields. The class has getters only and never assigns its fields, so any value not filled from
 * outside stays null. A caller has to null-check data before reading any field.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

/** Reply of member/checkdupfields; a non-empty field is already taken. */
public class CheckRegMemResponse {
    private int code;
    private DataBean data;
    private String errMsg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public static class DataBean {
        private String contactorPhone;
        private String contactorEmail;
        private String taxCode;
        private String comName;
        private String nickName;
        private String memberName;

        public String getContactorPhone() {
            return contactorPhone;
        }

        public String getContactorEmail() {
            return contactorEmail;
        }

        public String getTaxCode() {
            return taxCode;
        }

        public String getComName() {
            return comName;
        }

        public String getNickName() {
            return nickName;
        }

        public String getMemberName() {
            return memberName;
        }
    }
}
