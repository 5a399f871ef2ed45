/*
 * Fetches and edits one member's profile through asynchronous Retrofit calls, each ending in
 * exactly one listener call. Both methods test the HTTP status and the body together, then the
 * body's own code, and only a body code of 200 counts as success. getMemInfo hands the body's data
 * to onSuccess, while editMemInfo reports success with a fixed confirmation string. A caller must
 * therefore expect different argument types from the two methods.
 */
package com.example.harper_zhang.investrentapplication.model.impls;

import com.example.harper_zhang.investrentapplication.model.bean.EditMemInfoRequest;
import com.example.harper_zhang.investrentapplication.model.bean.MemInfoResponse;
import com.example.harper_zhang.investrentapplication.model.bean.WantNewsResponse;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.model.interfaces.IMemInfo;
import com.example.harper_zhang.investrentapplication.model.net.RetrofitClient;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads and edits a member's profile, keyed by memberId; outcomes go to the listener's onSuccess
 * or onFailed.
 */
public class MemInfoModel implements IMemInfo {
    @Override
    public void getMemInfo(String memberId, CallBackListener callBackListener) {
        // memberId is passed to the API call unchanged; this method does not check it.
        Call<MemInfoResponse> call = RetrofitClient.getInstance().getApiManager().getMemInfo(memberId);
        call.enqueue(new Callback<MemInfoResponse>() {
            @Override
            public void onResponse(Call<MemInfoResponse> call, Response<MemInfoResponse> response) {
                // A non-200 status and an empty body both yield the fixed fetch-failure message;
                // the body's errMsg is used only when a body arrived.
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
            public void onFailure(Call<MemInfoResponse> call, Throwable t) {
                // A transport or conversion failure prints its stack trace only while the network
                // still looks good; otherwise the user gets the network-check message.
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
    public void editMemInfo(String memberId, EditMemInfoRequest editMemInfoRequest, CallBackListener callBackListener) {
        // The edit returns only a status envelope, so nothing is read from the body beyond its
        // code and errMsg.
        Call<WantNewsResponse> call = RetrofitClient.getInstance().getApiManager().editMemInfo(memberId, editMemInfoRequest);
        call.enqueue(new Callback<WantNewsResponse>() {
            @Override
            public void onResponse(Call<WantNewsResponse> call, Response<WantNewsResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (response.body().getCode() == 200) {
                        callBackListener.onSuccess("会员信息编辑成功！");
                    } else {
                        callBackListener.onFailed(response.body().getErrMsg());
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
