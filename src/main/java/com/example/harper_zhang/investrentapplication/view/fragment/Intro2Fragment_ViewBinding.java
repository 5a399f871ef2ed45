/*
 * Holds the view lookups that ButterKnife.bind performs for Intro2Fragment: the constructor finds
 * the grid and the three text views in the inflated layout by id and assigns them to the
 * fragment's fields. unbind sets those four fields back to null and drops its reference to the
 * fragment.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.harper_zhang.investrentapplication.R;

public class Intro2Fragment_ViewBinding implements Unbinder {
  private Intro2Fragment target;

  public Intro2Fragment_ViewBinding(Intro2Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the layout or its view has the wrong
    // type.
    target.rvIntro2 = Utils.findRequiredViewAsType(source, R.id.rv_intro_2, "field 'rvIntro2'", RecyclerView.class);
    target.intro2Txta = Utils.findRequiredViewAsType(source, R.id.intro2_txta, "field 'intro2Txta'", TextView.class);
    target.intro2Txtb = Utils.findRequiredViewAsType(source, R.id.intro2_txtb, "field 'intro2Txtb'", TextView.class);
    target.intro2Txtc = Utils.findRequiredViewAsType(source, R.id.intro2_txtc, "field 'intro2Txtc'", TextView.class);
  }

  @Override
  public void unbind() {
    Intro2Fragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvIntro2 = null;
    target.intro2Txta = null;
    target.intro2Txtb = null;
    target.intro2Txtc = null;
  }
}
