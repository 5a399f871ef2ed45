/*
 * Binds each node of a two-level shop search list into one row layout, which shows either a floor
 * header or a shop card. A node with an empty ID is a floor header: it loads a floor-map image
 * chosen by the node's building code and shows the lowest monthly starting price among the shop
 * nodes on the same building and floor. Any other node is a shop card: it sorts its sub-items,
 * sums their areas and prices, shows prices only when logged in, and wires collect, order and
 * shop-name popup clicks. Collect clicks go to a SearchShopPresenter built with this adapter as
 * its ISearchShopView, and the callbacks below rewrite collection IDs on the node and redraw the
 * whole list. The QR, collect-list and order listeners are static, so one registration is shared
 * by every instance, and a null QR or order listener makes those clicks do nothing.
 */
package com.example.harper_zhang.investrentapplication.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;
import com.example.harper_zhang.investrentapplication.Constant;
import com.example.harper_zhang.investrentapplication.MyApplication;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.DoColResponse;
import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListResponse;
import com.example.harper_zhang.investrentapplication.model.bean.Rent2Bean;
import com.example.harper_zhang.investrentapplication.model.bean.RentChildBean;
import com.example.harper_zhang.investrentapplication.model.utils.ButtonUtils;
import com.example.harper_zhang.investrentapplication.model.utils.DensityUtil;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.presenter.SearchShopPresenter;
import com.example.harper_zhang.investrentapplication.view.activity.LoginPreviewActivity;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;
import com.example.harper_zhang.investrentapplication.view.iview.ISearchShopView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 搜索商铺二级节点数据
 */
public class RentChildRvAdapter extends BaseQuickAdapter<BaseNode, BaseViewHolder> implements ISearchShopView {
    /**
     * Used for preferences, layout inflation, resources, Glide requests and starting the login
     * screen, so it must be able to start activities.
     */
    private Context context;
    /**
     * Building bean given at construction; header rows look up their per-building child bean from
     * it by building code.
     */
    private Rent2Bean.BuildsBean buildsBean;
    /**
     * Set only inside header binds and never reset, so a building code that matches no branch
     * keeps the child bean from the previous header bind.
     */
    private RentChildBean rentChildBean;
    /**
     * The same list reference handed to the base adapter; header binds scan it for sibling shop
     * nodes on the same floor.
     */
    private List<BaseNode> data;
    /**
     * Static, so the last setter call wins for every adapter instance; told "commit" or "cancel"
     * when a collect or uncollect succeeds.
     */
    private static ISearchColList siSearchColList;
    private static ISearchShowErWeima siSearchShowErWeima;
    private static ISearchOrderView siSearchOrderView;
    /**
     * Created with this adapter as its view, which is why the ISearchShopView callbacks in this
     * class exist.
     */
    private SearchShopPresenter searchShopPresenter;
    /**
     * Shared by both popup click handlers; each click replaces it and the dismiss listener sets it
     * back to null.
     */
    private PopupWindow popupWindow = null;

    /**
     * Static setter: replaces the collect-list listener for all instances.
     */
    public static void setiSearchColList(ISearchColList iSearchColList) {
        siSearchColList = iSearchColList;
    }

    /**
     * The single layoutResId must contain both the floor_info and shop_info frames, since convert
     * toggles between them for every row.
     */
    public RentChildRvAdapter(int layoutResId, List<BaseNode> data, Context context, Rent2Bean.BuildsBean buildsbean) {
        super(layoutResId, data);
        this.context = context;
        this.buildsBean = buildsbean;
        this.data = data;
        searchShopPresenter = new SearchShopPresenter(this);
    }

    /**
     * Runs for every bind of a recycled row, so each branch resets the visibility and text it uses
     * rather than relying on the previous bind.
     */
    @Override
    protected void convert(BaseViewHolder helper, BaseNode item) {
        if (item == null) {
            return;
        }

        // Every node in the list must be an ItemNode; any other BaseNode throws ClassCastException
        // here and in the floor scan below.
        final ItemNode dataBean = (ItemNode) item;

        ImageView imgFloor = helper.getView(R.id.floor_img);
        TextView txtMinMon = helper.getView(R.id.floor_minmon);
        TextView txtFloorTitle = helper.getView(R.id.floor_title1);
        final FrameLayout shopInfoFL = helper.getView(R.id.shop_info);
        FrameLayout floorInfoFL = helper.getView(R.id.floor_info);

        // Two decimals with grouping, e.g. 1234.5 formats as "1,234.50".
        DecimalFormat df = new DecimalFormat("#,##0.00");


        // Read once per bind and captured by the click listeners, so a listener acts on the login
        // state at bind time until the row is rebound.
        final boolean is_login = SpUtils.getBoolean(context, "is_login", false);

        // An empty ID marks a floor header row rather than a shop card.
        if (TextUtils.isEmpty(dataBean.getId())) {
            RelativeLayout relativeLayoutMsg = helper.getView(R.id.area_child_weixin);
            relativeLayoutMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Does nothing while no QR listener is registered.
                    if (siSearchShowErWeima != null) {
                        siSearchShowErWeima.searchShowErWeima();
                    }
                }
            });
            // Both frames are set each time because a recycled row may last have shown the other
            // kind.
            floorInfoFL.setVisibility(View.VISIBLE);
            shopInfoFL.setVisibility(View.GONE);
            // Disk-caches the decoded resource, skips the memory cache, shows the placeholder on
            // error and disables the fade.
            RequestOptions options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
            options.skipMemoryCache(true);
            options.error(R.drawable.placeholer);
            options.dontAnimate();

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Image height is 9/16 of the window width with integer division, e.g. 1080 gives 9720
            // / 16 = 607.
            layoutParams.height = MainActivity.WINDOW_WIDTH * 9 / 16;
            layoutParams.setMargins(0, 0, 0, DensityUtil.dp2px(context, 6));
            imgFloor.setLayoutParams(layoutParams);

            // getBuilding must be non-null here, since equals is called on it for every branch.
            String Build = dataBean.getBuilding();

            // Codes "1" to "3", "4-I", "4-II" and "5" to "25" each pick one child bean; the
            // branches are exclusive because the code can equal only one literal.
            if (Build.equals("1")) {
                rentChildBean = buildsBean.getChildBuild1();
            }

            if (Build.equals("2")) {
                rentChildBean = buildsBean.getChildBuild2();
            }

            if (Build.equals("3")) {
                rentChildBean = buildsBean.getChildBuild3();
            }
            if (Build.equals("4-I")) {
                rentChildBean = buildsBean.getChildBuild4_1();
            }
            if (Build.equals("4-II")) {
                rentChildBean = buildsBean.getChildBuild4_2();
            }
            if (Build.equals("5")) {
                rentChildBean = buildsBean.getChildBuild5();
            }

            if (Build.equals("6")) {
                rentChildBean = buildsBean.getChildBuild6();
            }
            if (Build.equals("7")) {
                rentChildBean = buildsBean.getChildBuild7();
            }

            if (Build.equals("8")) {
                rentChildBean = buildsBean.getChildBuild8();
            }

            if (Build.equals("9")) {
                rentChildBean = buildsBean.getChildBuild9();
            }
            if (Build.equals("10")) {
                rentChildBean = buildsBean.getChildBuild10();
            }
            if (Build.equals("11")) {
                rentChildBean = buildsBean.getChildBuild11();
            }
            if (Build.equals("12")) {
                rentChildBean = buildsBean.getChildBuild12();
            }
            if (Build.equals("13")) {
                rentChildBean = buildsBean.getChildBuild13();
            }
            if (Build.equals("14")) {
                rentChildBean = buildsBean.getChildBuild14();
            }
            if (Build.equals("15")) {
                rentChildBean = buildsBean.getChildBuild15();
            }

            if (Build.equals("16")) {
                rentChildBean = buildsBean.getChildBuild16();
            }
            if (Build.equals("17")) {
                rentChildBean = buildsBean.getChildBuild17();
            }
            if (Build.equals("18")) {
                rentChildBean = buildsBean.getChildBuild18();
            }
            if (Build.equals("19")) {
                rentChildBean = buildsBean.getChildBuild19();
            }
            if (Build.equals("20")) {
                rentChildBean = buildsBean.getChildBuild20();
            }
            if (Build.equals("21")) {
                rentChildBean = buildsBean.getChildBuild21();
            }
            if (Build.equals("22")) {
                rentChildBean = buildsBean.getChildBuild22();
            }
            if (Build.equals("23")) {
                rentChildBean = buildsBean.getChildBuild23();
            }
            if (Build.equals("24")) {
                rentChildBean = buildsBean.getChildBuild24();
            }
            if (Build.equals("25")) {
                rentChildBean = buildsBean.getChildBuild25();

            }

            // Each matching shop entry loads its floor map from the base URL plus building plus
            // "/" plus the floormap file, and titles the header with the text before the first
            // dot, e.g. "3F.png" gives "3F".
            if (rentChildBean != null) {
                for (int i = 0; i < rentChildBean.getShops().size(); i++) {
                    RentChildBean.ShopsBean shopsBean = rentChildBean.getShops().get(i);
                    if (dataBean.getShopName().equals(shopsBean.getShop())) {
                        Glide.with(context).load(Uri.parse(Constant.HAINANNEWHEAVEN_BASE_URL + dataBean.getBuilding() + "/" + shopsBean.getFloormap())).apply(options).into(imgFloor);
                        String[] shop = shopsBean.getFloormap().split("\\.");
                        // A floormap starting with a dot yields an empty first part, so the title
                        // keeps whatever text the row had before.
                        if (!TextUtils.isEmpty(shop[0])) {
                            txtFloorTitle.setText(shop[0]);
                        }
                    }

                }
            }

            // Collects one monthly starting price per shop node sharing this header's building and
            // floor.
            List<Double> doublePrice = new ArrayList<>();
            doublePrice.clear();
            //取出最低楼层起价
            for (int i = 0; i < data.size(); i++) {
                // For a shop with unitPrice 500 and sub-item rent areas 12 and 8, the entry is 500
                // / 100 * 30 * 20 = 3000.0; the cast to double comes before the division so cents
                // are not truncated.
                ItemNode parentNode = (ItemNode) data.get(i);
                if (!TextUtils.isEmpty(parentNode.getId())) {
                    if (parentNode.getBuilding().equals(dataBean.getBuilding())) {
                        if (parentNode.getFloor() == dataBean.getFloor()) {
                            float rentArea = 0;
                            for (int j = 0; j < parentNode.getSubItemNodes().size(); j++) {
                                ItemNode.SubItemNode subItemNode = parentNode.getSubItemNodes().get(j);
                                rentArea += subItemNode.getRentArea();
                            }
                            doublePrice.add((double) parentNode.getUnitPrice() / 100 * 30 * rentArea);
                        }
                    }
                }
            }
            // At least one shop node on the same building and floor must be in the list, otherwise
            // Collections.min throws NoSuchElementException.
            txtMinMon.setText("CNY " + df.format(Collections.min(doublePrice)) + "起");


        } else {
            // Shop card branch: the header frame is hidden for the same recycling reason as above.
            floorInfoFL.setVisibility(View.GONE);
            shopInfoFL.setVisibility(View.VISIBLE);
            helper.setText(R.id.area_child_period, "承租时间：" + dataBean.getRentPeriodMin() + "-"
                    + dataBean.getRentPeriodMax() + "月");

            /******************二级商铺内容***********************/
            TextView txtShopNum = helper.getView(R.id.area_child_num);
            final TextView txtBuildArea = helper.getView(R.id.area_child_buildarea);
            LinearLayout linearLayout = helper.getView(R.id.area_child_ll);

            // Hidden by default and shown again below only when the node has more than one
            // sub-item.
            final LinearLayout area_child_mul = helper.getView(R.id.area_child_mul);
            area_child_mul.setVisibility(View.GONE);

            //商铺排序
            Collections.sort(dataBean.getSubItemNodes(), new Comparator<ItemNode.SubItemNode>() {
                @Override
                public int compare(ItemNode.SubItemNode o1, ItemNode.SubItemNode o2) {
                    // Keys are compared by length first, then as strings, and an empty key sorts first.
                    // The sort reorders the model's own sub-item list on every bind, and later
                    // code relies on that order.
                    return FunctionUtils.compareShopOrderKeys(setShopOrderIndex1(o1), setShopOrderIndex1(o2));
                }
            });

            // 获取全部实铺的面积
            float totalBuildArea = 0.f;
            // Sub-item names in sorted order joined by " | ", e.g. A, B, C gives "A | B | C"; both
            // popup listeners capture it.
            StringBuilder AllShopsName = new StringBuilder();
            float lastRentArea = 0;
            // Sums build areas across all sub-items after the sort, so the name order matches the
            // sort order.
            for (int i = 0; i < dataBean.getSubItemNodes().size(); i++) {
                totalBuildArea += dataBean.getSubItemNodes().get(i).getBuildArea();
                lastRentArea = dataBean.getSubItemNodes().get(i).getRentArea();
                if (i == dataBean.getSubItemNodes().size() - 1) {
                    AllShopsName.append(dataBean.getSubItemNodes().get(i).getShopName());
                } else {
                    AllShopsName.append(dataBean.getSubItemNodes().get(i).getShopName() + " | ");
                }
            }
            // The R.string.fee2 format receives the float total build area as its single argument.
            txtBuildArea.setText(context.getString(R.string.fee2, totalBuildArea));
            // More than one sub-item makes both the indicator and the shop-number text open the
            // name popup.
            if (dataBean.getSubItemNodes().size() > 1) {
                area_child_mul.setVisibility(View.VISIBLE);
                area_child_mul.setClickable(true);
                area_child_mul.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LayoutInflater mLayoutInflater = null;
                        // Inflated with a null parent, so the popup layout's own root layout
                        // params are not applied.
                        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View mPopView = mLayoutInflater.inflate(R.layout.pop_shop_name, null);
                        // Half the screen width wide, content height, and focusable from creation.
                        popupWindow = new PopupWindow(mPopView, MyApplication.getsInstance().getScreenWidth() / 2, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                        // 自定义view添加触摸事件    即点击屏幕其他地方popwindow消失   

                        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
                        // Measuring with 0, 0 is an UNSPECIFIED measure, giving the content its
                        // natural size before it is shown.
                        popupWindow.getContentView().measure(0, 0);
                        TextView txt = mPopView.findViewById(R.id.pop_name_txt);
                        txt.setText(AllShopsName.toString());
                        // The popup's y is the indicator's screen top plus its measured height,
                        // placing it just below; x is fixed at 22dp from the left edge.
                        int[] location = new int[2];
                        area_child_mul.getLocationOnScreen(location);

                        area_child_mul.measure(0, 0);
                        // Clears the shared field on dismiss so the next click builds a fresh
                        // popup.
                        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                if (popupWindow != null) {
                                    popupWindow.setFocusable(false);
                                    popupWindow.dismiss();
                                    popupWindow = null;
                                }
                            }
                        });
                        /* 点击其他地方消失 */
                        popupWindow.setFocusable(true);
                        // With focus and outside touch both on, a tap outside the popup dismisses
                        // it.
                        popupWindow.setOutsideTouchable(true);
                        // 在控件下方显示

                        popupWindow.showAtLocation(area_child_mul, Gravity.TOP | Gravity.LEFT,
                                DensityUtil.dp2px(context, 22), (location[1] + area_child_mul.getMeasuredHeight()));

                    }
                });

                // Same popup as the indicator's, still anchored under area_child_mul rather than
                // under the shop-number text.
                txtShopNum.setClickable(true);
                txtShopNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LayoutInflater mLayoutInflater = null;
                        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View mPopView = mLayoutInflater.inflate(R.layout.pop_shop_name, null);
                        popupWindow = new PopupWindow(mPopView, MyApplication.getsInstance().getScreenWidth() / 2, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                        // 自定义view添加触摸事件    即点击屏幕其他地方popwindow消失   

                        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
                        popupWindow.getContentView().measure(0, 0);
                        TextView txt = mPopView.findViewById(R.id.pop_name_txt);
                        txt.setText(AllShopsName.toString());
                        int[] location = new int[2];
                        area_child_mul.getLocationOnScreen(location);

                        area_child_mul.measure(0, 0);
                        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                if (popupWindow != null) {
                                    popupWindow.setFocusable(false);
                                    popupWindow.dismiss();
                                    popupWindow = null;
                                }
                            }
                        });
                        /* 点击其他地方消失 */
                        popupWindow.setFocusable(true);
                        popupWindow.setOutsideTouchable(true);
                        area_child_mul.measure(0, 0);
                        // 在控件下方显示

                        popupWindow.showAtLocation(area_child_mul, Gravity.TOP | Gravity.LEFT,
                                DensityUtil.dp2px(context, 22), (location[1] + area_child_mul.getMeasuredHeight()));

                    }
                });
            } else {
                // A single sub-item disables both triggers; listeners set on an earlier bind stay
                // attached but the views are not clickable.
                area_child_mul.setVisibility(View.GONE);
                area_child_mul.setClickable(false);
                txtShopNum.setClickable(false);
            }
            // Shows the node's own shop name, not the joined sub-item names.
            txtShopNum.setText(dataBean.getShopName());


            TextView txtFee = helper.getView(R.id.area_child_propfee);
            TextView txtPropfeeMonth = helper.getView(R.id.area_child_propfeeMonth);
            TextView txtPropfeeMonth1 = helper.getView(R.id.area_child_propfeeMonth1);
            TextView txtYajin = helper.getView(R.id.area_child_yajin);
            TextView txtMoney = helper.getView(R.id.area_child_fuwufee);
            final LinearLayout CollectLL = helper.getView(R.id.area_child_collectll);
            final ImageView imgCollect = helper.getView(R.id.area_child_collect);

            final TextView zuhe = helper.getView(R.id.area_child_zuhe);
            final TextView remen = helper.getView(R.id.area_child_remen);
            final TextView xintui = helper.getView(R.id.area_child_xintui);
            final TextView xiadan = helper.getView(R.id.area_child_xiadan);
            final TextView yichuzu1 = helper.getView(R.id.area_child_yichuzu1);
            // All badges start hidden on each bind and are switched on below only by their own
            // conditions.
            zuhe.setVisibility(View.GONE);
            remen.setVisibility(View.GONE);
            xintui.setVisibility(View.GONE);
            xiadan.setVisibility(View.GONE);
            yichuzu1.setVisibility(View.GONE);


            final RelativeLayout order = helper.getView(R.id.area_child_order);
            TextView txtOrder = helper.getView(R.id.area_child_ordertxt);

            // Logged-in users see real amounts; all money fields are stored in hundredths, e.g.
            // propFeeMonth 123456 shows "1,234.56".
            if (is_login) {

                txtFee.setText(df.format(dataBean.getPropFeeMonth() / 100.0));
                // A non-empty collection ID means the shop is collected and gets the filled icon.
                if (!TextUtils.isEmpty(dataBean.getCollectionID())) {
                    imgCollect.setImageResource(R.drawable.focus);
                } else {
                    imgCollect.setImageResource(R.drawable.un_focus);
                }
                // 商铺成交价为每个实铺成交价总和
                int totalMoney = 0;
                // The card's rent is the sum of each sub-item's rentPriceTotal, e.g. 150000 +
                // 100000 = 250000 shows "2,500.00"; the same value is shown as rent and deposit,
                // and the service fee is a fixed "0".
                for (int i = 0; i < dataBean.getSubItemNodes().size(); i++) {
                    totalMoney += dataBean.getSubItemNodes().get(i).getRentPriceTotal();
                }
                double dbl = (double) totalMoney / 100;
                txtPropfeeMonth.setText("CNY" + df.format(dbl));//租金
                txtPropfeeMonth1.setText(df.format(dbl));//租金
                txtYajin.setText(df.format(dbl));//押金
                txtMoney.setText("0");//服务费
            } else {
                // Logged-out users see placeholder text and an uncollected icon whatever the
                // stored collection ID.
                txtFee.setText("会员可见");//管理费（普通）
                imgCollect.setImageResource(R.drawable.un_focus);
                txtPropfeeMonth.setText("租金会员可见");//租金
                txtPropfeeMonth1.setText("会员可见");//租金
                txtYajin.setText("会员可见");//押金
                txtMoney.setText("会员可见");//服务费

            }
            // The bundle badge shows whenever getBundleTo is non-empty.
            if (!TextUtils.isEmpty(dataBean.getBundleTo())) {
                zuhe.setVisibility(View.VISIBLE);
            } else {
                zuhe.setVisibility(View.GONE);
            }
            // Flag 1 shows the new badge, flag 2 the hot badge; any other value leaves both hidden
            // from the reset above.
            if (dataBean.getFlag() == 1) {
                xintui.setVisibility(View.VISIBLE);
                remen.setVisibility(View.GONE);
            } else if (dataBean.getFlag() == 2) {
                remen.setVisibility(View.VISIBLE);
                xintui.setVisibility(View.GONE);
            }


            // Only rentState 0 together with projSetting 0 makes the order button active;
            // refreshRentState sets rentState 1 to leave this branch.
            if (dataBean.getRentState() == 0 && dataBean.getProjSetting() == 0) {
                order.setClickable(true);
                xiadan.setVisibility(View.GONE);
                order.setBackground(context.getDrawable(R.drawable.shape_order_newtxt));
                txtOrder.setText("详细讯息与下订");
                order.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the login state captured at bind time, not a fresh preference read.
                        if (is_login) {
                            if (siSearchOrderView != null) {
                                siSearchOrderView.ishowSearchOrderView(dataBean);
                            }
                        } else {
                            // A logged-out click opens the login screen with closeFlag
                            // "searchOrder"; the collect click below uses "searchCol".
                            Intent intent = new Intent(context, LoginPreviewActivity.class);
                            intent.putExtra("closeFlag", "searchOrder");
                            context.startActivity(intent);
                        }

                    }
                });

            } else {
                //不显示下订
                if (dataBean.getProjSetting() == 1) {
                    // projSetting 1 shows the xiadan badge; any other value here shows the rented
                    // badge, and both cases show the disabled rented button.
                    xiadan.setVisibility(View.VISIBLE);
                    yichuzu1.setVisibility(View.GONE);
                } else {
                    xiadan.setVisibility(View.GONE);
                    yichuzu1.setVisibility(View.VISIBLE);
                }
                order.setBackground(context.getDrawable(R.drawable.shape_order_newuntxt));
                txtOrder.setText("已出租");
                order.setClickable(false);
            }


            /***********************收藏事件*****************************/
            CollectLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (is_login) {
                        // Ignores a repeat click on this view id within 2000 ms and shows a toast
                        // instead.
                        if (!ButtonUtils.isFastDoubleClick(R.id.area_child_collectll, 2000)) {
                            // A collected shop is uncollected: with sub-items, the non-empty
                            // sub-item collection IDs are sent; without sub-items, the parent's
                            // own collection ID is sent.
                            if (!TextUtils.isEmpty(dataBean.getCollectionID())) {
                                List<String> colIDs = new ArrayList<>();
                                //如果有多个子节点，需要解除全部子节点的收藏，反之只用解除父节点收藏
                                if (dataBean.getSubItemNodes() != null && dataBean.getSubItemNodes().size() > 0) {
                                    for (int i = 0; i < dataBean.getSubItemNodes().size(); i++) {
                                        if (!TextUtils.isEmpty(dataBean.getSubItemNodes().get(i).getCollectionID())) {
                                            colIDs.add(dataBean.getSubItemNodes().get(i).getCollectionID());
                                        }
                                    }
                                } else {
                                    colIDs.add(dataBean.getCollectionID());
                                }

                                // The node goes along with the IDs, matching the BaseNode and ID
                                // list the callbacks below receive.
                                searchShopPresenter.undoSearchCol(dataBean, colIDs);
                            } else {
                                // An uncollected shop is collected: with sub-items, each non-empty
                                // sub-item ID is sent in sorted sub-item order, which colSuccess
                                // relies on to match returned IDs.
                                List<String> colIDs = new ArrayList<>();
                                if (dataBean.getSubItemNodes() != null && dataBean.getSubItemNodes().size() > 0) {
                                    //如果有多个子节点，需要收藏全部子节点，反之只用收藏父节点
                                    for (int i = 0; i < dataBean.getSubItemNodes().size(); i++) {
                                        if (!TextUtils.isEmpty(dataBean.getSubItemNodes().get(i).getId())) {
                                            colIDs.add(dataBean.getSubItemNodes().get(i).getId());
                                        }
                                    }
                                } else {
                                    colIDs.add(dataBean.getId());
                                }
                                searchShopPresenter.doSearchCol(dataBean, colIDs);
                            }
                        } else {
                            ToastUtil.showLongToast("短时间内多次点击按钮！");
                        }
                    } else {
                        // Logged-out users are sent to the login screen with closeFlag
                        // "searchCol".
                        Intent intent = new Intent(context, LoginPreviewActivity.class);
                        intent.putExtra("closeFlag", "searchCol");
                        context.startActivity(intent);
                    }

                }
            });

        }

    }

    /**
     * 设置商铺号排序字段
     */
    private String setShopOrderIndex1(ItemNode.SubItemNode subItemNode) {
        // getInternalName must be non-null; parts that are not plain integers make
        // Integer.parseInt throw NumberFormatException during the sort.
        String internalName = subItemNode.getInternalName();//获取内部名：25-IV-06-102

        int index1 = 0;//第一位索引
        int index2 = 0;//第二位索引
        int index3 = 0;//第三位索引
        int index4 = 0;//第四位索引

        // Three or four dash-separated parts produce a numeric key; any other count yields "",
        // which the comparator sorts first.
        String[] split = internalName.split("-");
        if (split.length >= 3 && split.length <= 4) {
            // Building weight: "25-IV-06-102" gives 25 * 100000 = 2500000.
            index1 = Integer.parseInt(split[0]) * 100000;
            if (split.length == 4) {
                // Four parts: only the Roman part's length counts, so "IV" gives 2 * 10000 =
                // 20000, and "II" gives the same.
                index2 = split[1].length() * 10000;//罗马字符长度
                // "06" becomes 6 * 100 = 600 after removing any "F", and "102" adds 102, for a key
                // of 2520702.
                index3 = Integer.parseInt(split[2].replaceAll("F", "")) * 100;
                index4 = Integer.parseInt(split[3]);
            } else {
                // Three parts, e.g. "3-2F-105": 300000 + 2 * 100 + 105 = 300305.
                index2 = Integer.parseInt(split[1].replaceAll("F", "")) * 100;
                index3 = Integer.parseInt(split[2]);
            }


            return Integer.toString(index1 + index2 + index3 + index4);
        }
        return "";
    }


    /**
     * 获取Token的方法
     *
     * @return
     */
    @Override
    public String getColToken() {
        // The saved token, or "" when none has been stored.
        return SpUtils.getString(context, "token", "");
    }

    /**
     * 收藏失败
     *
     * @param msg
     */
    @Override
    public void getColFail(String msg) {
        // Shows the failure message from the presenter as a long toast.
        ToastUtil.showLongToast(msg);

    }

    /**
     * 解除收藏成功回调
     *
     * @param message
     * @param object
     * @param colIDs
     */
    @Override
    public void unColSuccess(String message, BaseNode object, List<String> colIDs) {
        // The message from the response is shown as is.
        ToastUtil.showLongToast(message);
        final ItemNode dataBean = (ItemNode) object;
        if (siSearchColList != null) {
            // The listener is told "cancel" before the IDs are cleared, so it still sees the
            // node's old collection IDs.
            siSearchColList.isearchColList("cancel", dataBean);
        }
        // Clears the parent and every sub-item so the next bind shows the uncollected icon and the
        // next click collects again.
        dataBean.setCollectionID(null);
        if (dataBean.getSubItemNodes() != null && dataBean.getSubItemNodes().size() > 0) {
            for (int i = 0; i < dataBean.getSubItemNodes().size(); i++) {
                dataBean.getSubItemNodes().get(i).setCollectionID(null);
            }
        }
        // Redraws every row rather than one position, since the node's position is not tracked
        // here.
        this.notifyDataSetChanged();
    }

    /**
     * 收藏成功回调
     *
     * @param colId
     * @param object
     * @param colIDs
     */
    @Override
    public void colSuccess(DoColResponse.DataBean colId, BaseNode object, List<String> colIDs) {
        // Unlike the uncollect callback, a fixed success text is shown instead of a server
        // message.
        ToastUtil.showLongToast("收藏成功。");
        final ItemNode dataBean = (ItemNode) object;
        if (siSearchColList != null) {
            siSearchColList.isearchColList("commit", dataBean);
        }
        // okCollectionIDs is a comma-separated list matched by position to the sub-items that have
        // a non-empty ID, in the same
        // order the IDs were sent from the collect click: sub-item order after the sort in
        // convert. The parent takes the first ID. A value such as "," splits to an empty array, so
        // the whole raw string is stored on the parent and the first sub-item instead. Fewer
        // returned IDs than sub-items with an ID throws ArrayIndexOutOfBoundsException.
        if (!TextUtils.isEmpty(colId.getOkCollectionIDs())) {
            String[] okCollectionID = colId.getOkCollectionIDs().split(",");
            //如果有多个子节点，需要将返回的数组与每个子节点对应
            if (null == okCollectionID || okCollectionID.length == 0) {
                dataBean.setCollectionID(colId.getOkCollectionIDs());
                dataBean.getSubItemNodes().get(0).setCollectionID(colId.getOkCollectionIDs());
            } else {
                dataBean.setCollectionID(okCollectionID[0]);
                int k = 0;
                for (int i = 0; i < dataBean.getSubItemNodes().size(); i++) {
                    if (!TextUtils.isEmpty(dataBean.getSubItemNodes().get(i).getId())) {
                        dataBean.getSubItemNodes().get(i).setCollectionID(okCollectionID[k++]);
                    }
                }
            }

        }
        // Rebinds all rows so the filled collect icon appears.
        this.notifyDataSetChanged();
    }

    /**
     * 获取我的收藏商铺列表成功回调
     *
     * @param body
     * @param object
     * @param colID
     */
    @Override
    public void getMyColShopSuc(MyCollectionListResponse.RecordsBean body, BaseNode object, List<String> colID) {
        // getRecords must be non-null; an empty record list leaves the rows and the listener
        // untouched.
        if (body.getRecords().size() > 0) {
            final ItemNode dataBean = (ItemNode) object;
            for (int i = 0; i < body.getRecords().size(); i++) {
                MyCollectionListResponse.DataBean myColList = body.getRecords().get(i);
                if (!TextUtils.isEmpty(dataBean.getId())) {
                    if (dataBean.getId().equals(myColList.getTargetid())) {
                    }
                }

            }
            if (dataBean.getSubItemNodes() != null && dataBean.getSubItemNodes().size() > 0) {
                for (int i = 0; i < body.getRecords().size(); i++) {
                    MyCollectionListResponse.DataBean myColList = body.getRecords().get(i);
                    for (int j = 0; j < dataBean.getSubItemNodes().size(); j++) {
                        ItemNode.SubItemNode subItemNode = dataBean.getSubItemNodes().get(j);
                        if (!TextUtils.isEmpty(subItemNode.getId())) {
                            if (subItemNode.getId().equals(myColList.getTargetid())) {
                            }
                        }
                    }
                }
            }

            // Redraws the list and then tells the listener "cancel" for this node.
            this.notifyDataSetChanged();
            if (siSearchColList != null) {
                siSearchColList.isearchColList("cancel", dataBean);
            }
        }
    }

    /**
     * 该商铺已出租刷新
     *
     * @param item
     */
    public void refreshRentState(BaseNode item) {
        // Marks the shop and all its sub-items rented, so the next bind shows the disabled rented
        // button.
        final ItemNode dataBean = (ItemNode) item;
        //获取该商铺（一级）下面所有二级节点
        dataBean.setRentState(1);
        if (dataBean.getSubItemNodes() != null && dataBean.getSubItemNodes().size() > 0) {
            for (int i = 0; i < dataBean.getSubItemNodes().size(); i++) {
                dataBean.getSubItemNodes().get(i).setRentState(1);
            }
        }
        this.notifyDataSetChanged();
    }


    //收藏接口
    public interface ISearchColList {
        /**
         * status is "commit" after a collect and "cancel" after an uncollect or a collection-list
         * load.
         */
        void isearchColList(String status, ItemNode searchChild);
    }

    //显示二维码接口
    public interface ISearchShowErWeima {
        /**
         * Called when a floor header's message area is clicked.
         */
        void searchShowErWeima();
    }

    //下订回调接口
    public interface ISearchOrderView {
        /**
         * Receives the clicked shop card's ItemNode; called only when logged in at bind time.
         */
        void ishowSearchOrderView(BaseNode object);
    }

    /**
     * Static setter: replaces the QR listener for all instances.
     */
    public static void setiSearchShowErWeima(ISearchShowErWeima iSearchShowErWeima) {
        siSearchShowErWeima = iSearchShowErWeima;
    }

    /**
     * Static setter: replaces the order listener for all instances.
     */
    public static void setiSearchOrderView(ISearchOrderView iSearchOrderView) {
        siSearchOrderView = iSearchOrderView;
    }


}
