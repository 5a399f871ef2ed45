/*
 * Binds four MainActivity fields (two icons, a top bar layout and a TabLayout) and sends clicks on
 * three views to onViewClicked. tv_main_icon1 gets a click listener but no field, so the activity
 * can tell it apart only by its id. unbind clears the four fields and detaches all three
 * listeners; a second call throws.
 */
package com.example.harper_zhang.investrentapplication.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.harper_zhang.investrentapplication.R;
import com.google.android.material.tabs.TabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View ivMainIconView;

  private View ivMainMoreView;

  private View tvMainIcon1View;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source or, in castView, if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_main_icon, "field 'ivMainIcon' and method 'onViewClicked'");
    target.ivMainIcon = Utils.castView(view, R.id.iv_main_icon, "field 'ivMainIcon'", ImageView.class);
    ivMainIconView = view;
    // The debouncing listener filters rapid repeat clicks. All three clickable views share
    // onViewClicked, which must switch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_more, "field 'ivMainMore' and method 'onViewClicked'");
    target.ivMainMore = Utils.castView(view, R.id.iv_main_more, "field 'ivMainMore'", ImageView.class);
    ivMainMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout and tab bar are bound only for access. With no listener attached, there is no
    // View reference to keep for unbind.
    target.rlMainTop = Utils.findRequiredViewAsType(source, R.id.rl_main_top, "field 'rlMainTop'", RelativeLayout.class);
    target.tabMain = Utils.findRequiredViewAsType(source, R.id.tab_main, "field 'tabMain'", TabLayout.class);
    // The message names only the method, because this id backs no field.
    view = Utils.findRequiredView(source, R.id.tv_main_icon1, "method 'onViewClicked'");
    tvMainIcon1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the activity to a local so the fields can still be cleared after this.target is
    // nulled.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMainIcon = null;
    target.ivMainMore = null;
    target.rlMainTop = null;
    target.tabMain = null;

    // Each listener captures target; removing it stops the views from keeping the activity alive.
    ivMainIconView.setOnClickListener(null);
    ivMainIconView = null;
    ivMainMoreView.setOnClickListener(null);
    ivMainMoreView = null;
    tvMainIcon1View.setOnClickListener(null);
    tvMainIcon1View = null;
  }
}
