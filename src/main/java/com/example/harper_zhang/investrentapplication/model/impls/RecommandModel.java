/*
 * Loads the recommendation list asynchronously through the shared Retrofit API, using a token and
 * a MyCollectionListRequest, and reports the outcome to a CallBackListener. Unlike the point and
 * password models, success hands over the whole RecommandResponse rather than just its data.
 */
package com.example.harper_zhang.investrentapplication.model.impls;

import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListRequest;
import com.example.harper_zhang.investrentapplication.model.bean.RecommandResponse;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.model.interfaces.IRecommand;
import com.example.harper_zhang.investrentapplication.model.net.RetrofitClient;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 推荐列表模块
 */
public class RecommandModel implements IRecommand {
    @Override
    public void getRecommandList(String token,MyCollectionListRequest myCollectionListRequest, final CallBackListener callBackListener) {
        Call<RecommandResponse> call = RetrofitClient.getInstance().getApiManager().getRecommandList(token,myCollectionListRequest);
        call.enqueue(new Callback<RecommandResponse>() {
            @Override
            public void onResponse(Call<RecommandResponse> call, Response<RecommandResponse> response) {
                if (response.code() == 200) {
                    if (response.body() != null){
                        if (response.body().getCode() == 200) {
                            // The full body is passed on, so the listener receives the same object
                            // whose code was just confirmed as 200.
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
            public void onFailure(Call<RecommandResponse> call, Throwable t) {
                // A transport failure produces the network message only when isNetworkGood returns
                // false; otherwise the generic message is sent and the trace printed.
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
