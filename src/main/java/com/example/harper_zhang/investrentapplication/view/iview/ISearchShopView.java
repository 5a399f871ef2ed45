/*
 * getColToken supplies the token for collect operations. colSuccess, unColSuccess and
 * getMyColShopSuc each receive a BaseNode and a List of String alongside the reply, so the
 * implementer can apply the result to that node. getColFail reports errors as text.
 */
package com.example.harper_zhang.investrentapplication.view.iview;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.example.harper_zhang.investrentapplication.model.bean.DoColResponse;
import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListResponse;

import java.util.List;

public interface ISearchShopView {
    String getColToken();

    void colSuccess(DoColResponse.DataBean dataBean, BaseNode baseNode, List<String> buildingList);

    void unColSuccess(String json, BaseNode baseNode, List<String> buildingList);

    void getColFail(String err);

    void getMyColShopSuc(MyCollectionListResponse.RecordsBean recordsBean, BaseNode baseNode, List<String> buildingList);
}
