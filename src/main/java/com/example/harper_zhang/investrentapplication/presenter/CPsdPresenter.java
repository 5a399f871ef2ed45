/*
 * Handles changing a signed-in user's password and recovering a forgotten one through a shared
 * PsdModel, showing a loading state per flow and posting each outcome back to the thread that
 * built the presenter. The one-argument constructor sets only the find-password view, so on such
 * an instance only findPsd may be called; ChangePsd needs the two-argument constructor.
 */
package com.example.harper_zhang.investrentapplication.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.example.harper_zhang.investrentapplication.model.impls.PsdModel;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.view.iview.IChangePsdView;
import com.example.harper_zhang.investrentapplication.view.iview.IFindPsdView;

public class CPsdPresenter {
    private IChangePsdView iChangePsdView;
    private IFindPsdView iFindPsdView;
    private PsdModel psdModel;
    private Handler handler;

    public CPsdPresenter(IFindPsdView findPsdView) {
        this.iFindPsdView = findPsdView;
        psdModel = new PsdModel();
        handler = new Handler();
    }

    public CPsdPresenter( IChangePsdView changePsdView, IFindPsdView findPsdView) {
        this.iChangePsdView = changePsdView;
        this.iFindPsdView = findPsdView;
        psdModel = new PsdModel();
        handler = new Handler();
    }

    public void ChangePsd() {
        // A null request or empty token ends the call silently, with no loading shown and no view
        // callback.
        if (iChangePsdView.getChangePsdRequest() == null || TextUtils.isEmpty(iChangePsdView.getToken())) {
            return;
        }
        iChangePsdView.showChangeLoading();
        // getToken and getChangePsdRequest are each called again here, so the view must return the
        // same values as during the guard.
        psdModel.changePsd(iChangePsdView.getToken(), iChangePsdView.getChangePsdRequest(), new CallBackListener() {
            @Override
            public void onFailed(final String error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iChangePsdView.hideChangeLoading();
                        iChangePsdView.cPsdFail(error);
                    }
                });
            }

            @Override
            public void onSuccess(final Object data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iChangePsdView.hideChangeLoading();
                        // On success the view receives the confirmed password, read from a fresh
                        // getChangePsdRequest call rather than from the request that was sent.
                        iChangePsdView.cPsdSuccess(iChangePsdView.getChangePsdRequest().getConfirmPwd());
                    }
                });
            }
        });
    }

    public void findPsd() {
        // Unlike ChangePsd no token is checked or sent; only a null request stops the call.
        if (iFindPsdView.getFindPsdRequest() == null) {
            return;
        }

        iFindPsdView.showFindLoading();
        psdModel.findPsd(iFindPsdView.getFindPsdRequest(), new CallBackListener() {
            @Override
            public void onFailed(final String error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iFindPsdView.hideFindLoading();
                        iFindPsdView.findPsdFail(error);
                    }
                });
            }

            @Override
            public void onSuccess(final Object data) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        iFindPsdView.hideFindLoading();
                        // The new password passed to the view comes from re-reading the request at
                        // success time.
                        iFindPsdView.findPsdSuccess(iFindPsdView.getFindPsdRequest().getNewPwd());
                    }
                });
            }
        });
    }
}
