/*
 * Notification listing, marking as read, and deletion, each taking a token first and reporting
 * through a raw listener.
 */
package com.example.harper_zhang.investrentapplication.model.interfaces;

import com.example.harper_zhang.investrentapplication.model.bean.NewsOneRequest;
import com.example.harper_zhang.investrentapplication.model.bean.NotifyDataRequest;
import com.example.harper_zhang.investrentapplication.model.bean.NotifyDeleteBean;

import java.util.List;

public interface INotify {
    void getMyLatesList(String token,NotifyDataRequest request,CallBackListener listener);
    /**
     * This takes a list, so several notifications can be marked read in one call; each entry
     * reuses NewsOneRequest.
     */
    void setReads(String token,List<NewsOneRequest> request,CallBackListener listener);
    /**
     * Deletion uses the nested NotifyIdBean type from NotifyDeleteBean rather than a request bean
     * of its own.
     */
    void deleteNotifyData(String token,List<NotifyDeleteBean.NotifyIdBean> list,CallBackListener listener);
}
