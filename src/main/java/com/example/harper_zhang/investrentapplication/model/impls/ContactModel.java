/*
 * Submits a contact message to the server and reports the result once to the listener. submitNews
 * queues the request and returns at once. A fixed confirmation is sent when the HTTP status and
 * the body code are both 200. A missing body or a non-200 HTTP status gives the generic failure
 * text, and any other body code forwards the server's errMsg.
 */
package com.example.harper_zhang.investrentapplication.model.impls;

import android.content.Context;

import com.example.harper_zhang.investrentapplication.model.bean.ContactRequest;
import com.example.harper_zhang.investrentapplication.model.bean.WantNewsResponse;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.model.interfaces.IContact;
import com.example.harper_zhang.investrentapplication.model.net.RetrofitClient;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactModel implements IContact {
    @Override
    public void submitNews(Context context, ContactRequest contactRequest, CallBackListener callBackListener) {
        // The ContactRequest is passed to the API manager as given; no fields are checked here.
        RetrofitClient.getInstance().getApiManager().contactUs(contactRequest).enqueue(new Callback<WantNewsResponse>() {
            @Override
            public void onResponse(Call<WantNewsResponse> call, Response<WantNewsResponse> response) {
                // Checking the status before reading the body avoids reading a null body when the
                // server rejects the request with a non-200 status.
                if (response.code() == 200) {
                    if(response.body()!=null){
                        if(response.body().getCode() == 200) {
                            callBackListener.onSuccess("信息提交成功！");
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
            public void onFailure(Call<WantNewsResponse> call, Throwable t) {
                // In onFailure, FunctionUtils.isNetworkGood() chooses between the generic text and
                // the connection-check text.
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
