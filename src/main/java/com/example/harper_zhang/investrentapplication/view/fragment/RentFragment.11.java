package com.example.harper_zhang.investrentapplication.view.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.BrandCreateRequest;
import com.example.harper_zhang.investrentapplication.model.bean.BrandListResponse;
import com.example.harper_zhang.investrentapplication.model.bean.CheckRegMemResponse;
import com.example.harper_zhang.investrentapplication.model.bean.ColBean;
import com.example.harper_zhang.investrentapplication.model.bean.MemBrandResponse;
import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListRequest;
import com.example.harper_zhang.investrentapplication.model.bean.NewsOneRequest;
import com.example.harper_zhang.investrentapplication.model.bean.OrderBean;
import com.example.harper_zhang.investrentapplication.model.bean.OrderCancelRequest;
import com.example.harper_zhang.investrentapplication.model.bean.OrderListResponse;
import com.example.harper_zhang.investrentapplication.model.bean.OrderPOSDataResponse;
import com.example.harper_zhang.investrentapplication.model.bean.RegisterRequest;
import com.example.harper_zhang.investrentapplication.model.utils.HackyViewPager;
import com.example.harper_zhang.investrentapplication.view.activity.LoginCommercialActivity;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;
import com.example.harper_zhang.investrentapplication.view.adapter.OrderBrandsAdapter;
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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import pub.devrel.easypermissions.EasyPermissions;

public class RentFragment extends BaseLazyFragment implements IJsonView, IRentSearchView,
        EasyPermissions.PermissionCallbacks, IGetYeTaiView, IMemInfoView,
        IOrderView, IMemExistView, IRegisterView, SecondNodeProvider.IRentShowOrderListener,
        RentChildRvAdapter.ISearchShowErWeima, RentChildRvAdapter.ISearchOrderView,
        MainActivity.IRentOrderView, IMyOrderListView, IBrandListView, LoginCommercialActivity.IRentFreshListener,
        MainActivity.IUpdataRentData {

    private static View view;
    OrderBrandsAdapter orderBrandsAdapter = null;
    public static HackyViewPager vpAreaIntro;
    private List<Fragment> fragmentList;


    private int size = 100;


    //品牌类型（memInfo、rent或search）
    private String brandType = null;



    @BindView(R.id.meminfo_edit_brand)
    EditText meminfoEditBrand;
    @BindView(R.id.ov_brands)
    RecyclerView ovBrands;

    private TextView brand_type_clear;
    private HorizontalScrollView brand_type_checksl;
    private TextView brand_type_checktxt;


    /**
     * Brands checked in the rent or search list, keyed by brand id in the order they were checked.
     */
    private LinkedHashMap<String, MemBrandResponse.DataBean.RecordsBean> recordsBeanMap = new LinkedHashMap<>();


    /**
     * Adapter for brand rows with a checkbox. Each toggle updates the "已选" summary bar and the
     * confirm count.
     */
    class BrandListAdapter extends BGARecyclerViewAdapter<BrandListResponse.DataBean.RecordsBean> {

        public BrandListAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_brand_type);
        }

        /**
         * 判断当前pos位置的Item是不是首字母卡片
         */
        public boolean isCategoryFistItem(int pos) {
            if (pos == 0) {
                return true;
            } else {
                // A row starts a new letter group when its topc differs from the row above. This
                // only groups correctly if the data is sorted by topc. Position 0 always starts a
                // group.
                return !TextUtils.equals(getItem(pos).topc, getItem(pos - 1).topc);
            }
        }

        /**
         * 获取某个分类的首个item的position
         */
        public int getPositionForCategory(int categoryIndex) {
            for (int i = 0; i < getItemCount(); i++) {
                // Compares the upper-cased first character of topc with categoryIndex as a char
                // code, so callers pass a letter such as 'B' (66), not a 0-based index. Returns
                // the first matching position, or -1 if none match. Every topc scanned before a
                // match must be non-empty.
                if (getItem(i).topc.toUpperCase().charAt(0) == categoryIndex) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, BrandListResponse.DataBean.RecordsBean model) {
            if (model != null) {
                CheckBox mBrandCheck = helper.getView(R.id.item_brand_cb);
                TextView brandtxt = helper.getView(R.id.item_brand_txt);
                brandtxt.setText(model.getBrandName());

                if (model.isChecked()) {
                    mBrandCheck.setChecked(true);
                } else {
                    mBrandCheck.setChecked(false);
                }
                // Rows are recycled, so the listener is rebound on every fill to capture this
                // row's model. Otherwise a click would toggle the brand the view showed before.
                mBrandCheck.setOnClickListener(null);
                mBrandCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (model.isChecked()) {
                            model.setChecked(false);
                        } else {
                            model.setChecked(true);
                        }
                        // After the toggle the whole list is rescanned, so the summary text and
                        // the count reflect every checked brand, not only this one.
                        int count = 0;
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0;i<getData().size();i++){
                            BrandListResponse.DataBean.RecordsBean dataBean = getData().get(i);
                            if(dataBean.isChecked()){
                                stringBuilder.append(dataBean.getBrandName()+"，");
                                count++;
                            }
                        }

                        // An empty builder means nothing is checked, so the summary row is hidden
                        // and the clear button gets the unselected background.
                        if(stringBuilder.length()>0){
                            brand_type_clear.setBackground(getActivity().getDrawable(R.drawable.shape_rebtn_on));
                            brand_type_checksl.setVisibility(View.VISIBLE);
                            String result = stringBuilder.toString();
                            // Drops the trailing full-width comma, e.g. "A，B，" becomes "A，B". This
                            // branch runs only when the builder is non-empty, so there is always a
                            // separator to remove.
                            result = result.substring(0,result.length()-1);
                            brand_type_checktxt.setText("已选："+result);
                        }else{
                            brand_type_checksl.setVisibility(View.GONE);
                            brand_type_clear.setBackground(getActivity().getDrawable(R.drawable.shape_rebtn_un));
                        }

                        setConfirmCount(count);
                    }
                });
            }

        }
    }


    /**
     * Records from the last brand load. Set to an empty list when a load returns no records or the
     * view is not bound.
     */
    private List<MemBrandResponse.DataBean.RecordsBean> memBrandsList = null;

    @Override
    public void getMemBrandListSuccess(MemBrandResponse.DataBean memBrandsList) {
        // If the view is not bound or the response has no records, the list is reset to empty and
        // brandType has no effect.
        if (meminfoEditBrand != null && memBrandsList != null && memBrandsList.getRecords() != null && memBrandsList.getRecords().size() > 0) {

            // A null or empty brandType, or any value other than memInfo, rent or search, leaves
            // memBrandsList and the views untouched.
            if (!TextUtils.isEmpty(brandType)) {
                //商家信息品牌列表
                if (brandType.equals("memInfo")) {
                    this.memBrandsList = memBrandsList.getRecords();
                    StringBuilder brandBuilder = new StringBuilder();
                    for (int i = 0; i < memBrandsList.getRecords().size(); i++) {
                        // The last name gets no trailing separator, e.g. records A and B give
                        // "A，B".
                        if (i == memBrandsList.getRecords().size() - 1) {
                            brandBuilder.append(memBrandsList.getRecords().get(i).getBrandName());
                        } else {
                            brandBuilder.append(memBrandsList.getRecords().get(i).getBrandName() + "，");
                        }
                    }

                    meminfoEditBrand.setText(brandBuilder.toString());
                }
                //租赁及搜索的品牌列表
                else if (brandType.equals("rent") || brandType.equals("search")) {
                    this.memBrandsList = memBrandsList.getRecords();
                    // A new adapter is built from the new records, so selections from the previous
                    // list are dropped to keep the map in step with what is shown.
                    recordsBeanMap.clear();

                    ovBrands.setHasFixedSize(true);
                    ovBrands.setNestedScrollingEnabled(false);
                    // Three-column vertical staggered grid.
                    ovBrands.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                    orderBrandsAdapter = new OrderBrandsAdapter(getActivity(), R.layout.child_rent_search1, this.memBrandsList);
                    ovBrands.setAdapter(orderBrandsAdapter);
                    orderBrandsAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            MemBrandResponse.DataBean.RecordsBean recordsBean = (MemBrandResponse.DataBean.RecordsBean) adapter.getData().get(position);
                            if (recordsBean.isChecked()) {
                                recordsBean.setChecked(false);
                                // Selections are keyed by brand id. The LinkedHashMap keeps them
                                // in the order they were first checked, and checking the same id
                                // again does not add a second entry.
                                if (recordsBeanMap.containsKey(recordsBean.getId())) {
                                    recordsBeanMap.remove(recordsBean.getId());
                                }
                            } else {
                                recordsBean.setChecked(true);
                                recordsBeanMap.put(recordsBean.getId(), recordsBean);
                            }
                            // Rebinds every row so the toggled checked state is drawn.
                            adapter.notifyDataSetChanged();

                        }
                    });
                }
            }


        } else {
            this.memBrandsList = new ArrayList<>();
        }
    }

    @Override
    public void getMemBrandFail(String result) {

    }


    @Override
    public void createResult(String result) {

    }

    @Override
    public BrandCreateRequest getBrandCreateRequest() {
        return null;
    }


    @Override
    public void getRegisterResult(String result, RegisterRequest registerRequest) {
    }

    @Override
    public RegisterRequest getRegisterRequest() {
        return null;
    }



    @Override
    public OrderCancelRequest getOrderCancelRequest() {
        return null;
    }

    @Override
    public MyCollectionListRequest getMyOrderListRequest() {
        return null;
    }

    @Override
    public void orderListResult(OrderListResponse.DataBean orderList) {

    }

    @Override
    public void orderListFail(String result) {

    }


    @Override
    public NewsOneRequest getPay5Request() {
        return null;
    }

    @Override
    public void getPay5Success(double distanceKm) {

    }

    @Override
    public void getPay5Fail(String failMsg) {

    }



    @Override
    public void orderCancelResult(String result) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showCodeLoading() {

    }

    @Override
    public void hideLoading() {

    }



    /**
     * The pager is moved first, then the fragment at that index refreshes its login state. The
     * casts rely on fragmentList holding RentAreaFragment, RentArea2Fragment, RentArea3Fragment
     * and RentArea4Fragment at indices 0 to 3. Any other type only moves the pager.
     */
    @Override
    public void irentRefresh(int type) {
        //判断刷新当前vp位置的fragment才可以
        vpAreaIntro.setCurrentItem(type);

        if (type == 0) {
            ((RentAreaFragment) fragmentList.get(type)).upDataLoginState();
        }else if(type == 1){
            ((RentArea2Fragment) fragmentList.get(type)).upDataLoginState();
        }else if(type == 2){
            ((RentArea3Fragment) fragmentList.get(type)).upDataLoginState();
        }else if(type == 3){
            ((RentArea4Fragment) fragmentList.get(type)).upDataLoginState();
        }
    }


    @Override
    public void checkFail(String result) {

    }

    @Override
    public void checkSuccess(CheckRegMemResponse.DataBean checkRegMemResponse) {
    }

    /**
     * Same steps as irentRefresh: move the pager, then refresh the login state of the fragment at
     * that index.
     */
    @Override
    public void updateRentData(int type) {
        vpAreaIntro.setCurrentItem(type);

        if (type == 0) {
            ((RentAreaFragment) fragmentList.get(type)).upDataLoginState();
        }else if(type == 1){
            ((RentArea2Fragment) fragmentList.get(type)).upDataLoginState();
        }else if(type == 2){
            ((RentArea3Fragment) fragmentList.get(type)).upDataLoginState();
        }else if(type == 3){
            ((RentArea4Fragment) fragmentList.get(type)).upDataLoginState();
        }
    }

    @Override
    public void orderXiaoxiSuccess(OrderBean orderData, ColBean colData) {

    }

    @Override
    public void getPOSDataSuccess(List<OrderPOSDataResponse.DataBean> posData) {

    }

    @Override
    public void getPOSDataFail(String result) {

    }



    public interface IRentOrderMineXiaoFei {
        void rentOrderMineXiaoFei();
    }

    public interface IRefreshRentShopRentStateListener {
        void refreshShopRentState(OrderBean orderData);
    }

    public interface IRentOrderMineRefesh {
        void rentOrderMineRefresh();
    }

    public interface IRentOrderSuccessList {
        void rentRefreshOrderList();
    }
}
