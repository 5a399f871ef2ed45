/*
 * Feeds an expandable list of rental shops: each Group is drawn as a header that stacks one row
 * per shop from its group-model list, and expands into detail cards built from its child-model
 * list. Every bind reads the "is_login" flag through SpUtils, and that flag decides whether prices
 * and areas are shown or replaced by a members-only label. Shop photos and floor plans are loaded
 * with Glide from URLs built from a base URL, the group's build number and each shop's subdir.
 * Taps are forwarded through three static callbacks registered by the static setters, so one set
 * of listeners is shared by every instance. The refresh methods either re-bind everything or first
 * mark shops as rented and then re-bind.
 */
package com.example.harper_zhang.investrentapplication.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.harper_zhang.investrentapplication.Constant;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.OrderBean;
import com.example.harper_zhang.investrentapplication.model.bean.RentChildBean;
import com.example.harper_zhang.investrentapplication.model.utils.DensityUtil;
import com.example.harper_zhang.investrentapplication.model.utils.DialogUtil;
import com.example.harper_zhang.investrentapplication.model.utils.MyDialog;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;

import java.text.DecimalFormat;
import java.util.List;

public class RentStoreExpandAdapter extends BaseExpandableListAdapter {
    /**
     * Set only when a logged-out user taps the order button; it holds the dialog created by the
     * most recent such tap.
     */
    public MyDialog myDialog;
    private Context context;
    private List<Group> list_data;
    /**
     * A value of 1 shows the outdoor-area text and plan image in child cards; any other value
     * hides them. The value is also handed to the order callback and to MyDialog.
     */
    private int bShowOutArea;
    /**
     * Both indexes start at 1, but the only constructor always overwrites them.
     */
    private int areaIndex = 1;
    /**
     * Passed to MyDialog when a logged-out user taps the order button.
     */
    private int storeIndex = 1;
    /**
     * Static, so the last listener registered applies to every adapter; while it is null, order
     * taps by logged-in users do nothing.
     */
    private static IShowOrderView siShowOrderView;

    /**
     * The caller's list is stored by reference, so later changes the caller makes to it appear
     * after refresh() or another notify.
     */
    public RentStoreExpandAdapter(Context context, List<Group> list_data, int areaIndex, int storeIndex, int bShowOutArea) {
        this.context = context;
        this.list_data = list_data;
        this.areaIndex = areaIndex;
        this.storeIndex = storeIndex;
        this.bShowOutArea = bShowOutArea;
    }

    /**
     * Re-binds every visible group and child from the current contents of list_data.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Registers the listener fired when wx_logo is tapped in a group header; it is stored
     * statically and replaces any earlier one.
     */
    public static void setiStoreShowErWeima(IStoreShowErWeima siStoreShowErWeima) {
        RentStoreExpandAdapter.siStoreShowErWeima = siStoreShowErWeima;
    }

    private static IStoreShowErWeima siStoreShowErWeima;

    /**
     * Stores the IRefreshColList listener in a static field shared by all instances, replacing any
     * earlier one.
     */
    public static void setiRefreshColList(IRefreshColList siRefreshColList) {
        RentStoreExpandAdapter.siRefreshColList = siRefreshColList;
    }

    private static IRefreshColList siRefreshColList;

    /**
     * Registers the listener that receives order taps from logged-in users; static, like the other
     * listeners.
     */
    public static void setiShowOrderView(IShowOrderView siShowOrderView) {
        RentStoreExpandAdapter.siShowOrderView = siShowOrderView;
    }

    @Override
    public int getGroupCount() {
        return list_data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Children come from the child-model list, while header rows come from the separate
        // group-model list, so the two counts can differ.
        return list_data.get(groupPosition).getListChildModel().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list_data.get(groupPosition);
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list_data.get(groupPosition).getListChildModel().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, so they change whenever groups are inserted or removed.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Compares id with the first group-model shop of each group and re-binds the whole list on a
     * match. A group whose group-model list is empty throws IndexOutOfBoundsException here.
     */
    public void refreshItem(String id) {
        for (int i = 0; i < list_data.size(); i++) {
            if (list_data.get(i).getListGroupModel().get(0).getId().equals(id)) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Finds groups whose first child shop has the order's first shop ID and sets rentState 1 on
     * every child of those groups; getGroupView renders any rentState other than 0 as rented. An
     * empty shopIDs list, or a group with no children, throws IndexOutOfBoundsException.
     */
    public void refreshShops(OrderBean orderBean) {
        for (int i = 0; i < list_data.size(); i++) {
            List<RentChildBean.ShopsBean> shopsBeans = list_data.get(i).getListChildModel();
            if (orderBean.getShopIDs().get(0).equals(shopsBeans.get(0).getId())) {
                for (int j = 0; j < list_data.get(i).getListChildModel().size(); j++) {
                    list_data.get(i).getListChildModel().get(j).setRentState(1);
                    notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        HolderGroup holderGroup;
        convertView = LayoutInflater.from(context).inflate(R.layout.rent_store_group1, null);
        LinearLayout main_layout1 = (LinearLayout) convertView.findViewById(R.id.main_layout1);
        main_layout1.removeAllViews();
        List<RentChildBean.ShopsBean> shopsBeans = list_data.get(groupPosition).getListGroupModel();

        for (int i = 0; i < shopsBeans.size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.rent_store_group, null);
            holderGroup = new HolderGroup(view);
            view.setTag(holderGroup);
            // This label is temporary: with group 2, row 0 it reads "2_0号楼" until the shop's
            // subdir replaces it further down.
            holderGroup.build_num.setText(groupPosition + "_" + i + "号楼");
            main_layout1.addView(view);
            RentChildBean.ShopsBean item = list_data.get(groupPosition).getListGroupModel().get(i);

            // Login is read for each row, so price and area text always match the flag's value at
            // bind time.
            boolean isLogin = SpUtils.getBoolean(context, "is_login", false);
            if (!isLogin) {
                holderGroup.collect_bt.setImageResource(R.drawable.un_focus);
            }

            // The rent price is shown only to logged-in users; otherwise the members-only label
            // replaces it.
            if (isLogin) {
                // Prices are stored in hundredths: 1250 shows as "12.50". The "0.00" pattern keeps
                // the leading zero, so 50 shows as "0.50".
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                holderGroup.item_title5.setText("租金单价：" + decimalFormat.format((float) item.getUnitPrice() / 100.0) + " 元/㎡/日");
            } else {
                holderGroup.item_title5.setText("租金单价：" + "会员可见");
            }

            // A shop can be ordered only when both rentState and projSetting are 0; any other
            // combination is shown as rented and its button is not clickable.
            if (item.getRentState() == 0 && item.getProjSetting() == 0) {
                holderGroup.order_intro.setTextColor(context.getResources().getColor(android.R.color.black));
                holderGroup.order_intro.setText("下 订");
                holderGroup.order_intro.setClickable(true);
                holderGroup.order_intro.setBackgroundResource(R.drawable.shape_intro6_rv);
                holderGroup.rent_type.setBackgroundResource(R.drawable.shape_rent_3s);
                //1.新推店铺  2.热门店铺
                if (item.getFlag() == 1) {
                    holderGroup.rent_type.setText("新推店铺");
                } else if (item.getFlag() == 2) {
                    holderGroup.rent_type.setText("热门店铺");
                }
                holderGroup.layout1.setAlpha(1);
                // A new listener is set on each bind, so it captures this bind's groupPosition.
                holderGroup.order_intro.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Login is checked again at tap time, because the user may have logged in
                        // or out since the row was bound.
                        boolean is_login = SpUtils.getBoolean(context, "is_login", false);
                        if (is_login) {
                            //如果登录了 - 显示下订界面
                            if (siShowOrderView != null) {
                                // The whole Group is passed, not the single shop, so a header with
                                // several shops places one order for all of them.
                                siShowOrderView.showOrderView(bShowOutArea, list_data.get(groupPosition));
                            }
                        } else {
                            // Logged out: a MyDialog built from storeIndex, bShowOutArea and 1 is
                            // shown, and an empty IUpdataRentAreaData callback is registered with
                            // MainActivity.
                            myDialog = new MyDialog(context, storeIndex, bShowOutArea, 1);
                            myDialog.myDialog();
                            MainActivity.setsIUpdataRentAreaData(new MainActivity.IUpdataRentAreaData() {
                                @Override
                                public void updateRentAreaData() {
                                }
                            });
                        }
                    }
                });
            } else {
                holderGroup.order_intro.setTextColor(context.getResources().getColor(R.color.white));
                holderGroup.order_intro.setText("已出租");
                holderGroup.order_intro.setClickable(false);
                holderGroup.order_intro.setBackgroundResource(R.drawable.shape_orderstate_bg);
                holderGroup.rent_type.setBackgroundResource(R.drawable.shape_rent_6);
                holderGroup.rent_type.setText("已出租");
            }
            // item_title2 shows the shop name, while item_title1 below shows the subdir, both
            // under the same label.
            holderGroup.item_title2.setText("店铺编号：" + item.getShopName());
            holderGroup.item_title6.setText("承租条件：" + item.getBussType1Str() + "/" + item.getBussType2Str());
            holderGroup.item_title3.setText("承租时间：" + item.getRentPeriodMin() + "-" + item.getRentPeriodMax() + " 月");
            if (isLogin) {
                holderGroup.item_title4.setText("套内面积：" + item.getInArea() + " ㎡");
            } else {
                holderGroup.item_title4.setText("套内面积：" + "会员可见");
            }
            // The subdir serves both as the shop number shown to the user and as a folder in the
            // image URL.
            String buildNum = item.getSubdir();
            // The image folder is the group's build number, not a per-shop value; with build
            // number "A" and subdir "101" the URL ends in "A/101/1.jpg".
            String shopId = list_data.get(groupPosition).getBuildNum();
            holderGroup.item_title1.setText("店铺编号：" + buildNum);
            holderGroup.build_num.setText(buildNum);
            // Images are cached on disk as decoded resources and skip the memory cache. The same
            // placeholder is shown while loading and on failure, and no fade animation is played.
            RequestOptions options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
            options.skipMemoryCache(true);
            options.placeholder(R.drawable.placeholer);
            options.error(R.drawable.placeholer);
            options.dontAnimate();
            String url = Constant.HAINANNEWHEAVEN_BASE_URL + shopId + "/" + buildNum + "/1.jpg";
            Glide.with(context).load(Uri.parse(url)).apply(options).into(holderGroup.img1);

            RequestOptions options1 = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
            options1.skipMemoryCache(true);
            options1.placeholder(R.drawable.placeholer);
            options1.error(R.drawable.placeholer);
            options1.dontAnimate();
            // Every row loads the same logo image from the common base URL.
            String url1 = Constant.COMMON_BASE_URL + "wxlogo.png";
            Glide.with(context).load(Uri.parse(url1)).apply(options1).into(holderGroup.wx_logo);

            // Tapping the logo only forwards to the registered listener; nothing happens while
            // none is registered.
            holderGroup.wx_logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (siStoreShowErWeima != null) {
                        siStoreShowErWeima.storeShowErWeima();
                    }
                }
            });

//                交替变色

            if (groupPosition % 2 == 0) {
                holderGroup.layout1.setBackgroundColor(context.getResources().getColor(R.color.txt2));
            } else {
                holderGroup.layout1.setBackgroundColor(context.getResources().getColor(R.color.txt12));
            }

            // Only the last row of a group shows the collect button, order button, more-info
            // layout and logo. A multi-shop header therefore has one set of actions at its bottom.
            if (i == shopsBeans.size() - 1) {
                holderGroup.collect_bt.setVisibility(View.VISIBLE);
                holderGroup.order_intro.setVisibility(View.VISIBLE);
                holderGroup.store_intro_more_layout.setVisibility(View.VISIBLE);
                holderGroup.wx_logo.setVisibility(View.VISIBLE);
            } else {
                holderGroup.collect_bt.setVisibility(View.GONE);
                holderGroup.order_intro.setVisibility(View.GONE);
                holderGroup.store_intro_more_layout.setVisibility(View.GONE);
                holderGroup.wx_logo.setVisibility(View.GONE);
            }

            // Every row of a group with more than one shop shows rent_shop_1; single-shop groups
            // hide it.
            if (shopsBeans.size() > 1) {
                holderGroup.rent_shop_1.setVisibility(View.VISIBLE);
            } else {
                holderGroup.rent_shop_1.setVisibility(View.GONE);
            }
        }
        return convertView;
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        HolderChild holderChild;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.rent_store_child, null);
            holderChild = new HolderChild(convertView);
            convertView.setTag(holderChild);
        } else {
            holderChild = (HolderChild) convertView.getTag();
        }

        RentChildBean.ShopsBean shopsBean = list_data.get(groupPosition).getListChildModel().get(childPosition);
        boolean isLogin = SpUtils.getBoolean(context, "is_login", false);

        String subDir = shopsBean.getSubdir();
        String shopId = list_data.get(groupPosition).getBuildNum();
        // Photo 1.jpg is the shop picture; 2.jpg below is loaded as the plan image, with the plan
        // drawable shown as its placeholder.
        String url = Constant.HAINANNEWHEAVEN_BASE_URL + shopId + "/" + subDir + "/1.jpg";

        RequestOptions options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
        options.skipMemoryCache(true);
        options.placeholder(R.drawable.placeholer);
        options.error(R.drawable.placeholer);
        options.dontAnimate();
        Glide.with(context).load(Uri.parse(url)).apply(options).into(holderChild.item_color_img);


        holderChild.build_num1.setText("店铺编号:" + subDir);
        holderChild.build_num2.setText("店铺编号：" + subDir);


//       2.承租条件：商业/精品零售

        holderChild.item_title2.setText("承租条件：" + shopsBean.getBussType1Str() + "/" + shopsBean.getBussType2Str());
        //承租期限
        holderChild.item_title3.setText("承租时间：" + shopsBean.getRentPeriodMin() + "-" + shopsBean.getRentPeriodMax() + " 月");
        //建筑面积
        holderChild.item_title7.setText("建筑面积：" + shopsBean.getBuildArea() + " ㎡");
        //check 报价单

        if (isLogin) {
            //租金单价
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            // Rent and property fee are both stored in hundredths: a stored 35 is shown as "0.35".
            holderChild.item_title8.setText("租金单价：" + decimalFormat.format((float) shopsBean.getUnitPrice() / 100.0) + " 元/㎡/日");
            //物业单价
            holderChild.item_title5.setText("物业费单价：" + decimalFormat.format((float) shopsBean.getPropFee() / 100.0) + " 元/㎡/日");

            holderChild.item_title4.setText("套内面积：" + shopsBean.getInArea() + " ㎡");
            // Read per bind, so the dialog opened by the check button shows this shop's delivery
            // condition, not one captured for a recycled view.
            String deliveryCondition = shopsBean.getDeliveryCondition();
            // The check button is visible only to logged-in users; the else branch hides it again
            // on recycled views.
            holderChild.item_check.setVisibility(View.VISIBLE);
            holderChild.item_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.getSingleton().getCheckDialog(context, deliveryCondition);
                }
            });
        } else {
            holderChild.item_title5.setText("物业费单价：" + "会员可见");
            holderChild.item_title4.setText("套内面积：" + "会员可见");
            holderChild.item_title8.setText("租金单价：" + "会员可见");
            holderChild.item_check.setVisibility(View.GONE);
        }
        holderChild.item_title6.setText("外摆区面积：" + shopsBean.getOutArea() + "㎡");

        String url1 = Constant.HAINANNEWHEAVEN_BASE_URL + list_data.get(groupPosition).getBuildNum() + "/" + shopsBean.getSubdir() + "/" + "2" + ".jpg";
        RequestOptions options2 = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
        options2.skipMemoryCache(true);
        options2.placeholder(R.drawable.plan);
        options2.error(R.drawable.plan);
        options2.dontAnimate();
        Glide.with(context).load(Uri.parse(url1)).apply(options2).into(holderChild.img1);
        // The outdoor area and plan image are shown only when bShowOutArea is 1.
        if (bShowOutArea == 1) {
            holderChild.item_title6.setVisibility(View.VISIBLE);
            holderChild.img1.setVisibility(View.VISIBLE);
        } else {
            // When the outdoor area is hidden, item_title5 gets new margins of 25dp left, 8dp top
            // and 10dp bottom in place of its layout's own.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(DensityUtil.dp2px(context, 25), DensityUtil.dp2px(context, 8), 0, DensityUtil.dp2px(context, 10));
            holderChild.item_title5.setLayoutParams(layoutParams);

            holderChild.item_title6.setVisibility(View.GONE);
            holderChild.img1.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds the child card's views, looked up once when the view is inflated and reused through
     * the view's tag.
     */
    public class HolderChild {

        public TextView build_num1, build_num2;
        public TextView item_title2, item_title3, item_title4, item_title5, item_title6, pdf_bt, item_title7, item_title8;
        TextView item_check;
        public ImageView img1;
        public ImageView item_color_img;

        HolderChild(View container) {
            build_num1 = (TextView) container.findViewById(R.id.build_num1);
            build_num2 = (TextView) container.findViewById(R.id.build_num2);
            item_title2 = (TextView) container.findViewById(R.id.item_title2);
            item_title4 = (TextView) container.findViewById(R.id.item_title4);
            item_title3 = (TextView) container.findViewById(R.id.item_title3);
            item_title5 = (TextView) container.findViewById(R.id.item_title5);
            item_title6 = (TextView) container.findViewById(R.id.item_title6);
            item_title7 = (TextView) container.findViewById(R.id.item_title7);
            item_title8 = (TextView) container.findViewById(R.id.item_title8);
            img1 = (ImageView) container.findViewById(R.id.img1);
            item_color_img = (ImageView) container.findViewById(R.id.item_color_img);
            pdf_bt = (TextView) container.findViewById(R.id.pdf_bt);
            item_check = (TextView) container.findViewById(R.id.item_check);
        }
    }

    /**
     * Holds the views of one header row; getGroupView builds a new one for each shop row on every
     * bind.
     */
    public class HolderGroup {
        ImageView img1, img2, wx_logo;
        public TextView item_title1, item_title2, item_title3, item_title4, item_title5, item_title6, build_num;
        public TextView order_intro;
        ImageView collect_bt;
        LinearLayout layout1, layout2, main_layout1, store_intro_more_layout,rent_shop_1;
        TextView rent_type, store_intro_more;
        FrameLayout main_layout;


        HolderGroup(View container) {
            wx_logo = container.findViewById(R.id.wx_logo);
            order_intro = (TextView) container.findViewById(R.id.order_intro);
            img1 = (ImageView) container.findViewById(R.id.img1);
            img2 = (ImageView) container.findViewById(R.id.img2);
            item_title1 = (TextView) container.findViewById(R.id.item_title1);
            build_num = (TextView) container.findViewById(R.id.build_num);
            item_title2 = (TextView) container.findViewById(R.id.item_title2);
            item_title3 = (TextView) container.findViewById(R.id.item_title3);
            item_title4 = (TextView) container.findViewById(R.id.item_title4);
            item_title5 = (TextView) container.findViewById(R.id.item_title5);
            item_title6 = (TextView) container.findViewById(R.id.item_title6);
            collect_bt = (ImageView) container.findViewById(R.id.collect_bt);
            rent_type = (TextView) container.findViewById(R.id.rent_type);
            layout1 = (LinearLayout) container.findViewById(R.id.layout1);
            layout2 = (LinearLayout) container.findViewById(R.id.layout2);
            main_layout = (FrameLayout) container.findViewById(R.id.main_layout);
            main_layout1 = (LinearLayout) container.findViewById(R.id.main_layout1);
            store_intro_more = (TextView) container.findViewById(R.id.store_intro_more);
            store_intro_more_layout = (LinearLayout) container.findViewById(R.id.store_intro_more_layout);
            rent_shop_1=(LinearLayout) container.findViewById(R.id.rent_shop_1);
        }
    }

    /**
     * Callback for refreshing the collection list; the adapter only stores it.
     */
    public interface IRefreshColList {
        void refreshColList();
    }

    /**
     * Receives the adapter's bShowOutArea value together with the whole Group whose order button
     * was tapped.
     */
    public interface IShowOrderView {
        void showOrderView(int bShowOutArea,Group group);
    }

    /**
     * Fired when the logo in a group header is tapped.
     */
    public interface IStoreShowErWeima {
        void storeShowErWeima();

    }

}
