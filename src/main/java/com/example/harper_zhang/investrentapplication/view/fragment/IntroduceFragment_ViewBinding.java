package com.example.harper_zhang.investrentapplication.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.harper_zhang.investrentapplication.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the tab strip, the banner holder and the app bar. The pager and the banner are looked up
 * by the fragment itself into static fields.
 */
public class IntroduceFragment_ViewBinding implements Unbinder {
  private IntroduceFragment target;

  public IntroduceFragment_ViewBinding(IntroduceFragment target, View source) {
    this.target = target;

    target.tabIntro = Utils.findRequiredViewAsType(source, R.id.tab_intro, "field 'tabIntro'", TabLayout.class);
    target.rlViewPager = Utils.findRequiredViewAsType(source, R.id.rl_view_pager, "field 'rlViewPager'", RelativeLayout.class);
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    IntroduceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabIntro = null;
    target.rlViewPager = null;
    target.appbarlayout = null;
  }
}
