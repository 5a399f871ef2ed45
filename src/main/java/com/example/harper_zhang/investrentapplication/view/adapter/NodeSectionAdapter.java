package com.example.harper_zhang.investrentapplication.view.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.example.harper_zhang.investrentapplication.model.bean.RentGroupBean;

import java.util.List;

/**
 * Building list of an area page: a RootNode row per building (RootNodeProvider, full width) that
 * expands into ItemNode rows, one per shop (SecondNodeProvider).
 */
public class NodeSectionAdapter extends BaseNodeAdapter {

    public NodeSectionAdapter(List<RentGroupBean> list, Context context, RecyclerView mExpandList) {
        super(null);
        addFullSpanNodeProvider(new RootNodeProvider(context, mExpandList));
        addNodeProvider(new SecondNodeProvider(list, context));
    }

    /**
     * The types are those the providers report: 0 for a building, 1 for a shop.
     */
    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof RootNode) {
            return 0;
        } else if (node instanceof ItemNode) {
            return 1;
        }
        return -1;
    }
}
