/*
 * Handles three news operations against NewsModel: submitting a news request, loading a list of
 * news and loading a single news item. Each reads its request from INewsView and does nothing when
 * it is null. Only submitNews shows and hides loading and passes the stored Context to the model;
 * the two read calls share showErrorMsg for failures. All results are posted through a Handler, so
 * view methods run on the thread that built the presenter.
 */
package com.example.harper_zhang.investrentapplication.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.harper_zhang.investrentapplication.model.bean.MallNewsRequest;
import com.example.harper_zhang.investrentapplication.model.bean.MallNewsResponse;
import com.example.harper_zhang.investrentapplication.model.bean.NewsOneRequest;
import com.example.harper_zhang.investrentapplication.model.bean.NewsOneResponse;
import com.example.harper_zhang.investrentapplication.model.bean.WantNewsRequest;
import com.example.harper_zhang.investrentapplication.model.impls.NewsModel;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.view.iview.INewsView;

public class NewsPresenter {
    private INewsView iNewsView;
    /**
     * Kept only to pass to newsModel.submitNews; it is held for as long as the presenter lives.
     */
    private Context context;
    private NewsModel newsModel;
    private Handler handler;

    public NewsPresenter(INewsView iNewsView, Context context) {
        this.iNewsView = iNewsView;
        this.context = context;
        newsModel = new NewsModel();
        // Requires a Looper on the constructing thread, because the no-argument Handler
        // constructor throws without one.
        handler = new Handler();
    }

    public void submitNews() {
        final WantNewsRequest wantNewsRequest = iNewsView.getWantNewsRequest();
        if (wantNewsRequest != null) {
            iNewsView.showLoading();
            newsModel.submitNews(context, wantNewsRequest, new CallBackListener() {
                @Override
                public void onSuccess(final Object object) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iNewsView.hideLoading();
                            iNewsView.submitNewsResult((String) object);
                        }
                    });
                }

                @Override
                public void onFailed(final String error) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iNewsView.hideLoading();
                            // The failure message reaches the same submitNewsResult as a
                            // successful reply, so the view cannot tell them apart by method.
                            iNewsView.submitNewsResult(error);
                        }
                    });
                }
            });
        }
    }

    public void getNewsData() {
        MallNewsRequest newsRequest = iNewsView.getMallNewsRequest();
        if (newsRequest != null) {
            // No loading is shown while the list loads; a failure goes to showErrorMsg, the same
            // method getNewsOne uses.
            newsModel.getMallNews(newsRequest, new CallBackListener() {
                @Override
                public void onSuccess(final Object object) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Expects a MallNewsResponse.DataBean; another type throws
                            // ClassCastException on the handler's thread.
                            iNewsView.getNewsData((MallNewsResponse.DataBean) object);
                        }
                    });
                }

                @Override
                public void onFailed(final String error) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iNewsView.showErrorMsg(error);
                        }
                    });
                }
            });
        }
    }

    public void getNewsOne() {
        NewsOneRequest newsOneRequest = iNewsView.getNewsOneRequest();
        if (newsOneRequest != null) {
            newsModel.getNewsOnew(newsOneRequest, new CallBackListener() {
                @Override
                public void onSuccess(final Object object) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Expects a NewsOneResponse.DataBean; another type throws
                            // ClassCastException when this runs.
                            iNewsView.getNewsOne((NewsOneResponse.DataBean) object);
                        }
                    });
                }

                @Override
                public void onFailed(final String error) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iNewsView.showErrorMsg(error);
                        }
                    });
                }
            });
        }
    }
}
