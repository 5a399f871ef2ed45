/*
 * Loads YeTai data for the request the view provides and reports the outcome to that view. The
 * model's callbacks are posted through a Handler created with the presenter, so getYeTaiSuccess or
 * getYeTaiFail runs on the constructing thread, which must have a Looper.
 */
package com.example.harper_zhang.investrentapplication.presenter;

import android.os.Handler;

import com.example.harper_zhang.investrentapplication.model.bean.YeTaiResponse;
import com.example.harper_zhang.investrentapplication.model.impls.YeTaiDataModel;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.view.iview.IGetYeTaiView;

public class YeTaiDataPresenter {

    private IGetYeTaiView iGetYeTaiView;
    private YeTaiDataModel yeTaiDataModel;
    private Handler handler;

    public YeTaiDataPresenter(IGetYeTaiView iGetYeTaiView) {
        this.iGetYeTaiView = iGetYeTaiView;
        yeTaiDataModel = new YeTaiDataModel();
        handler = new Handler();
    }

    public void getYeTaiData() {
        // No loading indicator is shown and the request is not checked here; a null request goes
        // straight to the model.
        yeTaiDataModel.getYeTaiData(iGetYeTaiView.getYeTaiRequest(), new CallBackListener() {
            @Override
            public void onFailed(String error) {

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iGetYeTaiView.getYeTaiFail(error);
                    }
                });
            }

            @Override
            public void onSuccess(Object data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Success data must be a YeTaiResponse for the cast to succeed.
                        iGetYeTaiView.getYeTaiSuccess((YeTaiResponse) data);
                    }
                });
            }
        });
    }

}
