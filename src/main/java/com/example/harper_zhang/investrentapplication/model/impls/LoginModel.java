/*
 * Sends a password login or a phone-code login through the shared API manager and turns each
 * asynchronous reply into exactly one listener call. Both methods build a fresh Retrofit call,
 * enqueue it and return at once, so the caller learns the outcome only later through the listener.
 * A reply succeeds only when the HTTP status is 200, a body is present and the body's own code is
 * also 200. In that case the body's data goes to onSuccess, and every other outcome reaches
 * onFailed.
 */
package com.example.harper_zhang.investrentapplication.model.impls;

import com.example.harper_zhang.investrentapplication.model.bean.LoginPhoneRequest;
import com.example.harper_zhang.investrentapplication.model.bean.LoginRequest;
import com.example.harper_zhang.investrentapplication.model.bean.LoginResponse;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.model.interfaces.ILogin;
import com.example.harper_zhang.investrentapplication.model.net.RetrofitClient;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends password and phone-code logins; each reply ends in a listener call, onSuccess with the
 * data or onFailed with a message.
 */
public class LoginModel implements ILogin {
    @Override
    public void login(LoginRequest loginRequest, CallBackListener callBackListener) {
        // A new Call is built on every invocation because a Retrofit call can be enqueued only
        // once.
        Call<LoginResponse> call = RetrofitClient.getInstance().getApiManager().login(loginRequest);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // Only an exact 200 passes, so a 201 or 204 status falls to the fixed failure
                // message below even though it is a success status.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        // The body carries its own code apart from the HTTP status; for example,
                        // HTTP 200 with a body code of 500 reports the body's errMsg rather than
                        // data.
                        if (response.body().getCode() == 200) {
                            callBackListener.onSuccess(response.body().getData());
                        } else {
                            callBackListener.onFailed(response.body().getErrMsg());
                        }
                    } else {
                        callBackListener.onFailed("数据获取失败！");
                    }
                } else {
                    callBackListener.onFailed("数据获取失败！");
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // Retrofit calls onFailure when no usable response arrived; the network check
                // picks which fixed message is sent, and the stack trace is printed only when the
                // network looks fine.
                if (FunctionUtils.isNetworkGood()) {
                    t.printStackTrace();
                    callBackListener.onFailed("数据获取失败！");
                } else {
                    callBackListener.onFailed("网络连接失败，请检查您的网络后再试。");
                }
            }
        });
    }

    @Override
    public void loginPhone(LoginPhoneRequest loginPhoneRequest, CallBackListener callBackListener) {
        // This uses the same checks and messages as login; only the endpoint and the request type
        // differ.
        Call<LoginResponse> call = RetrofitClient.getInstance().getApiManager().loginPhoneCode(loginPhoneRequest);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 200) {
                            callBackListener.onSuccess(response.body().getData());
                        } else {
                            callBackListener.onFailed(response.body().getErrMsg());
                        }
                    } else {
                        callBackListener.onFailed("数据获取失败！");
                    }
                } else {
                    callBackListener.onFailed("数据获取失败！");
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                if (FunctionUtils.isNetworkGood()) {
                    t.printStackTrace();
                    callBackListener.onFailed("数据获取失败！");
                } else {
                    callBackListener.onFailed("网络连接失败，请检查您的网络后再试。");
                }
            }
        });
    }
}
