/*
 * Carries the id of the order to cancel and a free-text note, both set once in the constructor.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

/** Request of order/cancel. */
public class OrderCancelRequest {
    private String id;
    private String note;

    public OrderCancelRequest(String id, String note) {
        this.id = id;
        this.note = note;
    }
}
