/*
 * A store search that takes the request, the listener and a Context.
 */
package com.example.harper_zhang.investrentapplication.model.interfaces;

import android.content.Context;

import com.example.harper_zhang.investrentapplication.model.bean.SearchRequest;

public interface IRentSearch {
    /**
     * The listener comes before the Context here, unlike IContact and INews.
     */
    void searchRentStore(SearchRequest searchRequest,CallBackListener listener, Context context);
}
