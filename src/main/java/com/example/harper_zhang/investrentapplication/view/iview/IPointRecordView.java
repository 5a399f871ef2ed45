/*
 * Two point queries sit beside getTokenStr, the only token getter, and one loading pair.
 * getPointRecordRequest is answered through getDataSuccess, and getPointInfoRequest is answered
 * with a list through getPointInfoSuccess. Each query has its own fail callback taking an error
 * string.
 */
package com.example.harper_zhang.investrentapplication.view.iview;

import com.example.harper_zhang.investrentapplication.model.bean.PointInfoRequest;
import com.example.harper_zhang.investrentapplication.model.bean.PointInfoResponse;
import com.example.harper_zhang.investrentapplication.model.bean.PointRecordRequest;
import com.example.harper_zhang.investrentapplication.model.bean.PointRecordsResponse;

import java.util.List;

public interface IPointRecordView {
    void showPointLoading();

    void hidePointLoading();

    String getTokenStr();

    void getDataSuccess(PointRecordsResponse.DataBean records);

    void getDataFail(String err);

    PointRecordRequest getPointRecordRequest();

    void getPointInfoSuccess(List<PointInfoResponse.DataBean> list);

    void getPointInfoFail(String err);

    PointInfoRequest getPointInfoRequest();

}
