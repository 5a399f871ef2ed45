/*
 * Loads the list of rentable buildings for a rent-area view: the saved token and the view's
 * BuildingInfoRequest go to RentAreaModel together with the Context, and the result returns
 * through a Handler bound to the constructing thread, which hides the loading indicator and hands
 * the view either a BuildingInfoResponse or an error message.
 */
package com.example.harper_zhang.investrentapplication.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.harper_zhang.investrentapplication.model.bean.BuildingInfoRequest;
import com.example.harper_zhang.investrentapplication.model.bean.BuildingInfoResponse;
import com.example.harper_zhang.investrentapplication.model.impls.RentAreaModel;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;
import com.example.harper_zhang.investrentapplication.view.iview.IRentAreaView;

public class RentAreaPresenter {
    private IRentAreaView iRentAreaView;
    private RentAreaModel rentAreaModel;
    private Handler handler;

    public RentAreaPresenter(IRentAreaView iRentAreaView) {
        this.iRentAreaView = iRentAreaView;

        rentAreaModel = new RentAreaModel();
        handler = new Handler();
    }

    public void getRentBuildingList(Context context) {
        // SpUtils returns "" when no token is saved, and that empty token is still sent, since
        // only a null request stops the call.
        final String token = SpUtils.getString(context, "token", "");
        BuildingInfoRequest buildingInfoRequest = iRentAreaView.getRentAreaRequest();
        if (buildingInfoRequest != null) {
            iRentAreaView.showBuildingLoading();
            rentAreaModel.getRentBuildingList(context, token, buildingInfoRequest, new CallBackListener() {
                @Override
                public void onSuccess(Object Data) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iRentAreaView.hideBuildingLoading();
                            // The model must answer with a BuildingInfoResponse or the cast throws
                            // on the handler thread.
                            iRentAreaView.getBuildingDataSuccess((BuildingInfoResponse) Data);
                        }
                    });

                }

                @Override
                public void onFailed(final String errMsg) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iRentAreaView.hideBuildingLoading();
                            iRentAreaView.getBuildingDataFail(errMsg);
                        }
                    });

                }
            });
        }
    }
}
