/*
 * Binds the four view fields of Intro3Fragment from its inflated layout and sets them back to null
 * on unbind; ButterKnife.bind in onCreateView builds it, and unbinder.unbind in onDestroyView
 * clears it.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.harper_zhang.investrentapplication.R;

public class Intro3Fragment_ViewBinding implements Unbinder {
  private Intro3Fragment target;

  public Intro3Fragment_ViewBinding(Intro3Fragment target, View source) {
    this.target = target;

    target.rvIntro3 = Utils.findRequiredViewAsType(source, R.id.rv_intro_3, "field 'rvIntro3'", RecyclerView.class);
    target.txta = Utils.findRequiredViewAsType(source, R.id.txta, "field 'txta'", TextView.class);
    target.txtb = Utils.findRequiredViewAsType(source, R.id.txtb, "field 'txtb'", TextView.class);
    target.txtc = Utils.findRequiredViewAsType(source, R.id.txtc, "field 'txtc'", TextView.class);
  }

  @Override
  public void unbind() {
    Intro3Fragment target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws here, and afterwards
    // setData sees a null rvIntro3 and returns early.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvIntro3 = null;
    target.txta = null;
    target.txtb = null;
    target.txtc = null;
  }
}
