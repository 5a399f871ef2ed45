/*
 * Shows shops for rent as an expandable list, where each Group holds the shops drawn in its header
 * and the child shops expanded below it. Header rows stack one inflated row per shop and wire the
 * order, collect and logo buttons, and child rows show fuller details and a delivery-condition
 * dialog. Prices and inner areas appear only when the stored "is_login" flag is true. Callbacks to
 * the host go through three static listeners, so every instance shares whichever listener was set
 * last. A successful collect request removes the group and tells the refresh listener.
 */
package com.example.harper_zhang.investrentapplication.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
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
import com.example.harper_zhang.investrentapplication.model.bean.DoColResponse;
import com.example.harper_zhang.investrentapplication.model.bean.DoCollectRequest;
import com.example.harper_zhang.investrentapplication.model.bean.OrderBean;
import com.example.harper_zhang.investrentapplication.model.bean.RentChildBean;
import com.example.harper_zhang.investrentapplication.model.net.ApiManager;
import com.example.harper_zhang.investrentapplication.model.net.RetrofitClient;
import com.example.harper_zhang.investrentapplication.model.utils.DensityUtil;
import com.example.harper_zhang.investrentapplication.model.utils.DialogUtil;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdviceStoreExpandAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<Group> list_data;
    /**
     * Passed unchanged to the order listener. In child rows, 1 shows the out-area line and the
     * second image, and any other value hides them.
     */
    private int bShowOutArea;
    /**
     * Background image names. Group n uses entry n modulo the list size, and a null or empty list
     * skips that image.
     */
    private List<String> mShopBgList;
    /**
     * Static, so setiAdviceShowErWeima sets it for all instances and it stays until replaced. Null
     * makes the logo tap do nothing.
     */
    private static IAdviceShowErWeima iAdviceShowErWeima;

    public static void setiAdviceShowErWeima(IAdviceShowErWeima iAdviceShowErWeima) {
        AdviceStoreExpandAdapter.iAdviceShowErWeima = iAdviceShowErWeima;
    }

    public static void setiRefreshColList(IRefreshColList iRefreshColList) {
        AdviceStoreExpandAdapter.siRefreshColList = iRefreshColList;
    }

    /**
     * Told with a fixed tag string after a collect request succeeds. Null skips that step.
     */
    private static IRefreshColList siRefreshColList;

    public static void setiAdviceShowOrder(IAdviceShowOrder iAdviceShowOrder) {
        AdviceStoreExpandAdapter.siAdviceShowOrder = iAdviceShowOrder;
    }

    /**
     * Receives order taps from available shops. Null makes the order button do nothing.
     */
    private static IAdviceShowOrder siAdviceShowOrder;

    /**
     * Keeps the caller's list object itself, so removals made by refreshShops or by a collect also
     * change the caller's list.
     */
    public AdviceStoreExpandAdapter(Context context, List<Group> list_data, int bShowOutArea, List<String> shopBgList) {
        this.context = context;
        this.list_data = list_data;
        this.bShowOutArea = bShowOutArea;
        this.mShopBgList = shopBgList;
    }

    /**
     * Removes each group whose first child shop id equals the order's first shop id. Stepping
     * index back after a removal makes the loop check the group that slides into the freed slot;
     * for example, after removing index 2 of 5, index 2 is checked again. Throws if the order has
     * no shop ids or a checked group has no children.
     */
    public void refreshShops(final OrderBean orderBean) {
        for (int index = 0; index < list_data.size(); index++) {
            final Group group = list_data.get(index);
            String buildingNum = orderBean.getShopIDs().get(0);
            String buildingNum1 = group.getListChildModel().get(0).getId();
            if (buildingNum.equals(buildingNum1)) {
                list_data.remove(group);
                index--;
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Ids are list positions, so they change when a group is removed and cannot be stable.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getGroupCount() {
        return list_data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts the child shop list, not the header shop list, so a group's header rows and its
        // expanded children can differ.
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
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Builds a header from scratch on every call, ignoring convertView, and stacks one
     * rent_store_group row into main_layout1 for each shop in the group's header list. The
     * listeners capture this group's position and shop list directly.
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(context).inflate(R.layout.rent_store_group1, null);
        LinearLayout linearLayout = (LinearLayout)convertView.findViewById(R.id.main_layout1);
        linearLayout.removeAllViews();
        final List<RentChildBean.ShopsBean> shopsBeansList = list_data.get(groupPosition).getListGroupModel();
        for (int index = 0; index < shopsBeansList.size(); index++) {
            View view = LayoutInflater.from(context).inflate(R.layout.rent_store_group, null);
            HolderGroup holder = new HolderGroup(view);
            view.setTag(holder);
            holder.build_num.setText(groupPosition + "_" + index + "号楼");
            linearLayout.addView(view);

            final RentChildBean.ShopsBean strLists = (RentChildBean.ShopsBean) list_data.get(groupPosition).getListGroupModel().get(index);
            // Read once per shop row, so a login change takes effect on the next redraw.
            boolean is_login = (boolean) SpUtils.getBoolean(context, "is_login", false);
            // The unit price is stored in hundredths. For example, 1234 becomes 12.34 and shows as
            // "12.34". The pattern keeps an integer digit, so 50 shows as "0.50".
            DecimalFormat df2= new DecimalFormat("0.00");
            if (is_login) {
                holder.item_title5.setText("租金单价：" +  df2.format((float)strLists.getUnitPrice()/100) + " 元/㎡/日");  //租金单价
                holder.item_title4.setText("套内面积：" + strLists.getInArea() + " ㎡");  //套内面积
            } else {
                holder.item_title5.setText("租金单价：" + "会员可见");  //租金单价
                holder.item_title4.setText("套内面积：" + "会员可见");  //套内面积
            }
            // A shop can be ordered only when both rent state and project setting are 0. Any other
            // pair shows the rented state and disables the button. With a flag other than 1 or 2,
            // the tag keeps the text the layout defines.
            if ((strLists.getRentState() == 0) && (strLists.getProjSetting() == 0)) {
                holder.order_intro.setTextColor(context.getResources().getColor(android.R.color.black));
                holder.order_intro.setText("下 订");
                holder.order_intro.setClickable(true);
                holder.order_intro.setBackgroundResource(R.drawable.shape_intro6_rv);
                holder.layout1.setAlpha(1.0f);
                holder.rent_type.setBackgroundResource(R.drawable.shape_rent_3s);
                if (strLists.getFlag() == 1) {
                    holder.rent_type.setText("新推店铺");
                } else if (strLists.getFlag() == 2) {
                    holder.rent_type.setText("热门店铺");
                }
                holder.order_intro.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the whole group, not the single shop, together with the adapter's
                        // out-area setting.
                        if (siAdviceShowOrder != null)
                            siAdviceShowOrder.adviceShowOrderView(bShowOutArea, list_data.get(groupPosition));
                    }
                });
            } else {
                holder.order_intro.setTextColor(context.getResources().getColor(R.color.white));
                holder.order_intro.setText("已出租");
                holder.order_intro.setClickable(false);
                holder.order_intro.setBackgroundResource(R.drawable.shape_orderstate_bg);
                holder.rent_type.setBackgroundResource(R.drawable.shape_rent_6);
                holder.rent_type.setText("已出租");
            }

            holder.collect_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Gathers the id of every shop in the group so that one request covers them
                    // all.
                    List<String> buildingNumList = new ArrayList<>();
                    for (int index = 0; index < shopsBeansList.size(); index++) {
                        RentChildBean.ShopsBean shopsBean = shopsBeansList.get(index);
                        String buildingNum = shopsBean.getId();
                        buildingNumList.add(buildingNum);
                    }

                    String token = SpUtils.getString(AdviceStoreExpandAdapter.this.context, "token", "");
                    ApiManager apiManager = RetrofitClient.getInstance().getApiManager();
                    // Without a stored token or an API manager, the tap does nothing and shows no
                    // message.
                    if (apiManager == null || TextUtils.isEmpty(token)) {
                        return;
                    }
                    // Captured now so the response removes this exact group by identity, even if
                    // positions shift while the request is in flight.
                    final Group collectedGroup = list_data.get(groupPosition);
                    Call<DoColResponse> call = apiManager.doMulti(token, new DoCollectRequest(buildingNumList));
                    call.enqueue(new Callback<DoColResponse>() {
                        @Override
                        public void onResponse(Call<DoColResponse> call, Response<DoColResponse> response) {
                            // A non-200 HTTP status and a network failure show the same toast. A
                            // null body is ignored without a message.
                            if (response.code() != 200) {
                                ToastUtil.showLongToast("数据获取失败！");
                                return;
                            }

                            DoColResponse res = response.body();
                            if (null != res) {
                                int code = res.getCode();
                                // The body's own code must also be 200 before the group is
                                // removed; otherwise its error text is shown.
                                if (code == 200) {
                                    // 删除当前显示的条目
                                    list_data.remove(collectedGroup);
                                    // notifyDataSetChanged redraws every group, which rebuilds all
                                    // header rows because convertView is never reused there.
                                    notifyDataSetChanged();

                                    // 删除也要刷新数据
                                    if (null != siRefreshColList) {
                                        siRefreshColList.refreshColList("推荐刷新");
                                    }

                                } else {
                                    ToastUtil.showLongToast(res.getErrMsg());
                                }
                            }


                        }

                        @Override
                        public void onFailure(Call<DoColResponse> call, Throwable t) {
                            t.printStackTrace();
                            ToastUtil.showLongToast("数据获取失败！");
                        }
                    });

                }
            });


            // item_title2 shows the shop name under the shop-number label, while item_title1 and
            // build_num show the subdirectory.
            holder.item_title2.setText("店铺编号：" + strLists.getShopName());
            holder.item_title6.setText("承租条件：" + strLists.getBussType1Str() + "/" + strLists.getBussType2Str());
            holder.item_title3.setText("承租时间：" + strLists.getRentPeriodMin() + "-" + strLists.getRentPeriodMax() + " 月");


            String projectDir = strLists.getSubdir();  //项目目录
            String buildNum = list_data.get(groupPosition).getBuildNum();   //楼号
            holder.item_title1.setText("店铺编号：" + projectDir);
            // build_num ends up showing the shop's subdirectory, which replaces the position label
            // set when the row was created.
            holder.build_num.setText(projectDir);

            // Images are cached on disk as decoded resources and kept out of the memory cache,
            // with the same placeholder shown while loading and on error. The URL joins the base,
            // the group's building number and the shop subdirectory; for building "B2" and
            // subdirectory "S7", it ends in "B2/S7/1.jpg".
            RequestOptions options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
            options.skipMemoryCache(true);
            options.placeholder(R.drawable.placeholer);
            options.error(R.drawable.placeholer);
            options.dontAnimate();
            String strUri = Constant.HAINANNEWHEAVEN_BASE_URL + buildNum + "/" + projectDir + "/1.jpg";
            Uri imgUri = Uri.parse(strUri);
            Glide.with(context).load(imgUri).apply(options)
                    .into(holder.img1);

            if ((null != this.mShopBgList) && (this.mShopBgList.size() > 0)) {
                // Picks one background per group in rotation; with 3 names, group 4 gets 4 % 3 =
                // 1, the second name. The loop acts only when its index equals that position, so
                // exactly one image loads.
                int nPos = groupPosition % this.mShopBgList.size();
                for (int nIndex = 0; nIndex < this.mShopBgList.size(); nIndex++) {
                        if (nPos == nIndex) {
                            options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
                            options.skipMemoryCache(true);
                            options.placeholder(R.drawable.placeholer);
                            options.error(R.drawable.placeholer);
                            options.dontAnimate();
                            String image_url = Constant.LEASE_BASE_URL;
                            image_url += mShopBgList.get(nIndex);
                            image_url += ".jpg";
                            strUri = image_url;
                            imgUri = Uri.parse(strUri);
                            Glide.with(context).load(imgUri).apply(options)
                                    .into(holder.img2);
                    }
                }
            }


            options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
            options.skipMemoryCache(true);
            options.placeholder(R.drawable.placeholer);
            options.error(R.drawable.placeholer);
            options.dontAnimate();
            // The logo comes from a fixed file name under the common base URL and is the same for
            // every row.
            String logo_url = Constant.COMMON_BASE_URL;
            logo_url += "wxlogo.png";
            strUri = logo_url;
            imgUri = Uri.parse(strUri);
            Glide.with(context).load(imgUri).apply(options)
                    .into(holder.wx_logo);

            holder.wx_logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (iAdviceShowErWeima != null)
                        iAdviceShowErWeima.adviceListShowErWeima();
                }
            });


            // Even and odd groups alternate between two background colours, so neighbouring groups
            // differ.
            if (groupPosition % 2 == 0)
                holder.layout1.setBackgroundColor(context.getResources().getColor(R.color.txt2));
            else
                holder.layout1.setBackgroundColor(context.getResources().getColor(R.color.txt12));

            // Only the last shop row of a group shows the collect, order, more-info and logo
            // controls. A multi-shop group therefore gets one set of buttons that act on the whole
            // group.
            if (index == shopsBeansList.size() - 1) {
                holder.collect_bt.setVisibility(View.VISIBLE);
                holder.order_intro.setVisibility(View.VISIBLE);
                holder.store_intro_more_layout.setVisibility(View.VISIBLE);
                holder.wx_logo.setVisibility(View.VISIBLE);
            } else {
                holder.collect_bt.setVisibility(View.GONE);
                holder.order_intro.setVisibility(View.GONE);
                holder.store_intro_more_layout.setVisibility(View.GONE);
                holder.wx_logo.setVisibility(View.GONE);
            }

            // The rent_shop_1 section shows only when the group has two or more shops.
            if (shopsBeansList.size() > 1) {
                holder.rent_shop_1.setVisibility(View.VISIBLE);
            } else {
                holder.rent_shop_1.setVisibility(View.GONE);
            }

        }

        return convertView;
    }

    /**
     * Reuses convertView through the HolderChild stored in its tag, so every field must be set on
     * each call to overwrite the previous shop's values.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        HolderChild holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.rent_store_child, null);
            holder = new HolderChild(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HolderChild) convertView.getTag();
        }

        // Login is read on each bind, so hidden prices reappear as soon as the flag turns true and
        // the rows redraw.
        boolean is_login = (boolean) SpUtils.getBoolean(context, "is_login", false);

        final RentChildBean.ShopsBean strLists = (RentChildBean.ShopsBean) list_data.get(groupPosition).getListChildModel().get(childPosition);

        String projectDir = strLists.getSubdir();  //项目目录
        String buildNum = list_data.get(groupPosition).getBuildNum();   //楼号
        // Child rows load the shop's 1.jpg into the colour image and its 2.jpg into img1, using a
        // plan placeholder for the second. Both come from the same building and subdirectory path.
        String strUri = Constant.HAINANNEWHEAVEN_BASE_URL + buildNum + "/" + projectDir + "/1.jpg";
        Uri imgUri = Uri.parse(strUri);

        RequestOptions options1 = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
        options1.skipMemoryCache(true);
        options1.placeholder(R.drawable.placeholer);
        options1.error(R.drawable.placeholer);
        options1.dontAnimate();
        Glide.with(context).load(imgUri).apply(options1)
                .into(holder.item_color_img);


        // Both number labels show the subdirectory, not the shop name used in header rows.
        holder.build_num1.setText("店铺编号:" + projectDir);
        holder.build_num2.setText("店铺编号：" + projectDir);

        holder.item_title2.setText("承租条件：" + strLists.getBussType1Str() + "/" + strLists.getBussType2Str());
        holder.item_title3.setText("承租时间：" + strLists.getRentPeriodMin() + "-" + strLists.getRentPeriodMax() + " 月");
        holder.item_title6.setText("外摆区面积：" + strLists.getOutArea() + "㎡");
        holder.item_title7.setText("建筑面积：" + strLists.getBuildArea() + " ㎡");

        // Rent and property fee are stored in hundredths, so a fee of 85 shows as "0.85".
        DecimalFormat df2= new DecimalFormat("0.00");
        if (is_login) {
            holder.item_title4.setText("套内面积：" + strLists.getInArea() + " ㎡");
            holder.item_title8.setText("租金单价：" +  df2.format((float)strLists.getUnitPrice()/100) + " 元/㎡/日");
            holder.item_title5.setText("物业费单价：" + df2.format((float)strLists.getPropFee()/100) + " 元/㎡/日");
        } else {
            holder.item_title4.setText("套内面积：" + "会员可见");
            holder.item_title8.setText("租金单价：" + "会员可见");
            holder.item_title5.setText("物业费单价：" + "会员可见");
        }

        projectDir = strLists.getSubdir();  //项目目录
        buildNum = list_data.get(groupPosition).getBuildNum();   //楼号
        strUri = Constant.HAINANNEWHEAVEN_BASE_URL + buildNum + "/" + projectDir + "/2.jpg";
        imgUri = Uri.parse(strUri);

        RequestOptions options2 = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
        options2.skipMemoryCache(true);
        options2.placeholder(R.drawable.plan);
        options2.error(R.drawable.plan);
        options2.dontAnimate();
        Glide.with(context).load(imgUri).apply(options2)
                .into(holder.img1);

        // Only 1 shows the out-area line and the floor image. Any other value hides both and gives
        // the property-fee line explicit margins of 25dp left, 8dp top and 10dp bottom, converted
        // to pixels for the device density.
        if (bShowOutArea == 1) {
            holder.item_title6.setVisibility(View.VISIBLE);
            holder.img1.setVisibility(View.VISIBLE);
        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(DensityUtil.dp2px(context, 25.0f), DensityUtil.dp2px(context, 8.0f), 0, DensityUtil.dp2px(context, 10.0f));   //left, top, right, bottom,
            holder.item_title5.setLayoutParams(layoutParams);

            holder.item_title6.setVisibility(View.GONE);
            holder.img1.setVisibility(View.GONE);
        }


        holder.item_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the shop's delivery condition through the shared dialog helper. strLists
                // is final, so the listener keeps this row's shop.
                DialogUtil.getSingleton().getCheckDialog(AdviceStoreExpandAdapter.this.context, strLists.getDeliveryCondition());
            }
        });

        return convertView;
    }

    /**
     * Looks up each view of one shop row once. getGroupView stores the holder in the row's tag but
     * reads the fields straight from the new holder.
     */
    public class HolderGroup {
        ImageView wx_logo;  //二维码
        TextView order_intro;   //下定按钮
        ImageView img1;
        ImageView img2;
        TextView item_title1;  //店铺编号
        TextView build_num;  //店铺编号
        TextView item_title2;  //店铺编号：
        TextView item_title3;  //承租时间：
        TextView item_title4;  //套内面积：
        TextView item_title5;  //租金单价：
        TextView item_title6;  //承租条件：
        ImageView collect_bt;  //收藏按钮
        TextView rent_type;  //店铺是否出租，或者是新推店铺、还是热门店铺
        LinearLayout layout1;
        FrameLayout main_layout;
        TextView store_intro_more;
        LinearLayout store_intro_more_layout;
        LinearLayout rent_shop_1;

        LinearLayout main_layout1;
        LinearLayout layout2;

        HolderGroup(View view) {
            wx_logo = (ImageView) view.findViewById(R.id.wx_logo);
            order_intro = (TextView) view.findViewById(R.id.order_intro);
            img1 = (ImageView) view.findViewById(R.id.img1);
            img2 = (ImageView) view.findViewById(R.id.img2);
            item_title1 = (TextView) view.findViewById(R.id.item_title1);
            build_num = (TextView) view.findViewById(R.id.build_num);
            item_title2 = (TextView) view.findViewById(R.id.item_title2);
            item_title3 = (TextView) view.findViewById(R.id.item_title3);
            item_title4 = (TextView) view.findViewById(R.id.item_title4);
            item_title5 = (TextView) view.findViewById(R.id.item_title5);
            item_title6 = (TextView) view.findViewById(R.id.item_title6);
            collect_bt = (ImageView) view.findViewById(R.id.collect_bt);
            rent_type = (TextView) view.findViewById(R.id.rent_type);
            layout1 = (LinearLayout) view.findViewById(R.id.layout1);
            layout2 = (LinearLayout) view.findViewById(R.id.layout2);
            main_layout = (FrameLayout) view.findViewById(R.id.main_layout);
            main_layout1 = (LinearLayout) view.findViewById(R.id.main_layout1);

            store_intro_more = (TextView) view.findViewById(R.id.store_intro_more);
            store_intro_more_layout = (LinearLayout) view.findViewById(R.id.store_intro_more_layout);
            rent_shop_1 = (LinearLayout) view.findViewById(R.id.rent_shop_1);
        }
    }

    /**
     * Caches the child row's views so that a recycled convertView skips repeated findViewById
     * lookups.
     */
    public class HolderChild {
        TextView build_num1;  //店铺编号
        TextView build_num2;  //店铺编号
        TextView item_title2;  //承租条件：
        TextView item_title3;  //承租时间：
        TextView item_title4;  //套内面积：
        TextView item_title5;  //物业费单价：
        TextView item_title6;  //外摆面积：
        TextView item_title7;  //建筑面积：
        TextView item_title8;  //租金单价：
        ImageView img1;
        ImageView item_color_img;
        TextView pdf_bt;
        TextView item_check;    //交付条件

        HolderChild(View view) {
            build_num1 = (TextView) view.findViewById(R.id.build_num1);
            build_num2 = (TextView) view.findViewById(R.id.build_num2);
            item_title2 = (TextView) view.findViewById(R.id.item_title2);
            item_title4 = (TextView) view.findViewById(R.id.item_title4);
            item_title3 = (TextView) view.findViewById(R.id.item_title3);
            item_title5 = (TextView) view.findViewById(R.id.item_title5);
            item_title6 = (TextView) view.findViewById(R.id.item_title6);
            item_title7 = (TextView) view.findViewById(R.id.item_title7);
            item_title8 = (TextView) view.findViewById(R.id.item_title8);

            img1 = (ImageView) view.findViewById(R.id.img1);
            item_color_img = (ImageView) view.findViewById(R.id.item_color_img);

            pdf_bt = (TextView)view.findViewById(R.id.pdf_bt);
            item_check = (TextView)view.findViewById(R.id.item_check);
        }
    }

    /**
     * Implemented by the host to open the order page for a group. getGroupView passes the
     * adapter's out-area setting as the int, not a position.
     */
    public interface IAdviceShowOrder {
        public void adviceShowOrderView(int nPos, Group group);    //显示下订页面
    }

    /**
     * Called when the logo in a group's last row is tapped.
     */
    public interface IAdviceShowErWeima {
        public void adviceListShowErWeima();    //显示二维码
    }

    /**
     * refreshColList receives the fixed tag string sent after a successful collect.
     */
    public interface IRefreshColList {
        public void refreshColList(String strRefresh);    //推荐刷新页面
    }
}
