/*
 * Connects DisLoginFragment to its inflated layout as a ButterKnife Unbinder. The constructor
 * looks up required views under source, assigns five of them to the fragment's fields, and sends
 * clicks on four views to the fragment's single onViewClicked(View), which tells them apart by the
 * clicked view. The four clicked views are kept in fields so that unbind can detach their
 * listeners. unbind runs once, after the fragment stops using these views.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.harper_zhang.investrentapplication.R;

public class DisLoginFragment_ViewBinding implements Unbinder {
  private DisLoginFragment target;

  private View huiyuanView;

  private View registerView;

  private View loginView;

  private View backView;

  /**
   * Utils.findRequiredView throws an exception if an id is missing from source, and the message
   * names the quoted field or method. So the layout must contain every id looked up here.
   * dislogin_huiyuan is both a field and a click target, so it is found once and then cast, not
   * looked up twice.
   */
  public DisLoginFragment_ViewBinding(final DisLoginFragment target, View source) {
    this.target = target;

    View view;
    target.disloginLl1 = Utils.findRequiredViewAsType(source, R.id.dislogin_ll1, "field 'disloginLl1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dislogin_huiyuan, "field 'disloginHuiyuan' and method 'onViewClicked'");
    target.disloginHuiyuan = Utils.castView(view, R.id.dislogin_huiyuan, "field 'disloginHuiyuan'", LinearLayout.class);
    huiyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.disloginLl2 = Utils.findRequiredViewAsType(source, R.id.dislogin_ll2, "field 'disloginLl2'", RelativeLayout.class);
    target.disloginExpandList = Utils.findRequiredViewAsType(source, R.id.dislogin_expand_list, "field 'disloginExpandList'", ExpandableListView.class);
    target.disloginHuiyuanll = Utils.findRequiredViewAsType(source, R.id.dislogin_huiyuanll, "field 'disloginHuiyuanll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dislogin_register, "method 'onViewClicked'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dislogin_login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dislogin_iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DisLoginFragment target = this.target;
    // target is cleared before the fields are reset, so a second unbind call fails here and does
    // not null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.disloginLl1 = null;
    target.disloginHuiyuan = null;
    target.disloginLl2 = null;
    target.disloginExpandList = null;
    target.disloginHuiyuanll = null;

    // Each anonymous listener captures the fragment as target, so removing the listeners drops the
    // views' references to the fragment.
    huiyuanView.setOnClickListener(null);
    huiyuanView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
