/*
 * getToken feeds the shop list query, which is answered by getShopSuccess or getShopFail, while
 * getColToken feeds the collect operations. colSuccess, unColSuccess and getMyColShopSuc each
 * receive the reply with a BaseNode, an int position, a string list, a RootNode and the BaseNode
 * list, so the reply can be applied to those nodes. getColSuccess takes only a RecordsBean.
 */
package com.example.harper_zhang.investrentapplication.view.iview;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.example.harper_zhang.investrentapplication.model.bean.DoColResponse;
import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListResponse;
import com.example.harper_zhang.investrentapplication.model.bean.ShopsInfoResponse;
import com.example.harper_zhang.investrentapplication.view.adapter.RootNode;

import java.util.List;

public interface IShopView {
    void showShopLoading();

    void hideShopLoading();

    void getShopSuccess(List<ShopsInfoResponse.DataBean> list);

    void getShopFail(String err);

    String getToken();

    void colSuccess(DoColResponse.DataBean dataBean, BaseNode baseNode, int pos, List<String> buildingList, RootNode rootNode, List<BaseNode> baseNodeList);

    void unColSuccess(String json, BaseNode baseNode, int pos, List<String> buildingList, RootNode rootNode, List<BaseNode> baseNodeList);

    void getColFail(String err);

    String getColToken();

    void getMyColShopSuc(MyCollectionListResponse.RecordsBean recordsBean, BaseNode baseNode, int pos, List<String> buildingList, RootNode rootNode, List<BaseNode> baseNodeList);

    void getColSuccess(MyCollectionListResponse.RecordsBean recordsBean);
}
