/*
 * getChangePsdRequest and getToken supply the input. cPsdSuccess receives raw JSON and cPsdFail
 * receives an error string.
 */
package com.example.harper_zhang.investrentapplication.view.iview;

import com.example.harper_zhang.investrentapplication.model.bean.ChangePsdRequest;

public interface IChangePsdView {
    void showChangeLoading();

    void hideChangeLoading();

    void cPsdSuccess(String json);

    void cPsdFail(String err);

    ChangePsdRequest getChangePsdRequest();

    String getToken();
}
