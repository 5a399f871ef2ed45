/*
 * Fills the fragment's six view fields by id from the inflated view and clears them again.
 * ButterKnife.bind in onCreateView creates this object, and onDestroyView calls unbind on it.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.harper_zhang.investrentapplication.R;

public class RentArea2Fragment_ViewBinding implements Unbinder {
  private RentArea2Fragment target;

  public RentArea2Fragment_ViewBinding(RentArea2Fragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has another type, naming the
    // field in the message.
    target.mExpandList = Utils.findRequiredViewAsType(source, R.id.expanded_list, "field 'mExpandList'", RecyclerView.class);
    target.areaText = Utils.findRequiredViewAsType(source, R.id.area_text, "field 'areaText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.areaImg = Utils.findRequiredViewAsType(source, R.id.area_img, "field 'areaImg'", ImageView.class);
    target.areaLayout = Utils.findRequiredViewAsType(source, R.id.area_layout, "field 'areaLayout'", LinearLayout.class);
    target.areaScroll = Utils.findRequiredViewAsType(source, R.id.area_scroll, "field 'areaScroll'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    RentArea2Fragment target = this.target;
    // A second unbind throws, because the first one nulls target, so each bind allows one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpandList = null;
    target.areaText = null;
    target.back = null;
    target.areaImg = null;
    target.areaLayout = null;
    target.areaScroll = null;
  }
}
