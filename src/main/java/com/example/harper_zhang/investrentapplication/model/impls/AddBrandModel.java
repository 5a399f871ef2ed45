/*
 * Sends a new-brand request and reports the result once to the listener. addOneBrand queues the
 * call and returns at once. The callback gives onSuccess with the body's data when both the HTTP
 * status and the body code are 200. A body code of 400 gets its own fixed failure text, and every
 * other case goes to onFailed.
 */
package com.example.harper_zhang.investrentapplication.model.impls;

import com.example.harper_zhang.investrentapplication.model.bean.AddBrandRequest;
import com.example.harper_zhang.investrentapplication.model.bean.AddBrandResponse;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.model.interfaces.IAddBrand;
import com.example.harper_zhang.investrentapplication.model.net.RetrofitClient;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddBrandModel implements IAddBrand {
    @Override
    public void addOneBrand(AddBrandRequest addBrandRequest, CallBackListener callBackListener) {
        // The request object is passed to the API manager unchanged; the call runs asynchronously
        // through enqueue.
        RetrofitClient.getInstance().getApiManager().addBrand(addBrandRequest).enqueue(new Callback<AddBrandResponse>() {
            @Override
            public void onResponse(Call<AddBrandResponse> call, Response<AddBrandResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (response.body().getCode() == 200) {
                        callBackListener.onSuccess(response.body().getData());
                    } else if(response.body().getCode() == 400) {
                        callBackListener.onFailed("品牌名称重复。");
                    } else {
                        callBackListener.onFailed(response.body().getErrMsg());
                    }
                } else {
                    callBackListener.onFailed("数据获取失败！");
                }
            }

            @Override
            public void onFailure(Call<AddBrandResponse> call, Throwable t) {
                // The failure text depends on FunctionUtils.isNetworkGood(); the stack trace is
                // printed only when it returns true.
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
