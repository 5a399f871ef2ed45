/*
 * Runs three news requests through the shared API manager: submitting an entry, listing mall news
 * and fetching one news item. Each method enqueues a fresh Retrofit call and returns at once, and
 * every reply ends in exactly one onSuccess or onFailed call on the listener. Success needs HTTP
 * 200, a non-null body and a body code of 200, tested in that order so that getCode is never read
 * on a missing body. submitNews reports success with a fixed confirmation string, while the two
 * fetches pass the body's data.
 */
package com.example.harper_zhang.investrentapplication.model.impls;

import android.content.Context;

import com.example.harper_zhang.investrentapplication.model.bean.MallNewsRequest;
import com.example.harper_zhang.investrentapplication.model.bean.MallNewsResponse;
import com.example.harper_zhang.investrentapplication.model.bean.NewsOneRequest;
import com.example.harper_zhang.investrentapplication.model.bean.NewsOneResponse;
import com.example.harper_zhang.investrentapplication.model.bean.WantNewsRequest;
import com.example.harper_zhang.investrentapplication.model.bean.WantNewsResponse;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.model.interfaces.INews;
import com.example.harper_zhang.investrentapplication.model.net.RetrofitClient;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * News calls: submitting an entry, listing mall news and fetching one item. Outcomes reach the
 * listener through onSuccess or onFailed.
 */
public class NewsModel implements INews {
    @Override
    public void submitNews(Context context, WantNewsRequest wantNewsRequest, CallBackListener callBackListener) {
        // Submission returns a status envelope only, so nothing is read from the body beyond its
        // code and errMsg.
        Call<WantNewsResponse> call = RetrofitClient.getInstance().getApiManager().submitNews(wantNewsRequest);
        call.enqueue(new Callback<WantNewsResponse>() {
            @Override
            public void onResponse(Call<WantNewsResponse> call, Response<WantNewsResponse> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 200) {
                            // A caller receives a String on success here, unlike getMallNews and
                            // getNewsOnew, whose success argument is the response data.
                            callBackListener.onSuccess("信息提交成功！");
                        } else {
                            // A body code other than 200 inside an HTTP 200 reply, for example
                            // 400, passes the server's errMsg through unchanged.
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
                // With the network up, the failure is logged and shown as the generic message;
                // with it down, the user is asked to check the connection.
                if (FunctionUtils.isNetworkGood()) {
                    t.printStackTrace();
                    callBackListener.onFailed("数据获取失败！");
                } else {
                    callBackListener.onFailed("网络连接失败，请检查您的网络后再试。");
                }
            }
        });
    }

    @Override
    public void getMallNews(MallNewsRequest mallNewsRequest, CallBackListener callBackListener) {
        // The API method called is getNews, and it receives the MallNewsRequest as given, with no
        // checks here.
        Call<MallNewsResponse> call = RetrofitClient.getInstance().getApiManager().getNews(mallNewsRequest);
        call.enqueue(new Callback<MallNewsResponse>() {
            @Override
            public void onResponse(Call<MallNewsResponse> call, Response<MallNewsResponse> response) {
                // A non-200 status such as 404 yields the fixed fetch-failure message, and any
                // error body the server sent is ignored.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 200) {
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
            public void onFailure(Call<MallNewsResponse> call, Throwable t) {
                if (FunctionUtils.isNetworkGood()) {
                    t.printStackTrace();
                    callBackListener.onFailed("数据获取失败！");
                } else {
                    callBackListener.onFailed("网络连接失败，请检查您的网络后再试。");
                }
            }
        });
    }

    @Override
    public void getNewsOnew(NewsOneRequest oneRequest, CallBackListener callBackListener) {
        // One item is fetched by a NewsOneRequest, the same request type that the order detail and
        // amount calls use.
        Call<NewsOneResponse> call = RetrofitClient.getInstance().getApiManager().getNewsOne(oneRequest);
        call.enqueue(new Callback<NewsOneResponse>() {
            @Override
            public void onResponse(Call<NewsOneResponse> call, Response<NewsOneResponse> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 200) {
                            // The item data goes to onSuccess unchanged, and none of its fields is
                            // checked for null here.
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
            public void onFailure(Call<NewsOneResponse> call, Throwable t) {
                // This has the same failure split as the other calls: the network check at failure
                // time picks the message.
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
