/*
 * Two login inputs, getLoginRequest and getLoginPhoneRequest, sit beside a single loading pair and
 * a single result pair. loginSuccess gets a parsed LoginResponse.DataBean and loginFail gets an
 * error string.
 */
package com.example.harper_zhang.investrentapplication.view.iview;

import com.example.harper_zhang.investrentapplication.model.bean.LoginPhoneRequest;
import com.example.harper_zhang.investrentapplication.model.bean.LoginRequest;
import com.example.harper_zhang.investrentapplication.model.bean.LoginResponse;

public interface ILoginView {
    void showLoading();

    void hideLoading();

    void loginSuccess(LoginResponse.DataBean dataBean);

    void loginFail(String err);

    LoginRequest getLoginRequest();
    LoginPhoneRequest getLoginPhoneRequest();
}
