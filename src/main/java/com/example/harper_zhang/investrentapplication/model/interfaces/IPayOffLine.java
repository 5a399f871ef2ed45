/*
 * Offline payment calls, each keyed by a type string rather than a token.
 */
package com.example.harper_zhang.investrentapplication.model.interfaces;

import com.example.harper_zhang.investrentapplication.model.bean.OffLinePayRequest;

public interface IPayOffLine {
    void payOffLine(String type, OffLinePayRequest offLinePayRequest,CallBackListener listener);
    /**
     * pay5offline has the same parameter types as payOffLine.
     */
    void pay5offline(String type,OffLinePayRequest request,CallBackListener listener);
    void getPayOfflineAmount(String type,String orderId,CallBackListener listener);
    /**
     * This has the same parameter types as getPayOfflineAmount.
     */
    void getPayOfflineAmount5(String type,String orderId,CallBackListener listener);
}
