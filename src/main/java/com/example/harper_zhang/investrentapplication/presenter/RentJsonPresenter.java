/*
 * Fetches a JSON resource from the URL the view supplies and hands the result back to that view.
 * The model reports through a CallBackListener, and each outcome is reposted through a Handler, so
 * the view is called on the thread that created the presenter.
 */
package com.example.harper_zhang.investrentapplication.presenter;

import android.os.Handler;

import com.example.harper_zhang.investrentapplication.model.impls.JsonResModel;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.view.iview.IRentJsonView;

public class RentJsonPresenter {

    private IRentJsonView iRentJsonView;
    private JsonResModel jsonResModel;
    private Handler handler;

    public RentJsonPresenter(IRentJsonView iRentJsonView) {
        this.iRentJsonView = iRentJsonView;
        jsonResModel = new JsonResModel();
        // The no-argument Handler binds to the Looper of the constructing thread, so the presenter
        // must be created on a thread that has one, normally the UI thread.
        handler = new Handler();
    }

    public void getRentJsonData() {
        jsonResModel.getJsonRes(iRentJsonView.getRentJsonUrl(), new CallBackListener() {
            @Override
            public void onFailed(String error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iRentJsonView.getRentDataFail(error);
                    }
                });
            }

            @Override
            public void onSuccess(Object data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The cast requires the model to deliver a String on success.
                        iRentJsonView.getRentDataSuccess((String) data);
                    }
                });
            }
        });
    }

}
