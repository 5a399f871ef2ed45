/*
 * Places orders and loads order POS data through the shared Retrofit API manager, reporting each
 * result to a CallBackListener. createOrder has the most branches: after HTTP 200 and a non-null
 * body, code 200 is success, code 501 is refined by a sub-code into user-facing messages, and
 * every other outcome gets one generic ordering-error text. getOrderPOS follows the plain pattern
 * of the other models: the body's data on success, the server's errMsg on a non-200 body code.
 * Both map transport failures through FunctionUtils.isNetworkGood() into a generic or a network
 * message.
 */
package com.example.harper_zhang.investrentapplication.model.impls;

import com.example.harper_zhang.investrentapplication.model.bean.OrderBean;
import com.example.harper_zhang.investrentapplication.model.bean.OrderPOSDataResponse;
import com.example.harper_zhang.investrentapplication.model.bean.WantNewsResponse;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.model.interfaces.IOrder;
import com.example.harper_zhang.investrentapplication.model.net.RetrofitClient;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderModel implements IOrder {
    public OrderModel() {
    }

    /**
     * orderBean is final because the anonymous callback changes and returns it. On success, the
     * same object the caller passed in comes back through onSuccess, not a new one.
     */
    @Override
    public void createOrder(String ticket, final OrderBean orderBean, final CallBackListener callBackListener) {
        RetrofitClient.getInstance().getApiManager().createOrder(ticket,orderBean).enqueue(new Callback<WantNewsResponse>() {
            @Override
            public void onResponse(Call<WantNewsResponse> call, Response<WantNewsResponse> response) {
                if (response.code() == 200)
                {
                    if (response.body() != null)
                    {
                        if (response.body().getCode() == 200)
                        {
                            // The response's data value is stored on the bean through
                            // setPayPassword before the bean is handed back, so the listener reads
                            // it from the bean, not from the response.
                            orderBean.setPayPassword(response.body().getData());
                            callBackListener.onSuccess(orderBean);

                        }
                        else if (response.body().getCode() == 501)
                        {
                            // Sub-codes are grouped into shared messages. 101, 103, 109 and 111
                            // give the same text as default, and 106, 107, 108 and 110 share
                            // another. For example, sub-code 107 gives exactly the message that
                            // 106 gives, and an unlisted code such as 113 falls to default.
                            switch (response.body().getSubCode())
                            {
                                case 101:
                                case 103:
                                case 109:
                                case 111:
                                    callBackListener.onFailed("下订时发生了错误，请联系商家。");
                                    break;
                                case 102:
                                    callBackListener.onFailed("该店铺已被出租或不能下订，请您选择其他商铺下订。");
                                    break;
                                case 104:
                                    callBackListener.onFailed("业态不匹配，不能下订。");
                                    break;
                                case 105:
                                    callBackListener.onFailed("该账号余额不足，请充值。");
                                    break;
                                case 106:
                                case 107:
                                case 108:
                                case 110:
                                    callBackListener.onFailed("扣款时发生了错误，请联系商家。");
                                    break;
                                case 112:
                                    // Sub-code 112 is the only case that forwards server data. It
                                    // is prefixed with "brands:", so any listener that parses the
                                    // message must strip that prefix first.
                                    callBackListener.onFailed("brands:"+response.body().getData());
                                    break;
                                default:
                                    callBackListener.onFailed("下订时发生了错误，请联系商家。");
                                    break;
                            }
                        }
                        else {
                            // Body codes other than 200 and 501 do not use errMsg here, unlike
                            // getOrderPOS; they fall back to the generic ordering message.
                            callBackListener.onFailed("下订时发生了错误，请联系商家。");
                        }
                    }
                    else
                    {
                        callBackListener.onFailed("下订时发生了错误，请联系商家。");
                    }
                }
                else
                {
                    callBackListener.onFailed("下订时发生了错误，请联系商家。");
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
     * Only the body's data, not the whole response, goes to onSuccess. The listener therefore
     * receives whatever type OrderPOSDataResponse.getData returns.
     */
    @Override
    public void getOrderPOS(String ticket, final CallBackListener callBackListener) {
        RetrofitClient.getInstance().getApiManager().getOrderPOSData(ticket).enqueue(new Callback<OrderPOSDataResponse>() {
            @Override
            public void onResponse(Call<OrderPOSDataResponse> call, Response<OrderPOSDataResponse> response) {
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
            public void onFailure(Call<OrderPOSDataResponse> call, Throwable t) {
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
