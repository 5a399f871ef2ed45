/*
 * Asks the server whether a phone number is already a member and reports the answer through
 * exactly one listener call. The request is enqueued, so the method returns before the answer
 * arrives.
 */
package com.example.harper_zhang.investrentapplication.model.impls;

import com.example.harper_zhang.investrentapplication.model.bean.MemExistRequest;
import com.example.harper_zhang.investrentapplication.model.bean.WantNewsResponse;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.model.interfaces.IMemExist;
import com.example.harper_zhang.investrentapplication.model.net.RetrofitClient;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemExistModel implements IMemExist {
    @Override
    public void isMemExist(MemExistRequest memExistRequest, CallBackListener callBackListener) {
        Call<WantNewsResponse> call = RetrofitClient.getInstance().getApiManager().isMemExist(memExistRequest);
        call.enqueue(new Callback<WantNewsResponse>() {
            @Override
            public void onResponse(Call<WantNewsResponse> call, Response<WantNewsResponse> response) {
                // HTTP 200 and a non-null body are tested together, and failing either gives the
                // same fixed fetch-failure message.
                if (response.code() == 200 && response.body() != null) {
                    // The body code carries the answer. Code 200 means the number is unregistered
                    // and goes to onSuccess as a fixed string, 400 means it exists and goes to
                    // onFailed, and any other code passes the server's errMsg to onFailed.
                    if (response.body().getCode() == 200) {
                        callBackListener.onSuccess("此手机号码未注册。");
                    } else if (response.body().getCode() == 400) {
                        callBackListener.onFailed("此手机号码已存在！");
                    } else {
                        callBackListener.onFailed(response.body().getErrMsg());
                    }
                } else {
                    callBackListener.onFailed("数据获取失败！");
                }
            }

            @Override
            public void onFailure(Call<WantNewsResponse> call, Throwable t) {
                // When the request failed outright, the network state at that moment chooses
                // between the generic message and the network-check message.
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
