/*
 * Wraps four brand endpoints behind IGetBrand: the general brand list, linking a brand to a user,
 * replacing a user's brands, and reading a user's brand content. Each method queues one Retrofit
 * call and returns at once. When the reply arrives, it makes exactly one call on the listener.
 * Both list reads pass the body's data to onSuccess. The create and reset calls pass a fixed
 * success text instead, because the WantNewsResponse body is used only for its code and errMsg.
 * Every method shares the same failure handling: the generic failure text for a bad HTTP status or
 * a missing body, and a network-dependent text in onFailure.
 */
package com.example.harper_zhang.investrentapplication.model.impls;

import com.example.harper_zhang.investrentapplication.model.bean.BrandCreateRequest;
import com.example.harper_zhang.investrentapplication.model.bean.BrandListResponse;
import com.example.harper_zhang.investrentapplication.model.bean.MemBrandResponse;
import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListRequest;
import com.example.harper_zhang.investrentapplication.model.bean.WantNewsResponse;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.model.interfaces.IGetBrand;
import com.example.harper_zhang.investrentapplication.model.net.RetrofitClient;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrandListModel implements IGetBrand {

    @Override
    public void getBrandList(MyCollectionListRequest myCollectionListRequest, CallBackListener callBackListener) {
        // The paging and filter request object is sent unchanged. The result is not cached, so
        // each call makes a new request.
        RetrofitClient.getInstance().getApiManager().getBrandList(myCollectionListRequest).enqueue(
                new Callback<BrandListResponse>() {
                    @Override
                    public void onResponse(Call<BrandListResponse> call, Response<BrandListResponse> response) {
                        if (response.code() == 200 && response.body() != null) {
                            if (response.body().getCode() == 200) {
                                // The listener receives whatever getData() returns, possibly null,
                                // since only the body itself is checked for null.
                                callBackListener.onSuccess(response.body().getData());
                            } else {
                                callBackListener.onFailed(response.body().getErrMsg());
                            }
                        } else {
                            callBackListener.onFailed("数据获取失败！");
                        }
                    }

                    @Override
                    public void onFailure(Call<BrandListResponse> call, Throwable t) {
                        if(FunctionUtils.isNetworkGood()) {
                            t.printStackTrace();
                            callBackListener.onFailed("数据获取失败！");
                        } else {
                            callBackListener.onFailed("网络连接失败，请检查您的网络后再试。");
                        }
                    }
                }
        );
    }

    @Override
    public void createBrand(String id, BrandCreateRequest brandCreateRequest, CallBackListener callBackListener) {
        // The id and the request together identify which user the brand is linked to. Success is
        // reported as text, so a caller that needs the new link must fetch it again, for example
        // through getMemBrand.
        RetrofitClient.getInstance().getApiManager().createBrandAndMem(
                id, brandCreateRequest).enqueue(new Callback<WantNewsResponse>() {
            @Override
            public void onResponse(Call<WantNewsResponse> call, Response<WantNewsResponse> response) {
                // The nested checks give the same outcomes as the combined test in getBrandList.
                // HTTP non-200 or a null body gives the generic failure text. HTTP 200 with body
                // code 403 gives errMsg.
                if (response.code() == 200) {
                    if(response.body()!=null){
                        if(response.body().getCode() == 200) {
                            // A fixed confirmation string is sent, so the listener's success value
                            // here is text, not data.
                            callBackListener.onSuccess("品牌与用户关联成功！");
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
                if(FunctionUtils.isNetworkGood()) {
                    t.printStackTrace();
                    callBackListener.onFailed("数据获取失败！");
                } else {
                    callBackListener.onFailed("网络连接失败，请检查您的网络后再试。");
                }
            }
        });
    }

    @Override
    public void resetBrand(String id, List<BrandCreateRequest> brandCreateRequest, CallBackListener callBackListener) {
        // The whole list is sent in one request. It is named reset, so the list is treated as the
        // user's full brand set, not a single addition; an empty list is still sent as is.
        RetrofitClient.getInstance().getApiManager().resetBrandAndMem(
                id, brandCreateRequest).enqueue(new Callback<WantNewsResponse>() {
            @Override
            public void onResponse(Call<WantNewsResponse> call, Response<WantNewsResponse> response) {
                if (response.code() == 200) {
                    if(response.body()!=null){
                        if(response.body().getCode() == 200) {
                            // As in createBrand, success carries only a fixed message, not the
                            // updated brands.
                            callBackListener.onSuccess("品牌修改成功！");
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
                if(FunctionUtils.isNetworkGood()) {
                    t.printStackTrace();
                    callBackListener.onFailed("数据获取失败！");
                } else {
                    callBackListener.onFailed("网络连接失败，请检查您的网络后再试。");
                }
            }
        });
    }

    @Override
    public void getMemBrand(String id, MyCollectionListRequest myCollectionListRequest, CallBackListener callBackListener) {
        // getMemBrand combines the user id with the same request type as getBrandList, but decodes
        // the reply as MemBrandResponse.
        RetrofitClient.getInstance().getApiManager().getMemBrandContent(id,
                myCollectionListRequest).enqueue(new Callback<MemBrandResponse>() {
            @Override
            public void onResponse(Call<MemBrandResponse> call, Response<MemBrandResponse> response) {
                if(response.code() == 200 && response.body() != null) {
                    if(response.body().getCode() == 200) {
                        callBackListener.onSuccess(response.body().getData());
                    } else {
                        callBackListener.onFailed(response.body().getErrMsg());
                    }
                } else {
                    callBackListener.onFailed("数据获取失败！");
                }
            }

            @Override
            public void onFailure(Call<MemBrandResponse> call, Throwable t) {
                // The same onFailure rule as the other three methods: the message depends on
                // FunctionUtils.isNetworkGood().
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
