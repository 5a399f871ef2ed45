/*
 * Shows one lettered area of the rental site as a header image sized to the window width, above an
 * expandable list of buildings. The first time the fragment fetches data, a connectivity receiver
 * is registered, and each "connected" report starts a JSON download through JsonPresenter.
 * getDataSuccess parses that JSON into Rent2Bean, picks the current area's building keys, builds
 * one RentGroupBean per key and then asks RentAreaPresenter for the area's building list. That
 * response becomes collapsed RootNode entries in a NodeSectionAdapter. The contact dialog opened
 * from a list item can place a phone call once the CALL_PHONE permission is granted through
 * EasyPermissions.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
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
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the view for both presenters and registers itself, through static setters, as the
 * listener the two node providers call back into.
 */
public class RentArea4Fragment extends BaseLazyFragment implements IJsonView, EasyPermissions.PermissionCallbacks, IRentAreaView,
        SecondNodeProvider.IShowWeiXinListener, RootNodeProvider.IScrollListListener {
    private View view;
    /**
     * Ties EasyPermissions results back to checkPerm through its AfterPermissionGranted
     * annotation.
     */
    public static final int PERMISSION_CODE = 3;

    @BindView(R.id.expanded_list)
    RecyclerView mExpandList;

    Unbinder unbinder;

    @BindView(R.id.area_text)
    TextView areaText;

    @BindView(R.id.back)
    LinearLayout back;

    @BindView(R.id.area_img)
    ImageView areaImg;

    @BindView(R.id.area_layout)
    LinearLayout areaLayout;

    @BindView(R.id.area_scroll)
    NestedScrollView areaScroll;

    /**
     * Stays registered with the activity only from initData until onDestroyView, and isRegister
     * records whether it currently is.
     */
    NetBroadcastReceiver receiver = new NetBroadcastReceiver();
    //打电话需要的权限
    String[] params = new String[]{Manifest.permission.CALL_PHONE};

    private Context context;
    //是否第一次加载数据，true:第一次，false:不是第一次
    private boolean isfirst = true;
    private boolean isRegister = false;
    private FileUtils fileUtils = null;
    /**
     * Built in onCreateView and reused for every header image load; until then it is null, which
     * the later null checks account for.
     */
    private RequestOptions options = null;
    private Gson gson;

    private JsonPresenter jsonPresenter;
    /**
     * Static, so this parsed data and the group list below are shared by every instance of this
     * class rather than held per fragment.
     */
    private static Rent2Bean rent2Bean;
    private static List<RentGroupBean> list_data;
    /**
     * Holds one empty list per building group, added in the same loop as list_data so both stay
     * the same length.
     */
    private List<List<List<RvMultipleItem>>> childListData;

    NodeSectionAdapter nodeSectionAdapter = null;

    /**
     * Values 1 to 4 select the letter A to D, the header image file and the building key list; any
     * other value leaves the letter unset and produces no groups.
     */
    private int areaIndex;

    private RecyclerView.OnScrollListener scrollListener;

    public static boolean isScoll = false;

    public RentArea4Fragment() {

    }

    /**
     * Takes the area number that selects the letter, image and key list; setUserVisibleHint and
     * upDataLoginState later overwrite it with 4.
     */
    public RentArea4Fragment(int index) {
        areaIndex = index;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout_ attributes are not resolved against a
        // container here.
        view = inflater.inflate(R.layout.fragment_rent_area, null, false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        // The same drawable serves as placeholder and error image, and dontAnimate drops the
        // fade-in.
        options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.placeholer);
        options.error(R.drawable.placeholer);
        options.dontAnimate();

        // The letter set here is read back by getRentAreaRequest, so it decides which area's
        // buildings are requested.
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
        list_data = new ArrayList<>();
        childListData = new ArrayList<>();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves this page through a static call on RentFragment instead of popping the
                // back stack.
                RentFragment.showMainFlag();
            }
        });

        // The listener is held statically by RootNodeProvider, so the most recently created
        // instance is the one it calls.
        RootNodeProvider.setiScrollListListener(this);

        return view;
    }

    @Override
    public void fetchData() {
        // Only the first call loads; later view recreations re-register the receiver through
        // onViewCreated instead.
        if (isfirst) {
            isfirst = false;
            initData();
        }
    }

    //初始化，网络加载监听
    private void initData() {
        // Registered once per view. Unregistering in onDestroyView depends on isRegister to avoid
        // unregistering a receiver that was never registered.
        if (!isRegister && getActivity() != null) {
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            getActivity().registerReceiver(receiver, filter);
            isRegister = true;
        }
        // The listener is replaced on every call, and every report of a working connection starts
        // a new download, so a reconnect refreshes the data.
        receiver.setNetConnectedListener(new NetBroadcastReceiver.NetConnectedListener() {
            @Override
            public void netContent(boolean enable) {
                if (enable) {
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
        // A recreated view registers the receiver again, as onDestroyView unregistered it.
        if (!isfirst) {
            initData();
        }

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Keeps a 16:9 header; for example, a window width of 1080 gives 1080 * 9 / 16 = 607
        // pixels after integer division.
        param.height = MainActivity.WINDOW_WIDTH * 9 / 16;
        // Converts the 10dp bottom margin to pixels for the current screen density.
        param.setMargins(0, 0, 0, DensityUtil.dp2px(context, 10));

        areaImg.setLayoutParams(param);
        // CENTER draws the image at its own size, cropping or padding it rather than scaling it to
        // the 16:9 box.
        areaImg.setScaleType(ImageView.ScaleType.CENTER);

        if (areaIndex == 1) {
            Glide.with(context).load(Uri.parse(Constant.LEASE_BASE_URL + "/areaAx.jpg")).apply(options).into(areaImg);
        }

        if (areaIndex == 2) {
            Glide.with(context).load(Uri.parse(Constant.LEASE_BASE_URL + "/areaBx.jpg")).apply(options).into(areaImg);
        }

        if (areaIndex == 3) {
            Glide.with(context).load(Uri.parse(Constant.LEASE_BASE_URL + "/areaCx.jpg")).apply(options).into(areaImg);
        }

        if (areaIndex == 4) {
            Glide.with(context).load(Uri.parse(Constant.LEASE_BASE_URL + "/areaDx.jpg")).apply(options).into(areaImg);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields are null, which is why setUserVisibleHint and
        // upDataLoginState check them before use.
        unbinder.unbind();
        if (isRegister) {
            // Skipped when initData never ran, since unregistering an unknown receiver throws.
            getActivity().unregisterReceiver(receiver);
            isRegister = false;
        }
    }

    @Override
    public void getDataSuccess(String json_result) {
        setData(json_result);
    }

    private void setData(String jsondata) {
        // Results that arrive while the page is hidden are dropped without caching; showing the
        // page again calls getJsonData anew.
        if (!getUserVisibleHint()){
            return;
        }

        JsonReader reader = new JsonReader(new StringReader(jsondata));
        // Lenient mode lets Gson accept JSON that bends strict syntax instead of throwing.
        reader.setLenient(true);
        rent2Bean = gson.fromJson(reader, Rent2Bean.class);
        // The raw JSON is cached before checking whether it parsed into a bean.
        fileUtils.write2Cache(Constant.Cache_DIR_NAME, Constant.HAINANNEWHEAVEN_FILE_NAME, jsondata.getBytes());
        // Starts empty, so an areaIndex outside 1 to 4 yields no groups.
        List<String> stringList = new ArrayList<>();
        if (rent2Bean != null) {
            if (areaIndex == 1) {
                stringList = rent2Bean.getA();
            }

            if (areaIndex == 2) {
                stringList = rent2Bean.getB();
            }

            if (areaIndex == 3) {
                stringList = rent2Bean.getC();
            }

            if (areaIndex == 4) {
                stringList = rent2Bean.getD();
            }

            // Clearing in place keeps the same list objects that earlier adapters and RootNodes
            // were given.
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
            RentGroupBean groupBean;
            String str = "";
            // Maps each key to its building getter; for example "4-II" selects getChildBuild4_2. A
            // key that matches nothing still adds a group with a null child, so list_data keeps
            // one entry per key.
            for (int i = 0; i < stringList.size(); i++) {
                str = stringList.get(i);
                groupBean = new RentGroupBean();
                RentChildBean childBean = null;

                if (str.equals("1")) {
                    childBean = rent2Bean.getBuildings().getChildBuild1();
                }

                if (str.equals("2")) {
                    childBean = rent2Bean.getBuildings().getChildBuild2();
                }

                if (str.equals("3")) {
                    childBean = rent2Bean.getBuildings().getChildBuild3();
                }

                if (str.equals("4-I")) {
                    childBean = rent2Bean.getBuildings().getChildBuild4_1();
                }

                if (str.equals("4-II")) {
                    childBean = rent2Bean.getBuildings().getChildBuild4_2();
                }

                if (str.equals("5")) {
                    childBean = rent2Bean.getBuildings().getChildBuild5();
                }

                if (str.equals("6")) {
                    childBean = rent2Bean.getBuildings().getChildBuild6();
                }

                if (str.equals("7")) {
                    childBean = rent2Bean.getBuildings().getChildBuild7();
                }

                if (str.equals("8")) {
                    childBean = rent2Bean.getBuildings().getChildBuild8();
                }

                if (str.equals("9")) {
                    childBean = rent2Bean.getBuildings().getChildBuild9();
                }

                if (str.equals("10")) {
                    childBean = rent2Bean.getBuildings().getChildBuild10();
                }

                if (str.equals("11")) {
                    childBean = rent2Bean.getBuildings().getChildBuild11();
                }

                if (str.equals("12")) {
                    childBean = rent2Bean.getBuildings().getChildBuild12();
                }

                if (str.equals("13")) {
                    childBean = rent2Bean.getBuildings().getChildBuild13();
                }

                if (str.equals("14")) {
                    childBean = rent2Bean.getBuildings().getChildBuild14();
                }

                if (str.equals("15")) {
                    childBean = rent2Bean.getBuildings().getChildBuild15();
                }

                if (str.equals("16")) {
                    childBean = rent2Bean.getBuildings().getChildBuild16(); }

                if (str.equals("17")) {
                    childBean = rent2Bean.getBuildings().getChildBuild17();
                }

                if (str.equals("18")) {
                    childBean = rent2Bean.getBuildings().getChildBuild18();
                }

                if (str.equals("19")) {
                    childBean = rent2Bean.getBuildings().getChildBuild19();
                }

                if (str.equals("20")) {
                    childBean = rent2Bean.getBuildings().getChildBuild20();
                }

                if (str.equals("21")) {
                    childBean = rent2Bean.getBuildings().getChildBuild21();
                }

                if (str.equals("22")) {
                    childBean = rent2Bean.getBuildings().getChildBuild22();
                }

                if (str.equals("23")) {
                    childBean = rent2Bean.getBuildings().getChildBuild23();
                }

                if (str.equals("24")) {
                    childBean = rent2Bean.getBuildings().getChildBuild24();
                }

                if (str.equals("25")) {
                    childBean = rent2Bean.getBuildings().getChildBuild25();
                }
                groupBean.setRentChildData(childBean);
                list_data.add(groupBean);

                List<List<RvMultipleItem>> multipleItems = new ArrayList<>();
                childListData.add(multipleItems);
            }

            //获取建筑数据
            new RentAreaPresenter(this).getRentBuildingList(getContext());

        }
    }

    @Override
    public String getJsonUrl() {
        // Supplies the JSON address through the IJsonView contract.
        return Constant.HAINANNEWHEAVEN_URL;
    }

    @Override
    public BuildingInfoRequest getRentAreaRequest() {
        // Sends the displayed letter, so the text set in onCreateView or on becoming visible fixes
        // the area requested.
        return new BuildingInfoRequest(areaText.getText().toString());
    }

    @Override
    public void getBuildingDataSuccess(BuildingInfoResponse response) {
        // An empty building list leaves the list view as it was, with any earlier adapter still
        // attached.
        if (response.getData().size() > 0) {
            List<BuildingInfoResponse.DataBean> buildingList = response.getData();
            // With nested scrolling off, the outer NestedScrollView scrolls the list together with
            // the header image.
            mExpandList.setNestedScrollingEnabled(false);
            mExpandList.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Removing the previous listener keeps repeated loads from stacking scroll listeners.
            if (scrollListener != null) {
                mExpandList.removeOnScrollListener(scrollListener);
            }
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    // Glide requests are paused while the list moves and resumed once it comes to
                    // rest, so images load only when scrolling stops.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        Glide.with(getActivity()).resumeRequests();
                    } else {
                        Glide.with(getActivity()).pauseRequests();
                    }
                }
            };
            mExpandList.addOnScrollListener(scrollListener);

            nodeSectionAdapter = new NodeSectionAdapter(list_data, getActivity(), mExpandList);
            ((DefaultItemAnimator) mExpandList.getItemAnimator()).setSupportsChangeAnimations(false);
            // Together with disabling change animations, this makes expanding or collapsing a node
            // redraw at once without a cross-fade.
            mExpandList.getItemAnimator().setChangeDuration(0);
            List<RootNode> list = new ArrayList<>();
            for (int i = 0; i < buildingList.size(); i++) {
                BuildingInfoResponse.DataBean buildingBean = buildingList.get(i);
                // Each root node gets one building plus the whole group list built in setData.
                RootNode rootNode = new RootNode(null, list_data, buildingBean);
                // Every building starts collapsed.
                rootNode.setExpanded(false);
                list.add(rootNode);
            }

            nodeSectionAdapter.setList(list);
            mExpandList.setAdapter(nodeSectionAdapter);

            // Set after the adapter is in place, so contact requests from second-level items reach
            // this instance.
            SecondNodeProvider.setiShowWeiXinListener(this);
        }
    }

    @Override
    public void getBuildingDataFail(String message) {
        ToastUtil.showLongToast(message);
    }

    @Override
    public void getDataFail(String message) {
        ToastUtil.showLongToast(message);
    }

    @Override
    public void showBuildingLoading() {
        CustomProgressDialog.showLoading(getActivity(), "", true);
    }

    @Override
    public void hideBuildingLoading() {
        CustomProgressDialog.stopLoading();
    }

    @AfterPermissionGranted(PERMISSION_CODE)
    private void checkPerm() {
        // Calls straight away if the permission is held; otherwise it asks, and EasyPermissions
        // calls this method again after a grant because of the annotation.
        if (EasyPermissions.hasPermissions(getActivity(), params)) {
            //打电话
            Intent call = new Intent(Intent.ACTION_CALL);
            call.setData(Uri.parse("tel:" + "555-0100"));
            context.startActivity(call);
        } else {
            EasyPermissions.requestPermissions(this, "需拨打电话权限。", PERMISSION_CODE, params);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The method annotated with PERMISSION_CODE places the call for that request.
        if (requestCode != PERMISSION_CODE) {
            //打电话
            Intent call = new Intent(Intent.ACTION_CALL);
            call.setData(Uri.parse("tel:" + "555-0100"));
            context.startActivity(call);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Every denial, for any request code, ends in the same toast.
        ToastUtil.showLongToast("用户授权失败，请前往设置中打开电话权限后继续使用。");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions dispatch the granted or denied callbacks and
        // rerun the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming visible always switches to area D, whatever index the constructor received, and
        // reloads. The null checks cover calls made before onCreateView. Becoming hidden clears
        // Glide's whole image cache, so images are fetched again later.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            areaIndex = 4;
            if (areaText != null){
                areaText.setText("D");
            }
            if (areaImg != null && context != null && options != null) {
                Glide.with(context).load(Uri.parse(Constant.LEASE_BASE_URL + "/areaDx.jpg")).apply(options).into(areaImg);
            }
            if (jsonPresenter != null){
                jsonPresenter.getJsonData();
            }
        }else{
            GlideCacheUtil.getInstance().clearImageAllCache(MyApplication.getsInstance().getContext());
        }
    }

    @Override
    public void showWeixin() {
        // The dialog helper is a singleton, so each call replaces its call listener with one bound
        // to this fragment.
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
     * Repeats the visible branch of setUserVisibleHint without checking visibility, though setData
     * still discards results while the page is hidden.
     */
    public void upDataLoginState() {
        areaIndex = 4;
        if (areaText != null){
            areaText.setText("D");
        }
        if (areaImg != null && context != null && options != null) {
            Glide.with(context).load(Uri.parse(Constant.LEASE_BASE_URL + "/areaDx.jpg")).apply(options).into(areaImg);
        }
        if (jsonPresenter != null){
            jsonPresenter.getJsonData();
        }
    }

    @Override
    public void scrollList() {
    }
}
