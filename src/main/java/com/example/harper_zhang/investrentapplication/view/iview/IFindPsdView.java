/*
 * getFindPsdRequest and getToken supply the input. findPsdSuccess receives raw JSON and
 * findPsdFail receives an error string, with a showFindLoading/hideFindLoading pair declared
 * alongside.
 */
package com.example.harper_zhang.investrentapplication.view.iview;

import com.example.harper_zhang.investrentapplication.model.bean.FindPsdRequest;

public interface IFindPsdView {
    void showFindLoading();

    void hideFindLoading();

    void findPsdSuccess(String json);

    void findPsdFail(String err);

    FindPsdRequest getFindPsdRequest();

    String getToken();
}
