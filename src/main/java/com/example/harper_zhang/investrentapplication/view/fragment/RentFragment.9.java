package com.example.harper_zhang.investrentapplication.view.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.BrandCreateRequest;
import com.example.harper_zhang.investrentapplication.model.bean.BrandListResponse;
import com.example.harper_zhang.investrentapplication.model.bean.MemBrandResponse;
import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListRequest;
import com.example.harper_zhang.investrentapplication.model.utils.CharacterParser;
import com.example.harper_zhang.investrentapplication.model.utils.CustomProgressDialog;
import com.example.harper_zhang.investrentapplication.model.utils.HackyViewPager;
import com.example.harper_zhang.investrentapplication.model.utils.PinyinComparator;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.presenter.MemInfoPresenter;
import com.example.harper_zhang.investrentapplication.view.activity.LoginCommercialActivity;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;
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
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Rent tab fragment that receives brand-list, member-info, order and search callbacks from
 * presenters and the activity, and keeps the set of checked brands keyed by brand id.
 */
public class RentFragment extends BaseLazyFragment implements IJsonView, IRentSearchView, EasyPermissions.PermissionCallbacks,
        IGetYeTaiView, IMemInfoView, IOrderView, IMemExistView, IRegisterView, SecondNodeProvider.IRentShowOrderListener,
        RentChildRvAdapter.ISearchShowErWeima, RentChildRvAdapter.ISearchOrderView, MainActivity.IRentOrderView,
        IMyOrderListView, IBrandListView, LoginCommercialActivity.IRentFreshListener,
        MainActivity.IUpdataRentData {

    /**
     * Static, so every instance shares the same flag and views; hideRentOrderView acts only when
     * it is "rent" or "search".
     */
    public static String orderFlag;
    public static LinearLayout ovLl;
    public static LinearLayout rentSearchresultLl;
    public static HackyViewPager vpAreaIntro;

    private HorizontalScrollView brand_type_checksl;
    private TextView brand_type_checktxt;
    private TextView brand_type_clear;
    private LinkedHashMap<String, BrandListResponse.DataBean.RecordsBean> checkedMap = new LinkedHashMap<>();
    private LinkedHashMap<String, BrandListResponse.DataBean.RecordsBean> checkedMapAdd = new LinkedHashMap<>();

    private BrandListAdapter brandListAdapter = null;
    private int current = 1;
    private int size = 100;
    private int pages = 1;

    private List<BrandCreateRequest> resetBrandList = null;

    private MemInfoPresenter memInfoPresenter;
    private int mbCurrent = 1;
    private int mbSize = 100;
    private String addBrandIds = null;
    private List<MemBrandResponse.DataBean.RecordsBean> memBrandsList = null;

    @Override
    public void searchShowErWeima() {
        checkPerm();
    }

    @Override
    public void getBrandListSuccess(BrandListResponse.DataBean dataBean) {
        // A null page changes nothing, so the previous selection and list stay on screen.
        if (dataBean != null) {
            pages = dataBean.getPages();
            List<BrandListResponse.DataBean.RecordsBean> records = dataBean.getRecords();
            // The selection is rebuilt from scratch on every page, from member brands, then
            // addBrandIds, then checkedMapAdd; a later source replaces the value for an id already
            // present, but the tag keeps that id's first position.
            checkedMap.clear();
            if (memBrandsList != null && memBrandsList.size() > 0) {
                // copy the member's brands into brand list records, all marked as checked
                for (int i = 0; i < memBrandsList.size(); i++) {
                    MemBrandResponse.DataBean.RecordsBean level2shop1 = memBrandsList.get(i);
                    BrandListResponse.DataBean.RecordsBean level2shop = new BrandListResponse.DataBean.RecordsBean();
                    level2shop.setId(level2shop1.getId());
                    level2shop.setBrandName(level2shop1.getBrandName());
                    level2shop.setFoundLocation(level2shop1.getFoundLocation());
                    level2shop.setByssType1(level2shop1.getByssType1());
                    level2shop.setByssType2(level2shop1.getByssType2());
                    level2shop.setByssType3(level2shop1.getByssType3());
                    level2shop.setSetTime(level2shop1.getSetTime());
                    level2shop.setSetPlace(level2shop1.getSetPlace());
                    level2shop.setShopCount(level2shop1.getShopCount());
                    level2shop.setLevel(level2shop1.getLevel());
                    level2shop.setAvgPrice(level2shop1.getAvgPrice());
                    level2shop.setYearTurnOver(level2shop1.getYearTurnOver());
                    level2shop.setWorkMode(level2shop1.getWorkMode());
                    level2shop.setDevMode(level2shop1.getDevMode());
                    level2shop.setReqAreaMin(level2shop1.getReqAreaMin());
                    level2shop.setReqAreaMax(level2shop1.getReqAreaMax());
                    level2shop.setReqRentMin(level2shop1.getReqRentMin());
                    level2shop.setReqRentMax(level2shop1.getReqRentMax());
                    level2shop.setReqFloor(level2shop1.getReqFloor());
                    level2shop.setReqEnv(level2shop1.getReqEnv());
                    level2shop.setReqProp(level2shop1.getReqProp());
                    level2shop.setIsDeleted(level2shop1.getIsDeleted());
                    level2shop.setUid(level2shop1.getUid());
                    level2shop.setChecked(true);
                    checkedMap.put(memBrandsList.get(i).getId(), level2shop);
                }
            }
            // addBrandIds is matched against each id as a whole string, so it selects at most one
            // record per page.
            if (!TextUtils.isEmpty(addBrandIds)) {
                for (int i = 0; i < records.size(); i++) {
                    BrandListResponse.DataBean.RecordsBean level2shop = records.get(i);
                    if (addBrandIds.equals(level2shop.getId())) {//当前品牌搜索页的品牌，如果被选品牌包括 则该品牌默认被选择
                        checkedMap.put(level2shop.getId(), level2shop);
                    }
                }
            }
            // checkedMapAdd is not cleared here, so brands added from search survive every reload.
            if (checkedMapAdd.size() > 0) {//增加搜索的品牌，透出选择的tag和主页列表
                checkedMap.putAll(checkedMapAdd);
            }
            if (checkedMap.size() > 0) {
                brand_type_checksl.setVisibility(View.VISIBLE);
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < records.size(); i++) {
                    BrandListResponse.DataBean.RecordsBean recordsBean = records.get(i);
                    // This only sets checked; records not in the map keep whatever checked state
                    // they arrived with.
                    for (Map.Entry<String, BrandListResponse.DataBean.RecordsBean> next : checkedMap.entrySet()) {
                        String key = next.getKey();
                        if (key.equals(recordsBean.getId())) {//品牌列表页更新数据
                            recordsBean.setChecked(true);
                        }
                    }
                }
                Iterator<Map.Entry<String, BrandListResponse.DataBean.RecordsBean>> iterator = checkedMap.entrySet().iterator();
                while (iterator.hasNext()) {//实时更新tag
                    Map.Entry<String, BrandListResponse.DataBean.RecordsBean> entry = iterator.next();
                    String key = entry.getKey();
                    sb.append(entry.getValue().getBrandName() + "，");
                }
                String s = sb.toString();
                // Drops the trailing "，"; it cannot fail because the map is non-empty here, e.g.
                // "A，B，" becomes "A，B".
                String k = s.substring(0, s.length() - 1);
                brand_type_checktxt.setText("已选：" + k);
                // Needs an attached activity; getActivity() returns null after the fragment is
                // detached.
                brand_type_clear.setBackground(getActivity().getDrawable(R.drawable.shape_rebtn_on));
            } else {
                brand_type_clear.setBackground(getActivity().getDrawable(R.drawable.shape_rebtn_un));
                brand_type_checksl.setVisibility(View.GONE);
            }
            // The map is keyed by id, so a brand present in several sources is counted once.
            setConfirmCount(checkedMap.size());
            PinyinComparator pinyinComparator = new PinyinComparator();
            CharacterParser characterParser = CharacterParser.getInstance();
            for (BrandListResponse.DataBean.RecordsBean record : records) {
                String pinyin = characterParser.getSelling(record.getBrandName());//中文转拼音
                // getSelling must return at least one character, otherwise substring throws.
                String topCharStr = pinyin.substring(0, 1).toUpperCase();//中文转拼音首字母简称
                record.topc = topCharStr;
                // The exact name "重庆" is always filed under "C", whatever the parser returns.
                if (record.getBrandName().equals("重庆")) {
                    record.topc = "C";
                }
            }
            // Sorting runs only after every record has its topc, and sorts just this page before
            // it is appended.
            Collections.sort(records, pinyinComparator);
            // addMoreData appends rather than replaces, so loading the same page twice shows it
            // twice.
            brandListAdapter.addMoreData(records);
            brandListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideRentOrderView() {
        // Any value other than "rent" or "search" leaves both views unchanged.
        if (!TextUtils.isEmpty(orderFlag)) {
            if (orderFlag.equals("rent")) {
                ovLl.setVisibility(View.GONE);
                vpAreaIntro.setVisibility(View.VISIBLE);
            } else if (orderFlag.equals("search")) {
                ovLl.setVisibility(View.GONE);
                rentSearchresultLl.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showBrandLoading() {
        CustomProgressDialog.showLoading(getActivity(), "", true);
    }

    @Override
    public void hideBrandLoading() {
        CustomProgressDialog.stopLoading();
    }

    @Override
    public MyCollectionListRequest getMemBrandRequest() {
        // Member brands are requested as one page of up to 100 (mbCurrent 1, mbSize 100).
        return new MyCollectionListRequest(mbCurrent, mbSize);
    }

    @Override
    public void getBrandFail(String reMsg) {
        ToastUtil.showLongToast(reMsg);
    }

    @Override
    public MyCollectionListRequest getBrandListRequest() {
        return new MyCollectionListRequest(current, size);
    }


    @Override
    public String getBrandCToekn() {
        // Returns an empty string when no token has been stored.
        return SpUtils.getString(getActivity(), "token", "");
    }

    @Override
    public List<BrandCreateRequest> getBrandCreateRequests() {
        // Null until resetBrandList is assigned.
        return resetBrandList;
    }

    @Override
    public void resetBrandResult(String desc) {
        ToastUtil.showLongToast(desc);
        // Member info is re-requested before the local selection is cleared; checkedMap is
        // refilled on the next brand list load.
        memInfoPresenter.editMemInfo();
        checkedMap.clear();
    }
}
