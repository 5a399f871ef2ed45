/*
 * Connects the views of PayOffLineActivity's layout to its fields and sends clicks on four of
 * those views to the activity's onClick method. The constructor looks up each view by id under a
 * root view and stores it in the activity. For each clickable view it also keeps a private
 * reference, so unbind can remove that view's listener later. unbind reverses the work: it clears
 * the activity's view fields, then detaches all four listeners, and it may run only once per
 * binding.
 */
package com.example.harper_zhang.investrentapplication.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.harper_zhang.investrentapplication.R;

public class PayOffLineActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here means the binding has already been
   * released.
   */
  private PayOffLineActivity target;

  /**
   * Each of these four fields holds a view that got a click listener, so unbind can detach it;
   * views bound without a listener need no such reference.
   */
  private View view2131296547;

  private View view2131296989;

  private View view2131297133;

  private View view2131296544;

  /**
   * Uses the window's decor view as the lookup root, so it must run after the activity has set its
   * content view, or the required lookups throw.
   */
  public PayOffLineActivity_ViewBinding(PayOffLineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Throws IllegalStateException at the first missing id or wrong view type, naming the field in
   * the message, so a layout change that drops or retypes a view fails here and not on first use.
   */
  public PayOffLineActivity_ViewBinding(final PayOffLineActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; castView checks that the found view
    // really is an ImageView.
    view = Utils.findRequiredView(source, R.id.payonline_img, "field 'payonlineImg' and method 'onClick'");
    target.payonlineImg = Utils.castView(view, R.id.payonline_img, "field 'payonlineImg'", ImageView.class);
    view2131296547 = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread has
    // run again, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payonlineHint1 = Utils.findRequiredViewAsType(source, R.id.payonline_hint1, "field 'payonlineHint1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.payonline_reupload, "field 'payonlineReupload' and method 'onClick'");
    target.payonlineReupload = Utils.castView(view, R.id.payonline_reupload, "field 'payonlineReupload'", TextView.class);
    view2131296989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payonlineMoney = Utils.findRequiredViewAsType(source, R.id.payonline_money, "field 'payonlineMoney'", TextView.class);
    target.payonlineAccount = Utils.findRequiredViewAsType(source, R.id.payonline_account, "field 'payonlineAccount'", EditText.class);
    target.payonlineNote = Utils.findRequiredViewAsType(source, R.id.payonline_note, "field 'payonlineNote'", EditText.class);
    target.payonlineViptxt = Utils.findRequiredViewAsType(source, R.id.payonline_viptxt, "field 'payonlineViptxt'", TextView.class);
    // pay_close and payonline_confirm have no activity field; they are looked up only to attach a
    // listener, so onClick must tell the views apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.pay_close, "method 'onClick'");
    view2131297133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payonline_confirm, "method 'onClick'");
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayOffLineActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no views, and any later use of these fields throws
    // NullPointerException.
    target.payonlineImg = null;
    target.payonlineHint1 = null;
    target.payonlineReupload = null;
    target.payonlineMoney = null;
    target.payonlineAccount = null;
    target.payonlineNote = null;
    target.payonlineViptxt = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable.
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131296989.setOnClickListener(null);
    view2131296989 = null;
    view2131297133.setOnClickListener(null);
    view2131297133 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
  }
}
