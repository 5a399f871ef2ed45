/*
 * Runs a quick store search and reports the result to a CallBackListener without blocking the
 * caller. The stored token is sent only when SpUtils reports the user as logged in; otherwise the
 * token-free overload of quickSearchStore is used. The call is enqueued, so searchRentStore
 * returns at once, and exactly one of onSuccess or onFailed is called later for each search.
 */
package com.example.harper_zhang.investrentapplication.model.impls;

import android.content.Context;

import com.example.harper_zhang.investrentapplication.model.bean.RecommandResponse;
import com.example.harper_zhang.investrentapplication.model.bean.SearchRequest;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.model.interfaces.IRentSearch;
import com.example.harper_zhang.investrentapplication.model.net.RetrofitClient;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RentSearchModel implements IRentSearch {

    /**
     * 函数备注：快速搜索接口
     * 参数： searchRequest      搜索请求体
     * callBackListener   回调监听器
     */
    @Override
    public void searchRentStore(SearchRequest searchRequest, final CallBackListener callBackListener, Context context) {
        Call<RecommandResponse> call;
        // The login flag defaults to false when nothing is stored, so the search then goes out
        // without a token.
        if (SpUtils.getBoolean(context, "is_login", false)) {
            String token = SpUtils.getString(context, "token", "");
            call = RetrofitClient.getInstance().getApiManager().quickSearchStore(token, searchRequest);
        } else {
            call = RetrofitClient.getInstance().getApiManager().quickSearchStore(searchRequest);
        }
        call.enqueue(new Callback<RecommandResponse>() {
            @Override
            public void onResponse(Call<RecommandResponse> call, Response<RecommandResponse> response) {
                // Only HTTP 200 is treated as a reply; any other status, even another 2xx, ends in
                // the generic failure message.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 200) {
                            callBackListener.onSuccess(response.body());
                        } else if (response.body().getCode() == 400){
                            callBackListener.onSuccess(response.body());
                        }
                        else {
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
                // If FunctionUtils reports a working network, the failure is logged and shown as a
                // generic error; otherwise the connection message is used.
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
