/*
 * Shows one leasing area as a header image above an expandable list of its buildings, loaded in
 * two network steps. Lazy loading calls fetchData, and initData registers a connectivity receiver
 * whose listener asks JsonPresenter for the JSON configuration. getDataSuccess hands the JSON to
 * setData, which parses it into Rent2Bean, caches the raw text and builds list_data with one
 * RentGroupBean per building code of the area. It then asks RentAreaPresenter for building info
 * keyed by the letter in areaText, and getBuildingDataSuccess turns the reply into RootNode items
 * for NodeSectionAdapter. Tapping the contact entry opens a dialog whose callback runs the
 * CALL_PHONE permission check and places the call.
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

public class RentArea3Fragment extends BaseLazyFragment implements IJsonView, EasyPermissions.PermissionCallbacks, IRentAreaView, SecondNodeProvider.IShowWeiXinListener, RootNodeProvider.IScrollListListener {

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

    private View view;
    /**
     * The activity stored by this instance's most recent onCreateView.
     */
    private Context context;
    public static boolean isScoll;

    /**
     * 运行时权限请求码
     */
    public static final int PERMISSION_CODE = 3;
    /**
     * The single permission both checked and requested by checkPerm.
     */
    String[] params = {Manifest.permission.CALL_PHONE};  // 需要请求的权限
    /**
     * Static, so every instance of this class shares it; onCreateView replaces it with a new list,
     * and setData clears and refills it in place.
     */
    private static List<RentGroupBean> list_data;
    /**
     * Kept parallel to list_data: setData adds one empty inner list for each group it adds.
     */
    private List<List<List<RvMultipleItem>>> childListData;
    private Gson gson;
    private JsonPresenter jsonPresenter;
    /**
     * Makes initData run at most once per instance, however often fetchData is called. A
     * recreated view runs it again from onViewCreated.
     */
    private boolean isfirst = true;
    /**
     * Static holder of the last parsed configuration, shared across instances.
     */
    private static Rent2Bean rent2Bean;

    /**
     * Registered in initData and unregistered in onDestroyView; isRegister keeps both calls
     * paired, since Android throws when unregistering a receiver that is not registered.
     */
    NetBroadcastReceiver receiver = new NetBroadcastReceiver();//广播接收
    private boolean isRegister = false;//是否已注册接收器
    private FileUtils fileUtils = null;

    /**
     * Built in onCreateView, so it stays null until then; the visibility and login paths check it
     * before loading the image.
     */
    private RequestOptions options=null;
    /**
     * Values 1 to 4 pick the letter, header image and area list (A to D); any other value sets
     * none of them and setData builds no groups.
     */
    private int areaIndex;

    /**
     * Leaves areaIndex at 0 until setUserVisibleHint or upDataLoginState sets it to 3.
     */
    public RentArea3Fragment() {
    }

    public RentArea3Fragment(int areaIndex) {
        this.areaIndex = areaIndex;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without a parent and not attached; the fragment manager attaches the returned
        // view.
        view = inflater.inflate(R.layout.fragment_rent_area, null, false);
        // Must run before any bound view is touched below; the returned unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        // RESOURCE keeps the decoded, transformed image on disk; the same drawable serves as
        // placeholder and error image.
        options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);//设置图片的磁盘缓存类型
        options.placeholder(R.drawable.placeholer);
        options.error(R.drawable.placeholer);
        options.dontAnimate();

        // The letter shown here is also the key sent by getRentAreaRequest, so it must be set
        // before the building request.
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
        // Replaces the shared static list on each view creation.
        list_data = new ArrayList<>();
        childListData = new ArrayList<>();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RentFragment.showMainFlag();
            }

        });

        // Registers this fragment as the static scroll listener; its scrollList does nothing.
        RootNodeProvider.setiScrollListListener(this);

        return view;
    }

    @Override
    public void fetchData() {
        // Clearing the flag first makes later lazy-load calls skip initData.
        if (isfirst) {
            isfirst = false;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all bound views, which is why the later visibility and login paths check them for
        // null.
        unbinder.unbind();
        if (isRegister) {
            getActivity().unregisterReceiver(receiver);// 注销该广播
            isRegister = false;
        }
    }

    /**
     * The JSON request is started only from the receiver's listener, so each broadcast that
     * reports a connection fetches again, and a lost connection shows a toast.
     */
    private void initData() {

        if (!isRegister && getActivity() != null) {
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            getActivity().registerReceiver(receiver, filter);
            isRegister = true;
        }
        // Set on every call, so the newest listener replaces the one from an earlier view.
        receiver.setNetConnectedListener(new NetBroadcastReceiver.NetConnectedListener() {
            @Override
            public void netContent(boolean isConnect) {
                if (isConnect) {
                    //网络通畅的情况下，可以做网络请求等操作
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
        // When the view is recreated, isfirst is already false and fetchData will not call
        // initData, so the receiver removed in onDestroyView is registered again here.
        if (!isfirst) {
            initData();
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The header is 16:9 by screen width; for example, a width of 1080 gives 1080 * 9 / 16 =
        // 607 by integer division.
        layoutParams.height = MainActivity.WINDOW_WIDTH * 9 / 16;
        layoutParams.setMargins(0, 0, 0, DensityUtil.dp2px(context, 10));
        areaImg.setLayoutParams(layoutParams);
        areaImg.setScaleType(ImageView.ScaleType.CENTER);
        // Each area letter has its own header image under LEASE_BASE_URL.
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
    public void getDataSuccess(String response) {
        setData(response);
    }

    private void setData(String response) {

        // A response that arrives while the fragment is not visible is dropped: it is neither
        // parsed nor cached.
        if (!getUserVisibleHint()) return;


        // A lenient reader accepts JSON that strict Gson parsing would reject.
        JsonReader reader = new JsonReader(new StringReader(response));
        reader.setLenient(true);
        rent2Bean = gson.fromJson(reader, Rent2Bean.class);
        // The raw text is cached before any area is picked, so the cache holds the whole
        // configuration.
        fileUtils.write2Cache(Constant.Cache_DIR_NAME, Constant.HAINANNEWHEAVEN_FILE_NAME, response.getBytes());

        // Starts empty, so an areaIndex outside 1 to 4 yields no groups.
        List<String> list = new ArrayList<>();
        if (rent2Bean != null) {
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

            // Clearing instead of replacing keeps the same list object that adapters and root
            // nodes already hold.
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
            // Each code maps to one child building; a code with no match still adds a group whose
            // child data is null. For example, ["1", "4-I"] gives two groups, from getChildBuild1
            // and getChildBuild4_1.
            for (int i = 0; i < list.size(); i++) {
                String str = list.get(i);
                RentGroupBean bean = new RentGroupBean();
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
                    childBean = rent2Bean.getBuildings().getChildBuild16();

                }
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
                bean.setRentChildData(childBean);

                list_data.add(bean);
                ArrayList<List<RvMultipleItem>> list1 = new ArrayList<>();
                childListData.add(list1);

            }

            // Requested only after list_data is filled, because each RootNode built from the reply
            // receives that list.
            new RentAreaPresenter(this).getRentBuildingList(getContext());
        }
    }


    @NonNull
    @Override
    public String getJsonUrl() {
        // Source of the configuration JSON fetched by JsonPresenter.
        return Constant.HAINANNEWHEAVEN_URL;
    }

    @Override
    public BuildingInfoRequest getRentAreaRequest() {
        // Keyed by the area letter currently shown, set in onCreateView or forced to C on
        // visibility or login.
        BuildingInfoRequest request = new BuildingInfoRequest(areaText.getText().toString());
        return request;
    }

    @Override
    public void getBuildingDataSuccess(BuildingInfoResponse response) {
        // An empty reply leaves the list as it was.
        if (response.getData().size() > 0) {
            List<BuildingInfoResponse.DataBean> dataBeans = response.getData();
            // With nested scrolling off, the enclosing NestedScrollView scrolls the list as part
            // of the page.
            mExpandList.setNestedScrollingEnabled(false);
            mExpandList.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Removing the previous listener before making a new one stops repeated successes from
            // stacking scroll listeners.
            mExpandList.removeOnScrollListener(glideScrollListener);
            glideScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    //滚动停止时恢复加载图片，滚动中暂停加载
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Images load only while the list is idle and pause while it is dragged or
                        // settling.
                        Glide.with(getActivity()).resumeRequests();
                    } else {
                        Glide.with(getActivity()).pauseRequests();
                    }

                }
            };
            mExpandList.addOnScrollListener(glideScrollListener);
            // The adapter receives the same shared list_data as the root nodes.
            nodeSectionAdapter = new NodeSectionAdapter(list_data, getActivity(), mExpandList);
            ((DefaultItemAnimator) mExpandList.getItemAnimator()).setSupportsChangeAnimations(false);
            mExpandList.getItemAnimator().setChangeDuration(0);
            List itemNodes = new ArrayList<>();
            for (int i = 0; i < dataBeans.size(); i++) {
                BuildingInfoResponse.DataBean bean = dataBeans.get(i);
                // Each building becomes a collapsed root node with no children passed in, holding
                // the shared group list and its data bean.
                RootNode rootNode = new RootNode(null, list_data, bean);
                rootNode.setExpanded(false);
                itemNodes.add(rootNode);
            }
            nodeSectionAdapter.setList(itemNodes);
            mExpandList.setAdapter(nodeSectionAdapter);
            // Static registration, so showWeixin here opens the contact dialog.
            SecondNodeProvider.setiShowWeiXinListener(this);
        }
    }

    NodeSectionAdapter nodeSectionAdapter = null;
    /**
     * Kept so the next success can remove it before adding a replacement.
     */
    private RecyclerView.OnScrollListener glideScrollListener;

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
        CustomProgressDialog.showLoading(getActivity(), "", true);
    }

    @Override
    public void hideBuildingLoading() {
        CustomProgressDialog.stopLoading();
    }

    /**
     * EasyPermissions runs this method again once PERMISSION_CODE is granted; without the grant it
     * asks for it, since ACTION_CALL needs CALL_PHONE.
     */
    @AfterPermissionGranted(PERMISSION_CODE)
    private void checkPerm() {

        if (EasyPermissions.hasPermissions(getActivity(), params)) {
            //如果EasyPermissions.hasPermissions()返回true,说明已经授权了
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:000-00000000");
            intent.setData(data);
            // Started from the activity stored in onCreateView.
            context.startActivity(intent);
        } else {
            EasyPermissions.requestPermissions(this, "需拨打电话权限。", PERMISSION_CODE, params);
        }
    }


    /**
     * 授权成功后返回结果
     *
     * @param requestCode 请求码
     * @param perms       授权成功的权限名称列表
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The annotated checkPerm places the call for this request code.
        if (requestCode == PERMISSION_CODE) return;

        // Reached only for request codes other than PERMISSION_CODE.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:000-00000000");
        intent.setData(data);
        context.startActivity(intent);

    }

    /**
     * 授权失败
     *
     * @param requestCode 请求码
     * @param perms       授权失败的权限名称列表
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any denial, whatever the request code, ends in this toast.
        ToastUtil.showLongToast("用户授权失败，请前往设置中打开电话权限后继续使用。");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and reruns the method annotated for that code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible always switches to area C, whatever the constructor set, and fetches
        // the JSON again.
        if (isVisibleToUser) {
            areaIndex = 3;
            // May run before onCreateView or after unbind, when views, context and options can
            // still be null.
            if (areaText != null) {
                areaText.setText("C");
            }
            if (areaImg != null && context != null&&options != null) {
                Glide.with(context).load(Uri.parse(Constant.LEASE_BASE_URL + "/areaCx.jpg")).apply(options).into(areaImg);
            }
            if (jsonPresenter != null) {
                jsonPresenter.getJsonData();
            }
       }else {
            // When hidden, clears all of Glide's image cache using the application context.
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
     * Public entry that repeats the visible branch of setUserVisibleHint: area C, its image and a
     * new JSON fetch.
     */
    public void upDataLoginState() {
        areaIndex = 3;
        if (areaText != null) {
            areaText.setText("C");
        }
        if (areaImg != null && context != null&&options != null) {
            Glide.with(context).load(Uri.parse(Constant.LEASE_BASE_URL + "/areaCx.jpg")).apply(options).into(areaImg);
        }
        if (jsonPresenter != null) {
            jsonPresenter.getJsonData();
        }
    }

    @Override
    public void scrollList() {

    }
}
