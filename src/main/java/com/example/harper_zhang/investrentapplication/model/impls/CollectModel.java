/*
 * Handles a user's collection: adding an item, removing one, and reading the collected list, each
 * keyed by a user id. Every method queues a Retrofit call and returns at once. The callback makes
 * exactly one call on the listener. doCollect and undoCollect report success with a fixed text,
 * while getMyCollectList passes the body's data. All three use the same nested checks: HTTP status
 * 200, then a non-null body, then a body code of 200. Any failed check ends in onFailed.
 */
package com.example.harper_zhang.investrentapplication.model.impls;

import com.example.harper_zhang.investrentapplication.model.bean.DoCollectRequest;
import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListRequest;
import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListResponse;
import com.example.harper_zhang.investrentapplication.model.bean.UndoCollectRequest;
import com.example.harper_zhang.investrentapplication.model.bean.WantNewsResponse;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.model.interfaces.ICollect;
import com.example.harper_zhang.investrentapplication.model.net.RetrofitClient;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectModel implements ICollect {

    @Override
    public void doCollect(String id, DoCollectRequest doCollectRequest, CallBackListener callBackListener) {
        // The id goes with the request object, so one call links one item to one user.
        RetrofitClient.getInstance().getApiManager().doCollect(id, doCollectRequest).enqueue(new Callback<WantNewsResponse>() {
            @Override
            public void onResponse(Call<WantNewsResponse> call, Response<WantNewsResponse> response) {
                // Each failed level has its own branch. HTTP 500 gives the generic text, HTTP 200
                // with no body gives the same text, and HTTP 200 with body code 400 gives the
                // server's errMsg.
                if (response.code() == 200) {
                    if(response.body()!=null){
                        if(response.body().getCode() == 200) {
                            // The listener gets only a confirmation string, not the stored record.
                            callBackListener.onSuccess("收藏成功！");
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
    public void undoCollect(String id, UndoCollectRequest undoCollectRequest, CallBackListener callBackListener) {
        // Mirrors doCollect with an UndoCollectRequest. The branch structure and the failure
        // messages are identical.
        RetrofitClient.getInstance().getApiManager().undoCollect(id, undoCollectRequest).enqueue(new Callback<WantNewsResponse>() {
            @Override
            public void onResponse(Call<WantNewsResponse> call, Response<WantNewsResponse> response) {
                if (response.code() == 200) {
                    if(response.body()!=null){
                        if(response.body().getCode() == 200) {
                            // Undoing a collection is also a success path: this fixed message goes
                            // to onSuccess, not onFailed.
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
    public void getMyCollectList(String id, MyCollectionListRequest myCollectionListRequest, CallBackListener callBackListener) {
        // Reads the collected list for the given id. The paging request type is the same one the
        // brand list uses.
        RetrofitClient.getInstance().getApiManager().getCollectionList(
                id, myCollectionListRequest).enqueue(new Callback<MyCollectionListResponse>() {
            @Override
            public void onResponse(Call<MyCollectionListResponse> call, Response<MyCollectionListResponse> response) {
                if (response.code() == 200) {
                    if(response.body()!=null){
                        if(response.body().getCode() == 200) {
                            // Unlike the two write calls, this path sends the body's data, so
                            // listeners must expect a list payload here.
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
                // The network-dependent message rule is shared with doCollect and undoCollect.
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
