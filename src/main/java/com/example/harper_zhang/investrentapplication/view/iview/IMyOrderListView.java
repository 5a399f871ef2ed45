/*
 * Four order operations: a list query from getMyOrderListRequest with getOrderListToken, a cancel
 * from getOrderCancelRequest reported as raw JSON, and detail and pay5 lookups each keyed by a
 * NewsOneRequest. List, detail and pay5 return parsed results, with getPay5Success taking a
 * double, and each has its own fail callback. Cancel has none, and one loading pair is declared
 * for all.
 */
package com.example.harper_zhang.investrentapplication.view.iview;

import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListRequest;
import com.example.harper_zhang.investrentapplication.model.bean.NewsOneRequest;
import com.example.harper_zhang.investrentapplication.model.bean.OrderCancelRequest;
import com.example.harper_zhang.investrentapplication.model.bean.OrderDetailResponse;
import com.example.harper_zhang.investrentapplication.model.bean.OrderListResponse;

public interface IMyOrderListView {
    void showOrderLoading();

    void hideOrderLoading();

    void orderListResult(OrderListResponse.DataBean dataBean);

    void orderListFail(String err);

    MyCollectionListRequest getMyOrderListRequest();

    String getOrderListToken();

    OrderCancelRequest getOrderCancelRequest();

    void orderCancelResult(String json);

    void orderDetailResult(OrderDetailResponse.DataBean dataBean);

    void orderDetailFail(String err);

    NewsOneRequest getMyOrderDetailRequest();

    void getPay5Success(double amount);
    void getPay5Fail(String err);

    NewsOneRequest getPay5Request();
}
