/*
 * Fetches building information for a rental area through the shared Retrofit API and reports it
 * asynchronously to a CallBackListener. buildingInfoRequest is sent to getBuildinfoByArea. On
 * success the whole BuildingInfoResponse, not just its data, goes to onSuccess.
 */
package com.example.harper_zhang.investrentapplication.model.impls;

import android.content.Context;

import com.example.harper_zhang.investrentapplication.model.bean.BuildingInfoRequest;
import com.example.harper_zhang.investrentapplication.model.bean.BuildingInfoResponse;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.model.interfaces.IRentArea;
import com.example.harper_zhang.investrentapplication.model.net.RetrofitClient;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RentAreaModel implements IRentArea {
    @Override
    public void getRentBuildingList(Context context, String token, BuildingInfoRequest buildingInfoRequest, final CallBackListener callBackListener) {
        Call<BuildingInfoResponse> call = RetrofitClient.getInstance().getApiManager().getBuildinfoByArea(buildingInfoRequest);
        call.enqueue(new Callback<BuildingInfoResponse>() {
            @Override
            public void onResponse(Call<BuildingInfoResponse> call, Response<BuildingInfoResponse> response) {
                if (response.code() == 200) {
                    if (response.body() != null){
                        if (response.body().getCode() == 200) {
                            // The full response is passed on, so the listener can read the data
                            // and the other body fields after code 200 is confirmed.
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
            public void onFailure(Call<BuildingInfoResponse> call, Throwable t) {
                // Connectivity is checked when the failure arrives; the listener gets the network
                // message only if isNetworkGood returns false.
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
