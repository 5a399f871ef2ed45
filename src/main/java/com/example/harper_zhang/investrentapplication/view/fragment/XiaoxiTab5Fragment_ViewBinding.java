/*
 * Fills the fragment's three view fields from the inflated layout when constructed and nulls them
 * on unbind. Utils.findRequiredViewAsType fails when an id is missing or names a view of another
 * type.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.harper_zhang.investrentapplication.R;

public class XiaoxiTab5Fragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind.
   */
  private XiaoxiTab5Fragment target;

  public XiaoxiTab5Fragment_ViewBinding(XiaoxiTab5Fragment target, View source) {
    this.target = target;

    target.heyueRv = Utils.findRequiredViewAsType(source, R.id.heyue_rv, "field 'heyueRv'", RecyclerView.class);
    target.billRv = Utils.findRequiredViewAsType(source, R.id.bill_rv, "field 'billRv'", RecyclerView.class);
    target.heyueNumber = Utils.findRequiredViewAsType(source, R.id.heyue_number, "field 'heyueNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    XiaoxiTab5Fragment target = this.target;
    // Because target is cleared, a second unbind throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heyueRv = null;
    target.billRv = null;
    target.heyueNumber = null;
  }
}
