/*
 * Point queries keyed by a type string, with a request bean each.
 */
package com.example.harper_zhang.investrentapplication.model.interfaces;

import com.example.harper_zhang.investrentapplication.model.bean.PointInfoRequest;
import com.example.harper_zhang.investrentapplication.model.bean.PointRecordRequest;

public interface IPointRecord {
    /**
     * Records use PointRecordRequest, while info uses PointInfoRequest.
     */
    void getPointRecord(String type, PointRecordRequest recordRequest, CallBackListener listener);
    void getPointInfo(String type,PointInfoRequest request,CallBackListener listener);
}
