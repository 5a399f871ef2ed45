/*
 * Fetches point information and point records for a point view through PointRecordModel, each only
 * when the view gives a non-empty token and a non-null request. getPointRecord posts its results
 * through the Handler and toggles the loading indicator, while getPointInfo calls the view
 * straight from the model callback with no indicator.
 */
package com.example.harper_zhang.investrentapplication.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.example.harper_zhang.investrentapplication.model.bean.PointRecordsResponse;
import com.example.harper_zhang.investrentapplication.model.impls.PointRecordModel;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.view.iview.IPointRecordView;

import java.util.List;

public class PointRecordPresenter {
    private PointRecordModel pointRecordModel;
    private IPointRecordView iPointRecordView;
    private Handler handler;

    public PointRecordPresenter(IPointRecordView iPointRecordView) {
        this.iPointRecordView = iPointRecordView;

        pointRecordModel = new PointRecordModel();
        handler = new Handler();
    }

    public void getPointInfo() {
        if (!TextUtils.isEmpty(iPointRecordView.getTokenStr()) && iPointRecordView.getPointInfoRequest() != null) {
            // These callbacks are not posted to the handler, so the view methods run on whatever
            // thread the model uses to call back, and the view must tolerate that.
            pointRecordModel.getPointInfo(iPointRecordView.getTokenStr(), iPointRecordView.getPointInfoRequest(), new CallBackListener() {
                @Override
                public void onSuccess(Object Data) {

                    // Cast to a raw List; element types are left for the view to assume.
                    iPointRecordView.getPointInfoSuccess((List) Data);

                }

                @Override
                public void onFailed(String errMsg) {

                    iPointRecordView.getPointInfoFail(errMsg);

                }
            });
        }
    }

    public void getPointRecord() {
        // Token and request getters are called twice, in the guard and in the model call, so they
        // must return the same values.
        if (!TextUtils.isEmpty(iPointRecordView.getTokenStr()) && iPointRecordView.getPointRecordRequest() != null) {
            iPointRecordView.showPointLoading();
            pointRecordModel.getPointRecord(iPointRecordView.getTokenStr(), iPointRecordView.getPointRecordRequest(), new CallBackListener() {
                @Override
                public void onSuccess(Object Data) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iPointRecordView.hidePointLoading();
                            iPointRecordView.getDataSuccess((PointRecordsResponse.DataBean) Data);
                        }
                    });

                }

                @Override
                public void onFailed(String errMsg) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iPointRecordView.hidePointLoading();
                            iPointRecordView.getDataFail(errMsg);
                        }
                    });
                }
            });
        }
    }
}
