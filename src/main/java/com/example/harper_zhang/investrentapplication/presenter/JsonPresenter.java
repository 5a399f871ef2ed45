/*
 * Fetches a JSON resource from JsonResModel using the URL the view supplies. The raw String or an
 * error message goes back to IJsonView through a Handler, so both callbacks run on the thread that
 * built the presenter.
 */
package com.example.harper_zhang.investrentapplication.presenter;

import android.os.Handler;

import com.example.harper_zhang.investrentapplication.model.impls.JsonResModel;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.view.iview.IJsonView;

public class JsonPresenter {
    private IJsonView iJsonView;
    private JsonResModel jsonResModel;
    private Handler handler;

    public JsonPresenter(IJsonView iJsonView) {
        this.iJsonView = iJsonView;
        jsonResModel = new JsonResModel();
        handler = new Handler();
    }

    public void getJsonData() {
        // The URL from getJsonUrl goes to the model unchecked, and no loading state is shown for
        // this request, unlike most presenters here.
        jsonResModel.getJsonRes(iJsonView.getJsonUrl(), new CallBackListener() {
            @Override
            public void onSuccess(final Object object) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The success payload is cast to String, so the model must pass text
                        // rather than a parsed object.
                        iJsonView.getDataSuccess((String) object);
                    }
                });
            }

            @Override
            public void onFailed(final String error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iJsonView.getDataFail(error);
                    }
                });
            }
        });
    }
}
