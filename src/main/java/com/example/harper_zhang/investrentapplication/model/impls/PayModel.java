/*
 * Drives payment and account calls: creating payment orders through getAliOrder and
 * getWeiXinOrder, checking a recharge, submitting a cash-out, and loading account and expiry data.
 * Each method enqueues one Retrofit call from the RetrofitClient singleton and reports to a
 * CallBackListener after the method has returned. There are two success conventions: the three
 * order and check calls test a return_code string equal to "SUCCESS" and report return_msg, while
 * the other calls test a numeric code of 200 and report errMsg. What reaches onSuccess varies by
 * method (the whole body, its data, a YinLianBean or a fixed String), so callers must know which
 * type to cast.
 */
package com.example.harper_zhang.investrentapplication.model.impls;

import com.example.harper_zhang.investrentapplication.model.bean.AccountInfoResponse;
import com.example.harper_zhang.investrentapplication.model.bean.AliCheckResponse;
import com.example.harper_zhang.investrentapplication.model.bean.AliOrderResponse;
import com.example.harper_zhang.investrentapplication.model.bean.CashOutRequest;
import com.example.harper_zhang.investrentapplication.model.bean.ExpiredResponse;
import com.example.harper_zhang.investrentapplication.model.bean.WantNewsResponse;
import com.example.harper_zhang.investrentapplication.model.bean.WeixinOrderResponse;
import com.example.harper_zhang.investrentapplication.model.bean.YinLianBean;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.model.interfaces.IPay;
import com.example.harper_zhang.investrentapplication.model.net.RetrofitClient;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayModel implements IPay {
    /**
     * url and orderNo are final because the callback reads them after this method has returned.
     * version and payType are only forwarded to the API call.
     */
    @Override
    public void getAliOrder(final String url, int version, final String orderNo, String payType, final CallBackListener callBackListener) {
        RetrofitClient.getInstance().getApiManager().getAliOrder(url,version,orderNo,payType).enqueue(new Callback<AliOrderResponse>() {
            @Override
            public void onResponse(Call<AliOrderResponse> call, Response<AliOrderResponse> response) {
                // The HTTP status and null-body tests are combined into one check here, so either
                // failure gives the same generic message. The other methods use nested checks.
                if (response.code() == 200 && response.body() != null)
                {
                    // The comparison is case-sensitive and exact. Any other value, including
                    // "success" in lower case, counts as failure and forwards return_msg.
                    if (response.body().getReturn_code().equals("SUCCESS"))
                    {
                        // The branch is chosen from the request URL, not from the response. A url
                        // ending in "unionpay" wraps the data together with the original orderNo
                        // in a YinLianBean. Any other url passes the raw data through, so the
                        // listener can receive two different types from this one method.
                        if (url.endsWith("unionpay"))
                        {
                            YinLianBean yinLianBean = new YinLianBean();
                            yinLianBean.setOrderNo(orderNo);
                            yinLianBean.setData(response.body().getData());
                            callBackListener.onSuccess(yinLianBean);
                        }
                        else
                            callBackListener.onSuccess(response.body().getData());
                    }
                    else
                    {
                        callBackListener.onFailed(response.body().getReturn_msg());
                    }
                }
                else
                {
                    callBackListener.onFailed("数据获取失败！");
                }
            }

            @Override
            public void onFailure(Call<AliOrderResponse> call, Throwable t) {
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
     * Only fixed strings are reported, and the server's return_msg is dropped on failure, so the
     * listener cannot tell why the check failed.
     */
    @Override
    public void checkAliOrder(String ticket, String type, String data, final CallBackListener callBackListener) {
        RetrofitClient.getInstance().getApiManager().checkAliOrder(ticket,type,data).enqueue(new Callback<AliCheckResponse>() {
            @Override
            public void onResponse(Call<AliCheckResponse> call, Response<AliCheckResponse> response) {
                if (response.code() == 200)
                {
                    if (response.body() != null)
                    {
                        // The nested checks separate three failure paths: a non-200 status and a
                        // null body both give the generic fetch message, while a body whose
                        // return_code is not "SUCCESS" gives the recharge-failed text.
                        if (response.body().getReturn_code().equals("SUCCESS"))
                        {
                            callBackListener.onSuccess("充值成功！");
                        }
                        else
                        {
                            callBackListener.onFailed("充值失败！");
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
            public void onFailure(Call<AliCheckResponse> call, Throwable t) {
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
     * The arguments are reordered for the API call: getWXOrder takes subject before sum, while
     * this method takes sum first. Keep both orders in mind when changing either signature.
     */
    @Override
    public void getWeiXinOrder(String ticket, String orderNo, int sum, String subject, String deviceInfo, String device, final CallBackListener callBackListener) {
        RetrofitClient.getInstance().getApiManager().getWXOrder(ticket,orderNo,subject,sum,deviceInfo,device).enqueue(new Callback<WeixinOrderResponse>() {
            @Override
            public void onResponse(Call<WeixinOrderResponse> call, Response<WeixinOrderResponse> response) {
                if (response.code() == 200)
                {
                    if (response.body() != null)
                    {
                        if (response.body().getReturn_code().equals("SUCCESS"))
                        {
                            // The whole WeixinOrderResponse body is passed on, not just its data,
                            // so the listener must cast to that type.
                            callBackListener.onSuccess(response.body());
                        }
                        else
                        {
                            callBackListener.onFailed(response.body().getReturn_msg());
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
            public void onFailure(Call<WeixinOrderResponse> call, Throwable t) {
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
     * Success gives a fixed confirmation String. A failure that has a body carries the server's
     * errMsg, and the cashOutRequest object is forwarded without checks.
     */
    @Override
    public void getCashOut(String ticket, CashOutRequest cashOutRequest, final CallBackListener callBackListener) {
        RetrofitClient.getInstance().getApiManager().getCashOut(ticket,cashOutRequest).enqueue(new Callback<WantNewsResponse>() {
            @Override
            public void onResponse(Call<WantNewsResponse> call, Response<WantNewsResponse> response) {
                if (response.code() == 200)
                {
                    if (response.body() != null)
                    {
                        if (response.body().getCode() == 200)
                        {
                            callBackListener.onSuccess("提现申请已提交！");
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

    /**
     * The endpoint used is getAccountList. Only the body's data reaches onSuccess, after the usual
     * three checks: status 200, non-null body, body code 200.
     */
    @Override
    public void getAccountUsed(String ticket, final CallBackListener callBackListener) {
        RetrofitClient.getInstance().getApiManager().getAccountList(ticket).enqueue(new Callback<AccountInfoResponse>() {
            @Override
            public void onResponse(Call<AccountInfoResponse> call, Response<AccountInfoResponse> response) {
                if (response.code() == 200)
                {
                    if (response.body() != null)
                    {
                        if (response.body().getCode() == 200)
                        {
                            callBackListener.onSuccess(response.body().getData());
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
            public void onFailure(Call<AccountInfoResponse> call, Throwable t) {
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
     * Uses the getPayExpired endpoint with the same three-step check as getAccountUsed and passes
     * on only the body's data.
     */
    @Override
    public void getExpiredData(String ticket, final CallBackListener callBackListener) {
        RetrofitClient.getInstance().getApiManager().getPayExpired(ticket).enqueue(new Callback<ExpiredResponse>() {
            @Override
            public void onResponse(Call<ExpiredResponse> call, Response<ExpiredResponse> response) {
                if (response.code() == 200)
                {
                    if (response.body() != null)
                    {
                        if (response.body().getCode() == 200)
                        {
                            callBackListener.onSuccess(response.body().getData());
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
            public void onFailure(Call<ExpiredResponse> call, Throwable t) {
                // As in every callback in these models, the stack trace is printed only when
                // FunctionUtils.isNetworkGood() returns true; otherwise the user gets the network
                // message alone.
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
