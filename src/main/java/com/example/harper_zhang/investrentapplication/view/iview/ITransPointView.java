/*
 * getTransPointRequest and getToken supply the input. transPointResult receives raw JSON, and no
 * separate fail callback is declared.
 */
package com.example.harper_zhang.investrentapplication.view.iview;

import com.example.harper_zhang.investrentapplication.model.bean.TransPointRequest;

public interface ITransPointView {
    void showTransPLoading();

    void hideTransPLoading();

    void transPointResult(String json);

    TransPointRequest getTransPointRequest();

    String getToken();
}
