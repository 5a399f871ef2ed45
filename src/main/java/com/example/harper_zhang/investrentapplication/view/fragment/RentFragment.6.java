package com.example.harper_zhang.investrentapplication.view.fragment;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.harper_zhang.investrentapplication.MyApplication;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.Intro2RvBean;
import com.example.harper_zhang.investrentapplication.model.bean.YeTaiRequest;
import com.example.harper_zhang.investrentapplication.model.bean.YeTaiResponse;
import com.example.harper_zhang.investrentapplication.model.utils.DensityUtil;
import com.example.harper_zhang.investrentapplication.model.utils.KeyBoardUtils;
import com.example.harper_zhang.investrentapplication.view.activity.LoginCommercialActivity;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;
import com.example.harper_zhang.investrentapplication.view.adapter.RentChildRvAdapter;
import com.example.harper_zhang.investrentapplication.view.adapter.RentSearch1Adapter;
import com.example.harper_zhang.investrentapplication.view.adapter.RentSearchYeTai2Adapter;
import com.example.harper_zhang.investrentapplication.view.adapter.SearchDataAdapter;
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
import java.util.Map;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 商铺租赁
 */
public class RentFragment extends BaseLazyFragment implements IJsonView
        , IRentSearchView
        , EasyPermissions.PermissionCallbacks
        , IGetYeTaiView
        , IMemInfoView
        , IOrderView
        , IMemExistView
        , IRegisterView
        , SecondNodeProvider.IRentShowOrderListener
        , RentChildRvAdapter.ISearchShowErWeima
        , RentChildRvAdapter.ISearchOrderView
        , MainActivity.IRentOrderView
        , IMyOrderListView
        , IBrandListView
        , LoginCommercialActivity.IRentFreshListener
        , MainActivity.IUpdataRentData {
    @BindView(R.id.rlrs_rent_search)
    RelativeLayout rlrsRentSearch;
    @BindView(R.id.rs_back)
    LinearLayout rsBack;
    @BindView(R.id.rs_rl)
    RecyclerView rsRl;

    private static View view;

    private List<Intro2RvBean> rvBeans;

    private SearchDataAdapter searchDataAdapter;

    private int size = 100;

    /**
     * This holds the single popup currently showing, or null when none is open.
     */
    private PopupWindow searchPop = null;

    //一级业态
    private List<YeTaiResponse.DataBean> yetai1DataBeanList;

    //二级业态
    private List<YeTaiResponse.DataBean> yetai2DataBeanList;

    /**
     * These filter selections are static, so they are shared by every instance of this fragment.
     * yetai holds a second-level business-type name and yetai2 its first-level parent name.
     */
    private static String yetai = "业态";
    private static String mianji = "不限";
    private static String louceng = "不限";
    private static String biaoqian = "标签";

    private static String yetai2 = "业态";

    private Map<YeTaiResponse.DataBean, List<YeTaiResponse.DataBean>> stringListMap
            = new LinkedHashMap<>();

    private List<YeTaiResponse.DataBean> areaDataBeanList;

    private List<YeTaiResponse.DataBean> floorDataBeanList;

    private List<YeTaiResponse.DataBean> tagDataBeanList;

    /**
     * These are pending choices inside the business-type popup. They reach yetai and yetai2 only
     * when the confirm button is pressed.
     */
    private String yetai2Choose = null;

    private String yetaiChoose = null;


    /**
     * Hides the keyboard on every down and move event. Returning false lets the touch carry on to
     * the view's own handling.
     */
    protected void hideParentSoftKeyborad(int id) {
        view.findViewById(id).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        KeyBoardUtils.hideSoftKeyboard(getActivity());
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        KeyBoardUtils.hideSoftKeyboard(getActivity());
                        break;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public YeTaiRequest getYeTaiRequest() {
        return new YeTaiRequest(-2, "YT");
    }

    @Override
    public void getYeTaiSuccess(final YeTaiResponse yeTaiResponse) {
        // The order of these four entries fixes the header positions that the click handler below
        // switches on: 0 area, 1 business type, 2 floor, 3 tag. Reordering them changes which
        // popup each header opens.
        rvBeans = new ArrayList<>();
        rvBeans.add(new Intro2RvBean("面积", null, false));
        rvBeans.add(new Intro2RvBean("业态", null, false));
        rvBeans.add(new Intro2RvBean("楼层", null, false));
        rvBeans.add(new Intro2RvBean("标签", null, false));

        final RentSearch1Adapter rentSearch1Adapter =
                new RentSearch1Adapter(getActivity(), R.layout.item_rent_search1, rvBeans);

        rsRl.setAdapter(rentSearch1Adapter);


        areaDataBeanList = new ArrayList<>();
        areaDataBeanList.clear();
        areaDataBeanList.add(new YeTaiResponse.DataBean("不限", false));
        areaDataBeanList.add(new YeTaiResponse.DataBean("50平米以下", false));
        areaDataBeanList.add(new YeTaiResponse.DataBean("50-100平米", false));
        areaDataBeanList.add(new YeTaiResponse.DataBean("100-200平米", false));
        areaDataBeanList.add(new YeTaiResponse.DataBean("200平米以上", false));


        yetai1DataBeanList = new ArrayList<>();

        // First-level business types are the entries with level 1 and fatherSN 0. Everything else
        // is skipped here.
        if (yeTaiResponse != null && yeTaiResponse.getData() != null && yeTaiResponse.getData().size() > 0) {
            yetai1DataBeanList.clear();

            for (int i = 0; i < yeTaiResponse.getData().size(); i++) {
                if (yeTaiResponse.getData().get(i).getLevel() == 1
                        && yeTaiResponse.getData().get(i).getFatherSN() == 0) {
                    yetai1DataBeanList.add(yeTaiResponse.getData().get(i));
                }
            }
        }

        stringListMap.clear();

        // The map is rebuilt on every successful response. LinkedHashMap keeps the parent order of
        // yetai1DataBeanList, and the lookups below rely on that order.
        if (yetai1DataBeanList.size() > 0 && yeTaiResponse != null && yeTaiResponse.getData() != null && yeTaiResponse.getData().size() > 0) {
            for (int i = 0; i < yetai1DataBeanList.size(); i++) {
                YeTaiResponse.DataBean dataBean = yetai1DataBeanList.get(i);

                List<YeTaiResponse.DataBean> dataBeanList = new ArrayList<>();
                dataBeanList.clear();
                for (int j = 0; j < yeTaiResponse.getData().size(); j++) {
                    // Children are level-2 entries whose fatherSN equals the parent's sn. Entries
                    // at deeper levels are never attached.
                    if (yeTaiResponse.getData().get(j).getFatherSN() == dataBean.getSn()
                            && yeTaiResponse.getData().get(j).getLevel() == 2) {
                        dataBeanList.add(yeTaiResponse.getData().get(j));
                    }
                }
                stringListMap.put(dataBean, dataBeanList);
            }
        }

        floorDataBeanList = new ArrayList<>();
        floorDataBeanList.clear();
        floorDataBeanList.add(new YeTaiResponse.DataBean("不限", false));
        floorDataBeanList.add(new YeTaiResponse.DataBean("1F", false));
        floorDataBeanList.add(new YeTaiResponse.DataBean("2F", false));
        floorDataBeanList.add(new YeTaiResponse.DataBean("3F", false));
        floorDataBeanList.add(new YeTaiResponse.DataBean("4F", false));
        floorDataBeanList.add(new YeTaiResponse.DataBean("5F", false));

        tagDataBeanList = new ArrayList<>();
        tagDataBeanList.clear();
        tagDataBeanList.add(new YeTaiResponse.DataBean("文青", false));
        tagDataBeanList.add(new YeTaiResponse.DataBean("网红", false));
        tagDataBeanList.add(new YeTaiResponse.DataBean("文创", false));
        tagDataBeanList.add(new YeTaiResponse.DataBean("手作", false));
        tagDataBeanList.add(new YeTaiResponse.DataBean("特色", false));


        // Each successful load resets the area and floor filters to their first entry ("不限") and
        // the tag filter to its label.
        mianji = areaDataBeanList.get(0).getName();

        // This needs at least one level-1 entry with fatherSN 0. If the response had none, or was
        // null, yetai1DataBeanList is empty and get(0) throws IndexOutOfBoundsException.
        yetai2 = yetai1DataBeanList.get(0).getName();

        for (Map.Entry<YeTaiResponse.DataBean, List<YeTaiResponse.DataBean>> entry : stringListMap.entrySet()) {
            YeTaiResponse.DataBean key = entry.getKey();
            List<YeTaiResponse.DataBean> value = entry.getValue();

            if (yetai2.equals(key.getName())) {
                // This needs the default first-level entry to have at least one level-2 child. An
                // empty child list makes get(0) throw. If no key's name matches, yetai keeps its
                // previous value.
                yetai = value.get(0).getName();
            }

        }

        louceng = floorDataBeanList.get(0).getName();

        biaoqian = "标签";


        rentSearch1Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                final TextView item_rs1_title = view.findViewById(R.id.item_rs1_title);

                //利用第一个item 设置数据显示
                final Intro2RvBean intro2RvBean = rvBeans.get(position);

                // Tapping the highlighted header only clears the highlight.
                if (intro2RvBean.isSelected()) {

                    intro2RvBean.setSelected(false);
                    rentSearch1Adapter.notifyDataSetChanged();


                } else {

                    // Only the tapped header stays highlighted.
                    for (int i = 0; i < rvBeans.size(); i++) {
                        if (i == position) {
                            rvBeans.get(i).setSelected(true);
                        } else {
                            rvBeans.get(i).setSelected(false);
                        }
                    }


                    // Closing any open popup first keeps at most one popup on screen. The field is
                    // nulled so the new window created below replaces it.
                    if (searchPop != null) {
                        searchPop.setFocusable(false);
                        searchPop.dismiss();
                        searchPop = null;
                    }

                    rentSearch1Adapter.notifyDataSetChanged();


                    //显示pop
                    LayoutInflater layoutInflater = (LayoutInflater) getActivity().
                            getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View searchView = layoutInflater.inflate(R.layout.pop_rent_search2, null);
                    // The popup spans the full screen width. Passing true makes it focusable from
                    // creation.
                    searchPop = new PopupWindow(searchView, MyApplication.getsInstance().getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    searchPop.setBackgroundDrawable(getActivity().getResources().getDrawable(R.color.transparent));

                    // measure(0, 0) passes an UNSPECIFIED spec for both dimensions. The resulting
                    // heights are the views' wrap-content heights, not their laid-out heights, and
                    // they feed the popup's y offset below.
                    rsRl.measure(0, 0);
                    final int rvHeight = rsRl.getMeasuredHeight();
                    rsBack.measure(0, 0);
                    final int llHeight = rsBack.getMeasuredHeight();

                    RecyclerView rs2Group = searchView.findViewById(R.id.rs2_group);
                    rs2Group.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                    final RecyclerView rs2Child = searchView.findViewById(R.id.rs2_child);
                    rs2Child.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
                    final Button rs2_btn_down = searchView.findViewById(R.id.rs2_btn_down);
                    final LinearLayout rs2Bottom = searchView.findViewById(R.id.rs2_bottom);

                    // Every time the area popup opens, the checks reset to the first entry ("不限").
                    // The shown check therefore does not reflect an earlier choice, although
                    // mianji still holds it.
                    if (position == 0) {
                        rs2Bottom.setVisibility(View.GONE);
                        searchDataAdapter = new SearchDataAdapter(getActivity(), R.layout.item_rent_search, areaDataBeanList);
                        rs2Group.setAdapter(searchDataAdapter);

                        for (int i = 0; i < areaDataBeanList.size(); i++) {
                            if (i == 0) {
                                areaDataBeanList.get(i).setChecked(true);
                            } else {
                                areaDataBeanList.get(i).setChecked(false);
                            }
                        }
                        searchDataAdapter.notifyDataSetChanged();

                        searchDataAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                // Tapping the entry that is already checked still applies its
                                // title and stores it, then the popup closes below.
                                if (areaDataBeanList.get(position).isChecked()) {

                                    //利用第一个item 设置数据显示
                                    if (areaDataBeanList.get(position).getName().equals("不限")) {
                                        // "不限" shows the header's own label instead of the value.
                                        // The raw value is still stored in mianji.
                                        intro2RvBean.setTitle("面积");
                                    } else {
                                        intro2RvBean.setTitle(areaDataBeanList.get(position).getName());
                                    }

                                    //显示第二条数据
                                    if (areaDataBeanList.get(position).getName().equals("不限")) {
                                        item_rs1_title.setText("面积");
                                    } else {
                                        item_rs1_title.setText(areaDataBeanList.get(position).getName());
                                    }

                                    mianji = areaDataBeanList.get(position).getName();


                                } else {

                                    for (int i = 0; i < areaDataBeanList.size(); i++) {

                                        if (i == position) {
                                            areaDataBeanList.get(i).setChecked(true);

                                            //显示第二条数据
                                            if (areaDataBeanList.get(position).getName().equals("不限")) {
                                                item_rs1_title.setText("面积");
                                            } else {
                                                item_rs1_title.setText(areaDataBeanList.get(position).getName());
                                            }


                                            //利用第一个item 设置数据显示
                                            if (areaDataBeanList.get(position).getName().equals("不限")) {
                                                intro2RvBean.setTitle("面积");
                                            } else {
                                                intro2RvBean.setTitle(areaDataBeanList.get(position).getName());
                                            }
                                            mianji = areaDataBeanList.get(i).getName();


                                        } else {
                                            areaDataBeanList.get(i).setChecked(false);
                                        }
                                    }

                                    adapter.notifyDataSetChanged();

                                }

                                // Any tap in the area list closes the popup. The business-type
                                // popup instead stays open until its confirm button is pressed.
                                if (searchPop != null) {
                                    searchPop.setFocusable(false);
                                    searchPop.dismiss();
                                    searchPop = null;
                                }
                            }
                        });


                    } else if (position == 1) {
                        rs2Bottom.setVisibility(View.VISIBLE);
                        searchDataAdapter = new SearchDataAdapter(getActivity(), R.layout.item_rent_search, yetai1DataBeanList);

                        rs2Group.setAdapter(searchDataAdapter);

                        // Opening the business-type popup resets the pending first-level choice to
                        // the first entry. It discards any earlier pending choice that was not
                        // confirmed.
                        for (int i = 0; i < yetai1DataBeanList.size(); i++) {

                            if (i == 0) {

                                yetai1DataBeanList.get(i).setChecked(true);

                                yetai2Choose = yetai1DataBeanList.get(i).getName();
                            } else {
                                yetai1DataBeanList.get(i).setChecked(false);
                            }
                        }

                        searchDataAdapter.notifyDataSetChanged();

                        for (Map.Entry<YeTaiResponse.DataBean, List<YeTaiResponse.DataBean>> entry : stringListMap.entrySet()) {
                            YeTaiResponse.DataBean key = entry.getKey();
                            List<YeTaiResponse.DataBean> value = entry.getValue();

                            // Keys are matched by name, not by identity. If several keys share a
                            // name, the last match in map order decides the child list and
                            // yetaiChoose.
                            if (yetai1DataBeanList.get(0).getName().equals(key.getName())) {
                                //更新数据
                                yetai2DataBeanList = new ArrayList<>();
                                yetai2DataBeanList.clear();
                                // The child list is not copied: yetai2DataBeanList becomes the
                                // same list object held in stringListMap, so the checked flags set
                                // below stay on the map's DataBean objects after the popup closes.
                                // The ArrayList created two lines above is discarded.
                                yetai2DataBeanList = value;
                                for (int i = 0; i < yetai2DataBeanList.size(); i++) {
                                    if (i == 0) {
                                        yetai2DataBeanList.get(i).setChecked(true);

                                        // yetaiChoose changes only when the matched child list is
                                        // non-empty. Otherwise it keeps whatever was chosen
                                        // before, which may still be null.
                                        yetaiChoose = yetai2DataBeanList.get(i).getName();

                                    } else {
                                        yetai2DataBeanList.get(i).setChecked(false);
                                    }
                                }
                            }
                        }

                        // If no map key matched the first first-level name, yetai2DataBeanList is
                        // whatever list was last assigned, or null before any assignment.
                        final RentSearchYeTai2Adapter rentSearchYeTaiAdapter = new RentSearchYeTai2Adapter(getActivity(), R.layout.child_rent_search1, yetai2DataBeanList);


                        rs2Child.setAdapter(rentSearchYeTaiAdapter);

                        rentSearchYeTaiAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (yetai2DataBeanList.get(position).isChecked()) {

                                    yetaiChoose = yetai2DataBeanList.get(position).getName();

                                } else {

                                    for (int i = 0; i < yetai2DataBeanList.size(); i++) {

                                        if (i == position) {
                                            yetai2DataBeanList.get(i).setChecked(true);

                                            yetaiChoose = yetai2DataBeanList.get(i).getName();

                                        } else {
                                            yetai2DataBeanList.get(i).setChecked(false);
                                        }
                                    }
                                    rentSearchYeTaiAdapter.notifyDataSetChanged();

                                }
                            }
                        });

                        // Tapping a first-level entry checks it, then swaps in its children with
                        // the first child checked and made the pending choice.
                        searchDataAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter1, View view, final int position1) {


                                if (yetai1DataBeanList.get(position1).isChecked()) {

                                    yetai2Choose = yetai1DataBeanList.get(position1).getName();

                                } else {

                                    for (int i = 0; i < yetai1DataBeanList.size(); i++) {

                                        if (i == position1) {
                                            yetai1DataBeanList.get(i).setChecked(true);

                                            yetai2Choose = yetai1DataBeanList.get(position1).getName();
                                        } else {
                                            yetai1DataBeanList.get(i).setChecked(false);
                                        }
                                    }
                                    adapter1.notifyDataSetChanged();

                                    //展开所选一级业态的二级业态
                                    for (Map.Entry<YeTaiResponse.DataBean, List<YeTaiResponse.DataBean>> entry : stringListMap.entrySet()) {
                                        YeTaiResponse.DataBean key = entry.getKey();
                                        List<YeTaiResponse.DataBean> value = entry.getValue();

                                        if (yetai1DataBeanList.get(position1).getName().equals(key.getName())) {
                                            //更新数据
                                            yetai2DataBeanList = new ArrayList<>();
                                            yetai2DataBeanList.clear();
                                            // The same aliasing as on opening applies here: the
                                            // child list shown from now on is the map's own list,
                                            // and its checked flags are written into it.
                                            yetai2DataBeanList = value;
                                            for (int i = 0; i < yetai2DataBeanList.size(); i++) {
                                                if (i == 0) {
                                                    yetai2DataBeanList.get(i).setChecked(true);

                                                    yetaiChoose = yetai2DataBeanList.get(i).getName();

                                                } else {
                                                    yetai2DataBeanList.get(i).setChecked(false);
                                                }
                                            }
                                        }
                                    }

                                    // A new adapter and listener are built on each first-level
                                    // change. The child listener must read the field
                                    // yetai2DataBeanList, because the field is replaced on every
                                    // change.
                                    final RentSearchYeTai2Adapter yeTaiAdapter = new RentSearchYeTai2Adapter(getActivity(), R.layout.child_rent_search1, yetai2DataBeanList);
                                    rs2Child.setAdapter(yeTaiAdapter);
                                    yeTaiAdapter.setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            if (yetai2DataBeanList.get(position).isChecked()) {

                                                yetaiChoose = yetai2DataBeanList.get(position).getName();

                                            } else {

                                                for (int i = 0; i < yetai2DataBeanList.size(); i++) {

                                                    if (i == position) {
                                                        yetai2DataBeanList.get(i).setChecked(true);

                                                        yetaiChoose = yetai2DataBeanList.get(i).getName();

                                                    } else {
                                                        yetai2DataBeanList.get(i).setChecked(false);
                                                    }
                                                }
                                                yeTaiAdapter.notifyDataSetChanged();

                                            }
                                        }
                                    });
                                }
                            }
                        });


                        rs2_btn_down.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (searchPop != null) {
                                    searchPop.setFocusable(false);
                                    searchPop.dismiss();
                                    searchPop = null;
                                    //修改第一、二条数据
                                    item_rs1_title.setText(yetaiChoose);
                                    intro2RvBean.setTitle(yetaiChoose);

                                    // Only this confirm button commits the business-type choice.
                                    // yetai receives the second-level name and yetai2 the
                                    // first-level name. Closing the popup any other way leaves
                                    // both unchanged.
                                    yetai = yetaiChoose;
                                    yetai2 = yetai2Choose;

                                    // All header highlights are cleared once the business type is
                                    // confirmed.
                                    for (int i = 0; i < rvBeans.size(); i++) {
                                        rvBeans.get(i).setSelected(false);
                                        rentSearch1Adapter.notifyDataSetChanged();
                                    }

                                }
                            }
                        });

                    } else if (position == 2) {
                        rs2Bottom.setVisibility(View.GONE);
                        searchDataAdapter = new SearchDataAdapter(getActivity(), R.layout.item_rent_search, floorDataBeanList);
                        rs2Group.setAdapter(searchDataAdapter);

                        for (int i = 0; i < floorDataBeanList.size(); i++) {
                            if (i == 0) {
                                floorDataBeanList.get(i).setChecked(true);
                            } else {
                                floorDataBeanList.get(i).setChecked(false);
                            }
                        }
                        searchDataAdapter.notifyDataSetChanged();


                        searchDataAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                if (floorDataBeanList.get(position).isChecked()) {

                                    //显示第二条数据
                                    if (floorDataBeanList.get(position).getName().equals("不限")) {
                                        item_rs1_title.setText("楼层");
                                    } else {
                                        item_rs1_title.setText(floorDataBeanList.get(position).getName());
                                    }

                                    //利用第一个item 设置数据显示
                                    if (floorDataBeanList.get(position).getName().equals("不限")) {
                                        intro2RvBean.setTitle("楼层");
                                    } else {
                                        intro2RvBean.setTitle(floorDataBeanList.get(position).getName());
                                    }

                                    louceng = floorDataBeanList.get(position).getName();


                                } else {

                                    for (int i = 0; i < floorDataBeanList.size(); i++) {

                                        if (i == position) {
                                            floorDataBeanList.get(i).setChecked(true);

                                            //显示第二条数据
                                            if (floorDataBeanList.get(position).getName().equals("不限")) {
                                                item_rs1_title.setText("楼层");
                                            } else {
                                                item_rs1_title.setText(floorDataBeanList.get(position).getName());
                                            }

                                            //利用第一个item 设置数据显示
                                            if (floorDataBeanList.get(position).getName().equals("不限")) {
                                                intro2RvBean.setTitle("楼层");
                                            } else {
                                                intro2RvBean.setTitle(floorDataBeanList.get(position).getName());
                                            }
                                            louceng = floorDataBeanList.get(i).getName();

                                        } else {
                                            floorDataBeanList.get(i).setChecked(false);
                                        }
                                    }
                                    adapter.notifyDataSetChanged();

                                }

                                if (searchPop != null) {
                                    searchPop.setFocusable(false);
                                    searchPop.dismiss();
                                    searchPop = null;
                                }
                            }
                        });
                    } else if (position == 3) {
                        rs2Bottom.setVisibility(View.GONE);
                        searchDataAdapter = new SearchDataAdapter(getActivity(), R.layout.item_rent_search, tagDataBeanList);
                        rs2Group.setAdapter(searchDataAdapter);

                        // Tags start with nothing checked, so the first tap on a tag always takes
                        // the else branch below.
                        for (int i = 0; i < tagDataBeanList.size(); i++) {
                            tagDataBeanList.get(i).setChecked(false);
                        }

                        searchDataAdapter.notifyDataSetChanged();

                        searchDataAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                // Re-tapping the checked tag applies it again. There is no way
                                // here to clear a tag back to the "标签" label.
                                if (tagDataBeanList.get(position).isChecked()) {

                                    //显示第二条数据
                                    item_rs1_title.setText(tagDataBeanList.get(position).getName());
                                    //利用第一个item 设置数据显示
                                    intro2RvBean.setTitle(tagDataBeanList.get(position).getName());
                                    biaoqian = tagDataBeanList.get(position).getName();


                                } else {

                                    for (int i = 0; i < tagDataBeanList.size(); i++) {

                                        if (i == position) {
                                            tagDataBeanList.get(i).setChecked(true);

                                            //显示第二条数据
                                            item_rs1_title.setText(tagDataBeanList.get(i).getName());
                                            //利用第一个item 设置数据显示
                                            intro2RvBean.setTitle(tagDataBeanList.get(i).getName());
                                            biaoqian = tagDataBeanList.get(i).getName();

                                        } else {
                                            tagDataBeanList.get(i).setChecked(false);
                                        }
                                    }
                                    adapter.notifyDataSetChanged();

                                }

                                if (searchPop != null) {
                                    searchPop.setFocusable(false);
                                    searchPop.dismiss();
                                    searchPop = null;
                                }
                            }
                        });
                    }

                    // Focus and outside-touch settings must be set before showAtLocation. Changing
                    // them on a window that is already showing has no effect until it is shown
                    // again or updated.
                    searchPop.setFocusable(true); // 设置PopupWindow可获得焦点
                    searchPop.setOutsideTouchable(true); // 设置PopupWindow可触摸
                    // The y offset is measured from the top of the window, so the popup opens just
                    // below the search header. With a list height of 120px, a back bar of 90px and
                    // 67dp converting to 201px, the popup is placed at y = 411.
                    searchPop.showAtLocation(rsRl, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, rvHeight + llHeight + DensityUtil.dp2px(getActivity(), 67));

                    // Back-press and outside-touch dismissals reach this listener. It clears the
                    // field so the next header tap does not try to dismiss a window that is
                    // already closed.
                    searchPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            if (searchPop != null) {
                                searchPop.setFocusable(false);
                                searchPop.dismiss();
                                searchPop = null;
                            }
                        }
                    });
                }
            }
        });

        // A clickable container consumes touches that land on it instead of letting them pass
        // through.
        rlrsRentSearch.setClickable(true);
    }

}
