/*
 * A single phone-based request whose outcome is reported through a raw CallBackListener.
 */
package com.example.harper_zhang.investrentapplication.model.interfaces;

public interface IAccount {
    //发送短信验证码
    void getReceiveCode(String phone,CallBackListener listener);
}
