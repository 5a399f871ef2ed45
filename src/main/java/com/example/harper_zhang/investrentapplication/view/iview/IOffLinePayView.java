/*
 * Four offline-pay operations form two pairs. Pay and pay5 each take a token and an
 * OffLinePayRequest, while amount and amount5 each take a token and an id string. All four report
 * success with a Pay5BillResponse.DataBean and failure with an error string, and one loading pair
 * is declared.
 */
package com.example.harper_zhang.investrentapplication.view.iview;

import com.example.harper_zhang.investrentapplication.model.bean.OffLinePayRequest;
import com.example.harper_zhang.investrentapplication.model.bean.Pay5BillResponse;

public interface IOffLinePayView {
    void showOffLinePayLoading();

    void hideOffLinePayLoading();

    void offLinePaySuccess(Pay5BillResponse.DataBean data);

    void offLinePayFail(String err);

    void offLinePay5Success(Pay5BillResponse.DataBean data);

    void offLinePay5Fail(String err);

    void offlineAmountSuccess(Pay5BillResponse.DataBean data);
    void offlineAmountFail(String err);

    void offlineAmount5Success(Pay5BillResponse.DataBean data);
    void offlineAmount5Fail(String err);

    String offLinePayToken();

    OffLinePayRequest getOffLinePayRequest();

    String offLinePay5Token();

    OffLinePayRequest getOffLinePay5Request();

    String offlineAmountToken();

    String offlineAmountId();

    String offlineAmount5Token();

    String offlineAmount5Id();
}
