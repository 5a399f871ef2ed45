/*
 * Backs an ExpandableListView where each group row shows a building thumbnail, its building number
 * and its minimum rent, and each child row holds a RecyclerView. The group count comes from
 * list_data, while child counts and child items come from childListData and titles and prices from
 * dataBeans, all three indexed by group position, so they must stay aligned. refresh posts a
 * message to a Handler, which inserts a child list at the given group index, collapses and
 * re-expands that group, and then notifies the adapter. The order listener is static, so every
 * instance shares the one most recently set.
 */
package com.example.harper_zhang.investrentapplication.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.harper_zhang.investrentapplication.Constant;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.BuildingInfoResponse;
import com.example.harper_zhang.investrentapplication.model.bean.RentChildBean;
import com.example.harper_zhang.investrentapplication.model.bean.RentGroupBean;
import com.example.harper_zhang.investrentapplication.model.bean.RvMultipleItem;
import com.example.harper_zhang.investrentapplication.model.utils.DensityUtil;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;

import java.util.List;

public class RentAreaExpandAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<RentGroupBean> list_data;
    private List<RentChildBean.ShopsBean> data;
    private int areaIndex = 1;
    private IShowWeiXinListener iShowWeiXinListener;
    private int bShowOutArea;

    private List<BuildingInfoResponse.DataBean> dataBeans;
    /**
     * Outer list is per group, the middle list per child row, and the innermost list holds the
     * items for that row's RecyclerView.
     */
    private List<List<List<RvMultipleItem>>> childListData;
    private ExpandableListView expandableListView;

    public RentAreaExpandAdapter(Context context, List<RentGroupBean> list_data, int areaIndex, int bShowOutArea,
                                 List<BuildingInfoResponse.DataBean> dataBeans, List<List<List<RvMultipleItem>>> multipleItems, ExpandableListView expandableListView) {
        this.context = context;
        this.list_data = list_data;
        this.areaIndex = areaIndex;
        this.bShowOutArea = bShowOutArea;
        this.dataBeans = dataBeans;
        this.childListData = multipleItems;
        this.expandableListView = expandableListView;
    }


    /**
     * Inserts the child list for the given group through the handler and re-expands that group.
     */
    public void refresh(ExpandableListView expandableListView, int position, List<List<RvMultipleItem>> listList) {
        this.expandableListView = expandableListView;
        // Work goes through the handler so the list change and the notify run on the handler's
        // thread even if refresh is called from another one.
        Message message = new Message();
        message.obj = listList;
        message.arg1 = position;
        message.what = 0;
        handler.sendMessage(message);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the adapter, so
     * that thread must have one, normally the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // add inserts rather than replaces: with three entries and arg1 = 1, the new list
                // lands at index 1, the old one moves to 2, and the total grows to four.
                childListData.add(msg.arg1, (List<List<RvMultipleItem>>) msg.obj);
                // Collapsing and then expanding makes the list rebuild that group's child views
                // from the updated data.
                expandableListView.collapseGroup(msg.arg1);
                expandableListView.expandGroup(msg.arg1);
            }
            // This runs for every message, including ones whose what is not 0.
            notifyDataSetChanged();

        }
    };

    public static void setiRentShowOrderListener(IRentShowOrderListener iRentShowOrderListener) {
        RentAreaExpandAdapter.siRentShowOrderListener = iRentShowOrderListener;
    }

    /**
     * Static, so it outlives any one adapter and each call to the setter replaces the previous
     * listener.
     */
    private static IRentShowOrderListener siRentShowOrderListener;

    public interface IRentShowOrderListener {
        void rentShowOrder(List<RentChildBean.ShopsBean> data, int type);
    }

    public void setData(List<RentChildBean.ShopsBean> data) {
        this.data = data;
    }

    public void setiShowWeiXinListener(IShowWeiXinListener iShowWeiXinListener) {
        this.iShowWeiXinListener = iShowWeiXinListener;
    }


    public interface IShowWeiXinListener {
        void showWeixin();
    }

    @Override
    public int getGroupCount() {
        return list_data.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Needs childListData to have an entry for every group index, or get throws
        // IndexOutOfBoundsException.
        return childListData.get(i).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list_data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childListData.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are only the child position, so children in different groups share ids.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        HolderGroup holderGroup = null;
        // A new row is inflated only when none is recycled, and its holder is kept in the tag so a
        // reused row skips the findViewById calls.
        if (convertView == null) {
            // Inflating with a null parent means the root layout params from the XML are not
            // applied, which is why the image size is set in code below.
            convertView = LayoutInflater.from(context).inflate(R.layout.rent_area_group, null);
            holderGroup = new HolderGroup(convertView);
            convertView.setTag(holderGroup);
        } else {
            holderGroup = (HolderGroup) convertView.getTag();
        }


        // Caches only the decoded resource on disk, skips the memory cache, shows the placeholder
        // while loading and on error, and turns off the fade-in.
        RequestOptions options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
        options.skipMemoryCache(true);
        options.placeholder(R.drawable.placeholer);    // 下载过程中的替代图
        options.error(R.drawable.placeholer);
        options.dontAnimate();
        FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        // The cast covers only the product, and then integer division follows: with WINDOW_WIDTH
        // 1080, 1080 * 8.5 = 9180 and 9180 / 16 = 573, dropping the .75.
        layoutParam.height = (int) (MainActivity.WINDOW_WIDTH * 8.5) / 16;
        // The bottom margin of 6dp spaces the image from the text below it.
        layoutParam.setMargins(0, 0, 0, DensityUtil.dp2px(context, 6));
        holderGroup.area_image1.setLayoutParams(layoutParam);
        holderGroup.area_image1.setScaleType(ImageView.ScaleType.CENTER);
        RentChildBean rentChildBean = list_data.get(groupPosition).getRentChildData();
        // Without child data no load starts, and the view shows the placeholder.
        if (rentChildBean != null) {
            // The thumbnail URL is the base URL, then the build value, a slash, and the thumb file
            // name.
            Uri uri = Uri.parse(Constant.HAINANNEWHEAVEN_BASE_URL + rentChildBean.getBuild() + "/" + rentChildBean.getThumb());
            Glide.with(context).load(uri).apply(options).into(holderGroup.area_image1);
        } else {
            // Clearing cancels any load still pending on a recycled view, so an image from another
            // group cannot arrive after the placeholder is set.
            Glide.with(context).clear(holderGroup.area_image1);
            holderGroup.area_image1.setImageResource(R.drawable.placeholer);
        }
        // dataBeans must hold at least as many entries as list_data has groups.
        BuildingInfoResponse.DataBean dataBean = dataBeans.get(groupPosition);
        // The building number is shown with a fixed suffix, and the price below it with a currency
        // prefix and a "from" suffix.
        holderGroup.area_title1.setText(dataBean.getBuilding() + "号楼");
        holderGroup.area_minmon.setText("CNY" + dataBean.getRentPriceTotalMin() + "起");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        HolderChild holderChild = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.rent_area_child, null);
            holderChild = new HolderChild(convertView);
            convertView.setTag(holderChild);
        } else {
            holderChild = (HolderChild) convertView.getTag();
        }

        List<RvMultipleItem> multipleItem = childListData.get(groupPosition).get(childPosition);
        SpUtils.getBoolean(context, "is_login", false);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 一级
     */
    class HolderGroup {
        ImageView area_image1;
        TextView area_title1, area_minmon;

        public HolderGroup(View view) {
            area_image1 = view.findViewById(R.id.area_image1);
            area_title1 = view.findViewById(R.id.area_title1);
            area_minmon = view.findViewById(R.id.area_minmon);
        }
    }

    /**
     * The child RecyclerView gets a vertical LinearLayoutManager, and nested scrolling is off so
     * its scrolling does not compete with the outer list's.
     */
    class HolderChild {
        RecyclerView area_child_rv;

        public HolderChild(View view) {
            area_child_rv = view.findViewById(R.id.area_child_rv);
            area_child_rv.setLayoutManager(new LinearLayoutManager(context));
            area_child_rv.setNestedScrollingEnabled(false);
        }
    }
}
