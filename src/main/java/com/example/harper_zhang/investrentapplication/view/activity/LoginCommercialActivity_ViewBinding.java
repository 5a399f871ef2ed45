/*
 * Binds LoginCommercialActivity's views to its fields and sends clicks on six of them to the
 * activity's onViewClicked, implementing ButterKnife's Unbinder. The constructor looks up each id
 * under a root view and casts it to the field's widget type. For the clickable views it also keeps
 * the raw View in a private field, so that unbind can later detach the listener. unbind reverses
 * the work: it nulls all fifteen bound fields on the activity and removes all six listeners. Each
 * binding object can be unbound once; a second unbind call throws.
 */
package com.example.harper_zhang.investrentapplication.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.harper_zhang.investrentapplication.R;

public class LoginCommercialActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and that is how a repeated
   * unbind is detected.
   */
  private LoginCommercialActivity target;

  /**
   * Held only so unbind can remove the click listener; the other private View fields below follow
   * the same pattern.
   */
  private View logincomCloseView;

  private View comLoginView;

  private View txtRegisterView;

  private View txtForpsdView;

  private View btnComCodeView;

  private View imgLoginPsdView;

  /**
   * Uses the window's decor view as the search root, so every id must already be in the activity's
   * content; construct this only after setContentView.
   */
  public LoginCommercialActivity_ViewBinding(LoginCommercialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view hierarchy can serve as the source, so this also works for a layout not attached to
   * the activity window.
   */
  public LoginCommercialActivity_ViewBinding(final LoginCommercialActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The message names both the field
    // and the method, so the failure points at the missing binding.
    view = Utils.findRequiredView(source, R.id.logincom_close, "field 'logincomClose' and method 'onViewClicked'");
    // castView throws if the view found under this id is not an ImageView.
    target.logincomClose = Utils.castView(view, R.id.logincom_close, "field 'logincomClose'", ImageView.class);
    logincomCloseView = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely and
    // forwards the rest to doClick. All six clickable views share one onViewClicked, so that
    // method must switch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without listeners use findRequiredViewAsType, which looks up and casts in one step and
    // keeps no separate View reference, because there is no listener to remove later.
    target.rbLogincomPsd = Utils.findRequiredViewAsType(source, R.id.rb_logincom_psd, "field 'rbLogincomPsd'", RadioButton.class);
    target.rbLogincomCode = Utils.findRequiredViewAsType(source, R.id.rb_logincom_code, "field 'rbLogincomCode'", RadioButton.class);
    target.rgLoginCom = Utils.findRequiredViewAsType(source, R.id.rg_login_com, "field 'rgLoginCom'", RadioGroup.class);
    target.edtLoginAccount = Utils.findRequiredViewAsType(source, R.id.edt_login_account, "field 'edtLoginAccount'", EditText.class);
    target.edtLoginPsd = Utils.findRequiredViewAsType(source, R.id.edt_login_psd, "field 'edtLoginPsd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.com_login, "field 'comLogin' and method 'onViewClicked'");
    target.comLogin = Utils.castView(view, R.id.com_login, "field 'comLogin'", TextView.class);
    comLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_register, "field 'txtRegister' and method 'onViewClicked'");
    target.txtRegister = Utils.castView(view, R.id.txt_register, "field 'txtRegister'", TextView.class);
    txtRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_forpsd, "field 'txtForpsd' and method 'onViewClicked'");
    target.txtForpsd = Utils.castView(view, R.id.txt_forpsd, "field 'txtForpsd'", TextView.class);
    txtForpsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtComCode = Utils.findRequiredViewAsType(source, R.id.edt_com_code, "field 'edtComCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_com_code, "field 'btnComCode' and method 'onViewClicked'");
    target.btnComCode = Utils.castView(view, R.id.btn_com_code, "field 'btnComCode'", Button.class);
    btnComCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.comCodeLogin = Utils.findRequiredViewAsType(source, R.id.com_code_login, "field 'comCodeLogin'", LinearLayout.class);
    target.loginLl = Utils.findRequiredViewAsType(source, R.id.login_ll, "field 'loginLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_login_psd, "field 'imgLoginPsd' and method 'onViewClicked'");
    target.imgLoginPsd = Utils.castView(view, R.id.img_login_psd, "field 'imgLoginPsd'", ImageView.class);
    imgLoginPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loginPsdLl = Utils.findRequiredViewAsType(source, R.id.login_psd_ll, "field 'loginPsdLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the activity to a local before clearing the field, so the statements below can still
    // reach it.
    LoginCommercialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references into the view tree once it is unbound.
    target.logincomClose = null;
    target.rbLogincomPsd = null;
    target.rbLogincomCode = null;
    target.rgLoginCom = null;
    target.edtLoginAccount = null;
    target.edtLoginPsd = null;
    target.comLogin = null;
    target.txtRegister = null;
    target.txtForpsd = null;
    target.edtComCode = null;
    target.btnComCode = null;
    target.comCodeLogin = null;
    target.loginLl = null;
    target.imgLoginPsd = null;
    target.loginPsdLl = null;

    // Each anonymous listener captures target, so removing it breaks the link from the views back
    // to the activity.
    logincomCloseView.setOnClickListener(null);
    logincomCloseView = null;
    comLoginView.setOnClickListener(null);
    comLoginView = null;
    txtRegisterView.setOnClickListener(null);
    txtRegisterView = null;
    txtForpsdView.setOnClickListener(null);
    txtForpsdView = null;
    btnComCodeView.setOnClickListener(null);
    btnComCodeView = null;
    imgLoginPsdView.setOnClickListener(null);
    imgLoginPsdView = null;
  }
}
