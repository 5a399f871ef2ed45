/*
 * Binds the xiaoxi_v1 view into XiaoXiFragment.xiaoxiV1 when ButterKnife.bind runs, throwing if
 * the layout lacks that id. unbind nulls the field again and may run only once.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.harper_zhang.investrentapplication.R;

public class XiaoXiFragment_ViewBinding implements Unbinder {
    private XiaoXiFragment target;

    public XiaoXiFragment_ViewBinding(XiaoXiFragment target, View source) {
        this.target = target;

        target.xiaoxiV1 = Utils.findRequiredView(source, R.id.xiaoxi_v1, "field 'xiaoxiV1'");
    }

    @Override
    public void unbind() {
        XiaoXiFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xiaoxiV1 = null;
    }
}
