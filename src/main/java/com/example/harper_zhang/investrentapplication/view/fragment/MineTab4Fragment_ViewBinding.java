/*
 * ButterKnife binding that connects ten required rows of MineTab4Fragment to its onViewClicked
 * method. Each row gets its own DebouncingOnClickListener that passes the tapped view on, so
 * onViewClicked can switch on its id. Each row view is kept in a field so that unbind can later
 * remove its listener and drop the reference.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.harper_zhang.investrentapplication.R;

public class MineTab4Fragment_ViewBinding implements Unbinder {
  private MineTab4Fragment target;

  /**
   * Kept only so unbind can reach each row; the fragment itself has no fields for these views.
   */
  private View llInfo;
  private View llLaw;
  private View llQuanyi;
  private View llYinsi;
  private View llChangePsd;
  private View llAboutUs;
  private View llVersion;
  private View llContactUs;
  private View llNotify;
  private View llCache;

  /**
   * target is final so the anonymous listeners can capture it; they call the fragment directly,
   * not through the field.
   */
  public MineTab4Fragment_ViewBinding(final MineTab4Fragment target, View source) {
    this.target = target;

    // One local reused for every lookup; each view is first copied into its own field.
    View view;
    // Throws if the layout lacks ll_info; the quoted method name appears in that error.
    view = Utils.findRequiredView(source, R.id.ll_info, "method 'onViewClicked'");
    llInfo = view;
    // ButterKnife's DebouncingOnClickListener ignores a further click until the earlier click's
    // re-enable has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_law, "method 'onViewClicked'");
    llLaw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quanyi, "method 'onViewClicked'");
    llQuanyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yinsi, "method 'onViewClicked'");
    llYinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_psd, "method 'onViewClicked'");
    llChangePsd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onViewClicked'");
    llAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_version, "method 'onViewClicked'");
    llVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact_us, "method 'onViewClicked'");
    llContactUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notify, "method 'onViewClicked'");
    llNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cache, "method 'onViewClicked'");
    llCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Guards against a second unbind, which would otherwise call setOnClickListener on fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener first means the views no longer hold listeners that capture the
    // fragment; then the field is set to null.
    llInfo.setOnClickListener(null);
    llInfo = null;
    llLaw.setOnClickListener(null);
    llLaw = null;
    llQuanyi.setOnClickListener(null);
    llQuanyi = null;
    llYinsi.setOnClickListener(null);
    llYinsi = null;
    llChangePsd.setOnClickListener(null);
    llChangePsd = null;
    llAboutUs.setOnClickListener(null);
    llAboutUs = null;
    llVersion.setOnClickListener(null);
    llVersion = null;
    llContactUs.setOnClickListener(null);
    llContactUs = null;
    llNotify.setOnClickListener(null);
    llNotify = null;
    llCache.setOnClickListener(null);
    llCache = null;
  }
}
