/*
 * Renders the second-level ItemNode rows of a node-tree list and handles their collect and order
 * clicks. convert draws one of two layouts: a floor header row, chosen when the node's id is
 * empty, or a shop row. The header shows a downsampled floor-map image and the lowest monthly
 * total among that floor's shop rows. The shop row shows sorted sub-shops, area sums, prices gated
 * on the "is_login" preference, badges and order-button state. Clicks go through ShopPresenter;
 * its callbacks rewrite collection IDs or rent state on the node and redraw it with nodeSetData,
 * then notify static listeners shared by every instance.
 */
package com.example.harper_zhang.investrentapplication.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;
import com.example.harper_zhang.investrentapplication.Constant;
import com.example.harper_zhang.investrentapplication.MyApplication;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.DoColResponse;
import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListResponse;
import com.example.harper_zhang.investrentapplication.model.bean.OrderBean;
import com.example.harper_zhang.investrentapplication.model.bean.RentChildBean;
import com.example.harper_zhang.investrentapplication.model.bean.RentGroupBean;
import com.example.harper_zhang.investrentapplication.model.bean.ShopsInfoResponse;
import com.example.harper_zhang.investrentapplication.model.interfaces.IRentOrderSuccess;
import com.example.harper_zhang.investrentapplication.model.utils.ButtonUtils;
import com.example.harper_zhang.investrentapplication.model.utils.DensityUtil;
import com.example.harper_zhang.investrentapplication.model.utils.LoggerUtil;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.presenter.ShopPresenter;
import com.example.harper_zhang.investrentapplication.view.activity.LoginPreviewActivity;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;
import com.example.harper_zhang.investrentapplication.view.fragment.RentFragment;
import com.example.harper_zhang.investrentapplication.view.iview.IShopView;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 二级Provider
 */

public class SecondNodeProvider extends BaseNodeProvider implements IShopView, IRentOrderSuccess {

    /**
     * Static, so one listener serves every provider instance and each setter call replaces the
     * previous one; every use below checks it for null first.
     */
    private static ISecondNodeColList siSecondNodeColList;
    private static IRentShowOrderListener siRentShowOrderListener;
    private static IShowWeiXinListener siShowWeiXinListener;
    /**
     * Used for preferences, resources, layout inflation and starting the login activity.
     */
    private Context context;
    /**
     * Built with this provider as its view, so collection results come back through colSuccess,
     * unColSuccess and getColFail.
     */
    private ShopPresenter shopPresenter;
    /**
     * Groups whose shop lists are searched by shop name to find the floor-map file for a header
     * row.
     */
    private List<RentGroupBean> list_data;
    /**
     * Holds the popup most recently opened by a shop row; the dismiss listener sets it back to
     * null.
     */
    private PopupWindow popupWindow = null;

    public static void setiSecondNodeColList(ISecondNodeColList listener) {
        siSecondNodeColList = listener;
    }

    public static void setiRentShowOrderListener(IRentShowOrderListener listener) {
        siRentShowOrderListener = listener;
    }

    public static void setiShowWeiXinListener(IShowWeiXinListener listener) {
        siShowWeiXinListener = listener;
    }



    /**
     * Registers this provider with RentFragment as the order-success callback, so
     * irentOrderSuccess can mark the ordered node as rented.
     */
    public SecondNodeProvider(List<RentGroupBean> list, Context context) {
        this.context = context;
        list_data=list;
        shopPresenter = new ShopPresenter(this);
        RentFragment.setiRentOrderSuccess(this);
    }

    public interface ISecondNodeColList {
        /**
         * type is "cancel" after a collection is removed and "commit" after one is added or
         * confirmed.
         */
        void iSecondNodeRefreshColList(String type, ItemNode itemNode);
    }

    public interface IShowWeiXinListener {
        /**
         * Called from the area_child_weixin view of a floor header row.
         */
        void showWeixin();
    }

    public interface IRentShowOrderListener {
        /**
         * Receives the root node of the item's building, the clicked item and that root's child
         * list, only for logged-in users.
         */
        void rentShowOrder(BaseNode baseNode, ItemNode itemNode, List<BaseNode> list);
    }


    @Override
    public int getItemViewType() {
        // The adapter uses this key to route nodes to this provider and to inflate getLayoutId.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_area_child2;
    }

    /**
     * Returns a decode sample size, where 1 keeps full size. It stays 1 when the target width is 0
     * or less, as for a view that has not been laid out. With outWidth and outHeight both 1200 and
     * targets 400 wide and 300 high, the ratios are 4 and 3, and the larger one, 4, is used.
     */
    public int calculateInSize(BitmapFactory.Options options, int defaultWidth, int defaultHeight) {
        int height = options.outHeight;
        int inSampleSize = 1;
        if (defaultWidth > 0) {
            // Math.ceil rounds a partial ratio up, so a 1200-high image for a 500-high view gives
            // 2.4 and then 3, never upscaling past the target.
            int heightRadio = (int) Math.ceil(height * 1.0f / defaultHeight);
            int widthRadio = (int) Math.ceil(options.outWidth * 1.0f / defaultWidth);
            inSampleSize = Math.max(heightRadio, widthRadio);
        }
        return inSampleSize;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode baseNode) {
        // Both row layouts share one view, so each branch below sets every visibility it depends
        // on.
        if (baseNode==null) return;
        ItemNode entity = (ItemNode) baseNode;
        // Groups thousands and keeps two decimals, so 1234567.5 prints as "1,234,567.50".
        DecimalFormat df = new DecimalFormat("#,##0.00");

        //判断是否登录
        boolean isLogin = SpUtils.getBoolean(context, "is_login", false);
        PhotoView floor_img = helper.getView(R.id.floor_img);
        TextView floor_minmon = helper.getView(R.id.floor_minmon);
        TextView floor_title1 = helper.getView(R.id.floor_title1);
        FrameLayout shop_info = helper.getView(R.id.shop_info);
        FrameLayout floor_info = helper.getView(R.id.floor_info);

        // Registers the collect and order views so their taps reach onChildClick instead of the
        // row click.
        addChildClickViewIds(R.id.area_child_collectll);
        addChildClickViewIds(R.id.area_child_order);

        // An empty id marks a floor header row; any other id marks a shop row.
        if (TextUtils.isEmpty(entity.getId())) {
            RelativeLayout area_child_weixin = helper.getView(R.id.area_child_weixin);
            // The listener is set again on every bind, because the view may be recycled from
            // another row.
            area_child_weixin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (siShowWeiXinListener != null) {
                        siShowWeiXinListener.showWeixin();
                    }
                }
            });
            // Shows the floor section and hides the shop section; the else branch does the
            // opposite.
            floor_info.setVisibility(View.VISIBLE);
            shop_info.setVisibility(View.GONE);
            // Clears the previous bitmap so a recycled view does not show another floor's map
            // while the new one loads.
            floor_img.setImageBitmap(null);
            RequestOptions requestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL);
            requestOptions.placeholder(R.drawable.placeholer);
            requestOptions.error(R.drawable.placeholer);
            requestOptions.dontAnimate();
            FrameLayout.LayoutParams layoutParams=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Gives the image a 16:9 box across the window width; with WINDOW_WIDTH 1080 the
            // integer math gives 9720 / 16 = 607.
            layoutParams.height=MainActivity.WINDOW_WIDTH*9/16;
            layoutParams.setMargins(0,0,0,DensityUtil.dp2px(context,6));


            floor_img.setLayoutParams(layoutParams);

            // Each shop whose name matches starts its own load. The tag ends on the last matching
            // URL, so only that load is drawn.
            if (list_data!=null&&list_data.size()>0){
                for (int i = 0; i <list_data.size() ; i++) {
                    List<RentChildBean.ShopsBean> shops_child = list_data.get(i).getRentChildData().getShops();
                    for (int j = 0; j < shops_child.size() ; j++) {
                        if (entity.getShopName().equals(shops_child.get(j).getShop())){
                            // The URL is the base, the building, a slash and the floor-map file
                            // name.
                            final String base_url = Constant.HAINANNEWHEAVEN_BASE_URL + entity.getBuilding() + "/";
                            final String imgUrl = base_url + shops_child.get(j).getFloormap();
                            // Stores the expected URL on the view so the callback can drop a
                            // result meant for an earlier binding of a recycled view.
                            floor_img.setTag(R.id.secNode_image_url,imgUrl);
                            Glide.with(context).asBitmap().load(Uri.parse(imgUrl)).apply(requestOptions).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // Any result whose URL differs from the view's current tag is
                                    // discarded.
                                    if (!floor_img.getTag(R.id.secNode_image_url).equals( imgUrl)){
                                        return;
                                    }
                                    // Fills the bounds from the loaded bitmap instead of decoding,
                                    // then picks the sample size from the view's current width and
                                    // height.
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    options.inJustDecodeBounds = true;
                                    options.outWidth = resource.getWidth();
                                    options.outHeight = resource.getHeight();
                                    options.inSampleSize = calculateInSize(options,floor_img.getWidth(),floor_img.getHeight());
                                    options.inJustDecodeBounds = false;

                                    // Re-encodes the bitmap as JPEG at quality 100 and decodes it
                                    // with inSampleSize. A 2400x1800 image in a 600x450 view gives
                                    // ratio 4 and a 600x450 result. BitmapFactory rounds other
                                    // values down to a power of two, so 3 acts as 2.
                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                    resource.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                    byte[] Bytes = baos.toByteArray();
                                    Bitmap bitmap=BitmapFactory.decodeByteArray(Bytes,0, Bytes.length,options);
                                    floor_img.setImageBitmap(bitmap);
                                }
                            });
                            // The title is the text before the first dot of the file name, so
                            // "3F.png" shows "3F"; a name starting with a dot leaves the title
                            // unchanged.
                            String[] strings=shops_child.get(j).getFloormap().split("\\.");
                            if (!TextUtils.isEmpty(strings[0])){
                                floor_title1.setText(strings[0]);
                            }
                        }
                    }
                }
            }
            // Finds the root node of the same building; if several match, the last one's children
            // are used.
            List<BaseNode> list = getAdapter().getData();
            List<BaseNode> list_child=null;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof RootNode) {
                    RootNode rootNode = (RootNode) list.get(i);

                    if (rootNode.getDataBean().getBuilding().equals(entity.getBuilding())) {
                        list_child = rootNode.getChildNode();
                    }
                }
            }
            // Collects one value per shop row on this floor: the sum of its sub-items' rent totals
            // divided by 100. For example, 150000 + 250000 gives 4000.00.
            List<Double> list_monthly = new ArrayList<>();
            list_monthly.clear();
            for (int i = 0; i < list_child.size(); i++) {
                ItemNode itemNode=(ItemNode)list_child.get(i);
                if (!TextUtils.isEmpty(itemNode.getId())&&itemNode.getFloor()==entity.getFloor()) {
                    int sum=0;
                    for (int j = 0; j <itemNode.getSubItemNodes().size() ; j++) {
                        sum+=itemNode.getSubItemNodes().get(j).getRentPriceTotal();
                    }
                    list_monthly.add(sum/100.00);
                }
            }

            // Shows the smallest of those totals with the "起" suffix, e.g. "CNY 4,000.00起".
            floor_minmon.setText("CNY " + df.format(Collections.min(list_monthly)) + "起");
        } else {
            // Shop row: hides the floor section and shows the shop section.
            floor_info.setVisibility(View.GONE);
            shop_info.setVisibility(View.VISIBLE);
            // Shows the minimum and maximum rent period in months joined by a dash.
            helper.setText(R.id.area_child_period, "承租时间：" + entity.getRentPeriodMin() + "-" + entity.getRentPeriodMax() + "月");
            TextView area_child_num = helper.getView(R.id.area_child_num);
            LinearLayout area_child_ll = helper.getView(R.id.area_child_ll);
            LinearLayout area_child_mul = helper.getView(R.id.area_child_mul);
            // Hidden first and shown again below only when the row has more than one sub-item.
            area_child_mul.setVisibility(View.GONE);
            // Sorts the node's own sub item list in place. The joined names, the area sums and the
            // collection IDs that colSuccess assigns by position all follow this order. The keys
            // are compared by length first, then as strings, so they order as numbers.
            Collections.sort(entity.getSubItemNodes(), new Comparator<ItemNode.SubItemNode>() {
                @Override
                public int compare(ItemNode.SubItemNode o1, ItemNode.SubItemNode o2) {
                    // Compares the numeric keys built by setShopOrderIndex1; an internal name of
                    // unexpected shape gets the empty key.
                    return FunctionUtils.compareShopOrderKeys(setShopOrderIndex1(o1), setShopOrderIndex1(o2));

                }
            });
            // Sums build and rent areas over the sorted sub-items and joins their names with " |
            // ", so A, B and C give "A | B | C".
            float sum_buildArea = 0;
            float sum_rentArea=0;
            StringBuilder shopName = new StringBuilder();
            for (int i = 0; i < entity.getSubItemNodes().size(); i++) {
                sum_buildArea+=entity.getSubItemNodes().get(i).getBuildArea();
                sum_rentArea+=entity.getSubItemNodes().get(i).getRentArea();
                if (i == entity.getSubItemNodes().size() - 1) {
                    shopName.append(entity.getSubItemNodes().get(i).getShopName());
                } else {
                    shopName.append(entity.getSubItemNodes().get(i).getShopName() + " | ");
                }

            }
            // With several sub-items, both area_child_mul and area_child_num open the same popup
            // listing the joined names.
            if (entity.getSubItemNodes().size() > 1) {
                area_child_mul.setVisibility(View.VISIBLE);
                area_child_mul.setClickable(true);
                area_child_mul.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View pop_view = inflater.inflate(R.layout.pop_shop_name, null);
                        // The popup is half the screen wide, wraps its content in height and takes
                        // focus; a new tap replaces the field's reference.
                        popupWindow = new PopupWindow(pop_view, MyApplication.getsInstance().getScreenWidth() / 2, ViewGroup.LayoutParams.WRAP_CONTENT, true);

                        // A transparent background is set before showing, so the popup can be
                        // dismissed from outside.
                        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
                        popupWindow.getContentView().measure(0, 0);
                        TextView pop_name_txt = (TextView) pop_view.findViewById(R.id.pop_name_txt);
                        pop_name_txt.setText(shopName.toString());

                        int h = popupWindow.getContentView().getMeasuredHeight();
                        int w = popupWindow.getContentView().getMeasuredWidth();
                        int[] location = new int[2];
                        // The popup's top edge goes at the screen y of area_child_mul plus its
                        // measured height, 22 dp from the left edge.
                        area_child_mul.getLocationOnScreen(location);
                        area_child_mul.measure(0, 0);

                        // On dismiss, clears focus and resets the field so the next tap builds a
                        // fresh popup.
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
                        //设置可以获得焦点
                        popupWindow.setFocusable(true);
                        //设置点击popupwindow外屏幕其它地方消失
                        popupWindow.setOutsideTouchable(true);

                        popupWindow.showAtLocation(area_child_mul, Gravity.TOP | Gravity.LEFT, DensityUtil.dp2px(context, 22), location[1] + area_child_mul.getMeasuredHeight());
                    }
                });
                area_child_num.setClickable(true);
                // Same popup as area_child_mul and anchored at the same view, so both taps show it
                // in one place.
                area_child_num.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View pop_view = inflater.inflate(R.layout.pop_shop_name, null);
                        popupWindow = new PopupWindow(pop_view, MyApplication.getsInstance().getScreenWidth() / 2, ViewGroup.LayoutParams.WRAP_CONTENT, true);

                        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
                        popupWindow.getContentView().measure(0, 0);
                        TextView pop_name_txt = (TextView) pop_view.findViewById(R.id.pop_name_txt);
                        pop_name_txt.setText(shopName.toString());

                        int h = popupWindow.getContentView().getMeasuredHeight();
                        int w = popupWindow.getContentView().getMeasuredWidth();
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
                        //设置可以获得焦点
                        popupWindow.setFocusable(true);
                        //设置点击popupwindow外屏幕其它地方消失
                        popupWindow.setOutsideTouchable(true);

                        popupWindow.showAtLocation(area_child_mul, Gravity.TOP | Gravity.LEFT, DensityUtil.dp2px(context, 22), location[1] + area_child_mul.getMeasuredHeight());
                    }
                });

            } else {
                // A single sub-item needs no name list, so both popup triggers are made
                // non-clickable.
                area_child_mul.setVisibility(View.GONE);
                area_child_mul.setClickable(false);
                area_child_num.setClickable(false);
            }
            // area_child_num shows the node's own shop name; the full list appears only in the
            // popup.
            area_child_num.setText(entity.getShopName());
            // Fills the fee2 string resource with the summed build area of all sub-items.
            helper.setText(R.id.area_child_buildarea, context.getString(R.string.fee2, sum_buildArea));
            TextView area_child_propfee = helper.getView(R.id.area_child_propfee);
            TextView area_child_propfeeMonth = helper.getView(R.id.area_child_propfeeMonth);
            TextView  area_child_propfeeMonth1= helper.getView(R.id.area_child_propfeeMonth1);
            TextView  area_child_yajin= helper.getView(R.id.area_child_yajin);
            TextView  area_child_fuwufee= helper.getView(R.id.area_child_fuwufee);
            ImageView area_child_collect = helper.getView(R.id.area_child_collect);
            TextView area_child_zuhe = helper.getView(R.id.area_child_zuhe);
            TextView area_child_remen = helper.getView(R.id.area_child_remen);
            TextView area_child_xintui = helper.getView(R.id.area_child_xintui);
            TextView area_child_xiadan = helper.getView(R.id.area_child_xiadan);
            TextView area_child_yichuzu = helper.getView(R.id.area_child_yichuzu1);
            // Resets every badge and state label to hidden before the checks below show some of
            // them again.
            area_child_zuhe.setVisibility(View.GONE);
            area_child_remen.setVisibility(View.GONE);
            area_child_xintui.setVisibility(View.GONE);
            area_child_xiadan.setVisibility(View.GONE);
            area_child_yichuzu.setVisibility(View.GONE);

            RelativeLayout area_child_order = helper.getView(R.id.area_child_order);
            TextView area_child_ordertxt = helper.getView(R.id.area_child_ordertxt);
            //判断是否登录
            if (isLogin) {
                // Logged in: the monthly property fee is divided by 100 and formatted, and the
                // collect icon shows focus whenever a collection ID is set.
                area_child_propfee.setText(df.format(entity.getPropFeeMonth() / 100.00));
                if (!TextUtils.isEmpty(entity.getCollectionID())) {
                    area_child_collect.setImageResource(R.drawable.focus);
                } else {
                    area_child_collect.setImageResource(R.drawable.un_focus);
                }
                
                // Adds up the sub-items' rent totals; 120000 and 80000 give 200000, shown as "CNY
                // 2,000.00". The same amount fills the second monthly field and area_child_yajin.
                int priceTotal=0;
                for (int i = 0; i <entity.getSubItemNodes().size() ; i++) {
                    int area_rent=entity.getSubItemNodes().get(i).getRentPriceTotal();
                    priceTotal=priceTotal+area_rent;
                }
                double area_rent_Total=priceTotal/100.00;
                area_child_propfeeMonth.setText("CNY " + df.format(area_rent_Total));
                area_child_propfeeMonth1.setText(df.format(area_rent_Total));
                area_child_yajin.setText(df.format(area_rent_Total));

                // The service fee is shown as a fixed "0".
                area_child_fuwufee.setText("0");
            } else {
                // Logged out: every amount is replaced by placeholder text and the collect icon is
                // shown as not collected.
                area_child_propfee.setText("会员可见");
                area_child_collect.setImageResource(R.drawable.un_focus);
                area_child_propfeeMonth.setText("租金会员可见");
                area_child_propfeeMonth1.setText("会员可见");
                area_child_yajin.setText("会员可见");
                area_child_fuwufee.setText("会员可见");
            }

            // A non-empty bundleTo shows the area_child_zuhe badge.
            if (!TextUtils.isEmpty(entity.getBundleTo())) {
                area_child_zuhe.setVisibility(View.VISIBLE);
            } else {
                area_child_zuhe.setVisibility(View.GONE);
            }
            // Flag 1 shows area_child_xintui and flag 2 shows area_child_remen; any other value
            // leaves both hidden from the reset above.
            if (entity.getFlag() == 1) {
                area_child_xintui.setVisibility(View.VISIBLE);
                area_child_remen.setVisibility(View.GONE);
            } else if (entity.getFlag() == 2) {
                area_child_remen.setVisibility(View.VISIBLE);
                area_child_xintui.setVisibility(View.GONE);
            }
            // The order button is active only when rentState and projSetting are both 0. Otherwise
            // it is greyed and labelled "已出租", with area_child_xiadan shown for projSetting 1 and
            // area_child_yichuzu for any other value.
            if (entity.getRentState() == 0 && entity.getProjSetting() == 0) {
                area_child_order.setClickable(true);
                area_child_xiadan.setVisibility(View.GONE);
                area_child_order.setBackground(context.getDrawable(R.drawable.shape_order_newtxt));
                area_child_ordertxt.setText("详细讯息与下订");

            } else {
                if (entity.getProjSetting() == 1) {
                    area_child_xiadan.setVisibility(View.VISIBLE);
                    area_child_yichuzu.setVisibility(View.GONE);
                } else {
                    area_child_xiadan.setVisibility(View.GONE);
                    area_child_yichuzu.setVisibility(View.VISIBLE);
                }
                area_child_order.setBackground(context.getDrawable(R.drawable.shape_order_newuntxt));
                area_child_ordertxt.setText("已出租");
                area_child_order.setClickable(false);
            }

        }

    }
    /**
     * Builds a sort key from an internal name with three or four dash-separated fields. Any other
     * field count returns "".
     */
    private String setShopOrderIndex1(ItemNode.SubItemNode entity1) {
        String internalName = entity1.getInternalName();
        String[] fields = internalName.split("-");
        if (fields.length < 3 || fields.length > 4) {
            return "";
        }
        int index = 0;
        // The first field, which must be numeric, sets the 100000s place.
        index = Integer.parseInt(fields[0]) * 100000;
        // With four fields, the second field's length fills the 10000s place, and the last two
        // fields shift down. For example, "2-AB-3F-15" gives 200000 + 20000 + 300 + 15 = 220315.
        if (fields.length == 4) {
            index += fields[1].length() * 10000;
            fields[1] = fields[2];
            fields[2] = fields[3];
        }
        // All "F" characters are removed from the floor field before parsing, so "2-3F-15" gives
        // 200000 + 300 + 15 = 200315.
        index += Integer.parseInt(fields[1].replaceAll("F", "")) * 100 + Integer.parseInt(fields[2]);
        return Integer.toString(index);
    }
    @Override
    public void onChildClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // Login state is read again on each click, because it may have changed since the row was
        // bound.
        boolean isLogin = SpUtils.getBoolean(context, "is_login", false);
        ItemNode entity = (ItemNode) data;
        LoggerUtil.printGeneralLog(entity.getShopName());
        List<BaseNode> list = getAdapter().getData();
        List<BaseNode> list_child = null;
        RootNode store = null;
        // Finds the root node of the clicked item's building; the presenter calls and the order
        // listener need it to redraw the item or pass its siblings.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof RootNode) {
                RootNode rootNode = (RootNode) list.get(i);
                if (rootNode.getDataBean().getBuilding().equals(entity.getBuilding())) {
                    store = rootNode;
                    list_child = rootNode.getChildNode();
                }
            }
        }

        // Collect tap: logged-out users are sent to LoginPreviewActivity with closeFlag "rentCol".
        // Logged-in users toggle the collection unless ButtonUtils reports a repeat tap within the
        // 2000 argument.
        if (view.getId() == R.id.area_child_collectll) {
            if (isLogin) {
                if (!ButtonUtils.isFastDoubleClick(R.id.area_child_collectll, 2000)) {
                    // Already collected: removal sends each sub-item's collection ID, or the
                    // node's own ID when it has no sub-items.
                    if (!TextUtils.isEmpty(entity.getCollectionID())) {
                        List<String> ids = new ArrayList<>();
                        if (entity.getSubItemNodes()!=null&&entity.getSubItemNodes().size()>0) {
                            for (int i = 0; i <entity.getSubItemNodes().size() ; i++) {
                                ids.add(entity.getSubItemNodes().get(i).getCollectionID());
                            }
                        }else {
                            ids.add(entity.getCollectionID());
                        }
                        shopPresenter.undoCol(store, entity, position, ids, list_child);
                    } else {
                        // Not collected: adding sends each sub-item's id, or the node's own id
                        // when it has no sub-items.
                        List<String> ids = new ArrayList<>();
                        if (entity.getSubItemNodes()!=null&&entity.getSubItemNodes().size()>0) {
                            for (int i = 0; i <entity.getSubItemNodes().size() ; i++) {
                                ids.add(entity.getSubItemNodes().get(i).getId());
                            }
                        }else {
                            ids.add(entity.getId());
                        }
                        shopPresenter.doCol(store, entity, position, ids, list_child);
                    }
                }else {
                    ToastUtil.showLongToast("短时间内多次点击按钮！");
                }
            }else {
                Intent intent=new Intent(context, LoginPreviewActivity.class);
                intent.putExtra("closeFlag","rentCol");
                context.startActivity(intent);
            }

        } else if (view.getId() == R.id.area_child_order) {//出租
            // Order tap: logged-in users go to the static order listener; others go to the login
            // screen with closeFlag "rentOrder".
            if (isLogin) {
                if (siRentShowOrderListener != null) {
                    siRentShowOrderListener.rentShowOrder(store, entity, list_child);
                }
            }else {
                Intent intent=new Intent(context, LoginPreviewActivity.class);
                intent.putExtra("closeFlag","rentOrder");
                context.startActivity(intent);
            }
        }
    }

    /**
     * The shop-list callbacks of IShopView have empty bodies here, so shop data arriving at this
     * provider changes nothing.
     */
    @Override
    public void showShopLoading() {

    }

    @Override
    public void getShopSuccess(List<ShopsInfoResponse.DataBean> dataBeanList) {

    }

    @Override
    public void getShopFail(String msg) {

    }

    @Override
    public void hideShopLoading() {

    }

    @Override
    public String getToken() {
        // Returns null for the shop token; collection requests use getColToken instead.
        return null;
    }

    @Override
    public String getColToken() {
        // Returns the saved "token" preference, or an empty string when none is stored.
        return SpUtils.getString(context, "token", "");
    }

    @Override
    public void getColFail(String msg) {
        // Shows the presenter's failure message as a long toast and leaves the node unchanged.
        ToastUtil.showLongToast(msg);
    }


    @Override
    public void unColSuccess(String str, BaseNode baseNode, int position, List<String> id, RootNode store, List<BaseNode> list_child) {
        // Notifies the listener before clearing IDs, so it still sees the node's old collection
        // IDs.
        ToastUtil.showLongToast("已取消收藏。");
        ItemNode childEntity = (ItemNode) baseNode;
        if (siSecondNodeColList != null) {
            siSecondNodeColList.iSecondNodeRefreshColList("cancel", childEntity);
        }
        // Clears the collection ID on the node and on every sub-item, so the next tap takes the
        // add path in onChildClick.
        childEntity.setCollectionID(null);

        if (childEntity.getSubItemNodes() != null && childEntity.getSubItemNodes().size() > 0) {
            for (int i = 0; i < childEntity.getSubItemNodes().size(); i++) {
                childEntity.getSubItemNodes().get(i).setCollectionID(null);
            }
        }
        // Redraws the node at its index in the root's children; convert then shows the
        // not-collected icon.
        if (store.getChildNode().contains(childEntity)) {
            int index = store.getChildNode().indexOf(childEntity);
            getAdapter().nodeSetData(store, index, childEntity);
        }

    }

    @Override
    public void getMyColShopSuc(MyCollectionListResponse.RecordsBean myCollectionShopBeanList, BaseNode baseNode, int position, List<String> id, RootNode store, List<BaseNode> list_child) {
        // Runs only when the response holds records; an empty list leaves the node untouched and
        // sends no notification.
        if (myCollectionShopBeanList.getRecords().size() > 0) {
            ItemNode itemNode = (ItemNode) baseNode;
            for (int i = 0; i < myCollectionShopBeanList.getRecords().size(); i++) {
                MyCollectionListResponse.DataBean dataBean = myCollectionShopBeanList.getRecords().get(i);

                if (!TextUtils.isEmpty(itemNode.getId())) {
                    itemNode.getId().equals(dataBean.getTargetid());
                }
            }

            if (itemNode.getSubItemNodes() != null && itemNode.getSubItemNodes().size() > 0) {
                for (int i = 0; i < myCollectionShopBeanList.getRecords().size(); i++) {
                    MyCollectionListResponse.DataBean dataBean = myCollectionShopBeanList.getRecords().get(i);
                    for (int j = 0; j < itemNode.getSubItemNodes().size(); j++) {
                        ItemNode.SubItemNode subEntity = itemNode.getSubItemNodes().get(j);
                        if (!TextUtils.isEmpty(subEntity.getId())) {
                            subEntity.getId().equals(dataBean.getTargetid());
                        }
                    }
                }
            }
            // Redraws the node in place and then tells the listener the collection was committed.
            if (store.getChildNode().contains(itemNode)) {
                int index = store.getChildNode().indexOf(itemNode);
                getAdapter().nodeSetData(store, index, itemNode);
            }
            if (siSecondNodeColList != null) {
                siSecondNodeColList.iSecondNodeRefreshColList("commit", itemNode);
            }
        }
    }

    @Override
    public void colSuccess(DoColResponse.DataBean doColResponseDataBean, BaseNode baseNode, int position, List<String> id, RootNode store, List<BaseNode> list_child) {
        ToastUtil.showLongToast("收藏成功。");
        ItemNode entity = (ItemNode) baseNode;
        // OkCollectionIDs is comma-separated. The first ID goes to the node and the i-th ID goes
        // to the i-th sub-item, in the order sorted by convert. For example, "11,12" gives the
        // node 11 and the sub-items 11 and 12.
        if (!TextUtils.isEmpty(doColResponseDataBean.getOkCollectionIDs())) {
            String[] strs = doColResponseDataBean.getOkCollectionIDs().split(",");
            if (strs != null && strs.length != 0) {
                entity.setCollectionID(strs[0]);
                for (int i = 0; i < entity.getSubItemNodes().size(); i++) {
                    entity.getSubItemNodes().get(i).setCollectionID(strs[i]);
                }
            } else {
                entity.setCollectionID(doColResponseDataBean.getOkCollectionIDs());
                entity.getSubItemNodes().get(0).setCollectionID(doColResponseDataBean.getOkCollectionIDs());
            }

        }

        // Redraws the node so the focused icon appears, then notifies the listener with "commit".
        if (store.getChildNode().contains(entity)) {
            int index = store.getChildNode().indexOf(entity);
            getAdapter().nodeSetData(store, index, entity);
        }
        if (siSecondNodeColList != null) {
            siSecondNodeColList.iSecondNodeRefreshColList("commit", entity);
        }
    }

    @Override
    public void getColSuccess(MyCollectionListResponse.RecordsBean myCollectionShopBeanList) {

    }

    @Override
    public void irentOrderSuccess(OrderBean orderBean, BaseNode baseNode, ItemNode itemNode, List<BaseNode> list) {
        // Marks the node and all its sub-items as rented. The redraw below then takes the greyed
        // "已出租" branch of convert.
        itemNode.setRentState(1);

        if (itemNode.getSubItemNodes() != null && itemNode.getSubItemNodes().size() > 0) {
            for (int i = 0; i < itemNode.getSubItemNodes().size(); i++) {
                itemNode.getSubItemNodes().get(i).setRentState(1);
            }
        }
        // Redraws the item only if it is still a child of the node passed in, at its current index
        // there.
        if (baseNode.getChildNode().contains(itemNode)) {
            int subIndex = baseNode.getChildNode().indexOf(itemNode);
            getAdapter().nodeSetData(baseNode, subIndex, itemNode);
        }
    }
}
