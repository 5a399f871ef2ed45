/*
 * Drives two login flows, credentials and phone, against LoginModel and reports back to
 * ILoginView. Both methods read a request from the view and skip everything when it is null.
 * Otherwise they show loading, then post hideLoading followed by loginSuccess or loginFail through
 * a Handler on the constructing thread. The two flows share the same view callbacks and the same
 * LoginResponse.DataBean result type, so the view reacts to them identically.
 */
package com.example.harper_zhang.investrentapplication.presenter;

import android.os.Handler;

import com.example.harper_zhang.investrentapplication.model.bean.LoginPhoneRequest;
import com.example.harper_zhang.investrentapplication.model.bean.LoginRequest;
import com.example.harper_zhang.investrentapplication.model.bean.LoginResponse;
import com.example.harper_zhang.investrentapplication.model.impls.LoginModel;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.view.iview.ILoginView;

public class LoginPresenter {
    private ILoginView iLoginView;
    private LoginModel loginModel;
    /**
     * Tied to the Looper of the thread running the constructor, which must have one or the
     * constructor throws.
     */
    private Handler handler;

    public LoginPresenter(ILoginView iLoginView) {
        this.iLoginView = iLoginView;
        loginModel = new LoginModel();
        handler = new Handler();
    }

    /**
     * If the view's getLoginRequest returns null, the login is abandoned before any loading
     * appears.
     */
    public void login() {
        LoginRequest loginRequest = iLoginView.getLoginRequest();
        if (loginRequest != null) {
            iLoginView.showLoading();
            loginModel.login(loginRequest, new CallBackListener() {
                @Override
                public void onSuccess(final Object object) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iLoginView.hideLoading();
                            // The cast assumes the model passes a LoginResponse.DataBean; a
                            // different type throws ClassCastException on the handler's thread
                            // after hideLoading has already run.
                            iLoginView.loginSuccess((LoginResponse.DataBean) object);
                        }
                    });
                }

                @Override
                public void onFailed(final String error) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iLoginView.hideLoading();
                            iLoginView.loginFail(error);
                        }
                    });
                }
            });
        }
    }

    /**
     * Phone variant: only the request type and the model method differ from login.
     */
    public void loginPhone() {
        LoginPhoneRequest loginRequest = iLoginView.getLoginPhoneRequest();
        if (loginRequest != null) {
            iLoginView.showLoading();
            loginModel.loginPhone(loginRequest, new CallBackListener() {
                @Override
                public void onSuccess(final Object object) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iLoginView.hideLoading();
                            iLoginView.loginSuccess((LoginResponse.DataBean) object);
                        }
                    });
                }

                @Override
                public void onFailed(final String error) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iLoginView.hideLoading();
                            iLoginView.loginFail(error);
                        }
                    });
                }
            });
        }
    }
}
