/*
 * A building-list query that needs an Android Context, a token and a BuildingInfoRequest.
 */
package com.example.harper_zhang.investrentapplication.model.interfaces;

import android.content.Context;

import com.example.harper_zhang.investrentapplication.model.bean.BuildingInfoRequest;

public interface IRentArea {
    void getRentBuildingList(Context context, String token, BuildingInfoRequest buildingInfoRequest,CallBackListener listener);
}
