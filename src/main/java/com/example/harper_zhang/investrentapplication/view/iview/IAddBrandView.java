/*
 * getAddBrandRequest supplies the request. addBrandSuccess receives an AddBrandRequest together
 * with the raw JSON reply, and addBrandFail receives only an error string.
 */
package com.example.harper_zhang.investrentapplication.view.iview;

import com.example.harper_zhang.investrentapplication.model.bean.AddBrandRequest;

public interface IAddBrandView {
    void showAddBrandLoading();

    void hideAddBrandLoading();

    void addBrandSuccess(AddBrandRequest addBrandRequest, String json);

    void addBrandFail(String err);

    AddBrandRequest getAddBrandRequest();
}
