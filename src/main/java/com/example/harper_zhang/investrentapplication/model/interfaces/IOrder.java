/*
 * Order creation and a second order query, both authorised by a token.
 */
package com.example.harper_zhang.investrentapplication.model.interfaces;

import com.example.harper_zhang.investrentapplication.model.bean.OrderBean;

public interface IOrder {
    void createOrder(String token,OrderBean orderBean,CallBackListener listener);
    /**
     * This query sends the token alone, with no request bean.
     */
    void getOrderPOS(String token,CallBackListener listener);
}
