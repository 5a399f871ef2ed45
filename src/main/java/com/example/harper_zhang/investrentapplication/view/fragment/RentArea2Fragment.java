/*
 * Shows one rental area's letter and header picture. It loads JSON listing that area's buildings,
 * either when a connectivity broadcast reports a connection or when the fragment becomes visible.
 * The JSON is cached and each listed building name is mapped to its child bean in list_data.
 * RentAreaPresenter is then asked for building data, and the response becomes collapsed RootNode
 * rows in a NodeSectionAdapter. The lazy hook fetchData runs initData once, onViewCreated re-runs
 * it for later views, onDestroyView unregisters the receiver, and dialing from the contact dialog
 * passes through the CALL_PHONE permission check.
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
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as view for two presenters (JSON and building data) and as listener for two adapter
 * providers, which reach it through static setters.
 */
public class RentArea2Fragment extends BaseLazyFragment implements IJsonView, EasyPermissions.PermissionCallbacks, IRentAreaView,
        SecondNodeProvider.IShowWeiXinListener, RootNodeProvider.IScrollListListener{

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.expanded_list)
    RecyclerView mExpandList;
    @BindView(R.id.area_text)
    TextView areaText;
    @BindView(R.id.area_img)
    ImageView areaImg;

    @BindView(R.id.area_layout)
    LinearLayout areaLayout;

    @BindView(R.id.area_scroll)
    NestedScrollView areaScroll;

    /**
     * Created in onCreateView and released in onDestroyView; the two calls must stay paired per
     * view.
     */
    Unbinder unbinder;

    /**
     * The activity from this instance's most recent onCreateView. It is null until then, which is
     * why later callers check it.
     */
    private Context context;

    private View view;

    /**
     * Registered by initData and unregistered by onDestroyView only while isRegister is true; its
     * listener starts the JSON fetch.
     */
    NetBroadcastReceiver receiver = new NetBroadcastReceiver();

    /**
     * Permission set checked and requested by checkPerm.
     */
    String[] params = new String[]{Manifest.permission.CALL_PHONE};
    public static final int PERMISSION_CODE = 3;

    /**
     * Static, so every instance shares it; it holds one RentGroupBean per building name of the
     * current area, in the area list's order, and is passed to the adapter and every RootNode.
     */
    private static List<RentGroupBean> list_data;

    /**
     * Holds one empty inner list per group, so its size always equals list_data's after setData.
     */
    private List<List<List<RvMultipleItem>>> childListData;

    /**
     * True until fetchData first runs; afterwards onViewCreated takes over calling initData for
     * recreated views.
     */
    private boolean isfirst = true;

    private JsonPresenter jsonPresenter;

    /**
     * Guards against registering the receiver twice or unregistering it when it was never
     * registered.
     */
    private boolean isRegister = false;

    private FileUtils fileUtils = null;

    private Gson gson;

    /**
     * Last parsed JSON, static and shared like list_data.
     */
    private static Rent2Bean rent2Bean;

    private RequestOptions options = null;

    NodeSectionAdapter nodeSectionAdapter = null;

    /**
     * Kept so a later building response can remove the previous listener before adding a new one,
     * instead of stacking listeners.
     */
    private RecyclerView.OnScrollListener glideScrollListener;

    /**
     * Values 1 to 4 select A to D for the text, image and JSON list; any other value leaves all
     * three unset.
     */
    private int areaIndex;

    public static boolean isScoll;

    /**
     * Leaves areaIndex at 0, so no letter or image is set until setUserVisibleHint or
     * upDataLoginState forces area B.
     */
    public RentArea2Fragment(){

    }

    public RentArea2Fragment(int index)
    {
        this.areaIndex = index;
    }

    /**
     * Inflates without a parent, binds views and stores the activity as context. It builds Glide
     * options that cache the decoded resource on disk, use one placeholder for both loading and
     * error, and skip animation. It then resets both data lists and hooks up the back button and
     * the scroll callback.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_rent_area, null, false);

        unbinder = ButterKnife.bind(this, view);
        context = getActivity();

        options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
        options.placeholder(R.drawable.placeholer);
        options.error(R.drawable.placeholer);
        options.dontAnimate();

        // The letter set here later becomes the request area in getRentAreaRequest, so index 3
        // sends "C".
        if (areaIndex == 1)
        {
            areaText.setText("A");
        }

        if (areaIndex == 2)
        {
            areaText.setText("B");
        }


        if (areaIndex == 3)
        {
            areaText.setText("C");
        }

        if (areaIndex == 4)
        {
            areaText.setText("D");
        }

        fileUtils = new FileUtils();

        gson = new Gson();

        jsonPresenter = new JsonPresenter(this);

        // Replacing the static list here discards groups left by any other instance.
        list_data = new ArrayList<>();

        childListData = new ArrayList<>();

        //点击返回按键
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RentFragment.showMainFlag();
            }
        });

        // The registration is static, so the most recently created fragment receives scroll
        // callbacks.
        RootNodeProvider.setiScrollListListener(this);

        return view;
    }

    @Override
    public void fetchData() {
        if (isfirst)
        {
            isfirst = false;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

        if (isRegister)
        {
            getActivity().unregisterReceiver(receiver);
            isRegister = false;
        }
    }

    /**
     * Registers for connectivity changes once while an activity is attached, then sets the
     * receiver's listener. A connected broadcast fetches JSON and a disconnected one shows a long
     * toast.
     */
    private void initData(){

        if (!isRegister&&getActivity()!=null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            getActivity().registerReceiver(receiver, filter);
            isRegister = true;
        }

        // Set on every call, even when registration was skipped because getActivity() was null;
        // each call replaces the previous listener.
        receiver.setNetConnectedListener(new NetBroadcastReceiver.NetConnectedListener() {
            @Override
            public void netContent(boolean isConnect) {
                if(isConnect){
                    jsonPresenter.getJsonData();
                }else{
                    ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A view recreated after the first fetch needs initData again, because onDestroyView
        // unregistered the receiver.
        if (!isfirst)
        {
            initData();
        }

        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The image is 9/16 of the window width high, with the cast applied before the integer
        // arithmetic; a width of 1080 gives 9720 / 16 = 607 pixels.
        linearParams.height = (int) MainActivity.WINDOW_WIDTH*9/16;
        linearParams.setMargins(0,0,0, DensityUtil.dp2px(context, 10));
        areaImg.setLayoutParams(linearParams);
        areaImg.setScaleType(ImageView.ScaleType.CENTER);

        // The URL is LEASE_BASE_URL followed by "/areaAx.jpg", "/areaBx.jpg" and so on, chosen by
        // areaIndex.
        if (areaIndex == 1)
        {
            Glide.with(context).load(Uri.parse(Constant.LEASE_BASE_URL+"/areaA"+"x"+".jpg"))
                    .apply(options).into(areaImg);
        }

        if (areaIndex == 2)
        {
            Glide.with(context).load(Uri.parse(Constant.LEASE_BASE_URL+"/areaB"+"x"+".jpg"))
                    .apply(options).into(areaImg);
        }

        if (areaIndex == 3)
        {
            Glide.with(context).load(Uri.parse(Constant.LEASE_BASE_URL+"/areaC"+"x"+".jpg"))
                    .apply(options).into(areaImg);
        }

        if (areaIndex == 4)
        {
            Glide.with(context).load(Uri.parse(Constant.LEASE_BASE_URL+"/areaD"+"x"+".jpg"))
                    .apply(options).into(areaImg);
        }

    }


    /**
     * 获取JSON数据后显示
     * @param json
     */
    @Override
    public void getDataSuccess(String json) {
        // setData drops the result if the fragment is not currently visible.
        setData(json);
    }


    /**
     * Parses the JSON and caches it, picks the area's building-name list and rebuilds both data
     * lists. Only then does it request building data, because getBuildingDataSuccess hands
     * list_data to each RootNode. Nothing happens while the fragment is hidden, so a fetch that
     * finishes after the user leaves neither caches nor requests.
     */
    private void setData(String json)
    {
        if (!getUserVisibleHint())
        {
            return;
        }

        JsonReader reader = new JsonReader(new StringReader(json));
        // Lenient mode lets the reader accept JSON that strict parsing would reject.
        reader.setLenient(true);
        rent2Bean = gson.fromJson(reader, Rent2Bean.class);
        // The raw text is cached before the null check, so it is written even when parsing yields
        // no bean.
        fileUtils.write2Cache(Constant.Cache_DIR_NAME, Constant.HAINANNEWHEAVEN_FILE_NAME, json.getBytes());

        List<String> list = new ArrayList<>();

        if (rent2Bean!=null) {

            // If areaIndex is outside 1 to 4, list stays empty, so no groups are built but the
            // building request is still sent.
            if (areaIndex == 1)
            {
                list = rent2Bean.getA();
            }
            if (areaIndex == 2)
            {
                list = rent2Bean.getB();
            }
            if (areaIndex == 3)
            {
                list = rent2Bean.getC();
            }
            if (areaIndex == 4)
            {
                list = rent2Bean.getD();
            }

            // Both lists are reused by clearing, so each response fully replaces the previous
            // groups.
            if (list_data==null)
            {
                list_data = new ArrayList<>();
            }
            else {
                list_data.clear();
            }

            if (childListData==null)
            {
                childListData = new ArrayList<>();
            }
            else {
                childListData.clear();
            }


            //更新组和子项数据
            for (int i=0; i<list.size(); i++) {

                String buildingName = list.get(i);

                RentChildBean rentChildBean = null;

                //父项数据
                RentGroupBean rentGroupData = new RentGroupBean();

                // Names are matched exactly, so "4-II" selects childBuild4_2. A name matching none
                // leaves rentChildBean null, yet the group is still added, keeping index i of
                // list_data aligned with index i of the area list.
                if (buildingName.equals("1")) {
                    rentChildBean = rent2Bean.getBuildings().getChildBuild1();
                }
                if (buildingName.equals("2")) {
                    rentChildBean = rent2Bean.getBuildings().getChildBuild2();
                }
                if (buildingName.equals("3")) {
                    rentChildBean = rent2Bean.getBuildings().getChildBuild3();
                }
                if (buildingName.equals("4-I")) {
                    rentChildBean = rent2Bean.getBuildings().getChildBuild4_1();
                }
                if (buildingName.equals("4-II")) {
                    rentChildBean = rent2Bean.getBuildings().getChildBuild4_2();
                }
                if (buildingName.equals("5")) {
                    rentChildBean = rent2Bean.getBuildings().getChildBuild5();
                }
                if (buildingName.equals("6")) {
                    rentChildBean = rent2Bean.getBuildings().getChildBuild6();
                }
                if (buildingName.equals("7")) {
                    rentChildBean = rent2Bean.getBuildings().getChildBuild7();
                }
                if (buildingName.equals("8")) {
                    rentChildBean = rent2Bean.getBuildings().getChildBuild8();
                }
                if (buildingName.equals("9")) {
                    rentChildBean = rent2Bean.getBuildings().getChildBuild9();
                }
                if (buildingName.equals("10")) {
                    rentChildBean = rent2Bean.getBuildings().getChildBuild10();
                }
                if (buildingName.equals("11")) {
                    rentChildBean = rent2Bean.getBuildings().getChildBuild11();
                }
                if (buildingName.equals("12")) {
                    rentChildBean = rent2Bean.getBuildings().getChildBuild12();
                }
                if (buildingName.equals("13")) {
                    rentChildBean = rent2Bean.getBuildings().getChildBuild13();
                }
                if (buildingName.equals("14")) {
                    rentChildBean = rent2Bean.getBuildings().getChildBuild14();
                }
                if (buildingName.equals("15")) {
                    rentChildBean = rent2Bean.getBuildings().getChildBuild15();
                }
                if (buildingName.equals("16")) {
                    rentChildBean = rent2Bean.getBuildings().getChildBuild16();
                }
                if (buildingName.equals("17")) {
                    rentChildBean = rent2Bean.getBuildings().getChildBuild17();
                }
                if (buildingName.equals("18")) {
                    rentChildBean = rent2Bean.getBuildings().getChildBuild18();
                }
                if (buildingName.equals("19")) {
                    rentChildBean = rent2Bean.getBuildings().getChildBuild19();
                }
                if (buildingName.equals("20")) {
                    rentChildBean = rent2Bean.getBuildings().getChildBuild20();
                }
                if (buildingName.equals("21")) {
                    rentChildBean = rent2Bean.getBuildings().getChildBuild21();
                }
                if (buildingName.equals("22")) {
                    rentChildBean = rent2Bean.getBuildings().getChildBuild22();
                }
                if (buildingName.equals("23")) {
                    rentChildBean = rent2Bean.getBuildings().getChildBuild23();
                }
                if (buildingName.equals("24")) {
                    rentChildBean = rent2Bean.getBuildings().getChildBuild24();
                }
                if (buildingName.equals("25")) {
                    rentChildBean = rent2Bean.getBuildings().getChildBuild25();
                }
                rentGroupData.setRentChildData(rentChildBean);
                list_data.add(rentGroupData);

                //子项数据
                List<List<RvMultipleItem>> listdata = new ArrayList<>();
                // One empty child list per group keeps childListData the same size as list_data.
                childListData.add(listdata);

            }

            //json数据获取之后，请求服务器获取楼宇数据
            RentAreaPresenter rentAreaPresenter = new RentAreaPresenter(this);
            rentAreaPresenter.getRentBuildingList(getContext());

        }
    }

    @Override
    public String getJsonUrl() {
        return Constant.HAINANNEWHEAVEN_URL;
    }

    @Override
    public BuildingInfoRequest getRentAreaRequest() {
        // The area sent is whatever areaText currently shows, either set by index in onCreateView
        // or forced to "B".
        return new BuildingInfoRequest(areaText.getText().toString());
    }

    @Override
    public void getBuildingDataSuccess(BuildingInfoResponse response) {

        // An empty data list changes nothing, so any previously shown adapter stays in place.
        if (response.getData().size()>0)
        {
            List<BuildingInfoResponse.DataBean> dataBeans = response.getData();

            // With nested scrolling off, the surrounding NestedScrollView handles scrolling of the
            // list.
            mExpandList.setNestedScrollingEnabled(false);
            mExpandList.setLayoutManager(new LinearLayoutManager(getActivity()));

            if (glideScrollListener != null)
            {
                // Without this removal, each response would add another listener toggling Glide.
                mExpandList.removeOnScrollListener(glideScrollListener);
            }
            // Pausing Glide while dragging or settling and resuming when idle avoids starting
            // image loads during flings.
            glideScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    switch (newState){
                        case RecyclerView.SCROLL_STATE_IDLE:
                            Glide.with(getActivity()).resumeRequests();
                            break;
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            Glide.with(getActivity()).pauseRequests();
                            break;
                        case RecyclerView.SCROLL_STATE_SETTLING:
                            Glide.with(getActivity()).pauseRequests();
                            break;
                    }
                }
            };
            mExpandList.addOnScrollListener(glideScrollListener);


            nodeSectionAdapter = new NodeSectionAdapter(list_data, getActivity(), mExpandList);
            ((DefaultItemAnimator) mExpandList.getItemAnimator()).setSupportsChangeAnimations(false);
            mExpandList.getItemAnimator().setChangeDuration(0);
            List list = new ArrayList<>();
            // One collapsed RootNode per returned DataBean, each also given the shared list_data.
            for (int i=0; i<dataBeans.size(); i++) {
                BuildingInfoResponse.DataBean dataBean = dataBeans.get(i);
                RootNode root = new RootNode(null, list_data, dataBean);
                root.setExpanded(false);
                list.add(root);
            }


            // The node list is filled before the adapter is attached, so the first layout already
            // shows every row.
            nodeSectionAdapter.setList(list);
            mExpandList.setAdapter(nodeSectionAdapter);

            // Static registration, so the contact dialog callback reaches the fragment that
            // attached the latest adapter.
            SecondNodeProvider.setiShowWeiXinListener(this);

        }

    }

    @Override
    public void getBuildingDataFail(String error) {
        // Building request errors are shown as a long toast with the message as given.
        ToastUtil.showLongToast(error);
    }

    @Override
    public void getDataFail(String msg) {
        // JSON fetch errors are shown the same way.
        ToastUtil.showLongToast(msg);
    }

    @Override
    public void showBuildingLoading() {
        // Shown with an empty message on the current activity; hideBuildingLoading stops it.
        CustomProgressDialog.showLoading(getActivity(), "", true);
    }

    @Override
    public void hideBuildingLoading() {
        CustomProgressDialog.stopLoading();
    }

    /**
     * 检查访问电话权限
     */
    @AfterPermissionGranted(PERMISSION_CODE)
    private void checkPerm() {
        // With the permission held, the call intent starts directly from the stored context.
        // Otherwise a request is made, and after a grant EasyPermissions re-runs this annotated
        // method, which then takes the first branch.
        if (EasyPermissions.hasPermissions(getActivity(), params)) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + "000-00000000");
            intent.setData(data);
            context.startActivity(intent);
        } else {
            //申请拨打电话权限
            EasyPermissions.requestPermissions(this, "需拨打电话权限。", PERMISSION_CODE, params);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

        //申请电话权限成功后，执行操作
        // PERMISSION_CODE is handled by the annotated checkPerm.
        if (requestCode != PERMISSION_CODE) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + "000-00000000");
            intent.setData(data);
            context.startActivity(intent);
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        //用户拒绝授权
        ToastUtil.showLongToast("用户授权失败，请前往设置中打开电话权限后继续使用。");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing results on to EasyPermissions lets it dispatch to the two callbacks above and to
        // the annotated checkPerm.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * This can run before onCreateView, so views, context, options and presenter are all
     * null-checked. Becoming visible forces area B whatever the constructor index was, reloads its
     * image and refetches JSON without waiting for a connectivity broadcast. Becoming hidden
     * clears Glide's whole image cache through the application context.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser)
        {
            areaIndex = 2;
            if (areaText!=null) {
                areaText.setText("B");
            }

            if (areaImg != null)
            {
                if (context!=null&&options!=null) {

                    Glide.with(context).load(Uri.parse(Constant.LEASE_BASE_URL+"/areaB"+"x"+".jpg"))
                            .apply(options).into(areaImg);

                }
            }

            if (jsonPresenter!=null)
            {
                jsonPresenter.getJsonData();
            }
        }
        else {
            GlideCacheUtil.getInstance().clearImageAllCache(MyApplication.getsInstance().getContext());
        }
    }

    /**
     * Repeats the visible branch of setUserVisibleHint: it forces area B, reloads the image and
     * refetches JSON, without clearing any cache.
     */
    public void upDataLoginState(){

        areaIndex = 2;

        if (areaText!=null) {
            areaText.setText("B");
        }

        if (areaImg != null)
        {
            if (context!=null&&options!=null) {
                Glide.with(context).load(Uri.parse(Constant.LEASE_BASE_URL+"/areaB"+"x"+".jpg"))
                        .apply(options).into(areaImg);
            }
        }

        if (jsonPresenter!=null)
        {
            jsonPresenter.getJsonData();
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

    /**
     * Left empty, so scroll callbacks from RootNodeProvider have no effect here.
     */
    @Override
    public void scrollList() {

    }
}
