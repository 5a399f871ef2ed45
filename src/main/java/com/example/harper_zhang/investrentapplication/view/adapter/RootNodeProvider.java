/*
 * Draws each building row of an expandable rental list and, when a row is tapped, loads that
 * building's shops and rebuilds the row's children before expanding it. convert shows the row: a
 * 16:9 thumbnail whose URL comes from the matching RentGroupBean, the building label and a
 * formatted minimum rent. onClick saves the tapped RootNode and its position in fields, then
 * either collapses the row or asks ShopPresenter for the building's shops. The presenter answers
 * through the IShopView callbacks, and getShopSuccess reads the saved fields to know which row to
 * fill. So onClick must run before the success callback, and a later accepted tap on another
 * collapsed row replaces the saved row.
 */
package com.example.harper_zhang.investrentapplication.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.harper_zhang.investrentapplication.Constant;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.BuildingInfoResponse;
import com.example.harper_zhang.investrentapplication.model.bean.DoColResponse;
import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListResponse;
import com.example.harper_zhang.investrentapplication.model.bean.RentChildBean;
import com.example.harper_zhang.investrentapplication.model.bean.RentGroupBean;
import com.example.harper_zhang.investrentapplication.model.bean.ShopsInfoResponse;
import com.example.harper_zhang.investrentapplication.model.utils.CustomProgressDialog;
import com.example.harper_zhang.investrentapplication.model.utils.DensityUtil;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.presenter.ShopPresenter;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;
import com.example.harper_zhang.investrentapplication.view.iview.IShopView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RootNodeProvider extends BaseNodeProvider implements IShopView {
    private ShopPresenter shopPresenter;
    /**
     * Static, so the listener set last through setiScrollListListener is shared by every instance.
     */
    private static IScrollListListener siScrollListListener;
    private RecyclerView mExpandList;
    /**
     * onClick sets entity and position, and getShopSuccess reads them later to find the row that
     * receives the children and gets refreshed.
     */
    private RootNode entity;
    private int position;
    /**
     * Replaced on every success callback, including one with an empty list.
     */
    private List<ShopsInfoResponse.DataBean> shopsInfo;
    /**
     * Static, so the one-second tap debounce in onClick is shared by every provider instance; 0
     * means no tap has been accepted yet.
     */
    private static long lastClickTime = 0;/*记录最后点击的时间*/

    public RootNodeProvider(Context context, RecyclerView mExpandList) {
        this.context = context;
        this.mExpandList = mExpandList;
        // The presenter gets this provider as its IShopView, so its loading, failure and success
        // calls come back into the methods below.
        this.shopPresenter = new ShopPresenter(this);
    }

    @Override
    public int getItemViewType() {
        // The node adapter uses this type value to send rows to this provider.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.rent_area_group;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        RootNode item = (RootNode) data;
        ImageView imageView = helper.getView(R.id.area_image1);
        // View holders are recycled, so the old drawable is cleared first; otherwise the previous
        // building's picture would show until Glide delivers the new one.
        imageView.setImageDrawable(null);
        // Only the transformed resource is cached on disk, and the same placeholder drawable shows
        // while loading and on error.
        RequestOptions requestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
        requestOptions.placeholder(R.drawable.placeholer);
        requestOptions.error(R.drawable.placeholer);
        requestOptions.dontAnimate();
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Height is 9/16 of the window width in integer math, e.g. 1080 * 9 / 16 = 9720 / 16 = 607
        // px.
        layoutParams1.height = MainActivity.WINDOW_WIDTH * 9 / 16;
        // A 13dp bottom margin is converted to pixels for the current screen density.
        int px = DensityUtil.dp2px(context, 13.0F);
        layoutParams1.setMargins(0, 0, 0, px);
        imageView.setLayoutParams(layoutParams1);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        List<RentGroupBean> rentGroupBeans = item.getRentGroupBeans();
        // The price label divides RentPriceTotalMin by 100.0 and formats it with thousands
        // grouping and two decimals, e.g. 1234567 gives "CNY 12,345.67起".
        BuildingInfoResponse.DataBean dataBean = item.getDataBean();
        // Every RentGroupBean whose build matches this row's building starts a Glide load into the
        // same ImageView, so with several matches the last request wins.
        for (int i = 0; i < rentGroupBeans.size(); i++) {
            RentGroupBean rentGroupBean = rentGroupBeans.get(i);
            RentChildBean rentChildData = rentGroupBean.getRentChildData();
            if (dataBean.getBuilding().equals(rentChildData.getBuild())) {
                // The image URL is the base URL followed by the build value, "/", and the thumb
                // file name.
                Glide.with(context).load(Uri.parse(Constant.HAINANNEWHEAVEN_BASE_URL + rentChildData.getBuild() + "/" + rentChildData.getThumb())).apply(requestOptions).into(imageView);
            }
        }
        //对阶段数进行千分位处理
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
        //设置内容
        helper.setText(R.id.area_title1, dataBean.getBuilding() + "号楼")
                .setText(R.id.area_minmon, "CNY " + decimalFormat.format(dataBean.getRentPriceTotalMin() / 100.0) + "起");
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // A tap within 1000 ms of the last accepted tap is only logged. lastClickTime changes only
        // on accepted taps: if a tap is accepted at 5000, a tap at 5600 is ignored and a tap at
        // 6100 is accepted.
        long currentTime = System.currentTimeMillis();/*获取当前时间*/
        if (lastClickTime > 0 && (currentTime - lastClickTime < 1000)) {/*短时间内按钮多次触发*/
            Log.v("isFastDoubleClick", "短时间内按钮多次触发出租列表");
        } else {
            lastClickTime = currentTime;
            entity = (RootNode) data;
            this.position = position;
            // An expanded row collapses at once with no request. A collapsed row starts a network
            // fetch, and it expands only later in getShopSuccess.
            if (entity.isExpanded()) {
                getAdapter().collapse(this.position);
            } else {
                String building = entity.getDataBean().getBuilding();
                shopPresenter.getShopsAPIInfos(building);
            }
        }
    }

    @Override
    public void showShopLoading() {
        // The loading dialog is shown and hidden through the presenter's showShopLoading and
        // hideShopLoading calls around the request.
        CustomProgressDialog.showLoading(context, "", true);
    }

    @Override
    public void hideShopLoading() {
        CustomProgressDialog.stopLoading();
    }

    @Override
    public void getShopFail(String error) {
        // On failure the error text is shown as a long toast and the row stays collapsed.
        ToastUtil.showLongToast(error);
    }

    @Override
    public void getShopSuccess(List<ShopsInfoResponse.DataBean> shopsInfo) {
        this.shopsInfo = shopsInfo;
        // A null or empty result leaves the row's children and its expansion state as they were.
        if (shopsInfo != null && shopsInfo.size() > 0) {
            //一级节点
            List<ItemNode> itemNodes = new ArrayList<>();
            // Copies each response DataBean field by field into a new ItemNode, keeping the
            // response order.
            for (int i = 0; i < this.shopsInfo.size(); i++) {
                ItemNode itemNode = new ItemNode();
                ShopsInfoResponse.DataBean datum = this.shopsInfo.get(i);
                itemNode.setBuilding(datum.getBuilding());
                itemNode.setShopName(datum.getShopName());
                itemNode.setBuildArea(datum.getBuildArea());
                itemNode.setRentArea(datum.getRentArea());
                itemNode.setRentPeriod(datum.getRentPeriod());
                itemNode.setBussType1(datum.getBussType1());
                itemNode.setBussType2(datum.getBussType2());
                itemNode.setBussType1Str(datum.getBussType1Str());
                itemNode.setId(datum.getId());
                itemNode.setCollectionID(datum.getCollectionID());
                itemNode.setInArea(datum.getInArea());
                itemNode.setUnitPrice(datum.getUnitPrice());
                itemNode.setBundleTo(datum.getBundleTo());
                itemNode.setPropFee(datum.getPropFee());
                itemNode.setOutArea(datum.getOutArea());
                itemNode.setDeliveryCondition(datum.getDeliveryCondition());
                itemNode.setRentPeriodMin(datum.getRentPeriodMin());
                itemNode.setRentPeriodMax(datum.getRentPeriodMax());
                itemNode.setBussType2Str(datum.getBussType2Str());
                itemNode.setFlag(datum.getFlag());
                itemNode.setRentState(datum.getRentState());
                itemNode.setProjSetting(datum.getProjSetting());
                itemNode.setOnRentting(datum.getOnRentting());
                itemNode.setFloor(datum.getFloor());
                itemNode.setPropFeeMonth(datum.getPropFeeMonth());
                itemNode.setInternalName(datum.getInternalName());
                itemNode.setComPercent(datum.getComPercent());
                //1. 套内总租金 2.套内总管理费 3.套内单价
                itemNode.setRentPriceTotal(datum.getRentPriceTotal());
                itemNode.setPropFeeTotal(datum.getPropFeeTotal());
                itemNode.setUnitPriceMonth(datum.getUnitPriceMonth());
                //三个费用字段
                itemNode.setCelebrateFee(datum.getCelebrateFee());
                itemNode.setPosEnsureFee(datum.getPosEnsureFee());
                itemNode.setPosUseFee(datum.getPosUseFee());
                itemNodes.add(itemNode);
            }
            //实体店+捆绑店
            List<ItemNode> nodeList = new ArrayList<>();
            nodeList.clear();
            // Keeps only standalone shops, whose bundleTo is empty, and bundle heads, whose
            // bundleTo equals their own id. For A (bundleTo empty), B (bundleTo B) and C (bundleTo
            // B), only A and B stay at this level.
            for (int i = 0; i < itemNodes.size(); i++) {
                ItemNode itemNode = itemNodes.get(i);
                if (TextUtils.isEmpty(itemNode.getBundleTo())) {
                    nodeList.add(itemNode);
                } else {
                    if (itemNode.getBundleTo().equals(itemNode.getId())) {
                        nodeList.add(itemNode);
                    }
                }
            }
            //三级节点
            List<ItemNode> nodes = new ArrayList<>();
            nodes.clear();
            // Gives each kept node its list of SubItemNodes, which become the entries shown
            // beneath it.
            for (int i = 0; i < nodeList.size(); i++) {
                ItemNode itemNode = nodeList.get(i);
                //二级节点
                List<ItemNode.SubItemNode> aBundleTos = new ArrayList<>();
                aBundleTos.clear();
                // A standalone shop gets exactly one SubItemNode, copied from itself.
                if (TextUtils.isEmpty(itemNode.getBundleTo())) {
                    ItemNode.SubItemNode subItemNode = new ItemNode.SubItemNode();
                    subItemNode.setBuilding(itemNode.getBuilding());
                    subItemNode.setShopName(itemNode.getShopName());
                    subItemNode.setBuildArea(itemNode.getBuildArea());
                    subItemNode.setRentArea(itemNode.getRentArea());
                    subItemNode.setRentPeriod(itemNode.getRentPeriod());
                    subItemNode.setBussType1(itemNode.getBussType1());
                    subItemNode.setBussType2(itemNode.getBussType2());
                    subItemNode.setBussType1Str(itemNode.getBussType1Str());
                    subItemNode.setId(itemNode.getId());
                    subItemNode.setCollectionID(itemNode.getCollectionID());
                    subItemNode.setInArea(itemNode.getInArea());
                    subItemNode.setUnitPrice(itemNode.getUnitPrice());
                    subItemNode.setBundleTo(itemNode.getBundleTo());
                    subItemNode.setPropFee(itemNode.getPropFee());
                    subItemNode.setOutArea(itemNode.getOutArea());
                    subItemNode.setDeliveryCondition(itemNode.getDeliveryCondition());
                    subItemNode.setRentPeriodMin(itemNode.getRentPeriodMin());
                    subItemNode.setRentPeriodMax(itemNode.getRentPeriodMax());
                    subItemNode.setBussType2Str(itemNode.getBussType2Str());
                    subItemNode.setFlag(itemNode.getFlag());
                    subItemNode.setRentState(itemNode.getRentState());
                    subItemNode.setProjSetting(itemNode.getProjSetting());
                    subItemNode.setOnRentting(itemNode.getOnRentting());
                    subItemNode.setFloor(itemNode.getFloor());
                    subItemNode.setPropFeeMonth(itemNode.getPropFeeMonth());
                    subItemNode.setInternalName(itemNode.getInternalName());
                    subItemNode.setComPercent(itemNode.getComPercent());
                    //1. 套内总租金 2.套内总管理费 3.套内单价
                    subItemNode.setRentPriceTotal(itemNode.getRentPriceTotal());
                    subItemNode.setPropFeeTotal(itemNode.getPropFeeTotal());
                    subItemNode.setUnitPriceMonth(itemNode.getUnitPriceMonth());
                    //三个费用字段
                    subItemNode.setCelebrateFee(itemNode.getCelebrateFee());
                    subItemNode.setPosEnsureFee(itemNode.getPosEnsureFee());
                    subItemNode.setPosUseFee(itemNode.getPosUseFee());
                    aBundleTos.add(subItemNode);
                    itemNode.setSubItemNodes(aBundleTos);
                } else {
                    // A bundle head collects every shop from the full list whose bundleTo equals
                    // its own bundleTo, itself included, in response order; in the example B gets
                    // B and C.
                    for (int j = 0; j < itemNodes.size(); j++) {
                        ItemNode node = itemNodes.get(j);
                        if (!TextUtils.isEmpty(node.getBundleTo())) {
                            if (node.getBundleTo().equals(itemNode.getBundleTo())) {
                                ItemNode.SubItemNode subItemNode = new ItemNode.SubItemNode();
                                subItemNode.setBuilding(node.getBuilding());
                                subItemNode.setShopName(node.getShopName());
                                subItemNode.setBuildArea(node.getBuildArea());
                                subItemNode.setRentArea(node.getRentArea());
                                subItemNode.setRentPeriod(node.getRentPeriod());
                                subItemNode.setBussType1(node.getBussType1());
                                subItemNode.setBussType2(node.getBussType2());
                                subItemNode.setBussType1Str(node.getBussType1Str());
                                subItemNode.setId(node.getId());
                                subItemNode.setCollectionID(node.getCollectionID());
                                subItemNode.setInArea(node.getInArea());
                                subItemNode.setUnitPrice(node.getUnitPrice());
                                subItemNode.setBundleTo(node.getBundleTo());
                                subItemNode.setPropFee(node.getPropFee());
                                subItemNode.setOutArea(node.getOutArea());
                                subItemNode.setDeliveryCondition(node.getDeliveryCondition());
                                subItemNode.setRentPeriodMin(node.getRentPeriodMin());
                                subItemNode.setRentPeriodMax(node.getRentPeriodMax());
                                subItemNode.setBussType2Str(node.getBussType2Str());
                                subItemNode.setFlag(node.getFlag());
                                subItemNode.setRentState(node.getRentState());
                                subItemNode.setProjSetting(node.getProjSetting());
                                subItemNode.setOnRentting(node.getOnRentting());
                                subItemNode.setFloor(node.getFloor());
                                subItemNode.setPropFeeMonth(node.getPropFeeMonth());
                                subItemNode.setInternalName(node.getInternalName());
                                subItemNode.setComPercent(node.getComPercent());
                                //1. 套内总租金 2.套内总管理费 3.套内单价
                                subItemNode.setRentPriceTotal(node.getRentPriceTotal());
                                subItemNode.setPropFeeTotal(node.getPropFeeTotal());
                                subItemNode.setUnitPriceMonth(node.getUnitPriceMonth());
                                //三个费用字段
                                subItemNode.setCelebrateFee(node.getCelebrateFee());
                                subItemNode.setPosEnsureFee(node.getPosEnsureFee());
                                subItemNode.setPosUseFee(node.getPosUseFee());
                                aBundleTos.add(subItemNode);
                            }
                        }
                    }
                    itemNode.setSubItemNodes(aBundleTos);
                }
                nodes.add(itemNode);
            }
            //三级节点按照楼层分类
            List<BaseNode> nodeList1 = new ArrayList<>();
            int indexFloor = -1;
            // A floor title node is inserted whenever a node's floor differs from the previous
            // node's floor, so only consecutive shops on the same floor are grouped: floors
            // 1,1,2,1 give title1, a, b, title2, c, title1, d. Because indexFloor starts at -1, a
            // first node on floor -1 gets no title.
            for (int i = 0; i < nodes.size(); i++) {
                ItemNode itemNode = nodes.get(i);
                if (itemNode.getFloor() != indexFloor) {
                    indexFloor = itemNode.getFloor();
                    // The title is a bare ItemNode with only building, floor and shop name set;
                    // the shop name comes from the first shop on that floor.
                    ItemNode itemTitleFloor = new ItemNode();
                    itemTitleFloor.setBuilding(itemNode.getBuilding());
                    itemTitleFloor.setFloor(itemNode.getFloor());
                    itemTitleFloor.setShopName(itemNode.getShopName());
                    nodeList1.add(itemTitleFloor);
                }
                nodeList1.add(itemNode);
            }
            // An existing child list is cleared and refilled in place, so any other holder of that
            // list sees the new children.
            if (entity.getChildNode() == null) {
                entity.setChildNode(nodeList1);
            } else {
                List<BaseNode> childNode = entity.getChildNode();
                childNode.clear();
                childNode.addAll(nodeList1);
                entity.setChildNode(childNode);
            }
            // The row is redrawn first and then expanded with expandAndCollapseOther, which also
            // collapses the other expanded rows.
            getAdapter().notifyItemChanged(position);
            getAdapter().expandAndCollapseOther(position);
        }
    }

    /**
     * 设置列表滚动监听器
     *
     * @param siScrollListListener 监听器
     */
    public static void setiScrollListListener(IScrollListListener siScrollListListener) {
        // Stores the listener in the static field shared by all instances.
        RootNodeProvider.siScrollListListener = siScrollListListener;
    }

    //监听回调接口
    public interface IScrollListListener {
        /**
         * Callback interface for list scrolling, registered through setiScrollListListener.
         */
        public void scrollList();
    }

    @Override
    public String getToken() {
        // Returns the stored token only while the is_login flag is true, and null otherwise.
        if (SpUtils.getBoolean(context, "is_login", false)) {
            return SpUtils.getString(context, "token", "");
        }
        return null;
    }

    @Override
    public String getColToken() {
        // Unlike getToken, this ignores the login flag and returns the stored token, or "" if none
        // is stored.
        return SpUtils.getString(context, "token", "");
    }

    /**
     * Left empty: this provider calls only getShopsAPIInfos on the presenter, so it never starts a
     * collection request of its own.
     */
    @Override
    public void getColSuccess(MyCollectionListResponse.RecordsBean dataBean) {

    }

    @Override
    public void getMyColShopSuc(MyCollectionListResponse.RecordsBean dataBean, BaseNode itemNode, int position, List<String> data,
                                RootNode rootNode, List<BaseNode> nodeList) {

    }

    @Override
    public void getColFail(String error) {

    }

    @Override
    public void colSuccess(DoColResponse.DataBean dataBean, BaseNode itemNode, int position, List<String> data, RootNode rootNode, List<BaseNode> nodeList1) {

    }

    @Override
    public void unColSuccess(String error, BaseNode itemNode, int position, List<String> data, RootNode rootNode, List<BaseNode> nodeList) {

    }
}
