package com.example.harper_zhang.investrentapplication.view.fragment;

import android.content.Context;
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
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.example.harper_zhang.investrentapplication.Constant;
import com.example.harper_zhang.investrentapplication.MyApplication;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.MemBrandResponse;
import com.example.harper_zhang.investrentapplication.model.bean.OrderBean;
import com.example.harper_zhang.investrentapplication.model.utils.ButtonUtils;
import com.example.harper_zhang.investrentapplication.model.utils.DensityUtil;
import com.example.harper_zhang.investrentapplication.model.utils.DialogUtil;
import com.example.harper_zhang.investrentapplication.model.utils.HackyViewPager;
import com.example.harper_zhang.investrentapplication.model.utils.TabWithScrollView;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.presenter.BrandListPresenter;
import com.example.harper_zhang.investrentapplication.presenter.JsonPresenter;
import com.example.harper_zhang.investrentapplication.presenter.MemInfoPresenter;
import com.example.harper_zhang.investrentapplication.presenter.OrderPresenter;
import com.example.harper_zhang.investrentapplication.view.activity.LoginCommercialActivity;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;
import com.example.harper_zhang.investrentapplication.view.adapter.ItemNode;
import com.example.harper_zhang.investrentapplication.view.adapter.RentChildRvAdapter;
import com.example.harper_zhang.investrentapplication.view.adapter.SecondNodeProvider;
import com.example.harper_zhang.investrentapplication.view.iview.IBrandListView;
import com.example.harper_zhang.investrentapplication.view.iview.IGetYeTaiView;
import com.example.harper_zhang.investrentapplication.view.iview.IJsonView;
import com.example.harper_zhang.investrentapplication.view.iview.IMemExistView;
import com.example.harper_zhang.investrentapplication.view.iview.IMemInfoView;
import com.example.harper_zhang.investrentapplication.view.iview.IMyOrderListView;
import com.example.harper_zhang.investrentapplication.view.iview.IOrderView;
import com.example.harper_zhang.investrentapplication.view.iview.IRegisterView;
import com.example.harper_zhang.investrentapplication.view.iview.IRentSearchView;
import com.google.android.material.tabs.TabLayout;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 首页租
 */
public class RentFragment extends BaseLazyFragment implements IJsonView, IRentSearchView, EasyPermissions.PermissionCallbacks,
        IGetYeTaiView, IMemInfoView, IOrderView, IMemExistView, IRegisterView, SecondNodeProvider.IRentShowOrderListener,
        RentChildRvAdapter.ISearchShowErWeima, RentChildRvAdapter.ISearchOrderView, MainActivity.IRentOrderView,
        IMyOrderListView, IBrandListView, LoginCommercialActivity.IRentFreshListener, MainActivity.IUpdataRentData {

    private static View view;
    private static Context context;

    public static String orderFlag;
    public static long l;
    public static LinearLayout ovLl;

    private List<View> views;
    @BindView(R.id.ochild1_ll1)
    LinearLayout ochild1Ll1;
    @BindView(R.id.ochild1_ll2)
    LinearLayout ochild1Ll2;
    @BindView(R.id.ochild1_ll3)
    LinearLayout ochild1Ll3;
    @BindView(R.id.ov_financial_out)
    LinearLayout ovFinancialOut;
    @BindView(R.id.ov_txt1)
    TextView ovTxt1;
    @BindView(R.id.ochild1_txt)
    TextView ochild1Txt;
    @BindView(R.id.ochild2_txt)
    TextView ochild2Txt;
    @BindView(R.id.ochild3_txt)
    TextView ochild3Txt;
    @BindView(R.id.pay_guarantee)
    TextView payGuarantee;
    @BindView(R.id.pay_sum)
    TextView paySum;
    @BindView(R.id.pay_num)
    TextView payNum;
    @BindView(R.id.ov_fee_ll)
    LinearLayout ovFeeLl;
    @BindView(R.id.ofee_txt)
    TextView ofeeTxt;
    @BindView(R.id.ov_fee_ll1)
    LinearLayout ovFeeLl1;

    @BindView(R.id.ov_tablayout)
    TabLayout ovTablayout;
    @BindView(R.id.ov_scoll_view)
    TabWithScrollView ovScollView;

    @BindView(R.id.ov_cb_2)
    CheckBox ovCb2;
    @BindView(R.id.ov_cb_txt)
    TextView ovCbTxt;
    @BindView(R.id.ov_create_order)
    TextView ovCreateOrder;
    @BindView(R.id.build_area)
    TextView buildArea;
    @BindView(R.id.rent_area)
    TextView rentArea;
    @BindView(R.id.out_area)
    TextView outArea;
    @BindView(R.id.ov_financial_childll)
    LinearLayout ovFinancialChildll;
    @BindView(R.id.ov_pay_info_ll)
    LinearLayout ovPayInfoLL;
    @BindView(R.id.day_property_fee)
    TextView dayPropertyFee;
    @BindView(R.id.month_property_fee)
    TextView monthPropertyFee;
    @BindView(R.id.day_rent_fee)
    TextView dayRentFee;
    @BindView(R.id.month_rent_fee)
    TextView monthRentFee;
    @BindView(R.id.ov_meminfo_childll)
    LinearLayout ovMeminfoChildll;
    @BindView(R.id.ov_meminfo_edit)
    TextView ovMeminfoEdit;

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
    @BindView(R.id.ll_base)
    LinearLayout ll_base;

    private BrandListPresenter brandListPresenter = null;

    public static HackyViewPager vpAreaIntro;
    private int size = 100;
    private String brandType = null;
    private OrderBean orderBean = null; // 下单Bean，用来配置json参数
    private MemInfoPresenter memInfoPresenter;
    private int bShowOutArea; // 是否显示UCC区域

    private int bussType1 = 0, bussType2 = 0; // 承租条件
    /**
     * Reset to true on each page build; the stock check only ever clears it.
     */
    private boolean isAllNotRent = true; // true为所有商铺均没人承租

    /**
     * Keyed by brand ID. It must not be empty when an order is placed.
     */
    private LinkedHashMap<String, MemBrandResponse.DataBean.RecordsBean> recordsBeanMap = new LinkedHashMap<>();
    private OrderPresenter orderPresenter;

    private JsonPresenter jsonPresenter;
    private String jsonUrl = null; // json地址

    /**
     * Total rent of the chosen shops in yuan, written each time the order page is built.
     */
    double guaranteeFeeOrder = 0; // 下单页，保证金总数

    /**
     * Set only by the rent period picker, always to a multiple of 12.
     */
    int rentMonthCount = 0; // 租金总月数

    /**
     * Builds the whole order page for one shop or shop group. Tabs, rows, totals, the rent period
     * picker and the order button are all recreated on each call.
     */
    @Override
    public void ishowSearchOrderView(BaseNode node) {
        orderFlag = "search";
        brandType = "search";
        memInfoPresenter.getMemInfo();
        // 查询 我的品牌
        brandListPresenter.getMemBrandData();

        vpAreaIntro.setVisibility(View.GONE);
        ovLl.setVisibility(View.VISIBLE);
        ovCbTxt.setText(Html.fromHtml("<font color='#333333'>我已经阅读及同意相关</font>" +
                "<font color='#cfa150'>知识产权，企业责任限制（含Cookie隐私权），会员资料运用及免责声明。</font>"));

        ovTablayout.removeAllTabs();
        ovTablayout.addTab(ovTablayout.newTab().setText("店铺资讯"));
        ovTablayout.addTab(ovTablayout.newTab().setText("会员资讯"));
        ovTablayout.addTab(ovTablayout.newTab().setText("店铺财务讯息"));
        ovTablayout.addTab(ovTablayout.newTab().setText("条款及订单费用"));

        // The anchors added to this list must follow the tab order above: shop info, member info,
        // shop finance, terms and fees. The scroll view pairs the fourth tab with the fourth
        // anchor, so adding, dropping or reordering an anchor shifts every tab after it.
        views = new LinkedList<>();
        views.clear();

        // Every call rebuilds the shop rows. Without this, opening another shop would stack its
        // rows under the previous ones.
        if (ll_base.getChildCount() > 0) {
            ll_base.removeAllViews();
        }

        DecimalFormat df = new DecimalFormat("#,##0.00");
        // The node must be an ItemNode, or the cast throws.
        ItemNode node1 = (ItemNode) node;

        float buildArea1 = 0;
        float rentArea1 = 0;
        float outArea1 = 0;
        float inArea1 = 0;
        for (int i = 0; i < node1.getSubItemNodes().size(); i++) {
            buildArea1 += node1.getSubItemNodes().get(i).getBuildArea();
            rentArea1 += node1.getSubItemNodes().get(i).getRentArea();
            outArea1 += node1.getSubItemNodes().get(i).getOutArea();
            inArea1 += node1.getSubItemNodes().get(i).getInArea();
        }

        // The combined header appears only for groups of more than one shop.
        if (node1.getSubItemNodes().size() > 1) { // 显示组合Item View
            // 组合排序
            Collections.sort(node1.getSubItemNodes(), new Comparator<ItemNode.SubItemNode>() {
                @Override
                public int compare(ItemNode.SubItemNode o1, ItemNode.SubItemNode o2) {
                    return setShopOrderIndex(o1).compareTo(setShopOrderIndex(o2));
                }
            });
            // 底商组合下单页，上部组合提示信息
            StringBuilder sb = new StringBuilder();
            // The names are joined with " | " and there is no trailing separator, for example "A |
            // B | C".
            for (int i = 0; i < node1.getSubItemNodes().size(); i++) {
                ItemNode.SubItemNode subNode1 = node1.getSubItemNodes().get(i);
                if (i == node1.getSubItemNodes().size() - 1) {
                    sb.append(subNode1.getShopName());
                } else {
                    sb.append(subNode1.getShopName() + " | ");
                }
            }
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_order_zuhe, null);
            TextView zuhe_num = view.findViewById(R.id.zuhe_num);
            TextView zuhe_build_area = view.findViewById(R.id.zuhe_build_area);
            TextView zuhe_in_area = view.findViewById(R.id.zuhe_in_area);
            TextView zuhe_rent_period = view.findViewById(R.id.zuhe_rent_period);
            TextView zuhe_rent_fee = view.findViewById(R.id.zuhe_rent_fee);
            zuhe_num.setText("组合店铺：" + sb.toString());
            zuhe_build_area.setText(getString(R.string.build_area, buildArea1));
            zuhe_in_area.setText(getString(R.string.in_area, inArea1));
            zuhe_rent_period.setText("承租时间：" + node1.getRentPeriodMin() + "-" + node1.getRentPeriodMax() + "月");
            // Money values are held in hundredths and divided by 100 for display. With the
            // "#,##0.00" pattern, 123456 shows as 1,234.56.
            zuhe_rent_fee.setText("物业费：" + df.format(node1.getPropFeeMonth() / 100.00) + context.getString(R.string.yuan_mmtwice));
            ll_base.addView(view);
        }

        // Item View
        for (int i = 0; i < node1.getSubItemNodes().size(); i++) {
            String imgurl;
            ItemNode.SubItemNode shopsBean = node1.getSubItemNodes().get(i);

            String shopname = shopsBean.getShopName();
            String internalname = shopsBean.getInternalName();
            String building = shopsBean.getBuilding();

            // These options are shared by all images of this shop. The memory cache is skipped and
            // only the decoded resource is kept on disk.
            RequestOptions requestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
            requestOptions.skipMemoryCache(true); // 不使用内存缓存
            requestOptions.placeholder(R.drawable.placeholer);
            requestOptions.error(R.drawable.placeholer);
            requestOptions.dontAnimate();

            View viewbase = LayoutInflater.from(getActivity()).inflate(R.layout.item_order_base, null);
            TextView ov_num = viewbase.findViewById(R.id.ov_num);
            TextView ov_rent_condition = viewbase.findViewById(R.id.ov_rent_condition);
            TextView ov_rent_period = viewbase.findViewById(R.id.ov_rent_period);
            TextView ov_build_area = viewbase.findViewById(R.id.ov_build_area);
            TextView ov_in_area = viewbase.findViewById(R.id.ov_in_area);
            TextView ov_in_gongtan = viewbase.findViewById(R.id.ov_in_gongtan);
            TextView ov_rent_money = viewbase.findViewById(R.id.ov_rent_money);
            ImageView ov_base_img = viewbase.findViewById(R.id.ov_base_img);
            TextView ov_base_money = viewbase.findViewById(R.id.ov_base_money);
            ov_base_money.setText("CNY " + df.format(shopsBean.getRentPriceTotal() / 100.00));

            ov_num.setText("店铺编号:" + shopname);
            ov_rent_condition.setText("承租条件：" + shopsBean.getBussType1Str() + "/" + shopsBean.getBussType2Str());
            ov_rent_period.setText("承租时间：" + shopsBean.getRentPeriodMin() + "-" + shopsBean.getRentPeriodMax() + "月");
            ov_build_area.setText(getString(R.string.build_area, shopsBean.getBuildArea()));
            ov_in_area.setText(getString(R.string.in_area, shopsBean.getInArea()));
            ov_rent_money.setText(getString(R.string.rent_money, shopsBean.getUnitPrice() / 100.00f));
            ov_in_gongtan.setText("公摊比例：" + df.format(shopsBean.getComPercent() / 100.00) + "%");

            // The image folder uses the shop name when it equals the internal name, and the
            // internal name otherwise. The address has the form base + building + "/" + name +
            // "/1.jpg".
            if (shopname.equals(internalname)) {
                imgurl = Constant.HAINANNEWHEAVEN_BASE_URL + building + "/" + shopname + "/1.jpg";
                Glide.with(getActivity()).load(Uri.parse(imgurl)).apply(requestOptions).into(ov_base_img);
                // The copy is needed because imgurl is reassigned to the 2.jpg address further
                // down and the click listener can only capture an effectively final value. The
                // dialog therefore always opens the 1.jpg image.
                String finalImgurl = imgurl;
                ov_base_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtil.getSingleton().getDialog(getActivity(), finalImgurl);
                    }
                });
            } else {
                imgurl = Constant.HAINANNEWHEAVEN_BASE_URL + building + "/" + internalname + "/1.jpg";
                Glide.with(getActivity()).load(Uri.parse(imgurl)).apply(requestOptions).into(ov_base_img);
                String finalImgurl = imgurl;
                ov_base_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtil.getSingleton().getDialog(getActivity(), finalImgurl);
                    }
                });
            }
            ll_base.addView(viewbase);

            // 物业配套
            View viewmatch = LayoutInflater.from(getActivity()).inflate(R.layout.item_order_match, null);
            TextView ov_property_fee = viewmatch.findViewById(R.id.ov_property_fee);
            ImageView ov_match_img = viewmatch.findViewById(R.id.ov_match_img);
            TextView ov_match_check = viewmatch.findViewById(R.id.ov_match_check);
            TextView ov_out_area = viewmatch.findViewById(R.id.ov_out_area);

            // 物业费
            ov_property_fee.setText(getString(R.string.prop_feem, shopsBean.getPropFeeMonth() / 100.0f));

            // UCC区
            if (bShowOutArea == 1) { // 1为有ucc区，0为无ucc区
                ov_out_area.setVisibility(View.VISIBLE);
                ov_out_area.setText(getString(R.string.out_area, shopsBean.getOutArea()));
                ov_match_img.setVisibility(View.VISIBLE);

                imgurl = Constant.HAINANNEWHEAVEN_BASE_URL + building + "/" + shopname + "/2.jpg";
                Glide.with(getActivity()).load(Uri.parse(imgurl)).apply(requestOptions).into(ov_match_img);
            } else {
                ov_out_area.setVisibility(View.GONE);
                ov_match_img.setVisibility(View.GONE);
            }
            ov_match_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogUtil.getSingleton().getCheckDialog(getActivity(), shopsBean.getDeliveryCondition());
                }
            });
            ll_base.addView(viewmatch);
        }

        ItemNode itemNode = node1;
        views.add(ll_base);
        // 会员资讯布局
        views.add(ovMeminfoChildll);

        // 店铺财务一览
        if (itemNode != null) {
            buildArea.setText(df.format(buildArea1));// 建筑面积
            rentArea.setText(df.format(rentArea1));// 租赁面积

            // The finance rows are numbered in the layout text. With the out-area row visible, the
            // rent and property rows are 4 to 7; without it they shift up to 3 to 6.
            if (bShowOutArea == 1) {
                ovFinancialOut.setVisibility(View.VISIBLE);
                outArea.setText(df.format(outArea1));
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

            long rentprice1 = 0;
            long prop_fee1 = 0;

            for (int j = 0; j < itemNode.getSubItemNodes().size(); j++) {
                rentprice1 += itemNode.getSubItemNodes().get(j).getRentPriceTotal();
                prop_fee1 += itemNode.getSubItemNodes().get(j).getPropFeeTotal();
            }

            // This is the sum of the shops' total rent, converted to yuan. The same value is shown
            // as the rent deposit, the rent row and the one-month payment, and it is kept in
            // guaranteeFeeOrder. For example, 500000 and 300000 give 8,000.00.
            double guaranteeFee = rentprice1 / 100.00;
            guaranteeFeeOrder = guaranteeFee;

            double propFeeMonth = prop_fee1 / 100.00;

            if (ovFeeLl.getChildCount() > 0) {
                ovFeeLl.removeAllViews();
            }
            // 底商组合，日租金，计算
            if (itemNode.getSubItemNodes().size() > 1) {
                // 日租金 = 总租金 / 总共租赁面积 / 30
                double monthRentFee1 = (rentprice1 / rentArea1) / 100.00;
                dayRentFee.setText(df.format(monthRentFee1 / 30));
                // 月租金
                monthRentFee.setText(df.format(monthRentFee1));

                // 月物业费
                double monthPropFeeMonth = (prop_fee1 / rentArea1) / 100.00;
                dayPropertyFee.setText(df.format(monthPropFeeMonth / 30));
                monthPropertyFee.setText(df.format(monthPropFeeMonth));
            } else {
                // 月租金
                dayRentFee.setText(df.format(itemNode.getUnitPrice() / 100.00));
                monthRentFee.setText(df.format(itemNode.getUnitPriceMonth() / 100.00));

                // 月物业费
                dayPropertyFee.setText(df.format(itemNode.getPropFeeMonth() / 100.00 / 30));
                monthPropertyFee.setText(df.format(itemNode.getPropFeeMonth() / 100.00));
            }

            if (ovFeeLl.getChildCount() > 0) {
                ovFeeLl.removeAllViews();
            }

            if (ochild1Ll1.getChildCount() > 0) {
                ochild1Ll1.removeAllViews();
            }


            // 保证金
            View ochild11 = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
            TextView ochild_txt1 = ochild11.findViewById(R.id.ochild_txt1);
            TextView ochild_txt2 = ochild11.findViewById(R.id.ochild_txt2);
            TextView ochild_txt3 = ochild11.findViewById(R.id.ochild_txt3);

            ochild_txt1.setText("租金保证金");
            ochild_txt2.setText("¥" + df.format(guaranteeFee));

            ochild_txt3.setVisibility(View.VISIBLE);
            ochild_txt3.setTypeface(Typeface.DEFAULT_BOLD);
            ochild_txt3.setTextSize(11);
            ochild_txt3.setTextColor(getResources().getColor(R.color.red2));
            ochild_txt3.setText("备注：下订时需要优先交清");

            ochild1Ll1.addView(ochild11);

            if (itemNode.getPosEnsureFee() > 0) {
                View ochild12 = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
                TextView ochild_txt11 = ochild12.findViewById(R.id.ochild_txt1);
                TextView ochild_txt22 = ochild12.findViewById(R.id.ochild_txt2);
                TextView ochild_txt33 = ochild12.findViewById(R.id.ochild_txt3);

                ochild_txt11.setText("POS保证金");
                ochild_txt22.setText("¥" + df.format(itemNode.getPosEnsureFee() / 100.00));
                ochild1Ll1.addView(ochild12);
            }

            // The total is POS deposit plus rent deposit. When no POS row is shown, its fee is not
            // positive.
            ochild1Txt.setText("¥" + df.format(itemNode.getPosEnsureFee() / 100.00 + guaranteeFee));

            if (ochild1Ll2.getChildCount() > 0) {
                ochild1Ll2.removeAllViews();
            }

            // 租金
            View ochild21 = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
            TextView ochild21_txt1 = ochild21.findViewById(R.id.ochild_txt1);
            TextView ochild21_txt2 = ochild21.findViewById(R.id.ochild_txt2);
            TextView ochild21_txt3 = ochild21.findViewById(R.id.ochild_txt3);

            ochild21_txt1.setText("租金");
            ochild21_txt2.setText("¥" + df.format(guaranteeFee));

            ochild21_txt3.setVisibility(View.VISIBLE);
            ochild21_txt3.setText("备注：计租面积*租金/月");

            ochild1Ll2.addView(ochild21);


            // 物业费
            View ochild22 = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
            TextView ochild22_txt1 = ochild22.findViewById(R.id.ochild_txt1);
            TextView ochild22_txt2 = ochild22.findViewById(R.id.ochild_txt2);
            TextView ochild22_txt3 = ochild22.findViewById(R.id.ochild_txt3);

            ochild22_txt1.setText("物业管理费");
            ochild22_txt2.setText("¥" + df.format(propFeeMonth));

            ochild22_txt3.setVisibility(View.VISIBLE);
            ochild22_txt3.setText("备注：计租面积*物业/月");

            ochild1Ll2.addView(ochild22);

            // The second section's total is the monthly property fee plus the rent.
            ochild2Txt.setText("¥" + df.format(propFeeMonth + guaranteeFee));

            if (ochild1Ll3.getChildCount() > 0) {
                ochild1Ll3.removeAllViews();
            }

            // Optional rows are added only for positive fees.
            if (itemNode.getCelebrateFee() > 0) {

                View ochild31 = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
                TextView ochild31_txt1 = ochild31.findViewById(R.id.ochild_txt1);
                TextView ochild31_txt2 = ochild31.findViewById(R.id.ochild_txt2);
                TextView ochild31_txt3 = ochild31.findViewById(R.id.ochild_txt3);

                ochild31_txt1.setText("店庆活动费");
                ochild31_txt2.setText("¥" + df.format(itemNode.getCelebrateFee() / 100.00));

                ochild1Ll3.addView(ochild31);
            }
            if (itemNode.getPosUseFee() > 0) {
                View ochild32 = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
                TextView ochild32_txt1 = ochild32.findViewById(R.id.ochild_txt1);
                TextView ochild32_txt2 = ochild32.findViewById(R.id.ochild_txt2);
                TextView ochild32_txt3 = ochild32.findViewById(R.id.ochild_txt3);

                ochild32_txt1.setText("POS使用费");
                ochild32_txt2.setText("¥" + df.format(itemNode.getPosUseFee() / 100.00));

                ochild32_txt3.setVisibility(View.VISIBLE);
                ochild32_txt3.setText("备注：年收");

                ochild1Ll3.addView(ochild32);
            }
            // Both fees are always added to the total, even when their rows were skipped for not
            // being positive.
            ochild3Txt.setText("¥" + df.format((itemNode.getCelebrateFee() / 100.00 + itemNode.getPosUseFee() / 100.00)));

            payGuarantee.setText("租金保证金×1个月=¥" + df.format(guaranteeFee));
            paySum.setText("¥" + df.format(guaranteeFee));
            // The ō-coin amount is shown as the same number as the yuan deposit.
            payNum.setText("ō币：" + df.format(guaranteeFee));

            // ovFeeLl1 and ofeeTxt are bound views that are re-added on every call. They must be
            // detached by the removeAllViews above first, because adding a view that still has a
            // parent throws.
            ovFeeLl.addView(ovFeeLl1);
            ovFeeLl.addView(ofeeTxt);
        }
        views.add(ovFinancialChildll);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MyApplication.getsInstance().getScreenHeight());
        ovPayInfoLL.setLayoutParams(layoutParams);

        views.add(ovPayInfoLL);

        // The agreement and the order button are reset on every call, before the checkbox listener
        // is replaced below.
        ovCb2.setChecked(false);
        ovCreateOrder.setClickable(false);
        ovCreateOrder.setBackground(getActivity().getDrawable(R.drawable.shape_orderc_untxt));

        // 阅读及同意条款
        LinearLayout payCheck = ovPayInfoLL.findViewById(R.id.pay_check);
        payCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (jsonPresenter != null) {
                    // The legal-text address is stored before the request is made for this click.
                    jsonUrl = Constant.LEGAL_URL;
                    jsonPresenter.getJsonData();
                }
            }
        });

        // All four anchors must be in the list before the tab layout is bound to the scroll view.
        ovScollView.setAnchorList(views);
        // 绑定
        ovScollView.setupWithTabLayout(ovTablayout);
        ovScollView.setTranslationY(DensityUtil.dp2px(getActivity(), 0.0F));
        ovScollView.smoothScrollTo(0, ll_base.getTop());

        // 下单-选择承租时间
        ovTxt1.setText("请选择");
        List<String> options1Items = new ArrayList<>();
        options1Items.clear();

        List<Integer> options1Int = new ArrayList<>();
        options1Int.clear();

        if (itemNode.getRentPeriodMin() > 0 && itemNode.getRentPeriodMax() > 0) {
            // The number of choices is max / min in integer division, and each choice is a whole
            // number of years starting at 12. For example, a minimum of 12 and a maximum of 36
            // gives 12, 24 and 36 months. If either bound is zero or less, the list stays empty,
            // which also avoids dividing by zero.
            for (int i = 0; i < (itemNode.getRentPeriodMax() / itemNode.getRentPeriodMin()); i++) {
                int a = i * 12 + 12;
                options1Int.add(a);
                options1Items.add(a + " 月");
            }
        }


        ovDateRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = "";
                        // With no rent periods the picker has nothing to select. The label keeps
                        // "请选择" and rentMonthCount keeps its previous value.
                        if (options1Items.size() > 0) {
                            tx = options1Items.size() > 0 ? options1Items.get(options1) + "" : "";
                            ovTxt1.setText(tx);
                            rentMonthCount = options1Int.get(options1);
                        }
                    }
                })
                        .setTitleText("请选择承租时间")
                        .setDividerColor(Color.BLACK)
                        .setCancelColor(Color.GRAY)
                        .setTextColorCenter(getActivity().getResources().getColor(R.color.txt8))
                        .setContentTextSize(15)
                        .setLineSpacingMultiplier(2.5f)
                        .setItemVisibleCount(6)
                        .build();
                pvOptions.setPicker(options1Items);
                pvOptions.show();
            }
        });

        // This is the only reset. The stock check in the click handler can only clear the flag, so
        // once one shop reports a rent state other than 0, every later click is refused until this
        // method runs again.
        isAllNotRent = true;

        ovCb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ovCreateOrder.setClickable(true);
                    ovCreateOrder.setBackground(getActivity().getDrawable(R.drawable.shape_orderc_txt));

                    // The click listener is attached again each time the box is checked.
                    // Unchecking only disables and greys the button.
                    ovCreateOrder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The guard is keyed on the checkbox id, not the button id, and has a
                            // 6000 ms window. A second tap within six seconds only shows a toast.
                            if (ButtonUtils.isFastDoubleClick(R.id.ov_cb_2, 6000)) {
                                ToastUtil.showLongToast("短时间内多次点击按钮！");
                                return;
                            }

                            // Zero means no business type has been chosen. Both types must be set
                            // and must equal the types of every shop in the group.
                            if (bussType1 == 0 || bussType2 == 0) {
                                ToastUtil.showLongToast("业态不匹配，不能下订。");
                                return;
                            }

                            // The flag stays true only if every shop matches. A single mismatch
                            // makes it false for the rest of the loop.
                            boolean flage = true;
                            for (int i = 0; i < itemNode.getSubItemNodes().size(); i++) {
                                ItemNode.SubItemNode subItemNode = itemNode.getSubItemNodes().get(i);
                                if (bussType1 == subItemNode.getBussType1() && bussType2 == subItemNode.getBussType2()) {
                                    flage = flage & true;
                                } else {
                                    flage = false;
                                }
                            }

                            if (!flage) {
                                ToastUtil.showLongToast("业态不匹配，不能下订。");
                                return;
                            }

                            // "请选择" is the unselected marker and must match the text set on ovTxt1
                            // when the page is built. The picker only replaces it when it has
                            // items.
                            if (ovTxt1.getText().toString().equals("请选择")) {
                                ToastUtil.showLongToast("请选择承租时间。");
                                return;
                            }

                            // At least one brand must have been chosen into recordsBeanMap.
                            if (recordsBeanMap.size() == 0) {
                                ToastUtil.showLongToast("请选择承租品牌。");
                                return;
                            }

                            // 库存检测...
                            for (int i = 0; i < itemNode.getSubItemNodes().size(); i++) {
                                ItemNode.SubItemNode subItemNode = itemNode.getSubItemNodes().get(i);
                                if (subItemNode.getRentState() == 0) { // 0：没人承租
                                    isAllNotRent = isAllNotRent & true;
                                } else {
                                    isAllNotRent = isAllNotRent & false;
                                }
                            }
                            if (!isAllNotRent) {
                                ToastUtil.showLongToast("某些商铺不能出租，请选择其他商铺。");
                                return;
                            }

                            // 下单-确认码
                            orderBean = new OrderBean();
                            orderBean.setConfirmCode("434020");
                            orderBean.setRentMonthCount(rentMonthCount);

                            ArrayList<String> shopids = new ArrayList<>();
                            shopids.clear();
                            // 下单-店铺编码表
                            for (int i = 0; i < itemNode.getSubItemNodes().size(); i++) {
                                ItemNode.SubItemNode shopsBean = itemNode.getSubItemNodes().get(i);
                                shopids.add(shopsBean.getId());
                            }

                            orderBean.setShopIDs(shopids);

                            // 放入品牌信息
                            List<String> brandids = new ArrayList<>();
                            brandids.clear();
                            // The brand IDs follow the map's insertion order, because it is a
                            // LinkedHashMap.
                            for (Map.Entry<String, MemBrandResponse.DataBean.RecordsBean> entrySet : recordsBeanMap.entrySet()) {
                                brandids.add(entrySet.getKey());
                            }
                            orderBean.setBrandids(brandids);

                            // 下单
                            orderPresenter.createOrder(null, itemNode, null);
                        }
                    });
                } else {
                    ovCreateOrder.setClickable(false);
                    ovCreateOrder.setBackground(getActivity().getDrawable(R.drawable.shape_orderc_untxt));
                }
            }
        });

        // 会员资讯
        ovMeminfoEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // brandType marks which flow the brand query belongs to. It is "search" on the
                // order page and "memInfo" here, and it is set before the request.
                brandType = "memInfo";

                // 查询 我的品牌
                brandListPresenter.getMemBrandData();

                showEditMineInfoView();
            }
        });
    }
}
