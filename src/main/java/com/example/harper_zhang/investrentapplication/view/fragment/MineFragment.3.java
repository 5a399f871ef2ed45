package com.example.harper_zhang.investrentapplication.view.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class MineFragment extends BaseLazyFragment implements IMemInfoView, IRegisterView, IChangePsdView, IJsonView, IContactView, IMemExistView, IOrderView, IBrandListView, ColChildRvAdapter.IColShowOrderView, RecommandAdapter.IRemShowOrderView, IMyOrderListView {

    @BindView(R.id.v1_mine)
    View v1Mine;
    @BindView(R.id.tab_mine)
    TabLayout tabMine;
    @BindView(R.id.vp_mine)
    NoAnimationViewPager vpMine;
    @BindView(R.id.v2_mine)
    View v2Mine;
    @BindView(R.id.dis_login_mine)
    LinearLayout disLoginMine;
    @BindView(R.id.mine4_meminfo_rl)
    RelativeLayout mine4MeminfoRl;

    @BindView(R.id.ov_scoll_view)
    TabWithScrollView ovScollView;
    @BindView(R.id.ll_base)
    LinearLayout ll_base;
    @BindView(R.id.ochild1_ll1)
    LinearLayout ochild1Ll1;
    @BindView(R.id.ochild1_txt)
    TextView ochild1Txt;
    @BindView(R.id.ochild1_ll2)
    LinearLayout ochild1Ll2;
    @BindView(R.id.ochild2_txt)
    TextView ochild2Txt;
    @BindView(R.id.ochild1_ll3)
    LinearLayout ochild1Ll3;
    @BindView(R.id.ochild3_txt)
    TextView ochild3Txt;
    @BindView(R.id.pay_guarantee)
    TextView payGuarantee;
    @BindView(R.id.pay_num)
    TextView payNum;
    @BindView(R.id.pay_sum)
    TextView paySum;
    @BindView(R.id.ov_fee_ll1)
    LinearLayout ovFeeLl1;
    @BindView(R.id.ofee_txt)
    TextView ofeeTxt;
    @BindView(R.id.ov_create_order)
    TextView ovCreateOrder;
    @BindView(R.id.ov_cb_2)
    CheckBox ovCb2;
    @BindView(R.id.ov_cb_txt)
    TextView ovCbTxt;
    double guaranteeFeeOrder = 0;
    int rentMonthCount = 0;
    @BindView(R.id.rent_area)
    TextView rentArea;
    @BindView(R.id.build_area)
    TextView buildArea;
    @BindView(R.id.day_rent_fee)
    TextView dayRentFee;
    @BindView(R.id.month_rent_fee)
    TextView monthRentFee;
    @BindView(R.id.day_property_fee)
    TextView dayPropertyFee;
    @BindView(R.id.month_property_fee)
    TextView monthPropertyFee;
    @BindView(R.id.ov_meminfo_edit)
    TextView ovMeminfoEdit;
    @BindView(R.id.ov_ll)
    LinearLayout ovLl;

    @BindView(R.id.ov_financial_childll)
    LinearLayout ovFinancialChildll;
    @BindView(R.id.ov_txt1)
    TextView ovTxt1;
    @BindView(R.id.ov_pay_info_ll)
    LinearLayout ovPayInfoLL;
    @BindView(R.id.ov_fee_ll)
    LinearLayout ovFeeLl;
    @BindView(R.id.ov_financial_out)
    LinearLayout ovFinancialOut;
    @BindView(R.id.ov_meminfo_childll)
    LinearLayout ovMeminfoChildll;
    @BindView(R.id.ov_tablayout)
    TabLayout ovTablayout;
    @BindView(R.id.ov_financial_txt1)
    TextView ovFinancialTxt1;
    @BindView(R.id.ov_financial_txt2)
    TextView ovFinancialTxt2;
    @BindView(R.id.ov_financial_txt3)
    TextView ovFinancialTxt3;
    @BindView(R.id.ov_financial_txt4)
    TextView ovFinancialTxt4;
    @BindView(R.id.ov_date_rl)
    RelativeLayout ovDateRl;

    @BindView(R.id.out_area)
    TextView outArea;

    private View inflate;
    private JsonPresenter jsonPresenter;
    private MemInfoPresenter memInfoPresenter;
    private List<View> views;
    private OrderPresenter orderPresenter = null;
    private String memInfoFlag = null;
    private String brandType = null;
    private boolean isAllNotRent = true;
    private int bussType1 = 0;
    private int bussType2 = 0;
    private LinkedHashMap<String, MemBrandResponse.DataBean.RecordsBean> recordsBeanMap = new LinkedHashMap<>();
    private OrderBean orderBean = null;
    private BrandListPresenter brandListPresenter = null;
    private int size = 100;
    private String jsonUrl = null;


    /**
     * Switches from the normal tab pages to the order view and rebuilds all four order sections
     * from colBean: shop rows, member info, financial figures, and terms with fees. Type 1 adds
     * outdoor-area data. Repeated calls start from cleared containers, so rows do not pile up.
     */
    @Override
    public void colShowOrderView(int type, ColBean colBean) {
        // Both flags are set before the member-info and brand requests go out. The edit link below
        // sets them to other values before issuing the same two requests.
        memInfoFlag = "colOrder";
        brandType = "colOrder";
        memInfoPresenter.getMemInfo();
        brandListPresenter.getMemBrandData();
        v1Mine.setVisibility(View.GONE);
        tabMine.setVisibility(View.GONE);
        vpMine.setVisibility(View.GONE);
        v2Mine.setVisibility(View.GONE);
        disLoginMine.setVisibility(View.VISIBLE);
        ovLl.setVisibility(View.VISIBLE);
        ovCbTxt.setText(Html.fromHtml(new StringBuilder().append("<font color='#333333'>我已经阅读及同意相关</font>").append("<font color='#cfa150'>知识产权，企业责任限制（含Cookie隐私权），会员资料运用及免责声明。</font>").toString()));
        ovTablayout.removeAllTabs();
        ovTablayout.addTab(ovTablayout.newTab().setText("店铺资讯"));
        ovTablayout.addTab(ovTablayout.newTab().setText("会员资讯"));
        ovTablayout.addTab(ovTablayout.newTab().setText("店铺财务讯息"));
        ovTablayout.addTab(ovTablayout.newTab().setText("条款及订单费用"));
        // The anchor list is rebuilt from scratch on each call, so sections from a previous order
        // are not carried over.
        views = new LinkedList<View>();
        views.clear();
        // Clearing first keeps rows from an earlier order from staying above the new ones.
        if (ll_base.getChildCount() > 0) {
            ll_base.removeAllViews();
        }
        DecimalFormat df = new DecimalFormat("#,##0.00");
        List<RentChildBean.ShopsBean> shopsBeans = colBean.getShopsBeans();
        // Sorting by setShopOrderIndex sets the order for the combined name, the per-shop rows
        // and, in the same list, the shop IDs sent with the order.
        Collections.sort(shopsBeans, new Comparator<RentChildBean.ShopsBean>() {
            @Override
            public int compare(RentChildBean.ShopsBean o1, RentChildBean.ShopsBean o2) {
                return setShopOrderIndex(o1).compareTo(setShopOrderIndex(o2));
            }
        });
        float buildAreas = 0;
        float rentAreas = 0;
        float outAreas = 0;
        float inAreas = 0;
        for (int i = 0; i < colBean.getShopsBeans().size(); i++) {
            buildAreas += colBean.getShopsBeans().get(i).getBuildArea();
            rentAreas += colBean.getShopsBeans().get(i).getRentArea();
            outAreas += colBean.getShopsBeans().get(i).getOutArea();
            inAreas += colBean.getShopsBeans().get(i).getInArea();
        }
        // The combined header appears only when there is more than one shop. The names are joined
        // with " | ", for example "A | B | C", with no separator after the last one.
        if (shopsBeans.size() > 1) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < shopsBeans.size(); i++) {
                RentChildBean.ShopsBean bean = shopsBeans.get(i);
                if (i == (shopsBeans.size() - 1)) {
                    sb.append(bean.getShopName());
                } else {
                    sb.append(bean.getShopName() + " | ");
                }
            }
            View zuheView = LayoutInflater.from(getActivity()).inflate(R.layout.item_order_zuhe, null);
            TextView zuhenum = (TextView) zuheView.findViewById(R.id.zuhe_num);
            TextView zuhe_build_area = (TextView) zuheView.findViewById(R.id.zuhe_build_area);
            TextView zuhe_in_area = (TextView) zuheView.findViewById(R.id.zuhe_in_area);
            TextView zuhe_rent_period = (TextView) zuheView.findViewById(R.id.zuhe_rent_period);
            TextView zuhe_rent_fee = (TextView) zuheView.findViewById(R.id.zuhe_rent_fee);
            zuhenum.setText("组合店铺：" + sb.toString());
            zuhe_build_area.setText(getString(R.string.build_area, buildAreas));
            zuhe_in_area.setText(getString(R.string.in_area, inAreas));
            zuhe_rent_period.setText("承租时间：" + colBean.getRentPeriodMin() + "-" + colBean.getRentPeriodMax() + "月");
            zuhe_rent_fee.setText("物业费：" + df.format(colBean.getPropFeeMonth() / 100.0) + getActivity().getString(R.string.yuan_mmtwice));
            ll_base.addView(zuheView);
        }
        for (int i = 0; i < shopsBeans.size(); i++) {
            RentChildBean.ShopsBean bean = shopsBeans.get(i);
            String shopName = bean.getShopName();
            String internalName = bean.getInternalName();
            String building = bean.getBuilding();
            // Images skip the memory cache but keep decoded resources on disk. Loading and failure
            // both show the same placeholder.
            RequestOptions options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
            options.skipMemoryCache(true);
            options.placeholder(R.drawable.placeholer);
            options.error(R.drawable.placeholer);
            options.dontAnimate();
            View baseView = LayoutInflater.from(getActivity()).inflate(R.layout.item_order_base, null);
            TextView ov_num = (TextView) baseView.findViewById(R.id.ov_num);
            TextView ov_rent_condition = (TextView) baseView.findViewById(R.id.ov_rent_condition);
            TextView ov_rent_period = (TextView) baseView.findViewById(R.id.ov_rent_period);
            TextView ov_build_area = (TextView) baseView.findViewById(R.id.ov_build_area);
            TextView ov_in_area = (TextView) baseView.findViewById(R.id.ov_in_area);
            TextView ov_in_gongtan = (TextView) baseView.findViewById(R.id.ov_in_gongtan);
            TextView ov_rent_money = (TextView) baseView.findViewById(R.id.ov_rent_money);
            ImageView ov_base_img = (ImageView) baseView.findViewById(R.id.ov_base_img);
            TextView ov_base_money = (TextView) baseView.findViewById(R.id.ov_base_money);
            ov_base_money.setText("CNY " + df.format(bean.getRentPriceTotal() / 100.0));
            ov_num.setText("店铺编号:" + shopName);
            ov_rent_condition.setText("承租条件：" + bean.getBussType1Str() + "/" + bean.getBussType2Str());
            ov_rent_period.setText("承租时间：" + bean.getRentPeriodMin() + "-" + bean.getRentPeriodMax() + "月");
            ov_build_area.setText(getString(R.string.build_area, bean.getBuildArea()));
            ov_in_area.setText(getString(R.string.in_area, bean.getInArea()));
            ov_rent_money.setText(getString(R.string.rent_money, bean.getUnitPrice() / 100.0));
            ov_in_gongtan.setText("公摊比例：" + df.format(bean.getComPercent() / 100.0) + "%");
            // The first image path uses the shop name when it equals the internal name, otherwise
            // the internal name. Both branches open the same URL in the preview dialog on tap.
            if (shopName.equals(internalName)) {
                String replaceUrl = Constant.HAINANNEWHEAVEN_BASE_URL + building + "/" + shopName + "/1.jpg";
                Glide.with(getActivity()).load(Uri.parse(replaceUrl)).apply(options).into(ov_base_img);
                ov_base_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtil.getSingleton().getDialog(getActivity(), replaceUrl);
                    }
                });
            } else {
                String replaceUrl = Constant.HAINANNEWHEAVEN_BASE_URL + building + "/" + internalName + "/1.jpg";
                Glide.with(getActivity()).load(Uri.parse(replaceUrl)).apply(options).into(ov_base_img);
                ov_base_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtil.getSingleton().getDialog(getActivity(), replaceUrl);
                    }
                });
            }
            ll_base.addView(baseView);

            View matchView = LayoutInflater.from(getActivity()).inflate(R.layout.item_order_match, null);
            TextView ov_property_fee = (TextView) matchView.findViewById(R.id.ov_property_fee);
            ImageView ov_match_img = (ImageView) matchView.findViewById(R.id.ov_match_img);
            ov_property_fee.setText(getString(R.string.prop_feem, (bean.getPropFeeMonth() / 100.f)));
            TextView ov_out_area = (TextView) matchView.findViewById(R.id.ov_out_area);
            // Type 1 adds the outdoor area and a second image, 2.jpg. That image always uses the
            // shop name, even when the internal name differs.
            if (type == 1) {
                ov_out_area.setVisibility(View.VISIBLE);
                ov_out_area.setText(getString(R.string.out_area, bean.getOutArea()));

                ov_match_img.setVisibility(View.VISIBLE);
                String replaceUrl = Constant.HAINANNEWHEAVEN_BASE_URL + building + "/" + shopName + "/2.jpg";
                Glide.with(getActivity()).load(Uri.parse(replaceUrl)).apply(options).into(ov_match_img);
            } else {
                ov_out_area.setVisibility(View.GONE);
                ov_match_img.setVisibility(View.GONE);
            }
            TextView ov_match_check = (TextView) matchView.findViewById(R.id.ov_match_check);
            ov_match_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogUtil.getSingleton().getCheckDialog(getActivity(), bean.getDeliveryCondition());
                }
            });
            ll_base.addView(matchView);
        }
        views.add(ll_base);
        views.add(ovMeminfoChildll);
        if (colBean != null) {
            buildArea.setText(df.format(buildAreas));
            rentArea.setText(df.format(rentAreas));
            // With type 1 the outdoor-area row takes an extra slot, so the rent and property rows
            // are numbered 4–7 instead of 3–6.
            if (type == 1) {
                ovFinancialOut.setVisibility(View.VISIBLE);
                outArea.setText(df.format(outAreas));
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
            long rentPriceTotal = 0;
            long propFeeTotal = 0;
            for (int i = 0; i < colBean.getShopsBeans().size(); i++) {
                rentPriceTotal += (long) colBean.getShopsBeans().get(i).getRentPriceTotal();
                propFeeTotal += (long) colBean.getShopsBeans().get(i).getPropFeeTotal();
            }
            // Amounts arrive in hundredths and are divided by 100 for display. For example,
            // 1234500 is formatted as "12,345.00". The guarantee is one month of the summed rent,
            // matching the "×1个月" line below.
            double zujinFeesum = rentPriceTotal / 100.0;
            guaranteeFeeOrder = zujinFeesum;
            double propertyFees = propFeeTotal / 100.0;
            if (ovFeeLl.getChildCount() > 0) {
                ovFeeLl.removeAllViews();
            }
            if (colBean.getShopsBeans().size() > 1) {
                // For a combination, per-area prices are derived from the summed totals divided by
                // the summed rent area, with a day taken as one thirtieth of a month. For example,
                // a rent total of 600000 over 100 of rent area shows 60.00 per month and 2.00 per
                // day.
                this.dayRentFee.setText(df.format(rentPriceTotal / rentAreas / 100.0 / 30.0));
                this.monthRentFee.setText(df.format(rentPriceTotal / rentAreas / 100.0));
                this.dayPropertyFee.setText(df.format(propFeeTotal / rentAreas / 100.0 / 30.0));
                this.monthPropertyFee.setText(df.format(propFeeTotal / rentAreas / 100.0));
            } else {
                // A single shop shows its own unit prices as given; only the daily property fee is
                // derived, as the monthly fee over 30.
                this.dayRentFee.setText(df.format(colBean.getUnitPrice() / 100.0));
                this.monthRentFee.setText(df.format(colBean.getUnitPriceMonth() / 100.0));
                this.dayPropertyFee.setText(df.format(colBean.getPropFeeMonth() / 100.0 / 30.0));
                this.monthPropertyFee.setText(df.format(colBean.getPropFeeMonth() / 100.0));
            }
            if (ovFeeLl.getChildCount() > 0) {
                ovFeeLl.removeAllViews();
            }
            if (ochild1Ll1.getChildCount() > 0) {
                ochild1Ll1.removeAllViews();
            }
            View midView10 = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
            TextView ochild_txt1 = (TextView) midView10.findViewById(R.id.ochild_txt1);
            TextView ochild_txt2 = (TextView) midView10.findViewById(R.id.ochild_txt2);
            TextView ochild_txt3 = (TextView) midView10.findViewById(R.id.ochild_txt3);
            ochild_txt1.setText("租金保证金");
            ochild_txt2.setText("¥" + df.format(zujinFeesum));
            ochild_txt3.setVisibility(View.VISIBLE);
            ochild_txt3.setTypeface(Typeface.DEFAULT_BOLD);
            ochild_txt3.setTextSize(11);
            ochild_txt3.setTextColor(getResources().getColor(R.color.red2));
            ochild_txt3.setText("备注：下订时需要优先交清");
            ochild1Ll1.addView(midView10);
            if (colBean.getPosEnsureFee() > 0) {
                View view11 = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
                TextView ochild_txt1_1 = (TextView) view11.findViewById(R.id.ochild_txt1);
                TextView ochild_txt2_1 = (TextView) view11.findViewById(R.id.ochild_txt2);
                TextView ochild_txt3_1 = (TextView) view11.findViewById(R.id.ochild_txt3);
                ochild_txt1_1.setText("POS保证金");
                ochild_txt2_1.setText("¥" + df.format(colBean.getPosEnsureFee() / 100.0));
                ochild1Ll1.addView(view11);
            }
            // The deposit total always includes the POS deposit, even when its row is hidden
            // because the fee is zero or less. For example, 5,000.00 of rent plus a POS fee of
            // 100000 shows ¥6,000.00.
            ochild1Txt.setText("¥" + df.format(zujinFeesum + colBean.getPosEnsureFee() / 100.0));

            if (ochild1Ll2.getChildCount() > 0) {
                ochild1Ll2.removeAllViews();
            }
            View midView20 = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
            TextView ochild_txt1_2 = (TextView) midView20.findViewById(R.id.ochild_txt1);
            TextView ochild_txt2_2 = (TextView) midView20.findViewById(R.id.ochild_txt2);
            TextView ochild_txt3_2 = (TextView) midView20.findViewById(R.id.ochild_txt3);
            ochild_txt1_2.setText("租金");
            ochild_txt2_2.setText("¥" + df.format(zujinFeesum));
            ochild_txt3_2.setVisibility(View.VISIBLE);
            ochild_txt3_2.setText("备注：计租面积*租金/月");
            ochild1Ll2.addView(midView20);
            View midView21 = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
            TextView ochild_txt1_3 = (TextView) midView21.findViewById(R.id.ochild_txt1);
            TextView ochild_txt2_3 = (TextView) midView21.findViewById(R.id.ochild_txt2);
            TextView ochild_txt3_3 = (TextView) midView21.findViewById(R.id.ochild_txt3);
            ochild_txt1_3.setText("物业管理费");
            ochild_txt2_3.setText("¥" + df.format(propertyFees));
            ochild_txt3_3.setVisibility(View.VISIBLE);
            ochild_txt3_3.setText("备注：计租面积*物业/月");
            ochild1Ll2.addView(midView21);
            // The monthly subtotal is the summed rent plus the summed property fee, with both rows
            // shown even when zero.
            ochild2Txt.setText("¥" + df.format(zujinFeesum + propertyFees));

            if (ochild1Ll3.getChildCount() > 0) {
                ochild1Ll3.removeAllViews();
            }
            // The celebration and POS-use rows are shown only for positive fees, but the section
            // total below adds both fees regardless.
            if (colBean.getCelebrateFee() > 0) {
                View midView30 = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
                TextView ochild_txt1_4 = (TextView) midView30.findViewById(R.id.ochild_txt1);
                TextView ochild_txt2_4 = (TextView) midView30.findViewById(R.id.ochild_txt2);
                TextView ochild_txt3_4 = (TextView) midView30.findViewById(R.id.ochild_txt3);
                ochild_txt1_4.setText("店庆活动费");
                ochild_txt2_4.setText("¥" + df.format(colBean.getCelebrateFee() / 100.0));
                ochild1Ll3.addView(midView30);
            }
            if (colBean.getPosUseFee() > 0) {
                View midView31 = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
                TextView ochild_txt1_5 = (TextView) midView31.findViewById(R.id.ochild_txt1);
                TextView ochild_txt2_5 = (TextView) midView31.findViewById(R.id.ochild_txt2);
                TextView ochild_txt3_5 = (TextView) midView31.findViewById(R.id.ochild_txt3);
                ochild_txt1_5.setText("POS使用费");
                ochild_txt2_5.setText("¥" + df.format(colBean.getPosUseFee() / 100.0));
                ochild_txt3_5.setVisibility(View.VISIBLE);
                ochild_txt3_5.setText("备注：年收");
                ochild1Ll3.addView(midView31);
            }
            // The other-fees total is the celebration fee plus the POS-use fee, both converted
            // from hundredths.
            ochild3Txt.setText("¥" + df.format(colBean.getCelebrateFee() / 100.0 + colBean.getPosUseFee() / 100.0));
            payGuarantee.setText("租金保证金×1个月=¥" + df.format(zujinFeesum));
            paySum.setText("¥" + df.format(zujinFeesum));
            payNum.setText("\u014d币：" + df.format(zujinFeesum));

            // These two bound views are re-added on every call. This only works because ovFeeLl
            // was emptied above; adding a view that already has a parent throws
            // IllegalStateException.
            ovFeeLl.addView(ovFeeLl1);
            ovFeeLl.addView(ofeeTxt);
        }
        views.add(ovFinancialChildll);
        // The pay section is made one screen tall, which lets the scroll view bring its top up to
        // the anchor like the other sections.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MyApplication.getsInstance().getScreenHeight());
        ovPayInfoLL.setLayoutParams(params);
        LinearLayout payCheck = (LinearLayout) ovPayInfoLL.findViewById(R.id.pay_check);
        views.add(ovPayInfoLL);
        // The agreement box is unticked and the order button disabled on every rebuild. The button
        // is enabled again only through the checked listener below.
        ovCb2.setChecked(false);
        ovCreateOrder.setClickable(false);
        ovCreateOrder.setBackground(getActivity().getDrawable(R.drawable.shape_orderc_untxt));
        // The legal text is loaded through the shared JSON presenter. jsonUrl is set just before
        // the request, and nothing happens if the presenter has not been created.
        payCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (jsonPresenter != null) {
                    jsonUrl = Constant.LEGAL_URL;
                    jsonPresenter.getJsonData();
                }
            }
        });
        // The anchors must stay in the same order as the four tabs added above: shop info, member
        // info, financial info, then terms and fees. The scroll view pairs them by position.
        ovScollView.setAnchorList(views);
        ovScollView.setupWithTabLayout(ovTablayout);
        ovScollView.setTranslationY(DensityUtil.dp2px(getActivity(), 0f));
        // Each rebuild returns the scroll position to the first section.
        ovScollView.smoothScrollTo(0, ll_base.getTop());
        ovTxt1.setText("请选择");
        final List<String> options1Items = new ArrayList<String>();
        options1Items.clear();
        final List<Integer> options1Int = new ArrayList<>();
        options1Int.clear();
        if (colBean.getRentPeriodMin() > 0 && colBean.getRentPeriodMax() > 0) {
            // One picker entry per whole multiple of the minimum period in the maximum, each 12
            // months longer than the last, always starting at 12 regardless of the minimum. For
            // example, min 12 and max 36 give 12, 24 and 36 months, while min 6 and max 24 give
            // 12, 24, 36 and 48. If either bound is zero or less, the list stays empty: the picker
            // shows nothing, the label keeps "请选择", and the order button refuses with the
            // rent-period toast.
            for (int i = 0; i < colBean.getRentPeriodMax() / colBean.getRentPeriodMin(); i++) {
                int rentYear = 12 + 12 * i;
                options1Int.add(rentYear);
                options1Items.add(rentYear + " 月");
            }
        }
        ovDateRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String tx = "";
                        if (options1Items.size() > 0) {
                            // options1Items and options1Int are filled in the same loop, so one
                            // index gives both the label and the month count. Nothing changes if
                            // the list is empty.
                            tx = (options1Items.size() > 0 ? options1Items.get(options1) : "");
                            ovTxt1.setText(tx);
                            rentMonthCount = options1Int.get(options1);
                        }
                    }
                }).setTitleText("请选择承租时间").setDividerColor(Color.BLACK).setCancelColor(Color.GRAY).setTextColorCenter(getActivity().getResources().getColor(R.color.txt8)).setContentTextSize(15).setLineSpacingMultiplier(2.5f).setItemVisibleCount(6).build();
                pvOptions.setPicker(options1Items);
                pvOptions.show();
            }
        });
        isAllNotRent = true;
        ovCb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    ovCreateOrder.setClickable(true);
                    ovCreateOrder.setBackground(getActivity().getDrawable(R.drawable.shape_orderc_txt));
                    // A fresh click listener replaces the previous one each time the box is
                    // ticked. Unticking only disables clicking; it does not remove the listener.
                    ovCreateOrder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The guard is keyed on the checkbox ID with a 6000 ms window. A
                            // second tap within that window only shows a toast and does not rerun
                            // the checks.
                            if (!ButtonUtils.isFastDoubleClick(R.id.ov_cb_2, 6000L)) {
                                // A zero in either business type blocks the order before anything
                                // else is checked.
                                if (bussType1 == 0 || bussType2 == 0) {
                                    ToastUtil.showLongToast("业态不匹配，不能下订。");
                                    return;
                                }
                                // Every shop must carry exactly the member's two business types.
                                // One mismatch fails the whole combination.
                                boolean bussMatch = true;
                                for (int i = 0; i < colBean.getShopsBeans().size(); i++) {
                                    RentChildBean.ShopsBean shopsBean = colBean.getShopsBeans().get(i);
                                    bussMatch &= (bussType1 == shopsBean.getBussType1() && bussType2 == shopsBean.getBussType2());
                                }
                                if (!bussMatch) {
                                    ToastUtil.showLongToast("业态不匹配，不能下订。");
                                    return;
                                }
                                if (ovTxt1.getText().toString().equals("请选择")) {
                                    ToastUtil.showLongToast("请选择承租时间。");
                                    return;
                                }
                                if (recordsBeanMap.size() == 0) {
                                    ToastUtil.showLongToast("请选择承租品牌。");
                                    return;
                                }
                                // isAllNotRent stays true only if every shop has rent state 0. It
                                // is set to true once, before this listener is attached, not on
                                // each click.
                                for (int i = 0; i < colBean.getShopsBeans().size(); i++) {
                                    RentChildBean.ShopsBean shopsBean = colBean.getShopsBeans().get(i);
                                    if (shopsBean.getRentState() == 0) {
                                        isAllNotRent &= true;
                                    } else {
                                        isAllNotRent &= false;
                                    }
                                }
                                if (!isAllNotRent) {
                                    ToastUtil.showLongToast("某些商铺不能出租，请选择其他商铺。");
                                    return;
                                }
                                orderBean = new OrderBean();
                                orderBean.setConfirmCode("434020");
                                orderBean.setRentMonthCount(rentMonthCount);
                                ArrayList<String> shopsdis = new ArrayList<>();
                                shopsdis.clear();
                                for (int i = 0; i < colBean.getShopsBeans().size(); i++) {
                                    shopsdis.add(colBean.getShopsBeans().get(i).getId());
                                }
                                orderBean.setShopIDs(shopsdis);
                                List<String> brandids = new ArrayList<>();
                                brandids.clear();
                                // Brand IDs are the map's keys in insertion order, since
                                // recordsBeanMap is a LinkedHashMap.
                                Iterator<Map.Entry<String, MemBrandResponse.DataBean.RecordsBean>> iterator = recordsBeanMap.entrySet().iterator();
                                while (iterator.hasNext()) {
                                    Map.Entry<String, MemBrandResponse.DataBean.RecordsBean> next = iterator.next();
                                    String key = next.getKey();
                                    brandids.add(key);
                                }
                                orderBean.setBrandids(brandids);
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
        // Editing member info hides the order view and shows the member panel. It refreshes both
        // member info and brands under the edit flags.
        ovMeminfoEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
