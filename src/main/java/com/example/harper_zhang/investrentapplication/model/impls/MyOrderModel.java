/*
 * Runs four order requests for one member, each taking the memberId plus a request body and
 * enqueuing a fresh Retrofit call. Every reply gets the same three-step test: HTTP status exactly
 * 200, then a non-null body, then a body code of 200. The list, detail and amount calls hand the
 * body's data to onSuccess, while cancelOrder hands over a fixed confirmation string instead.
 * Failures carry the server's errMsg when a body exists; otherwise they carry one of two fixed
 * messages, chosen by the network check when the call got no response.
 */
package com.example.harper_zhang.investrentapplication.model.impls;

import com.example.harper_zhang.investrentapplication.model.bean.ExpiredResponse;
import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListRequest;
import com.example.harper_zhang.investrentapplication.model.bean.NewsOneRequest;
import com.example.harper_zhang.investrentapplication.model.bean.OrderCancelRequest;
import com.example.harper_zhang.investrentapplication.model.bean.OrderDetailResponse;
import com.example.harper_zhang.investrentapplication.model.bean.OrderListResponse;
import com.example.harper_zhang.investrentapplication.model.bean.WantNewsResponse;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.model.interfaces.IMyOrder;
import com.example.harper_zhang.investrentapplication.model.net.RetrofitClient;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Order calls for one member: list, detail, an amount query and cancel. Results go to onSuccess
 * and failures to onFailed, which serves every request here, not only logins.
 */
public class MyOrderModel implements IMyOrder {
    @Override
    public void getOrderList(String memberId, MyCollectionListRequest myCollectionListRequest, CallBackListener callBackListener) {
        Call<OrderListResponse> call = RetrofitClient.getInstance().getApiManager().getOrderList(memberId, myCollectionListRequest);
        call.enqueue(new Callback<OrderListResponse>() {
            @Override
            public void onResponse(Call<OrderListResponse> call, Response<OrderListResponse> response) {
                // Status, body and body code are checked in nested order, so a missing body is
                // caught before getCode is read; a 200 with no body ends in the fixed
                // fetch-failure message.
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
                    // Any status other than exactly 200, such as 401 or 500, ends here without
                    // reading the error body.
                    callBackListener.onFailed("数据获取失败！");
                }
            }

            @Override
            public void onFailure(Call<OrderListResponse> call, Throwable t) {
                // Retrofit reaches onFailure when the call failed without a usable response, so
                // the network check here decides whether the user sees the generic message or the
                // network-check message.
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
    public void getOrderDetail(String memberId, NewsOneRequest newsOneRequest, CallBackListener callBackListener) {
        // This uses the same nested checks as the list call; only the endpoint and the response
        // type differ.
        Call<OrderDetailResponse> call = RetrofitClient.getInstance().getApiManager().getOrderDetail(memberId, newsOneRequest);
        call.enqueue(new Callback<OrderDetailResponse>() {
            @Override
            public void onResponse(Call<OrderDetailResponse> call, Response<OrderDetailResponse> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 200) {
                            // The detail payload goes to onSuccess untouched, and shaping it for
                            // display is left to the listener.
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
            public void onFailure(Call<OrderDetailResponse> call, Throwable t) {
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
    public void getOrder5Amount(String memberId, NewsOneRequest newsOneRequest, CallBackListener callBackListener) {
        // The reply is read as an ExpiredResponse, and its data goes to onSuccess as is once both
        // codes are 200.
        Call<ExpiredResponse> call = RetrofitClient.getInstance().getApiManager().getOrder5Amount(memberId, newsOneRequest);
        call.enqueue(new Callback<ExpiredResponse>() {
            @Override
            public void onResponse(Call<ExpiredResponse> call, Response<ExpiredResponse> response) {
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
            public void onFailure(Call<ExpiredResponse> call, Throwable t) {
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
    public void cancelOrder(String memberId, OrderCancelRequest orderCancelRequest, CallBackListener callBackListener) {
        // Cancellation returns a status envelope only, so success is reported with a fixed string
        // rather than body data.
        Call<WantNewsResponse> call = RetrofitClient.getInstance().getApiManager().orderCancel(memberId, orderCancelRequest);
        call.enqueue(new Callback<WantNewsResponse>() {
            @Override
            public void onResponse(Call<WantNewsResponse> call, Response<WantNewsResponse> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 200) {
                            callBackListener.onSuccess("订单已取消。");
                        } else {
                            // A cancel the server refuses, for example body code 400 inside an
                            // HTTP 200 reply, reaches onFailed with the server's errMsg.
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
                // The stack trace is printed only in the network-good branch, so a failure while
                // offline is reported to the user without being logged.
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
