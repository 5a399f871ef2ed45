/*
 * Binds three TextViews of PreviewActivity's layout to its fields and sends clicks on those three,
 * plus the pre_back view, to the single onViewClicked method. Each clickable view is kept
 * privately so that unbind can detach its listener after it has cleared the activity's fields;
 * unbind may run only once.
 */
package com.example.harper_zhang.investrentapplication.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.harper_zhang.investrentapplication.R;

public class PreviewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards.
   */
  private PreviewActivity target;

  private View view2131296413;

  private View view2131296416;

  private View view2131296414;

  private View view2131296410;

  /**
   * Looks views up under the decor view, so setContentView must already have run.
   */
  public PreviewActivity_ViewBinding(PreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
    this.target = target;

    View view;
    // The description string becomes the exception message if the id is missing or the view is not
    // a TextView.
    view = Utils.findRequiredView(source, R.id.txt_pre_login, "field 'txtPreLogin' and method 'onViewClicked'");
    target.txtPreLogin = Utils.castView(view, R.id.txt_pre_login, "field 'txtPreLogin'", TextView.class);
    view2131296413 = view;
    // All four listeners call the same method, so onViewClicked has to branch on the id of the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_pre_forgetpsd, "field 'txtPreForgetpsd' and method 'onViewClicked'");
    target.txtPreForgetpsd = Utils.castView(view, R.id.txt_pre_forgetpsd, "field 'txtPreForgetpsd'", TextView.class);
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_pre_register, "field 'txtPreRegister' and method 'onViewClicked'");
    target.txtPreRegister = Utils.castView(view, R.id.txt_pre_register, "field 'txtPreRegister'", TextView.class);
    view2131296414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // pre_back is bound only for its click and has no activity field.
    view = Utils.findRequiredView(source, R.id.pre_back, "method 'onViewClicked'");
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreviewActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPreLogin = null;
    target.txtPreForgetpsd = null;
    target.txtPreRegister = null;

    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
  }
}
