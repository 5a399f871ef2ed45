/*
 * Connects a RentFragment to the views inside one inflated layout, and later undoes that
 * connection. The constructor looks up each view id under the given root, casts it to the widget
 * type the fragment declares, and stores it in a field of the fragment. Twelve of the views also
 * get a click listener that passes the click to the fragment's single onViewClicked(View) handler.
 * Those twelve views are also kept in this object's own fields so unbind() can remove their
 * listeners. unbind() may run only once: it clears the fragment's view fields and the listeners,
 * and a second call throws.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.example.harper_zhang.investrentapplication.model.utils.ImageDragRectLayout;
import com.example.harper_zhang.investrentapplication.model.utils.TabWithScrollView;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this binder holds it and calls unbind()
 * when the fragment's views are torn down.
 */
public class RentFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in. It becomes null once unbind() runs, and unbind()
     * uses that null to detect a second call.
     */
    private RentFragment target;

    /**
     * Each of these twelve fields holds a view that got a click listener. unbind() needs them
     * because it must remove each listener, and only six of these views also have a field on the
     * fragment.
     */
    private View rsBackView;
    private View rlrsRentSearchView;
    private View rsrBackView;
    private View meminfoIvBackView;
    private View meminfoBtnCodeView;
    private View meminfoBtnSubmitView;
    /**
     * This field and the five after it belong to views bound only for clicks. The fragment has no
     * field for them, so this binder holds the only reference to them that it can use for cleanup.
     */
    private View rlRentSearchView;
    private View ovIvBackView;
    private View rentAView;
    private View rentBView;
    private View rentCView;
    private View rentDView;

    /**
     * All lookups go through Utils.findRequiredView, which throws IllegalStateException with the
     * given description when an id is missing under source. The assignments run in order, so a
     * layout that lacks an id leaves the fields before it set and the fields after it untouched.
     * The target is declared final because every click listener below captures it.
     */
    public RentFragment_ViewBinding(final RentFragment target, View source) {
        this.target = target;

        // One local is reused for every view that gets a listener. The view is fetched once, then
        // cast into the fragment field and registered, so the lookup is not repeated.
        View view;
        // findRequiredViewAsType combines the lookup with a cast to the given class. The
        // description string only serves as the text of the exception when the lookup or cast
        // fails.
        target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
        target.smallA = Utils.findRequiredViewAsType(source, R.id.smallA, "field 'smallA'", ImageView.class);
        target.storeBack = Utils.findRequiredViewAsType(source, R.id.store_back, "field 'storeBack'", LinearLayout.class);
        target.wx_logo = Utils.findRequiredViewAsType(source, R.id.wx_logo, "field 'wx_logo'", ImageView.class);
        // The field name and the id differ here: the fragment field imageDotLayout takes the view
        // with id zoom_view. That view must be an ImageDragRectLayout, or the cast fails.
        target.imageDotLayout = Utils.findRequiredViewAsType(source, R.id.zoom_view, "field 'imageDotLayout'", ImageDragRectLayout.class);
        // The description names both the field and the handler, so a missing rs_back view gives an
        // error that mentions both bindings.
        view = Utils.findRequiredView(source, R.id.rs_back, "field 'rsBack' and method 'onViewClicked'");
        // castView checks the view already found against the field's declared type. The layout
        // must therefore declare rs_back as a LinearLayout or a subclass of it.
        target.rsBack = Utils.castView(view, R.id.rs_back, "field 'rsBack'", LinearLayout.class);
        // The binder keeps its own reference because unbind() sets target.rsBack to null before it
        // removes the listener.
        rsBackView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click's
        // re-enable has run on the main thread. A quick double tap therefore calls onViewClicked
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The same handler receives clicks from all twelve views. It must tell them apart
                // by the id of v, so a new clickable id has to be handled there as well.
                target.onViewClicked(v);
            }
        });
        // rsRl is bound as a RecyclerView, not a layout. The odd names are kept exactly as the
        // fragment declares them.
        target.rsRl = Utils.findRequiredViewAsType(source, R.id.rs_rl, "field 'rsRl'", RecyclerView.class);
        target.rsTxt1 = Utils.findRequiredViewAsType(source, R.id.rs_txt1, "field 'rsTxt1'", TextView.class);
        target.rsImg1 = Utils.findRequiredViewAsType(source, R.id.rs_img1, "field 'rsImg1'", ImageView.class);
        // Bound exactly like rs_back: a field on the fragment plus the shared click handler. Note
        // the id is rlrs_rent_search, not the similar rl_rent_search that is bound further down as
        // click-only.
        view = Utils.findRequiredView(source, R.id.rlrs_rent_search, "field 'rlrsRentSearch' and method 'onViewClicked'");
        target.rlrsRentSearch = Utils.castView(view, R.id.rlrs_rent_search, "field 'rlrsRentSearch'", RelativeLayout.class);
        rlrsRentSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The third field-plus-listener binding. The view must be a LinearLayout, and its clicks
        // reach the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.rsr_back, "field 'rsrBack' and method 'onViewClicked'");
        target.rsrBack = Utils.castView(view, R.id.rsr_back, "field 'rsrBack'", LinearLayout.class);
        rsrBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here down to ovCreateOrder, each view is looked up and cast only, with no listener.
        // If one of them is later made clickable, it must also get a tracked field and cleanup in
        // unbind().
        target.rsrTag = Utils.findRequiredViewAsType(source, R.id.rsr_tag, "field 'rsrTag'", LinearLayout.class);
        target.rsrExpandList = Utils.findRequiredViewAsType(source, R.id.rsr_expand_list, "field 'rsrExpandList'", RecyclerView.class);
        target.rsrTxt1 = Utils.findRequiredViewAsType(source, R.id.rsr_txt1, "field 'rsrTxt1'", TextView.class);
        target.rsrImg1 = Utils.findRequiredViewAsType(source, R.id.rsr_img1, "field 'rsrImg1'", ImageView.class);
        target.rsrEmptyView = Utils.findRequiredViewAsType(source, R.id.rsr_empty_view, "field 'rsrEmptyView'", LinearLayout.class);
        target.ovTablayout = Utils.findRequiredViewAsType(source, R.id.ov_tablayout, "field 'ovTablayout'", TabLayout.class);
        // The field name ovScollView and the id ov_scoll_view carry the same spelling. Renaming
        // either one means changing the other and the fragment field too.
        target.ovScollView = Utils.findRequiredViewAsType(source, R.id.ov_scoll_view, "field 'ovScollView'", TabWithScrollView.class);
        target.ll_base = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'll_base'", LinearLayout.class);
        target.ovMeminfoChildll = Utils.findRequiredViewAsType(source, R.id.ov_meminfo_childll, "field 'ovMeminfoChildll'", LinearLayout.class);
        target.ovFinancialChildll = Utils.findRequiredViewAsType(source, R.id.ov_financial_childll, "field 'ovFinancialChildll'", LinearLayout.class);
        target.ovPayInfoLL = Utils.findRequiredViewAsType(source, R.id.ov_pay_info_ll, "field 'ovPayInfoLL'", LinearLayout.class);
        // The view must be this project's CustomExpandableListView, not a plain
        // ExpandableListView, or the cast throws.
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
        target.ovBrands = Utils.findRequiredViewAsType(source, R.id.ov_brands, "field 'ovBrands'", RecyclerView.class);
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
        // ovCb2 is the only CheckBox bound here. Its checked state is read by the fragment and not
        // routed through onViewClicked.
        target.ovCb2 = Utils.findRequiredViewAsType(source, R.id.ov_cb_2, "field 'ovCb2'", CheckBox.class);
        target.ovCreateOrder = Utils.findRequiredViewAsType(source, R.id.ov_create_order, "field 'ovCreateOrder'", TextView.class);
        // The first of the views in the member-info group that forward clicks. It must be an
        // ImageView, unlike the other back views, which are LinearLayouts.
        view = Utils.findRequiredView(source, R.id.meminfo_iv_back, "field 'meminfoIvBack' and method 'onViewClicked'");
        target.meminfoIvBack = Utils.castView(view, R.id.meminfo_iv_back, "field 'meminfoIvBack'", ImageView.class);
        meminfoIvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.meminfoRlTop = Utils.findRequiredViewAsType(source, R.id.meminfo_rl_top, "field 'meminfoRlTop'", RelativeLayout.class);
        // Every meminfoEdit* field in this run is cast to EditText. The layout must declare each
        // of these ids as an EditText or a subclass of it.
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
        target.meminfoEditBrand = Utils.findRequiredViewAsType(source, R.id.meminfo_edit_brand, "field 'meminfoEditBrand'", EditText.class);
        target.meminfoEditMemlevel = Utils.findRequiredViewAsType(source, R.id.meminfo_edit_memlevel, "field 'meminfoEditMemlevel'", EditText.class);
        target.meminfoRv = Utils.findRequiredViewAsType(source, R.id.meminfo_rv, "field 'meminfoRv'", RecyclerView.class);
        // Unlike the other meminfoEdit* fields, this one is a TextView, and it binds the id
        // meminfo_edit_busstype1. The field name does not match that id.
        target.meminfoEditBusstype = Utils.findRequiredViewAsType(source, R.id.meminfo_edit_busstype1, "field 'meminfoEditBusstype'", TextView.class);
        // Two Buttons in the member-info group are bound with both a field and the shared click
        // handler. The handler tells them apart by id.
        view = Utils.findRequiredView(source, R.id.meminfo_btn_code, "field 'meminfoBtnCode' and method 'onViewClicked'");
        target.meminfoBtnCode = Utils.castView(view, R.id.meminfo_btn_code, "field 'meminfoBtnCode'", Button.class);
        meminfoBtnCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The submit button is the last view that has both a field and a listener. The six
        // bindings that follow are listener-only.
        view = Utils.findRequiredView(source, R.id.meminfo_btn_submit, "field 'meminfoBtnSubmit' and method 'onViewClicked'");
        target.meminfoBtnSubmit = Utils.castView(view, R.id.meminfo_btn_submit, "field 'meminfoBtnSubmit'", Button.class);
        meminfoBtnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The description omits a field because the fragment has no field for rl_rent_search. The
        // view is still required, so the layout must contain it or the constructor throws.
        view = Utils.findRequiredView(source, R.id.rl_rent_search, "method 'onViewClicked'");
        rlRentSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Listener-only: ov_iv_back sends its clicks to onViewClicked. The fragment can reach it
        // only through the View passed to that handler.
        view = Utils.findRequiredView(source, R.id.ov_iv_back, "method 'onViewClicked'");
        ovIvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rent_a through rent_d below are four listener-only views bound the same way. They all
        // share the handler, which must separate them by id.
        view = Utils.findRequiredView(source, R.id.rent_a, "method 'onViewClicked'");
        rentAView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Second of the four rent_* click targets. Nothing is cast because no field receives this
        // view.
        view = Utils.findRequiredView(source, R.id.rent_b, "method 'onViewClicked'");
        rentBView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Third rent_* click target. Its reference is kept only so unbind() can clear the
        // listener.
        view = Utils.findRequiredView(source, R.id.rent_c, "method 'onViewClicked'");
        rentCView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last listener-only binding. After this line all twelve tracked view fields are non-null,
        // which unbind() relies on when it calls setOnClickListener on each of them without a null
        // check.
        view = Utils.findRequiredView(source, R.id.rent_d, "method 'onViewClicked'");
        rentDView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Undoes the constructor. The fragment's view fields become null, and the listeners that
     * capture the fragment are removed from the views, so neither side keeps the other reachable
     * through these bindings.
     */
    @Override
    public void unbind() {
        // Copied to a local so the instance field can be cleared straight away, while the fields
        // of the fragment are still reachable.
        RentFragment target = this.target;
        // A second unbind() call finds this.target already null and throws. Callers must therefore
        // call it exactly once after a successful construction.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the fragment's fields, so this binder drops its own
        // reference to the fragment even though the listeners still hold theirs until the steps
        // below.
        this.target = null;

        // The fragment's fields are nulled in the same order they were assigned. Click-only views
        // have no fragment field, so they do not appear in this list.
        target.text2 = null;
        target.smallA = null;
        target.storeBack = null;
        target.wx_logo = null;
        target.imageDotLayout = null;
        target.rsBack = null;
        target.rsRl = null;
        target.rsTxt1 = null;
        target.rsImg1 = null;
        target.rlrsRentSearch = null;
        target.rsrBack = null;
        target.rsrTag = null;
        target.rsrExpandList = null;
        target.rsrTxt1 = null;
        target.rsrImg1 = null;
        target.rsrEmptyView = null;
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
        target.ovBrands = null;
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
        target.meminfoEditBusstype = null;
        target.meminfoBtnCode = null;
        // This is the last fragment field. Every field the constructor assigned is now null, so
        // code in the fragment that runs after unbind() must check these fields for null.
        target.meminfoBtnSubmit = null;

        // Removing each listener drops the anonymous listener and, with it, the captured fragment.
        // Nulling the binder's own field then leaves no reference to the view in this object.
        rsBackView.setOnClickListener(null);
        rsBackView = null;
        rlrsRentSearchView.setOnClickListener(null);
        rlrsRentSearchView = null;
        rsrBackView.setOnClickListener(null);
        rsrBackView = null;
        meminfoIvBackView.setOnClickListener(null);
        meminfoIvBackView = null;
        meminfoBtnCodeView.setOnClickListener(null);
        meminfoBtnCodeView = null;
        meminfoBtnSubmitView.setOnClickListener(null);
        meminfoBtnSubmitView = null;
        // The six listener-only views are cleared in the same way. This is the only place their
        // listeners are removed, because the fragment holds no field for them.
        rlRentSearchView.setOnClickListener(null);
        rlRentSearchView = null;
        ovIvBackView.setOnClickListener(null);
        ovIvBackView = null;
        rentAView.setOnClickListener(null);
        rentAView = null;
        rentBView.setOnClickListener(null);
        rentBView = null;
        rentCView.setOnClickListener(null);
        rentCView = null;
        // The last of the twelve listener removals. None of them checks for null, because the
        // constructor either set all twelve fields or threw before an Unbinder existed.
        rentDView.setOnClickListener(null);
        rentDView = null;
    }
}
