package com.example.harper_zhang.investrentapplication.view.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;
import cn.bingoogolapple.baseadapter.BGARVVerticalScrollHelper;
import com.example.harper_zhang.investrentapplication.NetBroadcastReceiver;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.BrandCreateRequest;
import com.example.harper_zhang.investrentapplication.model.bean.BrandListResponse;
import com.example.harper_zhang.investrentapplication.model.bean.ColBean;
import com.example.harper_zhang.investrentapplication.model.bean.DisloginGroup;
import com.example.harper_zhang.investrentapplication.model.bean.Intro2RvBean;
import com.example.harper_zhang.investrentapplication.model.bean.MemBrandResponse;
import com.example.harper_zhang.investrentapplication.model.bean.MemInfoResponse;
import com.example.harper_zhang.investrentapplication.model.bean.OrderBean;
import com.example.harper_zhang.investrentapplication.model.utils.CustomExpandableListView;
import com.example.harper_zhang.investrentapplication.model.utils.CustomProgressDialog;
import com.example.harper_zhang.investrentapplication.model.utils.FileUtils;
import com.example.harper_zhang.investrentapplication.model.utils.IndexView;
import com.example.harper_zhang.investrentapplication.model.utils.NoAnimationViewPager;
import com.example.harper_zhang.investrentapplication.model.utils.TabWithScrollView;
import com.example.harper_zhang.investrentapplication.presenter.BrandListPresenter;
import com.example.harper_zhang.investrentapplication.presenter.CPsdPresenter;
import com.example.harper_zhang.investrentapplication.presenter.ContactPresenter;
import com.example.harper_zhang.investrentapplication.presenter.JsonPresenter;
import com.example.harper_zhang.investrentapplication.presenter.MemExistPresenter;
import com.example.harper_zhang.investrentapplication.presenter.MemInfoPresenter;
import com.example.harper_zhang.investrentapplication.presenter.MyOrderPresenter;
import com.example.harper_zhang.investrentapplication.presenter.OrderPresenter;
import com.example.harper_zhang.investrentapplication.presenter.RegisterPresenter;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;
import com.example.harper_zhang.investrentapplication.view.adapter.ColChildRvAdapter;
import com.example.harper_zhang.investrentapplication.view.adapter.DisloginExpandAdapter;
import com.example.harper_zhang.investrentapplication.view.adapter.MineQuanYiAdapter;
import com.example.harper_zhang.investrentapplication.view.adapter.MineVPAdapter;
import com.example.harper_zhang.investrentapplication.view.adapter.OrderBrandsAdapter;
import com.example.harper_zhang.investrentapplication.view.adapter.RecommandAdapter;
import com.example.harper_zhang.investrentapplication.view.iview.IBrandListView;
import com.example.harper_zhang.investrentapplication.view.iview.IChangePsdView;
import com.example.harper_zhang.investrentapplication.view.iview.IContactView;
import com.example.harper_zhang.investrentapplication.view.iview.IJsonView;
import com.example.harper_zhang.investrentapplication.view.iview.IMemExistView;
import com.example.harper_zhang.investrentapplication.view.iview.IMemInfoView;
import com.example.harper_zhang.investrentapplication.view.iview.IMyOrderListView;
import com.example.harper_zhang.investrentapplication.view.iview.IOrderView;
import com.example.harper_zhang.investrentapplication.view.iview.IRegisterView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;

/**
 * Hosts the member ("mine") pages and implements the view interfaces of several presenters, so
 * member info, password change, contact, order and brand-list results all arrive on this one
 * fragment.
 */
public class MineFragment extends BaseLazyFragment implements IMemInfoView, IRegisterView, IChangePsdView, IJsonView, IContactView, IMemExistView, IOrderView, IBrandListView, ColChildRvAdapter.IColShowOrderView, RecommandAdapter.IRemShowOrderView, IMyOrderListView{

    /**
     * Callback interfaces for other screens. Their instances live in the static fields below, so
     * each kind keeps one listener shared by every instance of this fragment.
     */
    public interface IRefreshZxingView {
        void refreshZxing();
    }

    public interface IRefreshPayInfoListener {
        void refreshPayInfo();
    }

    public interface IRefreshAccount {
        void refreshAccount();
    }

    public interface IRefreshColList {
        void mineRefreshColList();
    }

    public interface INotifyShow {
        void notifyShow();
    }

    public interface IRefreshRecListRentStateListener {
        void refreshRecListRentState(OrderBean orderBean, ColBean colBean);
    }

    public interface IRefreshColListRentStateListener {
        void refreshColListRentState(OrderBean orderBean, ColBean colBean);
    }

    public interface IOrderSuccessRefreshList {
        void refreshOrderList();
    }

    /**
     * These are static, so a registration outlives the fragment instance that made it and is
     * shared across all instances.
     */
    private static INotifyShow iNotifyShowListener;
    private static IRefreshZxingView iRefreshZxingView;
    private static IOrderSuccessRefreshList siOrderSuccessRefreshList;
    private static IRefreshAccount siRefreshAccount;
    private static IRefreshColList siRefreshColList;
    private static IRefreshColListRentStateListener siRefreshColListRentStateListener;
    private static IRefreshPayInfoListener siRefreshPayInfoListener;
    private static IRefreshRecListRentStateListener siRefreshRecListRentStateListener;

    @BindView(R.id.vp_mine)
    NoAnimationViewPager vpMine;
    @BindView(R.id.tab_mine)
    TabLayout tabMine;
    private MineVPAdapter mineVPAdapter;
    private List<Fragment> fragmentList;
    private List<String> tabTitles;
    @BindView(R.id.mine_contact_ll)
    LinearLayout mineContactLl;
    @BindView(R.id.mine_notify_ll)
    LinearLayout mineNotifyLl;
    @BindView(R.id.minec_size)
    TextView mineCsize;
    @BindView(R.id.mine_cache_ll)
    LinearLayout mineCacheLl;
    @BindView(R.id.mine_law_ll)
    LinearLayout mineLawLl;
    @BindView(R.id.mine_us_ll)
    LinearLayout mineUsLl;
    @BindView(R.id.mine_veision_ll)
    LinearLayout mineVeisionLl;
    private List<View> views;
    @BindView(R.id.v1_mine)
    View v1Mine;
    @BindView(R.id.v2_mine)
    View v2Mine;
    private List<Integer> tabIcons;
    @BindView(R.id.ov_scoll_view)
    TabWithScrollView ovScollView;
    @BindView(R.id.ov_tablayout)
    TabLayout ovTablayout;
    @BindView(R.id.dis_login_mine)
    LinearLayout disLoginMine;
    @BindView(R.id.ll_base)
    LinearLayout ll_base;
    Unbinder unbinder;
    private BGARVVerticalScrollHelper bgarvVerticalScrollHelper;

    //在订单界面的联系人信息布局上
    @BindView(R.id.order_mem_company)
    TextView orderMemCompany;
    @BindView(R.id.order_mem_contactor)
    TextView orderMemContactor;
    @BindView(R.id.order_mem_phone)
    TextView orderMemPhone;
    @BindView(R.id.order_mem_email)
    TextView orderMemEmail;
    @BindView(R.id.meminfo_rl_top)
    RelativeLayout meminfoRlTop;
    @BindView(R.id.meminfo_rv)
    RecyclerView meminfoRv;
    @BindView(R.id.meminfo_edit_memname)
    EditText meminfoEditMemname;
    @BindView(R.id.meminfo_edit_nickname)
    EditText meminfoEditNickname;
    @BindView(R.id.meminfo_edit_memlevel)
    EditText meminfoEditMemlevel;
    @BindView(R.id.meminfo_edit_brand)
    EditText meminfoEditBrand;
    @BindView(R.id.meminfo_edit_name)
    EditText meminfoEditName;
    @BindView(R.id.meminfo_edit_web)
    EditText meminfoEditWeb;
    @BindView(R.id.meminfo_edit_phone)
    EditText meminfoEditPhone;
    @BindView(R.id.meminfo_edit_busstype1)
    TextView meminfoEditBusstype;
    @BindView(R.id.meminfo_edit_pcode)
    EditText meminfoEditPcode;
    @BindView(R.id.meminfo_edit_lawperson)
    EditText meminfoEditLawperson;
    @BindView(R.id.meminfo_edit_person)
    EditText meminfoEditPerson;
    @BindView(R.id.meminfo_edit_pphone)
    EditText meminfoEditPphone;
    @BindView(R.id.meminfo_edit_code)
    EditText meminfoEditCode;
    @BindView(R.id.meminfo_edit_address)
    EditText meminfoEditAddress;
    @BindView(R.id.meminfo_edit_fax)
    EditText meminfoEditFax;
    @BindView(R.id.meminfo_btn_submit)
    Button meminfoBtnSubmit;
    @BindView(R.id.meminfo_btn_code)
    Button meminfoBtnCode;
    @BindView(R.id.meminfo_edit_position)
    EditText meminfoEditPosition;
    @BindView(R.id.meminfo_edit_pemail)
    EditText meminfoEditPemail;
    @BindView(R.id.us_iv_back)
    ImageView usIvBack;

    @BindView(R.id.check1)
    CheckBox check1;
    @BindView(R.id.check2)
    CheckBox check2;
    @BindView(R.id.check3)
    CheckBox check3;
    @BindView(R.id.check4)
    CheckBox check4;
    @BindView(R.id.check6)
    CheckBox check6;
    @BindView(R.id.veision_iv_back)
    ImageView veisionIvBack;
    @BindView(R.id.meminfo_iv_back)
    ImageView meminfoIvBack;
    @BindView(R.id.mine_changepsd_ll)
    RelativeLayout mineChangepsdLl;
    @BindView(R.id.cpsd_edt_oldpsd)
    EditText cpsdEdtOldpsd;
    @BindView(R.id.cpsd_edt_newpsd)
    EditText cpsdEdtNewpsd;
    @BindView(R.id.cpsd_edt_cpsd)
    EditText cpsdEdtCpsd;
    @BindView(R.id.law_txt)
    TextView lawTxt;
    //隐私条款是否需要同意这一栏
    @BindView(R.id.min4_yinsill)
    LinearLayout min4Yinsill;
    //隐私条款标题下面的布局内容
    @BindView(R.id.mine_law_top)
    RelativeLayout mineLawTop;

    //用户隐私条款的列表
    @BindView(R.id.mine4_yinsi_list)
    ExpandableListView mine4YinsiList;
    //用户隐私条款的头
    @BindView(R.id.mine4_meminfo_rl)
    RelativeLayout mine4MeminfoRl;
    @BindView(R.id.img_old_psd)
    ImageView imgOldPsd;
    @BindView(R.id.img_new_psd)
    ImageView imgNewPsd;
    @BindView(R.id.img_cnew_psd)
    ImageView imgCnewPsd;
    @BindView(R.id.law_txt1)
    TextView lawTxt1;

    @BindView(R.id.intro6_txt_submit)
    TextView intro6TxtSubmit;

    @BindView(R.id.intro7_carousel)
    ImageView intro7Carousel;
    @BindView(R.id.intro7_edt_email)
    EditText intro7EdtEmail;
    @BindView(R.id.intro7_edt_message)
    EditText intro7EdtMessage;
    @BindView(R.id.intro7_edt_name)
    EditText intro7EdtName;
    @BindView(R.id.intro7_edt_subject)
    EditText intro7EdtSubject;
    @BindView(R.id.intro7_map)
    ImageView intro7Map;
    @BindView(R.id.intro7_smalla)
    ImageView intro7Smalla;
    @BindView(R.id.intro7_smallb)
    ImageView intro7Smallb;
    @BindView(R.id.intro7_txt_address)
    TextView intro7TxtAddress;
    @BindView(R.id.intro7_txt_tel)
    TextView intro7TxtTel;
    @BindView(R.id.intro7_wall)
    ImageView intro7Wall;

    @BindView(R.id.mine_quanyi_list)
    RecyclerView mineQuanyiList;
    @BindView(R.id.mine_quanyi_txt1)
    TextView mineQuanyiTxt1;

    //个人中心首页显示一些申请的身份下的权益
    private List<Intro2RvBean> quanYiBeanList;
    private MineQuanYiAdapter mineQuanYiAdapter;

    @BindView(R.id.day_property_fee)
    TextView dayPropertyFee;
    @BindView(R.id.day_rent_fee)
    TextView dayRentFee;
    @BindView(R.id.month_property_fee)
    TextView monthPropertyFee;
    @BindView(R.id.month_rent_fee)
    TextView monthRentFee;
    @BindView(R.id.rent_area)
    TextView rentArea;
    @BindView(R.id.out_area)
    TextView outArea;
    @BindView(R.id.build_area)
    TextView buildArea;
    @BindView(R.id.version_judge)
    RelativeLayout versionJudge;
    @BindView(R.id.ov_txt1)
    TextView ovTxt1;
    @BindView(R.id.ov_financial_txt4)
    TextView ovFinancialTxt4;
    @BindView(R.id.ov_financial_txt3)
    TextView ovFinancialTxt3;
    @BindView(R.id.ov_financial_txt2)
    TextView ovFinancialTxt2;
    @BindView(R.id.ov_financial_txt1)
    TextView ovFinancialTxt1;
    @BindView(R.id.ov_meminfo_edit)
    TextView ovMeminfoEdit;
    @BindView(R.id.ov_fee_ll)
    LinearLayout ovFeeLl;
    @BindView(R.id.ov_financial_childll)
    LinearLayout ovFinancialChildll;
    @BindView(R.id.ov_meminfo_childll)
    LinearLayout ovMeminfoChildll;
    @BindView(R.id.ov_ll)
    LinearLayout ovLl;
    @BindView(R.id.ov_financial_out)
    LinearLayout ovFinancialOut;
    @BindView(R.id.ochild1_ll1)
    LinearLayout ochild1Ll1;
    @BindView(R.id.ochild1_ll2)
    LinearLayout ochild1Ll2;
    @BindView(R.id.ochild1_ll3)
    LinearLayout ochild1Ll3;

    private View inflate;
    private IndexView brand_type_indexview;
    private RecyclerView brand_type_rv;
    private SmartRefreshLayout brand_type_sr;

    @BindView(R.id.ov_fee_ll1)
    LinearLayout ovFeeLl1;
    @BindView(R.id.ochild2_txt)
    TextView ochild2Txt;
    @BindView(R.id.ochild3_txt)
    TextView ochild3Txt;
    @BindView(R.id.ochild1_txt)
    TextView ochild1Txt;
    @BindView(R.id.ov_pay_info_ll)
    LinearLayout ovPayInfoLL;
    @BindView(R.id.ov_date_rl)
    RelativeLayout ovDateRl;
    @BindView(R.id.ov_cb_2)
    CheckBox ovCb2;
    @BindView(R.id.ov_cb_txt)
    TextView ovCbTxt;

    @BindView(R.id.pay_guarantee)
    TextView payGuarantee;
    @BindView(R.id.pay_sum)
    TextView paySum;
    @BindView(R.id.pay_rich)
    TextView payRich;
    @BindView(R.id.pay_poor)
    TextView payPoor;
    @BindView(R.id.pay_num)
    TextView payNum;
    @BindView(R.id.ofee_txt)
    TextView ofeeTxt;
    @BindView(R.id.ov_fee_expand)
    CustomExpandableListView ovFeeExpand;

    @BindView(R.id.ov_brands)
    RecyclerView ovBrands;
    @BindView(R.id.ov_create_order)
    TextView ovCreateOrder;

    @BindView(R.id.mine_quanyill)
    LinearLayout mineQuanyill;
    private Gson gson;

    //发布生成单号之后弹出的dialog中的控件
    private EditText orderc_edit_code;
    private TextView orderc_send_code;

    private Timer mEditInfoOffTime;

    //订单编号显示布局
    private ImageView od_iv_back;
    private TextView od_txt_shop;
    private TextView od_txt_num;
    private TextView od_txt_time;
    private TextView od_txt_money;
    //倒计时的Timer
    private Timer mOrderCodeOffTime;
    private MainActivity mainActivity;
    //定义一个会员信息属性
    private MemInfoResponse.DataBean dataBean;
    private MemInfoPresenter memInfoPresenter;
    private RegisterPresenter registerPresenter;
    private CPsdPresenter cPsdPresenter;
    private JsonPresenter jsonPresenter;
    private ContactPresenter contactPresenter;
    private MemExistPresenter memExistPresenter;
    private List<MemBrandResponse.DataBean.RecordsBean> memBrandsList = null;

    private String yinlianNo = null;

    ///维护保证金费用，订单中的选择保证金后再在此累加，初始值为0
    double guaranteeFeeOrder = 0.0;

    //月租金租期
    int rentMonthCount = 0;

    OrderBrandsAdapter orderBrandsAdapter = null;
    private OrderPresenter orderPresenter = null;
    private String memInfoFlag = null;
    private String brandType = null;
    private PopupWindow orderCreateWindow = null;
    private boolean isAllNotRent = true;
    //是租还是买
    private int bussType1 = 0;
    //自营品牌是加盟还是直营
    private int bussType2 = 0;

    //用来保存选中的品牌
    private LinkedHashMap<String, MemBrandResponse.DataBean.RecordsBean> recordsBeanMap = new LinkedHashMap<>();

    private OrderBean orderBean = null;
    private Dialog orderCreateDialog = null;

    private String orderFetchOneId = null;
    private MyOrderPresenter myOrderPresenter = null;

    //更新投资人支付信息的value
    public static void setiRefreshPayInfoListener(IRefreshPayInfoListener fragment) {
        // Replaces any listener set before; only the most recent one is kept.
        siRefreshPayInfoListener = fragment;
    }

    //设置发送验证码的Handler
    private Handler handler = new Handler() {
        // Each message carries the seconds remaining in msg.what. The type field decides which
        // button shows the countdown: "editInfo" drives meminfoBtnCode and "transCode" drives
        // transcode_send_code. For any other type the message does nothing.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A positive value is still counting down. Zero or less ends the countdown.
            if (msg.what > 0) {
                // 显示时间
                if(type.equals("editInfo")){
                    // For example, what = 42 shows "42 s" on the button.
                    meminfoBtnCode.setText(msg.what + " s");
                }else if(!TextUtils.isEmpty(type) && type.equals("transCode")){
                    transcode_send_code.setText(msg.what + " s");
                }
            } else {
                if(type.equals("editInfo")){
                    // 表示时间到 发送按钮可用
                    meminfoBtnCode.setText("发送验证码");
                    // Cancelling stops further ticks. Setting the field to null marks this
                    // countdown as finished, so the next send can start a new Timer.
                    mEditInfoOffTime.cancel();
                    mEditInfoOffTime = null;
                }else if(!TextUtils.isEmpty(type) && type.equals("transCode")){
                    transcode_send_code.setText("发送验证码");
                    // Same end-of-countdown rule as editInfo, applied to the transaction-code
                    // timer.
                    mTransCodeOffTime.cancel();
                    mTransCodeOffTime = null;
                }
            }
        }
    };
    //申请品牌列表
    private Dialog brandListDialog = null;
    //选中的品牌信息的map
    private LinkedHashMap<String, BrandListResponse.DataBean.RecordsBean> checkedMap = new LinkedHashMap<>();
    /**
     * A separate map from checkedMap, with the same ordering and duplicate rules.
     */
    private LinkedHashMap<String, BrandListResponse.DataBean.RecordsBean> checkedMapAdd = new LinkedHashMap<>();
    private BrandListAdapter brandListAdapter = null;
    private BrandListPresenter brandListPresenter = null;
    /**
     * Paging state for the brand list. Pages start at 1, not 0, and each request asks for 100
     * records. pages starts at 1.
     */
    private int current = 1;
    private int size = 100;
    private int pages = 1;
    private HorizontalScrollView brand_type_checksl;
    private ImageView brand_type_add;
    private TextView brand_type_clear;
    private TextView brand_type_confirm;
    private TextView brand_type_checktxt;
    private TextView brand_type_tip;
    private List<BrandCreateRequest> resetBrandList = null;
    /**
     * Paging for the member-brand list: it also starts at page 1 with 100 records per page.
     */
    private int mbCurrent = 1;
    private int mbSize = 100;
    private boolean aboutUs = false;
    NetBroadcastReceiver receiver = new NetBroadcastReceiver();
    private ImageView brand_type_close;
    //发送验证码
    private TextView transcode_send_code;
    private Timer mTransCodeOffTime = null;
    private EditText transcode_edit_code;
    //交易码修改框
    private PopupWindow transCodeWindow = null;
    //法律条款WebView的Dialog
    private Dialog webViewDialog = null;
    //注册
    private boolean isRegister = false;
    //找回密码的标记
    private String findPsdStr = null;
    //隐私条款的json
    private String legalJson = null;
    //法律条款跳转的url
    private String jsonUrl = null;
    private List<DisloginGroup> mineYinSiList;
    private DisloginExpandAdapter mineYinSiAdapter;
    private int lawType = 0;
    private boolean isfirst = true;
    private FileUtils fileUtils = null;
    private String type = null;

    //登录方式，验证码，密码
    private String loginType = "psd";

    private PopupWindow lawMenuWindow = null;

    private String resultInfo = null;

    //拦截返回键的首次按下
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Both the key-down and key-up events of a single back press have repeat count 0.
            // Returning true consumes them, so a plain back press does not dismiss the dialog.
            // Only auto-repeat events of a held back key, and all other keys, are passed on.
            return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
        }
    };

    //选择的楼栋的items
    private String addBrandIds = null;

    @Override
    public void showBrandLoading() {
        // Uses the shared static CustomProgressDialog helper, not a dialog held by this fragment.
        // It must be paired with hideBrandLoading.
        CustomProgressDialog.showLoading(getActivity(), "", true);
    }

    @Override
    public void hideBrandLoading() {
        // Stops the loading indicator through the same static helper that showBrandLoading used.
        CustomProgressDialog.stopLoading();
    }
}
