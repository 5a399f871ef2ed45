/*
 * Wires LoginPreviewActivity's three clickable views to its onViewClicked through ButterKnife,
 * without storing any of them in activity fields. Each view reference is kept only so unbind can
 * detach its listener. unbind also clears the target and throws if it is called twice.
 */
package com.example.harper_zhang.investrentapplication.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.harper_zhang.investrentapplication.R;

public class LoginPreviewActivity_ViewBinding implements Unbinder {
  private LoginPreviewActivity target;

  private View imgCloseView;

  private View memCommonView;

  private View memCommercialView;

  public LoginPreviewActivity_ViewBinding(LoginPreviewActivity target) {
    // Searches the whole decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public LoginPreviewActivity_ViewBinding(final LoginPreviewActivity target, View source) {
    this.target = target;

    View view;
    // Throws if img_close is missing from source. The message names only the method, because no
    // field is bound to this id.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    imgCloseView = view;
    // The debouncing listener drops rapid repeat clicks; all three views call the same handler,
    // which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mem_common, "method 'onViewClicked'");
    memCommonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mem_commercial, "method 'onViewClicked'");
    memCommercialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // There are no activity fields to clear, so unbind only detaches the three listeners. Those
    // listeners would otherwise keep the activity reachable from its views.
    LoginPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    memCommonView.setOnClickListener(null);
    memCommonView = null;
    memCommercialView.setOnClickListener(null);
    memCommercialView = null;
  }
}
