/*
 * Connects a MineFragment to the views under a given root view, and later disconnects them. The
 * constructor looks up each view the fragment needs by resource id, casts it to its declared
 * widget type and writes it into the fragment's field. For 25 clickable views it also installs a
 * debouncing click listener that forwards to the fragment's single onViewClicked(View) handler.
 * Those clickable views are also kept in this object's own fields, because unbind() must reach
 * them to detach their listeners, including views the fragment has no field for. The constructor
 * runs once per binding, and unbind() may run only once; a second call throws.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.utils.CustomExpandableListView;
import com.example.harper_zhang.investrentapplication.model.utils.NoAnimationViewPager;
import com.example.harper_zhang.investrentapplication.model.utils.TabWithScrollView;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements Unbinder so the owner can keep this object as an Unbinder and call unbind() when the
 * views go away, which drops every reference the fragment and the listeners hold into the view
 * tree.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, or null once unbind() has run. unbind() uses the null value to detect a
   * second call.
   */
  private MineFragment target;

  /**
   * This field and the 24 like it below each hold one view that got a click listener in the
   * constructor. The fragment's own fields are cleared in unbind(), so these references are the
   * only path back to those views for detaching their listeners. Each one is assigned exactly
   * once, in the constructor, and set to null in unbind() right after its listener is removed.
   */
  private View view7f0802c4;

  private View view7f0802b4;

  private View view7f0802b1;

  private View view7f0802b2;

  private View view7f0805a1;

  private View view7f0805ac;

  private View view7f0805ae;

  private View view7f08020e;

  private View view7f0801d6;

  private View view7f0801d5;

  private View view7f0801cf;

  /**
   * From this field down to the last one, the views have a click listener but no matching field on
   * the fragment. Without these references, unbind() could not reach them to remove their
   * listeners.
   */
  private View view7f0802e1;

  private View view7f0802d7;

  private View view7f080133;

  private View view7f08012f;

  private View view7f08026a;

  private View view7f08026b;

  private View view7f0805a3;

  private View view7f0805a5;

  private View view7f0805a4;

  private View view7f0802ad;

  private View view7f0802eb;

  private View view7f0802e9;

  private View view7f0802e8;

  private View view7f080388;

  /**
   * Binds target to the views found under source, in a fixed order: each plain field first, and
   * each clickable view as soon as it is looked up. If any lookup fails, the exception ends the
   * constructor. Fields and listeners set before the failing lookup stay in place on the fragment,
   * but the caller never receives a binding object to unbind them with.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // One local variable is reused for every clickable view. After each use its value is copied
    // into the matching view7f… field, so overwriting it for the next view loses nothing.
    View view;
    // findRequiredViewAsType searches source for the id and casts the result to the given class.
    // If the view is absent, the library throws an IllegalStateException whose message includes
    // the quoted description, so a layout missing any one of these ids fails at binding time
    // rather than later with a null field.
    target.ovBrands = Utils.findRequiredViewAsType(source, R.id.ov_brands, "field 'ovBrands'", RecyclerView.class);
    target.vpMine = Utils.findRequiredViewAsType(source, R.id.vp_mine, "field 'vpMine'", NoAnimationViewPager.class);
    // This lookup has no class argument, so the field receives a plain View. Any widget type in
    // the layout is accepted here.
    target.v1Mine = Utils.findRequiredView(source, R.id.v1_mine, "field 'v1Mine'");
    target.ovLl = Utils.findRequiredViewAsType(source, R.id.ov_ll, "field 'ovLl'", LinearLayout.class);
    target.ovTablayout = Utils.findRequiredViewAsType(source, R.id.ov_tablayout, "field 'ovTablayout'", TabLayout.class);
    target.ovScollView = Utils.findRequiredViewAsType(source, R.id.ov_scoll_view, "field 'ovScollView'", TabWithScrollView.class);
    target.ll_base = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'll_base'", LinearLayout.class);
    target.ovMeminfoChildll = Utils.findRequiredViewAsType(source, R.id.ov_meminfo_childll, "field 'ovMeminfoChildll'", LinearLayout.class);
    target.ovFinancialChildll = Utils.findRequiredViewAsType(source, R.id.ov_financial_childll, "field 'ovFinancialChildll'", LinearLayout.class);
    target.ovPayInfoLL = Utils.findRequiredViewAsType(source, R.id.ov_pay_info_ll, "field 'ovPayInfoLL'", LinearLayout.class);
    target.ovFeeExpand = Utils.findRequiredViewAsType(source, R.id.ov_fee_expand, "field 'ovFeeExpand'", CustomExpandableListView.class);
    target.ovCbTxt = Utils.findRequiredViewAsType(source, R.id.ov_cb_txt, "field 'ovCbTxt'", TextView.class);
    target.buildArea = Utils.findRequiredViewAsType(source, R.id.build_area, "field 'buildArea'", TextView.class);
    target.rentArea = Utils.findRequiredViewAsType(source, R.id.rent_area, "field 'rentArea'", TextView.class);
    target.outArea = Utils.findRequiredViewAsType(source, R.id.out_area, "field 'outArea'", TextView.class);
    target.dayRentFee = Utils.findRequiredViewAsType(source, R.id.day_rent_fee, "field 'dayRentFee'", TextView.class);
    target.monthRentFee = Utils.findRequiredViewAsType(source, R.id.month_rent_fee, "field 'monthRentFee'", TextView.class);
    target.dayPropertyFee = Utils.findRequiredViewAsType(source, R.id.day_property_fee, "field 'dayPropertyFee'", TextView.class);
    target.monthPropertyFee = Utils.findRequiredViewAsType(source, R.id.month_property_fee, "field 'monthPropertyFee'", TextView.class);
    target.paySum = Utils.findRequiredViewAsType(source, R.id.pay_sum, "field 'paySum'", TextView.class);
    target.payNum = Utils.findRequiredViewAsType(source, R.id.pay_num, "field 'payNum'", TextView.class);
    target.ovFinancialOut = Utils.findRequiredViewAsType(source, R.id.ov_financial_out, "field 'ovFinancialOut'", LinearLayout.class);
    target.ovFinancialTxt1 = Utils.findRequiredViewAsType(source, R.id.ov_financial_txt1, "field 'ovFinancialTxt1'", TextView.class);
    target.ovFinancialTxt2 = Utils.findRequiredViewAsType(source, R.id.ov_financial_txt2, "field 'ovFinancialTxt2'", TextView.class);
    target.ovFinancialTxt3 = Utils.findRequiredViewAsType(source, R.id.ov_financial_txt3, "field 'ovFinancialTxt3'", TextView.class);
    target.ovFinancialTxt4 = Utils.findRequiredViewAsType(source, R.id.ov_financial_txt4, "field 'ovFinancialTxt4'", TextView.class);
    target.payGuarantee = Utils.findRequiredViewAsType(source, R.id.pay_guarantee, "field 'payGuarantee'", TextView.class);
    target.ovFeeLl1 = Utils.findRequiredViewAsType(source, R.id.ov_fee_ll1, "field 'ovFeeLl1'", LinearLayout.class);
    target.ochild1Ll1 = Utils.findRequiredViewAsType(source, R.id.ochild1_ll1, "field 'ochild1Ll1'", LinearLayout.class);
    target.ochild1Ll2 = Utils.findRequiredViewAsType(source, R.id.ochild1_ll2, "field 'ochild1Ll2'", LinearLayout.class);
    target.ochild1Ll3 = Utils.findRequiredViewAsType(source, R.id.ochild1_ll3, "field 'ochild1Ll3'", LinearLayout.class);
    target.ochild1Txt = Utils.findRequiredViewAsType(source, R.id.ochild1_txt, "field 'ochild1Txt'", TextView.class);
    target.ochild2Txt = Utils.findRequiredViewAsType(source, R.id.ochild2_txt, "field 'ochild2Txt'", TextView.class);
    target.ochild3Txt = Utils.findRequiredViewAsType(source, R.id.ochild3_txt, "field 'ochild3Txt'", TextView.class);
    target.ofeeTxt = Utils.findRequiredViewAsType(source, R.id.ofee_txt, "field 'ofeeTxt'", TextView.class);
    target.ovDateRl = Utils.findRequiredViewAsType(source, R.id.ov_date_rl, "field 'ovDateRl'", RelativeLayout.class);
    target.ovTxt1 = Utils.findRequiredViewAsType(source, R.id.ov_txt1, "field 'ovTxt1'", TextView.class);
    target.ovFeeLl = Utils.findRequiredViewAsType(source, R.id.ov_fee_ll, "field 'ovFeeLl'", LinearLayout.class);
    target.payPoor = Utils.findRequiredViewAsType(source, R.id.pay_poor, "field 'payPoor'", TextView.class);
    target.payRich = Utils.findRequiredViewAsType(source, R.id.pay_rich, "field 'payRich'", TextView.class);
    target.ovMeminfoEdit = Utils.findRequiredViewAsType(source, R.id.ov_meminfo_edit, "field 'ovMeminfoEdit'", TextView.class);
    target.orderMemCompany = Utils.findRequiredViewAsType(source, R.id.order_mem_company, "field 'orderMemCompany'", TextView.class);
    target.orderMemContactor = Utils.findRequiredViewAsType(source, R.id.order_mem_contactor, "field 'orderMemContactor'", TextView.class);
    target.orderMemPhone = Utils.findRequiredViewAsType(source, R.id.order_mem_phone, "field 'orderMemPhone'", TextView.class);
    target.orderMemEmail = Utils.findRequiredViewAsType(source, R.id.order_mem_email, "field 'orderMemEmail'", TextView.class);
    target.ovCb2 = Utils.findRequiredViewAsType(source, R.id.ov_cb_2, "field 'ovCb2'", CheckBox.class);
    target.ovCreateOrder = Utils.findRequiredViewAsType(source, R.id.ov_create_order, "field 'ovCreateOrder'", TextView.class);
    target.check6 = Utils.findRequiredViewAsType(source, R.id.check6, "field 'check6'", CheckBox.class);
    target.tabMine = Utils.findRequiredViewAsType(source, R.id.tab_mine, "field 'tabMine'", TabLayout.class);
    target.v2Mine = Utils.findRequiredView(source, R.id.v2_mine, "field 'v2Mine'");
    target.disLoginMine = Utils.findRequiredViewAsType(source, R.id.dis_login_mine, "field 'disLoginMine'", LinearLayout.class);
    target.mineQuanyiList = Utils.findRequiredViewAsType(source, R.id.mine_quanyi_list, "field 'mineQuanyiList'", RecyclerView.class);
    target.mineQuanyiTxt1 = Utils.findRequiredViewAsType(source, R.id.mine_quanyi_txt1, "field 'mineQuanyiTxt1'", TextView.class);
    target.mineQuanyill = Utils.findRequiredViewAsType(source, R.id.mine_quanyill, "field 'mineQuanyill'", LinearLayout.class);
    // Clickable views that also have a fragment field are found in two steps. findRequiredView
    // returns the untyped view needed for the listener, and castView then checks and casts that
    // same view for the typed field. The description names both the field and the method, so an
    // error message points to both uses.
    view = Utils.findRequiredView(source, R.id.meminfo_iv_back, "field 'meminfoIvBack' and method 'onViewClicked'");
    target.meminfoIvBack = Utils.castView(view, R.id.meminfo_iv_back, "field 'meminfoIvBack'", ImageView.class);
    // The untyped reference is saved before the listener is attached, so unbind() can later clear
    // the listener on this exact view.
    view7f0802c4 = view;
    // DebouncingOnClickListener calls doClick only when no other debounced click is already being
    // handled. A quick double tap on this back image therefore reaches the fragment once instead
    // of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view in this class forwards to this same fragment method and passes the
        // view that was clicked. The fragment must tell the views apart itself, for example by id,
        // and a new clickable view needs a matching case there. The anonymous listener also
        // captures target, which ties the fragment to the view for as long as the listener stays
        // attached.
        target.onViewClicked(clicked);
      }
    });
    // These text fields are bound for reading and writing only and get no listener. Their content
    // changes reach the fragment only when its own code reads them.
    target.meminfoRlTop = Utils.findRequiredViewAsType(source, R.id.meminfo_rl_top, "field 'meminfoRlTop'", RelativeLayout.class);
    target.meminfoEditMemname = Utils.findRequiredViewAsType(source, R.id.meminfo_edit_memname, "field 'meminfoEditMemname'", EditText.class);
    target.meminfoEditNickname = Utils.findRequiredViewAsType(source, R.id.meminfo_edit_nickname, "field 'meminfoEditNickname'", EditText.class);
    target.meminfoEditName = Utils.findRequiredViewAsType(source, R.id.meminfo_edit_name, "field 'meminfoEditName'", EditText.class);
    target.meminfoEditLawperson = Utils.findRequiredViewAsType(source, R.id.meminfo_edit_lawperson, "field 'meminfoEditLawperson'", EditText.class);
    target.meminfoEditCode = Utils.findRequiredViewAsType(source, R.id.meminfo_edit_code, "field 'meminfoEditCode'", EditText.class);
    target.meminfoEditAddress = Utils.findRequiredViewAsType(source, R.id.meminfo_edit_address, "field 'meminfoEditAddress'", EditText.class);
    target.meminfoEditPhone = Utils.findRequiredViewAsType(source, R.id.meminfo_edit_phone, "field 'meminfoEditPhone'", EditText.class);
    target.meminfoEditFax = Utils.findRequiredViewAsType(source, R.id.meminfo_edit_fax, "field 'meminfoEditFax'", EditText.class);
    target.meminfoEditWeb = Utils.findRequiredViewAsType(source, R.id.meminfo_edit_web, "field 'meminfoEditWeb'", EditText.class);
    target.meminfoEditPerson = Utils.findRequiredViewAsType(source, R.id.meminfo_edit_person, "field 'meminfoEditPerson'", EditText.class);
    target.meminfoEditPosition = Utils.findRequiredViewAsType(source, R.id.meminfo_edit_position, "field 'meminfoEditPosition'", EditText.class);
    target.meminfoEditPphone = Utils.findRequiredViewAsType(source, R.id.meminfo_edit_pphone, "field 'meminfoEditPphone'", EditText.class);
    target.meminfoEditPcode = Utils.findRequiredViewAsType(source, R.id.meminfo_edit_pcode, "field 'meminfoEditPcode'", EditText.class);
    target.meminfoEditPemail = Utils.findRequiredViewAsType(source, R.id.meminfo_edit_pemail, "field 'meminfoEditPemail'", EditText.class);
    // This EditText is the one text field in the member-info group that also receives clicks. Its
    // taps go to onViewClicked like the buttons, in addition to any text input it accepts.
    view = Utils.findRequiredView(source, R.id.meminfo_edit_brand, "field 'meminfoEditBrand' and method 'onViewClicked'");
    target.meminfoEditBrand = Utils.castView(view, R.id.meminfo_edit_brand, "field 'meminfoEditBrand'", EditText.class);
    view7f0802b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The member-level field and the list below it are bound for display only. Whatever the
    // fragment shows in them comes from its own code after binding.
    target.meminfoEditMemlevel = Utils.findRequiredViewAsType(source, R.id.meminfo_edit_memlevel, "field 'meminfoEditMemlevel'", EditText.class);
    target.meminfoRv = Utils.findRequiredViewAsType(source, R.id.meminfo_rv, "field 'meminfoRv'", RecyclerView.class);
    target.mine4MeminfoRl = Utils.findRequiredViewAsType(source, R.id.mine4_meminfo_rl, "field 'mine4MeminfoRl'", RelativeLayout.class);
    // The field meminfoEditBusstype is bound to the id meminfo_edit_busstype1, so a rename must
    // keep the id and the description string in step, not just the field name.
    target.meminfoEditBusstype = Utils.findRequiredViewAsType(source, R.id.meminfo_edit_busstype1, "field 'meminfoEditBusstype'", TextView.class);
    // This button and the submit button after it follow the same two-step pattern. Both deliver
    // their clicks to onViewClicked, which must distinguish them by the clicked view.
    view = Utils.findRequiredView(source, R.id.meminfo_btn_code, "field 'meminfoBtnCode' and method 'onViewClicked'");
    target.meminfoBtnCode = Utils.castView(view, R.id.meminfo_btn_code, "field 'meminfoBtnCode'", Button.class);
    view7f0802b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The submit button's clicks are debounced like every other clickable view here, so repeated
    // fast taps do not reach onViewClicked more than once while one click is being handled.
    view = Utils.findRequiredView(source, R.id.meminfo_btn_submit, "field 'meminfoBtnSubmit' and method 'onViewClicked'");
    target.meminfoBtnSubmit = Utils.castView(view, R.id.meminfo_btn_submit, "field 'meminfoBtnSubmit'", Button.class);
    view7f0802b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back image for the mine_us_ll section is typed as ImageView for the fragment field. The
    // listener itself only needs a View.
    view = Utils.findRequiredView(source, R.id.us_iv_back, "field 'usIvBack' and method 'onViewClicked'");
    target.usIvBack = Utils.castView(view, R.id.us_iv_back, "field 'usIvBack'", ImageView.class);
    view7f0805a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Section containers such as this LinearLayout get no listener. The fragment can only show,
    // hide or fill them through the field.
    target.mineUsLl = Utils.findRequiredViewAsType(source, R.id.mine_us_ll, "field 'mineUsLl'", LinearLayout.class);
    // Field name and id are both spelled veision and must match the layout exactly. The view is
    // cast to ImageView.
    view = Utils.findRequiredView(source, R.id.veision_iv_back, "field 'veisionIvBack' and method 'onViewClicked'");
    target.veisionIvBack = Utils.castView(view, R.id.veision_iv_back, "field 'veisionIvBack'", ImageView.class);
    view7f0805ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mineVeisionLl = Utils.findRequiredViewAsType(source, R.id.mine_veision_ll, "field 'mineVeisionLl'", LinearLayout.class);
    // A whole RelativeLayout is made clickable here, so a tap anywhere inside it that no child
    // consumes reaches onViewClicked with this layout as the clicked view.
    view = Utils.findRequiredView(source, R.id.version_judge, "field 'versionJudge' and method 'onViewClicked'");
    target.versionJudge = Utils.castView(view, R.id.version_judge, "field 'versionJudge'", RelativeLayout.class);
    view7f0805ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The contact section's images, texts and four input fields are bound for display and input
    // only. The one clickable view in this group is the submit text found just after them.
    target.mineContactLl = Utils.findRequiredViewAsType(source, R.id.mine_contact_ll, "field 'mineContactLl'", LinearLayout.class);
    target.intro7Smalla = Utils.findRequiredViewAsType(source, R.id.intro7_smalla, "field 'intro7Smalla'", ImageView.class);
    target.intro7Smallb = Utils.findRequiredViewAsType(source, R.id.intro7_smallb, "field 'intro7Smallb'", ImageView.class);
    target.intro7TxtAddress = Utils.findRequiredViewAsType(source, R.id.intro7_txt_address, "field 'intro7TxtAddress'", TextView.class);
    target.intro7TxtTel = Utils.findRequiredViewAsType(source, R.id.intro7_txt_tel, "field 'intro7TxtTel'", TextView.class);
    target.intro7Wall = Utils.findRequiredViewAsType(source, R.id.intro7_wall, "field 'intro7Wall'", ImageView.class);
    target.intro7Map = Utils.findRequiredViewAsType(source, R.id.intro7_map, "field 'intro7Map'", ImageView.class);
    target.intro7EdtName = Utils.findRequiredViewAsType(source, R.id.intro7_edt_name, "field 'intro7EdtName'", EditText.class);
    target.intro7EdtEmail = Utils.findRequiredViewAsType(source, R.id.intro7_edt_email, "field 'intro7EdtEmail'", EditText.class);
    target.intro7EdtSubject = Utils.findRequiredViewAsType(source, R.id.intro7_edt_subject, "field 'intro7EdtSubject'", EditText.class);
    target.intro7EdtMessage = Utils.findRequiredViewAsType(source, R.id.intro7_edt_message, "field 'intro7EdtMessage'", EditText.class);
    // The submit control for the intro7 inputs is looked up under the id intro6_txt_submit and
    // stored in intro6TxtSubmit. It is a TextView made clickable by the listener set below.
    view = Utils.findRequiredView(source, R.id.intro6_txt_submit, "field 'intro6TxtSubmit' and method 'onViewClicked'");
    target.intro6TxtSubmit = Utils.castView(view, R.id.intro6_txt_submit, "field 'intro6TxtSubmit'", TextView.class);
    view7f08020e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.intro7Carousel = Utils.findRequiredViewAsType(source, R.id.intro7_carousel, "field 'intro7Carousel'", ImageView.class);
    target.mineNotifyLl = Utils.findRequiredViewAsType(source, R.id.mine_notify_ll, "field 'mineNotifyLl'", LinearLayout.class);
    // The four check boxes are bound without listeners. Their checked state reaches the fragment
    // only when its own code reads it or installs listeners of its own.
    target.check1 = Utils.findRequiredViewAsType(source, R.id.check1, "field 'check1'", CheckBox.class);
    target.check2 = Utils.findRequiredViewAsType(source, R.id.check2, "field 'check2'", CheckBox.class);
    target.check3 = Utils.findRequiredViewAsType(source, R.id.check3, "field 'check3'", CheckBox.class);
    target.check4 = Utils.findRequiredViewAsType(source, R.id.check4, "field 'check4'", CheckBox.class);
    target.mineCacheLl = Utils.findRequiredViewAsType(source, R.id.mine_cache_ll, "field 'mineCacheLl'", LinearLayout.class);
    // The field mineCsize is filled from the id minec_size. Field and id are spelled differently,
    // so both must change together.
    target.mineCsize = Utils.findRequiredViewAsType(source, R.id.minec_size, "field 'mineCsize'", TextView.class);
    target.lawTxt = Utils.findRequiredViewAsType(source, R.id.law_txt, "field 'lawTxt'", TextView.class);
    target.lawTxt1 = Utils.findRequiredViewAsType(source, R.id.law_txt1, "field 'lawTxt1'", TextView.class);
    target.mineLawLl = Utils.findRequiredViewAsType(source, R.id.mine_law_ll, "field 'mineLawLl'", LinearLayout.class);
    target.mineLawTop = Utils.findRequiredViewAsType(source, R.id.mine_law_top, "field 'mineLawTop'", RelativeLayout.class);
    target.mine4YinsiList = Utils.findRequiredViewAsType(source, R.id.mine4_yinsi_list, "field 'mine4YinsiList'", ExpandableListView.class);
    target.min4Yinsill = Utils.findRequiredViewAsType(source, R.id.min4_yinsill, "field 'min4Yinsill'", LinearLayout.class);
    target.mineChangepsdLl = Utils.findRequiredViewAsType(source, R.id.mine_changepsd_ll, "field 'mineChangepsdLl'", RelativeLayout.class);
    target.cpsdEdtOldpsd = Utils.findRequiredViewAsType(source, R.id.cpsd_edt_oldpsd, "field 'cpsdEdtOldpsd'", EditText.class);
    target.cpsdEdtNewpsd = Utils.findRequiredViewAsType(source, R.id.cpsd_edt_newpsd, "field 'cpsdEdtNewpsd'", EditText.class);
    target.cpsdEdtCpsd = Utils.findRequiredViewAsType(source, R.id.cpsd_edt_cpsd, "field 'cpsdEdtCpsd'", EditText.class);
    // This image and the two after it sit beside the old, new and confirm password fields and
    // forward their clicks to onViewClicked. Handling these taps is left to the fragment.
    view = Utils.findRequiredView(source, R.id.img_old_psd, "field 'imgOldPsd' and method 'onViewClicked'");
    target.imgOldPsd = Utils.castView(view, R.id.img_old_psd, "field 'imgOldPsd'", ImageView.class);
    view7f0801d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The same two-step binding as the old-password image. Its saved reference, view7f0801d5, is
    // the one unbind() clears for it.
    view = Utils.findRequiredView(source, R.id.img_new_psd, "field 'imgNewPsd' and method 'onViewClicked'");
    target.imgNewPsd = Utils.castView(view, R.id.img_new_psd, "field 'imgNewPsd'", ImageView.class);
    view7f0801d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The last clickable view that also gets a fragment field. All later clickable views are bound
    // for clicks only.
    view = Utils.findRequiredView(source, R.id.img_cnew_psd, "field 'imgCnewPsd' and method 'onViewClicked'");
    target.imgCnewPsd = Utils.castView(view, R.id.img_cnew_psd, "field 'imgCnewPsd'", ImageView.class);
    view7f0801cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Click-only binding: no field is written on the fragment, and the description names only the
    // method. A missing id still throws from findRequiredView, and the saved reference is the only
    // one this class keeps to the view.
    view = Utils.findRequiredView(source, R.id.mine_quanyi_back, "method 'onViewClicked'");
    view7f0802e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This back control and the password-page back and confirm controls after it are click-only.
    // The fragment learns about them only through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.mine4_yinsi_back, "method 'onViewClicked'");
    view7f0802d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cpsd_iv_back, "method 'onViewClicked'");
    view7f080133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cpsd_btn_confirm, "method 'onViewClicked'");
    view7f08012f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The law page has two click-only controls, a back view and a down view. Both are looked up
    // here with findRequiredView.
    view = Utils.findRequiredView(source, R.id.law_iv_back, "method 'onViewClicked'");
    view7f08026a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.law_iv_down, "method 'onViewClicked'");
    view7f08026b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Three entries under the us prefix are click-only triggers. The fragment tells them apart in
    // onViewClicked by the clicked view.
    view = Utils.findRequiredView(source, R.id.us_service, "method 'onViewClicked'");
    view7f0805a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.us_yin_si, "method 'onViewClicked'");
    view7f0805a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.us_version, "method 'onViewClicked'");
    view7f0805a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining back and confirm controls for the contact, notify and cache sections are
    // click-only and bound the same way.
    view = Utils.findRequiredView(source, R.id.mcontact_iv_back, "method 'onViewClicked'");
    view7f0802ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineno_iv_back, "method 'onViewClicked'");
    view7f0802eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.minec_iv_back, "method 'onViewClicked'");
    view7f0802e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.minec_confirm, "method 'onViewClicked'");
    view7f0802e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The final clickable view. Once its listener is set, the fragment has received every typed
    // field and all 25 click listeners are in place.
    view = Utils.findRequiredView(source, R.id.ov_iv_back, "method 'onViewClicked'");
    view7f080388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the fragment into a local before clearing the field, because the field is set to null
    // next but the fragment's fields still have to be cleared through this reference.
    MineFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException. Callers must
    // therefore unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the remaining work means that if a later step throws, this
    // binding still counts as unbound.
    this.target = null;

    // Nulls the fragment's fields in the same order they were assigned. Fields that only had a
    // listener need no entry here, because they were never written to the fragment.
    target.ovBrands = null;
    target.vpMine = null;
    target.v1Mine = null;
    target.ovLl = null;
    target.ovTablayout = null;
    target.ovScollView = null;
    target.ll_base = null;
    target.ovMeminfoChildll = null;
    target.ovFinancialChildll = null;
    target.ovPayInfoLL = null;
    target.ovFeeExpand = null;
    target.ovCbTxt = null;
    target.buildArea = null;
    target.rentArea = null;
    target.outArea = null;
    target.dayRentFee = null;
    target.monthRentFee = null;
    target.dayPropertyFee = null;
    target.monthPropertyFee = null;
    target.paySum = null;
    target.payNum = null;
    target.ovFinancialOut = null;
    target.ovFinancialTxt1 = null;
    target.ovFinancialTxt2 = null;
    target.ovFinancialTxt3 = null;
    target.ovFinancialTxt4 = null;
    target.payGuarantee = null;
    target.ovFeeLl1 = null;
    target.ochild1Ll1 = null;
    target.ochild1Ll2 = null;
    target.ochild1Ll3 = null;
    target.ochild1Txt = null;
    target.ochild2Txt = null;
    target.ochild3Txt = null;
    target.ofeeTxt = null;
    target.ovDateRl = null;
    target.ovTxt1 = null;
    target.ovFeeLl = null;
    target.payPoor = null;
    target.payRich = null;
    target.ovMeminfoEdit = null;
    target.orderMemCompany = null;
    target.orderMemContactor = null;
    target.orderMemPhone = null;
    target.orderMemEmail = null;
    target.ovCb2 = null;
    target.ovCreateOrder = null;
    target.check6 = null;
    target.tabMine = null;
    target.v2Mine = null;
    target.disLoginMine = null;
    target.mineQuanyiList = null;
    target.mineQuanyiTxt1 = null;
    target.mineQuanyill = null;
    target.meminfoIvBack = null;
    target.meminfoRlTop = null;
    target.meminfoEditMemname = null;
    target.meminfoEditNickname = null;
    target.meminfoEditName = null;
    target.meminfoEditLawperson = null;
    target.meminfoEditCode = null;
    target.meminfoEditAddress = null;
    target.meminfoEditPhone = null;
    target.meminfoEditFax = null;
    target.meminfoEditWeb = null;
    target.meminfoEditPerson = null;
    target.meminfoEditPosition = null;
    target.meminfoEditPphone = null;
    target.meminfoEditPcode = null;
    target.meminfoEditPemail = null;
    target.meminfoEditBrand = null;
    target.meminfoEditMemlevel = null;
    target.meminfoRv = null;
    target.mine4MeminfoRl = null;
    target.meminfoEditBusstype = null;
    target.meminfoBtnCode = null;
    target.meminfoBtnSubmit = null;
    target.usIvBack = null;
    target.mineUsLl = null;
    target.veisionIvBack = null;
    target.mineVeisionLl = null;
    target.versionJudge = null;
    target.mineContactLl = null;
    target.intro7Smalla = null;
    target.intro7Smallb = null;
    target.intro7TxtAddress = null;
    target.intro7TxtTel = null;
    target.intro7Wall = null;
    target.intro7Map = null;
    target.intro7EdtName = null;
    target.intro7EdtEmail = null;
    target.intro7EdtSubject = null;
    target.intro7EdtMessage = null;
    target.intro6TxtSubmit = null;
    target.intro7Carousel = null;
    target.mineNotifyLl = null;
    target.check1 = null;
    target.check2 = null;
    target.check3 = null;
    target.check4 = null;
    target.mineCacheLl = null;
    target.mineCsize = null;
    target.lawTxt = null;
    target.lawTxt1 = null;
    target.mineLawLl = null;
    target.mineLawTop = null;
    target.mine4YinsiList = null;
    target.min4Yinsill = null;
    target.mineChangepsdLl = null;
    target.cpsdEdtOldpsd = null;
    target.cpsdEdtNewpsd = null;
    target.cpsdEdtCpsd = null;
    target.imgOldPsd = null;
    target.imgNewPsd = null;
    target.imgCnewPsd = null;

    // Removes each click listener before dropping the reference. Each listener captures the
    // fragment, so a view that outlives the binding would otherwise keep the fragment reachable
    // and could still call onViewClicked after the fields above are null.
    view7f0802c4.setOnClickListener(null);
    view7f0802c4 = null;
    view7f0802b4.setOnClickListener(null);
    view7f0802b4 = null;
    view7f0802b1.setOnClickListener(null);
    view7f0802b1 = null;
    view7f0802b2.setOnClickListener(null);
    view7f0802b2 = null;
    view7f0805a1.setOnClickListener(null);
    view7f0805a1 = null;
    view7f0805ac.setOnClickListener(null);
    view7f0805ac = null;
    view7f0805ae.setOnClickListener(null);
    view7f0805ae = null;
    view7f08020e.setOnClickListener(null);
    view7f08020e = null;
    view7f0801d6.setOnClickListener(null);
    view7f0801d6 = null;
    view7f0801d5.setOnClickListener(null);
    view7f0801d5 = null;
    view7f0801cf.setOnClickListener(null);
    view7f0801cf = null;
    view7f0802e1.setOnClickListener(null);
    view7f0802e1 = null;
    view7f0802d7.setOnClickListener(null);
    view7f0802d7 = null;
    view7f080133.setOnClickListener(null);
    view7f080133 = null;
    view7f08012f.setOnClickListener(null);
    view7f08012f = null;
    view7f08026a.setOnClickListener(null);
    view7f08026a = null;
    view7f08026b.setOnClickListener(null);
    view7f08026b = null;
    view7f0805a3.setOnClickListener(null);
    view7f0805a3 = null;
    view7f0805a5.setOnClickListener(null);
    view7f0805a5 = null;
    view7f0805a4.setOnClickListener(null);
    view7f0805a4 = null;
    view7f0802ad.setOnClickListener(null);
    view7f0802ad = null;
    view7f0802eb.setOnClickListener(null);
    view7f0802eb = null;
    view7f0802e9.setOnClickListener(null);
    view7f0802e9 = null;
    view7f0802e8.setOnClickListener(null);
    view7f0802e8 = null;
    // The last of the 25 listener removals. After it every view7f… field is null and the binding
    // holds no references into the view tree.
    view7f080388.setOnClickListener(null);
    view7f080388 = null;
  }
}
