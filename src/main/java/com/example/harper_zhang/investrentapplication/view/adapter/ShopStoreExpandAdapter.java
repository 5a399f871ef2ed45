/*
 * Binds a list of shop groups to an ExpandableListView. getGroupView builds each group row by
 * stacking one inflated shop item per entry of the group's getListGroupModel list. getChildView
 * fills one detail row per entry of getListChildModel. Images are loaded through Glide from URLs
 * built from base constants, the building number and the shop name. Clicks on the order button and
 * the logo go to static callbacks that callers register through the static setters; a click does
 * nothing while its callback is unset. The adapter writes checked and rent state back into the
 * shop beans of the list it was given.
 */
package com.example.harper_zhang.investrentapplication.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

/**
 * @description: 商铺租赁expandablelistview适配器
 */

public class ShopStoreExpandAdapter extends BaseExpandableListAdapter {

    /**
     * Used to inflate layouts, read colors, convert dp to pixels and bind Glide loads.
     */
    private Context context;
    /**
     * One Group per expandable row. The adapter keeps the caller's list, so changes made here
     * (setChecked, setRentState) show up in the caller's beans as well.
     */
    private List<Group> list_data;
    /**
     * Told of the new state when the checkbox on a group's first shop item changes; it may be
     * null, and calls are guarded.
     */
    private CbClickListener cbClickListener;
    private ImgFocusListener imgFocusListener;
    private Map<String, Group> compareMap;
    /**
     * In child rows a value of 1 shows the out-area text and the second image, and any other value
     * hides both. The value is also passed on to showOrderView.
     */
    private int bShowOutArea;
    /**
     * Background picture names; a group's position modulo the list size picks which name is loaded
     * into img2.
     */
    private List<String> mShopBgList;

    /**
     * These callbacks are static, so every adapter instance shares them and the latest setter call
     * replaces the earlier listener.
     */
    private static IShowOrderView siShowOrderView;
    private static IShowErWeiMaDialog iShowErWeiMaDialog;
    private static IRefeshRentColList siRefeshRentColList;

    public ShopStoreExpandAdapter(Context context, List<Group> list_data, Map<String, Group> mCompareMap, CbClickListener cbClickListener, ImgFocusListener imgFocusListener, int bShowOutArea, List<String> mShopBgList) {
        this.context = context;
        this.list_data = list_data;
        this.cbClickListener = cbClickListener;
        this.imgFocusListener = imgFocusListener;
        this.compareMap = mCompareMap;
        this.bShowOutArea = bShowOutArea;
        this.mShopBgList = mShopBgList;
    }

    /**
     * Registers the listener run when a group's logo image is tapped; passing null turns those
     * taps into no-ops.
     */
    public static void setiShowErWeiMaDialog(IShowErWeiMaDialog iShowErWeiMaDialog) {
        ShopStoreExpandAdapter.iShowErWeiMaDialog = iShowErWeiMaDialog;
    }

    /**
     * Registers the listener that receives the order request from a group's order button.
     */
    public static void setSiShowOrderView(IShowOrderView siShowOrderView) {
        ShopStoreExpandAdapter.siShowOrderView = siShowOrderView;
    }

    /**
     * Stores the list-refresh callback in the shared static field, replacing any earlier one.
     */
    public static void setiRefeshRentColList(IRefeshRentColList iRefeshRentColList) {
        siRefeshRentColList = iRefeshRentColList;
    }

    @Override
    public int getGroupCount() {
        return list_data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return list_data.get(groupPosition).getListChildModel().size();
    }

    /**
     * Finds each group whose first child shop id equals the order's first shop id and sets rent
     * state 1 on every child of that group. The order needs at least one shop id, and each group
     * visited up to the match needs at least one child, or get(0) throws
     * IndexOutOfBoundsException. notifyDataSetChanged runs once per updated child, so a group of 3
     * children triggers 3 redraw requests.
     */
    public void refreshShops(OrderBean orderBean) {
        for (int i = 0; i < list_data.size(); i++) {
            Group group = list_data.get(i);
            if (orderBean.getShopIDs().get(0).equals(group.getListChildModel().get(0).getId())) {
                for (int j = 0; j < group.getListChildModel().size(); j++) {
                    RentChildBean.ShopsBean rentChildBean = group.getListChildModel().get(j);
                    rentChildBean.setRentState(1);
                    ShopStoreExpandAdapter.this.notifyDataSetChanged();
                }

            }
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list_data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list_data.get(groupPosition).getListChildModel().get(childPosition);
    }

    /**
     * The group id is the position itself.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * A child id is its position within the group, so children of different groups share ids 0, 1,
     * 2 and so on.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * convertView is never reused: each call inflates a fresh row and rebuilds one shop item per
     * group-model entry, with its own holder and listeners.
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        View view = LayoutInflater.from(context).inflate(R.layout.rent_store_group1, null);
        final LinearLayout main_layout1 = (LinearLayout) view.findViewById(R.id.main_layout1);
        HolderGroup holderGroup1;
        List<RentChildBean.ShopsBean> coupon_data_size1 = null;
        // The container is new, so this only clears whatever the layout file itself placed inside
        // main_layout1.
        main_layout1.removeAllViews();
        coupon_data_size1 = list_data.get(groupPosition).getListGroupModel();
        for (int i = 0; i < coupon_data_size1.size(); i++) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.shop_group, null);
            holderGroup1 = new HolderGroup(itemView);
            itemView.setTag(holderGroup1);
            // This position label is replaced by the shop name a few lines further down.
            holderGroup1.build_num.setText(groupPosition + "_" + i + "号楼");
            main_layout1.addView(itemView);
            // Final copy so the click listeners below can capture the group index.
            final int groupPos = groupPosition;
            RentChildBean.ShopsBean rentGroupBean = list_data.get(groupPosition).getListGroupModel().get(i);
            holderGroup1.shop_is_focus.setImageResource(R.drawable.focus);
            // Alternates the item background by group parity: groups 0, 2, 4 take txt2 and groups
            // 1, 3 take txt12.
            if (groupPosition % 2 == 0) {
                holderGroup1.layout1.setBackgroundColor(context.getResources().getColor(R.color.txt2));
            } else {
                holderGroup1.layout1.setBackgroundColor(context.getResources().getColor(R.color.txt12));
            }
            holderGroup1.shop_group_title2.setText("店铺编号：" + rentGroupBean.getShopName());
            holderGroup1.shop_group_title6.setText("承租条件：" + rentGroupBean.getBussType1Str() + "/" + rentGroupBean.getBussType2Str());
            holderGroup1.shop_group_title3.setText("承租时间：" + rentGroupBean.getRentPeriodMin() + "-" + rentGroupBean.getRentPeriodMax() + " 月");
            holderGroup1.shop_group_title4.setText("套内面积：" + rentGroupBean.getInArea() + " ㎡");
            DecimalFormat df_2 = new DecimalFormat("0.00");
            // The unit price is held in hundredths of a yuan. For example, 1250 / 100.0 formatted
            // with "0.00" shows "12.50". The pattern keeps a leading integer digit, so 50 shows as
            // "0.50".
            holderGroup1.shop_group_title5.setText("租金单价：" + df_2.format((float) rentGroupBean.getUnitPrice() / 100.0) + " 元/㎡/日");
            String shopName = rentGroupBean.getShopName();
            // The building number is taken from the group, not from the shop, and goes into the
            // image paths.
            String buildNum = list_data.get(groupPosition).getBuildNum();
            holderGroup1.shop_group_title1.setText("店铺编号：" + shopName);
            holderGroup1.build_num.setText(shopName);
            // For example, buildNum "A" and shopName "101" give the base URL followed by
            // "A/101/1.jpg".
            String imgUrlPlan = Constant.HAINANNEWHEAVEN_BASE_URL + buildNum + "/" + shopName + "/1.jpg";
            // These options keep decoded images on disk, skip the memory cache, show the
            // placeholder while loading and on error, and turn off the fade-in. The same options
            // are reused for the background image below.
            RequestOptions imgRequestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
            imgRequestOptions.skipMemoryCache(true);
            imgRequestOptions.placeholder(R.drawable.placeholer);
            imgRequestOptions.error(R.drawable.placeholer);
            imgRequestOptions.dontAnimate();
            Glide.with(context).load(Uri.parse(imgUrlPlan)).apply(imgRequestOptions).into(holderGroup1.img1);

            // background picture chosen by group position, cycling through the list
            if (mShopBgList.size() > 0) {
                // Only the index equal to mod matches, so with 3 names group 4 gets mod 1 and
                // loads the second name. An empty list leaves img2 without a loaded picture.
                int mod = groupPosition % mShopBgList.size();
                for (int index = 0; index < mShopBgList.size(); index++) {
                    if (mod == index) {
                        String imgUrlChoosedPic = Constant.LEASE_BASE_URL + mShopBgList.get(index) + ".jpg";
                        Glide.with(context).load(Uri.parse(imgUrlChoosedPic)).apply(imgRequestOptions).into(holderGroup1.img2);
                    }
                }
            }

            RequestOptions wxlogoRequestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
            wxlogoRequestOptions.skipMemoryCache(true);
            wxlogoRequestOptions.placeholder(R.drawable.placeholer);
            wxlogoRequestOptions.error(R.drawable.placeholer);
            wxlogoRequestOptions.dontAnimate();
            // A fixed file under COMMON_BASE_URL, so every shop item requests the same logo image.
            String imgUrlWXLogo = Constant.COMMON_BASE_URL + "wxlogo.png";
            Glide.with(context).load(Uri.parse(imgUrlWXLogo)).apply(wxlogoRequestOptions).into(holderGroup1.shop_group_wx_logo);

            holderGroup1.shop_group_wx_logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The static field is read at click time, so a listener registered after
                    // binding still receives the click.
                    if (iShowErWeiMaDialog != null) {
                        iShowErWeiMaDialog.showErWeiMaDialog();
                    }
                }
            });

            //rentState = 1 已出租 运营设置租赁状态 1---代表已出租 0--代表未出租
            if (rentGroupBean.getRentState() == 0 && rentGroupBean.getProjSetting() == 0) {
                holderGroup1.shop_group_intro.setTextColor(context.getResources().getColor(android.R.color.black));
                holderGroup1.shop_group_intro.setText("下 订");
                holderGroup1.shop_group_intro.setClickable(true);
                holderGroup1.shop_group_intro.setBackgroundResource(R.drawable.shape_intro6_rv);
                holderGroup1.rent_type.setBackgroundResource(R.drawable.shape_rent_3s);
                // Flags other than 1 and 2 leave rent_type with the text it has in the layout,
                // since the view was just inflated.
                if (rentGroupBean.getFlag() == 1) {
                    holderGroup1.rent_type.setText("新推店铺");
                } else if (rentGroupBean.getFlag() == 2) {
                    holderGroup1.rent_type.setText("热门店铺");
                }

                // Full opacity is set only on this branch; the rented branch keeps whatever alpha
                // the layout gives layout1.
                holderGroup1.layout1.setAlpha(1.0f);
                holderGroup1.shop_group_intro.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (siShowOrderView != null) {
                            // Sends the whole group, not the single shop item, along with the
                            // adapter's bShowOutArea value.
                            siShowOrderView.showOrderView(bShowOutArea, list_data.get(groupPos));
                        }
                    }
                });
            } else {
                // Reached when either rentState or projSetting is non-zero. The item is shown as
                // rented and its order button stops taking clicks.
                holderGroup1.shop_group_intro.setTextColor(context.getResources().getColor(R.color.white));
                holderGroup1.shop_group_intro.setText("已出租");
                holderGroup1.shop_group_intro.setClickable(false);
                holderGroup1.shop_group_intro.setBackgroundResource(R.drawable.shape_orderstate_bg);
                holderGroup1.rent_type.setBackgroundResource(R.drawable.shape_rent_6);
                holderGroup1.rent_type.setText("已出租");
            }

            // The rent_shop_1 label appears only when the group has more than one shop.
            holderGroup1.rent_shop_1.setVisibility(coupon_data_size1.size() > 1 ? View.VISIBLE : View.GONE);
            // Only the last shop item shows the focus icon, the order button, the extra info
            // layout and the logo. With 3 shops, only i == 2 shows them.
            if ((coupon_data_size1.size() - 1) == i) {
                holderGroup1.shop_is_focus.setVisibility(View.VISIBLE);
                holderGroup1.shop_group_intro.setVisibility(View.VISIBLE);
                holderGroup1.store_intro_more_layout.setVisibility(View.VISIBLE);
                holderGroup1.shop_group_wx_logo.setVisibility(View.VISIBLE);
            } else {
                holderGroup1.shop_is_focus.setVisibility(View.GONE);
                holderGroup1.shop_group_intro.setVisibility(View.GONE);
                holderGroup1.store_intro_more_layout.setVisibility(View.GONE);
                holderGroup1.shop_group_wx_logo.setVisibility(View.GONE);
            }
            // Only the first shop item carries the checkbox. Later items use GONE so they take no
            // space, while the first one, when hidden, uses INVISIBLE and keeps its space.
            if (i == 0) {
                boolean isCbShow = list_data.get(groupPosition).getListGroupModel().get(0).isCbShow();
                if (isCbShow) {
                    holderGroup1.shop_group_cb.setVisibility(View.VISIBLE);
                } else {
                    holderGroup1.shop_group_cb.setVisibility(View.INVISIBLE);
                }
                // The old listener is removed before restoring the stored state, so setChecked
                // here does not write back or call cbClickListener.
                holderGroup1.shop_group_cb.setOnCheckedChangeListener(null);
                boolean isChecked = list_data.get(groupPosition).getListGroupModel().get(0).isChecked();
                if (isChecked) {
                    holderGroup1.shop_group_cb.setChecked(true);
                } else {
                    holderGroup1.shop_group_cb.setChecked(false);
                }
                // A user's tick is kept on the first shop and reported to cbClickListener.
                holderGroup1.shop_group_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                        // Stores the tick on the group's first shop, which is where the next
                        // binding reads it from.
                        list_data.get(groupPos).getListGroupModel().get(0).setChecked(checked);
                        if (cbClickListener != null) {
                            cbClickListener.CbClick(checked);
                        }
                    }
                });
            } else {
                holderGroup1.shop_group_cb.setVisibility(View.GONE);
            }

        }
        return view;
    }

    /**
     * 子项布局初始化
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        HolderChild holderChild;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.rent_store_child, null);
            holderChild = new HolderChild(convertView);
            convertView.setTag(holderChild);
        } else {
            holderChild = (HolderChild) convertView.getTag();
        }
        // Final so the delivery-condition click listener shows this row's shop even after the view
        // is recycled.
        final RentChildBean.ShopsBean coupon_data = list_data.get(groupPosition).getListChildModel().get(childPosition);
        String shopName = coupon_data.getShopName();
        String buildNum = list_data.get(groupPosition).getBuildNum();

        String imgUrl = Constant.HAINANNEWHEAVEN_BASE_URL + buildNum + "/" + shopName + "/1.jpg";
        RequestOptions imgRequestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
        imgRequestOptions.skipMemoryCache(true);
        imgRequestOptions.placeholder(R.drawable.placeholer);
        imgRequestOptions.error(R.drawable.placeholer);
        imgRequestOptions.dontAnimate();
        Glide.with(context).load(Uri.parse(imgUrl)).apply(imgRequestOptions).into(holderChild.item_color_img);

        holderChild.build_num1.setText("店铺编号：" + shopName);
        holderChild.build_num2.setText("店铺编号：" + shopName);

        holderChild.item_title2.setText("承租条件：" + coupon_data.getBussType1Str() + "/" + coupon_data.getBussType2Str());
        holderChild.item_title3.setText("承租时间：" + coupon_data.getRentPeriodMin() + "-" + coupon_data.getRentPeriodMax() + " 月");
        holderChild.item_title4.setText("套内面积：" + coupon_data.getInArea() + " ㎡");
        holderChild.item_title6.setText("外摆区面积：" + coupon_data.getOutArea() + "㎡");
        holderChild.item_title7.setText("建筑面积：" + coupon_data.getBuildArea() + " ㎡");
        DecimalFormat df_2 = new DecimalFormat("0.00");
        // Both prices are stored in hundredths: a unit price of 300 shows as "3.00" and a fee of 5
        // shows as "0.05".
        holderChild.item_title8.setText("租金单价：" + df_2.format((float) coupon_data.getUnitPrice() / 100.0) + " 元/㎡/日");
        holderChild.item_title5.setText("物业费单价：" + df_2.format((float) coupon_data.getPropFee() / 100.0) + " 元/㎡/日");

        // Second picture of the shop, 2.jpg, with the plan drawable as placeholder and error
        // image.
        String imgUrl2 = Constant.HAINANNEWHEAVEN_BASE_URL + buildNum + "/" + shopName + "/2.jpg";
        RequestOptions requestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
        requestOptions.skipMemoryCache(true);
        requestOptions.placeholder(R.drawable.plan);
        requestOptions.error(R.drawable.plan);
        requestOptions.dontAnimate();
        Glide.with(context).load(Uri.parse(imgUrl2)).apply(requestOptions).into(holderChild.img1);


        // bShowOutArea is set only in the constructor, so every child row of one adapter takes the
        // same branch. The visible branch leaves the layout params of item_title5 untouched.
        if (bShowOutArea == 1) {
            holderChild.item_title6.setVisibility(View.VISIBLE);
            holderChild.img1.setVisibility(View.VISIBLE);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Replaces item_title5's layout params with WRAP_CONTENT sizes and margins of 25 dp
            // left, 8 dp top and 10 dp bottom, converted to pixels for this screen.
            params.setMargins(DensityUtil.dp2px(context, 25), DensityUtil.dp2px(context, 8), 0, DensityUtil.dp2px(context, 10));
            holderChild.item_title5.setLayoutParams(params);
            holderChild.item_title6.setVisibility(View.GONE);
            holderChild.img1.setVisibility(View.GONE);
        }
        holderChild.item_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the delivery-condition dialog from the DialogUtil singleton using this
                // row's shop text.
                DialogUtil.getSingleton().getCheckDialog(context, coupon_data.getDeliveryCondition());
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Caches the child row views after one findViewById pass and is stored as the row's tag.
     */
    class HolderChild {
        TextView build_num1;
        TextView build_num2;
        TextView item_title2;
        TextView item_title4;
        TextView item_title3;
        TextView item_title5;
        TextView item_title6;
        TextView item_title7;
        TextView item_title8;
        ImageView img1;
        ImageView item_color_img;
        TextView pdf_bt;
        TextView item_check;

        public HolderChild(View view) {
            build_num1 = (TextView) view.findViewById(R.id.build_num1);
            build_num2 = (TextView) view.findViewById(R.id.build_num2);
            item_title2 = (TextView) view.findViewById(R.id.item_title2);
            item_title4 = (TextView) view.findViewById(R.id.item_title4);
            item_title3 = (TextView) view.findViewById(R.id.item_title3);
            item_title5 = (TextView) view.findViewById(R.id.item_title5);
            item_title6 = (TextView) view.findViewById(R.id.item_title6);
            item_title7 = (TextView) view.findViewById(R.id.item_title7);
            item_title8 = (TextView) view.findViewById(R.id.item_title8);
            img1 = view.findViewById(R.id.img1);
            item_color_img = (ImageView) view.findViewById(R.id.item_color_img);
            pdf_bt = (TextView) view.findViewById(R.id.pdf_bt);
            item_check = (TextView) view.findViewById(R.id.item_check);
        }
    }

    /**
     * One holder per shop item inside a group row, tagged on that item view. It is not reused
     * across calls, because group rows are rebuilt each time.
     */
    class HolderGroup {
        ImageView shop_group_wx_logo;
        CheckBox shop_group_cb;
        ImageView shop_is_focus;
        TextView shop_group_title1;
        TextView shop_group_title2;
        TextView shop_group_title3;
        TextView shop_group_title4;
        TextView shop_group_title5;
        TextView shop_group_title6;
        TextView build_num;
        ImageView img1;
        ImageView img2;
        TextView rent_type;
        LinearLayout layout1;
        LinearLayout layout2;
        TextView shop_group_intro;
        LinearLayout store_intro_more_layout;
        TextView rent_shop_1;

        public HolderGroup(View v) {
            shop_group_wx_logo = v.findViewById(R.id.shop_group_wx_logo);
            shop_group_cb = v.findViewById(R.id.shop_group_cb);
            shop_is_focus = (ImageView) v.findViewById(R.id.shop_is_focus);
            shop_group_title1 = (TextView) v.findViewById(R.id.shop_group_title1);
            shop_group_title2 = (TextView) v.findViewById(R.id.shop_group_title2);
            shop_group_title3 = (TextView) v.findViewById(R.id.shop_group_title3);
            shop_group_title4 = (TextView) v.findViewById(R.id.shop_group_title4);
            shop_group_title5 = (TextView) v.findViewById(R.id.shop_group_title5);
            shop_group_title6 = (TextView) v.findViewById(R.id.shop_group_title6);
            build_num = (TextView) v.findViewById(R.id.build_num);
            img1 = v.findViewById(R.id.img1);
            img2 = (ImageView) v.findViewById(R.id.img2);
            rent_type = (TextView) v.findViewById(R.id.rent_type);
            layout1 = (LinearLayout) v.findViewById(R.id.layout1);
            layout2 = (LinearLayout) v.findViewById(R.id.layout2);
            shop_group_intro = (TextView) v.findViewById(R.id.shop_group_intro);
            store_intro_more_layout = (LinearLayout) v.findViewById(R.id.store_intro_more_layout);
            rent_shop_1 = v.findViewById(R.id.rent_shop_1);
        }
    }

    /**
     * Receives the new checked state of a group's first-shop checkbox.
     */
    public interface CbClickListener {
        void CbClick(boolean isChecked);
    }

    public interface ImgFocusListener {
        void imgFocusClick();
    }

    /**
     * Receives the adapter's out-area flag and the whole Group whose order button was tapped.
     */
    public interface IShowOrderView {
        void showOrderView(int bShowOutArea, Group mGroupBean);
    }

    public interface IShowErWeiMaDialog {
        void showErWeiMaDialog();
    }

    /**
     * Takes a shop name.
     */
    public interface IRefeshRentColList{
        void refreshRentColList(String shopName);
    }
}
