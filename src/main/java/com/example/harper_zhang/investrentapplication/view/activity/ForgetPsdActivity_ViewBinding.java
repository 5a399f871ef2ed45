/*
 * Binds the password-reset activity's views from a root view into its fields and routes clicks on
 * five of those views to its single onViewClicked handler. The constructor does all lookups and
 * listener wiring at once and keeps the clickable views in private fields. unbind later clears the
 * activity fields, detaches those listeners and drops the stored views, and it may run only once
 * per binding.
 */
package com.example.harper_zhang.investrentapplication.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.harper_zhang.investrentapplication.R;

public class ForgetPsdActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and then set to null; unbind uses that null as its "already cleared" marker.
   */
  private ForgetPsdActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners; the back view has no
   * activity field, so this is its only handle.
   */
  private View btnForpsdCodeView;
  private View btnForpsdSubmitView;
  private View imgForpsdNewpsdView;
  private View imgForpsdConfirmpsdView;
  private View forpsdIvBackView;

  public ForgetPsdActivity_ViewBinding(ForgetPsdActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPsdActivity_ViewBinding(final ForgetPsdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // text names the field in that failure message.
    target.rbForpsdEmail = Utils.findRequiredViewAsType(source, R.id.rb_forpsd_email, "field 'rbForpsdEmail'", RadioButton.class);
    target.rbForpsdPhone = Utils.findRequiredViewAsType(source, R.id.rb_forpsd_phone, "field 'rbForpsdPhone'", RadioButton.class);
    target.rgForpsd = Utils.findRequiredViewAsType(source, R.id.rg_forpsd, "field 'rgForpsd'", RadioGroup.class);
    target.edtForpsdAccount = Utils.findRequiredViewAsType(source, R.id.edt_forpsd_account, "field 'edtForpsdAccount'", EditText.class);
    target.edtForpsdCode = Utils.findRequiredViewAsType(source, R.id.edt_forpsd_code, "field 'edtForpsdCode'", EditText.class);
    // This button needs both a field and a listener, so it is looked up as a plain View first and
    // then cast with castView.
    view = Utils.findRequiredView(source, R.id.btn_forpsd_code, "field 'btnForpsdCode' and method 'onViewClicked'");
    target.btnForpsdCode = Utils.castView(view, R.id.btn_forpsd_code, "field 'btnForpsdCode'", Button.class);
    btnForpsdCodeView = view;
    // The debouncing listener filters rapid repeat clicks before passing each click on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method with the clicked view, so the activity must tell
        // the views apart by that argument.
        target.onViewClicked(p0);
      }
    });
    target.llCodeForpsd = Utils.findRequiredViewAsType(source, R.id.ll_code_forpsd, "field 'llCodeForpsd'", LinearLayout.class);
    target.mineForpsdRl = Utils.findRequiredViewAsType(source, R.id.mine_forpsd_rl, "field 'mineForpsdRl'", RelativeLayout.class);
    target.edtForpsdNewpsd = Utils.findRequiredViewAsType(source, R.id.edt_forpsd_newpsd, "field 'edtForpsdNewpsd'", EditText.class);
    target.edtForpsdConfirmpsd = Utils.findRequiredViewAsType(source, R.id.edt_forpsd_confirmpsd, "field 'edtForpsdConfirmpsd'", EditText.class);
    target.edtForpsdPhone = Utils.findRequiredViewAsType(source, R.id.edt_forpsd_phone, "field 'edtForpsdPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_forpsd_submit, "field 'btnForpsdSubmit' and method 'onViewClicked'");
    target.btnForpsdSubmit = Utils.castView(view, R.id.btn_forpsd_submit, "field 'btnForpsdSubmit'", Button.class);
    btnForpsdSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_forpsd_newpsd, "field 'imgForpsdNewpsd' and method 'onViewClicked'");
    target.imgForpsdNewpsd = Utils.castView(view, R.id.img_forpsd_newpsd, "field 'imgForpsdNewpsd'", ImageView.class);
    imgForpsdNewpsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_forpsd_confirmpsd, "field 'imgForpsdConfirmpsd' and method 'onViewClicked'");
    target.imgForpsdConfirmpsd = Utils.castView(view, R.id.img_forpsd_confirmpsd, "field 'imgForpsdConfirmpsd'", ImageView.class);
    imgForpsdConfirmpsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view is looked up only to attach a listener, so nothing is cast or assigned on the
    // activity.
    view = Utils.findRequiredView(source, R.id.forpsd_iv_back, "method 'onViewClicked'");
    forpsdIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPsdActivity target = this.target;
    // A second call to unbind fails here because the first call nulled the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that any later call is detected by the check above.
    this.target = null;

    target.rbForpsdEmail = null;
    target.rbForpsdPhone = null;
    target.rgForpsd = null;
    target.edtForpsdAccount = null;
    target.edtForpsdCode = null;
    target.btnForpsdCode = null;
    target.llCodeForpsd = null;
    target.mineForpsdRl = null;
    target.edtForpsdNewpsd = null;
    target.edtForpsdConfirmpsd = null;
    target.edtForpsdPhone = null;
    target.btnForpsdSubmit = null;
    target.imgForpsdNewpsd = null;
    target.imgForpsdConfirmpsd = null;

    // Removing each listener drops the anonymous class, which holds the activity through the
    // captured final target.
    btnForpsdCodeView.setOnClickListener(null);
    btnForpsdCodeView = null;
    btnForpsdSubmitView.setOnClickListener(null);
    btnForpsdSubmitView = null;
    imgForpsdNewpsdView.setOnClickListener(null);
    imgForpsdNewpsdView = null;
    imgForpsdConfirmpsdView.setOnClickListener(null);
    imgForpsdConfirmpsdView = null;
    forpsdIvBackView.setOnClickListener(null);
    forpsdIvBackView = null;
  }
}
