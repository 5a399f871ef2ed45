/*
 * Binds the views of XiaoxiTab3Fragment. The constructor looks up eight views by id in the
 * inflated layout and stores them in the fragment's fields. ButterKnife's findRequiredViewAsType
 * throws if a view is missing or of the wrong type. unbind sets every field back to null.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.utils.PhotoView;

public class XiaoxiTab3Fragment_ViewBinding implements Unbinder {
  private XiaoxiTab3Fragment target;

  /**
   * Called by ButterKnife.bind in onCreateView, after inflation. Every id listed must exist in
   * fragment_xiaoxi_3 with the expected class.
   */
  public XiaoxiTab3Fragment_ViewBinding(XiaoxiTab3Fragment target, View source) {
    this.target = target;

    target.quanquIcon = Utils.findRequiredViewAsType(source, R.id.quanqu_icon, "field 'quanquIcon'", ImageView.class);
    target.quanquImg = Utils.findRequiredViewAsType(source, R.id.quanqu_img, "field 'quanquImg'", PhotoView.class);
    target.quanqu5f = Utils.findRequiredViewAsType(source, R.id.quanqu_5f, "field 'quanqu5f'", RadioButton.class);
    target.quanqu4f = Utils.findRequiredViewAsType(source, R.id.quanqu_4f, "field 'quanqu4f'", RadioButton.class);
    target.quanqu3f = Utils.findRequiredViewAsType(source, R.id.quanqu_3f, "field 'quanqu3f'", RadioButton.class);
    target.quanqu2f = Utils.findRequiredViewAsType(source, R.id.quanqu_2f, "field 'quanqu2f'", RadioButton.class);
    target.quanqu1f = Utils.findRequiredViewAsType(source, R.id.quanqu_1f, "field 'quanqu1f'", RadioButton.class);
    target.quanquRg = Utils.findRequiredViewAsType(source, R.id.quanqu_rg, "field 'quanquRg'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    XiaoxiTab3Fragment target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, the fragment code must check the views for null before using them, as
    // setData and dialogShow do with quanquRg.
    target.quanquIcon = null;
    target.quanquImg = null;
    target.quanqu5f = null;
    target.quanqu4f = null;
    target.quanqu3f = null;
    target.quanqu2f = null;
    target.quanqu1f = null;
    target.quanquRg = null;
  }
}
