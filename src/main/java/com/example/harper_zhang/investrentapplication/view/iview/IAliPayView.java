/*
 * Several flows share one callback contract: plain orders, YinLian orders, Weixin orders, a
 * used-account list, cash-out and an expired value. Each flow has its own input getter (getResult,
 * getYinLianNo, getAccUsedToekn, getCashToken, getExpiredToken) and its own result callbacks.
 * Three of the flows have their own show/hide pair.
 */
package com.example.harper_zhang.investrentapplication.view.iview;

import com.example.harper_zhang.investrentapplication.model.bean.AccountInfoResponse;
import com.example.harper_zhang.investrentapplication.model.bean.WeixinOrderResponse;
import com.example.harper_zhang.investrentapplication.model.bean.YinLianBean;

import java.util.List;

public interface IAliPayView {
    void showPayLaoding();

    void hidePayLaoding();

    void getOrderSuccess(String json);

    void getOrderFail(String err);

    String getResult();

    void checkOrderSuccess(String json);

    void checkOrderFail(String err);

    void getYinLianOrderSuccess(YinLianBean yinLianBean);

    void getYinLianOrderFail(String err);

    String getYinLianNo();

    void checkYinLianOrderSuccess(String json);

    void checkYinLianOrderFail(String err);

    void getWeixinOrderSuccess(WeixinOrderResponse weixinOrderResponse);

    void getWeiXinOrderFail(String err);


    void showAccUsedLoading();

    void hideAccUsedLoading();

    void getAccUsedListSuccess(List<AccountInfoResponse.DataBean> list);

    void getAccUsedListFail(String err);

    String getAccUsedToekn();

    void showCashLoading();

    void hideCashLoading();

    /**
     * Cash-out has a single result callback that carries raw JSON, with no separate fail method.
     */
    void getCashOutResult(String json);

    String getCashToken();

    /**
     * The value arrives as a double rather than as raw JSON, and failures arrive as text through
     * getExpiredFail.
     */
    void getExpiredResult(double expired);

    void getExpiredFail(String err);
    String getExpiredToken();
}
