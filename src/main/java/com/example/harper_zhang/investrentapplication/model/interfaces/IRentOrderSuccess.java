/*
 * A hook that passes a created order together with tree-adapter nodes, with no listener or return
 * value.
 */
package com.example.harper_zhang.investrentapplication.model.interfaces;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.example.harper_zhang.investrentapplication.model.bean.OrderBean;
import com.example.harper_zhang.investrentapplication.view.adapter.ItemNode;

import java.util.List;

public interface IRentOrderSuccess {
    /**
     * The nodes and the mData list come from the chad adapter's BaseNode model.
     */
    void irentOrderSuccess(OrderBean orderBean, BaseNode baseNode, ItemNode itemNode, List<BaseNode> mData);
}
