/*
 * Shows one rental area, labelled A to D. It registers a connectivity receiver whose "connected"
 * callback asks JsonPresenter for JSON. It parses that JSON into Rent2Bean, picks the building
 * keys for the current areaIndex, and builds one group per key. It then asks RentAreaPresenter for
 * building info and turns each returned row into a collapsed RootNode in a NodeSectionAdapter.
 * getRentAreaRequest sends the label text, so the label must be set before the building request. A
 * contact dialog opened from the list leads to a CALL_PHONE check through EasyPermissions before
 * dialing.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.harper_zhang.investrentapplication.Constant;
import com.example.harper_zhang.investrentapplication.MyApplication;
import com.example.harper_zhang.investrentapplication.NetBroadcastReceiver;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.BuildingInfoRequest;
import com.example.harper_zhang.investrentapplication.model.bean.BuildingInfoResponse;
import com.example.harper_zhang.investrentapplication.model.bean.Rent2Bean;
import com.example.harper_zhang.investrentapplication.model.bean.RentChildBean;
import com.example.harper_zhang.investrentapplication.model.bean.RentGroupBean;
import com.example.harper_zhang.investrentapplication.model.bean.RvMultipleItem;
import com.example.harper_zhang.investrentapplication.model.utils.CustomProgressDialog;
import com.example.harper_zhang.investrentapplication.model.utils.DensityUtil;
import com.example.harper_zhang.investrentapplication.model.utils.DialogUtil;
import com.example.harper_zhang.investrentapplication.model.utils.FileUtils;
import com.example.harper_zhang.investrentapplication.model.utils.GlideCacheUtil;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.presenter.JsonPresenter;
import com.example.harper_zhang.investrentapplication.presenter.RentAreaPresenter;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;
import com.example.harper_zhang.investrentapplication.view.adapter.NodeSectionAdapter;
import com.example.harper_zhang.investrentapplication.view.adapter.RootNode;
import com.example.harper_zhang.investrentapplication.view.adapter.RootNodeProvider;
import com.example.harper_zhang.investrentapplication.view.adapter.SecondNodeProvider;
import com.example.harper_zhang.investrentapplication.view.iview.IJsonView;
import com.example.harper_zhang.investrentapplication.view.iview.IRentAreaView;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Besides the view callbacks for both presenters, it takes the list providers' contact and scroll
 * callbacks and the EasyPermissions results.
 */
public class RentAreaFragment extends BaseLazyFragment implements IJsonView, EasyPermissions.PermissionCallbacks,
        IRentAreaView, SecondNodeProvider.IShowWeiXinListener, RootNodeProvider.IScrollListListener {
    /**
     * Registered in initData and unregistered in onDestroyView; isRegister records which state it
     * is in.
     */
    NetBroadcastReceiver receiver = new NetBroadcastReceiver();

    private JsonPresenter jsonPresenter;

    @BindView(R.id.expanded_list)
    RecyclerView mExpandList;
    @BindView(R.id.area_text)
    TextView areaText;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.area_layout)
    LinearLayout areaLayout;
    @BindView(R.id.area_scroll)
    NestedScrollView areaScroll;
    @BindView(R.id.area_img)
    ImageView areaImg;
    Unbinder unbinder;
    private View view;

    /**
     * The same array is passed to hasPermissions and requestPermissions, so both check the one
     * CALL_PHONE permission.
     */
    String[] params = {Manifest.permission.CALL_PHONE};
    public static final int PERMISSION_CODE = 3;//权限请求码
    private Gson gson;
    /**
     * Static, like list_data, so every instance of this fragment shares it and the latest parsed
     * response overwrites it.
     */
    private static Rent2Bean rent2Bean;
    private static List<RentGroupBean> list_data; //由组名数据和子项列表数据组成
    private List<List<List<RvMultipleItem>>> childListData; //包含2层List,每个组的子列表数据由其中每个子项各自布局类型不同的数据条目所组成
    /**
     * Set to the activity in onCreateView. onViewCreated relies on it being set first.
     */
    private Context context;
    /**
     * True until fetchData first runs; onViewCreated uses it to tell a recreated view from the
     * first one.
     */
    private boolean isfirst = true;
    private boolean isRegister = false;
    private FileUtils fileUtils = null;
    private RequestOptions options = null;
    NodeSectionAdapter nodeSectionAdapter = null;
    private RecyclerView.OnScrollListener glideScrollListener = null;
    /**
     * Values 1 to 4 select A to D for the label, header image and key list. Any other value leaves
     * the label as inflated, loads no image and yields no groups.
     */
    private int areaIndex;

    /**
     * The no-argument constructor leaves areaIndex at 0 until setUserVisibleHint or
     * upDataLoginState sets it to 1.
     */
    public RentAreaFragment() {

    }

    public RentAreaFragment(int areaIndex) {
        this.areaIndex = areaIndex;
    }

    @Override
    public void fetchData() {
        // isfirst is never reset, so fetchData runs initData once per instance; a recreated view
        // runs it from onViewCreated.
        if (isfirst) {
            isfirst = false;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, so later callbacks that touch them must check for null.
        unbinder.unbind();
        if (isRegister) {
            // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is
            // not registered, so the flag guards this call.
            getActivity().unregisterReceiver(receiver);
            isRegister = false;
        }
    }

    private void initData() {
        // The flag prevents a second registration of the same receiver, and the activity check
        // skips registration while detached.
        if (!isRegister && getActivity() != null) {
            IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            getActivity().registerReceiver(receiver, filter);
            isRegister = true;
        }
        // The listener is set again on each call. Only a connected state triggers a fetch, and
        // jsonPresenter must already exist from onCreateView.
        receiver.setNetConnectedListener(new NetBroadcastReceiver.NetConnectedListener() {
            @Override
            public void netContent(boolean connected) {
                if (connected) {
                    jsonPresenter.getJsonData();
                } else {
                    ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
                }
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onDestroyView unregistered the receiver, so a recreated view registers it again here;
        // the first view gets it from fetchData instead.
        if (!isfirst) {
            initData();
        }
        LinearLayout.LayoutParams imgParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Keeps a 16:9 ratio from the window width. With integer division, 1080 gives 1080 * 9 /
        // 16 = 607.
        imgParam.height = MainActivity.WINDOW_WIDTH * 9 / 16;
        // The 10dp bottom margin is converted to pixels with context, which onCreateView has
        // already set.
        imgParam.setMargins(0, 0, 0, DensityUtil.dp2px(context, 10));
        areaImg.setLayoutParams(imgParam);
        areaImg.setScaleType(ImageView.ScaleType.CENTER);
        if (areaIndex == 1) {
            Glide.with(context).load(Uri.parse(Constant.LEASE_BASE_URL + "/areaAx.jpg")).apply(options).into(areaImg);
        } else if (areaIndex == 2) {
            Glide.with(context).load(Uri.parse(Constant.LEASE_BASE_URL + "/areaBx.jpg")).apply(options).into(areaImg);
        } else if (areaIndex == 3) {
            Glide.with(context).load(Uri.parse(Constant.LEASE_BASE_URL + "/areaCx.jpg")).apply(options).into(areaImg);
        } else if (areaIndex == 4) {
            Glide.with(context).load(Uri.parse(Constant.LEASE_BASE_URL + "/areaDx.jpg")).apply(options).into(areaImg);
        }
    }

    @Override
    public void getDataSuccess(String json) {
        setData(json);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and without attaching; the fragment manager attaches the
        // returned view.
        view = inflater.inflate(R.layout.fragment_rent_area, null, false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        // The disk cache keeps the decoded, transformed resource. The placeholder and error images
        // use the same drawable.
        options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
        options.placeholder(R.drawable.placeholer); //加载成功之前占位图
        options.error(R.drawable.placeholer);//加载错误之后的错误图
        options.dontAnimate();//去掉加载图片的显示动画
        if (areaIndex == 1) {
            areaText.setText("A");
        }
        if (areaIndex == 2) {
            areaText.setText("B");
        }
        if (areaIndex == 3) {
            areaText.setText("C");
        }
        if (areaIndex == 4) {
            areaText.setText("D");
        }
        fileUtils = new FileUtils();
        gson = new Gson();
        jsonPresenter = new JsonPresenter(this);
        // Each new view reallocates the shared static list.
        list_data = new ArrayList<>();
        childListData = new ArrayList<>();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back through a static call on RentFragment, so no reference to the parent
                // fragment is held here.
                RentFragment.showMainFlag();
            }
        });
        // Registers this fragment through a static setter on the provider class, not on an
        // instance.
        RootNodeProvider.setiScrollListListener(this);
        return view;
    }

    @Override
    public String getJsonUrl() {
        return Constant.HAINANNEWHEAVEN_URL;
    }

    @Override
    public BuildingInfoRequest getRentAreaRequest() {
        // Sends the visible label, for example "B" when areaIndex is 2, so the label decides which
        // area's buildings are requested.
        return new BuildingInfoRequest(areaText.getText().toString());
    }


    public static boolean isScoll;

    private void setData(String json) {
        // A response that arrives while the fragment is not visible to the user is dropped without
        // being parsed or cached.
        if (!getUserVisibleHint()) {
            return;
        }
        JsonReader reader = new JsonReader(new StringReader(json));
        reader.setLenient(true);//解决MalformedJsonException: Unterminated object问题
        rent2Bean = gson.fromJson(reader, Rent2Bean.class);
        // The raw JSON is cached before the null check below, so it is written even when parsing
        // yields null.
        fileUtils.write2Cache(Constant.Cache_DIR_NAME, Constant.HAINANNEWHEAVEN_FILE_NAME, json.getBytes());
        List<String> list = new ArrayList<>();
        if (rent2Bean == null) {
            return;
        }
        if (areaIndex == 1) {
            list = rent2Bean.getA();
        }
        if (areaIndex == 2) {
            list = rent2Bean.getB();
        }
        if (areaIndex == 3) {
            list = rent2Bean.getC();
        }
        if (areaIndex == 4) {
            list = rent2Bean.getD();
        }
        // Both lists are emptied before being refilled, so a repeated response does not append
        // duplicate groups.
        if (list_data == null) {
            list_data = new ArrayList<>();
        } else {
            list_data.clear();
        }
        if (childListData == null) {
            childListData = new ArrayList<>();
        } else {
            childListData.clear();
        }
        // Each key becomes one group, in list order. For ["1", "4-II"] the result is two groups
        // holding childBuild1 and childBuild4_2. A key with no match gives a group with a null
        // child bean.
        for (int i = 0; i < list.size(); i++) {
            String key = list.get(i);
            RentGroupBean rentGroupBean = new RentGroupBean(); //组bean类 包含组名和一系列子项数据
            RentChildBean rentChildBean = null;
            if (key.equals("1")) {
                rentChildBean = rent2Bean.getBuildings().getChildBuild1();
            }
            if (key.equals("2")) {
                rentChildBean = rent2Bean.getBuildings().getChildBuild2();
            }
            if (key.equals("3")) {
                rentChildBean = rent2Bean.getBuildings().getChildBuild3();
            }
            if (key.equals("4-I")) {
                rentChildBean = rent2Bean.getBuildings().getChildBuild4_1();
            }
            if (key.equals("4-II")) {
                rentChildBean = rent2Bean.getBuildings().getChildBuild4_2();
            }
            if (key.equals("5")) {
                rentChildBean = rent2Bean.getBuildings().getChildBuild5();
            }
            if (key.equals("6")) {
                rentChildBean = rent2Bean.getBuildings().getChildBuild6();
            }
            if (key.equals("7")) {
                rentChildBean = rent2Bean.getBuildings().getChildBuild7();
            }
            if (key.equals("8")) {
                rentChildBean = rent2Bean.getBuildings().getChildBuild8();
            }
            if (key.equals("9")) {
                rentChildBean = rent2Bean.getBuildings().getChildBuild9();
            }
            if (key.equals("10")) {
                rentChildBean = rent2Bean.getBuildings().getChildBuild10();
            }
            if (key.equals("11")) {
                rentChildBean = rent2Bean.getBuildings().getChildBuild11();
            }
            if (key.equals("12")) {
                rentChildBean = rent2Bean.getBuildings().getChildBuild12();
            }
            if (key.equals("13")) {
                rentChildBean = rent2Bean.getBuildings().getChildBuild13();
            }
            if (key.equals("14")) {
                rentChildBean = rent2Bean.getBuildings().getChildBuild14();
            }
            if (key.equals("15")) {
                rentChildBean = rent2Bean.getBuildings().getChildBuild15();
            }
            if (key.equals("16")) {
                rentChildBean = rent2Bean.getBuildings().getChildBuild16();
            }
            if (key.equals("17")) {
                rentChildBean = rent2Bean.getBuildings().getChildBuild17();
            }
            if (key.equals("18")) {
                rentChildBean = rent2Bean.getBuildings().getChildBuild18();
            }
            if (key.equals("19")) {
                rentChildBean = rent2Bean.getBuildings().getChildBuild19();
            }
            if (key.equals("20")) {
                rentChildBean = rent2Bean.getBuildings().getChildBuild20();
            }
            if (key.equals("21")) {
                rentChildBean = rent2Bean.getBuildings().getChildBuild21();
            }
            if (key.equals("22")) {
                rentChildBean = rent2Bean.getBuildings().getChildBuild22();
            }
            if (key.equals("23")) {
                rentChildBean = rent2Bean.getBuildings().getChildBuild23();
            }
            if (key.equals("24")) {
                rentChildBean = rent2Bean.getBuildings().getChildBuild24();
            }
            if (key.equals("25")) {
                rentChildBean = rent2Bean.getBuildings().getChildBuild25();
            }
            rentGroupBean.setRentChildData(rentChildBean);
            list_data.add(rentGroupBean);
            // Adding an empty child list for every group keeps childListData index-aligned with
            // list_data.
            List<List<RvMultipleItem>> childList = new ArrayList<>();
            childListData.add(childList);
        }
        // The building request is made only after the groups are built, because
        // getBuildingDataSuccess passes list_data to the adapter and every RootNode.
        RentAreaPresenter rentAreaPresenter = new RentAreaPresenter(this);
        rentAreaPresenter.getRentBuildingList(getContext());
    }

    @Override
    public void getBuildingDataSuccess(BuildingInfoResponse response) {
        // An empty data list leaves the RecyclerView and its current adapter untouched.
        if (response.getData().size() > 0) {
            List<BuildingInfoResponse.DataBean> data = response.getData();
            // Nested scrolling is turned off so the surrounding NestedScrollView does the
            // scrolling.
            mExpandList.setNestedScrollingEnabled(false);
            mExpandList.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Each success replaces the scroll listener. Glide is paused while scrolling and
            // resumed when idle.
            if (glideScrollListener != null) {
                mExpandList.removeOnScrollListener(glideScrollListener);
            }
            glideScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        Glide.with(getActivity()).resumeRequests();
                    } else {
                        Glide.with(getActivity()).pauseRequests();
                    }
                }
            };
            mExpandList.addOnScrollListener(glideScrollListener);
            nodeSectionAdapter = new NodeSectionAdapter(list_data, getActivity(), mExpandList);
            ((DefaultItemAnimator) mExpandList.getItemAnimator()).setSupportsChangeAnimations(false);
            mExpandList.getItemAnimator().setChangeDuration(0);
            List lstBase = new ArrayList<>();
            // Creates one collapsed RootNode per returned row, and each node receives the whole
            // group list together with its own row.
            for (int i = 0; i < data.size(); i++) {
                BuildingInfoResponse.DataBean buildingData = data.get(i);
                RootNode rootNode = new RootNode(null, list_data, buildingData);
                rootNode.setExpanded(false);
                lstBase.add(rootNode);
            }
            nodeSectionAdapter.setList(lstBase);
            mExpandList.setAdapter(nodeSectionAdapter);
            // Set after the adapter so that contact taps in second-level nodes reach showWeixin.
            SecondNodeProvider.setiShowWeiXinListener(this);
        }
    }

    /**
     * Keeps the first occurrence of each element, using equals and hashCode, and rewrites the
     * given list in place; [a, b, a, c] becomes [a, b, c]. The returned list is the same list that
     * was passed in.
     */
    public <T> List<T> removeDuplicateWithOrder(List<T> list) {
        //利用set集合不可添加重复数据的特性.add方法可以直接判断是否存在
        Set set = new HashSet();
        List newList = new ArrayList();
        for (T element : list) {
            if (set.add(element)) {
                newList.add(element);
            }
        }
        //清除原先存在有重复值的全部list中数据
        list.clear();
        //重新添加不含重复值的数据
        list.addAll(newList);
        return list;
    }

    @Override
    public void getBuildingDataFail(String msg) {
        ToastUtil.showLongToast(msg);
    }

    @Override
    public void getDataFail(String msg) {
        ToastUtil.showLongToast(msg);
    }

    @Override
    public void showBuildingLoading() {
        // Passes an empty message and true; hideBuildingLoading stops it through the static
        // stopLoading.
        CustomProgressDialog.showLoading(getActivity(), "", true);
    }

    @Override
    public void hideBuildingLoading() {
        CustomProgressDialog.stopLoading();
    }

    /**
     * 检测打电话权限
     */
    @AfterPermissionGranted(PERMISSION_CODE)
    private void checkPerm() {
        if (EasyPermissions.hasPermissions(getActivity(), params)) {
            //直接拨打电话
            Intent phoneIntent = new Intent("android.intent.action.CALL");
            phoneIntent.setData(Uri.parse("tel:" + "000-00000000"));
            // Starts the call from context, the activity stored in onCreateView.
            context.startActivity(phoneIntent);

        } else {
            // The answer comes back through onRequestPermissionsResult, which forwards it to
            // EasyPermissions.
            EasyPermissions.requestPermissions(this, "需拨打电话权限。", PERMISSION_CODE, params);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // PERMISSION_CODE is handled by the @AfterPermissionGranted method.
        if (requestCode != PERMISSION_CODE) {
            //直接拨打电话
            Intent phoneIntent = new Intent("android.intent.action.CALL");
            phoneIntent.setData(Uri.parse("tel:" + "000-00000000"));
            context.startActivity(phoneIntent);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Shown for any request code and any denied permission list.
        ToastUtil.showLongToast("用户授权失败，请前往设置中打开电话权限后继续使用。");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is needed for EasyPermissions to invoke the granted and denied callbacks and
        // the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            areaIndex = 1;
            if (areaText != null) {
                areaText.setText("A");
            }
            if (areaImg != null && context != null && options != null) {
                Glide.with(context).load(Uri.parse(Constant.LEASE_BASE_URL + "/areaAx.jpg")).apply(options).into(areaImg);
            }
            if (jsonPresenter != null) {
                jsonPresenter.getJsonData();
            }
        } else {
            // Clears the caches through the application context, so it runs even when this
            // fragment has no activity.
            GlideCacheUtil.getInstance().clearImageAllCache(MyApplication.getsInstance().getContext());
        }
    }

    @Override
    public void showWeixin() {
        DialogUtil dialogUtil = DialogUtil.getSingleton();
        dialogUtil.getContactDialog(getActivity());
        dialogUtil.setiCheckCallListener(new DialogUtil.ICheckCallListener() {
            @Override
            public void checkCallPermission() {
                checkPerm();
            }
        });
    }

    @Override
    public void scrollList() {
        
    }

    /**
     * Does the same as the visible branch of setUserVisibleHint: switch to area A, reload its
     * image and refetch the JSON. The null checks let it run when no view exists.
     */
    public void upDataLoginState() {
        areaIndex = 1;
        if (areaText != null) {
            areaText.setText("A");
        }
        if (areaImg != null && context != null && options != null) {
            Glide.with(context).load(Uri.parse(Constant.LEASE_BASE_URL + "/areaAx.jpg")).apply(options).into(areaImg);
        }
        if (jsonPresenter != null) {
            jsonPresenter.getJsonData();
        }

    }
}
