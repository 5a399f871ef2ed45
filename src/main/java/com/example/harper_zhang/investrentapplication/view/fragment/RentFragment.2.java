package com.example.harper_zhang.investrentapplication.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import com.example.harper_zhang.investrentapplication.model.bean.MemBrandResponse;
import com.example.harper_zhang.investrentapplication.model.bean.MemExistRequest;
import com.example.harper_zhang.investrentapplication.model.bean.OrderBean;
import com.example.harper_zhang.investrentapplication.model.utils.CustomProgressDialog;
import com.example.harper_zhang.investrentapplication.model.utils.FileUtils;
import com.example.harper_zhang.investrentapplication.model.utils.GlideCacheUtil;
import com.example.harper_zhang.investrentapplication.model.utils.HackyViewPager;
import com.example.harper_zhang.investrentapplication.model.utils.NestedExpandaleListView;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.presenter.BrandListPresenter;
import com.example.harper_zhang.investrentapplication.presenter.JsonPresenter;
import com.example.harper_zhang.investrentapplication.presenter.MemExistPresenter;
import com.example.harper_zhang.investrentapplication.presenter.MemInfoPresenter;
import com.example.harper_zhang.investrentapplication.presenter.MyOrderPresenter;
import com.example.harper_zhang.investrentapplication.presenter.OrderPresenter;
import com.example.harper_zhang.investrentapplication.presenter.RegisterPresenter;
import com.example.harper_zhang.investrentapplication.presenter.RentSearchPresenter;
import com.example.harper_zhang.investrentapplication.presenter.YeTaiDataPresenter;
import com.example.harper_zhang.investrentapplication.view.activity.LoginCommercialActivity;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;
import com.example.harper_zhang.investrentapplication.view.activity.RentAreaActivity;
import com.example.harper_zhang.investrentapplication.view.adapter.RentAreaVPAdapter;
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
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import pub.devrel.easypermissions.EasyPermissions;

// 租赁页面
public class RentFragment extends BaseLazyFragment implements IJsonView, IRentSearchView, EasyPermissions.PermissionCallbacks, IGetYeTaiView, IMemInfoView,
        IOrderView, IMemExistView, IRegisterView, SecondNodeProvider.IRentShowOrderListener, RentChildRvAdapter.ISearchShowErWeima,RentChildRvAdapter.ISearchOrderView, MainActivity.IRentOrderView, IMyOrderListView,
        IBrandListView, LoginCommercialActivity.IRentFreshListener, MainActivity.IUpdataRentData {
    // 本地创建的view
    private static View view;
    // layoutInflater
    private static LayoutInflater mInflater;

    private static Context context;
    Unbinder unbinder;

    //rentFragment
    private RentFragment cF;

    // fragmentList
    private List<Fragment> fragmentList;
    private RentAreaVPAdapter rentAreaVPAdapter;
    public static HackyViewPager vpAreaIntro;
    // 租赁主页面
    public static NestedScrollView rentMainLayout;
    public static LinearLayout storeLayout;
    private static TextView store_back_text;
    private static TextView store_text1;
    private static TextView store_text2;
    private static TextView store_text3;
    private static TextView store_text4;
    private static LinearLayout store_pull_down;

    public static ImageView store_pull_iv;
    private static ImageView store_image1;
    public static ImageView storeIvRight;
    public static ImageView storeIvLeft;
    public static RecyclerView storeRcView;
    @BindView(R.id.rs_rl)
    RecyclerView rsRl;
    private static NestedExpandaleListView storeExList;
    private static LinearLayout rentSearchLl;
    public static LinearLayout rentSearchresultLl;
    public static LinearLayout ovLl;
    private static LinearLayout rechargeLl;
    private static RelativeLayout mine4MeminfoRl;

    // 搜索结果标签
    private static TextView rsrTag1;
    private static TextView rsrTag2;
    private static TextView rsrTag3;
    private static TextView rsrTag4;

    private static RentSearchPresenter rentSearchPresenter;

    // 检索条件
    private static String mianji = "不限";
    private static String yetai = "业态";
    private static String louceng = "不限";
    private static String biaoqian = "标签";

    @BindView(R.id.rlrs_rent_search)
    RelativeLayout rlrsRentSearch;

    // 当前显示的区域位置
    private static int areaPosition;

    private TextView brand_type_confirm;
    /**
     * A count of zero or less shows the plain label; the call does nothing while the confirm
     * button is null.
     */
    private void setConfirmCount(int count){
        if (brand_type_confirm != null){
            if (count > 0){
                brand_type_confirm.setText("确认：" + count + "个");
            }else {
                brand_type_confirm.setText("确认");
            }
        }
    }


    private BrandListPresenter brandListPresenter = null;

    // 创建dialog
    public Dialog dialog;
    @BindView(R.id.smallA)
    ImageView smallA;
    @BindView(R.id.store_back)
    LinearLayout storeBack;
    @BindView(R.id.wx_logo)
    ImageView wx_logo;
    @BindView(R.id.meminfo_edit_pphone)
    EditText meminfoEditPphone;

    private IWXAPI iwxapi;
    private YeTaiDataPresenter yeTaiDataPresenter;
    private JsonPresenter jsonPresenter;
    private MemInfoPresenter memInfoPresenter;
    private OrderPresenter orderPresenter;
    private MyOrderPresenter myOrderPresenter = null;
    private MemExistPresenter memExistPresenter;
    private RegisterPresenter registerPresenter;
    private Timer mEditInfoOffTime;
    private Gson gson;
    NetBroadcastReceiver receiver = new NetBroadcastReceiver();
    private boolean isfirst = true;
    private boolean isRegister = false;
    private FileUtils fileUtils = null;
    private String type = null;
    private String imageAUrl;

    double guaranteeFeeOrder = 0.0;
    int rentMonthCount = 0;
    private List<MemBrandResponse.DataBean.RecordsBean> memBrandsList = null;

    private static IRentOrderMineRefesh siRentOrderMineRefesh;
    /**
     * Each listener below is a single static slot; calling a setter replaces the previous
     * listener.
     */
    public interface IRentOrderMineRefesh{
        void rentOrderMineRefresh();
    }
    public static void setSiRentOrderMineRefesh(IRentOrderMineRefesh siRentOrderMineRefesh) {
        RentFragment.siRentOrderMineRefesh = siRentOrderMineRefesh;
    }


    private static IRentOrderMineXiaoFei siRentOrderMineXiaoFei;
    public interface IRentOrderMineXiaoFei{
        void rentOrderMineXiaoFei();
    }
    public static void setSiRentOrderMineXiaoFei(IRentOrderMineXiaoFei siRentOrderMineXiaoFei) {
        RentFragment.siRentOrderMineXiaoFei = siRentOrderMineXiaoFei;
    }


    private static IRefreshRentShopRentStateListener siRefreshRentShopRentStateListener;
    public interface IRefreshRentShopRentStateListener{
        void refreshShopRentState(OrderBean orderBean);
    }
    public static void setiRefreshRentShopRentStateListener(IRefreshRentShopRentStateListener siRefreshRentShopRentStateListener) {
        RentFragment.siRefreshRentShopRentStateListener = siRefreshRentShopRentStateListener;
    }

    private static IRentOrderSuccessList siRentOrderSuccessList;
    public interface IRentOrderSuccessList{
        void rentRefreshOrderList();
    }
    public static void setSiRentOrderSuccessList(IRentOrderSuccessList siRentOrderSuccessList) {
        RentFragment.siRentOrderSuccessList = siRentOrderSuccessList;
    }

    // 显示租赁主页面，隐藏其他页面
    public static void showMainFlag() {
        // A null rentMainLayout means onCreateView has not run; the other static views are
        // assigned together with it there, so they are not checked separately.
        if (rentMainLayout != null) {
            rentMainLayout.setFocusable(true);
            rentMainLayout.fullScroll(View.FOCUS_UP);
            rentMainLayout.setVisibility(View.VISIBLE);
            // Glide caches are cleared every time the main page is shown.
            GlideCacheUtil.getInstance().clearImageAllCache(MyApplication.getsInstance().getContext());
            vpAreaIntro.setVisibility(View.GONE);
            storeLayout.setVisibility(View.GONE);
            rentSearchLl.setVisibility(View.GONE);
            rentSearchresultLl.setVisibility(View.GONE);
            ovLl.setVisibility(View.GONE);
            rechargeLl.setVisibility(View.GONE);
            mine4MeminfoRl.setVisibility(View.GONE);
        }
    }

    // 显示搜索结果及检索条件标签
    public static void rentSearch() {
        rentSearchLl.setVisibility(View.GONE);
        rentSearchresultLl.setVisibility(View.VISIBLE);
        // "不限" means no area filter, so the tag shows the field name instead of a value.
        if (mianji.equals("不限")) {
            rsrTag1.setText("面积");
        } else {
            rsrTag1.setText(mianji);
        }
        rsrTag2.setText(yetai);
        if (louceng.equals("不限")) {
            rsrTag3.setText("楼层");
        } else {
            rsrTag3.setText(louceng);
        }
        rsrTag4.setText(biaoqian);
        rentSearchPresenter.getSearchData(context);
    }

    @Override
    public MemExistRequest getMemExistRequest() {
        MemExistRequest request = new MemExistRequest();
        // type must be non-null before this callback, or equals throws; any value other than
        // "editInfo" sends a request with no phone set.
        if (type.equals("editInfo")) {
            request.setContactorPhone(meminfoEditPphone.getText().toString());
        }
        return request;
    }

    @Override
    public void showMemExistLoading() {
        CustomProgressDialog.showLoading(getActivity(), "", true);
    }

    @Override
    public void hideMemExistLoading() {
        CustomProgressDialog.stopLoading();
    }

    @Override
    public void memExistResult(String s) {
        // Results are acted on only in the "editInfo" flow; in any other flow they are dropped
        // without a message.
        if (type.equals("editInfo")) {
            // Only the "already exists" message leads to requesting a phone code; any other result
            // is just shown as a toast.
            if (s.equals("此手机号码已存在！")) {
                registerPresenter.getPhoneCode();
            } else {
                ToastUtil.showLongToast(s);
            }
        }
    }

    @Override
    public void phoneNumResult(String s) {
        ToastUtil.showLongToast(s);
        // Only one countdown timer is started while mEditInfoOffTime is set, so repeated code
        // results do not stack countdowns.
        if (type.equals("editInfo") && mEditInfoOffTime == null) {
            mEditInfoOffTime = new Timer(true);
            // 每秒发送一次剩余秒数
            TimerTask task = new TimerTask() {
                // Decrementing before each send makes the first message carry 60 and the last
                // carry 0; after reaching 0 the value stays 0 on every later tick.
                int countTime = 61;

                @Override
                public void run() {
                    if (countTime > 0) {
                        countTime--;
                    }
                    Message message = Message.obtain();
                    message.what = countTime;
                    // The task runs on the timer's own thread, so the remaining seconds are passed
                    // on as a Message in what instead of touching views here.
                    handler.sendMessage(message);
                }
            };
            // The first tick comes one second after scheduling, then one per second; Timer(true)
            // runs on a daemon thread.
            mEditInfoOffTime.schedule(task, 1000L, 1000L);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With a null parent the root view's layout params from the XML are not applied.
        view = inflater.inflate(R.layout.fragment_rent, null);
        // Binding must come before the first use of smallA, wx_logo, rlrsRentSearch or storeBack
        // below.
        unbinder = ButterKnife.bind(this, view);
        mInflater = inflater;
        context = getActivity();
        cF = this;
        fileUtils = new FileUtils();
        gson = new Gson();
        jsonPresenter = new JsonPresenter(this);
        rentSearchPresenter = new RentSearchPresenter(this);
        memInfoPresenter = new MemInfoPresenter(this);
        orderPresenter = new OrderPresenter(this);
        myOrderPresenter = new MyOrderPresenter(this);

        // 微信的appid
        iwxapi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");

        memExistPresenter = new MemExistPresenter(this);
        registerPresenter = new RegisterPresenter(this);

        brandListPresenter = new BrandListPresenter(this);

        // These static setters keep one listener each, so the most recently created RentFragment
        // receives all of these callbacks.
        SecondNodeProvider.setiRentShowOrderListener(this);
        RentChildRvAdapter.setiSearchShowErWeima(this);
        RentChildRvAdapter.setiSearchOrderView(this);

        MainActivity.setiRentOrderView(this);
        MainActivity.setsIUpdataRentData(this);

        LoginCommercialActivity.setiRentFreshListener(this);

        // Decoded images go to the disk cache, the memory cache is skipped, and the placeholder is
        // used both while loading and on error.
        RequestOptions requestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
        requestOptions.skipMemoryCache(true);
        requestOptions.placeholder(R.drawable.placeholer);
        requestOptions.error(R.drawable.placeholer);
        requestOptions.dontAnimate();
        Glide.with(context).load(Uri.parse(Constant.COMMON_BASE_URL + "wxlogo.png")).apply(requestOptions).into(wx_logo);

        vpAreaIntro = view.findViewById(R.id.vp_area_intro);
        rentMainLayout = view.findViewById(R.id.rent_main_layout);
        storeLayout = view.findViewById(R.id.store_layout);
        store_pull_iv = view.findViewById(R.id.store_pull_iv);
        storeRcView = view.findViewById(R.id.store_rc_view);
        store_image1 = view.findViewById(R.id.store_image1);
        storeIvRight = view.findViewById(R.id.store_iv_right);
        storeIvLeft = view.findViewById(R.id.store_iv_left);
        storeExList = view.findViewById(R.id.store_ex_list);

        store_back_text = view.findViewById(R.id.store_back_text);
        store_text1 = view.findViewById(R.id.store_text1);
        store_text2 = view.findViewById(R.id.store_text2);
        store_text3 = view.findViewById(R.id.store_text3);
        store_text4 = view.findViewById(R.id.store_text4);
        store_pull_down = view.findViewById(R.id.store_pull_down);
        rentSearchLl = view.findViewById(R.id.rent_search_ll);
        rentSearchresultLl = view.findViewById(R.id.rent_searchresult_ll);
        ovLl = view.findViewById(R.id.ov_ll);
        mine4MeminfoRl = view.findViewById(R.id.mine4_meminfo_rl);
        rechargeLl = view.findViewById(R.id.recharge_ll);
        // The search bar starts out not clickable.
        rlrsRentSearch.setClickable(false);

        rsrTag1 = view.findViewById(R.id.rsr_tag1);
        rsrTag2 = view.findViewById(R.id.rsr_tag2);
        rsrTag3 = view.findViewById(R.id.rsr_tag3);
        rsrTag4 = view.findViewById(R.id.rsr_tag4);

        smallA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), RentAreaActivity.class);
                Bundle bundle = new Bundle();
                //Bundle中存放数据
                bundle.putString("imageAUrl", imageAUrl);
                intent.putExtras(bundle);
                // Request code 100 marks the result coming back from the area activity.
                startActivityForResult(intent, 100);
            }
        });
        storeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back steps to the area page before the current one, using areaPosition minus
                // one.
                showAreaFlag(areaPosition - 1);
            }
        });

        return view;
    }

    @Override
    public void fetchData() {
        // Lazy loading may call fetchData more than once; isfirst limits initData to the first
        // call.
        if (isfirst) {
            isfirst = false;
            initData();
        }
    }

    private void initSearViewData() {
        yeTaiDataPresenter = new YeTaiDataPresenter(this);
        yeTaiDataPresenter.getYeTaiData();
        // Search result items are laid out in four columns.
        rsRl.setLayoutManager(new GridLayoutManager(getActivity(), 4));
    }

    private void initAreaDate() {
        fragmentList = new ArrayList<>();
        fragmentList.clear();
        // The four area pages are built with numbers 1 to 4 while the pager indexes them 0 to 3.
        fragmentList.add(new RentAreaFragment(1));
        fragmentList.add(new RentArea2Fragment(2));
        fragmentList.add(new RentArea3Fragment(3));
        fragmentList.add(new RentArea4Fragment(4));
        rentAreaVPAdapter = new RentAreaVPAdapter(getChildFragmentManager(), fragmentList);
        vpAreaIntro.setAdapter(rentAreaVPAdapter);
        vpAreaIntro.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // This clears all Glide caches on every scroll callback, which runs many times
                // during a single swipe.
                GlideCacheUtil.getInstance().clearImageAllCache(MyApplication.getsInstance().getContext());
            }

            @Override
            public void onPageSelected(int i) {
                // The hint dialog is only created while dialog is null, when page 0 is selected.
                if (i == 0 && dialog == null) {
                    initHintDialog();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }

    private String jsonUrl = null;
    private void initData() {
        // isRegister keeps the connectivity receiver from being registered twice on this fragment.
        if (!isRegister) {
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            getActivity().registerReceiver(receiver, intentFilter);
            isRegister = true;
        }

        // Each connected broadcast reloads the lease JSON; a disconnected one only shows a toast.
        receiver.setNetConnectedListener(new NetBroadcastReceiver.NetConnectedListener() {
            @Override
            public void netContent(boolean netState) {
                if (netState) {
                    jsonUrl = Constant.LEASE_URL;
                    jsonPresenter.getJsonData();
                } else {
                    ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
                }
            }
        });

        initAreaDate();
    }
}
