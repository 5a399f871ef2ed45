/*
 * Wires up XiaoxiTab1Fragment's views. Four fields are looked up by id in the given root. The four
 * clickable views txt_complete, txt_delete, group_info_op and group_set_readll all forward to the
 * one onViewClicked method, which tells them apart by the view it receives. Construction throws if
 * an id is missing, and unbind nulls the fields, detaches the listeners and throws if called a
 * second time.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.harper_zhang.investrentapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class XiaoxiTab1Fragment_ViewBinding implements Unbinder {
    private XiaoxiTab1Fragment target;

    /**
     * Kept so unbind can remove the click listeners; txt_delete and the two group views have no
     * field on the fragment.
     */
    private View txtCompleteView;
    private View txtDeleteView;
    private View groupInfoOpView;
    private View groupSetReadllView;

    public XiaoxiTab1Fragment_ViewBinding(final XiaoxiTab1Fragment target, View source) {
        this.target = target;

        View view;
        target.rvXiaoxi1 = Utils.findRequiredViewAsType(source, R.id.rv_xiaoxi1, "field 'rvXiaoxi1'", ExpandableListView.class);
        // One lookup serves both the txtComplete field and its listener; castView then checks that
        // the view is a TextView.
        view = Utils.findRequiredView(source, R.id.txt_complete, "field 'txtComplete' and method 'onViewClicked'");
        target.txtComplete = Utils.castView(view, R.id.txt_complete, "field 'txtComplete'", TextView.class);
        txtCompleteView = view;
        // DebouncingOnClickListener drops a click that comes too soon after another, across all
        // such listeners, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.srXiaoxi1 = Utils.findRequiredViewAsType(source, R.id.sr_xiaoxi1, "field 'srXiaoxi1'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.txt_delete, "method 'onViewClicked'");
        txtDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.group_info_op, "method 'onViewClicked'");
        groupInfoOpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.group_set_readll, "method 'onViewClicked'");
        groupSetReadllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        XiaoxiTab1Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvXiaoxi1 = null;
        target.txtComplete = null;
        target.rlBottom = null;
        target.srXiaoxi1 = null;

        // Each listener holds the fragment as target, so listeners are removed as well as the view
        // references.
        txtCompleteView.setOnClickListener(null);
        txtCompleteView = null;
        txtDeleteView.setOnClickListener(null);
        txtDeleteView = null;
        groupInfoOpView.setOnClickListener(null);
        groupInfoOpView = null;
        groupSetReadllView.setOnClickListener(null);
        groupSetReadllView = null;
    }
}
