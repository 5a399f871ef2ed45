/*
 * Requests YeTai data without any token and reports the outcome asynchronously to a
 * CallBackListener. The call is enqueued, so getYeTaiData returns at once, and each request ends
 * in exactly one onSuccess or onFailed call.
 */
package com.example.harper_zhang.investrentapplication.model.impls;

import com.example.harper_zhang.investrentapplication.model.bean.YeTaiRequest;
import com.example.harper_zhang.investrentapplication.model.bean.YeTaiResponse;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.model.interfaces.IYeTaiData;
import com.example.harper_zhang.investrentapplication.model.net.RetrofitClient;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YeTaiDataModel implements IYeTaiData {

    /**
     * 函数备注：获取业态排行
     * 参数： yeTaiRequest   请求体
     * callBackListener 回调接口
     */
    @Override
    public void getYeTaiData(YeTaiRequest yeTaiRequest, final CallBackListener callBackListener) {
        RetrofitClient.getInstance().getApiManager().getYeTaiData(yeTaiRequest).enqueue(new Callback<YeTaiResponse>() {
            @Override
            public void onResponse(Call<YeTaiResponse> call, Response<YeTaiResponse> response) {
                // Success needs HTTP 200, a non-null body and a body code of 200; a body with
                // another code passes its errMsg on, and anything else gets the generic message.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 200) {
                            // Unlike ShopModel, this hands the whole YeTaiResponse to onSuccess
                            // rather than its data field, so the listener reads the payload from
                            // the body itself.
                            callBackListener.onSuccess(response.body());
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
            public void onFailure(Call<YeTaiResponse> call, Throwable t) {
                // The network check decides between a logged generic failure and the connection
                // message.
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
