/*
 * Top-level expandable node for the chad.library node-tree adapter, holding its child nodes
 * together with the rent groups and building data used to draw that level. getChildNode returns
 * the stored list itself, and setChildNode replaces it.
 */
package com.example.harper_zhang.investrentapplication.view.adapter;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.example.harper_zhang.investrentapplication.model.bean.BuildingInfoResponse;
import com.example.harper_zhang.investrentapplication.model.bean.RentGroupBean;

import java.util.List;

public class RootNode extends BaseExpandNode {

    /**
     * Returned to the adapter as stored; when a null list is passed in, getChildNode returns null.
     */
    private List<BaseNode> childNode;
    private List<RentGroupBean> rentGroupBeans;
    private BuildingInfoResponse.DataBean dataBean;

    public List<RentGroupBean> getRentGroupBeans() {
        return rentGroupBeans;
    }

    public BuildingInfoResponse.DataBean getDataBean() {
        return dataBean;
    }

    /**
     * All three lists and objects are stored by reference, not copied.
     */
    public RootNode(List<BaseNode> childNodes, List<RentGroupBean> rentGroupBeans, BuildingInfoResponse.DataBean dataBean) {
        this.childNode = childNodes;
        this.rentGroupBeans = rentGroupBeans;
        this.dataBean = dataBean;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
    }
}
