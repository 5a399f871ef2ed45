/*
 * Sends shop-list and favourites requests through the shared ApiManager and turns each
 * asynchronous reply into one CallBackListener call. Every method enqueues its call and returns at
 * once. The listener gets onSuccess only for HTTP 200 with a non-null body whose code is 200. A
 * body with any other code yields its errMsg, while a null body or a non-200 status yields a
 * generic message. Transport failures choose between a generic message and a connection message by
 * asking FunctionUtils whether the network is good.
 */
package com.example.harper_zhang.investrentapplication.model.impls;

import android.text.TextUtils;

import com.example.harper_zhang.investrentapplication.model.bean.DoColResponse;
import com.example.harper_zhang.investrentapplication.model.bean.DoCollectRequest;
import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListRequest;
import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListResponse;
import com.example.harper_zhang.investrentapplication.model.bean.ShopsInfoRequest;
import com.example.harper_zhang.investrentapplication.model.bean.ShopsInfoResponse;
import com.example.harper_zhang.investrentapplication.model.bean.UndoCollectRequest;
import com.example.harper_zhang.investrentapplication.model.bean.WantNewsResponse;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.model.interfaces.IShop;
import com.example.harper_zhang.investrentapplication.model.net.ApiManager;
import com.example.harper_zhang.investrentapplication.model.net.RetrofitClient;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Model for the shop list and favourites calls. Every method reports errors through onFailed,
 * whatever the request. Successes go through onSuccess, and the type of its payload differs from
 * method to method.
 */
public class ShopModel implements IShop {

    /**
     * 函数备注：获取店铺列表
     * 参数： token        令牌
     * shopsInfoRequest   请求体
     * callBackListener 回调接口
     */
    @Override
    public void getShopApi(String token, ShopsInfoRequest shopsInfoRequest, final CallBackListener callBackListener) {
        // Starts null, but one of the two branches below always assigns it before enqueue.
        Call<ShopsInfoResponse> apiCall = null;
        ApiManager manager = RetrofitClient.getInstance().getApiManager();
        // A null or empty token selects the overload without a token, so the shop list can also be
        // fetched anonymously; a non-empty token is sent as given.
        if (TextUtils.isEmpty(token)) {
            apiCall = manager.getShopsInfoList(shopsInfoRequest);
        } else {
            apiCall = manager.getShopsInfoList(token, shopsInfoRequest);
        }
        apiCall.enqueue(new Callback<ShopsInfoResponse>() {
            @Override
            public void onResponse(Call<ShopsInfoResponse> call, Response<ShopsInfoResponse> response) {
                // Two status layers are checked: the HTTP status here and the application code
                // inside the body below, and both must be 200 for success.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 200) {
                            // The listener receives only getData(), not the whole response, so the
                            // success payload is whatever ShopsInfoResponse holds as data.
                            callBackListener.onSuccess(response.body().getData());
                        } else {
                            // errMsg from the body is passed straight through, so its wording is
                            // set by the server.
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
            public void onFailure(Call<ShopsInfoResponse> call, Throwable t) {
                // isNetworkGood separates a server or parsing failure, which is logged and
                // reported generically, from a lost connection, which gets the network message;
                // the other three methods split failures the same way.
                if (FunctionUtils.isNetworkGood()) {
                    t.printStackTrace();
                    callBackListener.onFailed("数据获取失败！");
                } else {
                    callBackListener.onFailed("网络连接失败，请检查您的网络后再试。");
                }
            }
        });
    }

    /**
     * 函数备注：获取收藏夹列表
     * 参数： token        令牌
     * myCollectionListRequest   请求体
     * callBackListener 回调接口
     */
    @Override
    public void getMyCollection(String token, MyCollectionListRequest myCollectionListRequest, final CallBackListener callBackListener) {
        // Unlike getShopApi, no anonymous overload is chosen here: the token goes to
        // getCollectionList as given, even if empty.
        RetrofitClient.getInstance().getApiManager().getCollectionList(token, myCollectionListRequest).enqueue(new Callback<MyCollectionListResponse>() {
            @Override
            public void onResponse(Call<MyCollectionListResponse> call, Response<MyCollectionListResponse> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 200) {
                            // Success hands over the data from the body rather than the body
                            // itself.
                            callBackListener.onSuccess(response.body().getData());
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
            public void onFailure(Call<MyCollectionListResponse> call, Throwable t) {
                if (FunctionUtils.isNetworkGood()) {
                    t.printStackTrace();
                    callBackListener.onFailed("数据获取失败！");
                } else {
                    callBackListener.onFailed("网络连接失败，请检查您的网络后再试。");
                }
            }
        });
    }

    /**
     * 函数备注：收藏一家店铺接口
     * 参数： token        令牌
     * doCollectRequest   请求体
     * callBackListener 回调接口
     */
    @Override
    public void doCollect(String token, DoCollectRequest doCollectRequest, final CallBackListener callBackListener) {
        // Adding a favourite goes through the doMulti endpoint with the token and the request
        // body.
        RetrofitClient.getInstance().getApiManager().doMulti(token, doCollectRequest).enqueue(new Callback<DoColResponse>() {
            @Override
            public void onResponse(Call<DoColResponse> call, Response<DoColResponse> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 200) {
                            // The payload passed on is the DoColResponse data, so callers get
                            // whatever data the server returned with the collect call.
                            callBackListener.onSuccess(response.body().getData());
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
            public void onFailure(Call<DoColResponse> call, Throwable t) {
                if (FunctionUtils.isNetworkGood()) {
                    t.printStackTrace();
                    callBackListener.onFailed("数据获取失败！");
                } else {
                    callBackListener.onFailed("网络连接失败，请检查您的网络后再试。");
                }
            }
        });
    }

    /**
     * 函数备注：取消收藏接口
     * 参数： token        令牌
     * undoCollectRequest   请求体
     * callBackListener 回调接口
     */
    @Override
    public void undoCollect(String token, UndoCollectRequest undoCollectRequest, final CallBackListener callBackListener) {
        // Removing a favourite is sent through unDoMulti, and its reply is parsed as a
        // WantNewsResponse whose data is never read here.
        RetrofitClient.getInstance().getApiManager().unDoMulti(token, undoCollectRequest).enqueue(new Callback<WantNewsResponse>() {
            @Override
            public void onResponse(Call<WantNewsResponse> call, Response<WantNewsResponse> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 200) {
                            // Success carries a fixed message string instead of response data, so
                            // the listener's payload here is a String, not a bean.
                            callBackListener.onSuccess("取消收藏！");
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
