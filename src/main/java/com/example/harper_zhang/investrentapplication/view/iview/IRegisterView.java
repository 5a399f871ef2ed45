/*
 * getPhoneNum feeds a request answered as raw JSON in phoneNumResult. getRegisterRequest feeds a
 * request whose JSON reply comes back together with that RegisterRequest. A check is answered by
 * checkSuccess or checkFail. Two show methods are declared against a single hideLoading.
 */
package com.example.harper_zhang.investrentapplication.view.iview;

import com.example.harper_zhang.investrentapplication.model.bean.CheckRegMemResponse;
import com.example.harper_zhang.investrentapplication.model.bean.RegisterRequest;

public interface IRegisterView {
    void showLoading();

    void showCodeLoading();

    void hideLoading();

    void phoneNumResult(String json);

    String getPhoneNum();

    void getRegisterResult(String json, RegisterRequest registerRequest);

    RegisterRequest getRegisterRequest();

    void checkSuccess(CheckRegMemResponse.DataBean dataBean);

    void checkFail(String err);
}
