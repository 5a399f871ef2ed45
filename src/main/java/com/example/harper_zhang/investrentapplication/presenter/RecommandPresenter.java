/*
 * Loads a recommendation list for a view through RecommandModel, showing the view's loading
 * indicator first and posting the hide plus the success or failure call through a Handler bound to
 * the constructing thread.
 */
package com.example.harper_zhang.investrentapplication.presenter;

import android.os.Handler;

import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListRequest;
import com.example.harper_zhang.investrentapplication.model.bean.RecommandResponse;
import com.example.harper_zhang.investrentapplication.model.impls.RecommandModel;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.view.iview.IRecommandView;

public class RecommandPresenter {
    private IRecommandView iRecommandView;
    private RecommandModel recommandModel;
    private Handler handler;

    public RecommandPresenter(IRecommandView iRecommandView) {
        this.iRecommandView = iRecommandView;

        recommandModel = new RecommandModel();
        handler = new Handler();
    }

    /**
     * The token comes from the caller and is passed on unchecked, even when empty or null; only a
     * null request from the view skips the call, and then nothing is shown or reported.
     */
    public void getRecommandList(String token) {
        MyCollectionListRequest myCollectionListRequest = iRecommandView.getRecommandListRequest();

        if (myCollectionListRequest != null) {
            iRecommandView.showRecommLoading();

            recommandModel.getRecommandList(token, myCollectionListRequest, new CallBackListener() {

                @Override
                public void onSuccess(Object Data) {

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iRecommandView.hideRecommLoading();
                            // The model must answer with a RecommandResponse or this cast throws
                            // ClassCastException.
                            iRecommandView.myRecommandListSuccess((RecommandResponse) Data);
                        }
                    });
                }

                @Override
                public void onFailed(String errMsg) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iRecommandView.hideRecommLoading();
                            iRecommandView.myRecommandListFail(errMsg);
                        }
                    });
                }
            });
        }
    }
}
