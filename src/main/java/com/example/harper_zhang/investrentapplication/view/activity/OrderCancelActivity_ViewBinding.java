/*
 * Binds five OrderCancelActivity fields (the amount, shop and order number labels, the note
 * EditText and the root layout) and sends clicks on the close and submit views to onViewClicked.
 * Those two views get no activity field and are held only so unbind can detach their listeners.
 * unbind clears the five fields and removes both listeners; it throws if the bindings were already
 * cleared.
 */
package com.example.harper_zhang.investrentapplication.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.harper_zhang.investrentapplication.R;

public class OrderCancelActivity_ViewBinding implements Unbinder {
  private OrderCancelActivity target;

  private View ordercCloseView;

  private View ordercSubmitView;

  public OrderCancelActivity_ViewBinding(OrderCancelActivity target) {
    // Searches the window's decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public OrderCancelActivity_ViewBinding(final OrderCancelActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // fails at bind time rather than as a later null.
    target.ordercMoney = Utils.findRequiredViewAsType(source, R.id.orderc_money, "field 'ordercMoney'", TextView.class);
    target.ordercShops = Utils.findRequiredViewAsType(source, R.id.orderc_shops, "field 'ordercShops'", TextView.class);
    target.ordercEditNote = Utils.findRequiredViewAsType(source, R.id.orderc_edit_note, "field 'ordercEditNote'", EditText.class);
    target.ordercRootRl = Utils.findRequiredViewAsType(source, R.id.orderc_root_rl, "field 'ordercRootRl'", RelativeLayout.class);
    target.ordercSn = Utils.findRequiredViewAsType(source, R.id.orderc_sn, "field 'ordercSn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.orderc_close, "method 'onViewClicked'");
    ordercCloseView = view;
    // The debouncing listener drops rapid repeat taps; both views share onViewClicked, which
    // switches on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderc_submit, "method 'onViewClicked'");
    ordercSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderCancelActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ordercMoney = null;
    target.ordercShops = null;
    target.ordercEditNote = null;
    target.ordercRootRl = null;
    target.ordercSn = null;

    // The listeners capture target; removing them stops the views from keeping the activity
    // reachable.
    ordercCloseView.setOnClickListener(null);
    ordercCloseView = null;
    ordercSubmitView.setOnClickListener(null);
    ordercSubmitView = null;
  }
}
