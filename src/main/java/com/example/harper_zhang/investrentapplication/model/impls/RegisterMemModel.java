/*
 * Handles member registration, a phone verification-code request and a pre-check of registration
 * fields, each as an asynchronous Retrofit call reported to a CallBackListener. All three use the
 * same HTTP-status, body and connectivity checks but differ in what they pass on. registerMember
 * and getPhoneCode send fixed confirmation texts on success instead of server data. getPhoneCode
 * also replaces any server error text with its own fixed failure message. checkRegMemFileds passes
 * the response data. None of these calls takes a token.
 */
package com.example.harper_zhang.investrentapplication.model.impls;

import com.example.harper_zhang.investrentapplication.model.bean.CheckRegMemRequest;
import com.example.harper_zhang.investrentapplication.model.bean.CheckRegMemResponse;
import com.example.harper_zhang.investrentapplication.model.bean.CodeBean;
import com.example.harper_zhang.investrentapplication.model.bean.RegisterRequest;
import com.example.harper_zhang.investrentapplication.model.bean.WantNewsResponse;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.model.interfaces.IRegister;
import com.example.harper_zhang.investrentapplication.model.net.RetrofitClient;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterMemModel implements IRegister {
    @Override
    public void registerMember(RegisterRequest registerRequest, final CallBackListener callBackListener) {
        // No token is sent; the request object alone goes to register.
        Call<WantNewsResponse> call = RetrofitClient.getInstance().getApiManager().register(registerRequest);
        call.enqueue(new Callback<WantNewsResponse>() {
            @Override
            public void onResponse(Call<WantNewsResponse> call, Response<WantNewsResponse> response) {
                if (response.code() == 200) {
                    if (response.body() != null){
                        if (response.body().getCode() == 200) {
                            // The response data is dropped and the listener gets a fixed
                            // confirmation text, so a caller that needs server data from
                            // registration cannot get it through this method.
                            callBackListener.onSuccess("资料已提交成功，请等待审核结果。");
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
            public void onFailure(Call<WantNewsResponse> call, Throwable t) {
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
    public void getPhoneCode(CodeBean codeBean, final CallBackListener callBackListener) {
        Call<WantNewsResponse> call = RetrofitClient.getInstance().getApiManager().getPhoneCode(codeBean);
        call.enqueue(new Callback<WantNewsResponse>() {
            @Override
            public void onResponse(Call<WantNewsResponse> call, Response<WantNewsResponse> response) {
                if (response.code() == 200) {
                    if (response.body() != null){
                        if (response.body().getCode() == 200) {
                            callBackListener.onSuccess("验证码已发送。");
                        } else {
                            // For any body code other than 200, the server's errMsg is ignored and
                            // a fixed send-failure text is used, so body codes 400 and 500 produce
                            // the same message.
                            callBackListener.onFailed("验证码发送失败！");
                        }
                    } else {
                        callBackListener.onFailed("数据获取失败！");
                    }
                } else {
                    callBackListener.onFailed("数据获取失败！");
                }
            }

            @Override
            public void onFailure(Call<WantNewsResponse> call, Throwable t) {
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
    public void checkRegMemFileds(CheckRegMemRequest checkRegMemRequest, final CallBackListener callBackListener) {
        // Returns a CheckRegMemResponse; on body code 200 its data goes to onSuccess, and on any
        // other code its errMsg goes to onFailed.
        Call<CheckRegMemResponse> call = RetrofitClient.getInstance().getApiManager().checkRegMemFileds(checkRegMemRequest);
        call.enqueue(new Callback<CheckRegMemResponse>() {
            @Override
            public void onResponse(Call<CheckRegMemResponse> call, Response<CheckRegMemResponse> response) {
                if (response.code() == 200) {
                    if (response.body() != null){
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
            public void onFailure(Call<CheckRegMemResponse> call, Throwable t) {
                // Same connectivity-based choice of message as the other two methods; the
                // throwable is printed only when the network looks good.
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
