/*
 * Loads and edits a member profile through MemInfoModel, using the token the view supplies for
 * both calls. getMemInfo fetches without a loading state and reports through getMemInfoSuccess or
 * showError. editMemInfo wraps its request in showInfoLoading and hideInfoLoading and reports
 * through editMemInfoSuccess or showEditMemInfoError. Every result is posted through a Handler, so
 * the view methods run on the thread that created the presenter.
 */
package com.example.harper_zhang.investrentapplication.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.example.harper_zhang.investrentapplication.model.bean.EditMemInfoRequest;
import com.example.harper_zhang.investrentapplication.model.bean.MemInfoResponse;
import com.example.harper_zhang.investrentapplication.model.impls.MemInfoModel;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.view.iview.IMemInfoView;

public class MemInfoPresenter {
    private IMemInfoView iMemInfoView;
    private MemInfoModel memInfoModel;
    private Handler handler;

    public MemInfoPresenter(IMemInfoView iMemInfoView) {
        this.iMemInfoView = iMemInfoView;
        memInfoModel = new MemInfoModel();
        handler = new Handler();
    }

    /**
     * A null or empty token skips the fetch; no loading state is shown for it in either case.
     */
    public void getMemInfo() {
        String token = iMemInfoView.getToken();
        if (!TextUtils.isEmpty(token)) {
            memInfoModel.getMemInfo(token, new CallBackListener() {
                @Override
                public void onSuccess(final Object object) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Expects a MemInfoResponse.DataBean from the model; another type
                            // throws ClassCastException when this runs.
                            iMemInfoView.getMemInfoSuccess((MemInfoResponse.DataBean) object);
                        }
                    });
                }

                @Override
                public void onFailed(final String error) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iMemInfoView.showError(error);
                        }
                    });
                }
            });
        }
    }

    public void editMemInfo() {
        // The edit request is read before the token is checked, so getEditMemInfoRequest is called
        // even when the method then does nothing.
        final EditMemInfoRequest infoRequest = iMemInfoView.getEditMemInfoRequest();
        String token = iMemInfoView.getToken();
        // Both the token and the request must be present; if either is missing, there is no
        // loading and no callback.
        if (!TextUtils.isEmpty(token) && infoRequest != null) {
            iMemInfoView.showInfoLoading();
            memInfoModel.editMemInfo(token, infoRequest, new CallBackListener() {
                @Override
                public void onSuccess(final Object object) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iMemInfoView.hideInfoLoading();
                            iMemInfoView.editMemInfoSuccess((String) object);
                        }
                    });
                }

                @Override
                public void onFailed(final String error) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iMemInfoView.hideInfoLoading();
                            iMemInfoView.showEditMemInfoError(error);
                        }
                    });
                }
            });
        }
    }
}
