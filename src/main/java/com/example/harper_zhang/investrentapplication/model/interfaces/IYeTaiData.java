/*
 * A single data query that takes a YeTaiRequest and answers through a raw listener.
 */
package com.example.harper_zhang.investrentapplication.model.interfaces;

import com.example.harper_zhang.investrentapplication.model.bean.YeTaiRequest;

public interface IYeTaiData {
    void getYeTaiData(YeTaiRequest request,CallBackListener listener);
}
