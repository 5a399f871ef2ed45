/*
 * Bridges a collection screen to CollectModel for three operations: loading the user's collection
 * list, adding a collection and removing one. Each public method pulls its request object from
 * ICollectView, shows loading, and hands the request and token to the model with an anonymous
 * CallBackListener. The outcome is posted back through a shared Handler. On every path that
 * reaches the model, hideLoading is posted before the success or failure method, so the view sees
 * loading end before it gets a result.
 */
package com.example.harper_zhang.investrentapplication.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.example.harper_zhang.investrentapplication.model.bean.DoCollectRequest;
import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListRequest;
import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListResponse;
import com.example.harper_zhang.investrentapplication.model.bean.UndoCollectRequest;
import com.example.harper_zhang.investrentapplication.model.impls.CollectModel;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.view.iview.ICollectView;

public class CollectPresenter {
    private ICollectView iCollectView;
    private CollectModel collectModel;
    /**
     * Created in the constructor on the constructing thread's Looper. Posting through it makes
     * each view call in this class run on that thread, whatever thread the model calls back on.
     */
    private Handler handler;

    public CollectPresenter(ICollectView iCollectView) {
        this.iCollectView = iCollectView;
        collectModel = new CollectModel();
        // The no-argument Handler constructor needs a Looper on the current thread and throws
        // otherwise, so this presenter must be created on such a thread, typically the main
        // thread.
        handler = new Handler();
    }

    /**
     * Skips the call entirely, with no loading shown and no view callback, when the view's request
     * is null or the token is null or empty as TextUtils.isEmpty judges it.
     */
    public void getMyCollectList(String token) {
        final MyCollectionListRequest myCollectListRequest = iCollectView.getMyCollectListRequest();
        if (myCollectListRequest != null && !TextUtils.isEmpty(token)) {
            iCollectView.showLoading();
            collectModel.getMyCollectList(token, myCollectListRequest, new CallBackListener() {
                @Override
                public void onSuccess(final Object object) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iCollectView.hideLoading();
                            // The cast assumes the model hands over a
                            // MyCollectionListResponse.RecordsBean; any other non-null type throws
                            // ClassCastException when this runnable runs on the handler's thread,
                            // after hideLoading has already run.
                            iCollectView.myCollectListSuccess((MyCollectionListResponse.RecordsBean) object);
                        }
                    });
                }

                @Override
                public void onFailed(final String error) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iCollectView.hideLoading();
                            // Every failure here arrives through onFailed, and hideLoading
                            // always runs before the view reacts.
                            iCollectView.failure(error);
                        }
                    });
                }
            });
        }
    }

    /**
     * Only the request is checked here; unlike getMyCollectList, the token goes to the model even
     * when it is null or empty.
     */
    public void doCollect(String token) {
        final DoCollectRequest doCollectRequest = iCollectView.getDoCollectRequest();
        if (doCollectRequest != null) {
            iCollectView.showLoading();
            collectModel.doCollect(token, doCollectRequest, new CallBackListener() {
                @Override
                public void onSuccess(final Object object) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iCollectView.hideLoading();
                            iCollectView.doCollectSuccess((String) object);
                        }
                    });
                }

                @Override
                public void onFailed(final String error) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iCollectView.hideLoading();
                            iCollectView.failure(error);
                        }
                    });
                }
            });
        }
    }

    /**
     * Same flow as doCollect, but with the undo request and undoCollectSuccess; the token is
     * likewise passed on unchecked.
     */
    public void undoCollect(String token) {
        final UndoCollectRequest undoCollectRequest = iCollectView.getUndoCollectRequest();
        if (undoCollectRequest != null) {
            iCollectView.showLoading();
            collectModel.undoCollect(token, undoCollectRequest, new CallBackListener() {
                @Override
                public void onSuccess(final Object object) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iCollectView.hideLoading();
                            iCollectView.undoCollectSuccess((String) object);
                        }
                    });
                }

                @Override
                public void onFailed(final String error) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iCollectView.hideLoading();
                            iCollectView.failure(error);
                        }
                    });
                }
            });
        }
    }
}
