/*
 * Sends order requests for an order view to OrderModel and posts each outcome back through a
 * Handler tied to the thread that built the presenter, showing the order loading indicator before
 * each call and hiding it in both callbacks. No method checks the token or order bean the view
 * returns before calling the model. The two create methods send the same request and differ only
 * in the context they capture and return on success; both route failures to orderResult.
 */
package com.example.harper_zhang.investrentapplication.presenter;

import android.os.Handler;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.example.harper_zhang.investrentapplication.model.bean.ColBean;
import com.example.harper_zhang.investrentapplication.model.bean.OrderBean;
import com.example.harper_zhang.investrentapplication.model.impls.OrderModel;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.view.adapter.ItemNode;
import com.example.harper_zhang.investrentapplication.view.iview.IOrderView;

import java.util.List;

public class OrderPresenter {
    private OrderModel orderModel;
    private IOrderView iOrderView;
    private Handler handler;

    public OrderPresenter(IOrderView iOrderView) {
        this.iOrderView = iOrderView;

        orderModel = new OrderModel();
        handler = new Handler();
    }

    public void getOrderPOSData() {
        iOrderView.showOrderLoading();
        // The POS result is cast to a raw List, so element types are not checked here; the view
        // must expect whatever the model puts in it.
        orderModel.getOrderPOS(iOrderView.getOrderToken(), new CallBackListener() {
            @Override
            public void onSuccess(Object Data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iOrderView.hideOrderLoading();
                        iOrderView.getPOSDataSuccess((List) Data);
                    }
                });

            }

            @Override
            public void onFailed(String errMsg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iOrderView.hideOrderLoading();
                        iOrderView.getPOSDataFail(errMsg);
                    }
                });
            }
        });
    }

    /**
     * colBean is not sent to the server; it is captured and returned with the created OrderBean so
     * the view can tie the response to the entry that started it.
     */
    public void createOrderXiaoxi(ColBean colBean) {
        iOrderView.showOrderLoading();
        orderModel.createOrder(iOrderView.getOrderToken(), iOrderView.getOrderBean(), new CallBackListener() {
            @Override
            public void onSuccess(Object Data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iOrderView.hideOrderLoading();
                        iOrderView.orderXiaoxiSuccess((OrderBean) Data, colBean);
                    }
                });

            }

            @Override
            public void onFailed(String errMsg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iOrderView.hideOrderLoading();
                        iOrderView.orderResult(errMsg);
                    }
                });
            }
        });
    }

    /**
     * The three node arguments are held only for the success callback, letting orderSuccess update
     * the node that started the order without looking it up again.
     */
    public void createOrder(BaseNode baseNode, ItemNode itemNode, List<BaseNode> childNode) {
        iOrderView.showOrderLoading();
        orderModel.createOrder(iOrderView.getOrderToken(), iOrderView.getOrderBean(), new CallBackListener() {
            @Override
            public void onSuccess(Object Data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iOrderView.hideOrderLoading();
                        iOrderView.orderSuccess((OrderBean) Data, baseNode, itemNode, childNode);
                    }
                });

            }

            @Override
            public void onFailed(String errMsg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iOrderView.hideOrderLoading();
                        iOrderView.orderResult(errMsg);
                    }
                });
            }
        });
    }
}
