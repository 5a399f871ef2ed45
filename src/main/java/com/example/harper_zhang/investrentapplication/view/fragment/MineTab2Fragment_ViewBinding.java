/*
 * ButterKnife binding that puts the required ZXingView into MineTab2Fragment.scanZxingView when
 * built, and sets it to null on unbind; a second unbind throws IllegalStateException.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.example.harper_zhang.investrentapplication.R;

public class MineTab2Fragment_ViewBinding implements Unbinder {
  private MineTab2Fragment target;

  public MineTab2Fragment_ViewBinding(MineTab2Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or the view is not a ZXingView,
    // with the quoted field name in the message.
    target.scanZxingView = Utils.findRequiredViewAsType(source, R.id.scan_zxing_view, "field 'scanZxingView'", ZXingView.class);
  }

  @Override
  public void unbind() {
    MineTab2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanZxingView = null;
  }
}
