/*
 * Wraps three notification endpoints of the shared Retrofit API manager behind INotify: fetching
 * the latest list, deleting by a list of ids, and marking messages read. Each method builds a call
 * from the RetrofitClient singleton, enqueues it and gives a new anonymous Callback the caller's
 * listener, so the result arrives after the method has returned. A success needs three checks in
 * order: HTTP 200, a non-null body, then a body code of 200. If any check fails, the server's
 * errMsg or a fixed message goes to onFailed. Transport failures are split by
 * FunctionUtils.isNetworkGood() into a generic fetch-failure message or a message asking the user
 * to check the network.
 */
package com.example.harper_zhang.investrentapplication.model.impls;

import com.example.harper_zhang.investrentapplication.model.bean.NewsOneRequest;
import com.example.harper_zhang.investrentapplication.model.bean.NotifyDataRequest;
import com.example.harper_zhang.investrentapplication.model.bean.NotifyDataResponse;
import com.example.harper_zhang.investrentapplication.model.bean.NotifyDeleteBean;
import com.example.harper_zhang.investrentapplication.model.bean.NotifyDeleteDataResponse;
import com.example.harper_zhang.investrentapplication.model.bean.WantNewsResponse;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.model.interfaces.INotify;
import com.example.harper_zhang.investrentapplication.model.net.RetrofitClient;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Notification calls for INotify. Each method enqueues one request and returns at once; the
 * listener is called later from the Retrofit callback, and every failure, not only login ones,
 * goes through onFailed.
 */
public class NotifyModel implements INotify {

    /**
     * The whole NotifyDataResponse body goes to onSuccess, so the listener must cast it to that
     * type. The ticket and request object are forwarded to getMylatestlist unchanged.
     */
    @Override
    public void getMyLatesList(String ticket, NotifyDataRequest notifyDataRequest, final CallBackListener callBackListener) {
        RetrofitClient.getInstance().getApiManager().getMylatestlist(ticket,notifyDataRequest).enqueue(new Callback<NotifyDataResponse>() {
            @Override
            public void onResponse(Call<NotifyDataResponse> call, Response<NotifyDataResponse> response) {
                // The HTTP status is tested before the body because Retrofit leaves body() null
                // for non-2xx responses. For example, a 500 goes straight to the final else and
                // gets the generic message. A 201 is also rejected here, even if it has a body.
                if (response.code() == 200)
                {
                    if (response.body() != null)
                    {
                        // An HTTP 200 can still carry an application error. Any body code other
                        // than 200 forwards the server's errMsg rather than a fixed text.
                        if (response.body().getCode() == 200)
                        {
                            callBackListener.onSuccess(response.body());
                        }
                        else
                        {
                            callBackListener.onFailed(response.body().getErrMsg());
                        }
                    }
                    else
                    {
                        callBackListener.onFailed("数据获取失败！");
                    }
                }
                else
                {
                    callBackListener.onFailed("数据获取失败！");
                }
            }

            @Override
            public void onFailure(Call<NotifyDataResponse> call, Throwable t) {
                // onFailure handles errors where no usable response arrived, such as timeouts or
                // bodies that fail to parse. The stack trace is printed only in the network-up
                // branch; when the network check fails, the user gets the network message instead.
                if (FunctionUtils.isNetworkGood())
                {
                    t.printStackTrace();
                    callBackListener.onFailed("数据获取失败！");
                }
                else
                    callBackListener.onFailed("网络连接失败，请检查您的网络后再试。");
            }
        });
    }

    /**
     * The id list is forwarded as is, so an empty list is still sent and the outcome is up to the
     * server. On success the full NotifyDeleteDataResponse body is passed on.
     */
    @Override
    public void deleteNotifyData(String ticket, List<NotifyDeleteBean.NotifyIdBean> NotifyIdList, final CallBackListener callBackListener) {
        RetrofitClient.getInstance().getApiManager().deleteNotifyData(ticket,NotifyIdList).enqueue(new Callback<NotifyDeleteDataResponse>() {
            @Override
            public void onResponse(Call<NotifyDeleteDataResponse> call, Response<NotifyDeleteDataResponse> response) {
                if (response.code() == 200)
                {
                    if (response.body() != null)
                    {
                        if (response.body().getCode() == 200)
                        {
                            callBackListener.onSuccess(response.body());
                        }
                        else
                        {
                            callBackListener.onFailed(response.body().getErrMsg());
                        }
                    }
                    else
                    {
                        callBackListener.onFailed("数据获取失败！");
                    }
                }
                else
                {
                    callBackListener.onFailed("数据获取失败！");
                }
            }

            @Override
            public void onFailure(Call<NotifyDeleteDataResponse> call, Throwable t) {
                if (FunctionUtils.isNetworkGood())
                {
                    t.printStackTrace();
                    callBackListener.onFailed("数据获取失败！");
                }
                else
                    callBackListener.onFailed("网络连接失败，请检查您的网络后再试。");
            }
        });
    }

    /**
     * Unlike the other two methods, success here delivers a fixed String rather than the body, so
     * the caller gets no server data back after marking messages read.
     */
    @Override
    public void setReads(String ticket, List<NewsOneRequest> newsOneRequestList, final CallBackListener callBackListener) {
        RetrofitClient.getInstance().getApiManager().setReadMsgs(ticket,newsOneRequestList).enqueue(new Callback<WantNewsResponse>() {
            @Override
            public void onResponse(Call<WantNewsResponse> call, Response<WantNewsResponse> response) {
                if (response.code() == 200)
                {
                    if (response.body() != null) {
                        if (response.body().getCode() == 200)
                        {
                            callBackListener.onSuccess("设置成功");
                        }
                        else
                        {
                            callBackListener.onFailed(response.body().getErrMsg());
                        }
                    } else {
                        callBackListener.onFailed("数据获取失败！");
                    }
                }
                else
                {
                    callBackListener.onFailed("数据获取失败！");
                }
            }

            @Override
            public void onFailure(Call<WantNewsResponse> call, Throwable t) {
                if (FunctionUtils.isNetworkGood())
                {
                    t.printStackTrace();
                    callBackListener.onFailed("数据获取失败！");
                }
                else
                    callBackListener.onFailed("网络连接失败，请检查您的网络后再试。");
            }
        });
    }
}
