/*
 * Serves an order screen with four calls to MyOrderModel: order list, order detail, an amount
 * lookup and order cancellation. Each reads the token from getOrderListToken and skips the call
 * when it is null or empty. The list, detail and cancel calls show the order loading state, then
 * post hideOrderLoading plus the result through a Handler on the constructing thread. The amount
 * lookup shows no loading and reports on whatever thread the model invokes the listener from.
 */
package com.example.harper_zhang.investrentapplication.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.example.harper_zhang.investrentapplication.model.bean.OrderDetailResponse;
import com.example.harper_zhang.investrentapplication.model.bean.OrderListResponse;
import com.example.harper_zhang.investrentapplication.model.impls.MyOrderModel;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.view.iview.IMyOrderListView;

public class MyOrderPresenter {
    private IMyOrderListView iMyOrderListView;
    private Handler handler;
    private MyOrderModel myOrderModel;

    public MyOrderPresenter(IMyOrderListView iMyOrderListView) {
        this.iMyOrderListView = iMyOrderListView;
        myOrderModel = new MyOrderModel();
        handler = new Handler();
    }

    public void getMyOrderList() {
        // getOrderListToken is called again for the model call below, so it is read twice per
        // request.
        if (!TextUtils.isEmpty(iMyOrderListView.getOrderListToken())) {
            iMyOrderListView.showOrderLoading();
            // The list request from the view is not checked for null before it is passed on.
            myOrderModel.getOrderList(iMyOrderListView.getOrderListToken(), iMyOrderListView.getMyOrderListRequest(), new CallBackListener() {
                @Override
                public void onSuccess(final Object object) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iMyOrderListView.hideOrderLoading();
                            iMyOrderListView.orderListResult((OrderListResponse.DataBean) object);
                        }
                    });
                }

                @Override
                public void onFailed(final String error) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iMyOrderListView.hideOrderLoading();
                            iMyOrderListView.orderListFail(error);
                        }
                    });
                }
            });
        }
    }

    public void getMyOrderDetail() {
        // getMyOrderDetailRequest must not return null, because getId is called on it. A null or
        // empty id skips the request just as a missing token does.
        if (!TextUtils.isEmpty(iMyOrderListView.getOrderListToken()) && !TextUtils.isEmpty(iMyOrderListView.getMyOrderDetailRequest().getId())) {
            iMyOrderListView.showOrderLoading();
            myOrderModel.getOrderDetail(iMyOrderListView.getOrderListToken(), iMyOrderListView.getMyOrderDetailRequest(), new CallBackListener() {
                @Override
                public void onSuccess(final Object object) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iMyOrderListView.hideOrderLoading();
                            iMyOrderListView.orderDetailResult((OrderDetailResponse.DataBean) object);
                        }
                    });
                }

                @Override
                public void onFailed(final String error) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iMyOrderListView.hideOrderLoading();
                            iMyOrderListView.orderDetailFail(error);
                        }
                    });
                }
            });
        }
    }

    /**
     * getPay5Request must not return null, because getId is called on it. Since nothing is posted,
     * getPay5Success and getPay5Fail run on whatever thread the model calls the listener from, so
     * their view work must be valid on that thread.
     */
    public void getPay5Amount() {
        if (!TextUtils.isEmpty(iMyOrderListView.getOrderListToken()) && !TextUtils.isEmpty(iMyOrderListView.getPay5Request().getId())) {
            // Results go straight to the view, without posting through the handler
            myOrderModel.getOrder5Amount(iMyOrderListView.getOrderListToken(), iMyOrderListView.getPay5Request(), new CallBackListener() {
                @Override
                public void onSuccess(Object object) {
                    // The cast assumes the model passes a Double; another type throws
                    // ClassCastException directly on the model's callback thread.
                    iMyOrderListView.getPay5Success((Double) object);
                }

                @Override
                public void onFailed(String error) {
                    iMyOrderListView.getPay5Fail(error);
                }
            });
        }
    }

    public void cancelMyOrder() {
        if (!TextUtils.isEmpty(iMyOrderListView.getOrderListToken())) {
            iMyOrderListView.showOrderLoading();
            // The cancel request is passed on unchecked.
            myOrderModel.cancelOrder(iMyOrderListView.getOrderListToken(), iMyOrderListView.getOrderCancelRequest(), new CallBackListener() {
                @Override
                public void onSuccess(final Object object) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iMyOrderListView.hideOrderLoading();
                            iMyOrderListView.orderCancelResult((String) object);
                        }
                    });
                }

                @Override
                public void onFailed(final String error) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iMyOrderListView.hideOrderLoading();
                            // Success and failure both end in orderCancelResult, so the view tells
                            // them apart only by the string.
                            iMyOrderListView.orderCancelResult(error);
                        }
                    });
                }
            });
        }
    }
}
