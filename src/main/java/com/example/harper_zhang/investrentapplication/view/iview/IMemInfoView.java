/*
 * MemInfo read and edit callbacks. The read returns a parsed DataBean or calls showError. The edit
 * reads getEditMemInfoRequest and returns raw JSON or calls showEditMemInfoError. Only one
 * getToken and one loading pair are declared for both.
 */
package com.example.harper_zhang.investrentapplication.view.iview;

import com.example.harper_zhang.investrentapplication.model.bean.EditMemInfoRequest;
import com.example.harper_zhang.investrentapplication.model.bean.MemInfoResponse;

public interface IMemInfoView {
    void showInfoLoading();

    void hideInfoLoading();

    void getMemInfoSuccess(MemInfoResponse.DataBean dataBean);

    void editMemInfoSuccess(String json);

    void showError(String err);

    EditMemInfoRequest getEditMemInfoRequest();

    void showEditMemInfoError(String err);

    String getToken();
}
