/*
 * getMyLatesListRequest feeds a list query answered with a NotifyDataResponse or an error string.
 * getNewsOneRequests supplies a list of requests whose reply arrives as raw JSON in
 * setReadMsgResult. Deletion has its own success and fail callbacks.
 */
package com.example.harper_zhang.investrentapplication.view.iview;

import com.example.harper_zhang.investrentapplication.model.bean.NewsOneRequest;
import com.example.harper_zhang.investrentapplication.model.bean.NotifyDataRequest;
import com.example.harper_zhang.investrentapplication.model.bean.NotifyDataResponse;
import com.example.harper_zhang.investrentapplication.model.bean.NotifyDeleteBean;
import com.example.harper_zhang.investrentapplication.model.bean.NotifyDeleteDataResponse;

import java.util.List;

public interface INotifyView {
    void showLoading();
    void hideLoading();
    void getMyLatesListDataSuccess(NotifyDataResponse notifyData);

    void getMyLatesListDataFail(String err);

    NotifyDataRequest getMyLatesListRequest();
    void setReadMsgResult(String json);
    List<NewsOneRequest> getNewsOneRequests();

    /**
     * Receives the NotifyIdBean list together with the response, so the implementer can match the
     * reply to those ids.
     */
    void deleteNotifyDataSuccess(NotifyDeleteDataResponse notifyDeleteDataResponse, List<NotifyDeleteBean.NotifyIdBean> notifyids);

    void deleteNotifyDataFail(String err);
}
