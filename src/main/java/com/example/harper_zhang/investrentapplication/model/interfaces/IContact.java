/*
 * One submission call that needs an Android Context along with the request bean.
 */
package com.example.harper_zhang.investrentapplication.model.interfaces;

import android.content.Context;

import com.example.harper_zhang.investrentapplication.model.bean.ContactRequest;

public interface IContact {
    /**
     * This has the same shape as INews.submitNews, but it takes a ContactRequest instead of a
     * WantNewsRequest.
     */
    void submitNews(Context context, ContactRequest contactRequest, CallBackListener callBackListener);
}
