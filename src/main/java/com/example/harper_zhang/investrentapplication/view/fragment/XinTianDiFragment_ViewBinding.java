/*
 * Sets the fragment's annotated view fields to views looked up by id under the given root, and
 * sets them back to null on unbind.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.harper_zhang.investrentapplication.R;

public class XinTianDiFragment_ViewBinding implements Unbinder {
  private XinTianDiFragment target;

  public XinTianDiFragment_ViewBinding(XinTianDiFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different type, naming the field
    // in the message.
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.nest_sv = Utils.findRequiredViewAsType(source, R.id.nest_sv, "field 'nest_sv'", NestedScrollView.class);
    target.featureRvLl = Utils.findRequiredViewAsType(source, R.id.feature_rv_ll, "field 'featureRvLl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    XinTianDiFragment target = this.target;
    // A second call to unbind throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.nest_sv = null;
    target.featureRvLl = null;
  }
}
