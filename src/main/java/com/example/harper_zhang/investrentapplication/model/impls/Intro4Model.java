/*
 * Fetches a video list described by an Intro4RequestBean and hands the result to the listener
 * asynchronously. getVideoList queues the call and returns at once. The reply passes three nested
 * checks, HTTP 200, a non-null body and a body code of 200, before onSuccess receives the body's
 * data. Any failed check, and onFailure, ends in exactly one onFailed call.
 */
package com.example.harper_zhang.investrentapplication.model.impls;

import com.example.harper_zhang.investrentapplication.model.bean.Intro4RequestBean;
import com.example.harper_zhang.investrentapplication.model.bean.Intro4Response;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.model.interfaces.IIntro4;
import com.example.harper_zhang.investrentapplication.model.net.RetrofitClient;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Intro4Model implements IIntro4 {
    @Override
    public void getVideoList(Intro4RequestBean bean, CallBackListener callBackListener) {
        // Each call makes a fresh request; nothing is cached between calls.
        RetrofitClient.getInstance().getApiManager().getVideoList(bean)
                .enqueue(new Callback<Intro4Response>() {
                    @Override
                    public void onResponse(Call<Intro4Response> call, Response<Intro4Response> response) {
                        // Trace for HTTP 200 with body code 401: the first two checks pass and the
                        // third fails, so onFailed gets errMsg. HTTP 404 fails the first check and
                        // gets the generic text.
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
                    public void onFailure(Call<Intro4Response> call, Throwable t) {
                        // The stack trace is printed only when FunctionUtils.isNetworkGood()
                        // returns true. Otherwise the connection-check text is sent.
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
