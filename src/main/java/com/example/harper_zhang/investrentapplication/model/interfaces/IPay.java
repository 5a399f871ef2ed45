/*
 * Account and payment calls, each taking a token first and reporting through a raw listener.
 */
package com.example.harper_zhang.investrentapplication.model.interfaces;

import com.example.harper_zhang.investrentapplication.model.bean.CashOutRequest;

public interface IPay {
    void getAccountUsed(String token,CallBackListener listener);
    void getExpiredData(String token,CallBackListener listener);
    void getCashOut(String token, CashOutRequest cashOutRequest,CallBackListener listener);
    /**
     * The amount arrives as an int, while subject and body are free strings.
     */
    void getAliOrder(String token,int amount,String subject,String body,CallBackListener listener);
    /**
     * This passes both payID and orderID back for checking.
     */
    void checkAliOrder(String token,String payID, String orderID, CallBackListener listener);
    /**
     * This takes both an int amount and a String total_fee, along with appid and out_trade_no.
     */
    void getWeiXinOrder(String token,String appid, int amount,String body, String out_trade_no,String total_fee, CallBackListener listener);
}
