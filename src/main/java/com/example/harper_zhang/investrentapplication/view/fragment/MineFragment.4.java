package com.example.harper_zhang.investrentapplication.view.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.harper_zhang.investrentapplication.Constant;
import com.example.harper_zhang.investrentapplication.MyApplication;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.ColBean;
import com.example.harper_zhang.investrentapplication.model.bean.MemBrandResponse;
import com.example.harper_zhang.investrentapplication.model.bean.OrderBean;
import com.example.harper_zhang.investrentapplication.model.bean.RentChildBean;
import com.example.harper_zhang.investrentapplication.model.utils.ButtonUtils;
import com.example.harper_zhang.investrentapplication.model.utils.DensityUtil;
import com.example.harper_zhang.investrentapplication.model.utils.DialogUtil;
import com.example.harper_zhang.investrentapplication.model.utils.NoAnimationViewPager;
import com.example.harper_zhang.investrentapplication.model.utils.TabWithScrollView;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.presenter.BrandListPresenter;
import com.example.harper_zhang.investrentapplication.presenter.JsonPresenter;
import com.example.harper_zhang.investrentapplication.presenter.MemInfoPresenter;
import com.example.harper_zhang.investrentapplication.presenter.OrderPresenter;
import com.example.harper_zhang.investrentapplication.view.adapter.ColChildRvAdapter;
import com.example.harper_zhang.investrentapplication.view.adapter.RecommandAdapter;
import com.example.harper_zhang.investrentapplication.view.iview.IBrandListView;
import com.example.harper_zhang.investrentapplication.view.iview.IChangePsdView;
import com.example.harper_zhang.investrentapplication.view.iview.IContactView;
import com.example.harper_zhang.investrentapplication.view.iview.IJsonView;
import com.example.harper_zhang.investrentapplication.view.iview.IMemExistView;
import com.example.harper_zhang.investrentapplication.view.iview.IMemInfoView;
import com.example.harper_zhang.investrentapplication.view.iview.IMyOrderListView;
import com.example.harper_zhang.investrentapplication.view.iview.IOrderView;
import com.example.harper_zhang.investrentapplication.view.iview.IRegisterView;
import com.google.android.material.tabs.TabLayout;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Hosts the member pages. remShowOrderView replaces them with the order confirmation page for the
 * shops in a ColBean.
 */
public class MineFragment extends BaseLazyFragment implements IMemInfoView, IRegisterView,
        IChangePsdView, IJsonView, IContactView, IMemExistView, IOrderView, IBrandListView, ColChildRvAdapter.IColShowOrderView,
        RecommandAdapter.IRemShowOrderView, IMyOrderListView {

    @BindView(R.id.tab_mine)
    TabLayout tabMine;
    @BindView(R.id.vp_mine)
    NoAnimationViewPager vpMine;
    @BindView(R.id.v1_mine)
    View v1Mine;
    @BindView(R.id.v2_mine)
    View v2Mine;
    @BindView(R.id.ll_base)
    LinearLayout ll_base;
    @BindView(R.id.mine4_meminfo_rl)
    RelativeLayout mine4MeminfoRl;
    @BindView(R.id.ov_ll)
    LinearLayout ovLl;
    @BindView(R.id.ov_scoll_view)
    TabWithScrollView ovScollView;
    @BindView(R.id.build_area)
    TextView buildArea;
    @BindView(R.id.rent_area)
    TextView rentArea;
    @BindView(R.id.out_area)
    TextView outArea;
    @BindView(R.id.day_rent_fee)
    TextView dayRentFee;
    @BindView(R.id.month_rent_fee)
    TextView monthRentFee;
    @BindView(R.id.day_property_fee)
    TextView dayPropertyFee;
    @BindView(R.id.month_property_fee)
    TextView monthPropertyFee;
    @BindView(R.id.ochild1_txt)
    TextView ochild1Txt;
    @BindView(R.id.ochild2_txt)
    TextView ochild2Txt;
    @BindView(R.id.ochild3_txt)
    TextView ochild3Txt;
    @BindView(R.id.ochild1_ll1)
    LinearLayout ochild1Ll1;
    @BindView(R.id.ochild1_ll2)
    LinearLayout ochild1Ll2;
    @BindView(R.id.ochild1_ll3)
    LinearLayout ochild1Ll3;
    //payInfo部分
    @BindView(R.id.pay_guarantee)
    TextView payGuarantee;
    @BindView(R.id.pay_sum)
    TextView paySum;
    @BindView(R.id.pay_num)
    TextView payNum;

    @BindView(R.id.ov_meminfo_edit)
    TextView ovMeminfoEdit;
    @BindView(R.id.ov_cb_txt)
    TextView ovCbTxt;
    @BindView(R.id.ov_cb_2)
    CheckBox ovCb2;
    @BindView(R.id.ov_create_order)
    TextView ovCreateOrder;
    @BindView(R.id.dis_login_mine)
    LinearLayout disLoginMine;

    @BindView(R.id.ov_txt1)
    TextView ovTxt1;
    @BindView(R.id.ov_date_rl)
    RelativeLayout ovDateRl;
    @BindView(R.id.ov_pay_info_ll)
    LinearLayout ovPayInfoLL;
    @BindView(R.id.ov_tablayout)
    TabLayout ovTablayout;
    @BindView(R.id.ov_financial_out)
    LinearLayout ovFinancialOut;
    @BindView(R.id.ov_financial_childll)
    LinearLayout ovFinancialChildll;
    @BindView(R.id.ov_meminfo_childll)
    LinearLayout ovMeminfoChildll;
    @BindView(R.id.ov_financial_txt1)
    TextView ovFinancialTxt1;
    @BindView(R.id.ov_financial_txt2)
    TextView ovFinancialTxt2;
    @BindView(R.id.ov_financial_txt3)
    TextView ovFinancialTxt3;
    @BindView(R.id.ov_financial_txt4)
    TextView ovFinancialTxt4;
    //参考财务信息部分
    @BindView(R.id.ov_fee_ll)
    LinearLayout ovFeeLl;
    @BindView(R.id.ov_fee_ll1)
    LinearLayout ovFeeLl1;
    @BindView(R.id.ofee_txt)
    TextView ofeeTxt;

    private View inflate;

    double guaranteeFeeOrder = 0; //定金总价

    //获取租期所选时间
    int rentMonthCount = 0;

    private OrderPresenter orderPresenter = null;

    private MemInfoPresenter memInfoPresenter;

    private String memInfoFlag = null;
    private BrandListPresenter brandListPresenter;
    private String brandType = null;
    /**
     * Keyed by brand id. Insertion order is kept, and this is the order the ids are sent in.
     */
    private LinkedHashMap<String, MemBrandResponse.DataBean.RecordsBean> recordsBeanMap = new LinkedHashMap<>();

    /**
     * Reset to true each time the order page is built.
     */
    private boolean isAllNotRent = true;

    private int bussType1 = 0;
    private int bussType2 = 0;

    private OrderBean orderBean = null;
    private List<View> views;

    private int size = 100;

    private String jsonUrl = null;
    private JsonPresenter jsonPresenter;

    /**
     * Builds the order page from colBean: shop rows, member info, finance figures and fees, and
     * the terms with the order button. flag 1 adds the outside-area and match-image parts.
     */
    @Override
    public void remShowOrderView(int flag, final ColBean colBean) {

        // Both flags are set before the requests start. The edit button below switches them to the
        // member-info values.
        memInfoFlag = "recommandOrder";
        brandType = "recommandOrder";
        memInfoPresenter.getMemInfo();

        brandListPresenter.getMemBrandData();

        // Hides the tabs and pager and shows the order page in their place.
        v1Mine.setVisibility(View.GONE);
        tabMine.setVisibility(View.GONE);
        vpMine.setVisibility(View.GONE);
        v2Mine.setVisibility(View.GONE);
        disLoginMine.setVisibility(View.VISIBLE);

        ovLl.setVisibility(View.VISIBLE);
        ovCbTxt.setText(Html.fromHtml("<font color='#333333'>我已经阅读及同意相关</font>" + "<font color='#cfa150'>" + "知识产权，企业责任限制（含Cookie隐私权），会员资料运用及免责声明。</font>"));

        ovTablayout.removeAllTabs();
        ovTablayout.addTab(ovTablayout.newTab().setText("店铺资讯"));
        ovTablayout.addTab(ovTablayout.newTab().setText("会员资讯"));
        ovTablayout.addTab(ovTablayout.newTab().setText("店铺财务讯息"));
        ovTablayout.addTab(ovTablayout.newTab().setText("条款及订单费用"));

        views = new LinkedList<View>();
        views.clear();
        // This page can be built many times, so the earlier shop rows are removed before new ones
        // are added.
        if (ll_base.getChildCount() > 0) {
            ll_base.removeAllViews();
        }

        // Amounts are kept in hundredths and divided by 100 for display. With this pattern 123456
        // shows as "1,234.56".
        final DecimalFormat df = new DecimalFormat("#,##0.00");

        //参考信息
        float buildAreaSum = 0;
        float rentAreaSum = 0;
        float outAreaSum = 0;
        float inAreaSum = 0;

        //按商铺序号排序
        List<RentChildBean.ShopsBean> shopsBeans = colBean.getShopsBeans();

        // Shops are ordered by the strings from setShopOrderIndex using String.compareTo, which
        // compares character by character, so "10" sorts before "9".
        Collections.sort(shopsBeans, new Comparator<RentChildBean.ShopsBean>() {
            @Override
            public int compare(RentChildBean.ShopsBean o1, RentChildBean.ShopsBean o2) {
                String index1 = setShopOrderIndex(o1);
                String index2 = setShopOrderIndex(o2);

                return index1.compareTo(index2);
            }
        });

        // Areas are summed over all shops in float, for the combined row and the finance section.
        for (int x = 0; x < colBean.getShopsBeans().size(); x++) {
            buildAreaSum += colBean.getShopsBeans().get(x).getBuildArea();
            rentAreaSum += colBean.getShopsBeans().get(x).getRentArea();
            outAreaSum += colBean.getShopsBeans().get(x).getOutArea();
            inAreaSum += colBean.getShopsBeans().get(x).getInArea();
        }

        // The combined-shop summary row is shown only when more than one shop is in the order.
        if (shopsBeans.size() > 1) {
            //组合店铺布局
            StringBuilder shopNums = new StringBuilder();
            for (int x = 0; x < shopsBeans.size(); x++) {
                RentChildBean.ShopsBean shopsBean = shopsBeans.get(x);
                // The separator is added only between names: A, B, C become "A | B | C".
                if (x == shopsBeans.size() - 1) {
                    shopNums.append(shopsBean.getShopName());
                } else {
                    shopNums.append(shopsBean.getShopName() + " | ");
                }
            }

            final View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_order_zuhe, null);
            TextView zuhe_num = view.findViewById(R.id.zuhe_num);
            TextView zuhe_build_area = view.findViewById(R.id.zuhe_build_area);
            TextView zuhe_in_area = view.findViewById(R.id.zuhe_in_area);
            TextView zuhe_rent_period = view.findViewById(R.id.zuhe_rent_period);
            TextView zuhe_rent_fee = view.findViewById(R.id.zuhe_rent_fee);

            zuhe_num.setText("组合店铺：" + shopNums.toString());
            zuhe_build_area.setText(getString(R.string.build_area, buildAreaSum));
            zuhe_in_area.setText(getString(R.string.in_area, inAreaSum));
            zuhe_rent_period.setText("承租时间：" + colBean.getRentPeriodMin() + "-" + colBean.getRentPeriodMax() + "月");
            zuhe_rent_fee.setText("物业费：" + df.format(colBean.getPropFeeMonth() / 100.0) + getActivity().getString(R.string.yuan_mmtwice));

            ll_base.addView(view);
        }

        for (int x = 0; x < shopsBeans.size(); x++) {

            RentChildBean.ShopsBean shopsBean = shopsBeans.get(x);
            final String shopName = shopsBean.getShopName();
            String s = shopsBean.getInternalName();
            String building = shopsBean.getBuilding();

            // Results are cached on disk only and skip the memory cache. The same placeholder is
            // used while loading and on error.
            RequestOptions options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
            options.skipMemoryCache(true);
            options.placeholder(R.drawable.placeholer);
            options.error(R.drawable.placeholer);
            options.dontAnimate();

            final View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_order_base, null);
            TextView ov_num = view.findViewById(R.id.ov_num);
            TextView ov_rent_condition = view.findViewById(R.id.ov_rent_condition);
            TextView ov_rent_period = view.findViewById(R.id.ov_rent_period);
            TextView ov_build_area = view.findViewById(R.id.ov_build_area);
            TextView ov_in_area = view.findViewById(R.id.ov_in_area);
            TextView ov_in_gongtan = view.findViewById(R.id.ov_in_gongtan);
            TextView ov_rent_money = view.findViewById(R.id.ov_rent_money);

            final ImageView ov_base_img = view.findViewById(R.id.ov_base_img);
            TextView ov_base_money = view.findViewById(R.id.ov_base_money);
            ov_base_money.setText("CNY " + df.format(shopsBean.getRentPriceTotal() / 100.0));

            ov_num.setText("店铺编号:" + shopName);
            ov_rent_condition.setText("承租条件：" + shopsBean.getBussType1Str() + "/" + shopsBean.getBussType2Str());
            ov_rent_period.setText("承租时间：" + shopsBean.getRentPeriodMin() + "-" + shopsBean.getRentPeriodMax() + "月");
            ov_build_area.setText(getString(R.string.build_area, shopsBean.getBuildArea()));
            ov_in_area.setText(getString(R.string.in_area, shopsBean.getInArea()));
            ov_rent_money.setText(getString(R.string.rent_money, shopsBean.getUnitPrice() / 100.0));
            // comPercent is stored in hundredths of a percent: 1250 shows as "12.50%".
            ov_in_gongtan.setText("公摊比例：" + df.format(shopsBean.getComPercent() / 100.0) + "%");

            // The first image is taken from the shop name when it matches the internal name,
            // otherwise from the internal name. The match image below always uses the shop name.
            if (shopName.equals(s)) {

                final String img1 = Constant.HAINANNEWHEAVEN_BASE_URL + building + "/" + shopName + "/1.jpg";
                Glide.with(getActivity()).load(Uri.parse(img1)).apply(options).into(ov_base_img);
                ov_base_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.getSingleton().getDialog(getActivity(), img1);
                    }
                });

            } else {

                final String img1 = Constant.HAINANNEWHEAVEN_BASE_URL + building + "/" + s + "/1.jpg";
                Glide.with(getActivity()).load(Uri.parse(img1)).apply(options).into(ov_base_img);
                ov_base_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.getSingleton().getDialog(getActivity(), img1);
                    }
                });
            }

            ll_base.addView(view);

            final View matchView = LayoutInflater.from(getActivity()).inflate(R.layout.item_order_match, null);

            TextView ov_property_fee = matchView.findViewById(R.id.ov_property_fee);

            ImageView ov_match_img = matchView.findViewById(R.id.ov_match_img);

            ov_property_fee.setText(getString(R.string.prop_feem, shopsBean.getPropFeeMonth() / 100f));

            TextView ov_out_area = matchView.findViewById(R.id.ov_out_area);

            // The outside area and the match image (2.jpg) are shown only for flag 1.
            if (flag == 1) {
                ov_out_area.setVisibility(View.VISIBLE);
                ov_out_area.setText(getString(R.string.out_area, shopsBean.getOutArea()));
                ov_match_img.setVisibility(View.VISIBLE);
                //匹配图片
                String imgMatch = Constant.HAINANNEWHEAVEN_BASE_URL + building + "/" + shopName + "/2.jpg";
                Glide.with(getActivity()).load(Uri.parse(imgMatch)).apply(options).into(ov_match_img);

            } else {
                ov_out_area.setVisibility(View.GONE);
                ov_match_img.setVisibility(View.GONE);
            }
            TextView ov_match_check = matchView.findViewById(R.id.ov_match_check);
            ov_match_check.setOnClickListener(new View.OnClickListener() {//引出对话框,显示引入条件

                @Override
                public void onClick(View v) {
                    DialogUtil.getSingleton().getCheckDialog(getActivity(), shopsBean.getDeliveryCondition());
                }
            });

            ll_base.addView(matchView);
        }

        // Sections are added in the same order as the four tabs created above: shops, member,
        // finance, terms and fees.
        views.add(ll_base);

        views.add(ovMeminfoChildll);
        if (colBean != null) {

            buildArea.setText(df.format(buildAreaSum));
            rentArea.setText(df.format(rentAreaSum));
            // With flag 1 the outside-area row is shown, so the following items are numbered from
            // 4. Without it they are numbered from 3.
            if (flag == 1) {
                ovFinancialOut.setVisibility(View.VISIBLE);
                outArea.setText(df.format(outAreaSum));
                ovFinancialTxt1.setText("4.租金/日：");
                ovFinancialTxt2.setText("5.租金/月：");
                ovFinancialTxt3.setText("6.物业费/日：");
                ovFinancialTxt4.setText("7.物业费/月：");
            } else {
                ovFinancialOut.setVisibility(View.GONE);
                ovFinancialTxt1.setText("3.租金/日：");
                ovFinancialTxt2.setText("4.租金/月：");
                ovFinancialTxt3.setText("5.物业费/日：");
                ovFinancialTxt4.setText("6.物业费/月：");
            }

            //定金部分算总价
            long temp = 0;
            long temp1 = 0;
            for (int x = 0; x < colBean.getShopsBeans().size(); x++) {
                temp += colBean.getShopsBeans().get(x).getRentPriceTotal();
                temp1 += colBean.getShopsBeans().get(x).getPropFeeTotal();
            }
            double guaranteeFee = temp / 100.0;
            guaranteeFeeOrder = guaranteeFee; //保存定金总价

            double propertyFee = temp1 / 100.0;

            // ovFeeLl1 and ofeeTxt are re-added to ovFeeLl further down. A view that still has a
            // parent cannot be added again, so ovFeeLl is emptied first on every rebuild.
            if (ovFeeLl.getChildCount() > 0) {
                ovFeeLl.removeAllViews();
            }

            // For several shops, the rates are per rented area. Month = total / rentAreaSum / 100
            // and day = month / 30: a total of 3000000 over 100 area gives 300.00 a month and
            // 10.00 a day.
            if (colBean.getShopsBeans().size() > 1) {

                dayRentFee.setText(df.format((temp / rentAreaSum / 100.0) / 30.0));
                monthRentFee.setText(df.format(temp / rentAreaSum / 100.0));

                dayPropertyFee.setText(df.format((temp1 / rentAreaSum / 100.0) / 30.0));
                monthPropertyFee.setText(df.format(temp1 / rentAreaSum / 100.0));

            } else {
                dayRentFee.setText(df.format(colBean.getUnitPrice() / 100.0));
                monthRentFee.setText(df.format(colBean.getUnitPriceMonth() / 100.0));
                dayPropertyFee.setText(df.format((colBean.getPropFeeMonth() / 100.0) / 30.0));
                monthPropertyFee.setText(df.format(colBean.getPropFeeMonth() / 100.0));
            }

            if (ovFeeLl.getChildCount() > 0) {
                ovFeeLl.removeAllViews();
            }

            // Each fee group is emptied before it is filled, so rebuilding the page does not
            // repeat the rows.
            if (ochild1Ll1.getChildCount() > 0) {
                ochild1Ll1.removeAllViews();
            }

            final View view4 = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
            TextView ochild_txt1 = view4.findViewById(R.id.ochild_txt1);
            TextView ochild_txt2 = view4.findViewById(R.id.ochild_txt2);
            TextView ochild_txt3 = view4.findViewById(R.id.ochild_txt3);
            ochild_txt1.setText("租金保证金");
            ochild_txt2.setText("¥" + df.format(guaranteeFee));
            ochild_txt3.setVisibility(View.VISIBLE);
            ochild_txt3.setTypeface(Typeface.DEFAULT_BOLD);
            // setTextSize with one argument takes the value in sp.
            ochild_txt3.setTextSize(11);
            ochild_txt3.setTextColor(getResources().getColor(R.color.red2));
            ochild_txt3.setText("备注：下订时需要优先交清");
            ochild1Ll1.addView(view4);

            if (colBean.getPosEnsureFee() > 0) {
                final View view4_1 = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
                TextView ochild_txt1_1 = view4_1.findViewById(R.id.ochild_txt1);
                TextView ochild_txt2_1 = view4_1.findViewById(R.id.ochild_txt2);
                TextView ochild_txt3_1 = view4_1.findViewById(R.id.ochild_txt3);
                ochild_txt1_1.setText("POS保证金");
                ochild_txt2_1.setText("¥" + df.format(colBean.getPosEnsureFee() / 100.0));
                ochild1Ll1.addView(view4_1);
            }
            // The total always includes the POS deposit, even when its row was not added because
            // it is 0.
            ochild1Txt.setText("¥" + df.format(colBean.getPosEnsureFee() / 100.0 + guaranteeFee));

            if (ochild1Ll2.getChildCount() > 0) {
                ochild1Ll2.removeAllViews();
            }

            final View view5 = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
            TextView ochild_txt1_2 = view5.findViewById(R.id.ochild_txt1);
            TextView ochild_txt2_2 = view5.findViewById(R.id.ochild_txt2);
            TextView ochild_txt3_2 = view5.findViewById(R.id.ochild_txt3);

            ochild_txt1_2.setText("租金");
            ochild_txt2_2.setText("¥" + df.format(guaranteeFee));
            ochild_txt3_2.setVisibility(View.VISIBLE);
            ochild_txt3_2.setText("备注：计租面积*租金/月");
            ochild1Ll2.addView(view5);

            final View view6 = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
            TextView ochild_txt1_3 = view6.findViewById(R.id.ochild_txt1);
            TextView ochild_txt2_3 = view6.findViewById(R.id.ochild_txt2);
            TextView ochild_txt3_3 = view6.findViewById(R.id.ochild_txt3);

            ochild_txt1_3.setText("物业管理费");
            ochild_txt2_3.setText("¥" + df.format(propertyFee));
            ochild_txt3_3.setVisibility(View.VISIBLE);
            ochild_txt3_3.setText("备注：计租面积*物业/月");
            ochild1Ll2.addView(view6);

            ochild2Txt.setText("¥" + df.format(guaranteeFee + propertyFee));

            if (ochild1Ll3.getChildCount() > 0) {
                ochild1Ll3.removeAllViews();
            }

            if (colBean.getCelebrateFee() > 0) {
                final View View1 = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
                TextView ochild_txt1_m = View1.findViewById(R.id.ochild_txt1);
                TextView ochild_txt2_m = View1.findViewById(R.id.ochild_txt2);
                TextView ochild_txt3_m = View1.findViewById(R.id.ochild_txt3);

                ochild_txt1_m.setText("店庆活动费");
                ochild_txt2_m.setText("¥" + df.format(colBean.getCelebrateFee() / 100.0));
                ochild1Ll3.addView(View1);
            }

            if (colBean.getPosUseFee() > 0) {

                final View View2 = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
                TextView ochild_txt1_m2 = View2.findViewById(R.id.ochild_txt1);
                TextView ochild_txt2_m2 = View2.findViewById(R.id.ochild_txt2);
                TextView ochild_txt3_m2 = View2.findViewById(R.id.ochild_txt3);

                ochild_txt1_m2.setText("POS使用费");
                ochild_txt2_m2.setText("¥" + df.format(colBean.getPosUseFee() / 100.0));
                ochild_txt3_m2.setVisibility(View.VISIBLE);
                ochild_txt3_m2.setText("备注：年收");
                ochild1Ll3.addView(View2);
            }

            // Both fees count in the total even when their rows were left out for being 0.
            ochild3Txt.setText("¥" + df.format((colBean.getCelebrateFee() / 100.0) + colBean.getPosUseFee() / 100.0));

            // The deposit shown is one month of the summed rent totals of all shops.
            payGuarantee.setText("租金保证金×1个月=¥" + df.format(guaranteeFee));
            paySum.setText("¥" + df.format(guaranteeFee));
            payNum.setText("ō币：" + df.format(guaranteeFee));

            ovFeeLl.addView(ovFeeLl1); //财务讯息部分，定金部分
            ovFeeLl.addView(ofeeTxt);
        }

        views.add(ovFinancialChildll); //财务讯息部分
        //条款及票据部分

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, MyApplication.getsInstance().getScreenHeight());
        ovPayInfoLL.setLayoutParams(layoutParams);

        LinearLayout ov_pay_check = (LinearLayout) ovPayInfoLL.findViewById(R.id.pay_check);

        views.add(ovPayInfoLL);

        // Every rebuild starts with the agreement unchecked and the order button disabled.
        // Checking the box is the only thing that enables it.
        ovCb2.setChecked(false);
        ovCreateOrder.setClickable(false);
        ovCreateOrder.setBackground(getActivity().getDrawable(R.drawable.shape_orderc_untxt));

        ov_pay_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // jsonUrl is set before the request is made.
                if (jsonPresenter != null) {
                    jsonUrl = Constant.LEGAL_URL;
                    jsonPresenter.getJsonData();
                }
            }
        });

        ovScollView.setAnchorList(views);
        ovScollView.setupWithTabLayout(ovTablayout);

        // No offset is applied, and scrolling starts at the first section.
        ovScollView.setTranslationY(DensityUtil.dp2px(getActivity(), 0));
        ovScollView.smoothScrollTo(0, ll_base.getTop()); //这样时第一个

        ovTxt1.setText("请选择");

        final List<String> options1Items = new ArrayList<>();
        options1Items.clear();

        final List<Integer> options1Int = new ArrayList<>();
        options1Int.clear();

        // Both bounds must be positive, which also rules out dividing by zero. Otherwise no
        // choices are built. The count is max / min in integer division, each step adding 12
        // months: min 12 and max 36 give 12, 24 and 36 months.
        if (colBean.getRentPeriodMin() > 0 && colBean.getRentPeriodMax() > 0) {
            for (int x = 0; x < (colBean.getRentPeriodMax() / colBean.getRentPeriodMin()); x++) {
                options1Int.add(x * 12 + 12);
                options1Items.add((x * 12 + 12) + " 月");
            }
        }

        ovDateRl.setOnClickListener(new View.OnClickListener() { //选择日期
            @Override
            public void onClick(View v) {
                //条件选择器 ovtxt1
                OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String tx;
                        if (options1Items.size() > 0) {
                            tx = options1Items.get(options1);
                        } else {
                            tx = "";
                        }

                        ovTxt1.setText(tx);
                        // The chosen month count is kept for the order built when the order button
                        // is pressed.
                        rentMonthCount = options1Int.get(options1);
                    }
                }).setTitleText("请选择承租时间").setDividerColor(Color.BLACK).setCancelColor(Color.GRAY).
                        setTextColorCenter(getActivity().getResources().getColor(R.color.txt8)).setContentTextSize(15).
                        setLineSpacingMultiplier(2.5f).setItemVisibleCount(6).
                        build();
                pvOptions.setPicker(options1Items);
                pvOptions.show();
            }
        });

        isAllNotRent = true;

        ovCb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ovCreateOrder.setClickable(true);
                    ovCreateOrder.setBackground(getActivity().getDrawable(R.drawable.shape_orderc_txt));

                    // The order handler is attached again each time the box is checked.
                    ovCreateOrder.setOnClickListener(new View.OnClickListener() {//下订按钮

                        @Override
                        public void onClick(View v) {

                            // Clicks within 6000 ms, keyed on the checkbox id, are dropped, and
                            // the user sees a toast instead.
                            if (!ButtonUtils.isFastDoubleClick(R.id.ov_cb_2, 6000)) {//6秒内重复点击不处理

                                // A business type of 0 blocks the order.
                                if (bussType1 == 0 || bussType2 == 0) {
                                    ToastUtil.showLongToast("业态不匹配，不能下订。");
                                    return;
                                }

                                //比较店铺的业态是否相同
                                int compare = 1;
                                for (int x = 0; x < colBean.getShopsBeans().size(); x++) {

                                    RentChildBean.ShopsBean shopsBean = colBean.getShopsBeans().get(x);
                                    if (bussType1 == shopsBean.getBussType1() && bussType2 == shopsBean.getBussType2()) {
                                        compare &= 1;
                                    } else {
                                        compare &= 0;
                                    }
                                }

                                if (compare == 0) {
                                    ToastUtil.showLongToast("业态不匹配，不能下订。");
                                    return;
                                }

                                // No rent period has been chosen while ovTxt1 still holds the
                                // "请选择" text set above.
                                if (ovTxt1.getText().toString().equals("请选择")) {
                                    ToastUtil.showLongToast("请选择承租时间。");
                                    return;
                                }

                                // At least one brand must have been put in recordsBeanMap.
                                if (recordsBeanMap.size() == 0) {
                                    ToastUtil.showLongToast("请选择承租品牌。");
                                    return;
                                }

                                // isAllNotRent is reset to true only when this page is rebuilt,
                                // not on each click. Once one shop has a rent state other than 0,
                                // the flag stays false for later clicks too.
                                for (int x = 0; x < colBean.getShopsBeans().size(); x++) {
                                    if (colBean.getShopsBeans().get(x).getRentState() == 0) {
                                        isAllNotRent = isAllNotRent & true;
                                    } else {
                                        isAllNotRent = isAllNotRent & false;
                                    }
                                }

                                if (!isAllNotRent) {
                                    ToastUtil.showLongToast("某些商铺不能出租，请选择其他商铺。");
                                    return;
                                }

                                // orderBean is kept in a field rather than passed along.
                                // createOrderXiaoxi receives only colBean.
                                orderBean = new OrderBean();
                                orderBean.setConfirmCode("");
                                orderBean.setRentMonthCount(rentMonthCount);

                                ArrayList<String> temp = new ArrayList<>();
                                temp.clear();
                                for (int x = 0; x < colBean.getShopsBeans().size(); x++) {
                                    temp.add(colBean.getShopsBeans().get(x).getId());
                                }
                                orderBean.setShopIDs(temp);

                                List<String> list = new ArrayList<>();
                                list.clear();
                                // The map keys are sent as the brand ids, in insertion order.
                                Iterator<Map.Entry<String, MemBrandResponse.DataBean.RecordsBean>> iterator = recordsBeanMap.entrySet().iterator();
                                while (iterator.hasNext()) {
                                    Map.Entry<String, MemBrandResponse.DataBean.RecordsBean> next = iterator.next();
                                    list.add(next.getKey());
                                }
                                orderBean.setBrandids(list);

                                orderPresenter.createOrderXiaoxi(colBean);

                            } else {
                                ToastUtil.showLongToast("短时间内多次点击按钮！");
                            }
                        }
                    });

                } else {
                    ovCreateOrder.setClickable(false);
                    ovCreateOrder.setBackground(getActivity().getDrawable(R.drawable.shape_orderc_untxt));
                }
            }
        });

        // Switches to member-info editing: both flags change, both requests go out again, and the
        // order page is hidden.
        ovMeminfoEdit.setOnClickListener(new View.OnClickListener() {//修改资料按钮
            @Override
            public void onClick(View v) {

                brandType = "memInfo";
                memInfoFlag = "memInfoBrand";
                brandListPresenter.getMemBrandData();
                memInfoPresenter.getMemInfo();

                mine4MeminfoRl.setVisibility(View.VISIBLE);

                ovLl.setVisibility(View.GONE);
            }
        });
    }
}
