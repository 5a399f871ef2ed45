/*
 * Order queries and cancellation, each taking the token first and reporting through a raw
 * listener.
 */
package com.example.harper_zhang.investrentapplication.model.interfaces;

import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListRequest;
import com.example.harper_zhang.investrentapplication.model.bean.NewsOneRequest;
import com.example.harper_zhang.investrentapplication.model.bean.OrderCancelRequest;

public interface IMyOrder {

    /**
     * Paging or filtering for this list is carried by the shared MyCollectionListRequest bean.
     */
    void getOrderList(String token,MyCollectionListRequest request,CallBackListener listener);
    /**
     * The detail lookup and getOrder5Amount both reuse NewsOneRequest as their request bean.
     */
    void getOrderDetail(String token,NewsOneRequest request,CallBackListener listener);
    /**
     * This is the only method here that takes an OrderCancelRequest.
     */
    void cancelOrder(String token,OrderCancelRequest request,CallBackListener listener);
    void getOrder5Amount(String token,NewsOneRequest request,CallBackListener listener);
}
