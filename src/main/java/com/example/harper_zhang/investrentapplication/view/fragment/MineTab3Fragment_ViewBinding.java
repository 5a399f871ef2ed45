/*
 * ButterKnife binding for MineTab3Fragment: the constructor looks up four required views by id,
 * namely the RecyclerView, the SmartRefreshLayout, the arrow ImageView and the bar RelativeLayout,
 * and stores them in its fields. unbind sets the fragment reference and these four fields to null.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.harper_zhang.investrentapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineTab3Fragment_ViewBinding implements Unbinder {
  private MineTab3Fragment target;

  public MineTab3Fragment_ViewBinding(MineTab3Fragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or has the wrong view type, so a
    // layout change surfaces when the binding is created.
    target.accountRl = Utils.findRequiredViewAsType(source, R.id.account_rl, "field 'accountRl'", RecyclerView.class);
    target.accountSr = Utils.findRequiredViewAsType(source, R.id.account_sr, "field 'accountSr'", SmartRefreshLayout.class);
    target.accountArrowDown = Utils.findRequiredViewAsType(source, R.id.account_arrow_down, "field 'accountArrowDown'", ImageView.class);
    target.accountBar = Utils.findRequiredViewAsType(source, R.id.account_bar, "field 'accountBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MineTab3Fragment target = this.target;
    // Because the stored target is set to null before the fields, a second unbind throws instead
    // of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountRl = null;
    target.accountSr = null;
    target.accountArrowDown = null;
    target.accountBar = null;
  }
}
