/*
 * Connects RentAreaFragment's view fields to its layout. The constructor looks up each id in
 * source and assigns it to a field, failing when a view is missing or has the wrong type. unbind
 * nulls those fields and drops the target, so a binder can be unbound only once.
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

public class RentAreaFragment_ViewBinding implements Unbinder {
  private RentAreaFragment target;

  @UiThread
  public RentAreaFragment_ViewBinding(RentAreaFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing, and the field name in the string is
    // used in that error message.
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
    RentAreaFragment target = this.target;
    // A second call finds target already null and throws, so the fragment must unbind once per
    // bind.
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
