/*
 * Drives offline payment for a payment view: two submit methods and two amount lookups each check
 * that the view supplies a non-empty token plus a request or id, call the matching PayOfflineModel
 * method, and post the outcome to the view through a Handler bound to the constructing thread.
 * Only the submits toggle the loading indicator; the lookups report results without one. Every
 * success is cast to Pay5BillResponse.DataBean, so the model must deliver that type for all four
 * calls.
 */
package com.example.harper_zhang.investrentapplication.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.example.harper_zhang.investrentapplication.model.bean.Pay5BillResponse;
import com.example.harper_zhang.investrentapplication.model.impls.PayOfflineModel;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.view.iview.IOffLinePayView;

public class OffLinePayPresenter {
    private PayOfflineModel payOfflineModel;
    private IOffLinePayView iOffLinePayView;
    private Handler handler;

    public OffLinePayPresenter(IOffLinePayView iOffLinePayView) {
        this.iOffLinePayView = iOffLinePayView;

        payOfflineModel = new PayOfflineModel();
        // Handler() ties callbacks to this thread's Looper, so construct the presenter on a thread
        // that has one.
        handler = new Handler();
    }

    /**
     * The view's token and request getters are each called twice, once in the guard and again for
     * the model call, so they must return the same values both times; if either check fails
     * nothing is shown or reported.
     */
    public void offLinePay5() {
        if (!TextUtils.isEmpty(iOffLinePayView.offLinePay5Token()) && iOffLinePayView.getOffLinePay5Request() != null) {
            iOffLinePayView.showOffLinePayLoading();
            payOfflineModel.pay5offline(iOffLinePayView.offLinePay5Token(), iOffLinePayView.getOffLinePay5Request(), new CallBackListener() {
                @Override
                public void onSuccess(Object Data) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iOffLinePayView.hideOffLinePayLoading();
                            iOffLinePayView.offLinePay5Success((Pay5BillResponse.DataBean) Data);
                        }
                    });
                }

                @Override
                public void onFailed(String errMsg) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iOffLinePayView.hideOffLinePayLoading();
                            iOffLinePayView.offLinePay5Fail(errMsg);
                        }
                    });
                }
            });
        }
    }

    /**
     * Same flow as offLinePay5 but through the view's non-5 token and request getters and the
     * model's payOffLine, with its success also cast to Pay5BillResponse.DataBean.
     */
    public void offLinePay() {
        if (!TextUtils.isEmpty(iOffLinePayView.offLinePayToken()) && iOffLinePayView.getOffLinePayRequest() != null) {
            iOffLinePayView.showOffLinePayLoading();
            payOfflineModel.payOffLine(iOffLinePayView.offLinePayToken(), iOffLinePayView.getOffLinePayRequest(), new CallBackListener() {
                @Override
                public void onSuccess(Object Data) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iOffLinePayView.hideOffLinePayLoading();
                            iOffLinePayView.offLinePaySuccess((Pay5BillResponse.DataBean) Data);
                        }
                    });
                }

                @Override
                public void onFailed(String errMsg) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iOffLinePayView.hideOffLinePayLoading();
                            iOffLinePayView.offLinePayFail(errMsg);
                        }
                    });
                }
            });
        }
    }


    /**
     * Needs both a non-empty token and a non-empty id; since no loading indicator is shown, a
     * skipped call leaves the view with no callback at all.
     */
    public void getOffLineAomunt5() {

        if (!TextUtils.isEmpty(iOffLinePayView.offlineAmount5Token()) && !TextUtils.isEmpty(iOffLinePayView.offlineAmount5Id())) {
            payOfflineModel.getPayOfflineAmount5(iOffLinePayView.offlineAmount5Token(), iOffLinePayView.offlineAmount5Id(), new CallBackListener() {
                @Override
                public void onSuccess(Object data) {


                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iOffLinePayView.offlineAmount5Success((Pay5BillResponse.DataBean) data);
                        }
                    });

                }

                @Override
                public void onFailed(String errMsg) {


                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iOffLinePayView.offlineAmount5Fail(errMsg);
                        }
                    });

                }
            });
        }
    }

    /**
     * Counterpart of getOffLineAomunt5 using offlineAmountToken and offlineAmountId, reporting to
     * offlineAmountSuccess or offlineAmountFail.
     */
    public void getOffLineAmount1() {

        if (!TextUtils.isEmpty(iOffLinePayView.offlineAmountToken()) && !TextUtils.isEmpty(iOffLinePayView.offlineAmountId())) {
            payOfflineModel.getPayOfflineAmount(iOffLinePayView.offlineAmountToken(), iOffLinePayView.offlineAmountId(), new CallBackListener() {
                @Override
                public void onSuccess(Object Data) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iOffLinePayView.offlineAmountSuccess((Pay5BillResponse.DataBean) Data);
                        }
                    });
                }

                @Override
                public void onFailed(String errMsg) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iOffLinePayView.offlineAmountFail(errMsg);
                        }
                    });
                }
            });
        }
    }
}
