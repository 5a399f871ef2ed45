package com.example.harper_zhang.investrentapplication.model.interfaces;

import com.example.harper_zhang.investrentapplication.model.bean.LoginPhoneRequest;
import com.example.harper_zhang.investrentapplication.model.bean.LoginRequest;

/**
 * Both login routes report through one listener, and failures arrive via onFailed.
 */
public interface ILogin {
    //帐号登录
    void login(LoginRequest request, CallBackListener listener);
    //验证码登录
    void loginPhone(LoginPhoneRequest phoneRequest,CallBackListener listener);
}
