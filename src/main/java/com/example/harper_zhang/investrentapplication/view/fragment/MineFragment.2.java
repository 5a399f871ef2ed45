package com.example.harper_zhang.investrentapplication.view.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.BrandCreateRequest;
import com.example.harper_zhang.investrentapplication.model.bean.BrandListResponse;
import com.example.harper_zhang.investrentapplication.model.bean.ColBean;
import com.example.harper_zhang.investrentapplication.model.bean.MemBrandResponse;
import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListRequest;
import com.example.harper_zhang.investrentapplication.model.bean.OrderBean;
import com.example.harper_zhang.investrentapplication.model.bean.RentChildBean;
import com.example.harper_zhang.investrentapplication.model.utils.CharacterParser;
import com.example.harper_zhang.investrentapplication.model.utils.PinyinComparator;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.presenter.BrandListPresenter;
import com.example.harper_zhang.investrentapplication.view.adapter.ColChildRvAdapter;
import com.example.harper_zhang.investrentapplication.view.adapter.OrderBrandsAdapter;
import com.example.harper_zhang.investrentapplication.view.adapter.RecommandAdapter;
import com.example.harper_zhang.investrentapplication.view.iview.IBrandListView;
import com.example.harper_zhang.investrentapplication.view.iview.IChangePsdView;
import com.example.harper_zhang.investrentapplication.view.iview.IContactView;
import com.example.harper_zhang.investrentapplication.view.iview.IJsonView;
import com.example.harper_zhang.investrentapplication.view.iview.IMemExistView;
import com.example.harper_zhang.investrentapplication.view.iview.IMemInfoView;
import com.example.harper_zhang.investrentapplication.view.iview.IMyOrderListView;
import com.example.harper_zhang.investrentapplication.view.iview.IOrderView;
import com.example.harper_zhang.investrentapplication.view.iview.IRegisterView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MineFragment extends BaseLazyFragment implements IMemInfoView, IRegisterView, IChangePsdView,
        IJsonView, IContactView, IMemExistView, IOrderView, IBrandListView, ColChildRvAdapter.IColShowOrderView, RecommandAdapter.IRemShowOrderView, IMyOrderListView {
    /**
     * These listeners are static, so they outlive any single fragment instance. Each setter
     * replaces the previous listener.
     */
    private static IOrderSuccessRefreshList siOrderSuccessRefreshList;
    private static IRefreshColListRentStateListener siRefreshColListRentStateListener;
    private static IRefreshRecListRentStateListener siRefreshRecListRentStateListener;
    @BindView(R.id.ov_ll)
    LinearLayout ovLl;
    @BindView(R.id.mine4_meminfo_rl)
    RelativeLayout mine4MeminfoRl;
    @BindView(R.id.meminfo_edit_brand)
    EditText meminfoEditBrand;
    @BindView(R.id.ov_brands)
    RecyclerView ovBrands;
    private List<MemBrandResponse.DataBean.RecordsBean> memBrandsList = null;
    OrderBrandsAdapter orderBrandsAdapter = null;
    private String brandType = null;
    private LinkedHashMap<String, MemBrandResponse.DataBean.RecordsBean> recordsBeanMap = new LinkedHashMap<>();
    private LinkedHashMap<String, BrandListResponse.DataBean.RecordsBean> checkedMap = new LinkedHashMap<>();
    private LinkedHashMap<String, BrandListResponse.DataBean.RecordsBean> checkedMapAdd = new LinkedHashMap<>();
    private HorizontalScrollView brand_type_checksl;
    private TextView brand_type_clear;
    private TextView brand_type_checktxt;
    private BrandListAdapter brandListAdapter = null;
    private BrandListPresenter brandListPresenter = null;
    /**
     * current and size page the brand list. pages is updated from each response.
     */
    private int current = 1;
    private int size = 100;
    private int pages = 1;
    private List<BrandCreateRequest> resetBrandList = null;
    private int mbCurrent = 1;
    private int mbSize = 100;
    private String addBrandIds = null;

    @Override
    public void getBrandListSuccess(BrandListResponse.DataBean data) {
        if (data != null) {
            pages = data.getPages();
            List<BrandListResponse.DataBean.RecordsBean> records = data.getRecords();
            // checkedMap is rebuilt from scratch for every page, so selections only survive
            // through memBrandsList, addBrandIds and checkedMapAdd.
            if (checkedMap != null) {
                checkedMap.clear();
            }
            if (memBrandsList != null && memBrandsList.size() > 0) {
                BrandListResponse.DataBean.RecordsBean recordsBean = null;
                for (int i = 0; i < memBrandsList.size(); i++) {
                    MemBrandResponse.DataBean.RecordsBean mberbeans = memBrandsList.get(i);
                    // Member brands arrive as a different bean type, so each one is copied field
                    // by field into a list bean and marked checked. This lets them share
                    // checkedMap with items from the brand list.
                    recordsBean = new BrandListResponse.DataBean.RecordsBean();
                    recordsBean.setId(mberbeans.getId());
                    recordsBean.setBrandName(mberbeans.getBrandName());
                    recordsBean.setFoundLocation(mberbeans.getFoundLocation());
                    recordsBean.setByssType1(mberbeans.getByssType1());
                    recordsBean.setByssType2(mberbeans.getByssType2());
                    recordsBean.setByssType3(mberbeans.getByssType3());
                    recordsBean.setSetTime(mberbeans.getSetTime());
                    recordsBean.setSetPlace(mberbeans.getSetPlace());
                    recordsBean.setShopCount(mberbeans.getShopCount());
                    recordsBean.setLevel(mberbeans.getLevel());
                    recordsBean.setAvgPrice(mberbeans.getAvgPrice());
                    recordsBean.setYearTurnOver(mberbeans.getYearTurnOver());
                    recordsBean.setWorkMode(mberbeans.getWorkMode());
                    recordsBean.setDevMode(mberbeans.getDevMode());
                    recordsBean.setReqAreaMin(mberbeans.getReqAreaMin());
                    recordsBean.setReqAreaMax(mberbeans.getReqAreaMax());
                    recordsBean.setReqRentMin(mberbeans.getReqRentMin());
                    recordsBean.setReqRentMax(mberbeans.getReqRentMax());
                    recordsBean.setReqFloor(mberbeans.getReqFloor());
                    recordsBean.setReqEnv(mberbeans.getReqEnv());
                    recordsBean.setReqProp(mberbeans.getReqProp());
                    recordsBean.setIsDeleted(mberbeans.getIsDeleted());
                    recordsBean.setUid(mberbeans.getUid());
                    recordsBean.setChecked(true);
                    checkedMap.put(memBrandsList.get(i).getId(), recordsBean);
                }

            }
            if (!TextUtils.isEmpty(addBrandIds)) {
                for (int i = 0; i < records.size(); i++) {
                    BrandListResponse.DataBean.RecordsBean recordsBean1 = records.get(i);
                    if (addBrandIds.equals(recordsBean1.getId())) {
                        checkedMap.put(recordsBean1.getId(), recordsBean1);
                    }
                }
            }
            // Entries are added in a fixed order: member brands, then the brand matching
            // addBrandIds, then checkedMapAdd. A later put with the same id replaces the earlier
            // value but keeps that key's first position in the LinkedHashMap, which sets the order
            // of the "已选" text.
            if (checkedMapAdd.size() > 0) {
                checkedMap.putAll(checkedMapAdd);
            }

            // This only ever sets checked to true on incoming records. Items already shown in the
            // adapter are not cleared here.
            if (checkedMap.size() > 0) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < records.size(); i++) {
                    BrandListResponse.DataBean.RecordsBean recordsBeans = records.get(i);
                    for (Map.Entry<String, BrandListResponse.DataBean.RecordsBean> entry : checkedMap.entrySet()) {
                        if (entry.getKey().equals(recordsBeans.getId())) {//选中
                            recordsBeans.setChecked(true);
                        }
                    }
                }
                for (Map.Entry<String, BrandListResponse.DataBean.RecordsBean> entry : checkedMap.entrySet()) {
                    BrandListResponse.DataBean.RecordsBean value = entry.getValue();
                    String key = entry.getKey();
                    builder.append(value.getBrandName() + "，");
                }
                String substring = builder.toString();
                // Drops the trailing "，". The builder cannot be empty here, because checkedMap has
                // at least one entry and every entry appends a separator.
                String brandNames = substring.substring(0, substring.length() - 1);
                brand_type_checksl.setVisibility(View.VISIBLE);
                brand_type_checktxt.setText("已选：" + brandNames);
                // getActivity() supplies the drawables, so the fragment must still be attached
                // when the response arrives.
                brand_type_clear.setBackground(getActivity().getDrawable(R.drawable.shape_rebtn_on));
            } else {
                brand_type_clear.setBackground(getActivity().getDrawable(R.drawable.shape_rebtn_un));
                brand_type_checksl.setVisibility(View.GONE);
            }
            setConfirmCount(checkedMap.size());
            PinyinComparator comparator = new PinyinComparator();
            CharacterParser characterParser = CharacterParser.getInstance();
            for (BrandListResponse.DataBean.RecordsBean recordsBean1 : records) {
                // The index letter is the first character of the name's pinyin, upper-cased. This
                // assumes getSelling returns at least one character.
                String selling = characterParser.getSelling(recordsBean1.getBrandName()).substring(0, 1).toUpperCase();
                recordsBean1.topc = selling;
                // This exact name is always filed under "C", whatever getSelling produced for it.
                if (recordsBean1.getBrandName().equals("重庆")) {
                    recordsBean1.topc = "C";
                }
            }
            //sort in order
            Collections.sort(records, comparator);
            // The page is sorted on its own and then appended, so across several pages the order
            // is by page and then by letter within each page.
            brandListAdapter.addMoreData(records);
            brandListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getBrandFail(String msg) {
        ToastUtil.showLongToast(msg);
    }

    @Override
    public MyCollectionListRequest getBrandListRequest() {
        MyCollectionListRequest myCollectionListRequest = new MyCollectionListRequest(current, size);
        return myCollectionListRequest;
    }

    @Override
    public String getBrandCToekn() {
        // The token falls back to an empty string when none is stored.
        return SpUtils.getString(getActivity(), "token", "");
    }

    @Override
    public List<BrandCreateRequest> getBrandCreateRequests() {
        return resetBrandList;
    }

    @Override
    public void resetBrandResult(String result) {
        // Success is detected by an exact match on the server's message text. Any other text,
        // including a changed success message, is shown as an error and no reload happens.
        if (result.equals("品牌修改成功！")) {
            brandListPresenter.getMemBrandData();
        } else {
            ToastUtil.showLongToast(result);
        }
        // The selection is dropped whether the update succeeded or failed.
        if (checkedMap != null)
            checkedMap.clear();
    }

    @Override
    public MyCollectionListRequest getMemBrandRequest() {
        return new MyCollectionListRequest(mbCurrent, mbSize);
    }

    @Override
    public void getMemBrandFail(String msg) {
        ToastUtil.showLongToast(msg);
    }

    public static void setSiOrderSuccessRefreshList(IOrderSuccessRefreshList siOrderSuccessRefreshList) {
        MineFragment.siOrderSuccessRefreshList = siOrderSuccessRefreshList;
    }

    public static void setiRefreshColListRentStateListener(IRefreshColListRentStateListener siRefreshColListRentStateListener) {
        MineFragment.siRefreshColListRentStateListener = siRefreshColListRentStateListener;
    }

    public static void setiRefreshRecListRentStateListener(IRefreshRecListRentStateListener siRefreshRecListRentStateListener) {
        MineFragment.siRefreshRecListRentStateListener = siRefreshRecListRentStateListener;
    }



    public interface IOrderSuccessRefreshList {
        void refreshOrderList();
    }

    public interface IRefreshColListRentStateListener {
        void refreshColListRentState(OrderBean orderBean, ColBean colBean);
    }

    public interface IRefreshRecListRentStateListener {
        void refreshRecListRentState(OrderBean orderBean, ColBean colBean);
    }

    @Override
    public void getMemBrandListSuccess(MemBrandResponse.DataBean data) {
        if (meminfoEditBrand != null && data != null && data.getRecords() != null && data.getRecords().size() > 0) {
            if (!TextUtils.isEmpty(brandType)) {
                // For the two order modes the brands become a tappable 3-column picker. This only
                // happens while ovLl is visible and mine4MeminfoRl is gone; otherwise the response
                // is ignored.
                if (brandType.equals("colOrder") || brandType.equals("recommandOrder")) {
                    if (ovLl.getVisibility() == View.VISIBLE && mine4MeminfoRl.getVisibility() == View.GONE) {
                        memBrandsList = data.getRecords();
                        // Picks made against an earlier member list are discarded, because the
                        // adapter is rebuilt over the new list.
                        recordsBeanMap.clear();
                        ovBrands.setHasFixedSize(true);
                        ovBrands.setNestedScrollingEnabled(false);
                        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                        ovBrands.setLayoutManager(manager);
                        orderBrandsAdapter = new OrderBrandsAdapter(getActivity(), R.layout.child_rent_search1, memBrandsList);
                        ovBrands.setAdapter(orderBrandsAdapter);
                        orderBrandsAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                MemBrandResponse.DataBean.RecordsBean item = (MemBrandResponse.DataBean.RecordsBean) adapter.getData().get(position);
                                boolean aChecked = item.isChecked();
                                if (aChecked) {
                                    item.setChecked(false);
                                    // Picks are kept by id, so toggling an item twice leaves no
                                    // entry behind.
                                    if (recordsBeanMap.containsKey(item.getId())) {
                                        recordsBeanMap.remove(item.getId());
                                    }
                                } else {
                                    item.setChecked(true);
                                    recordsBeanMap.put(item.getId(), item);
                                }
                                adapter.notifyDataSetChanged();
                            }
                        });

                    }
                } else {
                    // In every other mode the names are joined with "，" and shown in the edit
                    // field. No separator is added after the last name.
                    memBrandsList = data.getRecords();
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < data.getRecords().size(); i++) {
                        if (i == data.getRecords().size() - 1) {
                            stringBuilder.append(data.getRecords().get(i).getBrandName());
                        } else {
                            stringBuilder.append(data.getRecords().get(i).getBrandName() + "，");
                        }
                    }
                    meminfoEditBrand.setText(stringBuilder.toString());
                }
            }

        } else {
            // With no records, or when the view is not bound, the list is reset to empty so later
            // size checks see zero rather than stale brands. An empty brandType leaves
            // memBrandsList unchanged.
            memBrandsList = new ArrayList<>();
        }
    }

    private String setShopOrderIndex(RentChildBean.ShopsBean bean) {
        String s = bean.getInternalName();
        String[] split = s.split("-");
        //100000*第一段编号+10000*第二段长度(四段时)+100*楼层+铺位编号
        int index = 0;
        // Builds a numeric sort key from an internal name split on "-". For "3-2F-05" it is
        // 3*100000 + 2*100 + 5 = 300205. For four parts such as "3-AB-2F-05" the length of the
        // second part is added too: 300000 + 2*10000 + 200 + 5 = 320205. Any other part count
        // returns "", and a part that is not numeric once "F" is removed throws
        // NumberFormatException.
        if (split != null && split.length >= 3 && split.length <= 4) {//正确截取才进行此排序
            int i = 1;
            int firstLength = Integer.parseInt(split[0]) * 100000;
            // With four parts the floor moves from index 1 to index 2, so i is shifted before the
            // floor and shop parts are read.
            if (split.length == 4) {
                int secondLength = split[1].length() * 10000;
                i = 2;
                index = index + secondLength;
            }
            int secondLength = Integer.parseInt(split[i].replaceAll("F", "")) * 100;
            i++;
            index = index + firstLength + secondLength + Integer.parseInt(split[i]);
            String indexS = Integer.toString(index);
            return indexS;
        } else {
            return "";
        }

    }


}
