/*
 * Bridges a notification screen's view interface to NotifyModel: each public method reads the
 * saved login token and any input the view supplies, starts the model call, and relays the outcome
 * back to the view. Results are never handed straight to the view; each callback posts a Runnable
 * to the Handler made in the constructor, so view updates run on the Looper thread that built the
 * presenter. The list load and the delete show a loading indicator and hide it on both success and
 * failure, while marking messages read shows none.
 */
package com.example.harper_zhang.investrentapplication.presenter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.example.harper_zhang.investrentapplication.model.bean.NewsOneRequest;
import com.example.harper_zhang.investrentapplication.model.bean.NotifyDataRequest;
import com.example.harper_zhang.investrentapplication.model.bean.NotifyDataResponse;
import com.example.harper_zhang.investrentapplication.model.bean.NotifyDeleteBean;
import com.example.harper_zhang.investrentapplication.model.bean.NotifyDeleteDataResponse;
import com.example.harper_zhang.investrentapplication.model.impls.NotifyModel;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;
import com.example.harper_zhang.investrentapplication.view.iview.INotifyView;

import java.util.List;

public class NotifyPresenter {
    private NotifyModel notifyModel;
    private INotifyView iNotifyView;
    private Handler handler;

    public NotifyPresenter(INotifyView iNotifyView) {
        this.iNotifyView = iNotifyView;

        notifyModel = new NotifyModel();
        // Handler() binds to the current thread's Looper, so the presenter must be constructed on
        // a thread that has one, usually the main thread, or this line throws.
        handler = new Handler();
    }

    /**
     * When no token is saved, SpUtils yields the "" default and the method returns without showing
     * loading or calling the view back. The view's request is fetched either way and passed to the
     * model unchecked, even if null.
     */
    public void getMyLatesListData(Context context) {
        String token = SpUtils.getString(context, "token", "");
        NotifyDataRequest myLatesListRequest = iNotifyView.getMyLatesListRequest();
        if (!TextUtils.isEmpty(token)) {
            iNotifyView.showLoading();
            notifyModel.getMyLatesList(token, myLatesListRequest, new CallBackListener() {
                @Override
                public void onSuccess(Object data) {

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iNotifyView.hideLoading();
                            // The cast assumes the model delivers a NotifyDataResponse; any other
                            // type throws ClassCastException on the handler thread.
                            iNotifyView.getMyLatesListDataSuccess((NotifyDataResponse) data);
                        }
                    });
                }

                @Override
                public void onFailed(String errMsg) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iNotifyView.hideLoading();
                            iNotifyView.getMyLatesListDataFail(errMsg);
                        }
                    });
                }
            });
        }
    }

    /**
     * No token check here: an empty token is still sent. The list passed in is captured and handed
     * back with the response on success, so the view receives exactly the items it asked to
     * delete.
     */
    public void deleteNotifyData(Context context, List<NotifyDeleteBean.NotifyIdBean> notifyDeleteList) {
        String token = SpUtils.getString(context, "token", "");
        iNotifyView.showLoading();
        notifyModel.deleteNotifyData(token, notifyDeleteList, new CallBackListener() {
            @Override
            public void onFailed(String errMsg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iNotifyView.hideLoading();
                        iNotifyView.deleteNotifyDataFail(errMsg);
                    }
                });
            }

            @Override
            public void onSuccess(Object Data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iNotifyView.hideLoading();
                        iNotifyView.deleteNotifyDataSuccess((NotifyDeleteDataResponse) Data, notifyDeleteList);
                    }
                });
            }
        });
    }

    /**
     * Runs only with a non-empty token and a non-empty list from the view; success and failure
     * both end in setReadMsgResult with a string, so the view gets the model's success string and
     * error messages through the same method.
     */
    public void setMsgRead(Context context) {
        String token = SpUtils.getString(context, "token", "");
        List<NewsOneRequest> newsOneRequests = iNotifyView.getNewsOneRequests();
        if (!TextUtils.isEmpty(token)&&newsOneRequests!=null&&newsOneRequests.size()>0) {
            notifyModel.setReads(token, newsOneRequests, new CallBackListener() {
                @Override
                public void onSuccess(Object data) {

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iNotifyView.setReadMsgResult((String) data);
                        }
                    });
                }

                @Override
                public void onFailed(String errMsg) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iNotifyView.setReadMsgResult(errMsg);
                        }
                    });
                }
            });
        }
    }
}
