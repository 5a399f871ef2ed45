/*
 * Holds a page number and a page size for the message list, fixed at construction with no getters
 * or setters.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

/** Request of notifymsg/mylatestlist. */
public class NotifyDataRequest {
    private int current;
    private int size;

    public NotifyDataRequest(int current, int size) {
        this.current = current;
        this.size = size;
    }
}
