/*
 * Wires up XiaoxiTab2Fragment's views. Fourteen fields are looked up by id in the given root, with
 * the type checked for all but the plain View shopV1. The shop_sort and shop_compare_rl views
 * forward clicks to the fragment's onViewClicked. Construction throws at the first missing id,
 * leaving the fields before it already set. unbind nulls every field, removes both listeners, and
 * throws if the bindings were already cleared.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.harper_zhang.investrentapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class XiaoxiTab2Fragment_ViewBinding implements Unbinder {
    private XiaoxiTab2Fragment target;

    /**
     * Held only so unbind can detach the click listeners from these two views.
     */
    private View shopSortView;
    private View shopCompareRlView;

    public XiaoxiTab2Fragment_ViewBinding(final XiaoxiTab2Fragment target, View source) {
        this.target = target;

        View view;
        target.shopJoinCompare = Utils.findRequiredViewAsType(source, R.id.shop_join_compare, "field 'shopJoinCompare'", TextView.class);
        // shop_sort is both a field and a click source, so it is found once as a plain View, then
        // cast to TextView for the field and given a listener.
        view = Utils.findRequiredView(source, R.id.shop_sort, "field 'shopSort' and method 'onViewClicked'");
        target.shopSort = Utils.castView(view, R.id.shop_sort, "field 'shopSort'", TextView.class);
        shopSortView = view;
        // Both click views share onViewClicked, so the fragment must switch on the clicked view;
        // the debouncing listener drops a click that follows another too closely.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.shopCount = Utils.findRequiredViewAsType(source, R.id.shop_count, "field 'shopCount'", TextView.class);
        target.shopArrowUp = Utils.findRequiredViewAsType(source, R.id.shop_arrow_up, "field 'shopArrowUp'", ImageView.class);
        target.shopExpandList = Utils.findRequiredViewAsType(source, R.id.shop_expand_list, "field 'shopExpandList'", RecyclerView.class);
        target.shopCompareCount = Utils.findRequiredViewAsType(source, R.id.shop_compare_count, "field 'shopCompareCount'", TextView.class);
        // Same pattern as shop_sort, but cast to RelativeLayout; a view of another type under this
        // id fails the cast check at bind time.
        view = Utils.findRequiredView(source, R.id.shop_compare_rl, "field 'shopCompareRl' and method 'onViewClicked'");
        target.shopCompareRl = Utils.castView(view, R.id.shop_compare_rl, "field 'shopCompareRl'", RelativeLayout.class);
        shopCompareRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.shopBottom = Utils.findRequiredViewAsType(source, R.id.shop_bottom, "field 'shopBottom'", LinearLayout.class);
        target.shopV1 = Utils.findRequiredView(source, R.id.shop_v1, "field 'shopV1'");
        target.shopAdviceRv = Utils.findRequiredViewAsType(source, R.id.shop_advice_rv, "field 'shopAdviceRv'", RecyclerView.class);
        target.shopAdviceSr = Utils.findRequiredViewAsType(source, R.id.shop_advice_sr, "field 'shopAdviceSr'", SmartRefreshLayout.class);
        target.shopTop = Utils.findRequiredViewAsType(source, R.id.shop_top, "field 'shopTop'", LinearLayout.class);
        target.shopRoot = Utils.findRequiredViewAsType(source, R.id.shop_root, "field 'shopRoot'", RelativeLayout.class);
        target.shopExpandSr = Utils.findRequiredViewAsType(source, R.id.shop_expand_sr, "field 'shopExpandSr'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Copies target to a local and nulls the member first, so a second unbind call finds null
        // and throws instead of clearing twice.
        XiaoxiTab2Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shopJoinCompare = null;
        target.shopSort = null;
        target.shopCount = null;
        target.shopArrowUp = null;
        target.shopExpandList = null;
        target.shopCompareCount = null;
        target.shopCompareRl = null;
        target.shopBottom = null;
        target.shopV1 = null;
        target.shopAdviceRv = null;
        target.shopAdviceSr = null;
        target.shopTop = null;
        target.shopRoot = null;
        target.shopExpandSr = null;

        // Clearing the listeners drops their hold on the fragment through target.
        shopSortView.setOnClickListener(null);
        shopSortView = null;
        shopCompareRlView.setOnClickListener(null);
        shopCompareRlView = null;
    }
}
