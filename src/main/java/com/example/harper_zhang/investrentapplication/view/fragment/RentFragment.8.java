package com.example.harper_zhang.investrentapplication.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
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
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.example.harper_zhang.investrentapplication.Constant;
import com.example.harper_zhang.investrentapplication.MyApplication;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.MemBrandResponse;
import com.example.harper_zhang.investrentapplication.model.bean.OrderBean;
import com.example.harper_zhang.investrentapplication.model.interfaces.IRentOrderSuccess;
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
import com.example.harper_zhang.investrentapplication.view.activity.PayDetailActivity;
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
 * This fragment builds the rent order form. It shows shop, member, financial and terms sections
 * tied to tabs, checks the user's choices, and creates the order through OrderPresenter.
 */
public class RentFragment extends BaseLazyFragment implements IJsonView, IRentSearchView, EasyPermissions.PermissionCallbacks, IGetYeTaiView, IMemInfoView, IOrderView, IMemExistView, IRegisterView, SecondNodeProvider.IRentShowOrderListener, RentChildRvAdapter.ISearchShowErWeima, RentChildRvAdapter.ISearchOrderView, MainActivity.IRentOrderView, IMyOrderListView, IBrandListView, LoginCommercialActivity.IRentFreshListener, MainActivity.IUpdataRentData{
    private static Context context;
    /**
     * 1 shows the outside-area figures and the match image, and shifts the financial item
     * numbering by one.
     */
    private int bShowOutArea;//1：显示 0：不显示
    private JsonPresenter jsonPresenter;
    private BrandListPresenter brandListPresenter = null;
    private MemInfoPresenter memInfoPresenter;
    private OrderPresenter orderPresenter;
    private int size = 100;//每页显示数
    private String brandType = null;
    private OrderBean orderBean = null;
    /**
     * orderFlag decides the pay tag and which view orderSuccess returns to. It is static, so the
     * last caller's value applies.
     */
    public static String orderFlag;//下单来源标识：rent / search
    private static IRentOrderSuccess siRentOrderSuccess;
    private static IRentOrderSuccessList siRentOrderSuccessList;
    private static IRefreshRentShopRentStateListener siRefreshRentShopRentStateListener;
    public static LinearLayout ovLl;
    public static LinearLayout rentSearchresultLl;
    private RentChildRvAdapter rentChildRvAdapter;
    private int bussType1 = 0, bussType2 = 0;
    private  boolean isAllNotRent = true;
    private static View view;
    private LinkedHashMap<String, MemBrandResponse.DataBean.RecordsBean> recordsBeanMap = new LinkedHashMap<>();
    public static HackyViewPager vpAreaIntro;

    @Override
    public void orderSuccess(OrderBean orderBean, BaseNode baseNode, ItemNode itemNode, List<BaseNode> childNode) {
        // The chosen brands are dropped once an order succeeds, so the next order must pick brands
        // again.
        recordsBeanMap.clear();
        Intent intent = new Intent(getActivity(), PayDetailActivity.class);
        intent.putExtra("orderId", orderBean.getPayPassword());
        intent.putExtra("step", 1);
        // payTag is set only for the two known origins. Any other or empty orderFlag leaves payTag
        // out of the intent.
        if (!TextUtils.isEmpty(RentFragment.orderFlag)) {
            if (RentFragment.orderFlag.equals("rent")) {
                intent.putExtra("payTag", "rent");
            } else if (RentFragment.orderFlag.equals("search")) {
                intent.putExtra("payTag", "rentSearch");
            }
        }
        // The pay screen returns its result under request code 22.
        startActivityForResult(intent, 22);
        // This step restores whichever view the order came from. A rent order hides the order
        // view, shows the area pager and notifies the rent listener. A search order hides the
        // order view, shows the search results and refreshes the adapter's rent state.
        if (!TextUtils.isEmpty(RentFragment.orderFlag)) {
            if (RentFragment.orderFlag.equals("rent")) {
                ovLl.setVisibility(View.GONE);
                vpAreaIntro.setVisibility(View.VISIBLE);
                if (siRentOrderSuccess != null) {
                    siRentOrderSuccess.irentOrderSuccess(orderBean, baseNode, itemNode, childNode);
                }
            } else if (RentFragment.orderFlag.equals("search")) {
                ovLl.setVisibility(View.GONE);
                rentSearchresultLl.setVisibility(View.VISIBLE);
                if (rentChildRvAdapter != null) {
                    rentChildRvAdapter.refreshRentState(itemNode);
                }
            }
        }
        // The order list and shop rent-state listeners are notified for every successful order,
        // whatever the origin; each is skipped when it is null.
        if (siRentOrderSuccessList != null) {
            siRentOrderSuccessList.rentRefreshOrderList();
        }
        if (siRefreshRentShopRentStateListener != null) {
            siRefreshRentShopRentStateListener.refreshShopRentState(orderBean);
        }
    }

    public static long l;
    @BindView(R.id.ll_base)
    LinearLayout ll_base;
    @BindView(R.id.ov_scoll_view)
    TabWithScrollView ovScollView;
    @BindView(R.id.ov_tablayout)
    TabLayout ovTablayout;
    @BindView(R.id.ov_fee_ll)
    LinearLayout ovFeeLl;
    @BindView(R.id.ov_fee_ll1)
    LinearLayout ovFeeLl1;
    @BindView(R.id.ofee_txt)
    TextView ofeeTxt;
    @BindView(R.id.month_rent_fee)
    TextView monthRentFee;
    @BindView(R.id.month_property_fee)
    TextView monthPropertyFee;
    @BindView(R.id.day_rent_fee)
    TextView dayRentFee;
    @BindView(R.id.day_property_fee)
    TextView dayPropertyFee;
    @BindView(R.id.ov_financial_out)
    LinearLayout ovFinancialOut;
    @BindView(R.id.out_area)
    TextView outArea;
    @BindView(R.id.rent_area)
    TextView rentArea;
    @BindView(R.id.build_area)
    TextView buildArea;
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
    @BindView(R.id.pay_sum)
    TextView paySum;
    @BindView(R.id.pay_num)
    TextView payNum;
    @BindView(R.id.ov_cb_txt)
    TextView ovCbTxt;
    @BindView(R.id.ov_txt1)
    TextView ovTxt1;

    private List<View> views;

    @BindView(R.id.ov_cb_2)
    CheckBox ovCb2;
    @BindView(R.id.ov_create_order)
    TextView ovCreateOrder;
    @BindView(R.id.ov_pay_info_ll)
    LinearLayout ovPayInfoLL;
    @BindView(R.id.ov_meminfo_edit)
    TextView ovMeminfoEdit;

    @BindView(R.id.ov_meminfo_childll)
    LinearLayout ovMeminfoChildll;

    @BindView(R.id.ov_date_rl)
    RelativeLayout ovDateRl;
    @BindView(R.id.ov_financial_childll)
    LinearLayout ovFinancialChildll;
    @BindView(R.id.ov_financial_txt1)
    TextView ovFinancialTxt1;
    @BindView(R.id.ov_financial_txt2)
    TextView ovFinancialTxt2;
    @BindView(R.id.ov_financial_txt3)
    TextView ovFinancialTxt3;
    @BindView(R.id.ov_financial_txt4)
    TextView ovFinancialTxt4;

    private String jsonUrl = null;

    public interface IRefreshRentShopRentStateListener {
        void refreshShopRentState(OrderBean orderBean);
    }
    public interface IRentOrderSuccessList {
        void rentRefreshOrderList();
    }

    /**
     * This holds the rent deposit in yuan, written each time the order view is built.
     */
    double guaranteeFeeOrder = 0;
    /**
     * This holds the months picked in the period picker. It is 0 until a choice is made.
     */
    int rentMonthCount = 0;

    /**
     * 订单界面
     */
    @Override
    public void rentShowOrder(BaseNode baseNode, ItemNode itemNode, List<BaseNode> childNode) {

        // Setting orderFlag to "rent" here makes orderSuccess send payTag "rent" and return to the
        // area pager afterward.
        orderFlag = "rent";
        // brandType is set before the brand request is sent. The member-info edit handler below
        // sets it to "memInfo" instead.
        brandType = "rent";
        memInfoPresenter.getMemInfo();//会员资料
        brandListPresenter.getMemBrandData();//承租品牌
        vpAreaIntro.setVisibility(View.GONE);
        ovLl.setVisibility(View.VISIBLE);
        ovCbTxt.setText(Html.fromHtml("<font color='#333333'>我已经阅读及同意相关</font><font color='#cfa150'>知识产权，企业责任限制（含Cookie隐私权），会员资料运用及免责声明。</font>"));
        ovTablayout.removeAllTabs();
        ovTablayout.addTab(ovTablayout.newTab().setText("店铺资讯"));
        ovTablayout.addTab(ovTablayout.newTab().setText("会员资讯"));
        ovTablayout.addTab(ovTablayout.newTab().setText("店铺财务讯息"));
        ovTablayout.addTab(ovTablayout.newTab().setText("条款及订单费用"));

        views = new LinkedList<>();
        views.clear();
        // rentShowOrder can run many times on the same fragment. Without clearing, shop cards from
        // earlier orders would pile up in ll_base.
        if (ll_base.getChildCount()>0) {
            ll_base.removeAllViews();
        }
        float buildAreaSum = 0;//建筑面积
        float rentAreaSum = 0;//出租面积
        float outAreaSum = 0;
        float inAreaSum = 0;

        // The pattern groups thousands and keeps two decimals: 123456 / 100 shows "1,234.56", and
        // 0.5 shows "0.50".
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");//格式化
        //店铺资讯界面
        //求总建筑面积，总出租面积
        for (int i = 0; i < itemNode.getSubItemNodes().size(); i++) {
            buildAreaSum += itemNode.getSubItemNodes().get(i).getBuildArea();
            rentAreaSum += itemNode.getSubItemNodes().get(i).getRentArea();
            outAreaSum += itemNode.getSubItemNodes().get(i).getOutArea();
            inAreaSum += itemNode.getSubItemNodes().get(i).getInArea();
        }
        //组合售卖店铺
        if (itemNode.getSubItemNodes().size() > 1) {
            //对组合店铺排序
            Collections.sort(itemNode.getSubItemNodes(), new Comparator<ItemNode.SubItemNode>() {
                @Override
                public int compare(ItemNode.SubItemNode o1, ItemNode.SubItemNode o2) {
                    return setShopOrderIndex(o1).compareTo(setShopOrderIndex(o2));
                }
            });
            StringBuilder shopsName = new StringBuilder();
            for (int i = 0; i < itemNode.getSubItemNodes().size(); i++) {
                ItemNode.SubItemNode shopsBean = itemNode.getSubItemNodes().get(i);
                if (i == itemNode.getSubItemNodes().size() - 1) {
                    shopsName.append(shopsBean.getShopName());
                } else {
                    // Every name but the last gets the separator, so two shops read "A1 | A2".
                    shopsName.append(shopsBean.getShopName() + " | ");
                }
            }
            View baseView = LayoutInflater.from(getActivity()).inflate(R.layout.item_order_zuhe, null);
            TextView ov_zuhe_num = baseView.findViewById(R.id.zuhe_num);//编号
            TextView ov_zuhe_build_area = baseView.findViewById(R.id.zuhe_build_area);//建筑面积
            TextView ov_zuhe_in_area = baseView.findViewById(R.id.zuhe_in_area);//计租面积
            TextView ov_zuhe_rent_period = baseView.findViewById(R.id.zuhe_rent_period);//租赁时间
            TextView ov_zuhe_rent_fee = baseView.findViewById(R.id.zuhe_rent_fee);//物业费
            ov_zuhe_num.setText("组合店铺：" + shopsName.toString());
            ov_zuhe_build_area.setText(getString(R.string.build_area, buildAreaSum));
            ov_zuhe_in_area.setText(getString(R.string.in_area, inAreaSum));
            ov_zuhe_rent_period.setText("承租时间：" + itemNode.getRentPeriodMin() + "-" + itemNode.getRentPeriodMax() + "月");
            ov_zuhe_rent_fee.setText("物业费：" + decimalFormat.format(itemNode.getPropFeeMonth() / 100.00) + context.getString(R.string.yuan_mmtwice));
            ll_base.addView(baseView);
        }
        for (int i = 0; i < itemNode.getSubItemNodes().size(); i++) {
            ItemNode.SubItemNode shopsBean = itemNode.getSubItemNodes().get(i);
            String shopNO = shopsBean.getShopName(); //店铺名
            String internalName = shopsBean.getInternalName();//店铺内部编号
            String building = shopsBean.getBuilding();//楼栋名称
            //磁盘缓存配置
            RequestOptions requestOptions1 = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
            requestOptions1.skipMemoryCache(true);
            requestOptions1.placeholder(R.drawable.placeholer);
            requestOptions1.error(R.drawable.placeholer);
            requestOptions1.dontAnimate();

            //店铺资讯组件

            View baseView = LayoutInflater.from(getActivity()).inflate(R.layout.item_order_base, null);
            TextView ov_base_id = baseView.findViewById(R.id.ov_num);//编号
            TextView ov_base_cond = baseView.findViewById(R.id.ov_rent_condition);//承租条件
            TextView ov_base_period = baseView.findViewById(R.id.ov_rent_period);//租赁时间
            TextView ov_base_build_area = baseView.findViewById(R.id.ov_build_area);//建筑面积
            TextView ov_base_gongtan = baseView.findViewById(R.id.ov_in_gongtan);//公摊
            TextView ov_base_in_area = baseView.findViewById(R.id.ov_in_area);//计租面积
            TextView ov_base_rent_fee = baseView.findViewById(R.id.ov_rent_money);//租金
            ImageView ov_base_img = baseView.findViewById(R.id.ov_base_img);//店铺图片
            TextView ov_base_money = baseView.findViewById(R.id.ov_base_money);
            ov_base_money.setText("CNY " + decimalFormat.format(shopsBean.getRentPriceTotal() / 100.00));

            ov_base_id.setText("店铺编号:" + shopNO);//编号
            ov_base_cond.setText("承租条件：" + shopsBean.getBussType1Str() + "/" + shopsBean.getBussType2Str());//承租条件
            ov_base_period.setText("承租时间：" + shopsBean.getRentPeriodMin() + "-" + shopsBean.getRentPeriodMax() + "月");
            ov_base_build_area.setText(getString(R.string.build_area, shopsBean.getBuildArea()));
            ov_base_in_area.setText(getString(R.string.in_area, shopsBean.getInArea()));
            ov_base_rent_fee.setText(getString(R.string.rent_money, shopsBean.getUnitPrice() / 100.00));
            ov_base_gongtan.setText("公摊比例：" + decimalFormat.format(shopsBean.getComPercent() / 100.00) + "%");

            // The image folder uses the shop name when it equals the internal name, and the
            // internal name otherwise. Both paths load image 1.jpg under the building folder.
            if (shopNO.equals(internalName)) {
                //图片显示为楼栋+店铺名称
                String imgUrl = Constant.HAINANNEWHEAVEN_BASE_URL + building + "/" + shopNO + "/1.jpg";
                Glide.with(getActivity()).load(Uri.parse(imgUrl)).apply(requestOptions1).into(ov_base_img);
                ov_base_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.getSingleton().getDialog(getActivity(), imgUrl);
                    }
                });
            } else {
                //图片显示为楼栋+店铺内部编号
                String imgUrl = Constant.HAINANNEWHEAVEN_BASE_URL + building + "/" + internalName + "/1.jpg";
                Glide.with(getActivity()).load(Uri.parse(imgUrl)).apply(requestOptions1).into(ov_base_img);
                ov_base_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.getSingleton().getDialog(getActivity(), imgUrl);
                    }
                });
            }

            ll_base.addView(baseView);

            View matchView = LayoutInflater.from(getActivity()).inflate(R.layout.item_order_match, null);
            TextView ov_match_property_fee = matchView.findViewById(R.id.ov_property_fee);//物业费
            ImageView ov_match_img = matchView.findViewById(R.id.ov_match_img);//匹配图
            TextView ov_match_check = matchView.findViewById(R.id.ov_match_check);//查看
            TextView ov_out_area = matchView.findViewById(R.id.ov_out_area);
            ov_match_property_fee.setText(getString(R.string.prop_feem, shopsBean.getPropFeeMonth() / 100.00));
            // bShowOutArea 1 shows the outside area and the second image; any other value hides
            // both.
            if (bShowOutArea == 1) {
                ov_out_area.setVisibility(View.VISIBLE);
                ov_out_area.setText(getString(R.string.out_area, shopsBean.getOutArea()));
                ov_match_img.setVisibility(View.VISIBLE);
                // The match image always uses the shop name, even when it differs from the
                // internal name.
                String imgUrl = Constant.HAINANNEWHEAVEN_BASE_URL + building + "/" + shopNO + "/2.jpg";
                Glide.with(getActivity()).load(Uri.parse(imgUrl)).apply(requestOptions1).into(ov_match_img);
            } else {
                ov_out_area.setVisibility(View.GONE);
                ov_match_img.setVisibility(View.GONE);
            }

            ov_match_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.getSingleton().getCheckDialog(getActivity(), shopsBean.getDeliveryCondition());
                }
            });
            ll_base.addView(matchView);

        }
        //店铺资讯
        views.add(ll_base);
        //会员资讯
        views.add(ovMeminfoChildll);

        //店铺相关信息：面积，费用等
        if (itemNode != null) {
            //店铺财务讯息
            buildArea.setText(decimalFormat.format(buildAreaSum));//建筑面积
            rentArea.setText(decimalFormat.format(rentAreaSum));//出租面积
            // When the outside-area row is shown it takes item 3, so the price labels start at 4.
            // Without it they start at 3, which keeps the numbering contiguous.
            if (bShowOutArea == 1) {
                ovFinancialOut.setVisibility(View.VISIBLE);
                outArea.setText(decimalFormat.format(outAreaSum));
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

            //求总租金 总物业费（组合）
            long rentTotal = 0;
            long propFeeTotal = 0;
            for (int i = 0; i < itemNode.getSubItemNodes().size(); i++) {
                // Each shop total is widened to long before summing, so the running totals are
                // integer sums.
                rentTotal += (long) itemNode.getSubItemNodes().get(i).getRentPriceTotal();
                propFeeTotal += (long) itemNode.getSubItemNodes().get(i).getPropFeeTotal();
            }

            //求总保证金
            double guaranteeFee = rentTotal / 100.00;
            //求总物业费
            double propFee = propFeeTotal / 100.00;
            // The deposit is also kept in a field, so it outlives this method.
            guaranteeFeeOrder = guaranteeFee;//保证金
            //区分组合店铺还是单个店铺
            if (itemNode.getSubItemNodes().size() > 1) {
                //组合店铺   单位：元/月/平米 换算为   元/日/平米
                dayRentFee.setText(decimalFormat.format(rentTotal / rentAreaSum / 100d / 30d));//租金/日
                monthRentFee.setText(decimalFormat.format(rentTotal / rentAreaSum / 100d));//租金/月
                dayPropertyFee.setText(decimalFormat.format(propFeeTotal / rentAreaSum / 100d / 30d));//物业费/日
                monthPropertyFee.setText(decimalFormat.format(propFeeTotal / rentAreaSum / 100d));//物业费/月
            } else {
                //单个店铺
                dayRentFee.setText(decimalFormat.format(itemNode.getUnitPrice() / 100.00));
                monthRentFee.setText(decimalFormat.format(itemNode.getUnitPriceMonth() / 100.00));
                // The daily property fee is the monthly fee divided by 30. For example, 90000
                // gives 900.00 per month and 30.00 per day.
                dayPropertyFee.setText(decimalFormat.format((double) itemNode.getPropFeeMonth() / 100.00 / 30));
                monthPropertyFee.setText(decimalFormat.format(itemNode.getPropFeeMonth() / 100.00));
            }

            // These containers are refilled on every call, so old rows are removed first to avoid
            // duplicates.
            if (ovFeeLl.getChildCount()>0){
                ovFeeLl.removeAllViews();
            }
            if (ochild1Ll1.getChildCount() > 0) {
                ochild1Ll1.removeAllViews();
            }
            //保证金
            View ochild1View = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
            TextView ochild1Txt1 = ochild1View.findViewById(R.id.ochild_txt1);
            TextView ochild1Txt2 = ochild1View.findViewById(R.id.ochild_txt2);
            TextView ochild1Txt3 = ochild1View.findViewById(R.id.ochild_txt3);
            ochild1Txt1.setText("租金保证金");
            ochild1Txt2.setText("¥" + decimalFormat.format(guaranteeFee));
            ochild1Txt3.setVisibility(View.VISIBLE);
            ochild1Txt3.setTypeface(Typeface.DEFAULT_BOLD);//加粗
            ochild1Txt3.setTextSize(11);
            ochild1Txt3.setTextColor(getResources().getColor(R.color.red2));
            ochild1Txt3.setText("备注：下订时需要优先交清");
            ochild1Ll1.addView(ochild1View);
            //POS保证金
            if (itemNode.getPosEnsureFee() > 0) {
                View ochild1View1 = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
                TextView ochild1Txt4 = ochild1View1.findViewById(R.id.ochild_txt1);
                TextView ochild1Txt5 = ochild1View1.findViewById(R.id.ochild_txt2);
                TextView ochild1Txt6 = ochild1View1.findViewById(R.id.ochild_txt3);
                ochild1Txt4.setText("POS保证金");
                ochild1Txt5.setText("¥" + decimalFormat.format(itemNode.getPosEnsureFee() / 100.00));
                ochild1Ll1.addView(ochild1View1);
            }
            // The deposit headline is the POS deposit plus the rent deposit. It includes the POS
            // part even when that row is hidden, and a zero POS fee adds nothing. For example,
            // 50000 plus 3,000.00 gives 3,500.00.
            ochild1Txt.setText("¥" + decimalFormat.format(itemNode.getPosEnsureFee() / 100.00 + guaranteeFee));//保证金  POS保证金

            //租金 物业费
            if (ochild1Ll2.getChildCount() > 0) {
                ochild1Ll2.removeAllViews();
            }
            //租金
            View ochild2RentView = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
            TextView ochild2RentTxt1 = ochild2RentView.findViewById(R.id.ochild_txt1);
            TextView ochild2RentTxt2 = ochild2RentView.findViewById(R.id.ochild_txt2);
            TextView ochild2RentTxt3 = ochild2RentView.findViewById(R.id.ochild_txt3);
            ochild2RentTxt1.setText("租金");
            ochild2RentTxt2.setText("¥" + decimalFormat.format(guaranteeFee));
            ochild2RentTxt3.setVisibility(View.VISIBLE);
            ochild2RentTxt3.setText("备注：计租面积*租金/月");
            ochild1Ll2.addView(ochild2RentView);
            //物业费
            View ochild2PropertyView = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
            TextView ochild2PropertyTxt1 = ochild2PropertyView.findViewById(R.id.ochild_txt1);
            TextView ochild2PropertyTxt2 = ochild2PropertyView.findViewById(R.id.ochild_txt2);
            TextView ochild2PropertyTxt3 = ochild2PropertyView.findViewById(R.id.ochild_txt3);
            ochild2PropertyTxt1.setText("物业管理费");
            ochild2PropertyTxt2.setText("¥" + decimalFormat.format(propFee));
            ochild2PropertyTxt3.setVisibility(View.VISIBLE);
            ochild2PropertyTxt3.setText("备注：计租面积*物业/月");
            ochild1Ll2.addView(ochild2PropertyView);
            ochild2Txt.setText("¥" + decimalFormat.format(guaranteeFee + propFee));//租金  物业费

            //租金保证金条款文字显示
            payGuarantee.setText("租金保证金×1个月=¥" + decimalFormat.format(guaranteeFee));
            paySum.setText("¥" + decimalFormat.format(guaranteeFee));
            payNum.setText("ō币：" + decimalFormat.format(guaranteeFee));

            //日常运营费用
            if (ochild1Ll3.getChildCount()>0){
                ochild1Ll3.removeAllViews();
            }

            //店庆费
            if (itemNode.getCelebrateFee() > 0) {
                View ochild3Firstview = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
                TextView ochild3FirstTxt1 = ochild3Firstview.findViewById(R.id.ochild_txt1);
                TextView ochild3FirstTxt2 = ochild3Firstview.findViewById(R.id.ochild_txt2);
                TextView ochild3FirstTxt3 = ochild3Firstview.findViewById(R.id.ochild_txt3);
                ochild3FirstTxt1.setText("店庆活动费");
                ochild3FirstTxt2.setText("¥" + decimalFormat.format(itemNode.getCelebrateFee() / 100.00));
                ochild1Ll3.addView(ochild3Firstview);
            }

            //pos机
            if (itemNode.getPosUseFee() > 0) {
                View ochild3Firstview1 = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
                TextView ochild3Firstview1Txt1 = ochild3Firstview1.findViewById(R.id.ochild_txt1);
                TextView ochild3Firstview1Txt2 = ochild3Firstview1.findViewById(R.id.ochild_txt2);
                TextView ochild3Firstview1Txt3 = ochild3Firstview1.findViewById(R.id.ochild_txt3);
                ochild3Firstview1Txt1.setText("POS使用费");
                ochild3Firstview1Txt2.setText("¥" + decimalFormat.format(itemNode.getPosUseFee() / 100.00));
                ochild3Firstview1Txt3.setVisibility(View.VISIBLE);
                ochild3Firstview1Txt3.setText("备注：年收");
                ochild1Ll3.addView(ochild3Firstview1);
            }

            // The daily-operations total adds the celebration fee and the POS usage fee. It is
            // shown even when both rows are skipped, which gives 0.00.
            ochild3Txt.setText("¥" + decimalFormat.format(itemNode.getCelebrateFee() / 100.00 + itemNode.getPosUseFee() / 100.00));

            //费用明细折叠子项显示
            ovFeeLl.addView(ovFeeLl1);
            ovFeeLl.addView(ofeeTxt);

        }

        views.add(ovFinancialChildll);
        // The pay-info section is given the full screen height as its layout height.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, MyApplication.getsInstance().getScreenHeight());
        ovPayInfoLL.setLayoutParams(layoutParams1);
        views.add(ovPayInfoLL);

        //默认不选
        ovCb2.setChecked(false);
        ovCreateOrder.setClickable(false);
        ovCreateOrder.setBackground(getActivity().getDrawable(R.drawable.shape_orderc_untxt));

        // Tapping the terms row sets jsonUrl to the legal document URL before requesting JSON.
        // Nothing happens if there is no presenter.
        LinearLayout payCheck_ll = ovPayInfoLL.findViewById(R.id.pay_check);
        payCheck_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jsonPresenter != null) {
                    jsonUrl = Constant.LEGAL_URL;
                    jsonPresenter.getJsonData();
                }
            }
        });
        // The anchor views are ll_base, member info, financial info and pay info, in that order.
        // They must match the four tabs added above one-to-one, or tab taps will scroll to the
        // wrong section.
        ovScollView.setAnchorList(views);
        ovScollView.setupWithTabLayout(ovTablayout);
        //初始位置
        ovScollView.setTranslationY(DensityUtil.dp2px(getActivity(), 0));

        ovScollView.smoothScrollTo(0, ll_base.getTop());
        ovTxt1.setText("请选择");//选择时间
        final List<String> options1Items = new ArrayList<>();//时间列表
        options1Items.clear();
        final List<Integer> options1Int = new ArrayList<>();//时间int数值
        options1Int.clear();
        // Both bounds must be positive: a zero minimum would divide by zero in the loop below, so
        // in that case the picker list stays empty.
        if (itemNode.getRentPeriodMin() > 0 && itemNode.getRentPeriodMax() > 0) {
            // The number of choices is max divided by min, using integer division, and every
            // choice is a multiple of 12 starting at 12. For example, min 12 and max 36 give three
            // options: 12, 24 and 36 months.
            for (int i = 0; i < itemNode.getRentPeriodMax() / itemNode.getRentPeriodMin(); i++) {
                int month = 12 + i * 12;
                options1Int.add(month);
                options1Items.add(month + " 月");
            }
        }

        ovDateRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        if (options1Items.size() > 0) {
                            String tx = options1Items.size() > 0 ? options1Items.get(options1) : "";
                            ovTxt1.setText(tx);
                            // options1Int parallels options1Items, so the same index gives the
                            // month count for the picked label.
                            rentMonthCount = options1Int.get(options1);
                        }

                    }
                }).setTitleText("请选择承租时间")
                        .setDividerColor(Color.BLACK)
                        .setCancelColor(Color.GRAY)
                        .setTextColorCenter(getActivity().getResources().getColor(R.color.txt8))
                        .setContentTextSize(15)
                        .setLineSpacingMultiplier((float) 2.5)
                        .setItemVisibleCount(6)
                        .build();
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
                    // The create-order listener is attached each time the box is checked, which
                    // replaces the earlier listener. Unchecking only makes the button unclickable
                    // again.
                    ovCreateOrder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap that ButtonUtils rates as too fast, given the checkbox ID and
                            // 6000, only shows a toast and creates no order.
                            if (!ButtonUtils.isFastDoubleClick(R.id.ov_cb_2, 6000)) {
                                // A zero in either business type blocks the order before the
                                // per-shop comparison runs.
                                if (bussType1 == 0 || bussType2 == 0) {
                                    ToastUtil.showLongToast("业态不匹配，不能下订。");
                                    return;
                                }
                                //组合店铺业态是否相同判断
                                int k = 1;
                                for (int i = 0; i < itemNode.getSubItemNodes().size(); i++) {
                                    ItemNode.SubItemNode shopsBean = itemNode.getSubItemNodes().get(i);
                                    // The bitwise AND keeps k at 1 only while every shop matches
                                    // both chosen types; a single mismatch drops it to 0 for good.
                                    // An empty shop list leaves k at 1.
                                    k = k & (bussType1 == shopsBean.getBussType1() && bussType2 == shopsBean.getBussType2() ? 1 : 0);
                                }
                                if (k == 0) {
                                    ToastUtil.showLongToast("业态不匹配，不能下订。");
                                    return;
                                }
                                // This compares against the placeholder text set above; the two
                                // strings must stay identical for the check to work.
                                if (ovTxt1.getText().toString().equals("请选择")) {
                                    ToastUtil.showLongToast("请选择承租时间。");
                                    return;
                                }
                                // At least one brand must be chosen. The map keys become the brand
                                // IDs, in insertion order, because the map is a LinkedHashMap.
                                if (recordsBeanMap.size() == 0) {
                                    ToastUtil.showLongToast("请选择承租品牌。");
                                    return;
                                }

                                //判断店铺是否都为未出租店铺
                                for (int i = 0; i < itemNode.getSubItemNodes().size(); i++) {
                                    if (itemNode.getSubItemNodes().get(i).getRentState() == 0) {
                                        isAllNotRent = isAllNotRent & true;
                                    } else {
                                        isAllNotRent = isAllNotRent & false;
                                    }
                                }
                                if (!isAllNotRent) {
                                    ToastUtil.showLongToast("某些商铺不能出租，请选择其他商铺。");
                                    return;
                                }

                                //调用接口
                                orderBean = new OrderBean();
                                orderBean.setConfirmCode("434020");
                                orderBean.setRentMonthCount(rentMonthCount);
                                //组合IDs
                                ArrayList<String> shopIDs = new ArrayList<>();
                                shopIDs.clear();
                                for (int i = 0; i < itemNode.getSubItemNodes().size(); i++) {
                                    shopIDs.add(itemNode.getSubItemNodes().get(i).getId());
                                }
                                orderBean.setShopIDs(shopIDs);
                                List<String> brands = new ArrayList<>();
                                brands.clear();

                                for (Map.Entry<String, MemBrandResponse.DataBean.RecordsBean> stringRecordsBeanEntry : recordsBeanMap.entrySet()) {
                                    brands.add(stringRecordsBeanEntry.getKey());
                                }
                                orderBean.setBrandids(brands);

                                orderPresenter.createOrder(baseNode, itemNode, childNode);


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
        ovMeminfoEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The brand list is requested with brandType "memInfo" just before the edit view
                // opens.
                brandType = "memInfo";
                brandListPresenter.getMemBrandData();
                showEditMineInfoView();
            }
        });


    }

}
