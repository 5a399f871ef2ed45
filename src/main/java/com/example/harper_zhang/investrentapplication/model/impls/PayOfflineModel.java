/*
 * Wraps four offline-payment endpoints of the shared Retrofit API as asynchronous calls that
 * report back through a CallBackListener. Each method builds a call from the singleton client,
 * enqueues it and returns at once. The callback later turns the outcome into one onSuccess or
 * onFailed call. All four expect a Pay5BillResponse and pass on only its data on success. Failures
 * are split three ways: the server's error text, a fixed generic message for a bad HTTP reply or
 * empty body, and a network message chosen by checking connectivity when the request fails. The
 * class has no fields, so concurrent requests share nothing here.
 */
package com.example.harper_zhang.investrentapplication.model.impls;

import com.example.harper_zhang.investrentapplication.model.bean.NewsOneRequest;
import com.example.harper_zhang.investrentapplication.model.bean.OffLinePayRequest;
import com.example.harper_zhang.investrentapplication.model.bean.Pay5BillResponse;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.model.interfaces.IPayOffLine;
import com.example.harper_zhang.investrentapplication.model.net.RetrofitClient;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 线下支付模块
 */
public class PayOfflineModel implements IPayOffLine {

    /**
     * Sends the offline payment asynchronously: enqueue returns at once and the listener is called
     * later. Success needs both HTTP 200 and a body code of 200. Every other outcome goes to
     * onFailed, which is the general error path here, not only for login.
     */
    @Override
    public void payOffLine(String token,OffLinePayRequest offLinePayRequest, final CallBackListener callBackListener) {
        // No check is made on the token or request here; both go to offlinePay as given.
        Call<Pay5BillResponse> call = RetrofitClient.getInstance().getApiManager().offlinePay(token,offLinePayRequest);
        call.enqueue(new Callback<Pay5BillResponse>() {
            @Override
            public void onResponse(Call<Pay5BillResponse> call, Response<Pay5BillResponse> response) {
                // Only exactly 200 counts at the HTTP level, so a 201 or 204 reply falls to the
                // generic failure below even though Retrofit treats it as successful; the null
                // check also covers a 200 with no body.
                if (response.code() == 200 && response.body() != null) {
                    // The body's own code is checked separately: for example, an HTTP 200 whose
                    // body code is 500 sends the server's errMsg to onFailed instead of data.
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
            public void onFailure(Call<Pay5BillResponse> call, Throwable t) {
                // Connectivity is checked when the failure arrives, not when the request was sent,
                // and the stack trace is printed only in the network-good branch.
                if (FunctionUtils.isNetworkGood()) {
                    t.printStackTrace();
                    callBackListener.onFailed("数据获取失败！");
                } else {
                    callBackListener.onFailed("网络连接失败，请检查您的网络后再试。");
                }
            }
        });
    }

    /**
     * Same flow as payOffLine, but the request goes to offlinePay5; the response type and the
     * three failure messages are identical, so the reply shape does not tell the two apart.
     */
    @Override
    public void pay5offline(String token, OffLinePayRequest offLinePayRequest, final CallBackListener callBackListener) {
        Call<Pay5BillResponse> call = RetrofitClient.getInstance().getApiManager().offlinePay5(token,offLinePayRequest);
        call.enqueue(new Callback<Pay5BillResponse>() {
            @Override
            public void onResponse(Call<Pay5BillResponse> call, Response<Pay5BillResponse> response) {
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
            public void onFailure(Call<Pay5BillResponse> call, Throwable t) {
                if (FunctionUtils.isNetworkGood()) {
                    t.printStackTrace();
                    callBackListener.onFailed("数据获取失败！");
                } else {
                    callBackListener.onFailed("网络连接失败，请检查您的网络后再试。");
                }
            }
        });
    }

    /**
     * Takes a bare id and wraps it in a NewsOneRequest before calling getOfflineAomount, so
     * callers never build that request body themselves.
     */
    @Override
    public void getPayOfflineAmount(String token,String id, final CallBackListener callBackListener) {
        Call<Pay5BillResponse> call = RetrofitClient.getInstance().getApiManager().getOfflineAomount(token,new NewsOneRequest(id));
        call.enqueue(new Callback<Pay5BillResponse>() {
            @Override
            public void onResponse(Call<Pay5BillResponse> call, Response<Pay5BillResponse> response) {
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
            public void onFailure(Call<Pay5BillResponse> call, Throwable t) {
                if (FunctionUtils.isNetworkGood()) {
                    t.printStackTrace();
                    callBackListener.onFailed("数据获取失败！");
                } else {
                    callBackListener.onFailed("网络连接失败，请检查您的网络后再试。");
                }
            }
        });
    }

    /**
     * Also wraps the id in a NewsOneRequest, but calls getOrderBillData.
     */
    @Override
    public void getPayOfflineAmount5(String token, String id, final CallBackListener callBackListener) {
        Call<Pay5BillResponse> call = RetrofitClient.getInstance().getApiManager().getOrderBillData(token,new NewsOneRequest(id));
        call.enqueue(new Callback<Pay5BillResponse>() {
            @Override
            public void onResponse(Call<Pay5BillResponse> call, Response<Pay5BillResponse> response) {
                // Status and body are checked in two nested steps here, but both failing cases end
                // in the same generic message, so the outcome matches the single combined check
                // used above.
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
            public void onFailure(Call<Pay5BillResponse> call, Throwable t) {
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
