/*
 * getRentAreaRequest supplies a BuildingInfoRequest. The result is a whole BuildingInfoResponse or
 * an error string, with a showBuildingLoading/hideBuildingLoading pair declared alongside.
 */
package com.example.harper_zhang.investrentapplication.view.iview;

import com.example.harper_zhang.investrentapplication.model.bean.BuildingInfoRequest;
import com.example.harper_zhang.investrentapplication.model.bean.BuildingInfoResponse;

public interface IRentAreaView {
    void showBuildingLoading();

    void hideBuildingLoading();

    void getBuildingDataSuccess(BuildingInfoResponse response);

    void getBuildingDataFail(String err);

    BuildingInfoRequest getRentAreaRequest();
}
