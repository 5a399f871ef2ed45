/*
 * Binds the views of a PayDetailActivity layout to the activity's fields with Butter Knife
 * helpers, and sends clicks on the close, pay and copy views to the activity's onClick. The
 * constructors find each required view under a source view, which defaults to the window's decor
 * view. They keep the three clickable views so that unbind can later remove their listeners.
 * unbind clears the fields and listeners once, and a second call throws.
 */
package com.example.harper_zhang.investrentapplication.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.harper_zhang.investrentapplication.R;

public class PayDetailActivity_ViewBinding implements Unbinder {
  private PayDetailActivity target;

  private View view7f0803ac;

  private View view7f0803ba;

  private View view7f0803b2;

  public PayDetailActivity_ViewBinding(PayDetailActivity target) {
    // Uses the decor view as the root, so the content view must already be set, or the
    // required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PayDetailActivity_ViewBinding(final PayDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pay_close, "field 'payClose' and method 'onClick'");
    target.payClose = Utils.castView(view, R.id.pay_close, "field 'payClose'", ImageView.class);
    view7f0803ac = view;
    // All three clickable views share one onClick, so the activity must tell them apart by view
    // id; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    target.payShopname = Utils.findRequiredViewAsType(source, R.id.pay_shopname, "field 'payShopname'", TextView.class);
    target.payRv = Utils.findRequiredViewAsType(source, R.id.pay_rv, "field 'payRv'", RecyclerView.class);
    target.payNote = Utils.findRequiredViewAsType(source, R.id.pay_note, "field 'payNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_pay, "field 'payPay' and method 'onClick'");
    target.payPay = Utils.castView(view, R.id.pay_pay, "field 'payPay'", TextView.class);
    view7f0803ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.payAccountInfo = Utils.findRequiredViewAsType(source, R.id.pay_account_info, "field 'payAccountInfo'", TextView.class);
    // pay_copy has no field, so view7f0803b2 is its only reference, kept for unbind.
    view = Utils.findRequiredView(source, R.id.pay_copy, "method 'onClick'");
    view7f0803b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PayDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail the check above.
    this.target = null;

    target.payClose = null;
    target.payMoney = null;
    target.payShopname = null;
    target.payRv = null;
    target.payNote = null;
    target.payPay = null;
    target.payAccountInfo = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners.
    view7f0803ac.setOnClickListener(null);
    view7f0803ac = null;
    view7f0803ba.setOnClickListener(null);
    view7f0803ba = null;
    view7f0803b2.setOnClickListener(null);
    view7f0803b2 = null;
  }
}
