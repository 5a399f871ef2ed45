/*
 * Asks the server to issue a receive code for the given phone number and reports the outcome to
 * the listener. getReceiveCode returns as soon as the call is queued with Retrofit. Later, each
 * path through the callback makes exactly one call on the listener: onSuccess with the body's
 * data, or onFailed with a message.
 */
package com.example.harper_zhang.investrentapplication.model.impls;

import com.example.harper_zhang.investrentapplication.model.bean.WantNewsResponse;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.model.interfaces.IAccount;
import com.example.harper_zhang.investrentapplication.model.net.RetrofitClient;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountModel implements IAccount {
    @Override
    public void getReceiveCode(String phone, CallBackListener callBackListener) {
        RetrofitClient.getInstance().getApiManager().getReceiveCode(
                phone).enqueue(new Callback<WantNewsResponse>() {
            @Override
            public void onResponse(Call<WantNewsResponse> call, Response<WantNewsResponse> response) {
                // Success needs two checks to pass: an HTTP 200 with a parsed body, and then a
                // body code of 200. For example, HTTP 200 with body code 500 ends in onFailed with
                // the server's errMsg.
                if (response.code() == 200 && response.body() != null) {
                    if (response.body().getCode() == 200) {
                        callBackListener.onSuccess(response.body().getData());
                    } else {
                        callBackListener.onFailed(response.body().getErrMsg());
                    }
                } else {
                    callBackListener.onFailed("数据获取失败！");
                }
            }

            @Override
            public void onFailure(Call<WantNewsResponse> call, Throwable t) {
                // Retrofit calls onFailure when the transport fails or the response cannot be
                // converted. FunctionUtils.isNetworkGood() picks which message is sent, and only
                // its true branch prints the stack trace.
                if(FunctionUtils.isNetworkGood()) {
                    t.printStackTrace();
                    callBackListener.onFailed("数据获取失败！");
                } else {
                    callBackListener.onFailed("网络连接失败，请检查您的网络后再试。");
                }
            }
        });
    }
}
