/*
 * Submits the view's add-brand request through AddBrandModel, showing a loading state until the
 * model answers and then posting the outcome back to the thread that built the presenter.
 */
package com.example.harper_zhang.investrentapplication.presenter;

import android.os.Handler;

import com.example.harper_zhang.investrentapplication.model.impls.AddBrandModel;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.view.iview.IAddBrandView;

public class AddBrandPresenter {
    private IAddBrandView iAddBrandView;
    private AddBrandModel addBrandModel;

    private Handler handler;

    public AddBrandPresenter(IAddBrandView addBrandView) {
        this.iAddBrandView = addBrandView;
        addBrandModel = new AddBrandModel();
        handler = new Handler();
    }

    public void addOneBrand(){
        // Loading is shown before the call and hidden in both callbacks, so every answer from the
        // model clears it.
        iAddBrandView.showAddBrandLoading();
        addBrandModel.addOneBrand(iAddBrandView.getAddBrandRequest(), new CallBackListener() {
            @Override
            public void onFailed(final String error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iAddBrandView.hideAddBrandLoading();
                        iAddBrandView.addBrandFail(error);
                    }
                });
            }

            @Override
            public void onSuccess(final Object data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iAddBrandView.hideAddBrandLoading();
                        // The request is read from the view again at success time, so edits made
                        // while the call was running are what gets reported.
                        iAddBrandView.addBrandSuccess(iAddBrandView.getAddBrandRequest(), (String) data);
                    }
                });
            }
        });
    }


}
