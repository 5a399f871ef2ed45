/*
 * getOrderToken and getOrderBean supply the input, orderResult receives raw JSON, and
 * getPOSDataSuccess receives a parsed list. orderSuccess gets the OrderBean back with a BaseNode,
 * an ItemNode and a BaseNode list, and orderXiaoxiSuccess gets it with a ColBean, so the result
 * can be applied to those adapter nodes.
 */
package com.example.harper_zhang.investrentapplication.view.iview;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.example.harper_zhang.investrentapplication.model.bean.ColBean;
import com.example.harper_zhang.investrentapplication.model.bean.OrderBean;
import com.example.harper_zhang.investrentapplication.model.bean.OrderPOSDataResponse;
import com.example.harper_zhang.investrentapplication.view.adapter.ItemNode;

import java.util.List;

public interface IOrderView {
    void showOrderLoading();
    void hideOrderLoading();
    void orderResult(String json);
    String getOrderToken();
    OrderBean getOrderBean();
    void getPOSDataSuccess(List<OrderPOSDataResponse.DataBean> dataBeanList);
    void getPOSDataFail(String err);
    void orderSuccess(OrderBean data, BaseNode baseNode, ItemNode itemNode, List<BaseNode> list);
    void orderXiaoxiSuccess(OrderBean data, ColBean colBean);
}
