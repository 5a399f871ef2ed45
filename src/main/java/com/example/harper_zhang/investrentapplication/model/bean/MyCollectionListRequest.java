package com.example.harper_zhang.investrentapplication.model.bean;

/** Paging request (current, size) shared by several list calls. */
public class MyCollectionListRequest {
    private int current;
    private int size;

    public MyCollectionListRequest(int current, int size) {
        this.current = current;
        this.size = size;
    }
}
