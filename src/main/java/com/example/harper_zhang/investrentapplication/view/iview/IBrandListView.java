/*
 * Brand listing and creation callbacks. Two list queries take MyCollectionListRequest input and
 * return parsed DataBean results. Create and reset report raw JSON through createResult and
 * resetBrandResult. getBrandCreateRequest supplies a single request and getBrandCreateRequests
 * supplies a list, alongside the token from getBrandCToekn.
 */
package com.example.harper_zhang.investrentapplication.view.iview;

import com.example.harper_zhang.investrentapplication.model.bean.BrandCreateRequest;
import com.example.harper_zhang.investrentapplication.model.bean.BrandListResponse;
import com.example.harper_zhang.investrentapplication.model.bean.MemBrandResponse;
import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListRequest;

import java.util.List;

public interface IBrandListView {
    void showBrandLoading();

    void hideBrandLoading();

    void getBrandListSuccess(BrandListResponse.DataBean dataBean);

    void getBrandFail(String err);

    MyCollectionListRequest getBrandListRequest();

    void getMemBrandListSuccess(MemBrandResponse.DataBean dataBean);

    void getMemBrandFail(String err);


    MyCollectionListRequest getMemBrandRequest();

    String getBrandCToekn();

    BrandCreateRequest getBrandCreateRequest();

    void createResult(String json);

    void resetBrandResult(String json);

    List<BrandCreateRequest> getBrandCreateRequests();


}
