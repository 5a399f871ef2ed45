/*
 * Models a login reply as a status code, an error message and a nested DataBean holding two token
 * strings. Every member is a getter, so no code in these classes assigns the fields.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

/** Reply of user/login, user/loginbyphonecode and user/refreshtoken. */
public class LoginResponse {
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
        private String token;
        private String refreshToken;

        public String getToken() {
            return token;
        }

        public String getRefreshToken() {
            return refreshToken;
        }
    }
}
