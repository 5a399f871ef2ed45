/*
 * ButterKnife binding for RentArea3Fragment: the constructor finds the six bound views by id in
 * the inflated layout and assigns them to the fragment's fields, and unbind clears them again.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.harper_zhang.investrentapplication.R;

public class RentArea3Fragment_ViewBinding implements Unbinder {
  private RentArea3Fragment target;

  @UiThread
  public RentArea3Fragment_ViewBinding(RentArea3Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type.
    target.mExpandList = Utils.findRequiredViewAsType(source, R.id.expanded_list, "field 'mExpandList'", RecyclerView.class);
    target.areaText = Utils.findRequiredViewAsType(source, R.id.area_text, "field 'areaText'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.areaImg = Utils.findRequiredViewAsType(source, R.id.area_img, "field 'areaImg'", ImageView.class);
    target.areaLayout = Utils.findRequiredViewAsType(source, R.id.area_layout, "field 'areaLayout'", LinearLayout.class);
    target.areaScroll = Utils.findRequiredViewAsType(source, R.id.area_scroll, "field 'areaScroll'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentArea3Fragment target = this.target;
    // A second unbind throws because target was cleared by the first.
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
