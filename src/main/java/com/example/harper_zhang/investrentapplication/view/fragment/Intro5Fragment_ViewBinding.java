/*
 * Generated ButterKnife binding: its constructor looks up img01 and rlBrand in the given view, and
 * unbind nulls them.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.harper_zhang.investrentapplication.R;
import com.zk.banner.Banner;

public class Intro5Fragment_ViewBinding implements Unbinder {
  private Intro5Fragment target;

  public Intro5Fragment_ViewBinding(Intro5Fragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain both.
    target.img01 = Utils.findRequiredViewAsType(source, R.id.img_01, "field 'img01'", ImageView.class);
    target.rlBrand = Utils.findRequiredViewAsType(source, R.id.rl_brand, "field 'rlBrand'", Banner.class);
  }

  @Override
  public void unbind() {
    Intro5Fragment target = this.target;
    // The target is cleared just below, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img01 = null;
    target.rlBrand = null;
  }
}
