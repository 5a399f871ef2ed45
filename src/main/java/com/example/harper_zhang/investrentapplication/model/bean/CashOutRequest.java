/*
 * Request for a cash-out: an integer amount, a payment way and an order id from another system.
 * The constructor sets all three values, and each can be changed later with its setter.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

public class CashOutRequest {

    /**
     * changeval : 5600
     * payway : 0
     * orderid3rd : 2222
     */

    private int changeval;
    private String payway;
    private String orderid3rd;

    public String getPayway() {
        return payway;
    }

    public void setPayway(String payway) {
        this.payway = payway;
    }

    public String getOrderid3rd() {
        return orderid3rd;
    }

    public void setOrderid3rd(String orderid3rd) {
        this.orderid3rd = orderid3rd;
    }

    /**
     * changeval is an int, so the amount has no fractional part, as in the sample 5600. payway is
     * a String even where the sample shows "0".
     */
    public CashOutRequest(int changeval, String payway, String orderid3rd) {
        this.changeval = changeval;
        this.payway = payway;
        this.orderid3rd = orderid3rd;
    }

    public int getChangeval() {
        return changeval;
    }

    public void setChangeval(int changeval) {
        this.changeval = changeval;
    }
}
