/*
 * Downloads a named file as a raw ResponseBody and gives its text content to the listener.
 * getJsonRes queues the call and returns at once. On HTTP 200, the body is read fully into a
 * String, and onSuccess receives it only if it is non-empty. Every other case reports onFailed
 * exactly once.
 */
package com.example.harper_zhang.investrentapplication.model.impls;

import android.text.TextUtils;

import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.model.interfaces.IJsonRes;
import com.example.harper_zhang.investrentapplication.model.net.RetrofitClient;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JsonResModel implements IJsonRes {
    @Override
    public void getJsonRes(String fileName, CallBackListener callBackListener) {
        RetrofitClient.getInstance().getApiManager().getJson(fileName).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    if(response.body()!=null){
                        try {
                            // bytes() reads the whole body into memory and closes it. new String
                            // uses the platform default charset, which is UTF-8 on Android.
                            String content = new String(response.body().bytes());
                            // TextUtils.isEmpty treats a zero-length body as failure, so a 200
                            // reply with no content still goes to onFailed.
                            if (!TextUtils.isEmpty(content)) {
                                callBackListener.onSuccess(content);
                            } else {
                                callBackListener.onFailed("数据获取失败！");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            callBackListener.onFailed("数据获取失败！");
                        }
                    }  else {
                        callBackListener.onFailed("数据获取失败！");
                    }
                } else {
                    callBackListener.onFailed("数据获取失败！");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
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
