/*
 * Carries a page number and a page size for the news list; both are set once in the constructor
 * and have no getters.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

/** Request of mallnews/list. */
public class MallNewsRequest {
    private int current;
    private int size;

    public MallNewsRequest(int current, int size) {
        this.current = current;
        this.size = size;
    }
}
