/*
 * Binds MineTab1Fragment's pay-code list, its refresh layout and the floating bar with its arrow,
 * and clears them again in unbind. None of these views has a click binding.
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

/**
 * Binds the pay-code list, its refresh layout and the floating bar with its arrow.
 */
public class MineTab1Fragment_ViewBinding implements Unbinder {
  private MineTab1Fragment target;

  public MineTab1Fragment_ViewBinding(MineTab1Fragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks the id or the view has another
    // type.
    target.payCodeRl = Utils.findRequiredViewAsType(source, R.id.pay_code_rl, "field 'payCodeRl'", RecyclerView.class);
    target.payCodeSr = Utils.findRequiredViewAsType(source, R.id.pay_code_sr, "field 'payCodeSr'", SmartRefreshLayout.class);
    target.payCodeBar = Utils.findRequiredViewAsType(source, R.id.pay_code_bar, "field 'payCodeBar'", RelativeLayout.class);
    target.payCodeArrowDown = Utils.findRequiredViewAsType(source, R.id.pay_code_arrow_down, "field 'payCodeArrowDown'", ImageView.class);
  }

  @Override
  public void unbind() {
    MineTab1Fragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared so the fragment holds no views after its view hierarchy is destroyed.
    target.payCodeRl = null;
    target.payCodeSr = null;
    target.payCodeBar = null;
    target.payCodeArrowDown = null;
  }
}
