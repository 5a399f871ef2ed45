/*
 * Requests a video list for one project from Intro4Model. The result or error message is posted to
 * IIntro4View through a Handler bound to the constructing thread. No loading indicator is shown or
 * hidden here, so the view gets only the data or the failure text.
 */
package com.example.harper_zhang.investrentapplication.presenter;

import android.os.Handler;

import com.example.harper_zhang.investrentapplication.model.bean.Intro4RequestBean;
import com.example.harper_zhang.investrentapplication.model.bean.Intro4Response;
import com.example.harper_zhang.investrentapplication.model.impls.Intro4Model;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.view.iview.IIntro4View;

public class Intro4Presenter {
    private IIntro4View iIntro4View;
    private Intro4Model intro4Model;
    private Handler handler;

    public Intro4Presenter(IIntro4View iIntro4View) {
        this.iIntro4View = iIntro4View;
        intro4Model = new Intro4Model();
        handler = new Handler();
    }

    public void getVideoList(String projectId) {
        // A new request is built on each call with the fixed values 1 and 100 around projectId;
        // projectId itself is not checked for null or empty before being sent.
        Intro4RequestBean intro4RequestBean = new Intro4RequestBean(1, projectId, 100);
        intro4Model.getVideoList(intro4RequestBean, new CallBackListener() {
            @Override
            public void onSuccess(final Object object) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Assumes the model delivers an Intro4Response.DataBean; another type
                        // fails with ClassCastException inside this runnable.
                        iIntro4View.getDataSuccess((Intro4Response.DataBean) object);
                    }
                });
            }

            @Override
            public void onFailed(final String error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iIntro4View.getDataFail(error);
                    }
                });
            }
        });
    }
}
