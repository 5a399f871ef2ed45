/*
 * Adapts a list of Group objects to an ExpandableListView of shops. Each header stacks one row per
 * shop from the group's group-model list, and each child row shows one shop from its child-model
 * list, with cover and floor-plan images loaded by Glide from URLs built from the building number
 * and shop subdir. The "is_login" flag in SpUtils decides whether prices and inner areas are shown
 * and what the order button does. Static listeners, set through static setters and shared by all
 * instances, hand order taps and WeChat-logo taps to the host. refreshShops marks a group's
 * children as rented after an order, and bShowOutArea, fixed at construction, decides whether the
 * outdoor area and floor plan appear in child rows.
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

import java.text.DecimalFormat;
import java.util.List;

public class StoreSearchExpandAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Keeps the caller's list itself, so changes the caller makes to it show up on the next
     * notifyDataSetChanged.
     */
    private  List<Group>list_data;
    /**
     * A value of 1 shows the outdoor-area text and floor plan in child rows; any other value hides
     * them and resets item_title5's margins. It is also passed to the order callback and the login
     * dialog.
     */
    private int bShowOutArea;
    public StoreSearchExpandAdapter(Context context,List<Group>list,int bShowOutArea){
        this.context=context;
        this.list_data=list;
        this.bShowOutArea=bShowOutArea;
    }
    /**
     * Replaced by a new dialog each time a user who is not logged in taps the order button.
     */
    public MyDialog myDialog;
    /**
     * Static, so one listener serves every adapter instance and the last setter call wins; it is
     * called only when it is not null.
     */
    private static  IStoreShowErWeima siStoreShowErWeima;
    public static void setiStoreShowErWeima(IStoreShowErWeima siStoreShowErWeima){
        StoreSearchExpandAdapter.siStoreShowErWeima=siStoreShowErWeima;
    }
    public interface IStoreShowErWeima{
        public void storeShowErWeima();
    }
    /**
     * Static like the other listeners: set once and shared by all instances.
     */
    private static  IRefreshColList siRefreshColList;
    public static void setiRefreshColList(IRefreshColList siRefreshColList){
        StoreSearchExpandAdapter.siRefreshColList=siRefreshColList;
    }
    public interface IRefreshColList{
        public void refreshColList();
    }
    /**
     * Receives header order taps from a logged-in user; when it is null, the tap does nothing.
     */
    private static  ISearchShowOrder siSearchShowOrder;
    public static void setSiSearchShowOrder(ISearchShowOrder siSearchShowOrder){
        StoreSearchExpandAdapter.siSearchShowOrder=siSearchShowOrder;
    }
    public interface ISearchShowOrder{
        /**
         * Gets the whole Group of the tapped header, not only the shop whose button was tapped,
         * together with bShowOutArea.
         */
        public void searchOrderView(int bShowOutArea, Group group);
    }
    /**
     * Finds each group whose first child has the same id as the order's first shop id and sets
     * rent state 1 on all of that group's children. For example, shop ids ["A7"] and a group whose
     * first child id is "A7" mark every child in that group. The bean needs at least one shop id,
     * and each group needs at least one child, or get(0) throws IndexOutOfBoundsException.
     */
    public void refreshShops(OrderBean bean){
        for(int i=0;i<list_data.size();i++){
            Group group=list_data.get(i);
            // The same id is read on every pass, because it depends only on the bean.
            String sID=bean.getShopIDs().get(0);
            String sIDSource=group.getListChildModel().get(0).getId();
            if(sID.equals(sIDSource)){
                for(int j=0;j<group.getListChildModel().size();j++){
                    group.getListChildModel().get(j).setRentState(1);
                    notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public int getGroupCount() {
        return list_data.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Counts the child-model list, which is a different list from the group-model list drawn
        // in the header.
        return list_data.get(i).getListChildModel().size();
    }

    @Override
    public Object getGroup(int i) {
        return list_data.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return list_data.get(i).getListChildModel().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Group and child ids are just their positions.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean b, View view, ViewGroup viewGroup) {
        // The convert view is not reused: each call inflates a new header and fills main_layout1
        // with one inflated rent_store_group row per shop in the group-model list.
        view = LayoutInflater.from(context).inflate(R.layout.rent_store_group1, null);
        LinearLayout main_layout1 = (LinearLayout) view.findViewById(R.id.main_layout1);
        main_layout1.removeAllViews();
        List<RentChildBean.ShopsBean>groupList=list_data.get(groupPosition).getListGroupModel();
        for (int i = 0; i < groupList.size(); i++) {
            View view1 = LayoutInflater.from(context).inflate(R.layout.rent_store_group, null);
            // Each stacked row gets its own holder, stored as that row's tag.
            HolderGroup holderGroup = new HolderGroup(view1);
            view1.setTag(holderGroup);
            // This position-based text is replaced further down by the shop's subdir.
            holderGroup.build_num.setText(groupPosition+"_"+i+"号楼" );
            main_layout1.addView(view1);

            final RentChildBean.ShopsBean bean=(RentChildBean.ShopsBean)list_data.get(groupPosition).getListGroupModel().get(i);
            // Login is read from SpUtils with false as the default, so a missing flag counts as
            // logged out.
            if(SpUtils.getBoolean(context,"is_login",false)) {
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                // Unit price is stored in hundredths and divided by 100, e.g. 1234 becomes 12.34.
                // The "0.00" pattern prints values below 1 with a leading zero, e.g. 50 gives
                // "0.50".
                double areaPrice = (float) bean.getUnitPrice() / 100.0;
                holderGroup.item_title5.setText("租金单价：" + decimalFormat.format(areaPrice) + " 元/㎡/日");//单价
                holderGroup.item_title4.setText("套内面积：" + bean.getInArea() + " ㎡");//套内面积
            }
            else{
                holderGroup.item_title5.setText("租金单价：会员可见");//单价
                holderGroup.item_title4.setText("套内面积：会员可见");//套内面积
            }
            //租赁状态
            if(0==bean.getRentState()&&0==bean.getProjSetting()) {
                holderGroup.order_intro.setTextColor(context.getResources().getColor(android.R.color.black));
                holderGroup.order_intro.setText("下 订");
                holderGroup.order_intro.setClickable(true);
                holderGroup.order_intro.setBackgroundResource(R.drawable.shape_intro6_rv);
                holderGroup.rent_type.setBackgroundResource(R.drawable.shape_rent_3s);
                if(1==bean.getFlag()){
                    holderGroup.rent_type.setText("新推店铺");
                }else if(2==bean.getFlag()){
                    holderGroup.rent_type.setText("热门店铺");
                }
                holderGroup.layout1.setAlpha(1f);
                // The click checks login again, because the user may log in or out between drawing
                // and tapping. Logged in, it forwards to the static order listener; logged out, it
                // opens a MyDialog built with bShowOutArea and 2.
                holderGroup.order_intro.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(SpUtils.getBoolean(context,"is_login",false)) {
                            if (siSearchShowOrder != null) {
                                siSearchShowOrder.searchOrderView(bShowOutArea, list_data.get(groupPosition));
                            }
                        }else{
                             myDialog=new MyDialog(context,bShowOutArea,2);
                             myDialog.myDialog();

                        }
                    }
                });

            }
            else{
                // Rented branch: white text, rented background and label, and no click listener is
                // attached.
                holderGroup.order_intro.setTextColor(context.getResources().getColor(R.color.white));
                holderGroup.order_intro.setText("已出租");
                holderGroup.order_intro.setClickable(false);
                holderGroup.order_intro.setBackgroundResource(R.drawable.shape_orderstate_bg);
                holderGroup.rent_type.setBackgroundResource(R.drawable.shape_rent_6);
                holderGroup.rent_type.setText("已出租");
            }
            // item_title2 shows the shop name under the same label that item_title1 uses for the
            // subdir.
            holderGroup.item_title2.setText("店铺编号："+bean.getShopName());
            holderGroup.item_title6.setText("承租条件：" + bean.getBussType1Str() + "/" + bean.getBussType2Str());//租赁条件
            holderGroup.item_title3.setText("承租时间："+bean.getRentPeriodMin()+"-"+bean.getRentPeriodMax()+ " 月");

            String subDir=bean.getSubdir();
            // The building number comes from the group and the subdir from the shop, e.g. "B2" and
            // "105" give BASE + "B2/105/1.jpg" as the cover image.
            String buildNum=list_data.get(groupPosition).getBuildNum();

            holderGroup.item_title1.setText("店铺编号：" + subDir);
            holderGroup.build_num.setText(subDir);
            // Caches the decoded resource on disk, skips the memory cache, shows the placeholder
            // both while loading and on error, and turns off the fade animation.
            RequestOptions options4 = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
            options4.skipMemoryCache(true);
            options4.placeholder(R.drawable.placeholer);//设置图片加载过程中显示的图片
            options4.error(R.drawable.placeholer);//设置图片加载错误时显示的图片
            options4.dontAnimate();

            String url=Constant.HAINANNEWHEAVEN_BASE_URL+buildNum+"/"+subDir+"/1.jpg";

            Glide.with(context).load(Uri.parse(url)).apply(options4).into(holderGroup.img1);

            RequestOptions options5 = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
            options5.skipMemoryCache(true);
            options5.placeholder(R.drawable.placeholer);//设置图片加载过程中显示的图片
            options5.error(R.drawable.placeholer);//设置图片加载错误时显示的图片
            options5.dontAnimate();
            // Every row loads the same logo URL from the common base.
            Glide.with(context).load(Uri.parse(Constant.COMMON_BASE_URL + "wxlogo.png")).apply(options5).into(holderGroup.wx_logo);

            //点击微信logo展示二维码
            holderGroup.wx_logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback carries no shop data, so the host only learns that a logo was
                    // tapped.
                    if(siStoreShowErWeima!=null){
                        siStoreShowErWeima.storeShowErWeima();
                    }
                }
            });
            //设置背景
            if (groupPosition % 2 == 0) {
                // The color depends on the group position, so all rows inside one header share it
                // and headers alternate: even groups use txt2, odd groups use txt12.
                holderGroup.layout1.setBackgroundColor(context.getResources().getColor(R.color.txt2));
            } else {
                holderGroup.layout1.setBackgroundColor(context.getResources().getColor(R.color.txt12));
            }
            // Only the last stacked row shows the collect, order, more-info and logo controls, so
            // the visible order button reflects the last shop's state. With 3 shops, rows 0 and 1
            // hide them and row 2 shows them.
            if(i==groupList.size()-1){
                holderGroup.collect_bt.setVisibility(View.VISIBLE);
                holderGroup.order_intro.setVisibility(View.VISIBLE);
                holderGroup.store_intro_more_layout.setVisibility(View.VISIBLE);
                holderGroup.wx_logo.setVisibility(View.VISIBLE);

            }else{
                holderGroup.collect_bt.setVisibility(View.GONE);
                holderGroup.order_intro.setVisibility(View.GONE);
                holderGroup.store_intro_more_layout.setVisibility(View.GONE);
                holderGroup.wx_logo.setVisibility(View.GONE);

            }
            //只有一个店铺时隐藏rent_shop_1
            if(groupList.size()>1){
                // With more than one shop, every stacked row shows rent_shop_1, not just one of
                // them.
                holderGroup.rent_shop_1.setVisibility(View.VISIBLE);
            }else{
                holderGroup.rent_shop_1.setVisibility(View.GONE);
            }

        }

        // An empty group-model list gives a header with no rows inside it.
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, int i1, boolean b, View view, ViewGroup viewGroup) {
        // Unlike the header, child rows reuse the convert view and take the holder back from its
        // tag, so every field below has to be set on each call to clear values left from another
        // shop.
        HolderChild holderChild;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.rent_store_child, null);
            holderChild = new HolderChild(view);
            view.setTag(holderChild);
        } else {
            holderChild = (HolderChild) view.getTag();
        }
        final boolean is_login = SpUtils.getBoolean(context, "is_login", false);
        final RentChildBean.ShopsBean shopData= (RentChildBean.ShopsBean) list_data.get(groupPosition).getListChildModel().get(i1);
        String subDir=shopData.getSubdir();
        String buildNum=list_data.get(groupPosition).getBuildNum();
        // The cover is image 1.jpg under the shop's folder; the floor plan below is 2.jpg in the
        // same folder.
        String url_img0=Constant.HAINANNEWHEAVEN_BASE_URL+buildNum+"/"+subDir+"/1.jpg";

        RequestOptions options1 = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
        options1.skipMemoryCache(true);
        options1.placeholder(R.drawable.placeholer);//设置图片加载过程中显示的图片
        options1.error(R.drawable.placeholer);//设置图片加载错误时显示的图片
        options1.dontAnimate();
        Glide.with(context).load(Uri.parse(url_img0)).apply(options1).into(holderChild.item_color_img);

        holderChild.build_num1.setText("店铺编号:"+subDir);
        holderChild.build_num2.setText("店铺编号："+subDir);
        holderChild.item_title2.setText("承租条件：" + shopData.getBussType1Str() + "/" + shopData.getBussType2Str());
        holderChild.item_title3.setText("承租时间："+shopData.getRentPeriodMin()+"-"+shopData.getRentPeriodMax()+" 月");

        // The outdoor area is always written and then hidden below when bShowOutArea is not 1.
        holderChild.item_title6.setText("外摆区面积：" + shopData.getOutArea() + "㎡");


        holderChild.item_title7.setText("建筑面积："+shopData.getBuildArea() +" ㎡");

        // Logged-in users see rent and property fee, both stored in hundredths; for example, a
        // property fee of 250 shows as "2.50". The check button is shown and opens a dialog with
        // the shop's delivery condition.
        if (is_login) {
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            double areaPrice = (float) shopData.getUnitPrice() / 100.0;
            holderChild.item_title8.setText("租金单价："+decimalFormat.format(areaPrice)+" 元/㎡/日");//单价
            double areaPrice1 = (float) shopData.getPropFee() / 100.0;
            holderChild.item_title5.setText("物业费单价："+decimalFormat.format(areaPrice1)+" 元/㎡/日");//物业费单价
            holderChild.item_title4.setText("套内面积：" + shopData.getInArea() + " ㎡");//套内面积

            holderChild.item_check.setVisibility(View.VISIBLE);
            holderChild.item_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogUtil.getSingleton().getCheckDialog(context, shopData.getDeliveryCondition());
                }
            });
        }else{
            // Both branches set item_check's visibility so that a recycled row does not keep the
            // previous user's state.
            holderChild.item_title5.setText("物业费单价：会员可见");//物业费单价
            holderChild.item_title4.setText("套内面积：会员可见");//套内面积
            holderChild.item_title8.setText("租金单价：会员可见");//单价
            holderChild.item_check.setVisibility(View.GONE);
        }

        //平面图
        String url_img1=Constant.HAINANNEWHEAVEN_BASE_URL+list_data.get(groupPosition).getBuildNum()+"/"+shopData.getSubdir()+"/2.jpg";

        // Floor plans use the plan drawable, not the shop placeholder, while loading and on error.
        RequestOptions options0 = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
        options0.skipMemoryCache(true);
        options0.placeholder(R.drawable.plan);//设置图片加载过程中显示的图片
        options0.error(R.drawable.plan);//设置图片加载错误时显示的图片
        options0.dontAnimate();
        Glide.with(context).load(Uri.parse(url_img1)).apply(options0).into(holderChild.img1);

        // Only this branch changes item_title5's layout params. Because bShowOutArea is fixed for
        // the adapter, recycled rows are always laid out the same way.
        if(bShowOutArea==1){
            holderChild.item_title6.setVisibility(View.VISIBLE);
            holderChild.img1.setVisibility(View.VISIBLE);
        }
        else{
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins of 25dp left, 8dp top and 10dp bottom are converted to pixels for the
            // current screen density.
            params.setMargins(DensityUtil.dp2px(context,25),DensityUtil.dp2px(context,8),0,DensityUtil.dp2px(context,10));
            holderChild.item_title5.setLayoutParams(params);
            holderChild.item_title6.setVisibility(View.GONE);
            holderChild.img1.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Returning true lets the list deliver click events for child rows.
        return true;
    }

    /**
     * Caches the views of one stacked rent_store_group row, so each lookup by id runs once per
     * inflated row.
     */
    public class HolderGroup {
        ImageView wx_logo, img1, img2, collect_bt;
        TextView order_intro, item_title1, build_num, item_title2, item_title3, item_title4, item_title5, item_title6, rent_type, store_intro_more;
        LinearLayout layout1, layout2, store_intro_more_layout, main_layout1, rent_shop_1;
        FrameLayout main_layout;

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
     * Caches the views of one child row. The holder is kept as the row's tag, so recycled rows
     * skip findViewById.
     */
    public class HolderChild {
        ImageView item_color_img, img1;
        TextView build_num1, build_num2, item_title2, item_title3, item_title4, item_title5, item_title6,
                item_title7, item_title8, pdf_bt,item_check;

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
            pdf_bt = (TextView) view.findViewById(R.id.pdf_bt);
            item_check=(TextView)view.findViewById(R.id.item_check);
        }
    }
}
