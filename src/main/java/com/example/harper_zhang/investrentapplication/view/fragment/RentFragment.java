/*
 * Runs the rent tab of the app. One inflated layout holds a main page, an area pager, a store
 * page, a search page, a search-result page, an order page and a member-info form, and the code
 * switches between them by toggling visibility. Data arrives through presenter callbacks, which
 * this class receives by implementing their view interfaces: page JSON, the business-type tree,
 * search results, member info, member brands, brand catalogue pages and order detail. Static view
 * references and static setters let other classes switch pages or register listeners, so the
 * instance that inflated last owns them. onCreateView must run first, because it creates the
 * presenters and fills those statics; fetchData then starts the one-time network load. An order is
 * assembled on the order page from the chosen shop group, the picked rent period and the checked
 * member brands, sent through OrderPresenter, and on success hands off to the pay detail screen.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGARVVerticalScrollHelper;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.harper_zhang.investrentapplication.Constant;
import com.example.harper_zhang.investrentapplication.MyApplication;
import com.example.harper_zhang.investrentapplication.NetBroadcastReceiver;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.BrandCreateRequest;
import com.example.harper_zhang.investrentapplication.model.bean.BrandListResponse;
import com.example.harper_zhang.investrentapplication.model.bean.CheckRegMemResponse;
import com.example.harper_zhang.investrentapplication.model.bean.ColBean;
import com.example.harper_zhang.investrentapplication.model.bean.EditMemInfoRequest;
import com.example.harper_zhang.investrentapplication.model.bean.Intro2RvBean;
import com.example.harper_zhang.investrentapplication.model.bean.LegalBean;
import com.example.harper_zhang.investrentapplication.model.bean.MemBrandResponse;
import com.example.harper_zhang.investrentapplication.model.bean.MemExistRequest;
import com.example.harper_zhang.investrentapplication.model.bean.MemInfoResponse;
import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListRequest;
import com.example.harper_zhang.investrentapplication.model.bean.NewsOneRequest;
import com.example.harper_zhang.investrentapplication.model.bean.OrderBean;
import com.example.harper_zhang.investrentapplication.model.bean.OrderCancelRequest;
import com.example.harper_zhang.investrentapplication.model.bean.OrderDetailResponse;
import com.example.harper_zhang.investrentapplication.model.bean.OrderGroup;
import com.example.harper_zhang.investrentapplication.model.bean.OrderListResponse;
import com.example.harper_zhang.investrentapplication.model.bean.OrderPOSDataResponse;
import com.example.harper_zhang.investrentapplication.model.bean.PayResult;
import com.example.harper_zhang.investrentapplication.model.bean.RecommandResponse;
import com.example.harper_zhang.investrentapplication.model.bean.RegisterRequest;
import com.example.harper_zhang.investrentapplication.model.bean.Rent2Bean;
import com.example.harper_zhang.investrentapplication.model.bean.RentBean;
import com.example.harper_zhang.investrentapplication.model.bean.SearchRequest;
import com.example.harper_zhang.investrentapplication.model.bean.YeTaiRequest;
import com.example.harper_zhang.investrentapplication.model.bean.YeTaiResponse;
import com.example.harper_zhang.investrentapplication.model.interfaces.IRentOrderSuccess;
import com.example.harper_zhang.investrentapplication.model.net.RetrofitClient;
import com.example.harper_zhang.investrentapplication.model.utils.ButtonUtils;
import com.example.harper_zhang.investrentapplication.model.utils.CharacterParser;
import com.example.harper_zhang.investrentapplication.model.utils.CustomExpandableListView;
import com.example.harper_zhang.investrentapplication.model.utils.CustomProgressDialog;
import com.example.harper_zhang.investrentapplication.model.utils.DensityUtil;
import com.example.harper_zhang.investrentapplication.model.utils.DialogUtil;
import com.example.harper_zhang.investrentapplication.model.utils.FileUtils;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;
import com.example.harper_zhang.investrentapplication.model.utils.GlideCacheUtil;
import com.example.harper_zhang.investrentapplication.model.utils.HackyViewPager;
import com.example.harper_zhang.investrentapplication.model.utils.ImageDragRectLayout;
import com.example.harper_zhang.investrentapplication.model.utils.IndexView;
import com.example.harper_zhang.investrentapplication.model.utils.KeyBoardUtils;
import com.example.harper_zhang.investrentapplication.model.utils.LoggerUtil;
import com.example.harper_zhang.investrentapplication.model.utils.NestedExpandaleListView;
import com.example.harper_zhang.investrentapplication.model.utils.PinyinComparator;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;
import com.example.harper_zhang.investrentapplication.model.utils.TabWithScrollView;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.presenter.AliPayPresenter;
import com.example.harper_zhang.investrentapplication.presenter.BrandListPresenter;
import com.example.harper_zhang.investrentapplication.presenter.JsonPresenter;
import com.example.harper_zhang.investrentapplication.presenter.MemExistPresenter;
import com.example.harper_zhang.investrentapplication.presenter.MemInfoPresenter;
import com.example.harper_zhang.investrentapplication.presenter.MyOrderPresenter;
import com.example.harper_zhang.investrentapplication.presenter.OrderPresenter;
import com.example.harper_zhang.investrentapplication.presenter.RegisterPresenter;
import com.example.harper_zhang.investrentapplication.presenter.RentSearchPresenter;
import com.example.harper_zhang.investrentapplication.presenter.YeTaiDataPresenter;
import com.example.harper_zhang.investrentapplication.view.activity.AddOneBrandActivity;
import com.example.harper_zhang.investrentapplication.view.activity.LoginCommercialActivity;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;
import com.example.harper_zhang.investrentapplication.view.activity.PayDetailActivity;
import com.example.harper_zhang.investrentapplication.view.activity.RentAreaActivity;
import com.example.harper_zhang.investrentapplication.view.adapter.ItemNode;
import com.example.harper_zhang.investrentapplication.view.adapter.OrderBrandsAdapter;
import com.example.harper_zhang.investrentapplication.view.adapter.OrderFeeExpandAdapter;
import com.example.harper_zhang.investrentapplication.view.adapter.RentAreaVPAdapter;
import com.example.harper_zhang.investrentapplication.view.adapter.RentChildRvAdapter;
import com.example.harper_zhang.investrentapplication.view.adapter.RentSearch1Adapter;
import com.example.harper_zhang.investrentapplication.view.adapter.RentSearchYeTai2Adapter;
import com.example.harper_zhang.investrentapplication.view.adapter.RentStoreExpandAdapter;
import com.example.harper_zhang.investrentapplication.view.adapter.SearchDataAdapter;
import com.example.harper_zhang.investrentapplication.view.adapter.SecondNodeProvider;
import com.example.harper_zhang.investrentapplication.view.adapter.StoreSearchExpandAdapter;
import com.example.harper_zhang.investrentapplication.view.iview.IBrandListView;
import com.example.harper_zhang.investrentapplication.view.iview.IGetYeTaiView;
import com.example.harper_zhang.investrentapplication.view.iview.IJsonView;
import com.example.harper_zhang.investrentapplication.view.iview.IMemExistView;
import com.example.harper_zhang.investrentapplication.view.iview.IMemInfoView;
import com.example.harper_zhang.investrentapplication.view.iview.IMyOrderListView;
import com.example.harper_zhang.investrentapplication.view.iview.IOrderView;
import com.example.harper_zhang.investrentapplication.view.iview.IRegisterView;
import com.example.harper_zhang.investrentapplication.view.iview.IRentSearchView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import java.io.IOException;
import java.io.StringReader;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import okhttp3.ResponseBody;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 租赁Fragment
 *
 * Rental screen that combines the search filters, the grouped shop results, the area introduction
 * pager and the first-visit hint dialog.
 *
 * Rent tab. It switches between the main, search, result, order and member-info layouts by
 * toggling visibility, and takes callbacks from presenters, adapters and activities.
 *
 * Besides its many view callbacks, this fragment hosts the member info form and the full-screen
 * brand picker dialog used from the rent and search screens.
 *
 * 商铺租赁
 *
 * This fragment builds the rent order form. It shows shop, member, financial and terms sections
 * tied to tabs, checks the user's choices, and creates the order through OrderPresenter.
 *
 * Rent tab fragment that receives brand-list, member-info, order and search callbacks from
 * presenters and the activity, and keeps the set of checked brands keyed by brand id.
 *
 * 首页租
 */
// 租赁页面
public class RentFragment extends BaseLazyFragment implements IJsonView,IRentSearchView , EasyPermissions.PermissionCallbacks,IGetYeTaiView, IMemInfoView, IOrderView, IMemExistView, IRegisterView, SecondNodeProvider.IRentShowOrderListener, RentChildRvAdapter.ISearchShowErWeima, RentChildRvAdapter.ISearchOrderView, MainActivity.IRentOrderView , IMyOrderListView, IBrandListView, LoginCommercialActivity.IRentFreshListener, MainActivity.IUpdataRentData {


    /**
     * Static, and set to the hosting activity in onCreateView. The static rentSearch passes it to
     * the search presenter, and both order-page builders use it for string lookups, so those paths
     * need onCreateView to have run at least once.
     */
    private static Context context;
    public static long l;
    //rentFragment
    private RentFragment cF;

    /**
     * Shows the large site image loaded in setData. There its height is forced to a 16:9 box of
     * the window width, and four icons are placed once its layout reports ready.
     */
    @BindView(R.id.zoom_view)//搜索页面的缩放布局
            ImageDragRectLayout imageDotLayout;
    /**
     * outArea and the four fee fields below are written by both order-page builders, rentShowOrder
     * and ishowSearchOrderView, each time an order page opens. outArea sits in the row that is
     * shown only when bShowOutArea is 1.
     */
    @BindView(R.id.out_area)//缩小后租赁界面出面积
            TextView outArea;
    @BindView(R.id.day_rent_fee)
    TextView dayRentFee;//缩小后日租金
    @BindView(R.id.day_property_fee)
    TextView dayPropertyFee;//缩小后日物业费
    @BindView(R.id.month_rent_fee)
    TextView monthRentFee;//缩小后月租金
    @BindView(R.id.month_property_fee)
    TextView monthPropertyFee;//缩小后月物业费
    /**
     * Tapping it opens RentAreaActivity with imageAUrl under request code 100. onActivityResult
     * then moves the pager to the returned area.
     */
    @BindView(R.id.smallA)
    ImageView smallA;
    /**
     * Filled once in onCreateView through Glide from the common base URL, with memory cache
     * skipped.
     */
    @BindView(R.id.wx_logo)
    ImageView wx_logo;
    /**
     * buildArea and rentArea show the summed areas of every shop in the group being ordered,
     * formatted to two decimals.
     */
    @BindView(R.id.build_area)//放大后租赁界面出面积
            TextView buildArea;
    @BindView(R.id.rent_area)
    TextView rentArea;
    /**
     * Receives the lease JSON's second text, with each <br> turned into a newline, in setData.
     */
    @BindView(R.id.text2)
    TextView text2;
    /**
     * Container for the shop section of the order page. Each builder empties it first, so opening
     * a second order does not stack the previous shop views. It is also the first scroll anchor,
     * tied to the first tab.
     */
    @BindView(R.id.ll_base)
    LinearLayout ll_base;
    // 本地创建的view
    private static View view;

    /**
     * This and the view fields below are static. One set is shared by every RentFragment instance,
     * and each new inflation overwrites the references held by the previous one.
     */
    // layoutInflater
    private static LayoutInflater mInflater;//主界面填充器
    //主界面的主要控件集合
    // 租赁主页面
    //主要布局集合
    public static NestedScrollView rentMainLayout = null;
    /**
     * Holds the four area fragments that initAreaDate creates. Its current item is what the store
     * page's back button and the activity-result handling restore.
     */
    public static HackyViewPager vpAreaIntro = null;
    /**
     * The store page. Every path that shows the pager or the order page hides it.
     */
    public static LinearLayout storeLayout = null;
    //查询界面布局
    private static LinearLayout rentSearchLl = null;
    //主要控件集合
    private static LinearLayout rechargeLl;
    //订单布局
    public static LinearLayout ovLl=null;
    //管理者登录信息填写界面
    private static RelativeLayout mine4MeminfoRl=null;
    //搜索页面里面的控件
    //搜索结果布局
    public static LinearLayout rentSearchresultLl = null;//租铺--搜索结果界面
    private static NestedExpandaleListView storeExList;
    /**
     * Public static and not assigned in this class. For request code 188, onActivityResult reaches
     * into its myDialog, so whatever sets it must do so before that result returns.
     */
    public static RentStoreExpandAdapter rentStoreExpandAdapter;

    //订单页面的控件
    public static RecyclerView storeRcView;
    public static ImageView storeIvLeft;
    public static ImageView storeIvRight;
    /**
     * Registered through setiRentOrderSuccess. orderSuccess calls it only when orderFlag is rent,
     * passing back the same nodes the order was placed with.
     */
    private static IRentOrderSuccess siRentOrderSuccess;//租赁下单成功后回调MainActivity
    /**
     * Called at the end of every orderSuccess with the order bean, whatever the flag.
     */
    private static IRefreshRentShopRentStateListener siRefreshRentShopRentStateListener;

    private RentAreaVPAdapter rentAreaVPAdapter;
    /**
     * A new instance is built on each successful search. orderSuccess uses it to refresh one
     * group's rent state after a search order, and skips that step while it is still null.
     */
    private RentChildRvAdapter rentChildRvAdapter;
    /**
     * Registered through setSiRentOrderSuccessList and called after every successful order so an
     * order list elsewhere can reload.
     */
    private static IRentOrderSuccessList siRentOrderSuccessList;//租赁订单成功后，刷新订单列表
    @BindView(R.id.store_back)
    LinearLayout storeBack;//商铺页面返回
    //定义Timer类
    private Timer mEditInfoOffTime;
    /**
     * Drives the hint dialog countdown. It is canceled but not nulled when the count ends, so each
     * initHintDialog simply replaces it with a new Timer.
     */
    private Timer mOffTime;

    private IWXAPI iwxapi;

    /**
     * Released in onDestroyView. ButterKnife-bound fields must not be touched after that.
     */
    Unbinder unbinder;
    //一级业态
    private List<YeTaiResponse.DataBean> yetai1DataBeanList;//业态1集合
    //二级业态
    private List<YeTaiResponse.DataBean> yetai2DataBeanList;
    /**
     * Fixed tag options rebuilt in getYeTaiSuccess. Only the tag header and the result tag use the
     * pick; getSearchRequest ignores it.
     */
    private List<YeTaiResponse.DataBean> tagDataBeanList;
    /**
     * Fixed area options. Their labels must match the strings getSearchRequest maps to area codes.
     */
    private List<YeTaiResponse.DataBean> areaDataBeanList;
    /**
     * Fixed floor options 不限 and 1F to 5F. The same labels are parsed back in getSearchRequest.
     */
    private List<YeTaiResponse.DataBean> floorDataBeanList;
    private static int leftPosition;//位置下标:左列
    private static int rightPosition;
    // 当前显示的区域位置
    private static int areaPosition;

    //触摸位置
    private static float mPosX;
    private static float mPosY;
    private static float mCurPosX;
    private static float mCurPosY;

    public final static int PERMISSION_CODE = 4;

    /**
     * checkPerm checks the phone-call permission before it shows the contact dialog.
     */
    String[] params = new String[]{Manifest.permission.CALL_PHONE};//电话权限
    /**
     * Filled by setSearchData from the building JSON and passed into each RentChildRvAdapter. A
     * search result that arrives before that request returns gets null here.
     */
    private Rent2Bean.BuildsBean buildings = null;
    private static int mBShowOutArea;

    private static int mStoreIndex;
    /**
     * mHandler reads a message as a payment result only when its what equals this value.
     */
    private static final int ALI_SDK_PAY_FLAG = 10;//支付宝支付
    private static LinearLayout store_pull_down;//拉下框
    public static ImageView store_pull_iv;//下拉图标

    //--------------------------搜索的重点---------------------------------------------------------------
    private static RentSearchPresenter rentSearchPresenter;
    /**
     * A new presenter is created in initSearViewData each time the search page opens.
     */
    private YeTaiDataPresenter yeTaiDataPresenter;
    /**
     * Used here only for getPhoneCode after memExistResult accepts the phone.
     */
    private RegisterPresenter registerPresenter;
    /**
     * One presenter serves two documents. getJsonUrl hands it whatever jsonUrl holds at call time,
     * and getDataSuccess(String) dispatches on the same field, so jsonUrl must be set just before
     * each getJsonData.
     */
    private JsonPresenter jsonPresenter;
    private MemExistPresenter memExistPresenter = null;
    /**
     * Fetches member info for the order page and saves the edited form. editMemInfoSuccess reloads
     * through it after a save.
     */
    private MemInfoPresenter memInfoPresenter = null;
    private Gson gson;

    /**
     * Registered once in initData and unregistered in onDestroyView, with isRegister guarding both
     * so neither happens twice.
     */
    NetBroadcastReceiver receiver = new NetBroadcastReceiver();
    @BindView(R.id.rsr_back)
    LinearLayout rsrBack;//查询商铺返回
    /**
     * Made unclickable in onCreateView and clickable only at the end of getYeTaiSuccess. This
     * keeps a search from running before the business-type lists and the default filters exist.
     */
    @BindView(R.id.rlrs_rent_search)
    RelativeLayout rlrsRentSearch;
    /**
     * Shown in place of the result list when a search returns no records.
     */
    @BindView(R.id.rsr_empty_view)
    LinearLayout rsrEmptyView;//查询不到商铺时 空页面
    private static IRentOrderMineRefesh siRentOrderMineRefesh;
    private static IRentOrderMineXiaoFei siRentOrderMineXiaoFei;

    private static ImageView store_image1;//回退图标
    private static TextView store_back_text;
    private static TextView store_text1;
    private static TextView store_text2;
    private static TextView store_text3;
    private static TextView store_text4;

    /**
     * getYeTaiSuccess uses its measured height, added to the filter row height, to place the
     * option popup.
     */
    @BindView(R.id.rs_back)
    LinearLayout rsBack;//搜索拉上框回退
    //搜索小的图标
    @BindView(R.id.rs_img1)
    ImageView rsImg1;//搜索商铺
    @BindView(R.id.rs_txt1)
    TextView rsTxt1;
    /**
     * Grid of four filter headers: area, business type, floor, tag. Tapping one opens its option
     * popup below the row.
     */
    @BindView(R.id.rs_rl)
    RecyclerView rsRl;//搜索结果
    /**
     * Static defaults shown before a choice is made. Being static, the last selection survives
     * into the next RentFragment instance.
     *
     * These filter selections are static, so they are shared by every instance of this fragment.
     * yetai holds a second-level business-type name and yetai2 its first-level parent name.
     */
    private static String yetai = "业态";
    private static String yetai2 = "业态";
    /**
     * Shown on the result tags by rentSearch. getSearchRequest does not send it.
     */
    private static String biaoqian = "标签";
    /**
     * Floor label. getSearchRequest sends 1F to 5F as the digits 1 to 5 and sends no floor for 不限
     * or any other text.
     */
    private static String louceng = "不限";//单选楼层

    //品牌类型选择弹窗的控件
    private ImageView brand_type_add;
    /**
     * Strip listing the checked brand names in the brand dialog. It is hidden while nothing is
     * checked.
     */
    private HorizontalScrollView brand_type_checksl;
    private TextView brand_type_checktxt;
    /**
     * Unchecks every loaded record. Its background switches between the on and off shapes as
     * checks appear and vanish.
     */
    private TextView brand_type_clear;
    private ImageView brand_type_close;
    private TextView brand_type_confirm;
    /**
     * Letter index beside the brand list. Picking a letter scrolls to the first brand filed under
     * that initial.
     */
    private IndexView brand_type_indexview;
    private RecyclerView brand_type_rv;
    /**
     * Refresh is disabled and only load-more is used, to page through the catalogue.
     */
    private SmartRefreshLayout brand_type_sr;
    private TextView brand_type_tip;

    /**
     * Chooses which JSON document the shared presenter fetches and how getDataSuccess(String)
     * reads the reply: lease URL for the main page, legal URL for the terms dialog.
     */
    private String jsonUrl = null; // json地址
    OrderBrandsAdapter orderBrandsAdapter = null;
    /**
     * Built lazily on the first tap of the brand field and nulled when closed or confirmed. The
     * next tap therefore builds a fresh dialog and reloads page 1.
     */
    private Dialog brandListDialog = null;
    /**
     * Keyed by String in insertion order. Putting an existing key replaces the value but keeps its
     * original position, so repeated picks of one key are never listed twice.
     *
     * Keys are brand ids. Insertion order is kept so the requests built on submit follow check
     * order.
     */
    //选中的列表
    private LinkedHashMap<String, BrandListResponse.DataBean.RecordsBean> checkedMap = new LinkedHashMap<>();
    /**
     * Same ordering and duplicate rules as checkedMap, held separately from it.
     */
    //子界面选中的列表
    private LinkedHashMap<String, BrandListResponse.DataBean.RecordsBean> checkedMapAdd = new LinkedHashMap<>();
    /**
     * Replaced with each new brand dialog. onActivityResult for code 24 clears and reloads it;
     * only the dialog's add button launches that activity, so it exists when the result comes
     * back.
     */
    private BrandListAdapter brandListAdapter = null;
    /**
     * Serves the brand catalogue pages, the member's own brands and the brand-link reset on
     * submit.
     */
    private BrandListPresenter brandListPresenter = null;
    /**
     * Paging starts at 1, not 0, with up to 100 records per page. pages starts at 1 so a first
     * request is allowed before the server reports a count.
     *
     * current, size and pages are the paging state for the brand list. They are reset to page 1
     * when new brand ids arrive.
     */
    private int current = 1;//默认显示第一页
    private int size = 100;//每页显示数
    private int pages = 1;
    /**
     * Built on submit from checkedMap's keys, each paired with the stored member id.
     * getBrandCreateRequests returns it to the presenter, and resetBrandResult then saves the
     * form.
     */
    private List<BrandCreateRequest> resetBrandList = null;
    //品牌类型（memInfo、rent或search）
    private String brandType = null;

    //----------------------租赁相关----------------------------------------------------------------------
    public interface IRentOrderSuccessList {
        /**
         * Called after every successful order, whatever orderFlag holds.
         */
        void rentRefreshOrderList();
    }

    public interface IRentOrderMineRefesh {
        void rentOrderMineRefresh();
    }

    public interface IRentOrderMineXiaoFei {
        void rentOrderMineXiaoFei();
    }

    public interface IRefreshRentShopRentStateListener {
        /**
         * Receives the order bean that was just sent, at the end of orderSuccess.
         */
        void refreshShopRentState(OrderBean orderBean);//刷新商铺状态
    }

    /**
     * Public, and dismissed and nulled by the countdown handler when the count reaches zero.
     */
    // 创建dialog
    public Dialog dialog;

    //登记信息编辑页面的控件
    @BindView(R.id.meminfo_btn_code)
    Button meminfoBtnCode;
    /**
     * Disabled with a grey shape when the form opens. Any edit of phone, fax, web, contact,
     * position or email, or a confirmed brand pick, enables it again.
     */
    @BindView(R.id.meminfo_btn_submit)
    Button meminfoBtnSubmit;
    @BindView(R.id.meminfo_edit_address)
    EditText meminfoEditAddress;
    @BindView(R.id.meminfo_edit_brand)
    EditText meminfoEditBrand;
    @BindView(R.id.meminfo_edit_busstype1)
    TextView meminfoEditBusstype;//不能编辑
    @BindView(R.id.meminfo_edit_code)
    EditText meminfoEditCode;
    @BindView(R.id.meminfo_edit_fax)
    EditText meminfoEditFax;
    @BindView(R.id.meminfo_edit_lawperson)
    EditText meminfoEditLawperson;
    @BindView(R.id.meminfo_edit_memlevel)
    EditText meminfoEditMemlevel;
    @BindView(R.id.meminfo_edit_memname)
    EditText meminfoEditMemname;
    @BindView(R.id.meminfo_edit_name)
    EditText meminfoEditName;
    @BindView(R.id.meminfo_edit_nickname)
    EditText meminfoEditNickname;
    /**
     * Verification code field. Submit and getEditMemInfoRequest both require it; it is cleared on
     * back and after a successful save.
     */
    @BindView(R.id.meminfo_edit_pcode)
    EditText meminfoEditPcode;
    @BindView(R.id.meminfo_edit_pemail)
    EditText meminfoEditPemail;
    @BindView(R.id.meminfo_edit_person)
    EditText meminfoEditPerson;
    @BindView(R.id.meminfo_edit_phone)
    EditText meminfoEditPhone;
    @BindView(R.id.meminfo_edit_position)
    EditText meminfoEditPosition;
    /**
     * Contact phone. It is the number checked for membership and the number the code goes to while
     * type is editInfo.
     */
    @BindView(R.id.meminfo_edit_pphone)
    EditText meminfoEditPphone;
    @BindView(R.id.meminfo_edit_web)
    EditText meminfoEditWeb;
    @BindView(R.id.meminfo_iv_back)
    ImageView meminfoIvBack;
    @BindView(R.id.meminfo_rl_top)
    RelativeLayout meminfoRlTop;
    @BindView(R.id.meminfo_rv)
    RecyclerView meminfoRv;

    //订单页面的控件
    @BindView(R.id.ochild1_ll1)
    LinearLayout ochild1Ll1;
    @BindView(R.id.ochild1_ll2)
    LinearLayout ochild1Ll2;
    @BindView(R.id.ochild1_ll3)
    LinearLayout ochild1Ll3;
    /**
     * Shows the rent deposit plus the POS deposit, both in yuan.
     */
    @BindView(R.id.ochild1_txt)
    TextView ochild1Txt;
    @BindView(R.id.ochild2_txt)
    TextView ochild2Txt;
    @BindView(R.id.ochild3_txt)
    TextView ochild3Txt;
    private ImageView od_iv_back;
    private TextView od_txt_money;
    private TextView od_txt_num;
    private TextView od_txt_shop;
    private TextView od_txt_time;
    private TextView od_txt_way;
    @BindView(R.id.ofee_txt)
    TextView ofeeTxt;
    @BindView(R.id.order_mem_company)
    TextView orderMemCompany;
    @BindView(R.id.order_mem_contactor)
    TextView orderMemContactor;
    @BindView(R.id.order_mem_email)
    TextView orderMemEmail;
    @BindView(R.id.order_mem_phone)
    TextView orderMemPhone;
    @BindView(R.id.ov_brands)
    RecyclerView ovBrands;
    @BindView(R.id.ov_cb_2)
    CheckBox ovCb2;
    @BindView(R.id.ov_cb_txt)
    TextView ovCbTxt;
    @BindView(R.id.ov_create_order)
    TextView ovCreateOrder;
    /**
     * Tapping it opens the rent period picker. Its options are rebuilt each time an order page is
     * built.
     */
    @BindView(R.id.ov_date_rl)
    RelativeLayout ovDateRl;
    @BindView(R.id.ov_fee_expand)
    CustomExpandableListView ovFeeExpand;
    /**
     * Emptied and refilled with ovFeeLl1 and ofeeTxt on each build. Removing first matters:
     * addView rejects a view that still has a parent, and those two are already in it from the
     * previous build.
     */
    @BindView(R.id.ov_fee_ll)
    LinearLayout ovFeeLl;
    @BindView(R.id.ov_fee_ll1)
    LinearLayout ovFeeLl1;
    @BindView(R.id.ov_financial_childll)
    LinearLayout ovFinancialChildll;
    @BindView(R.id.ov_financial_out)
    LinearLayout ovFinancialOut;
    @BindView(R.id.ov_financial_txt1)
    TextView ovFinancialTxt1;
    @BindView(R.id.ov_financial_txt2)
    TextView ovFinancialTxt2;
    @BindView(R.id.ov_financial_txt3)
    TextView ovFinancialTxt3;
    @BindView(R.id.ov_financial_txt4)
    TextView ovFinancialTxt4;
    @BindView(R.id.ov_meminfo_childll)
    LinearLayout ovMeminfoChildll;
    @BindView(R.id.ov_meminfo_edit)
    TextView ovMeminfoEdit;
    @BindView(R.id.ov_pay_info_ll)
    LinearLayout ovPayInfoLL;
    /**
     * Scroll view bound to the tab layout. Its anchor list is the four views collected in views,
     * in tab order.
     */
    @BindView(R.id.ov_scoll_view)
    TabWithScrollView ovScollView;
    @BindView(R.id.ov_tablayout)
    TabLayout ovTablayout;
    @BindView(R.id.ov_txt1)
    TextView ovTxt1;
    @BindView(R.id.pay_guarantee)
    TextView payGuarantee;
    @BindView(R.id.pay_num)
    TextView payNum;
    @BindView(R.id.pay_poor)
    TextView payPoor;
    @BindView(R.id.pay_rich)
    TextView payRich;
    @BindView(R.id.pay_sum)
    TextView paySum;

    /**
     * The member brand request always asks for page 1 of up to 100 records, with no load-more for
     * this list.
     */
    private int mbCurrent = 1;
    private int mbSize = 100;
    /**
     * Shared by the hint dialog countdown and the verification code countdown. Timer threads
     * cannot touch views, so both post remaining seconds here to run on the main thread.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages with arg1 equal to 2 are skipped. Both timers send Message.obtain() results
            // with arg1 left at 0.
            if (msg.arg1 != 2) {
                // A positive what is the remaining seconds; 0 means a countdown has finished.
                if (msg.what > 0) {
                    // Ticks carry no source. While type is editInfo, a tick from the hint
                    // countdown also lands on the code button.
                    if (!TextUtils.isEmpty(type)) {
                        if (type.equals("editInfo")) {
                            meminfoBtnCode.setText(msg.what + " s");
                        }
                    }
                } else {
                    // Reaching 0 closes the hint dialog and stops its timer, whichever timer sent
                    // the 0.
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    if (mOffTime != null) {
                        mOffTime.cancel();//定时停止
                    }
                    // Restores the idle label and nulls the code timer, so phoneNumResult can
                    // start a new countdown and the button accepts taps again.
                    if (!TextUtils.isEmpty(type)) {
                        if (type.equals("editInfo")) {
                            meminfoBtnCode.setText("发送验证码");
                            if (mEditInfoOffTime != null) {
                                mEditInfoOffTime.cancel();
                                mEditInfoOffTime = null;
                            }

                        }
                    }
                }
            }
        }
    };
    // fragmentList
    private List<Fragment> fragmentList;
    /**
     * Scroll anchors for the order page in tab order: shops, member info, finances, terms. Each
     * build replaces the list.
     */
    private List<View> views;

    /**
     * At most one option popup exists. Every dismissal path nulls this field so the next header
     * tap builds a fresh popup.
     */
    private PopupWindow searchPop = null;

    /**
     * Limits initData to the first fetchData call on this instance.
     */
    private boolean isfirst = true;
    /**
     * Tracks whether receiver is registered, so initData and onDestroyView register and unregister
     * it only once each.
     */
    private boolean isRegister = false;

    /**
     * These static fields are shared by every instance and are read from other classes. They stay
     * set after this fragment's view is gone.
     *
     * Set by the caller before the member info form opens. "rent" hides the store and overview
     * panels, "search" hides the overview and search result panels.
     *
     * Read in editMemInfoSuccess, where "rent" and "search" choose which layout to hide.
     *
     * orderFlag decides the pay tag and which view orderSuccess returns to. It is static, so the
     * last caller's value applies.
     *
     * Static, so every instance shares the same flag and views; hideRentOrderView acts only when
     * it is "rent" or "search".
     */
    //下单来源标识：rent / search
    public static String orderFlag;//"rent" 或 "search"，决定从哪个界面切换到会员信息界面
    /**
     * Writes the building JSON to the disk cache in setSearchData.
     */
    private FileUtils fileUtils = null;

    /**
     * Built just before createOrder. getOrderBean hands this field to OrderPresenter, so it must
     * be assigned before that call.
     */
    private OrderBean orderBean = null; // 下单Bean，用来配置json参数
    // 承租条件
    private int bussType1 = 0;
    /**
     * Together with bussType1 it is copied from member info in getMemInfoSuccess. A 0 in either
     * blocks ordering, and every shop in the group must match both values.
     */
    private int bussType2 = 0;

    /**
     * Names the flow a shared callback serves: editInfo for the member form, orderCode for the
     * stored-phone path in getPhoneNum. Several callbacks call type.equals directly, so it must be
     * set before they run; a tap on the form's code or submit button sets it.
     */
    private String type = null;
    private boolean isAllNotRent = true; // true为所有商铺均没人承租
    private PopupWindow payTypeWindow = null;
    private PopupWindow orderCreateWindow = null;
    /**
     * 支付宝支付结果
     **/
    private String resultInfo = null;
    /**
     * Full-screen order result dialog built after the pay screen returns. Its back button
     * dismisses it and nulls this field.
     */
    private Dialog orderCreateDialog = null;
    /**
     * Static like the labels above, so the chosen value carries across instances.
     */
    // 检索条件
    private static String mianji="不限";

    /**
     * Loads the detail of a just-created order for the result dialog.
     */
    private MyOrderPresenter myOrderPresenter = null;
    /**
     * Parsed lease page data. setData reads its texts and image URLs right after parsing.
     */
    private RentBean leaseBean;//选择的商铺
    private List<OrderGroup> orderGroupList;
    private OrderFeeExpandAdapter orderFeeExpandAdapter;
    /**
     * Sends the order. It reads the order through getOrderBean and reports through orderSuccess or
     * orderResult.
     */
    private OrderPresenter orderPresenter;
    /**
     * Id returned by AddOneBrandActivity. getBrandListSuccess marks the matching record checked;
     * closing or confirming the dialog clears it.
     */
    private String addBrandIds = null;//获得从子界面添加品牌的数据
    /**
     * Order id returned by PayDetailActivity. getMyOrderDetailRequest wraps it, so it is set just
     * before getMyOrderDetail is called.
     */
    private String orderFetchOneId = null;
    /**
     * Turns a payment SDK result message into toasts or a server-side check. Messages with any
     * other what are ignored.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == ALI_SDK_PAY_FLAG) {
                // msg.obj is cast to a string map without a check, and PayResult reads the status,
                // result and memo from it.
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                String memo = payResult.getMemo();
                LoggerUtil.printGeneralLog(resultStatus + "-----" + resultInfo + "-----" + memo);
                //判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    //该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    aliPayPresenter.checkAliOrder();
                } else {
                    //判断resultStatus 为非"9000"则代表可能支付失败
                    //"8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                    if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtil.showLongToast("支付结果确认中。");
                    } else {
                        ToastUtil.showLongToast("充值失败！");
                    }
                }
            }
        }
    };
    private AliPayPresenter aliPayPresenter;
    /**
     * Created with the brand dialog. The sticky header delegate asks it for the first visible
     * position, and the index view uses it to scroll.
     */
    private BGARVVerticalScrollHelper bgarvVerticalScrollHelper;
    /**
     * 1 shows the outside-area figures and the match image, and shifts the financial item
     * numbering by one.
     */
    // 是否显示UCC区域
    private int bShowOutArea;//1：显示 0：不显示

    /**
     * Returns true for back key events with repeat count 0, which covers both the press and the
     * release. The back key therefore cannot close a dialog using this listener. Held-key repeats
     * and all other keys fall through to the default handling.
     *
     * 监听屏蔽返回键
     *
     * Swallows only the first back key event, where the repeat count is 0. This lets back never
     * close the order dialog. Every other key is passed on.
     */
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            } // 默认返回 false
        }
    };
    /**
     * LinkedHashMap, so iterating the keys follows the order entries were put in.
     */
    // first-level business type -> its second-level business types
    private Map<YeTaiResponse.DataBean, List<YeTaiResponse.DataBean>> stringListMap = new LinkedHashMap<>();
    /**
     * yetai2Choose and yetaiChoose hold pending picks inside the business-type popup. They reach
     * yetai2 and yetai only when the popup's confirm button is pressed.
     */
    private String yetai2Choose = null;
    private String yetaiChoose = null;
    private StoreSearchExpandAdapter storeSearchExpandAdapter;
    /**
     * Adapter of the option grid in the open popup. A new one is made for each popup over the
     * matching option list.
     */
    private SearchDataAdapter searchDataAdapter;
    //商铺搜索
    @BindView(R.id.rsr_txt1)
    TextView rsrTxt1;
    @BindView(R.id.rsr_img1)
    ImageView rsrImg1;
    /**
     * Tag row above the search results. rentSearch writes the four labels into its static
     * children.
     */
    @BindView(R.id.rsr_tag)
    LinearLayout rsrTag;
    // 搜索结果标签
    private static TextView rsrTag1;
    private static TextView rsrTag2;
    private static TextView rsrTag3;
    private static TextView rsrTag4;
    @BindView(R.id.rsr_expand_list)
    RecyclerView rsrExpandList;//查询显示商铺结果RV
    /**
     * The four filter headers in fixed order: area, business type, floor, tag. The popup code
     * branches on this position.
     */
    private List<Intro2RvBean> rvBeans;
    /**
     * Insertion-ordered like checkedMap. A repeated key keeps its first position and takes the
     * newest value.
     *
     * Keyed by brand ID. It must not be empty when an order is placed.
     *
     * Brands checked in the rent or search list, keyed by brand id in the order they were checked.
     */
    private LinkedHashMap<String, MemBrandResponse.DataBean.RecordsBean> recordsBeanMap = new LinkedHashMap<>();
    private String yetai3;//选中业态

    /**
     * Taken from the lease JSON and handed to RentAreaActivity; it is null until setData runs.
     */
    private String imageAUrl;
    /**
     * This holds the rent deposit in yuan, written each time the order view is built.
     *
     * Total rent of the chosen shops in yuan, written each time the order page is built.
     */
    // 下单页，保证金总数
    double guaranteeFeeOrder = 0.0;
    /**
     * This holds the months picked in the period picker. It is 0 until a choice is made.
     *
     * Set only by the rent period picker, always to a multiple of 12.
     */
    int rentMonthCount = 0; // 租金总月数
    /**
     * Replaced by each non-empty member-brand reply. getBrandListSuccess pre-checks these brands,
     * orderResult names conflicts from them, and an empty reply sets it to an empty list.
     */
    private List<MemBrandResponse.DataBean.RecordsBean> memBrandsList = null;//用户关联品牌列表

    /**
     * Writes the checked count into the brand dialog's confirm button: 3 gives 确认：3个 and 0 gives
     * plain 确认. Before the dialog's views exist it does nothing.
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

    /**
     * The static setters keep one listener per interface for all instances. Registering again
     * replaces the earlier listener.
     */
    public static void setSiRentOrderMineRefesh(IRentOrderMineRefesh siRentOrderMineRefesh) {
        RentFragment.siRentOrderMineRefesh = siRentOrderMineRefesh;
    }

    public static void setSiRentOrderMineXiaoFei(IRentOrderMineXiaoFei siRentOrderMineXiaoFei) {
        RentFragment.siRentOrderMineXiaoFei = siRentOrderMineXiaoFei;
    }

    public static void setiRefreshRentShopRentStateListener(IRefreshRentShopRentStateListener siRefreshRentShopRentStateListener) {
        RentFragment.siRefreshRentShopRentStateListener = siRefreshRentShopRentStateListener;
    }

    public static void setSiRentOrderSuccessList(IRentOrderSuccessList siRentOrderSuccessList) {
        RentFragment.siRentOrderSuccessList = siRentOrderSuccessList;
    }

    // 显示租赁主页面，隐藏其他页面
    public static void showMainFlag() {
        // Only rentMainLayout is checked for null, so the other static views are assumed bound by
        // the same onCreateView. Shows the main page scrolled to the top, clears Glide caches and
        // hides every other page.
        if (rentMainLayout != null) {
            rentMainLayout.setFocusable(true);
            rentMainLayout.fullScroll(View.FOCUS_UP);
            rentMainLayout.setVisibility(View.VISIBLE);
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
        // Static so other classes can trigger it. Hides the filter page, shows results, labels the
        // four tags from the static filters and starts the search; getSearchRequest builds the
        // request from those same statics.
        rentSearchLl.setVisibility(View.GONE);
        rentSearchresultLl.setVisibility(View.VISIBLE);
        // 不限 means no filter, so the area tag falls back to its header word; the floor tag below
        // does the same.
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
        // Passes the static activity context, so it depends on onCreateView having run at least
        // once.
        rentSearchPresenter.getSearchData(context);
    }

    /**
     * Only fills the phone when type is editInfo; otherwise the request goes out with no phone.
     * type must be non-null here.
     */
    @Override
    public MemExistRequest getMemExistRequest() {
        MemExistRequest request = new MemExistRequest();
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
        // The message saying the phone already exists is the go-ahead: only then is a code
        // requested. Any other message is shown as a toast and no code is sent.
        if (type.equals("editInfo")) {
            if (s.equals("此手机号码已存在！")) {
                registerPresenter.getPhoneCode();
            } else {
                ToastUtil.showLongToast(s);
            }
        }
    }

    /**
     * Shows the send result and starts the 60-second button countdown if none is running. A tap
     * only sends while the button shows its idle label, and the null check keeps a second timer
     * from starting.
     */
    @Override
    public void phoneNumResult(String s) {
        ToastUtil.showLongToast(s);
        if (type.equals("editInfo") && mEditInfoOffTime == null) {
            mEditInfoOffTime = new Timer(true);
            // 每秒发送一次剩余秒数
            TimerTask task = new TimerTask() {
                // The first tick after 1 s sends 60, so the button reads 60 s. The 61st tick sends
                // 0, which resets the button and cancels this timer through handler.
                int countTime = 61;

                @Override
                public void run() {
                    if (countTime > 0) {
                        countTime--;
                    }
                    Message message = Message.obtain();
                    message.what = countTime;
                    handler.sendMessage(message);
                }
            };
            // Daemon timer: first run after 1000 ms, then every 1000 ms, so the app's exit is not
            // held up by it.
            mEditInfoOffTime.schedule(task, 1000L, 1000L);
        }
    }

    /**
     * Inflates fragment_rent, binds ButterKnife fields, creates the presenters and fills the
     * static page references. It then registers this instance with SecondNodeProvider,
     * RentChildRvAdapter, MainActivity and LoginCommercialActivity so those classes call back
     * here. Network loading waits for fetchData.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout params are not applied by
        // inflation.
        view = inflater.inflate(R.layout.fragment_rent, null);
        unbinder = ButterKnife.bind(this, view);
        mInflater = inflater;
        // context and cF are refreshed on each inflation. Static users therefore reach the latest
        // instance's activity.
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

        // Static registrations: the newest instance replaces any earlier one as the target of
        // these callbacks.
        SecondNodeProvider.setiRentShowOrderListener(this);
        RentChildRvAdapter.setiSearchShowErWeima(this);
        RentChildRvAdapter.setiSearchOrderView(this);

        MainActivity.setiRentOrderView(this);
        MainActivity.setsIUpdataRentData(this);

        LoginCommercialActivity.setiRentFreshListener(this);

        // Disk-caches decoded resources, skips the memory cache, shows the placeholder while
        // loading and on error, and disables fade-in.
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
        // The search button stays inert until getYeTaiSuccess has built the filter lists and
        // defaults.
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
                // Request code 100. onActivityResult expects resultCode 100 with an index extra
                // named rentFragment.
                startActivityForResult(intent, 100);
            }
        });
        // The store page's back button returns to the pager at its current item.
        storeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back returns to the area page the pager was showing before the store page.
                showAreaFlag(vpAreaIntro.getCurrentItem());
            }
        });

        return view;
    }

    /**
     * isfirst restricts initData to the first call on this instance, however many times this hook
     * fires.
     */
    @Override
    public void fetchData() {
        if (isfirst) {
            isfirst = false;
            initData();
        }
    }

    /**
     * Runs each time the search page opens: it makes a new presenter, requests the business-type
     * tree and sets the header grid to four columns. The grid's adapter arrives in
     * getYeTaiSuccess.
     */
    private void initSearViewData() {
        yeTaiDataPresenter = new YeTaiDataPresenter(this);
        yeTaiDataPresenter.getYeTaiData();
        rsRl.setLayoutManager(new GridLayoutManager(getActivity(), 4));
    }

    /**
     * Builds four area fragments, numbered 1 to 4, at pager positions 0 to 3. The casts in
     * clikAreaPosition, irentRefresh and updateRentData rely on exactly this order.
     */
    private void initAreaDate() {
        fragmentList = new ArrayList<>();
        fragmentList.clear();
        fragmentList.add(new RentAreaFragment(1));
        fragmentList.add(new RentArea2Fragment(2));
        fragmentList.add(new RentArea3Fragment(3));
        fragmentList.add(new RentArea4Fragment(4));
        rentAreaVPAdapter = new RentAreaVPAdapter(getChildFragmentManager(), fragmentList);
        vpAreaIntro.setAdapter(rentAreaVPAdapter);
        // Listener on the area pager. Selecting page 0 brings up the first-visit hint dialog.
        vpAreaIntro.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Glide caches are cleared on every scroll callback, which fires repeatedly during
                // a swipe.
                GlideCacheUtil.getInstance().clearImageAllCache(MyApplication.getsInstance().getContext());
            }

            @Override
            public void onPageSelected(int i) {
                // Landing on page 0 shows the hint dialog unless one is already open.
                if (i == 0 && dialog == null) {
                    initHintDialog();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }

    /**
     * Registers the connectivity receiver once and builds the area pager. The receiver's listener
     * fetches the lease JSON each time it reports a connection and shows a toast when it reports
     * none.
     */
    private void initData() {
        if (!isRegister) {
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            getActivity().registerReceiver(receiver, intentFilter);
            isRegister = true;
        }

        // Replaces any earlier listener on the same receiver, so each reported state triggers one
        // reaction.
        receiver.setNetConnectedListener(new NetBroadcastReceiver.NetConnectedListener() {
            @Override
            public void netContent(boolean netState) {
                if (netState) {
                    // jsonUrl is set before the request because getJsonUrl and
                    // getDataSuccess(String) both read it.
                    jsonUrl = Constant.LEASE_URL;
                    jsonPresenter.getJsonData();
                } else {
                    ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
                }
            }
        });

        initAreaDate();
    }

    /**
     * Returns the phone to send a code to, or null after a toast. editInfo reads the form field.
     * orderCode reads stored member info and fails early on a bad number. Any other type yields
     * null and the empty-phone toast.
     */
    @Override
    public String getPhoneNum() {
        String phone;
        if (type.equals("editInfo")) {
            phone = meminfoEditPphone.getText().toString();
        } else if (type.equals("orderCode")) {
            phone = ((MemInfoResponse.DataBean) SpUtils.getBeanFromSp(getActivity(), "MemInfo", "MemInfoDataBean"))
                    .getContactorPhone();
            if (TextUtils.isEmpty(phone) || !FunctionUtils.isMobileNO(phone)) {
                ToastUtil.showLongToast("手机号码有误。");
                return null;
            }
        } else {
            phone = null;
        }
        // Both branches meet here, so the form phone gets the same empty and format checks.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showLongToast("请输入手机号码。");
            return null;
        }
        if (!FunctionUtils.isMobileNO(phone)) {
            ToastUtil.showLongToast("请输入有效的手机号码。");
            return null;
        }
        return phone;
    }

    /**
     * Turns the static filter labels into a request for page 1 of 100. Area goes by exact label:
     * 不限 is 0 and the four ranges are 1 to 4; any other text leaves area unset. The tag filter is
     * not sent.
     */
    @Override
    public SearchRequest getSearchRequest() {

        SearchRequest result = new SearchRequest();
        result.setCurrent(1);
        result.setSize(100);
        if (!TextUtils.isEmpty(mianji)) {
            if (mianji.equals("不限")) {
                result.setBuildArea(0);
            } else if (mianji.equals("50平米以下")) {
                result.setBuildArea(1);
            } else if (mianji.equals("50-100平米")) {
                result.setBuildArea(2);
            } else if (mianji.equals("100-200平米")) {
                result.setBuildArea(3);
            } else if (mianji.equals("200平米以上")) {
                result.setBuildArea(4);
            }
        }

        // Floors 1F to 5F are sent as the digits 1 to 5. 不限 or other text sends no floor.
        if (!TextUtils.isEmpty(louceng) && !louceng.equals("不限")) {
            if (louceng.equals("1F")) {
                result.setFloor("1");
            } else if (louceng.equals("2F")) {
                result.setFloor("2");
            } else if (louceng.equals("3F")) {
                result.setFloor("3");
            } else if (louceng.equals("4F")) {
                result.setFloor("4");
            } else if (louceng.equals("5F")) {
                result.setFloor("5");
            }
        }

        LoggerUtil.printGeneralLog("一级业态：" + yetai2);
        LoggerUtil.printGeneralLog("二级业态：" + yetai);

        // Business types: for the first-level entry named yetai2, add its sn, then the sn of each
        // child named yetai. For example, parent sn 3 with matching child sn 31 gives [3, 31].
        // With no parent match the list is empty.
        List<Integer> flags = new ArrayList<>();
        for (Map.Entry<YeTaiResponse.DataBean, List<YeTaiResponse.DataBean>> entry : stringListMap.entrySet()) {
            YeTaiResponse.DataBean bean2 = entry.getKey();
            List<YeTaiResponse.DataBean> yetaiChildList = entry.getValue();
            if (yetai2.equals(bean2.getName())) {
                flags.add(Integer.valueOf(bean2.getSn()));
                for (int i = 0; i < yetaiChildList.size(); i++) {
                    if (yetai.equals(yetaiChildList.get(i).getName())) {
                        flags.add(Integer.valueOf(yetaiChildList.get(i).getSn()));
                    }
                }
            }
        }
        result.setBussType(flags);

        return result;
    }

    /**
     * Turns the flat record list into result groups. A shop with no bundleTo forms a one-shop
     * group. A shop whose bundleTo equals its own id heads a group of every record with that
     * bundleTo. For example, A (no bundle) plus B and C (both bundled to B) give groups [A] and
     * [B: B, C]. A bundled record whose head is not in the page lands in no group.
     */
    @Override
    public void getDataSuccess(RecommandResponse response) {
        // A missing data object or an empty record list shows the empty view instead of the list.
        if (response.getData() != null && response.getData().getRecords().size() > 0) {
            rsrEmptyView.setVisibility(View.GONE);
            rsrExpandList.setVisibility(View.VISIBLE);
            rsrExpandList.setLayoutManager(new LinearLayoutManager(getActivity()));
            if (response != null && response.getData().getRecords().size() > 0) {
                List<ItemNode> allNodes = new ArrayList<>();
                for (int i = 0; i < response.getData().getRecords().size(); i++) {
                    ItemNode node = new ItemNode();
                    RecommandResponse.DataBean.RecordsBean bean = (RecommandResponse.DataBean.RecordsBean) response.getData()
                            .getRecords().get(i);
                    node.setBuilding(bean.getBuilding());
                    node.setShopName(bean.getShopName());
                    node.setBuildArea(bean.getBuildArea());
                    node.setRentArea(bean.getRentArea());
                    node.setRentPeriod(bean.getRentPeriod());
                    node.setBussType1(bean.getBussType1());
                    node.setBussType2(bean.getBussType2());
                    node.setBussType1Str(bean.getBussType1Str());
                    node.setId(bean.getId());
                    node.setCollectionID(bean.getCollectionID());
                    node.setInArea(bean.getInArea());
                    node.setUnitPrice(bean.getUnitPrice());
                    node.setBundleTo(bean.getBundleTo());
                    node.setPropFee(bean.getPropFee());
                    node.setOutArea(bean.getOutArea());
                    node.setDeliveryCondition(bean.getDeliveryCondition());
                    node.setRentPeriodMin(bean.getRentPeriodMin());
                    node.setRentPeriodMax(bean.getRentPeriodMax());
                    node.setBussType2Str(bean.getBussType2Str());
                    node.setFlag(bean.getFlag());
                    node.setRentState(bean.getRentState());
                    node.setProjSetting(bean.getProjSetting());
                    node.setOnRentting(bean.getOnRentting());
                    node.setFloor(bean.getFloor());
                    node.setPropFeeMonth(bean.getPropFeeMonth());
                    node.setInternalName(bean.getInternalName());
                    node.setComPercent(bean.getComPercent());
                    node.setRentPriceTotal(bean.getRentPriceTotal());
                    node.setPropFeeTotal(bean.getPropFeeTotal());
                    node.setUnitPriceMonth(bean.getUnitPriceMonth());
                    node.setCelebrateFee(bean.getCelebrateFee());
                    node.setPosEnsureFee(bean.getPosEnsureFee());
                    node.setPosUseFee(bean.getPosUseFee());
                    allNodes.add(node);
                }

                // group heads: shops not bundled, or the shop the bundle points to
                List<ItemNode> headNodes = new ArrayList<>();
                headNodes.clear();
                // A record is a group head when bundleTo is empty or points at itself. Other
                // bundled records appear only as members of their head's group.
                for (int i = 0; i < allNodes.size(); i++) {
                    ItemNode node = allNodes.get(i);
                    if (TextUtils.isEmpty(node.getBundleTo())) {
                        headNodes.add(node);
                    } else if (node.getBundleTo().equals(node.getId())) {
                        headNodes.add(node);
                    }
                }

                List<BaseNode> groupNodes = new ArrayList<>();
                groupNodes.clear();
                for (int i = 0; i < headNodes.size(); i++) {
                    ItemNode node = headNodes.get(i);
                    List<ItemNode.SubItemNode> subNodes = new ArrayList<>();
                    subNodes.clear();
                    // Unbundled head: its group holds one sub node copied field by field from
                    // itself.
                    if (TextUtils.isEmpty(node.getBundleTo())) {
                        ItemNode.SubItemNode subNode = new ItemNode.SubItemNode();
                        subNode.setBuilding(node.getBuilding());
                        subNode.setShopName(node.getShopName());
                        subNode.setBuildArea(node.getBuildArea());
                        subNode.setRentArea(node.getRentArea());
                        subNode.setRentPeriod(node.getRentPeriod());
                        subNode.setBussType1(node.getBussType1());
                        subNode.setBussType2(node.getBussType2());
                        subNode.setBussType1Str(node.getBussType1Str());
                        subNode.setId(node.getId());
                        subNode.setCollectionID(node.getCollectionID());
                        subNode.setInArea(node.getInArea());
                        subNode.setUnitPrice(node.getUnitPrice());
                        subNode.setBundleTo(node.getBundleTo());
                        subNode.setPropFee(node.getPropFee());
                        subNode.setOutArea(node.getOutArea());
                        subNode.setDeliveryCondition(node.getDeliveryCondition());
                        subNode.setRentPeriodMin(node.getRentPeriodMin());
                        subNode.setRentPeriodMax(node.getRentPeriodMax());
                        subNode.setBussType2Str(node.getBussType2Str());
                        subNode.setFlag(node.getFlag());
                        subNode.setRentState(node.getRentState());
                        subNode.setProjSetting(node.getProjSetting());
                        subNode.setOnRentting(node.getOnRentting());
                        subNode.setFloor(node.getFloor());
                        subNode.setPropFeeMonth(node.getPropFeeMonth());
                        subNode.setInternalName(node.getInternalName());
                        subNode.setComPercent(node.getComPercent());
                        subNode.setRentPriceTotal(node.getRentPriceTotal());
                        subNode.setPropFeeTotal(node.getPropFeeTotal());
                        subNode.setUnitPriceMonth(node.getUnitPriceMonth());
                        subNode.setCelebrateFee(node.getCelebrateFee());
                        subNode.setPosEnsureFee(node.getPosEnsureFee());
                        subNode.setPosUseFee(node.getPosUseFee());
                        subNodes.add(subNode);
                        node.setSubItemNodes(subNodes);
                    } else {
                        // Bundled head: every record with the same bundleTo joins, including the
                        // head itself, in response order.
                        for (int j = 0; j < allNodes.size(); j++) {
                            ItemNode member = allNodes.get(j);
                            if (!TextUtils.isEmpty(member.getBundleTo())
                                    && member.getBundleTo().equals(node.getBundleTo())) {
                                ItemNode.SubItemNode subNode = new ItemNode.SubItemNode();
                                subNode.setBuilding(member.getBuilding());
                                subNode.setShopName(member.getShopName());
                                subNode.setBuildArea(member.getBuildArea());
                                subNode.setRentArea(member.getRentArea());
                                subNode.setRentPeriod(member.getRentPeriod());
                                subNode.setBussType1(member.getBussType1());
                                subNode.setBussType2(member.getBussType2());
                                subNode.setBussType1Str(member.getBussType1Str());
                                subNode.setId(member.getId());
                                subNode.setCollectionID(member.getCollectionID());
                                subNode.setInArea(member.getInArea());
                                subNode.setUnitPrice(member.getUnitPrice());
                                subNode.setBundleTo(member.getBundleTo());
                                subNode.setPropFee(member.getPropFee());
                                subNode.setOutArea(member.getOutArea());
                                subNode.setDeliveryCondition(member.getDeliveryCondition());
                                subNode.setRentPeriodMin(member.getRentPeriodMin());
                                subNode.setRentPeriodMax(member.getRentPeriodMax());
                                subNode.setBussType2Str(member.getBussType2Str());
                                subNode.setFlag(member.getFlag());
                                subNode.setRentState(member.getRentState());
                                subNode.setProjSetting(member.getProjSetting());
                                subNode.setOnRentting(member.getOnRentting());
                                subNode.setFloor(member.getFloor());
                                subNode.setPropFeeMonth(member.getPropFeeMonth());
                                subNode.setInternalName(member.getInternalName());
                                subNode.setComPercent(member.getComPercent());
                                subNode.setRentPriceTotal(member.getRentPriceTotal());
                                subNode.setPropFeeTotal(member.getPropFeeTotal());
                                subNode.setUnitPriceMonth(member.getUnitPriceMonth());
                                subNode.setCelebrateFee(member.getCelebrateFee());
                                subNode.setPosEnsureFee(member.getPosEnsureFee());
                                subNode.setPosUseFee(member.getPosUseFee());
                                subNodes.add(subNode);
                            }
                        }
                        node.setSubItemNodes(subNodes);
                    }
                    groupNodes.add(node);
                }
                // A new adapter for each search, given buildings from the building JSON; that is
                // null if the JSON has not loaded yet.
                rentChildRvAdapter = new RentChildRvAdapter(R.layout.item_area_child2,
                        groupNodes, getActivity(), buildings);
                rsrExpandList.setAdapter(rentChildRvAdapter);
            }
        } else {
            // No records: the empty view replaces the list. The previous adapter stays attached
            // but hidden.
            rsrEmptyView.setVisibility(View.VISIBLE);
            rsrExpandList.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the pager at position, asks that page to refresh its login state and shows the hint
     * dialog for page 0. The casts assume initAreaDate's order, and any position outside 0 to 3
     * skips the refresh.
     */
    public void clikAreaPosition(int position) {
        GlideCacheUtil.getInstance().clearImageAllCache(MyApplication.getsInstance().getContext());
        vpAreaIntro.setCurrentItem(position);
        if (this.fragmentList != null && this.fragmentList.size() > 0) {
            if (position == 0) {
                ((RentAreaFragment) this.fragmentList.get(0)).upDataLoginState();
            } else if (position == 1) {
                ((RentArea2Fragment) this.fragmentList.get(1)).upDataLoginState();
            } else if (position == 2) {
                ((RentArea3Fragment) this.fragmentList.get(2)).upDataLoginState();
            } else if (position == 3) {
                ((RentArea4Fragment) this.fragmentList.get(3)).upDataLoginState();
            }
        }

        rentMainLayout.setVisibility(View.GONE);
        vpAreaIntro.setVisibility(View.VISIBLE);
        storeLayout.setVisibility(View.GONE);

        // setCurrentItem may already have shown the dialog through onPageSelected. The null check
        // stops a second one.
        if (position == 0 && (this.dialog == null)) {
            this.initHintDialog();
        }

    }

    /**
     * The same page switch as clikAreaPosition, without the login refresh or the hint dialog. The
     * store page's back button uses it.
     */
    private void showAreaFlag(int position) {
        vpAreaIntro.setCurrentItem(position);
        rentMainLayout.setVisibility(View.GONE);
        vpAreaIntro.setVisibility(View.VISIBLE);
        storeLayout.setVisibility(View.GONE);
    }

    /**
     * Shows a centered hint sized 72% by 42% of the screen. It closes on a tap or when its
     * 2-second countdown reaches 0 in handler. Back is swallowed and outside touches are ignored.
     * Callers check dialog == null first, because each call starts a new mOffTime.
     */
    private void initHintDialog() {
        this.dialog = new Dialog(this.getActivity(), R.style.clear_toolbar_dialog);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(this.getActivity());
        View view = inflater.inflate(R.layout.dialog_rent_hint1, (ViewGroup) null);
        this.dialog.setContentView(view);
        LinearLayout hintLayout = view.findViewById(R.id.rent_hint_ll);
        hintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap closes the dialog early and stops the countdown, so no late 0 message acts
                // on a closed dialog.
                if (RentFragment.this.dialog != null) {
                    RentFragment.this.dialog.dismiss();
                    RentFragment.this.dialog = null;
                }

                if (RentFragment.this.mOffTime != null) {
                    RentFragment.this.mOffTime.cancel();
                }

            }
        });
        this.dialog.show();
        this.dialog.setOnKeyListener(this.keylistener);
        this.dialog.setCanceledOnTouchOutside(false);
        Window window = this.dialog.getWindow();
        android.view.WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // On a 1080 by 1920 screen this gives 777 by 806 pixels, with the fractions cut off by the
        // int casts.
        attributes.width = (int) (MyApplication.getsInstance().getScreenWidth() * 0.72);
        attributes.height = (int) (MyApplication.getsInstance().getScreenHeight() * 0.42);
        window.setAttributes(attributes);
        this.mOffTime = new Timer(true);
        // counts down once a second and reports the remaining seconds to the handler
        TimerTask countDownTask = new TimerTask() {
            // After 1 s the task sends 1; after 2 s it sends 0, which dismisses the dialog and
            // cancels this timer.
            int countTime = 2;

            @Override
            public void run() {
                if (this.countTime > 0) {
                    --this.countTime;
                }

                Message message = Message.obtain();
                message.what = this.countTime;
                RentFragment.this.handler.sendMessage(message);
            }
        };
        this.mOffTime.schedule(countDownTask, 1000L, 1000L);
    }

    /**
     * Parses the lease JSON only while the fragment is visible to the user; a reply arriving while
     * hidden is dropped. getText2, getSmallB01, getImageA01 and getImageA are dereferenced
     * directly, so the JSON must contain them.
     */
    private void setData(String json) {
        if (this.getUserVisibleHint()) {
            JsonReader reader = new JsonReader(new StringReader(json));
            // Lenient parsing accepts JSON that is not strictly well formed.
            reader.setLenient(true);
            this.leaseBean = (RentBean) this.gson.fromJson(reader, RentBean.class);
            if (this.leaseBean != null) {
                FunctionUtils.setText(this.rsTxt1, this.leaseBean.getText2().getText().replace("<br>", "\n"));
                FunctionUtils.setImg(this.rsImg1, Constant.LEASE_BASE_URL + this.leaseBean.getSmallB01().getUrl());
                FunctionUtils.setImg(this.rsrImg1, Constant.LEASE_BASE_URL + this.leaseBean.getSmallB01().getUrl());
                FunctionUtils.setText(this.text2, this.leaseBean.getText2().getText().replace("<br>", "\n"));
                this.imageAUrl = this.leaseBean.getImageA01().getUrl();
                this.imageDotLayout.setImage(this.cF, Constant.LEASE_BASE_URL + this.leaseBean.getImageA().getUrl(), 1);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
                // Height is 9/16 of the window width in integer math: a width of 1080 gives 607.
                int height = MainActivity.WINDOW_WIDTH * 9 / 16;
                layoutParams.height = height;
                this.imageDotLayout.setLayoutParams(layoutParams);
                // The four icons are added in the layout-ready callback rather than right after
                // setImage. Their arguments are passed as they stand.
                this.imageDotLayout.setOnLayoutReadyListener(new ImageDragRectLayout.OnLayoutReadyListener() {
                    @Override
                    public void onLayoutReady() {
                        imageDotLayout.addMiddleIcon(220, 100, 0.53f, 0.67f);
                        imageDotLayout.addMiddleIcon(220, 120, 0.71f, 0.485f);
                        imageDotLayout.addMiddleIcon(200, 106, 0.31f, 0.47f);
                        imageDotLayout.addMiddleIcon(150, 100, 0.435f, 0.32f);
                    }
                });
            }
        }

    }

    @Override
    public void getDataFail(String errorMsg) {
        ToastUtil.showLongToast(errorMsg);
    }

    @Override
    public void showSearchLoading() {
        CustomProgressDialog.showLoading(getActivity(), "", true);
    }

    @Override
    public void hideSearchLoading() {
        CustomProgressDialog.stopLoading();
    }

    /**
     * Dispatches on jsonUrl. Lease JSON fills the main page; legal JSON is parsed into LegalBean
     * and shown as the terms dialog. An empty jsonUrl ignores the reply.
     */
    @Override
    public void getDataSuccess(String json) {
        if (!TextUtils.isEmpty(jsonUrl)) {
            if (jsonUrl.equals(Constant.LEASE_URL)) {
                setData(json);
            } else if (jsonUrl.equals(Constant.LEGAL_URL)) {
                JsonReader reader = new JsonReader(new StringReader(json));
                reader.setLenient(true);
                LegalBean bean = gson.fromJson(reader, LegalBean.class);
                DialogUtil.getSingleton().getOrderCheckDialog(getActivity(), bean);
            }
        }
    }

    @Override
    public String getJsonUrl() {
        return this.jsonUrl;
    }

    /**
     * When this tab becomes visible, it resets MainActivity.bannerPagerType to -1 and stops and
     * releases the video banners of XinTianDiFragment and IntroduceFragment where they exist.
     * setData and setSearchData check the same visibility hint before parsing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            MainActivity.bannerPagerType = -1;
            if (XinTianDiFragment.vpBanner != null) {
                XinTianDiFragment.vpBanner.releaseOrientationData();
                XinTianDiFragment.vpBanner.stopVideoPlay();
                XinTianDiFragment.vpBanner.releaseResource();
            }
            if (IntroduceFragment.vpBanner != null) {
                IntroduceFragment.vpBanner.releaseOrientationData();
                IntroduceFragment.vpBanner.stopVideoPlay();
                IntroduceFragment.vpBanner.releaseResource();
            }
        }
    }

    /**
     * Undoes onCreateView and initData. It unbinds views, closes the hint dialog, cancels both
     * timers, drops queued handler messages so a late tick cannot touch unbound views, and
     * unregisters the receiver. Static view references and registered listeners stay as they are.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (mOffTime != null) {
            mOffTime.cancel();
        }
        if (mEditInfoOffTime != null) {
            mEditInfoOffTime.cancel();
            mEditInfoOffTime = null;
        }
        handler.removeCallbacksAndMessages(null);
        if (isRegister) {
            getActivity().unregisterReceiver(receiver);
            isRegister = false;
        }
    }

    /**
     * Ignored unless visible. Parses the building JSON, caches the raw bytes to disk and keeps
     * bShowOutArea and buildings for the order pages and the result adapters.
     */
    private void setSearchData(String json) {
        if(!getUserVisibleHint()){
            return;
        }
        JsonReader reader = new JsonReader(new StringReader(json));
        reader.setLenient(true);
        Rent2Bean bean = gson.fromJson(reader, Rent2Bean.class);
        // The raw text is cached before the null check, so it is written even when parsing yields
        // nothing.
        fileUtils.write2Cache(Constant.Cache_DIR_NAME, Constant.HAINANNEWHEAVEN_FILE_NAME, json.getBytes());
        if (bean != null) {
            bShowOutArea = bean.getbShowOutArea();
            buildings = bean.getBuildings();
        }
    }

    /**
     * Fetches the building JSON each time the search page opens. Only HTTP 200 with a non-empty
     * body reaches setSearchData; every other outcome shows a toast.
     */
    private void initSearchData() {
        RetrofitClient.getInstance().getApiManager().getJson(Constant.HAINANNEWHEAVEN_URL).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        try {
                            // bytes() reads the whole body in one go.
                            String content = new String(response.body().bytes());
                            if (!TextUtils.isEmpty(content)) {
                                setSearchData(content);
                            } else {
                                ToastUtil.showLongToast("数据获取失败！");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtil.showLongToast("数据获取失败！");
                        }
                    } else {
                        ToastUtil.showLongToast("数据获取失败！");
                    }
                } else {
                    ToastUtil.showLongToast("数据获取失败！");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // isNetworkGood separates a network outage from other failures so the toast can
                // say which.
                if (FunctionUtils.isNetworkGood()) {
                    t.printStackTrace();
                    ToastUtil.showLongToast("数据获取失败！");
                } else {
                    ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
                }
            }
        });
    }

    /**
     * A single ButterKnife handler for the main, search, order and member-info buttons, branched
     * on view id.
     */
    @OnClick({R.id.rl_rent_search, R.id.rs_back, R.id.rlrs_rent_search, R.id.rsr_back, R.id.rent_a, R.id.rent_b, R.id.rent_c, R.id.rent_d, R.id.ov_iv_back, R.id.meminfo_iv_back, R.id.meminfo_btn_code, R.id.meminfo_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Submit sets type first, because later callbacks compare it. With brands confirmed in
            // the dialog, it first resets the member's brand links and resetBrandResult then saves
            // the form. With none, it saves the form directly.
            case R.id.meminfo_btn_submit:
                type = "editInfo";
                if (TextUtils.isEmpty(meminfoEditPcode.getText().toString())) {
                    ToastUtil.showLongToast("请获取手机验证码！");
                } else {
                    if (checkedMap.size() > 0) {
                        resetBrandList = new ArrayList<>();
                        String belongTo = ((MemInfoResponse.DataBean) SpUtils.getBeanFromSp(getActivity(), "MemInfo", "MemInfoDataBean")).getId();
                        // One request per checked brand id, in check order, each owned by the
                        // stored member id.
                        Iterator entries = checkedMap.entrySet().iterator();
                        while (entries.hasNext()) {
                            Map.Entry thisEntry = (Map.Entry) entries.next();
                            String branId = (String) thisEntry.getKey();
                            resetBrandList.add(new BrandCreateRequest(branId, belongTo));
                        }
                        brandListPresenter.resetBrandAndMem();
                    } else {
                        memInfoPresenter.editMemInfo();
                    }
                }
                break;
            // Sends only while the button shows its idle label, so taps during the countdown do
            // nothing. After the phone checks here, the existence check runs and memExistResult
            // requests the code.
            case R.id.meminfo_btn_code:
                type = "editInfo";
                if (meminfoBtnCode.getText().toString().equals("发送验证码")) {
                    if (TextUtils.isEmpty(meminfoEditPphone.getText().toString())) {
                        ToastUtil.showLongToast("请输入手机号码。");
                    } else {
                        if (!FunctionUtils.isMobileNO(meminfoEditPphone.getText().toString())) {
                            ToastUtil.showLongToast("请输入有效的手机号码。");
                        } else {
                            memExistPresenter.checkMemIsExist();
                        }
                    }
                }
                break;
            // Back from the form returns to the order page of the flow in orderFlag, drops
            // confirmed brand picks and stops the countdown. orderFlag is set by rentShowOrder or
            // ishowSearchOrderView before the form can open.
            case R.id.meminfo_iv_back:
                meminfoEditPcode.setText("");
                if (orderFlag.equals("rent")) {
                    ovLl.setVisibility(View.VISIBLE);
                    storeLayout.setVisibility(View.GONE);
                    mine4MeminfoRl.setVisibility(View.GONE);
                } else if (orderFlag.equals("search")) {
                    ovLl.setVisibility(View.VISIBLE);
                    rentSearchresultLl.setVisibility(View.GONE);
                    mine4MeminfoRl.setVisibility(View.GONE);
                }
                checkedMap.clear();
                meminfoBtnCode.setText("发送验证码");
                if (mEditInfoOffTime!=null){
                    mEditInfoOffTime.cancel();
                    mEditInfoOffTime=null;
                }
                break;
            // Leaves the order page for the pager or the result list, by orderFlag. An empty flag
            // leaves the screen unchanged.
            case R.id.ov_iv_back:
                if (!TextUtils.isEmpty(orderFlag)) {
                    if (orderFlag.equals("rent")) {
                        ovLl.setVisibility(View.GONE);
                        vpAreaIntro.setVisibility(View.VISIBLE);
                    } else if (orderFlag.equals("search")) {
                        ovLl.setVisibility(View.GONE);//提交成功界面消失
                        rentSearchresultLl.setVisibility(View.VISIBLE);//搜索结果界面显示
                    }
                }
                break;
            // The four area shortcuts map to pager positions 0 to 3.
            case R.id.rent_a:
                clikAreaPosition(0);
                break;
            case R.id.rent_b:
                clikAreaPosition(1);
                break;
            case R.id.rent_c:
                clikAreaPosition(2);
                break;
            case R.id.rent_d:
                clikAreaPosition(3);
                break;
            // Back from the filter page returns to the main page scrolled to the top.
            case R.id.rs_back:
                rentMainLayout.setFocusable(true);
                rentMainLayout.fullScroll(View.FOCUS_UP);
                rentMainLayout.setVisibility(View.VISIBLE);
                rentSearchLl.setVisibility(View.GONE);
                break;
            case R.id.rsr_back:
                rentSearchLl.setVisibility(View.VISIBLE);
                rentSearchresultLl.setVisibility(View.GONE);
                break;
            // Reachable only after getYeTaiSuccess has made this row clickable.
            case R.id.rlrs_rent_search:
                rentSearch();
                break;
            // Opening the search page reloads the building data and the business-type tree each
            // time.
            case R.id.rl_rent_search:
                initSearchData();
                rentMainLayout.setVisibility(View.GONE);
                rentSearchLl.setVisibility(View.VISIBLE);
                initSearViewData();
                break;
        }
    }

    /**
     * Shows the contact dialog if call permission is held, else requests it under code 4.
     * EasyPermissions routes the answer to onPermissionsGranted or onPermissionsDenied.
     */
    @AfterPermissionGranted(4)
    private void checkPerm() {
        if (EasyPermissions.hasPermissions(getActivity(), params)) {
            DialogUtil.getSingleton().getContactDialog(getActivity());
        } else {
            EasyPermissions.requestPermissions(this, "需拨打电话权限。", 4, params);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        DialogUtil.getSingleton().getContactDialog(getActivity());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtil.showLongToast("用户授权失败。");
    }

    /**
     * Forwarding the result is what lets EasyPermissions call the two callbacks above.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Switches from the order page to the member form, then fills each field from stored member
     * info, skipping empty values so those fields keep whatever text they had. With no stored info
     * nothing is filled and no listeners are set.
     */
    private void showEditMineInfoView() {
        if(orderFlag.equals("rent")){
         storeLayout.setVisibility(View.GONE);
         ovLl.setVisibility(View.GONE);
         mine4MeminfoRl.setVisibility(View.VISIBLE);
        }else if(orderFlag.equals("search")){
            ovLl.setVisibility(View.GONE);
            rentSearchresultLl.setVisibility(View.GONE);
            mine4MeminfoRl.setVisibility(View.VISIBLE);
        }
        MemInfoResponse.DataBean memInfoData = (MemInfoResponse.DataBean) SpUtils.getBeanFromSp(getActivity(), "MemInfo", "MemInfoDataBean");
        if(memInfoData!=null){//已经保存过会员信息了
            if(!TextUtils.isEmpty(memInfoData.getMemberName())){
                meminfoEditMemname.setText(memInfoData.getMemberName());
            }
            if(!TextUtils.isEmpty(memInfoData.getNickName())){
                meminfoEditNickname.setText(memInfoData.getNickName());
            }
            if(!TextUtils.isEmpty(memInfoData.getComName())){
                meminfoEditName.setText(memInfoData.getComName());
            }
            if(!TextUtils.isEmpty(memInfoData.getComLegalPerson())){
                meminfoEditLawperson.setText(memInfoData.getComLegalPerson());
            }
            if(!TextUtils.isEmpty(memInfoData.getTaxCode())){
                meminfoEditCode.setText(memInfoData.getTaxCode());
            }
            if(!TextUtils.isEmpty(memInfoData.getAddressFull())){
                meminfoEditAddress.setText(memInfoData.getAddressFull());
            }
            if(!TextUtils.isEmpty(memInfoData.getComPhone())){
                meminfoEditPhone.setText(memInfoData.getComPhone());
            }
            if(!TextUtils.isEmpty(memInfoData.getComFax())){
                meminfoEditFax.setText(memInfoData.getComFax());
            }
            if(!TextUtils.isEmpty(memInfoData.getComWebSite())){
                meminfoEditWeb.setText(memInfoData.getComWebSite());
            }
            if(!TextUtils.isEmpty(memInfoData.getContactor())){
                meminfoEditPerson.setText(memInfoData.getContactor());
            }
            if(!TextUtils.isEmpty(memInfoData.getContactorPhone())){
                meminfoEditPphone.setText(memInfoData.getContactorPhone());
            }
            if(!TextUtils.isEmpty(memInfoData.getContactorTitle())){
                meminfoEditPosition.setText(memInfoData.getContactorTitle());
            }
            if(!TextUtils.isEmpty(memInfoData.getContactorEmail())){
                meminfoEditPemail.setText(memInfoData.getContactorEmail());
            }

            //品牌点击弹出品牌选择框
            meminfoEditBrand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The brand dialog is built only when none is open.
                    if (brandListDialog == null) {
                        brandListDialog = new Dialog(getActivity(), R.style.clear_toolbar_dialog);//加上style就铺满全屏啦
                        brandListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        // Full-screen window flags together with the dialog style make the dialog
                        // cover the whole screen.
                        brandListDialog.getWindow().setFlags(
                                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_brand_type,
                                null);
                        brandListDialog.setContentView(view);

                        brand_type_checksl = (HorizontalScrollView) view.findViewById(R.id.brand_type_checksl);
                        // Starts hidden. getBrandListSuccess and the row taps show it once
                        // something is checked.
                        brand_type_checksl.setVisibility(View.GONE);

                        brand_type_close = (ImageView) view.findViewById(R.id.brand_type_close);
                        brand_type_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closing discards the picks carried over from the add screen.
                                // checkedMap keeps the last confirmed set.
                                if (brandListDialog != null) {
                                    brandListDialog.dismiss();
                                    brandListDialog = null;
                                }
                                addBrandIds = null;
                                checkedMapAdd.clear();
                            }
                        });

                        brand_type_add = (ImageView) view.findViewById(R.id.brand_type_add);
                        brand_type_add.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //判断下当前checked的品牌有哪些,保存到checkedMapAdd中去
                                checkedMapAdd.clear();
                                // Snapshot of the current checks. The list is cleared and reloaded
                                // when the add screen returns, and getBrandListSuccess merges
                                // these picks back in.
                                for (int i = 0; i < brandListAdapter.getData().size(); i++) {
                                    BrandListResponse.DataBean.RecordsBean dataBean = brandListAdapter.getData().get(i);
                                    if(dataBean.isChecked()){
                                        checkedMapAdd.put(dataBean.getId(), dataBean);
                                    }
                                }

                                Intent intent = new Intent(getActivity(), AddOneBrandActivity.class);
                                intent.putExtra("tag","rentOrder");
                                // Request code 24. onActivityResult expects resultCode 25 with tag
                                // rentOrder.
                                startActivityForResult(intent,24);
                            }
                        });

                        brand_type_indexview = (IndexView) view.findViewById(R.id.brand_type_indexview);
                        brand_type_tip = (TextView) view.findViewById(R.id.brand_type_tip);

                        /**
                         * 列表相关
                         */
                        brand_type_sr = (SmartRefreshLayout) view.findViewById(R.id.brand_type_sr);
                        brand_type_sr.setEnableRefresh(false);
                        brand_type_rv = (RecyclerView) view.findViewById(R.id.brand_type_rv);
                        brandListAdapter = new BrandListAdapter(brand_type_rv);
                        final BGADivider.StickyDelegate stickyDelegate = new BGADivider.StickyDelegate() {
                            @Override
                            protected boolean isCategoryFistItem(int position) {
                                // The sticky header appears where isCategoryFistItem says a new
                                // initial starts.
                                return brandListAdapter.isCategoryFistItem(position);
                            }

                            @Override
                            protected String getCategoryName(int position) {
                                // The section name is the pinyin initial that getBrandListSuccess
                                // stored in topc.
                                return brandListAdapter.getItem(position).topc;
                            }

                            @Override
                            protected int getFirstVisibleItemPosition() {
                                return bgarvVerticalScrollHelper.findFirstVisibleItemPosition();
                            }
                        };

                        brand_type_rv.addItemDecoration(BGADivider.newBitmapDivider().setStartSkipCount(0).setDelegate(stickyDelegate));
                        bgarvVerticalScrollHelper = BGARVVerticalScrollHelper.newInstance(brand_type_rv, new BGARVVerticalScrollHelper.SimpleDelegate() {
                            @Override
                            public int getCategoryHeight() {
                                return stickyDelegate.getCategoryHeight();
                            }
                        });
                        brand_type_indexview.setDelegate(new IndexView.Delegate() {
                            @Override
                            public void onIndexViewSelectedChanged(IndexView indexView, String text) {
                                // The picked letter maps to the first record whose initial
                                // matches; -1 means no brand has that initial, so nothing scrolls.
                                int position = brandListAdapter.getPositionForCategory(text.charAt(0));
                                if (position != -1) {
                                    bgarvVerticalScrollHelper.smoothScrollToPosition(position);
                                }
                            }
                        });
                        brand_type_indexview.setTipTv(brand_type_tip);

                        brandListAdapter.setData(new ArrayList<>());
                        brand_type_rv.setAdapter(brandListAdapter);

                        // Paging restarts with each new dialog, so the first request asks for page
                        // 1 of 100.
                        current = 1;
                        pages = 1;
                        brandListPresenter.getBrandList();

                        brand_type_sr.setOnLoadMoreListener(new OnLoadMoreListener() {
                            @Override
                            public void onLoadMore(RefreshLayout refreshLayout) {
                                if (FunctionUtils.isNetworkGood()) {
                                    // Stops once the last reported page has loaded: with current 3
                                    // and pages 3, only the toast shows.
                                    if (current >= pages) {
                                        ToastUtil.showLongToast("已经全部加载完毕。");
                                        brand_type_sr.finishLoadMore();
                                    } else {
                                        // current is bumped before the request because
                                        // getBrandListRequest reads it. finishLoadMore is called
                                        // at once rather than when the page arrives.
                                        current++;
                                        brandListPresenter.getBrandList();
                                        brand_type_sr.finishLoadMore();
                                    }
                                } else {
                                    ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
                                }
                            }
                        });

                        brand_type_checktxt = (TextView) view.findViewById(R.id.brand_type_checktxt);

                        brand_type_confirm = (TextView) view.findViewById(R.id.brand_type_confirm);
                        brand_type_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirm rebuilds checkedMap from the adapter's checked records,
                                // in list order across all loaded pages.
                                checkedMap.clear();
                                //判断下当前checked的品牌有哪些,保存到checkedMap中去
                                for (int i = 0; i < brandListAdapter.getData().size(); i++) {
                                    BrandListResponse.DataBean.RecordsBean dataBean = brandListAdapter.getData().get(i);
                                    if(dataBean.isChecked()){
                                        checkedMap.put(dataBean.getId(), dataBean);
                                    }
                                }

                                if(checkedMap.size()>0) {
                                    // 遍历所有value
                                    StringBuilder builder = new StringBuilder();

                                    for (Map.Entry<String, BrandListResponse.DataBean.RecordsBean> entry : checkedMap.entrySet()) {
                                        String key = entry.getKey();
                                        BrandListResponse.DataBean.RecordsBean value = entry.getValue();

                                        builder.append(value.getBrandName() + "，");
                                    }
                                    String brandNames = builder.toString();
                                    // Trims the trailing separator: A，B， becomes A，B.
                                    brandNames = brandNames.substring(0, brandNames.length() - 1);//去掉最后面的，
                                    meminfoEditBrand.setText(brandNames);
                                    meminfoBtnSubmit.setEnabled(true);
                                    meminfoBtnSubmit.setBackgroundResource(R.drawable.shape_login_txt);

                                    if (brandListDialog != null) {
                                        brandListDialog.dismiss();
                                        brandListDialog = null;
                                    }
                                    addBrandIds =null;
                                    checkedMapAdd.clear();
                                    // Clearing the member's brand list keeps a later catalogue
                                    // load from re-checking the former member brands.
                                    memBrandsList.clear();
                                }else{
                                    // With nothing checked, confirm keeps the dialog open and only
                                    // shows a toast.
                                    ToastUtil.showLongToast("品牌选择不能为空。");
                                }
                            }
                        });

                        brand_type_clear = (TextView) view.findViewById(R.id.brand_type_clear);
                        brand_type_clear.setBackground(getActivity().getDrawable(R.drawable.shape_rebtn_un));
                        brand_type_clear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Unchecks every loaded record and resets the strip and the count.
                                // checkedMap is left alone until the next confirm.
                                List<BrandListResponse.DataBean.RecordsBean> data = brandListAdapter.getData();
                                for (int i = 0; i < data.size(); i++) {
                                    BrandListResponse.DataBean.RecordsBean recordsBean = data.get(i);
                                    recordsBean.setChecked(false);
                                }
                                brandListAdapter.notifyDataSetChanged();

                                brand_type_clear.setBackground(getActivity().getDrawable(R.drawable.shape_rebtn_un));

                                brand_type_checksl.setVisibility(View.GONE);
                                brand_type_checksl.fullScroll(HorizontalScrollView.FOCUS_UP);

                                setConfirmCount(0);
                            }
                        });

                        brandListDialog.show();
                        brandListDialog.setOnKeyListener(keylistener);
                        // Back, outside taps and cancel are all blocked, so only the close and
                        // confirm buttons dismiss it.
                        brandListDialog.setCancelable(false);//加上style铺满屏幕啊后，点击外侧空白不隐藏，点击屏幕不隐藏，返回键不隐藏
                        brandListDialog.setCanceledOnTouchOutside(false);

                        Window dialogWindow = brandListDialog.getWindow();
                        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                        // Bottom gravity with match-parent size and zero decor padding fills the
                        // screen edge to edge.
                        lp.gravity = Gravity.BOTTOM;
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                        dialogWindow.setAttributes(lp);
                    }
                }
            });

            // Business type names joined with  / , so [A, B] becomes A / B. The field itself is
            // not editable.
            if(memInfoData.getBustypes()!=null&&memInfoData.getBustypes().size()>0){
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < memInfoData.getBustypes().size(); i++) {
                    MemInfoResponse.DataBean.BustypesBean entry = memInfoData.getBustypes().get(i);
                    if (i == memInfoData.getBustypes().size() - 1) {
                        builder.append(entry.getName());
                    } else {
                        builder.append(entry.getName() + " / ");
                    }
                }
                meminfoEditBusstype.setText(builder.toString());
            }
            // Levels 1 to 3 get labels; any other value leaves the field unchanged.
            if(memInfoData.getMemberLevel()==1){
                meminfoEditMemlevel.setText("一般会员");
            }else if(memInfoData.getMemberLevel()==2){
                meminfoEditMemlevel.setText("翡翠会员");
            }else if(memInfoData.getMemberLevel()==3){
                meminfoEditMemlevel.setText("黑钻会员");
            }


            // Submit starts disabled, so an untouched form cannot be sent.
            meminfoBtnSubmit.setBackgroundResource(R.drawable.shape_login_untxt);
            meminfoBtnSubmit.setEnabled(false);

            // Any edit of the watched fields enables submit. Name, company, tax and address have
            // no watcher.
            meminfoEditPhone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    meminfoBtnSubmit.setEnabled(true);
                    meminfoBtnSubmit.setBackgroundResource(R.drawable.shape_login_txt);
                }
            });
            meminfoEditFax.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    meminfoBtnSubmit.setEnabled(true);
                    meminfoBtnSubmit.setBackgroundResource(R.drawable.shape_login_txt);
                }
            });
            meminfoEditWeb.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    meminfoBtnSubmit.setEnabled(true);
                    meminfoBtnSubmit.setBackgroundResource(R.drawable.shape_login_txt);
                }
            });
            meminfoEditPerson.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    meminfoBtnSubmit.setEnabled(true);
                    meminfoBtnSubmit.setBackgroundResource(R.drawable.shape_login_txt);
                }
            });
            meminfoEditPosition.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    meminfoBtnSubmit.setEnabled(true);
                    meminfoBtnSubmit.setBackgroundResource(R.drawable.shape_login_txt);
                }
            });
            meminfoEditPemail.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    meminfoBtnSubmit.setEnabled(true);
                    meminfoBtnSubmit.setBackgroundResource(R.drawable.shape_login_txt);
                }
            });
            // Touching the form's scroll view hides the keyboard.
            hideParentSoftKeyborad(R.id.meminfo_sl);
        }
    }

    /**
     * Looks up id in the static root view. It hides the keyboard on down and move events and
     * returns false, so the view still handles the touch and scrolls.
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

    /**
     * Fixed request. getYeTaiSuccess builds the tree from the level and fatherSN fields of the
     * reply.
     */
    @Override
    public YeTaiRequest getYeTaiRequest() {
        return new YeTaiRequest(-2, "YT");
    }

    /**
     * Builds the four filter headers and their option lists, derives the business-type tree,
     * resets every filter to its first option, wires each header to a popup, and finally enables
     * the search button. Parents are level-1 entries with fatherSN 0; each maps to the level-2
     * entries whose fatherSN equals its sn, in reply order.
     */
    @Override
    public void getYeTaiSuccess(final YeTaiResponse yeTaiResponse) {
        rvBeans = new ArrayList<>();
        // Header titles start as the filter names; picks replace them in the popups.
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

        // Without data, yetai1DataBeanList stays empty.
        if (yeTaiResponse != null && yeTaiResponse.getData() != null && yeTaiResponse.getData().size() > 0) {
            yetai1DataBeanList.clear();

            for (int i = 0; i < yeTaiResponse.getData().size(); i++) {
                if (yeTaiResponse.getData().get(i).getLevel() == 1
                        && yeTaiResponse.getData().get(i).getFatherSN() == 0) {
                    yetai1DataBeanList.add(yeTaiResponse.getData().get(i));
                }
            }
        }

        // The tree is rebuilt from scratch on each reply. Its keys are the level-1 beans in reply
        // order.
        stringListMap.clear();

        if (yetai1DataBeanList.size() > 0 && yeTaiResponse != null && yeTaiResponse.getData() != null && yeTaiResponse.getData().size() > 0) {
            for (int i = 0; i < yetai1DataBeanList.size(); i++) {
                YeTaiResponse.DataBean dataBean = yetai1DataBeanList.get(i);

                List<YeTaiResponse.DataBean> dataBeanList = new ArrayList<>();
                dataBeanList.clear();
                // Parent sn 3 collects every level-2 entry whose fatherSN is 3.
                for (int j = 0; j < yeTaiResponse.getData().size(); j++) {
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


        // Defaults: area and floor to 不限, business type to the first parent and its first child,
        // tag to its header word. yetai1DataBeanList.get(0) needs at least one level-1 entry, and
        // value.get(0) below needs that parent to have a child; otherwise these lines throw.
        mianji = areaDataBeanList.get(0).getName();

        yetai2 = yetai1DataBeanList.get(0).getName();

        for (Map.Entry<YeTaiResponse.DataBean, List<YeTaiResponse.DataBean>> entry : stringListMap.entrySet()) {
            YeTaiResponse.DataBean key = entry.getKey();
            List<YeTaiResponse.DataBean> value = entry.getValue();

            if (yetai2.equals(key.getName())) {
                yetai = value.get(0).getName();
            }

        }

        louceng = floorDataBeanList.get(0).getName();

        biaoqian = "标签";


        // Tapping a selected header deselects it. Tapping another selects only that one and
        // replaces any open popup.
        rentSearch1Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                final TextView item_rs1_title = view.findViewById(R.id.item_rs1_title);

                //利用第一个item 设置数据显示
                final Intro2RvBean intro2RvBean = rvBeans.get(position);

                if (intro2RvBean.isSelected()) {

                    intro2RvBean.setSelected(false);
                    rentSearch1Adapter.notifyDataSetChanged();


                } else {

                    for (int i = 0; i < rvBeans.size(); i++) {
                        if (i == position) {
                            rvBeans.get(i).setSelected(true);
                        } else {
                            rvBeans.get(i).setSelected(false);
                        }
                    }


                    // The old popup is dismissed before the new one is made, so only one exists at
                    // a time.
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
                    // Full screen width and content height. Focusable, so taps outside close it.
                    searchPop = new PopupWindow(searchView, MyApplication.getsInstance().getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    searchPop.setBackgroundDrawable(getActivity().getResources().getDrawable(R.color.transparent));

                    // measure(0, 0) is unspecified measuring and yields natural content heights.
                    // The popup sits below the header row plus the back bar plus 67 dp.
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

                    // Area popup: no confirm bar. A pick applies at once and closes the popup.
                    if (position == 0) {
                        rs2Bottom.setVisibility(View.GONE);
                        searchDataAdapter = new SearchDataAdapter(getActivity(), R.layout.item_rent_search, areaDataBeanList);
                        rs2Group.setAdapter(searchDataAdapter);

                        // Each opening re-checks the first option, so 不限 shows checked even if
                        // another area was chosen earlier.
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

                                // Tapping the checked option re-applies it; tapping another makes
                                // it the only checked one. Either way the header title and mianji
                                // update and the popup closes.
                                if (areaDataBeanList.get(position).isChecked()) {

                                    //利用第一个item 设置数据显示
                                    if (areaDataBeanList.get(position).getName().equals("不限")) {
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

                                if (searchPop != null) {
                                    searchPop.setFocusable(false);
                                    searchPop.dismiss();
                                    searchPop = null;
                                }
                            }
                        });


                    } else if (position == 1) {
                        // Business type popup: parents on the left grid, the checked parent's
                        // children on the right. Picks stay pending in yetai2Choose and
                        // yetaiChoose until the confirm button.
                        rs2Bottom.setVisibility(View.VISIBLE);
                        searchDataAdapter = new SearchDataAdapter(getActivity(), R.layout.item_rent_search, yetai1DataBeanList);

                        rs2Group.setAdapter(searchDataAdapter);

                        // Each opening resets to the first parent and its first child, overwriting
                        // earlier pending picks.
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

                            if (yetai1DataBeanList.get(0).getName().equals(key.getName())) {
                                //更新数据
                                yetai2DataBeanList = new ArrayList<>();
                                yetai2DataBeanList.clear();
                                // yetai2DataBeanList becomes the tree's own list, so the checked
                                // flags set here persist in stringListMap.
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

                        final RentSearchYeTai2Adapter rentSearchYeTaiAdapter = new RentSearchYeTai2Adapter(getActivity(), R.layout.child_rent_search1, yetai2DataBeanList);


                        rs2Child.setAdapter(rentSearchYeTaiAdapter);

                        rentSearchYeTaiAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // A child tap only changes the pending child. The parent pick is
                                // not touched.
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

                        // Choosing a parent swaps the child grid for a new adapter over that
                        // parent's children, with the first child preselected.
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


                        // Confirm writes the pending picks to the static filters, shows the child
                        // name on the header and clears all header selection. It acts only while
                        // the popup is open.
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

                                    yetai = yetaiChoose;
                                    yetai2 = yetai2Choose;

                                    for (int i = 0; i < rvBeans.size(); i++) {
                                        rvBeans.get(i).setSelected(false);
                                        rentSearch1Adapter.notifyDataSetChanged();
                                    }

                                }
                            }
                        });

                    } else if (position == 2) {
                        // Floor popup: same pattern as area, writing louceng; the header shows 楼层
                        // for 不限.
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
                        // Tag popup: opens with nothing checked. A pick sets biaoqian and the
                        // header title.
                        rs2Bottom.setVisibility(View.GONE);
                        searchDataAdapter = new SearchDataAdapter(getActivity(), R.layout.item_rent_search, tagDataBeanList);
                        rs2Group.setAdapter(searchDataAdapter);

                        for (int i = 0; i < tagDataBeanList.size(); i++) {
                            tagDataBeanList.get(i).setChecked(false);
                        }

                        searchDataAdapter.notifyDataSetChanged();

                        searchDataAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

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

                    // Focus plus outside touch let a tap outside dismiss it, which runs the
                    // dismiss listener.
                    searchPop.setFocusable(true); // 设置PopupWindow可获得焦点
                    searchPop.setOutsideTouchable(true); // 设置PopupWindow可触摸
                    // Anchored to the top of the window, centered horizontally, at the offset
                    // measured above.
                    searchPop.showAtLocation(rsRl, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, rvHeight + llHeight + DensityUtil.dp2px(getActivity(), 67));

                    // Any dismissal nulls the field, so the next header tap builds a fresh popup.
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

        // Last step: the search button works only after all lists and defaults exist.
        rlrsRentSearch.setClickable(true);
    }

    @Override
    public void getYeTaiFail(String message) {
        ToastUtil.showLongToast(message);
    }

    @Override
    public String getToken() {
        return SpUtils.getString(getActivity(), "token", "");
    }

    /**
     * Handles four request codes. 188 passes a picked image to rentStoreExpandAdapter's dialog.
     * 100 from RentAreaActivity opens the pager at the returned index, with the hint dialog for 0.
     * 24 with 25 from AddOneBrandActivity reloads the brand list with the new id pre-checked. 22
     * with 11 from PayDetailActivity opens the order result dialog and fetches its detail.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 188 && resultCode == MainActivity.RESULT_OK) {
            rentStoreExpandAdapter.myDialog.selectImage(data);
        } else if (requestCode == 100 && resultCode == 100) {
            // -1, or any index outside 0 to 3, leaves the page as it was but still switches to the
            // pager.
            int index = data.getIntExtra("rentFragment", -1);
            if (index == 0) {
                vpAreaIntro.setCurrentItem(0);
                if (dialog == null) {
                    initHintDialog();
                }
            }
            if (index == 1) {
                vpAreaIntro.setCurrentItem(1);
            }

            if (index == 2) {
                vpAreaIntro.setCurrentItem(2);
            }

            if (index == 3) {
                vpAreaIntro.setCurrentItem(3);
            }
            rentMainLayout.setVisibility(View.GONE);
            vpAreaIntro.setVisibility(View.VISIBLE);
            storeLayout.setVisibility(View.GONE);
        } else if (requestCode == 24 && resultCode == 25) {
            // The tag extra is compared without a null check, so the result must carry one.
            if (!TextUtils.isEmpty(data.getStringExtra("brandId")) && data.getStringExtra("tag").equals("rentOrder")) {
                addBrandIds = data.getStringExtra("brandId");
                // Paging restarts at page 1.
                current = 1;
                pages = 1;
                // The adapter is cleared first because getBrandListSuccess appends with
                // addMoreData.
                brandListAdapter.clear();
                brandListPresenter.getBrandList();
            }
        } else if (requestCode == 22 && resultCode == 11) {
            String successOrderId = data.getStringExtra("successOrderId");
            if (!TextUtils.isEmpty(successOrderId)) {
                // 创建成功，直接展示详情结果
                if (orderCreateDialog == null) {
                    // Built once per result. If the dialog is still open, it is shown again
                    // without a refetch.
                    orderCreateDialog = new Dialog(getActivity(), R.style.clear_toolbar_dialog);
                    orderCreateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    orderCreateDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    //导入布局
                    View detailView = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail, null);
                    orderCreateDialog.setContentView(detailView);
                    od_iv_back = detailView.findViewById(R.id.od_iv_back);
                    od_iv_back.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (orderCreateDialog != null) {
                                orderCreateDialog.dismiss();
                                orderCreateDialog = null;
                            }
                        }
                    });
                    od_txt_money = detailView.findViewById(R.id.od_txt_money);
                    od_txt_shop = detailView.findViewById(R.id.od_txt_shop);
                    od_txt_time = detailView.findViewById(R.id.od_txt_time);
                    od_txt_num = detailView.findViewById(R.id.od_txt_num);

                    // 获取值
                    orderFetchOneId = successOrderId;
                    // orderFetchOneId was set just above, and getMyOrderDetailRequest reads it.
                    myOrderPresenter.getMyOrderDetail();
                }
                // Back is swallowed and cancel is off, so only the back icon closes it.
                orderCreateDialog.show();
                orderCreateDialog.setOnKeyListener(keylistener);
                orderCreateDialog.setCancelable(false);
                orderCreateDialog.setCanceledOnTouchOutside(false);
                //设置大小
                Window window = orderCreateDialog.getWindow();
                android.view.WindowManager.LayoutParams wl = window.getAttributes();
                wl.gravity = Gravity.BOTTOM;

                wl.width = WindowManager.LayoutParams.MATCH_PARENT;
                wl.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setAttributes(wl);
            }
        }
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.showLongToast(errorMsg);
    }

    /**
     * Returns null after a toast at the first failing check: code present, company phone non-empty
     * and valid, contact name, email non-empty and valid. The other fields go through unchecked.
     */
    @Override
    public EditMemInfoRequest getEditMemInfoRequest() {
        //获取控件中的值并赋值到自定义类中
        if (TextUtils.isEmpty(meminfoEditPcode.getText().toString())) {
            ToastUtil.showLongToast("请获取手机验证码！");
            return null;
        }

        String phone = meminfoEditPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showLongToast("请输入企业电话。");
            return null;
        }

        if (!FunctionUtils.isPhoneNumLegal(phone)) {
            ToastUtil.showLongToast("请输入正确的企业电话。");
            return null;
        }

        String contactor = meminfoEditPerson.getText().toString();
        if (TextUtils.isEmpty(contactor)) {
            ToastUtil.showLongToast("请输入联系人。");
            return null;
        }

        String email = meminfoEditPemail.getText().toString();
        if (TextUtils.isEmpty(email)) {
            ToastUtil.showLongToast("请输入联系人邮件。");
            return null;
        }

        if (!FunctionUtils.checkEmail(email)) {
            ToastUtil.showLongToast("请输入有效的邮件地址。");
            return null;
        }

        // Arguments follow the constructor order: contact, position, contact phone, code, email,
        // company phone, fax, web.
        EditMemInfoRequest editMemInfoRequest = new EditMemInfoRequest(contactor,
                meminfoEditPosition.getText().toString(),
                meminfoEditPphone.getText().toString(),
                meminfoEditPcode.getText().toString(),
                email, phone,
                meminfoEditFax.getText().toString(),
                meminfoEditWeb.getText().toString());

        return editMemInfoRequest;
    }

    @Override
    public void editMemInfoSuccess(String message) {
        // Returns to the order page of the current flow. Orders started elsewhere leave the form
        // showing.
        if (orderFlag.equals("rent")) {
            ovLl.setVisibility(View.VISIBLE);
            storeLayout.setVisibility(View.GONE);
            mine4MeminfoRl.setVisibility(View.GONE);
        } else if (orderFlag.equals("search")) {
            ovLl.setVisibility(View.VISIBLE);
            rentSearchresultLl.setVisibility(View.GONE);
            mine4MeminfoRl.setVisibility(View.GONE);
        }

        meminfoBtnCode.setText("发送验证码");
        if (null != mEditInfoOffTime) {
            mEditInfoOffTime.cancel();
            mEditInfoOffTime = null;
        }
        meminfoEditPcode.setText("");

        // Reloads member info, so getMemInfoSuccess refreshes the stored copy and the order page's
        // member section.
        memInfoPresenter.getMemInfo();

    }

    @Override
    public void showEditMemInfoError(String message) {
        ToastUtil.showLongToast(message);
    }

    @Override
    public void showInfoLoading() {
        CustomProgressDialog.showLoading(getActivity(), "", true);
    }

    @Override
    public void hideInfoLoading() {
        CustomProgressDialog.stopLoading();
    }

    @Override
    public void showOrderLoading() {
        CustomProgressDialog.showLoading(getActivity(), "", true);
    }

    @Override
    public void hideOrderLoading() {
        CustomProgressDialog.stopLoading();
    }

    @Override
    public String getOrderListToken() {
        return SpUtils.getString(getActivity(), "token", "");
    }

    @Override
    public NewsOneRequest getMyOrderDetailRequest() {
        // Wraps the order id that onActivityResult stored.
        NewsOneRequest newsOneRequest = new NewsOneRequest(orderFetchOneId);
        return newsOneRequest;
    }

    /**
     * Same sort key as setShopOrderIndex, read from an order target. The internal name must be
     * non-null, since split is called on it directly.
     */
    private String setShopOrderIndex1(OrderDetailResponse.DataBean.OrderTargetsBean orderTargetsBean) {
        String index = orderTargetsBean.getInternalName();

        String[] shopNums = index.split("-");
        String result = "";
        if (shopNums != null && shopNums.length >= 3 && shopNums.length <= 4) {
            int sum = 0;
            int begin = 0;

            sum += Integer.parseInt(shopNums[begin]) * 100000;
            begin++;

            if (shopNums.length == 4) {
                // The second of four parts adds its character count, not its value: 1-B-F1-01
                // gives 100000 + 10000 + 100 + 1 = 110101, and 1-BB-F1-01 gives 120101.
                sum += shopNums[begin].length() * 10000;
                begin++;
            }

            // Every F is removed before parsing, so F2 and 2 both add 200.
            sum += Integer.parseInt(shopNums[begin].replaceAll("F", "")) * 100;
            begin++;

            // Non-numeric text in a parsed part throws NumberFormatException, which is not caught
            // here.
            sum += Integer.parseInt(shopNums[begin]);

            result = Integer.toString(sum);
        }

        return result;
    }

    /**
     * 将店铺内部编号（如 1-F1-01 或 1-B-F1-01）换算为用于排序的数值字符串，格式不符时返回空串
     */
    private String setShopOrderIndex(ItemNode.SubItemNode subItemNode) {
        String index = subItemNode.getInternalName();

        // For 1-F2-05: 1 × 100000 + 2 × 100 + 5 = 100205.
        String[] shopNums = index.split("-");
        String result = "";
        // Two dash parts, or five or more, give the empty string.
        if (shopNums != null && shopNums.length >= 3 && shopNums.length <= 4) {
            int sum = 0;
            int begin = 0;

            sum += Integer.parseInt(shopNums[begin]) * 100000;
            begin++;

            if (shopNums.length == 4) {
                sum += shopNums[begin].length() * 10000;
                begin++;
            }

            sum += Integer.parseInt(shopNums[begin].replaceAll("F", "")) * 100;
            begin++;

            sum += Integer.parseInt(shopNums[begin]);

            result = Integer.toString(sum);
        }

        return result;
    }

    /**
     * Fills the order result dialog: prepay amount in yuan, shop names in sort-key order, creation
     * time and order number. Each view is null-checked because they exist only after the result
     * dialog was first built.
     */
    @Override
    public void orderDetailResult(OrderDetailResponse.DataBean dataBean) {
        if (dataBean != null) {
            OrderDetailResponse.DataBean.OrderBean orderBean = dataBean.getOrder();
            List<OrderDetailResponse.DataBean.OrderTargetsBean> dataBeanList = dataBean.getOrderTargets();
            if (od_txt_money != null) {
                DecimalFormat df = new DecimalFormat("#,##0.00");
                // The amount comes in fen: 1234567 shows as 12,345.67.
                od_txt_money.setText(df.format(orderBean.getPrePayAmount() / 100.0));
            }

            // Sort keys are compared by length first, then as strings, so they sort numerically,
            // and "" sorts before everything.
            Collections.sort(dataBeanList, new Comparator<OrderDetailResponse.DataBean.OrderTargetsBean>() {
                @Override
                public int compare(OrderDetailResponse.DataBean.OrderTargetsBean o1, OrderDetailResponse.DataBean.OrderTargetsBean o2) {
                    return FunctionUtils.compareShopOrderKeys(setShopOrderIndex1(o1), setShopOrderIndex1(o2));
                }
            });

            StringBuilder shops = new StringBuilder();
            // Shop names are joined with commas, with none after the last.
            for (int i = 0; i < dataBeanList.size(); i++) {
                OrderDetailResponse.DataBean.OrderTargetsBean orderTargetsBean = dataBeanList.get(i);
                if (i == (dataBeanList.size() - 1)) {
                    shops.append(orderTargetsBean.getShopName());
                } else {
                    shops.append(orderTargetsBean.getShopName() + ",");
                }
            }
            if (od_txt_shop != null) {
                od_txt_shop.setText(shops.toString());
            }

            if (od_txt_time != null) {
                String time = null;
                // A creation time that doesn't match this pattern leaves the time text unchanged;
                // the exception is only printed. The output is formatted in the device's default
                // time zone.
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                try {
                    Date date = sdf1.parse(orderBean.getCreateTime());
                    Long timeSpan = date.getTime();
                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    time = sdf2.format(timeSpan);
                    od_txt_time.setText(time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            if (od_txt_num != null) {
                od_txt_num.setText(orderBean.getOrderSN());
            }
        }
    }

    @Override
    public void orderDetailFail(String message) {
        ToastUtil.showLongToast(message);
    }

    /**
     * Updates the main activity header and stores member info. When the nickname differs from the
     * stored login name, six notification switches are reset to true. Then the order page's member
     * section is filled and bussType1 and bussType2, which gate ordering, are copied.
     */
    @Override
    public void getMemInfoSuccess(MemInfoResponse.DataBean memInfoDataBean) {
        if (memInfoDataBean != null) {
            MainActivity.tvMainIcon1.setText(memInfoDataBean.getNickName() + " 您好");
            MainActivity.ivMainIcon2.setVisibility(View.GONE);
            SpUtils.saveBean2Sp(getActivity(), memInfoDataBean, "MemInfo", "MemInfoDataBean");

            // 登录用户变更时重置通知开关
            if (!TextUtils.isEmpty(SpUtils.getString(getActivity(), "loginUserName", ""))
                    && !memInfoDataBean.getNickName().equals(SpUtils.getString(getActivity(), "loginUserName", ""))) {
                // The reset runs only when a login name was stored before, so a first login keeps
                // its saved switches.
                SpUtils.setBoolean(getActivity(), "mine_notify_check1", true);
                SpUtils.setBoolean(getActivity(), "mine_notify_check2", true);
                SpUtils.setBoolean(getActivity(), "mine_notify_check3", true);
                SpUtils.setBoolean(getActivity(), "mine_notify_check4", true);
                SpUtils.setBoolean(getActivity(), "mine_notify_check5", true);
                SpUtils.setBoolean(getActivity(), "mine_notify_check6", true);
            }
            SpUtils.setString(getActivity(), "loginUserName", memInfoDataBean.getNickName());
            SpUtils.saveBean2Sp(getActivity(), memInfoDataBean, "MemInfo", "MemInfoDataBean");

            if (!TextUtils.isEmpty(memInfoDataBean.getComName())) {
                orderMemCompany.setText("企业名称：" + memInfoDataBean.getComName());
            }

            if (!TextUtils.isEmpty(memInfoDataBean.getContactor())) {
                orderMemContactor.setText("联系人：" + memInfoDataBean.getContactor());
            }

            if (!TextUtils.isEmpty(memInfoDataBean.getContactorPhone())) {
                orderMemPhone.setText("联系电话：" + memInfoDataBean.getContactorPhone());
            }

            if (!TextUtils.isEmpty(memInfoDataBean.getContactorEmail())) {
                orderMemEmail.setText("联系邮件：" + memInfoDataBean.getContactorEmail());
            }
            // 0 from member info blocks every order on the order page.
            bussType1 = memInfoDataBean.getBussType1();
            bussType2 = memInfoDataBean.getBussType2();
        }
    }

    @Override
    public String getOrderToken() {
        return SpUtils.getString(getActivity(), "token", "");
    }

    @Override
    public OrderBean getOrderBean() {
        return orderBean;
    }

    /**
     * A result starting with brands: lists the clashing brand ids, comma-separated. The member's
     * brands with those ids are named in one toast. No match, or no member brands loaded, gives a
     * generic error toast. Any other result is shown as is.
     */
    @Override
    public void orderResult(String result) {
        if (result.startsWith("brands:")) {
            // 结果格式为 brands:id1,id2,...
            StringBuilder showMsg = new StringBuilder();
            // split on the colon keeps only the text between the first and second colon.
            String brandIds = result.split(":")[1];
            String[] brandIdsArrary = brandIds.split(",");
            if (memBrandsList != null && memBrandsList.size() > 0) {
                for (int i = 0; i < memBrandsList.size(); i++) {
                    MemBrandResponse.DataBean.RecordsBean dataBean = memBrandsList.get(i);
                    if (brandIdsArrary.length > 0) {
                        for (int j = 0; j < brandIdsArrary.length; j++) {
                            if (brandIdsArrary[j].equals(dataBean.getId())) {
                                showMsg.append(dataBean.getBrandName() + "、");
                            }
                        }
                    }
                }

                // Strips the trailing 、 from the built list of names.
                if (showMsg.length() > 0) {
                    ToastUtil.showLongToast("您承租的品牌"
                            + showMsg.toString().substring(0, showMsg.toString().length() - 1)
                            + "已入驻，" + "请选择其他代理品牌，或联系招商管理部。");
                } else {
                    ToastUtil.showLongToast("下订时发生了错误，请联系商家。");
                }
            } else {
                ToastUtil.showLongToast("下订时发生了错误，请联系商家。");
            }
        } else {
            ToastUtil.showLongToast(result);
        }
    }

    public static void setiRentOrderSuccess(IRentOrderSuccess siRentOrderSuccess) {
        RentFragment.siRentOrderSuccess = siRentOrderSuccess;
    }

    /**
     * Clears the checked brands and opens PayDetailActivity for request 22 with step 1 and a pay
     * tag from orderFlag. Then it returns the screen to where the order started: the pager plus
     * the activity callback for rent, or the result list with that group's rent state refreshed
     * for search. The order-list and shop-state listeners run in both cases.
     */
    @Override
    public void orderSuccess(OrderBean orderBean, BaseNode baseNode, ItemNode itemNode, List<BaseNode> childNode) {
        recordsBeanMap.clear();
        Intent intent = new Intent(getActivity(), PayDetailActivity.class);
        // The orderId extra is taken from the bean's getPayPassword.
        intent.putExtra("orderId", orderBean.getPayPassword());
        intent.putExtra("step", 1);
        if (!TextUtils.isEmpty(RentFragment.orderFlag)) {
            if (RentFragment.orderFlag.equals("rent")) {
                intent.putExtra("payTag", "rent");
            } else if (RentFragment.orderFlag.equals("search")) {
                intent.putExtra("payTag", "rentSearch");
            }
        }
        // onActivityResult handles resultCode 11 for this request code.
        startActivityForResult(intent, 22);
        if (!TextUtils.isEmpty(RentFragment.orderFlag)) {
            if (RentFragment.orderFlag.equals("rent")) {
                ovLl.setVisibility(View.GONE);
                vpAreaIntro.setVisibility(View.VISIBLE);
                if (siRentOrderSuccess != null) {
                    siRentOrderSuccess.irentOrderSuccess(orderBean, baseNode, itemNode, childNode);
                }
            } else if (RentFragment.orderFlag.equals("search")) {
                ovLl.setVisibility(View.GONE);
                rentSearchresultLl.setVisibility(View.VISIBLE);
                if (rentChildRvAdapter != null) {
                    rentChildRvAdapter.refreshRentState(itemNode);
                }
            }
        }
        if (siRentOrderSuccessList != null) {
            siRentOrderSuccessList.rentRefreshOrderList();
        }
        if (siRefreshRentShopRentStateListener != null) {
            siRefreshRentShopRentStateListener.refreshShopRentState(orderBean);
        }
    }

    /**
     * 订单界面
     */
    @Override
    public void rentShowOrder(BaseNode baseNode, ItemNode itemNode, List<BaseNode> childNode) {

        // Builds the order page for a group from the area pages. Member info and member brands are
        // requested, the tabs are reset, shop views are rebuilt into ll_base, financial and fee
        // sections are computed, and the terms row, period picker and submit checks are wired.
        // orderFlag and brandType are set first because the async callbacks route on them.
        orderFlag = "rent";
        brandType = "rent";
        memInfoPresenter.getMemInfo();//会员资料
        brandListPresenter.getMemBrandData();//承租品牌
        vpAreaIntro.setVisibility(View.GONE);
        ovLl.setVisibility(View.VISIBLE);
        // The agreement text is HTML with two font colors.
        ovCbTxt.setText(Html.fromHtml("<font color='#333333'>我已经阅读及同意相关</font><font color='#cfa150'>知识产权，企业责任限制（含Cookie隐私权），会员资料运用及免责声明。</font>"));
        // The four tabs map one to one, in order, to the four anchors added to views below.
        ovTablayout.removeAllTabs();
        ovTablayout.addTab(ovTablayout.newTab().setText("店铺资讯"));
        ovTablayout.addTab(ovTablayout.newTab().setText("会员资讯"));
        ovTablayout.addTab(ovTablayout.newTab().setText("店铺财务讯息"));
        ovTablayout.addTab(ovTablayout.newTab().setText("条款及订单费用"));

        views = new LinkedList<>();
        views.clear();
        // Emptied first so a previous order's shop views don't remain.
        if (ll_base.getChildCount()>0) {
            ll_base.removeAllViews();
        }
        // Areas are summed over every shop in the group for the combined and financial figures.
        float buildAreaSum = 0;//建筑面积
        float rentAreaSum = 0;//出租面积
        float outAreaSum = 0;
        float inAreaSum = 0;

        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");//格式化
        //店铺资讯界面
        //求总建筑面积，总出租面积
        for (int i = 0; i < itemNode.getSubItemNodes().size(); i++) {
            // Every sub node contributes to all four area sums.
            buildAreaSum += itemNode.getSubItemNodes().get(i).getBuildArea();
            rentAreaSum += itemNode.getSubItemNodes().get(i).getRentArea();
            outAreaSum += itemNode.getSubItemNodes().get(i).getOutArea();
            inAreaSum += itemNode.getSubItemNodes().get(i).getInArea();
        }
        //组合售卖店铺
        if (itemNode.getSubItemNodes().size() > 1) {
            //对组合店铺排序
            Collections.sort(itemNode.getSubItemNodes(), new Comparator<ItemNode.SubItemNode>() {
                // Sorting changes the group's own list, so the shop views and the order's shop ids
                // below follow this order.
                @Override
                public int compare(ItemNode.SubItemNode o1, ItemNode.SubItemNode o2) {
                    return FunctionUtils.compareShopOrderKeys(setShopOrderIndex(o1), setShopOrderIndex(o2));
                }
            });
            // Names are joined after sorting, such as A | B | C.
            StringBuilder shopsName = new StringBuilder();
            for (int i = 0; i < itemNode.getSubItemNodes().size(); i++) {
                ItemNode.SubItemNode shopsBean = itemNode.getSubItemNodes().get(i);
                if (i == itemNode.getSubItemNodes().size() - 1) {
                    shopsName.append(shopsBean.getShopName());
                } else {
                    shopsName.append(shopsBean.getShopName() + " | ");
                }
            }
            View baseView = LayoutInflater.from(getActivity()).inflate(R.layout.item_order_zuhe, null);
            TextView ov_zuhe_num = baseView.findViewById(R.id.zuhe_num);//编号
            TextView ov_zuhe_build_area = baseView.findViewById(R.id.zuhe_build_area);//建筑面积
            TextView ov_zuhe_in_area = baseView.findViewById(R.id.zuhe_in_area);//计租面积
            TextView ov_zuhe_rent_period = baseView.findViewById(R.id.zuhe_rent_period);//租赁时间
            TextView ov_zuhe_rent_fee = baseView.findViewById(R.id.zuhe_rent_fee);//物业费
            ov_zuhe_num.setText("组合店铺：" + shopsName.toString());
            ov_zuhe_build_area.setText(getString(R.string.build_area, buildAreaSum));
            ov_zuhe_in_area.setText(getString(R.string.in_area, inAreaSum));
            ov_zuhe_rent_period.setText("承租时间：" + itemNode.getRentPeriodMin() + "-" + itemNode.getRentPeriodMax() + "月");
            // Group property fee comes in fen: 250000 shows as 2,500.00.
            ov_zuhe_rent_fee.setText("物业费：" + decimalFormat.format(itemNode.getPropFeeMonth() / 100.00) + context.getString(R.string.yuan_mmtwice));
            ll_base.addView(baseView);
        }
        // One base view and one match view per shop, appended after the group summary if there is
        // one.
        for (int i = 0; i < itemNode.getSubItemNodes().size(); i++) {
            ItemNode.SubItemNode shopsBean = itemNode.getSubItemNodes().get(i);
            String shopNO = shopsBean.getShopName(); //店铺名
            String internalName = shopsBean.getInternalName();//店铺内部编号
            String building = shopsBean.getBuilding();//楼栋名称
            //磁盘缓存配置
            RequestOptions requestOptions1 = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
            // Fresh options per shop: disk-cached resources, no memory cache, placeholder while
            // loading and on error.
            requestOptions1.skipMemoryCache(true);
            requestOptions1.placeholder(R.drawable.placeholer);
            requestOptions1.error(R.drawable.placeholer);
            requestOptions1.dontAnimate();

            //店铺资讯组件

            View baseView = LayoutInflater.from(getActivity()).inflate(R.layout.item_order_base, null);
            TextView ov_base_id = baseView.findViewById(R.id.ov_num);//编号
            TextView ov_base_cond = baseView.findViewById(R.id.ov_rent_condition);//承租条件
            TextView ov_base_period = baseView.findViewById(R.id.ov_rent_period);//租赁时间
            TextView ov_base_build_area = baseView.findViewById(R.id.ov_build_area);//建筑面积
            TextView ov_base_gongtan = baseView.findViewById(R.id.ov_in_gongtan);//公摊
            TextView ov_base_in_area = baseView.findViewById(R.id.ov_in_area);//计租面积
            TextView ov_base_rent_fee = baseView.findViewById(R.id.ov_rent_money);//租金
            ImageView ov_base_img = baseView.findViewById(R.id.ov_base_img);//店铺图片
            TextView ov_base_money = baseView.findViewById(R.id.ov_base_money);
            // Each shop's total rent, in fen, is shown in yuan.
            ov_base_money.setText("CNY " + decimalFormat.format(shopsBean.getRentPriceTotal() / 100.00));

            ov_base_id.setText("店铺编号:" + shopNO);//编号
            ov_base_cond.setText("承租条件：" + shopsBean.getBussType1Str() + "/" + shopsBean.getBussType2Str());//承租条件
            ov_base_period.setText("承租时间：" + shopsBean.getRentPeriodMin() + "-" + shopsBean.getRentPeriodMax() + "月");
            ov_base_build_area.setText(getString(R.string.build_area, shopsBean.getBuildArea()));
            ov_base_in_area.setText(getString(R.string.in_area, shopsBean.getInArea()));
            // Unit price in fen is converted to yuan before the string resource formats it.
            ov_base_rent_fee.setText(getString(R.string.rent_money, shopsBean.getUnitPrice() / 100.00));
            ov_base_gongtan.setText("公摊比例：" + decimalFormat.format(shopsBean.getComPercent() / 100.00) + "%");

            // The image folder is the shop name when it equals the internal name, otherwise the
            // internal name, under building/name/1.jpg. Tapping the image opens it in a dialog.
            if (shopNO.equals(internalName)) {
                //图片显示为楼栋+店铺名称
                String imgUrl = Constant.HAINANNEWHEAVEN_BASE_URL + building + "/" + shopNO + "/1.jpg";
                Glide.with(getActivity()).load(Uri.parse(imgUrl)).apply(requestOptions1).into(ov_base_img);
                ov_base_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.getSingleton().getDialog(getActivity(), imgUrl);
                    }
                });
            } else {
                //图片显示为楼栋+店铺内部编号
                String imgUrl = Constant.HAINANNEWHEAVEN_BASE_URL + building + "/" + internalName + "/1.jpg";
                Glide.with(getActivity()).load(Uri.parse(imgUrl)).apply(requestOptions1).into(ov_base_img);
                ov_base_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.getSingleton().getDialog(getActivity(), imgUrl);
                    }
                });
            }

            ll_base.addView(baseView);

            View matchView = LayoutInflater.from(getActivity()).inflate(R.layout.item_order_match, null);
            TextView ov_match_property_fee = matchView.findViewById(R.id.ov_property_fee);//物业费
            ImageView ov_match_img = matchView.findViewById(R.id.ov_match_img);//匹配图
            TextView ov_match_check = matchView.findViewById(R.id.ov_match_check);//查看
            TextView ov_out_area = matchView.findViewById(R.id.ov_out_area);
            ov_match_property_fee.setText(getString(R.string.prop_feem, shopsBean.getPropFeeMonth() / 100.00));
            // The outside-area text and the match image appear only when bShowOutArea is 1, which
            // stays 0 until setSearchData has run.
            if (bShowOutArea == 1) {
                ov_out_area.setVisibility(View.VISIBLE);
                ov_out_area.setText(getString(R.string.out_area, shopsBean.getOutArea()));
                ov_match_img.setVisibility(View.VISIBLE);
                // The match image path always uses the shop name, even when the base image used
                // the internal name.
                String imgUrl = Constant.HAINANNEWHEAVEN_BASE_URL + building + "/" + shopNO + "/2.jpg";
                Glide.with(getActivity()).load(Uri.parse(imgUrl)).apply(requestOptions1).into(ov_match_img);
            } else {
                ov_out_area.setVisibility(View.GONE);
                ov_match_img.setVisibility(View.GONE);
            }

            ov_match_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.getSingleton().getCheckDialog(getActivity(), shopsBean.getDeliveryCondition());
                }
            });
            ll_base.addView(matchView);

        }
        //店铺资讯
        views.add(ll_base);
        //会员资讯
        views.add(ovMeminfoChildll);

        //店铺相关信息：面积，费用等
        if (itemNode != null) {
            //店铺财务讯息
            buildArea.setText(decimalFormat.format(buildAreaSum));//建筑面积
            // Totals across the group, two decimals.
            rentArea.setText(decimalFormat.format(rentAreaSum));//出租面积
            // With the outside-area row shown, the four fee rows are numbered 4 to 7, otherwise 3
            // to 6.
            if (bShowOutArea == 1) {
                ovFinancialOut.setVisibility(View.VISIBLE);
                outArea.setText(decimalFormat.format(outAreaSum));
                ovFinancialTxt1.setText("4.租金/日：");
                ovFinancialTxt2.setText("5.租金/月：");
                ovFinancialTxt3.setText("6.物业费/日：");
                ovFinancialTxt4.setText("7.物业费/月：");
            } else {
                ovFinancialOut.setVisibility(View.GONE);
                ovFinancialTxt1.setText("3.租金/日：");
                ovFinancialTxt2.setText("4.租金/月：");
                ovFinancialTxt3.setText("5.物业费/日：");
                ovFinancialTxt4.setText("6.物业费/月：");
            }

            //求总租金 总物业费（组合）
            long rentTotal = 0;
            long propFeeTotal = 0;
            for (int i = 0; i < itemNode.getSubItemNodes().size(); i++) {
                // Totals are in fen and summed as longs, so large groups do not overflow an int.
                rentTotal += (long) itemNode.getSubItemNodes().get(i).getRentPriceTotal();
                propFeeTotal += (long) itemNode.getSubItemNodes().get(i).getPropFeeTotal();
            }

            //求总保证金
            double guaranteeFee = rentTotal / 100.00;
            //求总物业费
            double propFee = propFeeTotal / 100.00;
            // The deposit is one month of total rent: a total of 1200000 fen gives 12,000.00,
            // stored for later use.
            guaranteeFeeOrder = guaranteeFee;//保证金
            //区分组合店铺还是单个店铺
            if (itemNode.getSubItemNodes().size() > 1) {
                //组合店铺   单位：元/月/平米 换算为   元/日/平米
                dayRentFee.setText(decimalFormat.format(rentTotal / rentAreaSum / 100d / 30d));//租金/日
                // For a group, monthly rent per square metre is total rent divided by rent area
                // and by 100, and the daily figure divides by 30 more. For example, 1200000 fen
                // over 100 m² gives 120.00 per month and 4.00 per day.
                monthRentFee.setText(decimalFormat.format(rentTotal / rentAreaSum / 100d));//租金/月
                dayPropertyFee.setText(decimalFormat.format(propFeeTotal / rentAreaSum / 100d / 30d));//物业费/日
                monthPropertyFee.setText(decimalFormat.format(propFeeTotal / rentAreaSum / 100d));//物业费/月
            } else {
                //单个店铺
                dayRentFee.setText(decimalFormat.format(itemNode.getUnitPrice() / 100.00));
                // A single shop uses the node's own unit prices. The daily property fee is the
                // monthly fee divided by 30.
                monthRentFee.setText(decimalFormat.format(itemNode.getUnitPriceMonth() / 100.00));
                dayPropertyFee.setText(decimalFormat.format((double) itemNode.getPropFeeMonth() / 100.00 / 30));
                monthPropertyFee.setText(decimalFormat.format(itemNode.getPropFeeMonth() / 100.00));
            }

            // Emptying ovFeeLl detaches ovFeeLl1 and ofeeTxt, which are added back at the end of
            // this block.
            if (ovFeeLl.getChildCount()>0){
                ovFeeLl.removeAllViews();
            }
            if (ochild1Ll1.getChildCount() > 0) {
                ochild1Ll1.removeAllViews();
            }
            //保证金
            View ochild1View = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
            TextView ochild1Txt1 = ochild1View.findViewById(R.id.ochild_txt1);
            TextView ochild1Txt2 = ochild1View.findViewById(R.id.ochild_txt2);
            TextView ochild1Txt3 = ochild1View.findViewById(R.id.ochild_txt3);
            ochild1Txt1.setText("租金保证金");
            ochild1Txt2.setText("¥" + decimalFormat.format(guaranteeFee));
            ochild1Txt3.setVisibility(View.VISIBLE);
            ochild1Txt3.setTypeface(Typeface.DEFAULT_BOLD);//加粗
            ochild1Txt3.setTextSize(11);
            ochild1Txt3.setTextColor(getResources().getColor(R.color.red2));
            ochild1Txt3.setText("备注：下订时需要优先交清");
            ochild1Ll1.addView(ochild1View);
            //POS保证金
            if (itemNode.getPosEnsureFee() > 0) {
                View ochild1View1 = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
                TextView ochild1Txt4 = ochild1View1.findViewById(R.id.ochild_txt1);
                TextView ochild1Txt5 = ochild1View1.findViewById(R.id.ochild_txt2);
                TextView ochild1Txt6 = ochild1View1.findViewById(R.id.ochild_txt3);
                ochild1Txt4.setText("POS保证金");
                ochild1Txt5.setText("¥" + decimalFormat.format(itemNode.getPosEnsureFee() / 100.00));
                ochild1Ll1.addView(ochild1View1);
            }
            // The deposit total adds the POS deposit: 12,000.00 + 500.00 shows as 12,500.00.
            ochild1Txt.setText("¥" + decimalFormat.format(itemNode.getPosEnsureFee() / 100.00 + guaranteeFee));//保证金  POS保证金

            //租金 物业费
            if (ochild1Ll2.getChildCount() > 0) {
                ochild1Ll2.removeAllViews();
            }
            //租金
            View ochild2RentView = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
            TextView ochild2RentTxt1 = ochild2RentView.findViewById(R.id.ochild_txt1);
            TextView ochild2RentTxt2 = ochild2RentView.findViewById(R.id.ochild_txt2);
            TextView ochild2RentTxt3 = ochild2RentView.findViewById(R.id.ochild_txt3);
            ochild2RentTxt1.setText("租金");
            // The rent line shows the same amount as the deposit, one month of total rent.
            ochild2RentTxt2.setText("¥" + decimalFormat.format(guaranteeFee));
            ochild2RentTxt3.setVisibility(View.VISIBLE);
            ochild2RentTxt3.setText("备注：计租面积*租金/月");
            ochild1Ll2.addView(ochild2RentView);
            //物业费
            View ochild2PropertyView = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
            TextView ochild2PropertyTxt1 = ochild2PropertyView.findViewById(R.id.ochild_txt1);
            TextView ochild2PropertyTxt2 = ochild2PropertyView.findViewById(R.id.ochild_txt2);
            TextView ochild2PropertyTxt3 = ochild2PropertyView.findViewById(R.id.ochild_txt3);
            ochild2PropertyTxt1.setText("物业管理费");
            ochild2PropertyTxt2.setText("¥" + decimalFormat.format(propFee));
            ochild2PropertyTxt3.setVisibility(View.VISIBLE);
            ochild2PropertyTxt3.setText("备注：计租面积*物业/月");
            ochild1Ll2.addView(ochild2PropertyView);
            ochild2Txt.setText("¥" + decimalFormat.format(guaranteeFee + propFee));//租金  物业费

            //租金保证金条款文字显示
            payGuarantee.setText("租金保证金×1个月=¥" + decimalFormat.format(guaranteeFee));
            // The pay total and the coin amount equal the deposit.
            paySum.setText("¥" + decimalFormat.format(guaranteeFee));
            payNum.setText("ō币：" + decimalFormat.format(guaranteeFee));

            //日常运营费用
            if (ochild1Ll3.getChildCount()>0){
                ochild1Ll3.removeAllViews();
            }

            //店庆费
            if (itemNode.getCelebrateFee() > 0) {
                // The celebration fee row is added only when the fee is above 0, and the POS usage
                // row likewise.
                View ochild3Firstview = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
                TextView ochild3FirstTxt1 = ochild3Firstview.findViewById(R.id.ochild_txt1);
                TextView ochild3FirstTxt2 = ochild3Firstview.findViewById(R.id.ochild_txt2);
                TextView ochild3FirstTxt3 = ochild3Firstview.findViewById(R.id.ochild_txt3);
                ochild3FirstTxt1.setText("店庆活动费");
                ochild3FirstTxt2.setText("¥" + decimalFormat.format(itemNode.getCelebrateFee() / 100.00));
                ochild1Ll3.addView(ochild3Firstview);
            }

            //pos机
            if (itemNode.getPosUseFee() > 0) {
                View ochild3Firstview1 = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
                TextView ochild3Firstview1Txt1 = ochild3Firstview1.findViewById(R.id.ochild_txt1);
                TextView ochild3Firstview1Txt2 = ochild3Firstview1.findViewById(R.id.ochild_txt2);
                TextView ochild3Firstview1Txt3 = ochild3Firstview1.findViewById(R.id.ochild_txt3);
                ochild3Firstview1Txt1.setText("POS使用费");
                ochild3Firstview1Txt2.setText("¥" + decimalFormat.format(itemNode.getPosUseFee() / 100.00));
                ochild3Firstview1Txt3.setVisibility(View.VISIBLE);
                ochild3Firstview1Txt3.setText("备注：年收");
                ochild1Ll3.addView(ochild3Firstview1);
            }

            // Daily operating total: celebration fee plus POS usage fee, each converted from fen.
            ochild3Txt.setText("¥" + decimalFormat.format(itemNode.getCelebrateFee() / 100.00 + itemNode.getPosUseFee() / 100.00));

            //费用明细折叠子项显示
            ovFeeLl.addView(ovFeeLl1);
            ovFeeLl.addView(ofeeTxt);

        }

        views.add(ovFinancialChildll);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, MyApplication.getsInstance().getScreenHeight());
        ovPayInfoLL.setLayoutParams(layoutParams1);
        views.add(ovPayInfoLL);

        //默认不选
        ovCb2.setChecked(false);
        ovCreateOrder.setClickable(false);
        ovCreateOrder.setBackground(getActivity().getDrawable(R.drawable.shape_orderc_untxt));

        LinearLayout payCheck_ll = ovPayInfoLL.findViewById(R.id.pay_check);
        // Tapping the terms row loads the legal JSON, which getDataSuccess shows as a dialog.
        payCheck_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jsonPresenter != null) {
                    jsonUrl = Constant.LEGAL_URL;
                    jsonPresenter.getJsonData();
                }
            }
        });
        // The anchors are set before binding to the tab layout, in tab order.
        ovScollView.setAnchorList(views);
        ovScollView.setupWithTabLayout(ovTablayout);
        //初始位置
        ovScollView.setTranslationY(DensityUtil.dp2px(getActivity(), 0));

        ovScollView.smoothScrollTo(0, ll_base.getTop());
        ovTxt1.setText("请选择");//选择时间
        final List<String> options1Items = new ArrayList<>();//时间列表
        options1Items.clear();
        final List<Integer> options1Int = new ArrayList<>();//时间int数值
        options1Int.clear();
        if (itemNode.getRentPeriodMin() > 0 && itemNode.getRentPeriodMax() > 0) {
            // The number of choices is max divided by min, using integer division, and every
            // choice is a multiple of the minimum starting at it. For example, min 12 and max 36
            // give three options: 12, 24 and 36 months.
            for (int i = 0; i < itemNode.getRentPeriodMax() / itemNode.getRentPeriodMin(); i++) {
                int month = itemNode.getRentPeriodMin() * (i + 1);
                options1Int.add(month);
                options1Items.add(month + " 月");
            }
        }

        ovDateRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        if (options1Items.size() > 0) {
                            // With no options, because a bound was 0 or less, a pick does nothing.
                            String tx = options1Items.size() > 0 ? options1Items.get(options1) : "";
                            ovTxt1.setText(tx);
                            // rentMonthCount keeps its previous value until a pick is made. ovTxt1
                            // is reset to 请选择 on each build, and the submit check reads that label
                            // instead.
                            rentMonthCount = options1Int.get(options1);
                        }

                    }
                }).setTitleText("请选择承租时间")
                        .setDividerColor(Color.BLACK)
                        .setCancelColor(Color.GRAY)
                        .setTextColorCenter(getActivity().getResources().getColor(R.color.txt8))
                        .setContentTextSize(15)
                        .setLineSpacingMultiplier((float) 2.5)
                        .setItemVisibleCount(6)
                        .build();
                pvOptions.setPicker(options1Items);
                pvOptions.show();
            }
        });

        isAllNotRent = true;
        // Agreeing enables submit and attaches its handler; unchecking disables clicks.
        ovCb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ovCreateOrder.setClickable(true);
                    ovCreateOrder.setBackground(getActivity().getDrawable(R.drawable.shape_orderc_txt));
                    ovCreateOrder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // isFastDoubleClick, keyed on the checkbox id with a 6000 ms window,
                            // rejects repeat taps within that window.
                            if (!ButtonUtils.isFastDoubleClick(R.id.ov_cb_2, 6000)) {
                                // A member business type of 0 means no match is possible.
                                if (bussType1 == 0 || bussType2 == 0) {
                                    ToastUtil.showLongToast("业态不匹配，不能下订。");
                                    return;
                                }
                                //组合店铺业态是否相同判断
                                int k = 1;
                                // k starts at 1 and is ANDed per shop, so a single mismatching
                                // shop makes it 0.
                                for (int i = 0; i < itemNode.getSubItemNodes().size(); i++) {
                                    ItemNode.SubItemNode shopsBean = itemNode.getSubItemNodes().get(i);
                                    k = k & (bussType1 == shopsBean.getBussType1() && bussType2 == shopsBean.getBussType2() ? 1 : 0);
                                }
                                if (k == 0) {
                                    ToastUtil.showLongToast("业态不匹配，不能下订。");
                                    return;
                                }
                                // The period is checked by its label, not by rentMonthCount.
                                if (ovTxt1.getText().toString().equals("请选择")) {
                                    ToastUtil.showLongToast("请选择承租时间。");
                                    return;
                                }
                                // At least one member brand must be checked in the order page's
                                // brand grid.
                                if (recordsBeanMap.size() == 0) {
                                    ToastUtil.showLongToast("请选择承租品牌。");
                                    return;
                                }

                                //判断店铺是否都为未出租店铺
                                for (int i = 0; i < itemNode.getSubItemNodes().size(); i++) {
                                    // Rent state 0 counts as available. Any other state makes
                                    // isAllNotRent false.
                                    if (itemNode.getSubItemNodes().get(i).getRentState() == 0) {
                                        isAllNotRent = isAllNotRent & true;
                                    } else {
                                        isAllNotRent = isAllNotRent & false;
                                    }
                                }
                                if (!isAllNotRent) {
                                    ToastUtil.showLongToast("某些商铺不能出租，请选择其他商铺。");
                                    return;
                                }

                                //调用接口
                                orderBean = new OrderBean();
                                orderBean.setConfirmCode("434020");
                                orderBean.setRentMonthCount(rentMonthCount);
                                //组合IDs
                                ArrayList<String> shopIDs = new ArrayList<>();
                                shopIDs.clear();
                                // Shop ids follow the sorted group order.
                                for (int i = 0; i < itemNode.getSubItemNodes().size(); i++) {
                                    shopIDs.add(itemNode.getSubItemNodes().get(i).getId());
                                }
                                orderBean.setShopIDs(shopIDs);
                                List<String> brands = new ArrayList<>();
                                brands.clear();

                                // Brand ids are added in the order they were checked.
                                for (Map.Entry<String, MemBrandResponse.DataBean.RecordsBean> stringRecordsBeanEntry : recordsBeanMap.entrySet()) {
                                    brands.add(stringRecordsBeanEntry.getKey());
                                }
                                orderBean.setBrandids(brands);

                                // OrderPresenter reads the bean through getOrderBean. The nodes
                                // are passed along with the order.
                                orderPresenter.createOrder(baseNode, itemNode, childNode);


                            } else {
                                ToastUtil.showLongToast("短时间内多次点击按钮！");
                            }
                        }
                    });
                } else {
                    ovCreateOrder.setClickable(false);
                    ovCreateOrder.setBackground(getActivity().getDrawable(R.drawable.shape_orderc_untxt));
                }
            }
        });
        // Editing member info reloads member brands with brandType memInfo, so the callback fills
        // the form's brand field instead of the order brand grid.
        ovMeminfoEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                brandType = "memInfo";
                brandListPresenter.getMemBrandData();
                showEditMineInfoView();
            }
        });


    }

    /**
     * An adapter callback; it only runs the call-permission check.
     */
    @Override
    public void searchShowErWeima() {
        checkPerm();
    }

    /**
     * Handles one page of the brand catalogue. checkedMap is rebuilt from the member's brands,
     * copied in and checked, then a brand just added on this page, then the picks saved before
     * leaving. A later put keeps an earlier key's place but takes the newer record. Records on
     * this page whose id is in the map get checked, the strip lists every map name, and the page
     * is sorted by pinyin initial and appended.
     */
    @Override
    public void getBrandListSuccess(BrandListResponse.DataBean dataBean) {
        if (dataBean != null) {
            // pages comes from the server and bounds load-more.
            pages = dataBean.getPages();
            List<BrandListResponse.DataBean.RecordsBean> records = dataBean.getRecords();
            // checkedMap restarts on each page; checks made on earlier pages survive only through
            // their records' own flags.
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
            // The added brand is found only if it is on this page.
            if (!TextUtils.isEmpty(addBrandIds)) {
                for (int i = 0; i < records.size(); i++) {
                    BrandListResponse.DataBean.RecordsBean level2shop = records.get(i);
                    if (addBrandIds.equals(level2shop.getId())) {//当前品牌搜索页的品牌，如果被选品牌包括 则该品牌默认被选择
                        checkedMap.put(level2shop.getId(), level2shop);
                    }
                }
            }
            if (checkedMapAdd.size() > 0) {//增加搜索的品牌，透出选择的tag和主页列表
                checkedMap.putAll(checkedMapAdd);
            }
            if (checkedMap.size() > 0) {
                brand_type_checksl.setVisibility(View.VISIBLE);
                StringBuilder sb = new StringBuilder();
                // Only this page's records get their flags set here; earlier pages keep theirs.
                for (int i = 0; i < records.size(); i++) {
                    BrandListResponse.DataBean.RecordsBean recordsBean = records.get(i);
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
                // Drops the trailing separator before showing the list.
                String k = s.substring(0, s.length() - 1);
                brand_type_checktxt.setText("已选：" + k);
                brand_type_clear.setBackground(getActivity().getDrawable(R.drawable.shape_rebtn_on));
            } else {
                brand_type_clear.setBackground(getActivity().getDrawable(R.drawable.shape_rebtn_un));
                brand_type_checksl.setVisibility(View.GONE);
            }
            // The count is the map size, which includes member brands even when they are not on
            // any loaded page.
            setConfirmCount(checkedMap.size());
            PinyinComparator pinyinComparator = new PinyinComparator();
            CharacterParser characterParser = CharacterParser.getInstance();
            for (BrandListResponse.DataBean.RecordsBean record : records) {
                // The first letter of the pinyin, upper-cased, becomes the section key used by the
                // index and the sticky headers.
                String pinyin = characterParser.getSelling(record.getBrandName());//中文转拼音
                String topCharStr = pinyin.substring(0, 1).toUpperCase();//中文转拼音首字母简称
                record.topc = topCharStr;
                // One brand name is filed under C whatever the parser returns.
                if (record.getBrandName().equals("重庆")) {
                    record.topc = "C";
                }
            }
            // Sorting is per page, so after several loads the list is sorted within each page but
            // not across pages.
            Collections.sort(records, pinyinComparator);
            brandListAdapter.addMoreData(records);
            brandListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called through MainActivity.IRentOrderView. It returns to the pager or the result list
     * according to orderFlag.
     */
    @Override
    public void hideRentOrderView() {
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
        return new MyCollectionListRequest(mbCurrent, mbSize);
    }

    @Override
    public void getBrandFail(String reMsg) {
        ToastUtil.showLongToast(reMsg);
    }

    /**
     * current and size are the dialog's paging state. Load-more and the add-screen result adjust
     * current before calling.
     */
    @Override
    public MyCollectionListRequest getBrandListRequest() {
        return new MyCollectionListRequest(current, size);
    }

    @Override
    public String getBrandCToekn() {
        return SpUtils.getString(getActivity(), "token", "");
    }

    @Override
    public List<BrandCreateRequest> getBrandCreateRequests() {
        return resetBrandList;
    }

    /**
     * Second step of submit. After the brand links are reset, the reply text is shown and the form
     * is saved. checkedMap is emptied whatever the reply says.
     */
    @Override
    public void resetBrandResult(String desc) {
        ToastUtil.showLongToast(desc);
        memInfoPresenter.editMemInfo();
        checkedMap.clear();
    }

    @Override
    public void ishowSearchOrderView(BaseNode node) {
        // Search-result version of rentShowOrder, with the same sections, sums and checks. It
        // starts from a search group node, sets orderFlag and brandType to search, and places the
        // order with null base and child nodes.
        orderFlag = "search";
        brandType = "search";
        memInfoPresenter.getMemInfo();
        // 查询 我的品牌
        brandListPresenter.getMemBrandData();

        rentSearchresultLl.setVisibility(View.GONE);
        ovLl.setVisibility(View.VISIBLE);
        ovCbTxt.setText(Html.fromHtml("<font color='#333333'>我已经阅读及同意相关</font>" +
                "<font color='#cfa150'>知识产权，企业责任限制（含Cookie隐私权），会员资料运用及免责声明。</font>"));

        ovTablayout.removeAllTabs();
        ovTablayout.addTab(ovTablayout.newTab().setText("店铺资讯"));
        ovTablayout.addTab(ovTablayout.newTab().setText("会员资讯"));
        ovTablayout.addTab(ovTablayout.newTab().setText("店铺财务讯息"));
        ovTablayout.addTab(ovTablayout.newTab().setText("条款及订单费用"));

        views = new LinkedList<>();
        views.clear();

        if (ll_base.getChildCount() > 0) {
            ll_base.removeAllViews();
        }

        DecimalFormat df = new DecimalFormat("#,##0.00");
        // The node must be an ItemNode group built in getDataSuccess, with its sub nodes set.
        ItemNode node1 = (ItemNode) node;

        float buildArea1 = 0;
        float rentArea1 = 0;
        float outArea1 = 0;
        float inArea1 = 0;
        for (int i = 0; i < node1.getSubItemNodes().size(); i++) {
            buildArea1 += node1.getSubItemNodes().get(i).getBuildArea();
            rentArea1 += node1.getSubItemNodes().get(i).getRentArea();
            outArea1 += node1.getSubItemNodes().get(i).getOutArea();
            inArea1 += node1.getSubItemNodes().get(i).getInArea();
        }

        if (node1.getSubItemNodes().size() > 1) { // 显示组合Item View
            // 组合排序
            Collections.sort(node1.getSubItemNodes(), new Comparator<ItemNode.SubItemNode>() {
                // Sorting changes the node's own list, so the views and the order's shop ids
                // follow this order.
                @Override
                public int compare(ItemNode.SubItemNode o1, ItemNode.SubItemNode o2) {
                    return FunctionUtils.compareShopOrderKeys(setShopOrderIndex(o1), setShopOrderIndex(o2));
                }
            });
            // 底商组合下单页，上部组合提示信息
            StringBuilder sb = new StringBuilder();
            // Names are joined with  | , with none after the last.
            for (int i = 0; i < node1.getSubItemNodes().size(); i++) {
                ItemNode.SubItemNode subNode1 = node1.getSubItemNodes().get(i);
                if (i == node1.getSubItemNodes().size() - 1) {
                    sb.append(subNode1.getShopName());
                } else {
                    sb.append(subNode1.getShopName() + " | ");
                }
            }
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_order_zuhe, null);
            TextView zuhe_num = view.findViewById(R.id.zuhe_num);
            TextView zuhe_build_area = view.findViewById(R.id.zuhe_build_area);
            TextView zuhe_in_area = view.findViewById(R.id.zuhe_in_area);
            TextView zuhe_rent_period = view.findViewById(R.id.zuhe_rent_period);
            TextView zuhe_rent_fee = view.findViewById(R.id.zuhe_rent_fee);
            zuhe_num.setText("组合店铺：" + sb.toString());
            zuhe_build_area.setText(getString(R.string.build_area, buildArea1));
            zuhe_in_area.setText(getString(R.string.in_area, inArea1));
            zuhe_rent_period.setText("承租时间：" + node1.getRentPeriodMin() + "-" + node1.getRentPeriodMax() + "月");
            zuhe_rent_fee.setText("物业费：" + df.format(node1.getPropFeeMonth() / 100.00) + context.getString(R.string.yuan_mmtwice));
            ll_base.addView(view);
        }

        // Item View
        for (int i = 0; i < node1.getSubItemNodes().size(); i++) {
            String imgurl;
            ItemNode.SubItemNode shopsBean = node1.getSubItemNodes().get(i);

            String shopname = shopsBean.getShopName();
            String internalname = shopsBean.getInternalName();
            String building = shopsBean.getBuilding();

            RequestOptions requestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
            requestOptions.skipMemoryCache(true); // 不使用内存缓存
            requestOptions.placeholder(R.drawable.placeholer);
            requestOptions.error(R.drawable.placeholer);
            requestOptions.dontAnimate();

            View viewbase = LayoutInflater.from(getActivity()).inflate(R.layout.item_order_base, null);
            TextView ov_num = viewbase.findViewById(R.id.ov_num);
            TextView ov_rent_condition = viewbase.findViewById(R.id.ov_rent_condition);
            TextView ov_rent_period = viewbase.findViewById(R.id.ov_rent_period);
            TextView ov_build_area = viewbase.findViewById(R.id.ov_build_area);
            TextView ov_in_area = viewbase.findViewById(R.id.ov_in_area);
            TextView ov_in_gongtan = viewbase.findViewById(R.id.ov_in_gongtan);
            TextView ov_rent_money = viewbase.findViewById(R.id.ov_rent_money);
            ImageView ov_base_img = viewbase.findViewById(R.id.ov_base_img);
            TextView ov_base_money = viewbase.findViewById(R.id.ov_base_money);
            ov_base_money.setText("CNY " + df.format(shopsBean.getRentPriceTotal() / 100.00));

            ov_num.setText("店铺编号:" + shopname);
            ov_rent_condition.setText("承租条件：" + shopsBean.getBussType1Str() + "/" + shopsBean.getBussType2Str());
            ov_rent_period.setText("承租时间：" + shopsBean.getRentPeriodMin() + "-" + shopsBean.getRentPeriodMax() + "月");
            ov_build_area.setText(getString(R.string.build_area, shopsBean.getBuildArea()));
            ov_in_area.setText(getString(R.string.in_area, shopsBean.getInArea()));
            ov_rent_money.setText(getString(R.string.rent_money, shopsBean.getUnitPrice() / 100.00f));
            ov_in_gongtan.setText("公摊比例：" + df.format(shopsBean.getComPercent() / 100.00) + "%");

            // Same image rule as the rent path: shop name when it equals the internal name, else
            // the internal name.
            if (shopname.equals(internalname)) {
                imgurl = Constant.HAINANNEWHEAVEN_BASE_URL + building + "/" + shopname + "/1.jpg";
                Glide.with(getActivity()).load(Uri.parse(imgurl)).apply(requestOptions).into(ov_base_img);
                String finalImgurl = imgurl;
                ov_base_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtil.getSingleton().getDialog(getActivity(), finalImgurl);
                    }
                });
            } else {
                imgurl = Constant.HAINANNEWHEAVEN_BASE_URL + building + "/" + internalname + "/1.jpg";
                Glide.with(getActivity()).load(Uri.parse(imgurl)).apply(requestOptions).into(ov_base_img);
                String finalImgurl = imgurl;
                ov_base_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtil.getSingleton().getDialog(getActivity(), finalImgurl);
                    }
                });
            }
            ll_base.addView(viewbase);

            // 物业配套
            View viewmatch = LayoutInflater.from(getActivity()).inflate(R.layout.item_order_match, null);
            TextView ov_property_fee = viewmatch.findViewById(R.id.ov_property_fee);
            ImageView ov_match_img = viewmatch.findViewById(R.id.ov_match_img);
            TextView ov_match_check = viewmatch.findViewById(R.id.ov_match_check);
            TextView ov_out_area = viewmatch.findViewById(R.id.ov_out_area);

            // 物业费
            ov_property_fee.setText(getString(R.string.prop_feem, shopsBean.getPropFeeMonth() / 100.0f));

            // UCC区
            if (bShowOutArea == 1) { // 1为有ucc区，0为无ucc区
                ov_out_area.setVisibility(View.VISIBLE);
                ov_out_area.setText(getString(R.string.out_area, shopsBean.getOutArea()));
                ov_match_img.setVisibility(View.VISIBLE);

                // The match image path always uses the shop name.
                imgurl = Constant.HAINANNEWHEAVEN_BASE_URL + building + "/" + shopname + "/2.jpg";
                Glide.with(getActivity()).load(Uri.parse(imgurl)).apply(requestOptions).into(ov_match_img);
            } else {
                ov_out_area.setVisibility(View.GONE);
                ov_match_img.setVisibility(View.GONE);
            }
            ov_match_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogUtil.getSingleton().getCheckDialog(getActivity(), shopsBean.getDeliveryCondition());
                }
            });
            ll_base.addView(viewmatch);
        }

        // Alias kept for the listeners below, which read itemNode.
        ItemNode itemNode = node1;
        views.add(ll_base);
        // 会员资讯布局
        views.add(ovMeminfoChildll);

        // 店铺财务一览
        if (itemNode != null) {
            buildArea.setText(df.format(buildArea1));// 建筑面积
            rentArea.setText(df.format(rentArea1));// 租赁面积

            if (bShowOutArea == 1) {
                ovFinancialOut.setVisibility(View.VISIBLE);
                outArea.setText(df.format(outArea1));
                ovFinancialTxt1.setText("4.租金/日：");
                ovFinancialTxt2.setText("5.租金/月：");
                ovFinancialTxt3.setText("6.物业费/日：");
                ovFinancialTxt4.setText("7.物业费/月：");
            } else {
                ovFinancialOut.setVisibility(View.GONE);
                ovFinancialTxt1.setText("3.租金/日：");
                ovFinancialTxt2.setText("4.租金/月：");
                ovFinancialTxt3.setText("5.物业费/日：");
                ovFinancialTxt4.setText("6.物业费/月：");
            }

            // Rent and property totals are in fen and summed as longs.
            long rentprice1 = 0;
            long prop_fee1 = 0;

            for (int j = 0; j < itemNode.getSubItemNodes().size(); j++) {
                rentprice1 += itemNode.getSubItemNodes().get(j).getRentPriceTotal();
                prop_fee1 += itemNode.getSubItemNodes().get(j).getPropFeeTotal();
            }

            // The deposit is one month of total rent, also stored in guaranteeFeeOrder.
            double guaranteeFee = rentprice1 / 100.00;
            guaranteeFeeOrder = guaranteeFee;

            double propFeeMonth = prop_fee1 / 100.00;

            if (ovFeeLl.getChildCount() > 0) {
                ovFeeLl.removeAllViews();
            }
            // 底商组合，日租金，计算
            if (itemNode.getSubItemNodes().size() > 1) {
                // 日租金 = 总租金 / 总共租赁面积 / 30
                double monthRentFee1 = (rentprice1 / rentArea1) / 100.00;
                // For a group, 600000 fen of total rent over 50 m² gives 600000 / 50 / 100 =
                // 120.00 per month and 4.00 per day.
                dayRentFee.setText(df.format(monthRentFee1 / 30));
                // 月租金
                monthRentFee.setText(df.format(monthRentFee1));

                // 月物业费
                double monthPropFeeMonth = (prop_fee1 / rentArea1) / 100.00;
                dayPropertyFee.setText(df.format(monthPropFeeMonth / 30));
                monthPropertyFee.setText(df.format(monthPropFeeMonth));
            } else {
                // 月租金
                dayRentFee.setText(df.format(itemNode.getUnitPrice() / 100.00));
                // A single shop uses its own unit prices. The daily property fee divides the
                // monthly fee by 30.
                monthRentFee.setText(df.format(itemNode.getUnitPriceMonth() / 100.00));

                // 月物业费
                dayPropertyFee.setText(df.format(itemNode.getPropFeeMonth() / 100.00 / 30));
                monthPropertyFee.setText(df.format(itemNode.getPropFeeMonth() / 100.00));
            }

            if (ovFeeLl.getChildCount() > 0) {
                ovFeeLl.removeAllViews();
            }

            if (ochild1Ll1.getChildCount() > 0) {
                ochild1Ll1.removeAllViews();
            }


            // 保证金
            View ochild11 = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
            TextView ochild_txt1 = ochild11.findViewById(R.id.ochild_txt1);
            TextView ochild_txt2 = ochild11.findViewById(R.id.ochild_txt2);
            TextView ochild_txt3 = ochild11.findViewById(R.id.ochild_txt3);

            ochild_txt1.setText("租金保证金");
            ochild_txt2.setText("¥" + df.format(guaranteeFee));

            ochild_txt3.setVisibility(View.VISIBLE);
            ochild_txt3.setTypeface(Typeface.DEFAULT_BOLD);
            ochild_txt3.setTextSize(11);
            ochild_txt3.setTextColor(getResources().getColor(R.color.red2));
            ochild_txt3.setText("备注：下订时需要优先交清");

            ochild1Ll1.addView(ochild11);

            if (itemNode.getPosEnsureFee() > 0) {
                View ochild12 = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
                TextView ochild_txt11 = ochild12.findViewById(R.id.ochild_txt1);
                TextView ochild_txt22 = ochild12.findViewById(R.id.ochild_txt2);
                TextView ochild_txt33 = ochild12.findViewById(R.id.ochild_txt3);

                ochild_txt11.setText("POS保证金");
                ochild_txt22.setText("¥" + df.format(itemNode.getPosEnsureFee() / 100.00));
                ochild1Ll1.addView(ochild12);
            }

            // The deposit total adds the POS deposit to one month of rent.
            ochild1Txt.setText("¥" + df.format(itemNode.getPosEnsureFee() / 100.00 + guaranteeFee));

            if (ochild1Ll2.getChildCount() > 0) {
                ochild1Ll2.removeAllViews();
            }

            // 租金
            View ochild21 = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
            TextView ochild21_txt1 = ochild21.findViewById(R.id.ochild_txt1);
            TextView ochild21_txt2 = ochild21.findViewById(R.id.ochild_txt2);
            TextView ochild21_txt3 = ochild21.findViewById(R.id.ochild_txt3);

            ochild21_txt1.setText("租金");
            // The rent line shows the same amount as the deposit.
            ochild21_txt2.setText("¥" + df.format(guaranteeFee));

            ochild21_txt3.setVisibility(View.VISIBLE);
            ochild21_txt3.setText("备注：计租面积*租金/月");

            ochild1Ll2.addView(ochild21);


            // 物业费
            View ochild22 = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
            TextView ochild22_txt1 = ochild22.findViewById(R.id.ochild_txt1);
            TextView ochild22_txt2 = ochild22.findViewById(R.id.ochild_txt2);
            TextView ochild22_txt3 = ochild22.findViewById(R.id.ochild_txt3);

            ochild22_txt1.setText("物业管理费");
            ochild22_txt2.setText("¥" + df.format(propFeeMonth));

            ochild22_txt3.setVisibility(View.VISIBLE);
            ochild22_txt3.setText("备注：计租面积*物业/月");

            ochild1Ll2.addView(ochild22);

            // Rent plus property fee for one month.
            ochild2Txt.setText("¥" + df.format(propFeeMonth + guaranteeFee));

            if (ochild1Ll3.getChildCount() > 0) {
                ochild1Ll3.removeAllViews();
            }

            if (itemNode.getCelebrateFee() > 0) {

                View ochild31 = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
                TextView ochild31_txt1 = ochild31.findViewById(R.id.ochild_txt1);
                TextView ochild31_txt2 = ochild31.findViewById(R.id.ochild_txt2);
                TextView ochild31_txt3 = ochild31.findViewById(R.id.ochild_txt3);

                ochild31_txt1.setText("店庆活动费");
                ochild31_txt2.setText("¥" + df.format(itemNode.getCelebrateFee() / 100.00));

                ochild1Ll3.addView(ochild31);
            }
            if (itemNode.getPosUseFee() > 0) {
                View ochild32 = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
                TextView ochild32_txt1 = ochild32.findViewById(R.id.ochild_txt1);
                TextView ochild32_txt2 = ochild32.findViewById(R.id.ochild_txt2);
                TextView ochild32_txt3 = ochild32.findViewById(R.id.ochild_txt3);

                ochild32_txt1.setText("POS使用费");
                ochild32_txt2.setText("¥" + df.format(itemNode.getPosUseFee() / 100.00));

                ochild32_txt3.setVisibility(View.VISIBLE);
                ochild32_txt3.setText("备注：年收");

                ochild1Ll3.addView(ochild32);
            }
            // Celebration fee plus POS usage fee, each converted from fen.
            ochild3Txt.setText("¥" + df.format((itemNode.getCelebrateFee() / 100.00 + itemNode.getPosUseFee() / 100.00)));

            payGuarantee.setText("租金保证金×1个月=¥" + df.format(guaranteeFee));
            paySum.setText("¥" + df.format(guaranteeFee));
            payNum.setText("ō币：" + df.format(guaranteeFee));

            // Re-attaches the two fee views that were detached when ovFeeLl was emptied above.
            ovFeeLl.addView(ovFeeLl1);
            ovFeeLl.addView(ofeeTxt);
        }
        views.add(ovFinancialChildll);

        // The terms section is set to the full screen height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MyApplication.getsInstance().getScreenHeight());
        ovPayInfoLL.setLayoutParams(layoutParams);

        views.add(ovPayInfoLL);

        ovCb2.setChecked(false);
        ovCreateOrder.setClickable(false);
        ovCreateOrder.setBackground(getActivity().getDrawable(R.drawable.shape_orderc_untxt));

        // 阅读及同意条款
        LinearLayout payCheck = ovPayInfoLL.findViewById(R.id.pay_check);
        payCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (jsonPresenter != null) {
                    jsonUrl = Constant.LEGAL_URL;
                    jsonPresenter.getJsonData();
                }
            }
        });

        ovScollView.setAnchorList(views);
        // 绑定
        ovScollView.setupWithTabLayout(ovTablayout);
        ovScollView.setTranslationY(DensityUtil.dp2px(getActivity(), 0.0F));
        ovScollView.smoothScrollTo(0, ll_base.getTop());

        // 下单-选择承租时间
        ovTxt1.setText("请选择");
        List<String> options1Items = new ArrayList<>();
        options1Items.clear();

        List<Integer> options1Int = new ArrayList<>();
        options1Int.clear();

        if (itemNode.getRentPeriodMin() > 0 && itemNode.getRentPeriodMax() > 0) {
            // The number of choices is max / min in integer division, and each choice is a whole
            // number of minimum periods. For example, a minimum of 12 and a maximum of 36
            // gives 12, 24 and 36 months. If either bound is zero or less, the list stays empty,
            // which also avoids dividing by zero.
            for (int i = 0; i < (itemNode.getRentPeriodMax() / itemNode.getRentPeriodMin()); i++) {
                int a = itemNode.getRentPeriodMin() * (i + 1);
                options1Int.add(a);
                options1Items.add(a + " 月");
            }
        }


        ovDateRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = "";
                        if (options1Items.size() > 0) {
                            // With no options, because a bound was 0 or less, a pick does nothing.
                            tx = options1Items.size() > 0 ? options1Items.get(options1) + "" : "";
                            ovTxt1.setText(tx);
                            rentMonthCount = options1Int.get(options1);
                        }
                    }
                })
                        .setTitleText("请选择承租时间")
                        .setDividerColor(Color.BLACK)
                        .setCancelColor(Color.GRAY)
                        .setTextColorCenter(getActivity().getResources().getColor(R.color.txt8))
                        .setContentTextSize(15)
                        .setLineSpacingMultiplier(2.5f)
                        .setItemVisibleCount(6)
                        .build();
                pvOptions.setPicker(options1Items);
                pvOptions.show();
            }
        });

        isAllNotRent = true;

        // Agreeing enables submit and attaches its handler; unchecking disables clicks.
        ovCb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ovCreateOrder.setClickable(true);
                    ovCreateOrder.setBackground(getActivity().getDrawable(R.drawable.shape_orderc_txt));

                    ovCreateOrder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Taps repeated within 6000 ms, keyed on the checkbox id, stop here
                            // with a toast.
                            if (ButtonUtils.isFastDoubleClick(R.id.ov_cb_2, 6000)) {
                                ToastUtil.showLongToast("短时间内多次点击按钮！");
                                return;
                            }

                            if (bussType1 == 0 || bussType2 == 0) {
                                ToastUtil.showLongToast("业态不匹配，不能下订。");
                                return;
                            }

                            // Any shop whose two business types differ from the member's sets
                            // flage to false.
                            boolean flage = true;
                            for (int i = 0; i < itemNode.getSubItemNodes().size(); i++) {
                                ItemNode.SubItemNode subItemNode = itemNode.getSubItemNodes().get(i);
                                if (bussType1 == subItemNode.getBussType1() && bussType2 == subItemNode.getBussType2()) {
                                    flage = flage & true;
                                } else {
                                    flage = false;
                                }
                            }

                            if (!flage) {
                                ToastUtil.showLongToast("业态不匹配，不能下订。");
                                return;
                            }

                            if (ovTxt1.getText().toString().equals("请选择")) {
                                ToastUtil.showLongToast("请选择承租时间。");
                                return;
                            }

                            if (recordsBeanMap.size() == 0) {
                                ToastUtil.showLongToast("请选择承租品牌。");
                                return;
                            }

                            // 库存检测...
                            for (int i = 0; i < itemNode.getSubItemNodes().size(); i++) {
                                // Rent state 0 counts as available. Any other state makes
                                // isAllNotRent false.
                                ItemNode.SubItemNode subItemNode = itemNode.getSubItemNodes().get(i);
                                if (subItemNode.getRentState() == 0) { // 0：没人承租
                                    isAllNotRent = isAllNotRent & true;
                                } else {
                                    isAllNotRent = isAllNotRent & false;
                                }
                            }
                            if (!isAllNotRent) {
                                ToastUtil.showLongToast("某些商铺不能出租，请选择其他商铺。");
                                return;
                            }

                            // 下单-确认码
                            orderBean = new OrderBean();
                            orderBean.setConfirmCode("434020");
                            orderBean.setRentMonthCount(rentMonthCount);

                            ArrayList<String> shopids = new ArrayList<>();
                            shopids.clear();
                            // 下单-店铺编码表
                            for (int i = 0; i < itemNode.getSubItemNodes().size(); i++) {
                                ItemNode.SubItemNode shopsBean = itemNode.getSubItemNodes().get(i);
                                shopids.add(shopsBean.getId());
                            }

                            orderBean.setShopIDs(shopids);

                            // 放入品牌信息
                            List<String> brandids = new ArrayList<>();
                            brandids.clear();
                            for (Map.Entry<String, MemBrandResponse.DataBean.RecordsBean> entrySet : recordsBeanMap.entrySet()) {
                                brandids.add(entrySet.getKey());
                            }
                            // createOrder is then called with null base and child nodes;
                            // orderSuccess uses only itemNode on the search path.
                            orderBean.setBrandids(brandids);

                            // 下单
                            orderPresenter.createOrder(null, itemNode, null);
                        }
                    });
                } else {
                    ovCreateOrder.setClickable(false);
                    ovCreateOrder.setBackground(getActivity().getDrawable(R.drawable.shape_orderc_untxt));
                }
            }
        });

        // 会员资讯
        ovMeminfoEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                brandType = "memInfo";

                // 查询 我的品牌
                brandListPresenter.getMemBrandData();

                showEditMineInfoView();
            }
        });
    }

    /**
     * Renders catalogue records with a checkbox. The check state lives on each record, and each
     * tap recounts all loaded records to update the strip and the confirm count.
     */
    class BrandListAdapter extends BGARecyclerViewAdapter<BrandListResponse.DataBean.RecordsBean> {

        public BrandListAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_brand_type);
        }

        /**
         * 判断当前pos位置的Item是不是首字母卡片
         */
        public boolean isCategoryFistItem(int pos) {
            // Position 0, and any record whose initial differs from the one above, starts a sticky
            // section: initials A, A, B mark positions 0 and 2.
            if (pos == 0) {
                return true;
            } else {
                return !TextUtils.equals(getItem(pos).topc, getItem(pos - 1).topc);
            }
        }

        /**
         * 获取某个分类的首个item的position
         */
        public int getPositionForCategory(int categoryIndex) {
            // categoryIndex is a character code compared with the upper-cased first letter of
            // topc. The first match in list order wins.
            for (int i = 0; i < getItemCount(); i++) {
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
                // The old listener is dropped because a recycled holder still carries the previous
                // row's model.
                mBrandCheck.setOnClickListener(null);
                mBrandCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap flips the record's flag, then rescans every loaded record.
                        if (model.isChecked()) {
                            model.setChecked(false);
                        } else {
                            model.setChecked(true);
                        }
                        int count = 0;
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0;i<getData().size();i++){
                            BrandListResponse.DataBean.RecordsBean dataBean = getData().get(i);
                            if(dataBean.isChecked()){
                                stringBuilder.append(dataBean.getBrandName()+"，");
                                count++;
                            }
                        }

                        // With nothing checked, the strip hides and the clear button greys out.
                        if(stringBuilder.length()>0){
                            brand_type_clear.setBackground(getActivity().getDrawable(R.drawable.shape_rebtn_on));
                            brand_type_checksl.setVisibility(View.VISIBLE);
                            String result = stringBuilder.toString();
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
     * Routes the member's brands by brandType. memInfo writes their names into the form's brand
     * field. rent or search rebuilds the order page's three-column brand grid and empties
     * recordsBeanMap, so no brand starts chosen. An empty or missing reply only resets
     * memBrandsList to an empty list and leaves the grid as it was.
     */
    @Override
    public void getMemBrandListSuccess(MemBrandResponse.DataBean memBrandsList) {
        // meminfoEditBrand is null once the views are unbound, which also routes to the empty-list
        // branch.
        if (meminfoEditBrand != null && memBrandsList != null && memBrandsList.getRecords() != null && memBrandsList.getRecords().size() > 0) {

            if (!TextUtils.isEmpty(brandType)) {
                //商家信息品牌列表
                if (brandType.equals("memInfo")) {
                    this.memBrandsList = memBrandsList.getRecords();
                    StringBuilder brandBuilder = new StringBuilder();
                    for (int i = 0; i < memBrandsList.getRecords().size(); i++) {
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
                    recordsBeanMap.clear();

                    ovBrands.setHasFixedSize(true);
                    ovBrands.setNestedScrollingEnabled(false);
                    ovBrands.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                    orderBrandsAdapter = new OrderBrandsAdapter(getActivity(), R.layout.child_rent_search1, this.memBrandsList);
                    ovBrands.setAdapter(orderBrandsAdapter);
                    orderBrandsAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            // A tap toggles the record's flag and mirrors it into recordsBeanMap,
                            // keyed by id in check order. The order's brand ids come from that
                            // map.
                            MemBrandResponse.DataBean.RecordsBean recordsBean = (MemBrandResponse.DataBean.RecordsBean) adapter.getData().get(position);
                            if (recordsBean.isChecked()) {
                                recordsBean.setChecked(false);
                                if (recordsBeanMap.containsKey(recordsBean.getId())) {
                                    recordsBeanMap.remove(recordsBean.getId());
                                }
                            } else {
                                recordsBean.setChecked(true);
                                recordsBeanMap.put(recordsBean.getId(), recordsBean);
                            }
                            adapter.notifyDataSetChanged();

                        }
                    });
                }
            }


        } else {
            this.memBrandsList = new ArrayList<>();
        }
    }

    /**
     * The interfaces this fragment implements require these callbacks; here they do nothing or
     * return null.
     */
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
     * Login-activity callback. It moves the pager to type and refreshes that page's login state.
     * type must be 0 to 3, and fragmentList exists only after initData has run.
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
     * Same as irentRefresh, reached through MainActivity.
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
}
