/*
 * Binds the RecyclerView and the SmartRefreshLayout of XiaoxiTab4Fragment by id, and clears both
 * fields when unbind is called.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.harper_zhang.investrentapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class XiaoxiTab4Fragment_ViewBinding implements Unbinder {
  private XiaoxiTab4Fragment target;

  public XiaoxiTab4Fragment_ViewBinding(XiaoxiTab4Fragment target, View source) {
    this.target = target;

    // Throws if either id is missing from the inflated layout or has a different view class.
    target.orderRl = Utils.findRequiredViewAsType(source, R.id.order_rl, "field 'orderRl'", RecyclerView.class);
    target.orderExpandSr = Utils.findRequiredViewAsType(source, R.id.order_expand_sr, "field 'orderExpandSr'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    XiaoxiTab4Fragment target = this.target;
    // Fails fast on a second unbind instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderRl = null;
    target.orderExpandSr = null;
  }
}
