/*
 * Sends a point transfer with the user's token and turns the asynchronous reply into a single
 * CallBackListener call. Success is signalled only by HTTP 200 with a non-null body whose code is
 * 200, and it carries a fixed message string rather than response data. A body code of 400 is
 * further split by its errMsg value, so that known values get fixed messages.
 */
package com.example.harper_zhang.investrentapplication.model.impls;

import com.example.harper_zhang.investrentapplication.model.bean.TransPointRequest;
import com.example.harper_zhang.investrentapplication.model.bean.WantNewsResponse;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.model.interfaces.ITransPoint;
import com.example.harper_zhang.investrentapplication.model.net.RetrofitClient;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Model for the point transfer request. Every error, whatever its cause, is reported through
 * onFailed.
 */
public class TransPointModel implements ITransPoint {

    /**
     * 函数备注：转账
     * 参数： token        令牌
     * transPointRequest   请求体
     * callBackListener 回调接口
     */
    @Override
    public void tranfsPoint(String token, TransPointRequest transPointRequest, final CallBackListener callBackListener) {
        RetrofitClient.getInstance().getApiManager().transferPoint(token, transPointRequest).enqueue(new Callback<WantNewsResponse>() {
            @Override
            public void onResponse(Call<WantNewsResponse> call, Response<WantNewsResponse> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 200) {
                            // The payload is a String confirmation; nothing from the
                            // WantNewsResponse body is passed on.
                            callBackListener.onSuccess("转账成功！");
                        }else if (response.body().getCode() == 400) {
                            // For code 400, errMsg holds a short code rather than text: "1", "2"
                            // and "3" are each replaced by their own fixed failure message.
                            if (response.body().getErrMsg().equals("1")) {
                                callBackListener.onFailed("转账失败！");
                            } else if (response.body().getErrMsg().equals("2")) {
                                callBackListener.onFailed("付款码无效！");
                            } else if (response.body().getErrMsg().equals("3")) {
                                callBackListener.onFailed("余额不足！");
                            }else {
                                // Any other errMsg that comes with code 400 is shown exactly as
                                // the server sent it.
                                callBackListener.onFailed(response.body().getErrMsg());
                            }
                        }else {
                            // Body codes other than 200 and 400 forward errMsg without any
                            // mapping.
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
                // When the network check passes, the throwable is logged and a generic failure is
                // reported; otherwise the connection message is used.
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
