package com.example.harper_zhang.investrentapplication.view.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;
import cn.bingoogolapple.baseadapter.BGARVVerticalScrollHelper;
import com.example.harper_zhang.investrentapplication.NetBroadcastReceiver;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.BrandCreateRequest;
import com.example.harper_zhang.investrentapplication.model.bean.BrandListResponse;
import com.example.harper_zhang.investrentapplication.model.bean.Intro2RvBean;
import com.example.harper_zhang.investrentapplication.model.bean.MemBrandResponse;
import com.example.harper_zhang.investrentapplication.model.bean.OrderBean;
import com.example.harper_zhang.investrentapplication.model.bean.OrderGroup;
import com.example.harper_zhang.investrentapplication.model.bean.PayResult;
import com.example.harper_zhang.investrentapplication.model.bean.Rent2Bean;
import com.example.harper_zhang.investrentapplication.model.bean.RentBean;
import com.example.harper_zhang.investrentapplication.model.bean.YeTaiResponse;
import com.example.harper_zhang.investrentapplication.model.interfaces.IRentOrderSuccess;
import com.example.harper_zhang.investrentapplication.model.utils.CustomExpandableListView;
import com.example.harper_zhang.investrentapplication.model.utils.FileUtils;
import com.example.harper_zhang.investrentapplication.model.utils.HackyViewPager;
import com.example.harper_zhang.investrentapplication.model.utils.ImageDragRectLayout;
import com.example.harper_zhang.investrentapplication.model.utils.IndexView;
import com.example.harper_zhang.investrentapplication.model.utils.LoggerUtil;
import com.example.harper_zhang.investrentapplication.model.utils.NestedExpandaleListView;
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
import com.example.harper_zhang.investrentapplication.view.activity.LoginCommercialActivity;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;
import com.example.harper_zhang.investrentapplication.view.adapter.OrderBrandsAdapter;
import com.example.harper_zhang.investrentapplication.view.adapter.OrderFeeExpandAdapter;
import com.example.harper_zhang.investrentapplication.view.adapter.RentAreaVPAdapter;
import com.example.harper_zhang.investrentapplication.view.adapter.RentChildRvAdapter;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 租赁Fragment
 */
public class RentFragment extends BaseLazyFragment implements IJsonView,IRentSearchView , EasyPermissions.PermissionCallbacks,IGetYeTaiView, IMemInfoView, IOrderView, IMemExistView, IRegisterView, SecondNodeProvider.IRentShowOrderListener, RentChildRvAdapter.ISearchShowErWeima, RentChildRvAdapter.ISearchOrderView, MainActivity.IRentOrderView , IMyOrderListView, IBrandListView, LoginCommercialActivity.IRentFreshListener, MainActivity.IUpdataRentData {


    /**
     * Static, so it outlives any single fragment instance and is shared by all of them.
     */
    private static Context context;
    public static long l;
    private RentFragment cF;

    @BindView(R.id.zoom_view)//搜索页面的缩放布局
            ImageDragRectLayout imageDotLayout;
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
    @BindView(R.id.smallA)
    ImageView smallA;
    @BindView(R.id.wx_logo)
    ImageView wx_logo;
    @BindView(R.id.build_area)//放大后租赁界面出面积
            TextView buildArea;
    @BindView(R.id.rent_area)
    TextView rentArea;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.ll_base)
    LinearLayout ll_base;
    private static View view;

    /**
     * This and the view fields below are static. One set is shared by every RentFragment instance,
     * and each new inflation overwrites the references held by the previous one.
     */
    private static LayoutInflater mInflater;//主界面填充器
    //主界面的主要控件集合
    public static NestedScrollView rentMainLayout;//主要布局集合
    public static HackyViewPager vpAreaIntro;
    public static LinearLayout storeLayout;
    //查询界面布局
    private static LinearLayout rentSearchLl;
    //主要控件集合
    private static LinearLayout rechargeLl;
    public static LinearLayout ovLl;//订单布局
    private static RelativeLayout mine4MeminfoRl;//管理者登录信息填写界面
    //搜索页面里面的控件
    public static LinearLayout rentSearchresultLl;//搜索结果布局
    private static NestedExpandaleListView storeExList;
    public static RentStoreExpandAdapter rentStoreExpandAdapter;

    //订单页面的控件
    public static RecyclerView storeRcView;
    public static ImageView storeIvLeft;
    public static ImageView storeIvRight;
    private static IRentOrderSuccess siRentOrderSuccess;//租赁下单成功后回调MainActivity
    private static IRefreshRentShopRentStateListener siRefreshRentShopRentStateListener;

    private RentAreaVPAdapter rentAreaVPAdapter;
    private RentChildRvAdapter rentChildRvAdapter;
    private static IRentOrderSuccessList siRentOrderSuccessList;//租赁订单成功后，刷新订单列表
    @BindView(R.id.store_back)
    LinearLayout storeBack;//商铺页面返回
    //定义Timer类
    private Timer mEditInfoOffTime;
    private Timer mOffTime;

    private IWXAPI iwxapi;

    Unbinder unbinder;
    private List<YeTaiResponse.DataBean> yetai1DataBeanList;//业态1集合
    private List<YeTaiResponse.DataBean> yetai2DataBeanList;
    private List<YeTaiResponse.DataBean> tagDataBeanList;
    private List<YeTaiResponse.DataBean> areaDataBeanList;
    private List<YeTaiResponse.DataBean> floorDataBeanList;
    /**
     * Static, so the selected positions persist across instances until they are reset.
     */
    private static int leftPosition;//位置下标:左列
    private static int rightPosition;
    private static int areaPosition;

    //触摸位置
    private static float mPosX;
    private static float mPosY;
    private static float mCurPosX;
    private static float mCurPosY;

    /**
     * Request code for the CALL_PHONE request in params. EasyPermissions callbacks report it back,
     * so any check in them must compare against this same value.
     */
    public final static int PERMISSION_CODE = 4;

    String[] params = new String[]{Manifest.permission.CALL_PHONE};//电话权限
    private Rent2Bean.BuildsBean buildings;
    /**
     * Static, unlike the instance field bShowOutArea below. The two are separate values.
     */
    private static int mBShowOutArea;

    private static int mStoreIndex;
    /**
     * Must match the "what" of the message posted with the pay result. mHandler ignores every
     * other value.
     */
    private static final int ALI_SDK_PAY_FLAG = 10;//支付宝支付
    private static LinearLayout store_pull_down;//拉下框
    public static ImageView store_pull_iv;//下拉图标

    //--------------------------搜索的重点---------------------------------------------------------------
    private static RentSearchPresenter rentSearchPresenter;
    private YeTaiDataPresenter yeTaiDataPresenter;
    private RegisterPresenter registerPresenter;
    private JsonPresenter jsonPresenter;
    private MemExistPresenter memExistPresenter;
    private MemInfoPresenter memInfoPresenter;
    private Gson gson;

    NetBroadcastReceiver receiver = new NetBroadcastReceiver();
    @BindView(R.id.rsr_back)
    LinearLayout rsrBack;//查询商铺返回
    @BindView(R.id.rlrs_rent_search)
    RelativeLayout rlrsRentSearch;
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

    @BindView(R.id.rs_back)
    LinearLayout rsBack;//搜索拉上框回退
    //搜索小的图标
    @BindView(R.id.rs_img1)
    ImageView rsImg1;//搜索商铺
    @BindView(R.id.rs_txt1)
    TextView rsTxt1;
    @BindView(R.id.rs_rl)
    RecyclerView rsRl;//搜索结果
    /**
     * Static defaults shown before a choice is made. Being static, the last selection survives
     * into the next RentFragment instance.
     */
    private static String yetai = "业态";
    private static String yetai2 = "业态";
    private static String biaoqian = "标签";
    private static String louceng = "不限";//单选楼层

    //品牌类型选择弹窗的控件
    private ImageView brand_type_add;
    private HorizontalScrollView brand_type_checksl;
    private TextView brand_type_checktxt;
    private TextView brand_type_clear;
    private ImageView brand_type_close;
    private TextView brand_type_confirm;
    private IndexView brand_type_indexview;
    private RecyclerView brand_type_rv;
    private SmartRefreshLayout brand_type_sr;
    private TextView brand_type_tip;

    private String jsonUrl = null;
    OrderBrandsAdapter orderBrandsAdapter = null;
    private Dialog brandListDialog = null;
    /**
     * Keyed by String in insertion order. Putting an existing key replaces the value but keeps its
     * original position, so repeated picks of one key are never listed twice.
     */
    private LinkedHashMap<String, BrandListResponse.DataBean.RecordsBean> checkedMap = new LinkedHashMap<>();
    /**
     * Same ordering and duplicate rules as checkedMap, held separately from it.
     */
    private LinkedHashMap<String, BrandListResponse.DataBean.RecordsBean> checkedMapAdd = new LinkedHashMap<>();
    private BrandListAdapter brandListAdapter = null;
    private BrandListPresenter brandListPresenter = null;
    /**
     * Paging starts at 1, not 0, with up to 100 records per page. pages starts at 1 so a first
     * request is allowed before the server reports a count.
     */
    private int current = 1;
    private int size = 100;
    private int pages = 1;
    private List<BrandCreateRequest> resetBrandList = null;
    private String brandType = null;

    //----------------------租赁相关----------------------------------------------------------------------
    public interface IRentOrderSuccessList {
        void rentRefreshOrderList();
    }

    public interface IRentOrderMineRefesh {
        void rentOrderMineRefresh();
    }

    public interface IRentOrderMineXiaoFei {
        void rentOrderMineXiaoFei();
    }

    public interface IRefreshRentShopRentStateListener {
        void refreshShopRentState(OrderBean orderBean);//刷新商铺状态
    }

    /**
     * Public, and dismissed and nulled by the countdown handler when the count reaches zero.
     */
    public Dialog dialog;

    //登记信息编辑页面的控件
    @BindView(R.id.meminfo_btn_code)
    Button meminfoBtnCode;
    @BindView(R.id.meminfo_btn_submit)
    Button meminfoBtnSubmit;
    @BindView(R.id.meminfo_edit_address)
    EditText meminfoEditAddress;
    @BindView(R.id.meminfo_edit_brand)
    EditText meminfoEditBrand;
    @BindView(R.id.meminfo_edit_busstype1)
    TextView meminfoEditBusstype;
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
    @BindView(R.id.ov_date_rl)
    RelativeLayout ovDateRl;
    @BindView(R.id.ov_fee_expand)
    CustomExpandableListView ovFeeExpand;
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
     * Separate paging state, again starting at page 1 with 100 records per page. It is independent
     * of current/size.
     */
    private int mbCurrent = 1;
    private int mbSize = 100;
    /**
     * Countdown handler. Created with the no-argument constructor, so it runs on the looper of the
     * thread that builds the fragment. Timer threads can post here instead of touching views
     * directly.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages with arg1 == 2 are ignored entirely, so that value must never carry a
            // countdown tick or its final zero.
            if (msg.arg1 != 2) {
                // A positive "what" is the seconds left. Zero or below ends the countdown, e.g. 3,
                // 2, 1 update the label and 0 resets everything.
                if (msg.what > 0) {
                    if (!TextUtils.isEmpty(type)) {
                        if (type.equals("editInfo")) {
                            // The button label changes only while type is "editInfo". Ticks that
                            // arrive under any other type are dropped.
                            meminfoBtnCode.setText(msg.what + " s");
                        }
                    }
                } else {
                    // Dismissing and nulling the dialog lets a later check on null tell that no
                    // countdown dialog is open.
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    // mOffTime is cancelled but kept. A cancelled java.util.Timer cannot take new
                    // tasks, so the next countdown needs a new Timer.
                    if (mOffTime != null) {
                        mOffTime.cancel();//定时停止
                    }
                    if (!TextUtils.isEmpty(type)) {
                        if (type.equals("editInfo")) {
                            meminfoBtnCode.setText("发送验证码");
                            // This timer is cancelled and nulled only when type is "editInfo".
                            // Under any other type it keeps running.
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
    private List<Fragment> fragmentList;
    private List<View> views;

    private PopupWindow searchPop = null;

    private boolean isfirst = true;
    private boolean isRegister = false;

    public static String orderFlag;
    private FileUtils fileUtils = null;

    private OrderBean orderBean = null;
    private int bussType1 = 0;
    private int bussType2 = 0;

    /**
     * Read by the countdown handler. Only the value "editInfo" makes it update or reset
     * meminfoBtnCode.
     */
    private String type = null;
    private boolean isAllNotRent = true;
    private PopupWindow payTypeWindow = null;
    private PopupWindow orderCreateWindow = null;
    /**
     * 支付宝支付结果
     **/
    private String resultInfo = null;
    private Dialog orderCreateDialog = null;
    /**
     * Static like the labels above, so the chosen value carries across instances.
     */
    private static String mianji="不限";

    private MyOrderPresenter myOrderPresenter = null;
    private RentBean leaseBean;//选择的商铺
    private List<OrderGroup> orderGroupList;
    private OrderFeeExpandAdapter orderFeeExpandAdapter;
    private OrderPresenter orderPresenter;
    private String addBrandIds = null;
    private String orderFetchOneId = null;
    /**
     * Alipay result handler. It expects msg.what == ALI_SDK_PAY_FLAG and msg.obj to be a
     * Map<String, String>. Any other payload fails at the cast.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == ALI_SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                resultInfo = payResult.getResult();// 同步返回需要验证的信息
                // resultInfo is stored before the status is checked, so it holds the latest result
                // even when payment failed or is still pending.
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
    private BGARVVerticalScrollHelper bgarvVerticalScrollHelper;
    private int bShowOutArea;

    /**
     * Returns true for back key events with repeat count 0, which covers both the press and the
     * release. The back key therefore cannot close a dialog using this listener. Held-key repeats
     * and all other keys fall through to the default handling.
     */
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            //true;不执行父类按键事件
            return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
        }
    };
    /**
     * LinkedHashMap, so iterating the keys follows the order entries were put in.
     */
    private Map<YeTaiResponse.DataBean, List<YeTaiResponse.DataBean>> stringListMap = new LinkedHashMap<>();
    private String yetai2Choose = null;
    private String yetaiChoose = null;
    private StoreSearchExpandAdapter storeSearchExpandAdapter;
    private SearchDataAdapter searchDataAdapter;
    //商铺搜索
    @BindView(R.id.rsr_txt1)
    TextView rsrTxt1;
    @BindView(R.id.rsr_img1)
    ImageView rsrImg1;
    @BindView(R.id.rsr_tag)
    LinearLayout rsrTag;
    private static TextView rsrTag1;
    private static TextView rsrTag2;
    private static TextView rsrTag3;
    private static TextView rsrTag4;
    @BindView(R.id.rsr_expand_list)
    RecyclerView rsrExpandList;//查询显示商铺结果RV
    private List<Intro2RvBean> rvBeans;
    /**
     * Insertion-ordered like checkedMap. A repeated key keeps its first position and takes the
     * newest value.
     */
    private LinkedHashMap<String, MemBrandResponse.DataBean.RecordsBean> recordsBeanMap = new LinkedHashMap<>();
    private String yetai3;//选中业态

    private String imageAUrl;
}
