/*
 * Fetches point records and point information from the shared Retrofit API without blocking the
 * caller. Both methods enqueue a call with the caller's token and request, then map the reply onto
 * one CallBackListener call. On success that call gets the response's data. It gets the server's
 * errMsg when the body code is not 200, and fixed messages for a bad HTTP status, a missing body
 * or a transport failure. No fields are kept, so every request stands alone.
 */
package com.example.harper_zhang.investrentapplication.model.impls;

import com.example.harper_zhang.investrentapplication.model.bean.PointInfoRequest;
import com.example.harper_zhang.investrentapplication.model.bean.PointInfoResponse;
import com.example.harper_zhang.investrentapplication.model.bean.PointRecordRequest;
import com.example.harper_zhang.investrentapplication.model.bean.PointRecordsResponse;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.model.interfaces.IPointRecord;
import com.example.harper_zhang.investrentapplication.model.net.RetrofitClient;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 账户积分记录
 */
public class PointRecordModel implements IPointRecord {
    @Override
    public void getPointRecord(String token, PointRecordRequest pointRecordRequest, final CallBackListener callBackListener) {
        Call<PointRecordsResponse> call = RetrofitClient.getInstance().getApiManager().getPointRecords(token,pointRecordRequest);
        call.enqueue(new Callback<PointRecordsResponse>() {
            @Override
            public void onResponse(Call<PointRecordsResponse> call, Response<PointRecordsResponse> response) {
                // A non-200 status, such as 401 or 500, is reported with the generic message
                // rather than any text from the server, because the body is not read on this path.
                if (response.code() == 200) {
                    if (response.body() != null){
                        // Success needs body code 200 as well as HTTP 200; only getData() is
                        // passed on, so the listener never sees the wrapper's code or message.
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
            public void onFailure(Call<PointRecordsResponse> call, Throwable t) {
                // isNetworkGood decides which of two messages the listener gets; the throwable
                // itself is only printed, never passed on.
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
    public void getPointInfo(String token, PointInfoRequest pointInfoRequest, final CallBackListener callBackListener) {
        // Same handling as getPointRecord, but with PointInfoResponse, so onSuccess receives
        // whatever that response's getData returns.
        Call<PointInfoResponse> call = RetrofitClient.getInstance().getApiManager().getPointInfo(token,pointInfoRequest);
        call.enqueue(new Callback<PointInfoResponse>() {
            @Override
            public void onResponse(Call<PointInfoResponse> call, Response<PointInfoResponse> response) {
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
            public void onFailure(Call<PointInfoResponse> call, Throwable t) {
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
