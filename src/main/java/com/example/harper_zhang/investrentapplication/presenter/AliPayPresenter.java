/*
 * Drives payment screens: it starts Alipay, WeChat and UnionPay orders, verifies Alipay and
 * UnionPay payments, lists used accounts, requests cash-outs and fetches expiry data, all through
 * one PayModel. Every method except getPayExpired shows a view loading state, calls the model with
 * an endpoint, an app ID or JSON body and a token, then posts the callback onto the creating
 * thread's Handler. There the loading state is hidden and the matching view method receives the
 * data cast to the type it expects. getPayExpired instead calls the view directly from the model's
 * callback thread.
 */
package com.example.harper_zhang.investrentapplication.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.example.harper_zhang.investrentapplication.MyApplication;
import com.example.harper_zhang.investrentapplication.model.bean.CashOutRequest;
import com.example.harper_zhang.investrentapplication.model.bean.WeixinOrderResponse;
import com.example.harper_zhang.investrentapplication.model.bean.YinLianBean;
import com.example.harper_zhang.investrentapplication.model.impls.PayModel;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.model.utils.LoggerUtil;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;
import com.example.harper_zhang.investrentapplication.view.iview.IAliPayView;

import java.util.List;

public class AliPayPresenter {
    private IAliPayView iAliPayView;
    private PayModel aliPayModel;
    private Handler handler;

    public AliPayPresenter(IAliPayView iAliPayView) {
        this.iAliPayView = iAliPayView;
        aliPayModel = new PayModel();
        // Created here so callbacks post to the constructing thread's Looper; build the presenter
        // on the UI thread.
        handler = new Handler();
    }

    /**
     * Starts an Alipay order; payType and token go to the model unchanged along with the Alipay
     * endpoint and app ID, and the success data must be the order string.
     */
    public void getAliOrder(int payType, String token) {
        // Loading stays visible until the answer reaches the UI thread, since it is hidden only
        // inside each posted Runnable.
        iAliPayView.showPayLaoding();
        aliPayModel.getAliOrder("https://pay.example/nspay/api/alipay",payType,token, "ALIPAY_APP_ID", new CallBackListener() {
            @Override
            public void onFailed(final String error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iAliPayView.hidePayLaoding();
                        iAliPayView.getOrderFail(error);
                    }
                });

            }

            @Override
            public void onSuccess(final Object data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iAliPayView.hidePayLaoding();
                        iAliPayView.getOrderSuccess((String) data);
                    }
                });
            }
        });
    }

    public void checkAliOrder() {
        iAliPayView.showPayLaoding();
        // The token comes from shared preferences under key "token", defaulting to an empty
        // string, not from an argument, and the view's getResult supplies the payment result to
        // verify.
        aliPayModel.checkAliOrder("https://pay.example/nspay/api/alipay",iAliPayView.getResult(), SpUtils.getString(MyApplication.getsInstance().getContext(), "token", ""), new CallBackListener() {
            @Override
            public void onFailed(final String error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iAliPayView.hidePayLaoding();
                        iAliPayView.checkOrderFail(error);
                    }
                });
            }

            @Override
            public void onSuccess(final Object data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iAliPayView.hidePayLaoding();
                        iAliPayView.checkOrderSuccess((String) data);
                    }
                });
            }
        });
    }

    public void checkYinLianOrder() {
        iAliPayView.showPayLaoding();
        // Builds the JSON body by concatenation; an order number 123 gives {"orderId":"123"}.
        String param = "{\"orderId\":\""+iAliPayView.getYinLianNo()+"\"}";
        // Reuses the Alipay check call with the UnionPay endpoint, so only the URL and body
        // differ; results go to the UnionPay-specific view methods.
        aliPayModel.checkAliOrder("https://pay.example/nspay/api/unionpay",param, SpUtils.getString(MyApplication.getsInstance().getContext(), "token", ""), new CallBackListener() {
            @Override
            public void onFailed(final String error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iAliPayView.hidePayLaoding();
                        iAliPayView.checkYinLianOrderFail(error);
                    }
                });
            }

            @Override
            public void onSuccess(final Object data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iAliPayView.hidePayLaoding();
                        iAliPayView.checkYinLianOrderSuccess((String) data);
                    }
                });
            }
        });
    }

    public void getWeiXinOrder(int payType, String token,String userName,int type) {
        iAliPayView.showPayLaoding();
        // Also built by concatenation, with step quoted as a string: userName amy and type 2 give
        // {"id":"amy","step":"2"}.
        String param = "{\"id\":\""+userName+"\",\"step\":\""+type+"\"}";
        LoggerUtil.printGeneralLog("weixin param:"+param);
        // Sends both the view's cash token and the token argument; success data must be a
        // WeixinOrderResponse or the cast in the posted Runnable throws on the UI thread.
        aliPayModel.getWeiXinOrder(iAliPayView.getCashToken(),"https://pay.example/nspay/api/wxpay",payType,token, "WXPAY_APP_ID",param, new CallBackListener() {
            @Override
            public void onFailed(final String error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iAliPayView.hidePayLaoding();
                        iAliPayView.getWeiXinOrderFail(error);
                    }
                });

            }

            @Override
            public void onSuccess(final Object data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iAliPayView.hidePayLaoding();
                        iAliPayView.getWeixinOrderSuccess((WeixinOrderResponse) data);
                    }
                });
            }
        });
    }

    public void getYinLianOrder(int payType, String token) {
        iAliPayView.showPayLaoding();
        System.currentTimeMillis();
        // Uses the same model call as getAliOrder with the UnionPay endpoint and app ID, but casts
        // success data to YinLianBean, so the model must return that type for this call.
        aliPayModel.getAliOrder("https://pay.example/nspay/api/unionpay",payType,token, "UNIONPAY_APP_ID", new CallBackListener() {
            @Override
            public void onFailed(final String error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iAliPayView.hidePayLaoding();
                        iAliPayView.getYinLianOrderFail(error);
                    }
                });

            }

            @Override
            public void onSuccess(final Object data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iAliPayView.hidePayLaoding();
                        iAliPayView.getYinLianOrderSuccess((YinLianBean) data);
                    }
                });
            }
        });
    }

    public void getAccUsedList() {
        // Returns with no loading state and no callback when the view has no token.
        if (TextUtils.isEmpty(iAliPayView.getAccUsedToekn())) {
            return;
        }
        iAliPayView.showAccUsedLoading();
        aliPayModel.getAccountUsed(iAliPayView.getAccUsedToekn(), new CallBackListener() {
            @Override
            public void onFailed(final String error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iAliPayView.hideAccUsedLoading();
                        iAliPayView.getAccUsedListFail(error);
                    }
                });
            }

            @Override
            public void onSuccess(final Object data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iAliPayView.hideAccUsedLoading();
                        // The list is raw, so element types are checked only where the view uses
                        // them.
                        iAliPayView.getAccUsedListSuccess((List) data);
                    }
                });
            }
        });
    }

    public void getCashOut(int accId, String token, String cashNo) {
        // The guard checks the view's cash token, not the token argument; the argument is packed
        // with accId and cashNo into the CashOutRequest body.
        if (TextUtils.isEmpty(iAliPayView.getCashToken())) {
            return;
        }
        iAliPayView.showCashLoading();
        aliPayModel.getCashOut(iAliPayView.getCashToken(), new CashOutRequest(accId,token,cashNo), new CallBackListener() {
            @Override
            public void onFailed(final String error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iAliPayView.hideCashLoading();
                        // Errors and success text both go to getCashOutResult.
                        iAliPayView.getCashOutResult(error);
                    }
                });
            }

            @Override
            public void onSuccess(final Object data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iAliPayView.hideCashLoading();
                        iAliPayView.getCashOutResult((String) data);
                    }
                });
            }
        });
    }

    public void getPayExpired() {
        if (TextUtils.isEmpty(iAliPayView.getExpiredToken())) {
            return;
        }
        // No loading state and no Handler post: both callbacks reach the view on whichever thread
        // the model invokes them.
        aliPayModel.getExpiredData(iAliPayView.getExpiredToken(), new CallBackListener() {
            @Override
            public void onFailed(final String error) {
                iAliPayView.getExpiredFail(error);
            }

            @Override
            public void onSuccess(final Object data) {
                // Success data must be a Double; any other type makes the cast throw on the
                // callback thread.
                iAliPayView.getExpiredResult((Double) data);
            }
        });
    }
}
