/*
 * Sends change-password and find-password requests through the shared Retrofit API and reports
 * each outcome asynchronously to a CallBackListener. Both use WantNewsResponse and the same
 * status, body-code and connectivity checks, passing the response data on success. changePsd sends
 * a token, while findPsd sends only its request object.
 */
package com.example.harper_zhang.investrentapplication.model.impls;

import com.example.harper_zhang.investrentapplication.model.bean.ChangePsdRequest;
import com.example.harper_zhang.investrentapplication.model.bean.FindPsdRequest;
import com.example.harper_zhang.investrentapplication.model.bean.WantNewsResponse;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.model.interfaces.IPassword;
import com.example.harper_zhang.investrentapplication.model.net.RetrofitClient;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 修改密码  重置密码
 */
public class PsdModel implements IPassword {
    @Override
    public void changePsd(String token, ChangePsdRequest changePsdRequest, final CallBackListener callBackListener) {
        // The call is only enqueued here; the method returns before the server answers, so any
        // work that depends on the result belongs in the listener.
        Call<WantNewsResponse> call = RetrofitClient.getInstance().getApiManager().changePsd(token,changePsdRequest);
        call.enqueue(new Callback<WantNewsResponse>() {
            @Override
            public void onResponse(Call<WantNewsResponse> call, Response<WantNewsResponse> response) {
                if (response.code() == 200) {
                    if (response.body() != null){
                        // With HTTP 200 and a body present, the body code decides: 200 passes
                        // getData() on, and any other code, for example 400, passes the server's
                        // errMsg.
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
            public void onFailure(Call<WantNewsResponse> call, Throwable t) {
                // The message is picked by a connectivity check made after the failure; when the
                // network looks fine the generic message is sent and the throwable is logged with
                // printStackTrace.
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
    public void findPsd(FindPsdRequest findPsdRequest, final CallBackListener callBackListener) {
        // Unlike changePsd, no token goes with this request; only findPsdRequest is sent to
        // findPsd.
        Call<WantNewsResponse> call = RetrofitClient.getInstance().getApiManager().findPsd(findPsdRequest);
        call.enqueue(new Callback<WantNewsResponse>() {
            @Override
            public void onResponse(Call<WantNewsResponse> call, Response<WantNewsResponse> response) {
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
}
