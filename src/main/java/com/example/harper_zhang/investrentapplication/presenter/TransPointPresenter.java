/*
 * Submits a point transfer when the view holds a non-empty token and a request, then shows the
 * outcome. Loading is shown before the model call and hidden in both callbacks. Failure and
 * success both end in transPointResult with a message string, so the view cannot tell them apart
 * by which method is called.
 */
package com.example.harper_zhang.investrentapplication.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.example.harper_zhang.investrentapplication.model.impls.TransPointModel;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.view.iview.ITransPointView;

public class TransPointPresenter {

    private ITransPointView iTransPointView;
    private TransPointModel transPointModel;
    private Handler handler;

    public TransPointPresenter(ITransPointView iTransPointView) {
        this.iTransPointView = iTransPointView;
        transPointModel = new TransPointModel();
        handler = new Handler();
    }

    public void transPoint(){
        // If the token is null or empty, or the request is null, the method returns silently: no
        // loader, no model call and no result callback.
        if(!TextUtils.isEmpty(iTransPointView.getToken())&&(iTransPointView.getTransPointRequest()!=null)){
            iTransPointView.showTransPLoading();
            // The token and request getters are read a second time here, so they must return the
            // same values as during the check.
            transPointModel.tranfsPoint(iTransPointView.getToken(), iTransPointView.getTransPointRequest(), new CallBackListener() {
                @Override
                public void onFailed(String error) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iTransPointView.hideTransPLoading();
                            iTransPointView.transPointResult(error);
                        }
                    });
                }

                @Override
                public void onSuccess(Object data) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iTransPointView.hideTransPLoading();
                            iTransPointView.transPointResult((String) data);
                        }
                    });
                }
            });
        }
    }

}
