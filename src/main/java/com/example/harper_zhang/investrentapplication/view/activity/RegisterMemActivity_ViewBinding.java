/*
 * Connects the views of RegisterMemActivity's layout to 51 of the activity's fields and sends
 * clicks on nine of them to its onViewClicked method. The bound views are a RecyclerView, the
 * form's text inputs, two check boxes, buttons, a ScrollView, and the LinearLayout or
 * RelativeLayout rows that wrap each input. The constructor does every lookup in one pass and
 * stops at the first missing or mistyped view. unbind clears all 51 fields, then detaches the nine
 * listeners, and may be called only once.
 */
package com.example.harper_zhang.investrentapplication.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.harper_zhang.investrentapplication.R;

public class RegisterMemActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; that null is how a second unbind is
   * detected.
   */
  private RegisterMemActivity target;

  /**
   * Nine references, one for each view that gets a listener. Within this class they are used only
   * by unbind to remove those listeners.
   */
  private View view2131297534;

  private View view2131297037;

  private View view2131296767;

  private View view2131296764;

  private View view2131297083;

  private View view2131296431;

  private View view2131297036;

  private View view2131297041;

  private View view2131297440;

  /**
   * Takes the decor view as the root, so it needs the activity's content view to be in place
   * already.
   */
  public RegisterMemActivity_ViewBinding(RegisterMemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is independent, but the first failure throws. Fields bound before the failure stay
   * set, and fields after it are never bound.
   */
  public RegisterMemActivity_ViewBinding(final RegisterMemActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one call; it is used wherever no listener is
    // needed.
    target.regRv = Utils.findRequiredViewAsType(source, R.id.reg_rv, "field 'regRv'", RecyclerView.class);
    target.regEditName = Utils.findRequiredViewAsType(source, R.id.reg_edit_name, "field 'regEditName'", EditText.class);
    target.regEditLawperson = Utils.findRequiredViewAsType(source, R.id.reg_edit_lawperson, "field 'regEditLawperson'", EditText.class);
    target.regEditCode = Utils.findRequiredViewAsType(source, R.id.reg_edit_code, "field 'regEditCode'", EditText.class);
    // The address view is typed as TextView and takes clicks. If the layout held an EditText here,
    // the cast would still pass because EditText extends TextView, but an ImageView would make it
    // throw.
    view = Utils.findRequiredView(source, R.id.reg_edit_address, "field 'regEditAddress' and method 'onViewClicked'");
    target.regEditAddress = Utils.castView(view, R.id.reg_edit_address, "field 'regEditAddress'", TextView.class);
    view2131297534 = view;
    // The debouncing listener drops a repeat click that arrives before the main thread has run
    // again, so a quick double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.regEditAddress1 = Utils.findRequiredViewAsType(source, R.id.reg_edit_address1, "field 'regEditAddress1'", EditText.class);
    target.regEditPhone = Utils.findRequiredViewAsType(source, R.id.reg_edit_phone, "field 'regEditPhone'", EditText.class);
    target.regEditFax = Utils.findRequiredViewAsType(source, R.id.reg_edit_fax, "field 'regEditFax'", EditText.class);
    target.regEditWeb = Utils.findRequiredViewAsType(source, R.id.reg_edit_web, "field 'regEditWeb'", EditText.class);
    target.regEditPerson = Utils.findRequiredViewAsType(source, R.id.reg_edit_person, "field 'regEditPerson'", EditText.class);
    target.regEditPosition = Utils.findRequiredViewAsType(source, R.id.reg_edit_position, "field 'regEditPosition'", EditText.class);
    target.regEditPphone = Utils.findRequiredViewAsType(source, R.id.reg_edit_pphone, "field 'regEditPphone'", EditText.class);
    target.regEditPemail = Utils.findRequiredViewAsType(source, R.id.reg_edit_pemail, "field 'regEditPemail'", EditText.class);
    // The brand view follows the same pattern as the address view: a clickable TextView instead of
    // an EditText.
    view = Utils.findRequiredView(source, R.id.reg_edit_brand, "field 'regEditBrand' and method 'onViewClicked'");
    target.regEditBrand = Utils.castView(view, R.id.reg_edit_brand, "field 'regEditBrand'", TextView.class);
    view2131297037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.regEditMemname = Utils.findRequiredViewAsType(source, R.id.reg_edit_memname, "field 'regEditMemname'", EditText.class);
    target.regEditPsd = Utils.findRequiredViewAsType(source, R.id.reg_edit_psd, "field 'regEditPsd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_edit_psd, "field 'imgEditPsd' and method 'onViewClicked'");
    target.imgEditPsd = Utils.castView(view, R.id.img_edit_psd, "field 'imgEditPsd'", ImageView.class);
    view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.regEditConfirmpwd = Utils.findRequiredViewAsType(source, R.id.reg_edit_confirmpwd, "field 'regEditConfirmpwd'", EditText.class);
    // The confirm-password image is wired the same way as the password image, with a separate
    // listener of its own.
    view = Utils.findRequiredView(source, R.id.img_edit_confirmpwd, "field 'imgEditConfirmpwd' and method 'onViewClicked'");
    target.imgEditConfirmpwd = Utils.castView(view, R.id.img_edit_confirmpwd, "field 'imgEditConfirmpwd'", ImageView.class);
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.regEditNickname = Utils.findRequiredViewAsType(source, R.id.reg_edit_nickname, "field 'regEditNickname'", EditText.class);
    target.regEditPcode = Utils.findRequiredViewAsType(source, R.id.reg_edit_pcode, "field 'regEditPcode'", EditText.class);
    // The check boxes are bound for reading only; no listener is attached to them here.
    target.regCb1 = Utils.findRequiredViewAsType(source, R.id.reg_cb_1, "field 'regCb1'", CheckBox.class);
    target.regCb2 = Utils.findRequiredViewAsType(source, R.id.reg_cb_2, "field 'regCb2'", CheckBox.class);
    // Of the four reg_txt views, only regTxt4 takes clicks; regTxt1 to regTxt3 are bound as plain
    // fields below.
    view = Utils.findRequiredView(source, R.id.reg_txt4, "field 'regTxt4' and method 'onViewClicked'");
    target.regTxt4 = Utils.castView(view, R.id.reg_txt4, "field 'regTxt4'", TextView.class);
    view2131297083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.regRlTop = Utils.findRequiredViewAsType(source, R.id.reg_rl_top, "field 'regRlTop'", RelativeLayout.class);
    // The same debouncing covers both buttons, so rapid taps on the code or register button
    // produce a single handler call until the main thread runs again.
    view = Utils.findRequiredView(source, R.id.reg_btn_code, "field 'regBtnCode' and method 'onViewClicked'");
    target.regBtnCode = Utils.castView(view, R.id.reg_btn_code, "field 'regBtnCode'", Button.class);
    view2131296431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain TextView fields with no listener.
    target.regTxt1 = Utils.findRequiredViewAsType(source, R.id.reg_txt1, "field 'regTxt1'", TextView.class);
    target.regTxt2 = Utils.findRequiredViewAsType(source, R.id.reg_txt2, "field 'regTxt2'", TextView.class);
    target.regTxt3 = Utils.findRequiredViewAsType(source, R.id.reg_txt3, "field 'regTxt3'", TextView.class);
    // The ScrollView and the mineRegisterRl RelativeLayout are bound without listeners.
    target.regSl = Utils.findRequiredViewAsType(source, R.id.reg_sl, "field 'regSl'", ScrollView.class);
    target.mineRegisterRl = Utils.findRequiredViewAsType(source, R.id.mine_register_rl, "field 'mineRegisterRl'", RelativeLayout.class);
    // The register button is routed to the same onViewClicked as every other clickable view here.
    view = Utils.findRequiredView(source, R.id.reg_btn_register, "field 'regBtnRegister' and method 'onViewClicked'");
    target.regBtnRegister = Utils.castView(view, R.id.reg_btn_register, "field 'regBtnRegister'", Button.class);
    view2131297036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The underscore field name is kept as it stands, and the description string repeats it so
    // that a failure message points to the right field.
    view = Utils.findRequiredView(source, R.id.reg_edit_yetai, "field 'reg_edit_yetai' and method 'onViewClicked'");
    target.reg_edit_yetai = Utils.castView(view, R.id.reg_edit_yetai, "field 'reg_edit_yetai'", TextView.class);
    view2131297041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last clickable view; the ninth listener field is set here.
    view = Utils.findRequiredView(source, R.id.reg_iv_back, "field 'regIvBack' and method 'onViewClicked'");
    target.regIvBack = Utils.castView(view, R.id.reg_iv_back, "field 'regIvBack'", ImageView.class);
    view2131297440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Seventeen row containers follow, all bound without listeners.
    target.reg_img_ll = Utils.findRequiredViewAsType(source, R.id.reg_img_ll, "field 'reg_img_ll'", LinearLayout.class);
    target.reg_edit_memnamell = Utils.findRequiredViewAsType(source, R.id.reg_edit_memnamell, "field 'reg_edit_memnamell'", LinearLayout.class);
    target.reg_edit_nicknamell = Utils.findRequiredViewAsType(source, R.id.reg_edit_nicknamell, "field 'reg_edit_nicknamell'", LinearLayout.class);
    target.reg_edit_namell = Utils.findRequiredViewAsType(source, R.id.reg_edit_namell, "field 'reg_edit_namell'", LinearLayout.class);
    target.reg_edit_lawpersonll = Utils.findRequiredViewAsType(source, R.id.reg_edit_lawpersonll, "field 'reg_edit_lawpersonll'", LinearLayout.class);
    target.reg_edit_codell = Utils.findRequiredViewAsType(source, R.id.reg_edit_codell, "field 'reg_edit_codell'", LinearLayout.class);
    target.reg_edit_addressll = Utils.findRequiredViewAsType(source, R.id.reg_edit_addressll, "field 'reg_edit_addressll'", LinearLayout.class);
    target.reg_edit_address1ll = Utils.findRequiredViewAsType(source, R.id.reg_edit_address1ll, "field 'reg_edit_address1ll'", LinearLayout.class);
    target.reg_edit_phonell = Utils.findRequiredViewAsType(source, R.id.reg_edit_phonell, "field 'reg_edit_phonell'", LinearLayout.class);
    target.reg_edit_personll = Utils.findRequiredViewAsType(source, R.id.reg_edit_personll, "field 'reg_edit_personll'", LinearLayout.class);
    target.reg_edit_pemailll = Utils.findRequiredViewAsType(source, R.id.reg_edit_pemailll, "field 'reg_edit_pemailll'", LinearLayout.class);
    target.reg_edit_psdll = Utils.findRequiredViewAsType(source, R.id.reg_edit_psdll, "field 'reg_edit_psdll'", LinearLayout.class);
    target.reg_edit_confirmpwdll = Utils.findRequiredViewAsType(source, R.id.reg_edit_confirmpwdll, "field 'reg_edit_confirmpwdll'", LinearLayout.class);
    target.reg_edit_brandll = Utils.findRequiredViewAsType(source, R.id.reg_edit_brandll, "field 'reg_edit_brandll'", LinearLayout.class);
    target.reg_edit_yetaill = Utils.findRequiredViewAsType(source, R.id.reg_edit_yetaill, "field 'reg_edit_yetaill'", LinearLayout.class);
    // This row is the only one cast to RelativeLayout; if the layout declares it as a
    // LinearLayout, the cast throws.
    target.reg_edit_pphonerl = Utils.findRequiredViewAsType(source, R.id.reg_edit_pphonerl, "field 'reg_edit_pphonerl'", RelativeLayout.class);
    target.reg_edit_pcodell = Utils.findRequiredViewAsType(source, R.id.reg_edit_pcodell, "field 'reg_edit_pcodell'", LinearLayout.class);
  }

  /**
   * Releases everything the constructor bound, in two steps: first the activity fields, then the
   * listeners.
   */
  @Override
  public void unbind() {
    RegisterMemActivity target = this.target;
    // A repeated call fails fast instead of hitting null view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before any other step marks the binding as used up right away.
    this.target = null;

    // Every field the constructor set is nulled here, including the seventeen row containers, so
    // the activity holds no views afterwards.
    target.regRv = null;
    target.regEditName = null;
    target.regEditLawperson = null;
    target.regEditCode = null;
    target.regEditAddress = null;
    target.regEditAddress1 = null;
    target.regEditPhone = null;
    target.regEditFax = null;
    target.regEditWeb = null;
    target.regEditPerson = null;
    target.regEditPosition = null;
    target.regEditPphone = null;
    target.regEditPemail = null;
    target.regEditBrand = null;
    target.regEditMemname = null;
    target.regEditPsd = null;
    target.imgEditPsd = null;
    target.regEditConfirmpwd = null;
    target.imgEditConfirmpwd = null;
    target.regEditNickname = null;
    target.regEditPcode = null;
    target.regCb1 = null;
    target.regCb2 = null;
    target.regTxt4 = null;
    target.regRlTop = null;
    target.regBtnCode = null;
    target.regTxt1 = null;
    target.regTxt2 = null;
    target.regTxt3 = null;
    target.regSl = null;
    target.mineRegisterRl = null;
    target.regBtnRegister = null;
    target.reg_edit_yetai = null;
    target.regIvBack = null;
    target.reg_img_ll = null;
    target.reg_edit_memnamell = null;
    target.reg_edit_nicknamell = null;
    target.reg_edit_namell = null;
    target.reg_edit_lawpersonll = null;
    target.reg_edit_codell = null;
    target.reg_edit_addressll = null;
    target.reg_edit_address1ll = null;
    target.reg_edit_phonell = null;
    target.reg_edit_personll = null;
    target.reg_edit_pemailll = null;
    target.reg_edit_psdll = null;
    target.reg_edit_confirmpwdll = null;
    target.reg_edit_brandll = null;
    target.reg_edit_yetaill = null;
    target.reg_edit_pphonerl = null;
    target.reg_edit_pcodell = null;

    // Uses the private references, not the activity fields, which are already null at this point;
    // each listener captures target, so detaching it releases the activity from the views.
    view2131297534.setOnClickListener(null);
    view2131297534 = null;
    view2131297037.setOnClickListener(null);
    view2131297037 = null;
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
    view2131297083.setOnClickListener(null);
    view2131297083 = null;
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
    view2131297041.setOnClickListener(null);
    view2131297041 = null;
    view2131297440.setOnClickListener(null);
    view2131297440 = null;
  }
}
