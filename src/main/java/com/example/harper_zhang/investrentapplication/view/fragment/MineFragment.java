/*
 * Runs the member area of the app: a four-tab pager, a set of full-screen panels inside the same
 * layout that are switched by visibility, and the order confirmation screen opened from the
 * collection and recommendation lists. Presenters are created in onCreateView with this fragment
 * as their view. They pull request data through the getters here and push results back through the
 * callbacks. Several string fields act as shared mode flags. memInfoFlag and brandType tell the
 * member-info and member-brand callbacks whether an order screen or the edit panel is showing,
 * type picks the phone-code countdown and check path, and jsonUrl with lawType decide how fetched
 * JSON is shown. Cross-screen wiring goes through static listener fields and static setters on
 * adapters and child fragments, so the most recently registered object receives each call.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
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
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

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
import com.example.harper_zhang.investrentapplication.model.bean.ChangePsdRequest;
import com.example.harper_zhang.investrentapplication.model.bean.CheckRegMemResponse;
import com.example.harper_zhang.investrentapplication.model.bean.ColBean;
import com.example.harper_zhang.investrentapplication.model.bean.ContactRequest;
import com.example.harper_zhang.investrentapplication.model.bean.DisloginGroup;
import com.example.harper_zhang.investrentapplication.model.bean.EditMemInfoRequest;
import com.example.harper_zhang.investrentapplication.model.bean.HuaKuaiBean;
import com.example.harper_zhang.investrentapplication.model.bean.Intro2RvBean;
import com.example.harper_zhang.investrentapplication.model.bean.Intro7Bean;
import com.example.harper_zhang.investrentapplication.model.bean.LegalBean;
import com.example.harper_zhang.investrentapplication.model.bean.MemBrandResponse;
import com.example.harper_zhang.investrentapplication.model.bean.MemExistRequest;
import com.example.harper_zhang.investrentapplication.model.bean.MemInfoResponse;
import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListRequest;
import com.example.harper_zhang.investrentapplication.model.bean.NewsOneRequest;
import com.example.harper_zhang.investrentapplication.model.bean.OrderBean;
import com.example.harper_zhang.investrentapplication.model.bean.OrderCancelRequest;
import com.example.harper_zhang.investrentapplication.model.bean.OrderDetailResponse;
import com.example.harper_zhang.investrentapplication.model.bean.OrderListResponse;
import com.example.harper_zhang.investrentapplication.model.bean.OrderPOSDataResponse;
import com.example.harper_zhang.investrentapplication.model.bean.RegisterRequest;
import com.example.harper_zhang.investrentapplication.model.bean.RentChildBean;
import com.example.harper_zhang.investrentapplication.model.utils.ButtonUtils;
import com.example.harper_zhang.investrentapplication.model.utils.CharacterParser;
import com.example.harper_zhang.investrentapplication.model.utils.CustomExpandableListView;
import com.example.harper_zhang.investrentapplication.model.utils.CustomProgressDialog;
import com.example.harper_zhang.investrentapplication.model.utils.DensityUtil;
import com.example.harper_zhang.investrentapplication.model.utils.DialogUtil;
import com.example.harper_zhang.investrentapplication.model.utils.FileUtils;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;
import com.example.harper_zhang.investrentapplication.model.utils.GlideCacheUtil;
import com.example.harper_zhang.investrentapplication.model.utils.IndexView;
import com.example.harper_zhang.investrentapplication.model.utils.KeyBoardUtils;
import com.example.harper_zhang.investrentapplication.model.utils.LoggerUtil;
import com.example.harper_zhang.investrentapplication.model.utils.NoAnimationViewPager;
import com.example.harper_zhang.investrentapplication.model.utils.PinyinComparator;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;
import com.example.harper_zhang.investrentapplication.model.utils.TabWithScrollView;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.presenter.BrandListPresenter;
import com.example.harper_zhang.investrentapplication.presenter.CPsdPresenter;
import com.example.harper_zhang.investrentapplication.presenter.ContactPresenter;
import com.example.harper_zhang.investrentapplication.presenter.JsonPresenter;
import com.example.harper_zhang.investrentapplication.presenter.MemExistPresenter;
import com.example.harper_zhang.investrentapplication.presenter.MemInfoPresenter;
import com.example.harper_zhang.investrentapplication.presenter.MyOrderPresenter;
import com.example.harper_zhang.investrentapplication.presenter.OrderPresenter;
import com.example.harper_zhang.investrentapplication.presenter.RegisterPresenter;
import com.example.harper_zhang.investrentapplication.view.activity.AddOneBrandActivity;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;
import com.example.harper_zhang.investrentapplication.view.activity.PayDetailActivity;
import com.example.harper_zhang.investrentapplication.view.adapter.ColChildRvAdapter;
import com.example.harper_zhang.investrentapplication.view.adapter.DisloginExpandAdapter;
import com.example.harper_zhang.investrentapplication.view.adapter.ItemNode;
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
import com.google.gson.stream.JsonReader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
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

/**
 * Hosts the member ("mine") pages and implements the view interfaces of several presenters, so
 * member info, password change, contact, order and brand-list results all arrive on this one
 * fragment.
 *
 * Hosts the member pages. remShowOrderView replaces them with the order confirmation page for the
 * shops in a ColBean.
 *
 * Implements the view callbacks for several presenters and the two adapters' order callbacks, so
 * order, order-detail and member results all land in this one fragment.
 *
 * 个人中心界面
 *
 * One fragment hosts many sub-pages (password change, legal text, contact form, member info, brand
 * picker, cache, notices, version, about us). They are switched only by visibility. Opening a
 * sub-page hides v1Mine, tabMine, vpMine and v2Mine and shows disLoginMine, and each back button
 * reverses exactly that set plus its own panel.
 *
 * 我 的
 *
 * Fragment for the member area that serves as the view for several presenters. Only the
 * member-info, loading, error and token callbacks do work; the order, register, brand-create and
 * payment callbacks are empty.
 */
public class MineFragment extends BaseLazyFragment implements IMemInfoView, IRegisterView, IChangePsdView, IJsonView, IContactView, IMemExistView, IOrderView, IBrandListView, ColChildRvAdapter.IColShowOrderView, RecommandAdapter.IRemShowOrderView, IMyOrderListView{

    /**
     * Callback contract whose implementer is kept in the static iRefreshZxingView field by
     * setiRefreshZxingView.
     */
    public interface IRefreshZxingView {
        void refreshZxing();
    }

    /**
     * Callback contract for a pay-info refresh; its implementer is stored by
     * setiRefreshPayInfoListener.
     */
    public interface IRefreshPayInfoListener {
        void refreshPayInfo();
    }

    /**
     * Callback contract for an account refresh; its implementer is stored by setSiRefreshAccount.
     */
    public interface IRefreshAccount {
        void refreshAccount();
    }

    /**
     * Callback contract for a collection-list refresh; its implementer is stored by
     * setiRefreshColList.
     */
    public interface IRefreshColList {
        void mineRefreshColList();
    }

    /**
     * Fired after any of the five notification checkboxes changes, once the new value has been
     * written to SpUtils, so the implementer can re-read the saved switches.
     */
    public interface INotifyShow {
        void notifyShow();
    }

    /**
     * Called from orderXiaoxiSuccess with the new order and the shops it covers, but only when the
     * order screen was opened from the recommendation list (memInfoFlag "recommandOrder").
     */
    public interface IRefreshRecListRentStateListener {
        void refreshRecListRentState(OrderBean orderBean, ColBean colBean);
    }

    /**
     * Called from orderXiaoxiSuccess when the order screen was opened from the collection list
     * (memInfoFlag "colOrder"), with the same order and shop bundle.
     */
    public interface IRefreshColListRentStateListener {
        void refreshColListRentState(OrderBean orderBean, ColBean colBean);
    }

    /**
     * Called from orderXiaoxiSuccess each time an order message succeeds, before the rent-state
     * listeners, so another screen can reload its order list.
     */
    public interface IOrderSuccessRefreshList {
        void refreshOrderList();
    }

    /**
     * These listeners are static, so they belong to the class rather than to one fragment
     * instance. Each setter replaces the previous holder, and every call site null-checks before
     * calling.
     */
    private static INotifyShow iNotifyShowListener;
    private static IRefreshZxingView iRefreshZxingView = null;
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
    /**
     * Anchor views for ovScollView, rebuilt by each order view in tab order: shop block, member
     * block, financial block, pay info block. The four tabs added to ovTablayout line up with
     * these four entries by index.
     */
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
    /**
     * Created when the brand picker dialog is built; the sticky header delegate and the index bar
     * both ask it for scroll positions, so it must exist before the list scrolls.
     */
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
    EditText meminfoEditMemlevel;               //会员等级
    @BindView(R.id.meminfo_edit_brand)
    EditText meminfoEditBrand;
    @BindView(R.id.meminfo_edit_name)
    EditText meminfoEditName;             //公司名称
    @BindView(R.id.meminfo_edit_web)
    EditText meminfoEditWeb;               //公司网址
    @BindView(R.id.meminfo_edit_phone)
    EditText meminfoEditPhone;               //公司电话
    @BindView(R.id.meminfo_edit_busstype1)
    TextView meminfoEditBusstype;               //主营业务
    @BindView(R.id.meminfo_edit_pcode)
    EditText meminfoEditPcode;
    @BindView(R.id.meminfo_edit_lawperson)
    EditText meminfoEditLawperson;           //公司法人
    @BindView(R.id.meminfo_edit_person)
    EditText meminfoEditPerson;              //联系人
    @BindView(R.id.meminfo_edit_pphone)
    EditText meminfoEditPphone;           //联系人手机
    @BindView(R.id.meminfo_edit_code)
    EditText meminfoEditCode;                //公司组织机构代码
    @BindView(R.id.meminfo_edit_address)
    EditText meminfoEditAddress;             //公司所在地址
    @BindView(R.id.meminfo_edit_fax)
    EditText meminfoEditFax;              //公司传真
    @BindView(R.id.meminfo_btn_submit)
    Button meminfoBtnSubmit;
    @BindView(R.id.meminfo_btn_code)
    Button meminfoBtnCode;
    @BindView(R.id.meminfo_edit_position)
    EditText meminfoEditPosition;            //职务
    @BindView(R.id.meminfo_edit_pemail)
    EditText meminfoEditPemail;              //联系人邮箱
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
    private List<Intro2RvBean> quanYiBeanList = null;
    private MineQuanYiAdapter mineQuanYiAdapter = null;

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
    //参考财务信息部分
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

    /**
     * Root view of fragment_mine, kept so later code can look up views that ButterKnife does not
     * bind, such as the contact root and the member-info scroll view.
     */
    private View inflate = null;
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

    //payInfo部分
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
    /**
     * Created in onCreateView; setLegalData, setData, the law menu and getDataSuccess all parse
     * with it, so none of them may run before onCreateView.
     */
    private Gson gson = null;

    //发布生成单号之后弹出的dialog中的控件
    private EditText orderc_edit_code;
    private TextView orderc_send_code;

    /**
     * Countdown timer for the member-info code button. It stays null while no countdown runs;
     * phoneNumResult starts one only when it is null, and the handler, the back button,
     * editMemInfoSuccess and onDestroyView cancel it and set it back to null.
     */
    private Timer mEditInfoOffTime = null;

    //订单编号显示布局
    private ImageView od_iv_back;
    private TextView od_txt_shop;
    private TextView od_txt_num;
    private TextView od_txt_time;
    private TextView od_txt_money;
    //倒计时的Timer
    private Timer mOrderCodeOffTime = null;
    /**
     * Set in onAttach by casting the host activity, then passed to MineVPAdapter in initData.
     */
    private MainActivity mainActivity = null;
    //定义一个会员信息属性
    private MemInfoResponse.DataBean dataBean;
    /**
     * Used both for the edit panel and for the order screens; which one its result fills is
     * decided in getMemInfoSuccess from memInfoFlag and the panel visibility.
     */
    private MemInfoPresenter memInfoPresenter = null;
    private RegisterPresenter registerPresenter = null;
    private CPsdPresenter cPsdPresenter = null;
    private JsonPresenter jsonPresenter = null;
    private ContactPresenter contactPresenter = null;
    private MemExistPresenter memExistPresenter = null;
    /**
     * The member's own brands from the last getMemBrandListSuccess. getBrandListSuccess turns each
     * into a checked record so the picker opens with them ticked, and the picker's confirm button
     * clears it so they are not re-added after that.
     */
    private List<MemBrandResponse.DataBean.RecordsBean> memBrandsList = null;

    private String yinlianNo = null;

    ///维护保证金费用，订单中的选择保证金后再在此累加，初始值为0
    //定金总价
    double guaranteeFeeOrder = 0.0;

    //月租金租期
    //获取租期所选时间
    int rentMonthCount = 0;

    /**
     * Rebuilt on each member-brand response while an order view is showing; its item clicks fill
     * recordsBeanMap.
     */
    OrderBrandsAdapter orderBrandsAdapter = null;
    private OrderPresenter orderPresenter = null;
    /**
     * This holds "infoEdit" once the member-info pane has been opened, and is null before that.
     *
     * colOrder        点击收藏品订单时的页面
     * recommandOrder  点击推荐品订单时的页面
     * 其他            显示我的页面的会员信息
     */
    private String memInfoFlag = null;
    /**
     * Chooses the branch in getMemBrandListSuccess: "colOrder" and "recommandOrder" build the
     * order brand grid, any other non-empty value writes the brand names into meminfoEditBrand,
     * and an empty value does nothing.
     */
    private String brandType = null;
    private PopupWindow orderCreateWindow = null;
    /**
     * Set to true each time an order view opens; the order button ANDs every shop's rent state
     * into it, so once a shop with a non-zero state is seen it stays false until the view is
     * opened again.
     */
    private boolean isAllNotRent = true;
    /**
     * Both stay 0 until member info arrives while an order view is showing.
     */
    //是租还是买
    private int bussType1 = 0;
    //自营品牌是加盟还是直营
    private int bussType2 = 0;

    /**
     * Keyed by brand id. Insertion order is kept, and this is the order the ids are sent in.
     *
     * Keeps insertion order. Cleared once an order succeeds.
     */
    //用来保存选中的品牌
    private LinkedHashMap<String, MemBrandResponse.DataBean.RecordsBean> recordsBeanMap = new LinkedHashMap<>();

    /**
     * Assembled by the order button and handed to OrderPresenter through getOrderBean; it holds
     * the rent months, shop ids and brand ids of the last attempt.
     */
    private OrderBean orderBean = null;
    /**
     * Full-screen order receipt shown after payment returns; set back to null when closed so the
     * next paid order builds a fresh one.
     */
    private Dialog orderCreateDialog = null;

    /**
     * Id of the order whose detail is requested; set in onActivityResult just before
     * getMyOrderDetail, which reads it through getMyOrderDetailRequest.
     */
    private String orderFetchOneId = null;
    /**
     * Only its order-detail path is used here; results come back in orderDetailResult and
     * orderDetailFail.
     */
    private MyOrderPresenter myOrderPresenter = null;

    //更新投资人支付信息的value
    public static void setiRefreshPayInfoListener(IRefreshPayInfoListener fragment) {
        // Replaces any listener stored earlier for all instances of this fragment.
        siRefreshPayInfoListener = fragment;
    }

    //设置发送验证码的Handler
    private Handler handler = new Handler() {
        // msg.what carries the seconds left from a countdown TimerTask. Which button shows them
        // depends on the current value of type: "editInfo" updates meminfoBtnCode and "transCode"
        // updates transcode_send_code.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A positive value only relabels the button. The first zero restores the "发送验证码"
            // label, which the send-code click handler checks before it allows a new request.
            if (msg.what > 0) {
                // 显示时间
                if(type.equals("editInfo")){
                    meminfoBtnCode.setText(msg.what + " s");
                }else if(!TextUtils.isEmpty(type) && type.equals("transCode")){
                    transcode_send_code.setText(msg.what + " s");
                }
            } else {
                if(type.equals("editInfo")){
                    // 表示时间到 发送按钮可用
                    meminfoBtnCode.setText("发送验证码");
                    // Cancelling and nulling the timer here lets phoneNumResult start a fresh
                    // countdown the next time a code is sent.
                    mEditInfoOffTime.cancel();
                    mEditInfoOffTime = null;
                }else if(!TextUtils.isEmpty(type) && type.equals("transCode")){
                    transcode_send_code.setText("发送验证码");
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
     * Snapshot of the ticked brands taken just before AddOneBrandActivity opens.
     * getBrandListSuccess merges it into checkedMap so the ticks survive the list reload, and
     * closing or confirming the picker clears it.
     */
    private LinkedHashMap<String, BrandListResponse.DataBean.RecordsBean> checkedMapAdd = new LinkedHashMap<>();
    /**
     * Created with the picker dialog; it is an inner class so its click handler can update the
     * dialog's selection label and confirm button.
     */
    private BrandListAdapter brandListAdapter = null;
    /**
     * Serves three requests: the paged brand list, the member's own brands, and the brand reset
     * sent on member-info submit.
     */
    private BrandListPresenter brandListPresenter = null;
    /**
     * Paging state for the brand list. Pages start at 1, not 0, and each request asks for 100
     * records. pages starts at 1.
     *
     * current and size page the brand list. pages is updated from each response.
     *
     * Current page and page count; both go back to 1 whenever the brand list is reloaded.
     */
    private int current = 1;
    private int size = 100;
    private int pages = 1;
    /**
     * Views of the brand picker dialog; null until meminfo_edit_brand is first tapped, which is
     * why setConfirmCount checks brand_type_confirm before use.
     */
    private HorizontalScrollView brand_type_checksl;
    private ImageView brand_type_add;
    private TextView brand_type_clear;
    private TextView brand_type_confirm;
    private TextView brand_type_checktxt;
    private TextView brand_type_tip;
    /**
     * Built on member-info submit from checkedMap, one request per brand id paired with the saved
     * member id, and returned to the presenter by getBrandCreateRequests. It stays null until the
     * first submit with ticked brands.
     */
    private List<BrandCreateRequest> resetBrandList = null;
    /**
     * Paging for the member's own brands; fixed at page 1 with 100 records, since nothing here
     * changes them.
     */
    private int mbCurrent = 1;
    private int mbSize = 100;
    /**
     * True while a legal, privacy or version panel was opened from the About Us panel. Those
     * panels' back buttons then return to About Us instead of the main page, and every one of them
     * resets the flag.
     */
    private boolean aboutUs = false;
    /**
     * Registered once by initContactUsData and unregistered in onDestroyView; isRegister tracks
     * which, so a second visit to the contact panel does not register it twice.
     */
    NetBroadcastReceiver receiver = new NetBroadcastReceiver();
    private ImageView brand_type_close;
    //发送验证码
    private TextView transcode_send_code;
    /**
     * Countdown timer for the transaction-code send button; null while idle, the same way as
     * mEditInfoOffTime.
     */
    private Timer mTransCodeOffTime = null;
    private EditText transcode_edit_code;
    //交易码修改框
    private PopupWindow transCodeWindow = null;
    //法律条款WebView的Dialog
    private Dialog webViewDialog = null;
    /**
     * 判断是否已注册
     */
    //注册
    private boolean isRegister = false;
    //找回密码的标记
    private String findPsdStr = null;
    //隐私条款的json
    private String legalJson = null;
    //法律条款跳转的url
    private String jsonUrl = null;
    /**
     * Privacy groups built by setLegalData when lawType is 2, one group per ziliao entry with its
     * header as title and body as child.
     */
    private List<DisloginGroup> mineYinSiList;
    private DisloginExpandAdapter mineYinSiAdapter;
    private int lawType = 0;  // 解析结果的展示位置：1 产权声明，2 隐私列表
    /**
     * Makes fetchData run initData only on its first call, so the pager and its four child
     * fragments are created once per instance.
     */
    private boolean isfirst = true;
    /**
     * Reads and writes the cached legal JSON: getDataSuccess writes it, and the law menu in
     * onViewClicked reads it back.
     */
    private FileUtils fileUtils = null;
    /*
     * editInfo  修改/编辑会员信息
     * register  会员注册
     * */
    private String type = null;

    //登录方式，验证码，密码
    private String loginType = "psd";

    private PopupWindow lawMenuWindow = null;

    private String resultInfo = null;

    /*
     * 监听对话框里面的按键事件
     */
    //拦截返回键的首次按下
    // 屏蔽返回键关闭弹窗
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        // Blocks the back key for dialogs that get this listener. A back event with repeat count 0
        // is consumed, and any other key is left to the dialog.
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    return event.getRepeatCount() == 0;
                default:
                    return false;
            }
        }
    };

    /**
     * Brand ids from the last meminfo pick, kept for the next brand list request.
     */
    //选择的楼栋的items
    private String addBrandIds = null;

    /**
     * Loading indicator shared with the other presenters; CustomProgressDialog shows one dialog,
     * so any hide call closes it.
     */
    @Override
    public void showBrandLoading() {
        CustomProgressDialog.showLoading(getActivity(), "", true);
    }

    @Override
    public void hideBrandLoading() {
        CustomProgressDialog.stopLoading();
    }

    /**
     * Called once per page of the brand list. It rebuilds checkedMap from three sources in order:
     * the member's current brands, the brand just added in AddOneBrandActivity, then the pre-add
     * snapshot. It then ticks matching records on this page, refreshes the selection label and
     * confirm count, gives each record an index letter, sorts the page and appends it to the
     * adapter.
     */
    @Override
    public void getBrandListSuccess(BrandListResponse.DataBean data) {
        if (data != null) {
            // The page count is stored so the load-more listener can stop once current reaches it.
            pages = data.getPages();
            List<BrandListResponse.DataBean.RecordsBean> records = data.getRecords();
            // Cleared first so the map is rebuilt from the three sources on every page; ticks the
            // user made in the list itself live on the records and are only copied into checkedMap
            // by the confirm button.
            if (checkedMap != null) {
                checkedMap.clear();
            }
            // The member's brands use a different bean type, so each one is copied field by field
            // into a list record marked checked. Brand records of both kinds can then sit in one
            // map keyed by id.
            if (memBrandsList != null && memBrandsList.size() > 0) {
                BrandListResponse.DataBean.RecordsBean recordsBean = null;
                for (int i = 0; i < memBrandsList.size(); i++) {
                    MemBrandResponse.DataBean.RecordsBean mberbeans = memBrandsList.get(i);
                    recordsBean = new BrandListResponse.DataBean.RecordsBean();
                    recordsBean.setId(mberbeans.getId());
                    recordsBean.setBrandName(mberbeans.getBrandName());
                    recordsBean.setFoundLocation(mberbeans.getFoundLocation());
                    recordsBean.setByssType1(mberbeans.getByssType1());
                    recordsBean.setByssType2(mberbeans.getByssType2());
                    recordsBean.setByssType3(mberbeans.getByssType3());
                    recordsBean.setSetTime(mberbeans.getSetTime());
                    recordsBean.setSetPlace(mberbeans.getSetPlace());
                    recordsBean.setShopCount(mberbeans.getShopCount());
                    recordsBean.setLevel(mberbeans.getLevel());
                    recordsBean.setAvgPrice(mberbeans.getAvgPrice());
                    recordsBean.setYearTurnOver(mberbeans.getYearTurnOver());
                    recordsBean.setWorkMode(mberbeans.getWorkMode());
                    recordsBean.setDevMode(mberbeans.getDevMode());
                    recordsBean.setReqAreaMin(mberbeans.getReqAreaMin());
                    recordsBean.setReqAreaMax(mberbeans.getReqAreaMax());
                    recordsBean.setReqRentMin(mberbeans.getReqRentMin());
                    recordsBean.setReqRentMax(mberbeans.getReqRentMax());
                    recordsBean.setReqFloor(mberbeans.getReqFloor());
                    recordsBean.setReqEnv(mberbeans.getReqEnv());
                    recordsBean.setReqProp(mberbeans.getReqProp());
                    recordsBean.setIsDeleted(mberbeans.getIsDeleted());
                    recordsBean.setUid(mberbeans.getUid());
                    recordsBean.setChecked(true);
                    checkedMap.put(memBrandsList.get(i).getId(), recordsBean);
                }

            }
            // addBrandIds holds a single id, matched only against the records of the page just
            // received.
            if (!TextUtils.isEmpty(addBrandIds)) {
                for (int i = 0; i < records.size(); i++) {
                    BrandListResponse.DataBean.RecordsBean recordsBean1 = records.get(i);
                    if (addBrandIds.equals(recordsBean1.getId())) {
                        checkedMap.put(recordsBean1.getId(), recordsBean1);
                    }
                }
            }
            // Added last, so a snapshot entry replaces any entry with the same id from the two
            // sources above.
            if (checkedMapAdd.size() > 0) {
                checkedMap.putAll(checkedMapAdd);
            }

            // Marks every record on this page whose id is a key in checkedMap; records from
            // earlier pages were marked when they arrived.
            if (checkedMap.size() > 0) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < records.size(); i++) {
                    BrandListResponse.DataBean.RecordsBean recordsBeans = records.get(i);
                    for (Map.Entry<String, BrandListResponse.DataBean.RecordsBean> entry : checkedMap.entrySet()) {
                        if (entry.getKey().equals(recordsBeans.getId())) {//选中
                            recordsBeans.setChecked(true);
                        }
                    }
                }
                for (Map.Entry<String, BrandListResponse.DataBean.RecordsBean> entry : checkedMap.entrySet()) {
                    BrandListResponse.DataBean.RecordsBean value = entry.getValue();
                    String key = entry.getKey();
                    builder.append(value.getBrandName() + "，");
                }
                // Names are joined with a trailing "，" that is cut off: two brands A and B give
                // "A，B，" then "A，B". The map is non-empty here, so the string has at least one
                // character to cut.
                String substring = builder.toString();
                String brandNames = substring.substring(0, substring.length() - 1);
                brand_type_checksl.setVisibility(View.VISIBLE);
                brand_type_checktxt.setText("已选：" + brandNames);
                brand_type_clear.setBackground(getActivity().getDrawable(R.drawable.shape_rebtn_on));
            } else {
                brand_type_clear.setBackground(getActivity().getDrawable(R.drawable.shape_rebtn_un));
                brand_type_checksl.setVisibility(View.GONE);
            }
            setConfirmCount(checkedMap.size());
            // PinyinComparator orders records using the topc letters assigned just below.
            PinyinComparator comparator = new PinyinComparator();
            CharacterParser characterParser = CharacterParser.getInstance();
            for (BrandListResponse.DataBean.RecordsBean recordsBean1 : records) {
                // The index letter is the first character of the pinyin that
                // CharacterParser.getSelling returns, upper-cased; the sticky headers and the side
                // index both group by it.
                String selling = characterParser.getSelling(recordsBean1.getBrandName()).substring(0, 1).toUpperCase();
                recordsBean1.topc = selling;
                // A brand named exactly "重庆" always gets "C", whatever the parser returned for it.
                if (recordsBean1.getBrandName().equals("重庆")) {
                    recordsBean1.topc = "C";
                }
            }
            //sort in order
            Collections.sort(records, comparator);
            // Each page is sorted on its own and appended after the earlier pages, then the whole
            // list is redrawn.
            brandListAdapter.addMoreData(records);
            brandListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getBrandFail(String msg) {
        ToastUtil.showLongToast(msg);
    }

    @Override
    public MyCollectionListRequest getBrandListRequest() {
        MyCollectionListRequest myCollectionListRequest = new MyCollectionListRequest(current, size);
        return myCollectionListRequest;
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
     * Success is recognised only by the exact text "品牌修改成功！". It reloads the member's brands,
     * which arrive in getMemBrandListSuccess; any other text is shown as a toast. checkedMap is
     * cleared in both cases.
     */
    @Override
    public void resetBrandResult(String result) {
        if (result.equals("品牌修改成功！")) {
            brandListPresenter.getMemBrandData();
        } else {
            ToastUtil.showLongToast(result);
        }
        if (checkedMap != null)
            checkedMap.clear();
    }

    @Override
    public MyCollectionListRequest getMemBrandRequest() {
        return new MyCollectionListRequest(mbCurrent, mbSize);
    }

    @Override
    public void getMemBrandFail(String msg) {
        ToastUtil.showLongToast(msg);
    }

    public static void setSiOrderSuccessRefreshList(IOrderSuccessRefreshList siOrderSuccessRefreshList) {
        MineFragment.siOrderSuccessRefreshList = siOrderSuccessRefreshList;
    }

    public static void setiRefreshColListRentStateListener(IRefreshColListRentStateListener siRefreshColListRentStateListener) {
        MineFragment.siRefreshColListRentStateListener = siRefreshColListRentStateListener;
    }

    public static void setiRefreshRecListRentStateListener(IRefreshRecListRentStateListener siRefreshRecListRentStateListener) {
        MineFragment.siRefreshRecListRentStateListener = siRefreshRecListRentStateListener;
    }

    /**
     * Handles the member's own brands in one of two ways, chosen by brandType. On an order screen
     * it builds a three-column grid that picks brands for the order. Elsewhere it writes the brand
     * names into the member-info field. An empty or missing record list leaves memBrandsList as a
     * new empty list.
     */
    @Override
    public void getMemBrandListSuccess(MemBrandResponse.DataBean data) {
        // meminfoEditBrand is a bound view, so this also skips the work once the views have been
        // unbound.
        if (meminfoEditBrand != null && data != null && data.getRecords() != null && data.getRecords().size() > 0) {
            if (!TextUtils.isEmpty(brandType)) {
                if (brandType.equals("colOrder") || brandType.equals("recommandOrder")) {
                    // The grid is built only while the order view is showing and the member-info
                    // panel over it is hidden; a response that arrives after the user left changes
                    // nothing.
                    if (ovLl.getVisibility() == View.VISIBLE && mine4MeminfoRl.getVisibility() == View.GONE) {
                        memBrandsList = data.getRecords();
                        // Old picks are dropped because the grid below is new and none of its
                        // items start ticked by this code.
                        recordsBeanMap.clear();
                        ovBrands.setHasFixedSize(true);
                        ovBrands.setNestedScrollingEnabled(false);
                        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                        ovBrands.setLayoutManager(manager);
                        orderBrandsAdapter = new OrderBrandsAdapter(getActivity(), R.layout.child_rent_search1, memBrandsList);
                        ovBrands.setAdapter(orderBrandsAdapter);
                        // A tap flips the item's checked flag and adds or removes its id in
                        // recordsBeanMap. The map keeps tap order, and the order button sends
                        // brand ids in that order.
                        orderBrandsAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                MemBrandResponse.DataBean.RecordsBean item = (MemBrandResponse.DataBean.RecordsBean) adapter.getData().get(position);
                                // The item comes from the adapter's data, which is memBrandsList
                                // itself, so the flag is set on the shared record.
                                boolean aChecked = item.isChecked();
                                if (aChecked) {
                                    item.setChecked(false);
                                    if (recordsBeanMap.containsKey(item.getId())) {
                                        recordsBeanMap.remove(item.getId());
                                    }
                                } else {
                                    item.setChecked(true);
                                    recordsBeanMap.put(item.getId(), item);
                                }
                                adapter.notifyDataSetChanged();
                            }
                        });

                    }
                } else {
                    memBrandsList = data.getRecords();
                    StringBuilder stringBuilder = new StringBuilder();
                    // Names are joined with "，" and no separator after the last: three brands A,
                    // B, C give "A，B，C".
                    for (int i = 0; i < data.getRecords().size(); i++) {
                        if (i == data.getRecords().size() - 1) {
                            stringBuilder.append(data.getRecords().get(i).getBrandName());
                        } else {
                            stringBuilder.append(data.getRecords().get(i).getBrandName() + "，");
                        }
                    }
                    meminfoEditBrand.setText(stringBuilder.toString());
                }
            }

        } else {
            memBrandsList = new ArrayList<>();
        }
    }

    /**
     * Builds a numeric sort key from a shop's internal name. Example "3-2F-05": parts 3, 2F, 05
     * give 300000 + 2*100 + 5 = 300205. With four parts, "3-AB-2F-05" adds the second part's
     * length times 10000, so 300000 + 20000 + 200 + 5 = 320205. Any other part count gives "".
     */
    private String setShopOrderIndex(RentChildBean.ShopsBean bean) {
        String s = bean.getInternalName();
        // Split on "-"; a name with no dash gives a single part and falls to the "" case.
        String[] split = s.split("-");
        //100000*第一段编号+10000*第二段长度(四段时)+100*楼层+铺位编号
        int index = 0;
        if (split != null && split.length >= 3 && split.length <= 4) {//正确截取才进行此排序
            int i = 1;
            // Integer.parseInt throws NumberFormatException if the first part is not a plain
            // number.
            int firstLength = Integer.parseInt(split[0]) * 100000;
            if (split.length == 4) {
                int secondLength = split[1].length() * 10000;
                i = 2;
                index = index + secondLength;
            }
            // Only an upper-case "F" is removed from the floor part before parsing; the floor
            // always sits just before the last part.
            int secondLength = Integer.parseInt(split[i].replaceAll("F", "")) * 100;
            i++;
            index = index + firstLength + secondLength + Integer.parseInt(split[i]);
            String indexS = Integer.toString(index);
            return indexS;
        } else {
            return "";
        }

    }

    /**
     * Called by ColChildRvAdapter for a bundle of collected shops. It sets both mode flags, asks
     * for member info and member brands (their callbacks fill the contact block, bussType1/2 and
     * the brand grid), switches to the order screen and rebuilds every section. It also wires the
     * period picker, the agreement checkbox and the order button for this bundle.
     */
    @Override
    public void colShowOrderView(int type, ColBean colBean) {
        // Read later by getMemInfoSuccess, getMemBrandListSuccess, getDataSuccess and
        // orderXiaoxiSuccess to tell that a collection order is in progress.
        memInfoFlag = "colOrder";
        brandType = "colOrder";
        // Both requests are sent before the view switch below; the flags must already be set,
        // because the callbacks decide what to fill from them.
        memInfoPresenter.getMemInfo();
        brandListPresenter.getMemBrandData();
        // The same four views every back button later shows again; disLoginMine is the container
        // that holds all sub-pages.
        v1Mine.setVisibility(View.GONE);
        tabMine.setVisibility(View.GONE);
        vpMine.setVisibility(View.GONE);
        v2Mine.setVisibility(View.GONE);
        disLoginMine.setVisibility(View.VISIBLE);
        ovLl.setVisibility(View.VISIBLE);
        ovCbTxt.setText(Html.fromHtml(new StringBuilder().append("<font color='#333333'>我已经阅读及同意相关</font>").append("<font color='#cfa150'>知识产权，企业责任限制（含Cookie隐私权），会员资料运用及免责声明。</font>").toString()));
        // Tabs are rebuilt each time so they line up one to one with the four anchors added to
        // views further down.
        ovTablayout.removeAllTabs();
        ovTablayout.addTab(ovTablayout.newTab().setText("店铺资讯"));
        ovTablayout.addTab(ovTablayout.newTab().setText("会员资讯"));
        ovTablayout.addTab(ovTablayout.newTab().setText("店铺财务讯息"));
        ovTablayout.addTab(ovTablayout.newTab().setText("条款及订单费用"));
        views = new LinkedList<View>();
        views.clear();
        // ll_base is emptied because it is filled with newly inflated shop views on every call.
        if (ll_base.getChildCount() > 0) {
            ll_base.removeAllViews();
        }
        // The pattern "#,##0.00" groups thousands and keeps two decimals: 1234567.5 shows as
        // "1,234,567.50".
        DecimalFormat df = new DecimalFormat("#,##0.00");
        List<RentChildBean.ShopsBean> shopsBeans = colBean.getShopsBeans();
        // Shops are ordered by the keys from setShopOrderIndex, so "3-2F-05" (300205) and
        // "3-2F-11" (300211) are compared through their keys.
        Collections.sort(shopsBeans, new Comparator<RentChildBean.ShopsBean>() {
            @Override
            public int compare(RentChildBean.ShopsBean o1, RentChildBean.ShopsBean o2) {
                return FunctionUtils.compareShopOrderKeys(setShopOrderIndex(o1), setShopOrderIndex(o2));
            }
        });
        // The four area sums over all shops feed the combination header and the financial block.
        float buildAreas = 0;
        float rentAreas = 0;
        float outAreas = 0;
        float inAreas = 0;
        for (int i = 0; i < colBean.getShopsBeans().size(); i++) {
            buildAreas += colBean.getShopsBeans().get(i).getBuildArea();
            rentAreas += colBean.getShopsBeans().get(i).getRentArea();
            outAreas += colBean.getShopsBeans().get(i).getOutArea();
            inAreas += colBean.getShopsBeans().get(i).getInArea();
        }
        // A combination header is added only when the bundle has more than one shop; shop names
        // are joined with " | ".
        if (shopsBeans.size() > 1) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < shopsBeans.size(); i++) {
                RentChildBean.ShopsBean bean = shopsBeans.get(i);
                if (i == (shopsBeans.size() - 1)) {
                    sb.append(bean.getShopName());
                } else {
                    sb.append(bean.getShopName() + " | ");
                }
            }
            View zuheView = LayoutInflater.from(getActivity()).inflate(R.layout.item_order_zuhe, null);
            TextView zuhenum = (TextView) zuheView.findViewById(R.id.zuhe_num);
            TextView zuhe_build_area = (TextView) zuheView.findViewById(R.id.zuhe_build_area);
            TextView zuhe_in_area = (TextView) zuheView.findViewById(R.id.zuhe_in_area);
            TextView zuhe_rent_period = (TextView) zuheView.findViewById(R.id.zuhe_rent_period);
            TextView zuhe_rent_fee = (TextView) zuheView.findViewById(R.id.zuhe_rent_fee);
            zuhenum.setText("组合店铺：" + sb.toString());
            zuhe_build_area.setText(getString(R.string.build_area, buildAreas));
            zuhe_in_area.setText(getString(R.string.in_area, inAreas));
            zuhe_rent_period.setText("承租时间：" + colBean.getRentPeriodMin() + "-" + colBean.getRentPeriodMax() + "月");
            // Money fields hold integers in hundredths and are divided by 100.0 for display:
            // 1234500 shows as "12,345.00".
            zuhe_rent_fee.setText("物业费：" + df.format(colBean.getPropFeeMonth() / 100.0) + getActivity().getString(R.string.yuan_mmtwice));
            ll_base.addView(zuheView);
        }
        for (int i = 0; i < shopsBeans.size(); i++) {
            RentChildBean.ShopsBean bean = shopsBeans.get(i);
            String shopName = bean.getShopName();
            String internalName = bean.getInternalName();
            String building = bean.getBuilding();
            // Shop photos are cached on disk as decoded resources, kept out of the memory cache,
            // show the placeholder while loading or on error, and appear without animation.
            RequestOptions options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
            options.skipMemoryCache(true);
            options.placeholder(R.drawable.placeholer);
            options.error(R.drawable.placeholer);
            options.dontAnimate();
            View baseView = LayoutInflater.from(getActivity()).inflate(R.layout.item_order_base, null);
            TextView ov_num = (TextView) baseView.findViewById(R.id.ov_num);
            TextView ov_rent_condition = (TextView) baseView.findViewById(R.id.ov_rent_condition);
            TextView ov_rent_period = (TextView) baseView.findViewById(R.id.ov_rent_period);
            TextView ov_build_area = (TextView) baseView.findViewById(R.id.ov_build_area);
            TextView ov_in_area = (TextView) baseView.findViewById(R.id.ov_in_area);
            TextView ov_in_gongtan = (TextView) baseView.findViewById(R.id.ov_in_gongtan);
            TextView ov_rent_money = (TextView) baseView.findViewById(R.id.ov_rent_money);
            ImageView ov_base_img = (ImageView) baseView.findViewById(R.id.ov_base_img);
            TextView ov_base_money = (TextView) baseView.findViewById(R.id.ov_base_money);
            ov_base_money.setText("CNY " + df.format(bean.getRentPriceTotal() / 100.0));
            ov_num.setText("店铺编号:" + shopName);
            ov_rent_condition.setText("承租条件：" + bean.getBussType1Str() + "/" + bean.getBussType2Str());
            ov_rent_period.setText("承租时间：" + bean.getRentPeriodMin() + "-" + bean.getRentPeriodMax() + "月");
            ov_build_area.setText(getString(R.string.build_area, bean.getBuildArea()));
            ov_in_area.setText(getString(R.string.in_area, bean.getInArea()));
            ov_rent_money.setText(getString(R.string.rent_money, bean.getUnitPrice() / 100.0));
            ov_in_gongtan.setText("公摊比例：" + df.format(bean.getComPercent() / 100.0) + "%");
            // The photo path uses shopName when it matches the internal name and the internal name
            // otherwise; tapping the photo opens the same URL in a dialog.
            if (shopName.equals(internalName)) {
                String replaceUrl = Constant.HAINANNEWHEAVEN_BASE_URL + building + "/" + shopName + "/1.jpg";
                Glide.with(getActivity()).load(Uri.parse(replaceUrl)).apply(options).into(ov_base_img);
                ov_base_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtil.getSingleton().getDialog(getActivity(), replaceUrl);
                    }
                });
            } else {
                String replaceUrl = Constant.HAINANNEWHEAVEN_BASE_URL + building + "/" + internalName + "/1.jpg";
                Glide.with(getActivity()).load(Uri.parse(replaceUrl)).apply(options).into(ov_base_img);
                ov_base_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtil.getSingleton().getDialog(getActivity(), replaceUrl);
                    }
                });
            }
            ll_base.addView(baseView);

            View matchView = LayoutInflater.from(getActivity()).inflate(R.layout.item_order_match, null);
            TextView ov_property_fee = (TextView) matchView.findViewById(R.id.ov_property_fee);
            ImageView ov_match_img = (ImageView) matchView.findViewById(R.id.ov_match_img);
            ov_property_fee.setText(getString(R.string.prop_feem, (bean.getPropFeeMonth() / 100.f)));
            TextView ov_out_area = (TextView) matchView.findViewById(R.id.ov_out_area);
            // type 1 shows the outdoor area and a second photo named 2.jpg; any other value hides
            // both.
            if (type == 1) {
                ov_out_area.setVisibility(View.VISIBLE);
                ov_out_area.setText(getString(R.string.out_area, bean.getOutArea()));

                ov_match_img.setVisibility(View.VISIBLE);
                String replaceUrl = Constant.HAINANNEWHEAVEN_BASE_URL + building + "/" + shopName + "/2.jpg";
                Glide.with(getActivity()).load(Uri.parse(replaceUrl)).apply(options).into(ov_match_img);
            } else {
                ov_out_area.setVisibility(View.GONE);
                ov_match_img.setVisibility(View.GONE);
            }
            TextView ov_match_check = (TextView) matchView.findViewById(R.id.ov_match_check);
            // Opens a dialog with this shop's delivery conditions; the listener keeps the bean
            // from this loop pass.
            ov_match_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogUtil.getSingleton().getCheckDialog(getActivity(), bean.getDeliveryCondition());
                }
            });
            ll_base.addView(matchView);
        }
        // The first two anchors are the shop block and the member block; the financial and pay
        // blocks are added after the fee sections are built.
        views.add(ll_base);
        views.add(ovMeminfoChildll);
        if (colBean != null) {
            buildArea.setText(df.format(buildAreas));
            rentArea.setText(df.format(rentAreas));
            // With type 1 the outdoor-area row takes number 3, so the rent and property rows shift
            // to 4–7; otherwise they are 3–6.
            if (type == 1) {
                ovFinancialOut.setVisibility(View.VISIBLE);
                outArea.setText(df.format(outAreas));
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
            // Totals are summed as long hundredths before converting, so each shop value is added
            // before any division.
            long rentPriceTotal = 0;
            long propFeeTotal = 0;
            for (int i = 0; i < colBean.getShopsBeans().size(); i++) {
                rentPriceTotal += (long) colBean.getShopsBeans().get(i).getRentPriceTotal();
                propFeeTotal += (long) colBean.getShopsBeans().get(i).getPropFeeTotal();
            }
            double zujinFeesum = rentPriceTotal / 100.0;
            // The rent deposit shown below equals one month's total rent, and it is also stored in
            // guaranteeFeeOrder.
            guaranteeFeeOrder = zujinFeesum;
            double propertyFees = propFeeTotal / 100.0;
            if (ovFeeLl.getChildCount() > 0) {
                ovFeeLl.removeAllViews();
            }
            // For a bundle, rates are totals divided by the summed rent area, and the day rate is
            // the month rate over 30. Example: rent total 6000000 over 100 m² gives 600.00 a month
            // and 20.00 a day.
            if (colBean.getShopsBeans().size() > 1) {
                this.dayRentFee.setText(df.format(rentPriceTotal / rentAreas / 100.0 / 30.0));
                this.monthRentFee.setText(df.format(rentPriceTotal / rentAreas / 100.0));
                this.dayPropertyFee.setText(df.format(propFeeTotal / rentAreas / 100.0 / 30.0));
                this.monthPropertyFee.setText(df.format(propFeeTotal / rentAreas / 100.0));
            } else {
                // A single shop uses the bundle's stored unit prices; the day property fee is the
                // month fee divided by 30.
                this.dayRentFee.setText(df.format(colBean.getUnitPrice() / 100.0));
                this.monthRentFee.setText(df.format(colBean.getUnitPriceMonth() / 100.0));
                this.dayPropertyFee.setText(df.format(colBean.getPropFeeMonth() / 100.0 / 30.0));
                this.monthPropertyFee.setText(df.format(colBean.getPropFeeMonth() / 100.0));
            }
            if (ovFeeLl.getChildCount() > 0) {
                ovFeeLl.removeAllViews();
            }
            if (ochild1Ll1.getChildCount() > 0) {
                ochild1Ll1.removeAllViews();
            }
            // Deposit section: a rent deposit row always, with a bold red note, plus a POS deposit
            // row only when that fee is positive.
            View midView10 = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
            TextView ochild_txt1 = (TextView) midView10.findViewById(R.id.ochild_txt1);
            TextView ochild_txt2 = (TextView) midView10.findViewById(R.id.ochild_txt2);
            TextView ochild_txt3 = (TextView) midView10.findViewById(R.id.ochild_txt3);
            ochild_txt1.setText("租金保证金");
            ochild_txt2.setText("¥" + df.format(zujinFeesum));
            ochild_txt3.setVisibility(View.VISIBLE);
            ochild_txt3.setTypeface(Typeface.DEFAULT_BOLD);
            ochild_txt3.setTextSize(11);
            ochild_txt3.setTextColor(getResources().getColor(R.color.red2));
            ochild_txt3.setText("备注：下订时需要优先交清");
            ochild1Ll1.addView(midView10);
            if (colBean.getPosEnsureFee() > 0) {
                View view11 = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
                TextView ochild_txt1_1 = (TextView) view11.findViewById(R.id.ochild_txt1);
                TextView ochild_txt2_1 = (TextView) view11.findViewById(R.id.ochild_txt2);
                TextView ochild_txt3_1 = (TextView) view11.findViewById(R.id.ochild_txt3);
                ochild_txt1_1.setText("POS保证金");
                ochild_txt2_1.setText("¥" + df.format(colBean.getPosEnsureFee() / 100.0));
                ochild1Ll1.addView(view11);
            }
            // The POS deposit is always added, and counts as 0 when absent. Rent 6,000.00 plus a
            // POS fee of 50000 hundredths shows "¥6,500.00".
            ochild1Txt.setText("¥" + df.format(zujinFeesum + colBean.getPosEnsureFee() / 100.0));

            if (ochild1Ll2.getChildCount() > 0) {
                ochild1Ll2.removeAllViews();
            }
            View midView20 = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
            TextView ochild_txt1_2 = (TextView) midView20.findViewById(R.id.ochild_txt1);
            TextView ochild_txt2_2 = (TextView) midView20.findViewById(R.id.ochild_txt2);
            TextView ochild_txt3_2 = (TextView) midView20.findViewById(R.id.ochild_txt3);
            ochild_txt1_2.setText("租金");
            ochild_txt2_2.setText("¥" + df.format(zujinFeesum));
            ochild_txt3_2.setVisibility(View.VISIBLE);
            ochild_txt3_2.setText("备注：计租面积*租金/月");
            ochild1Ll2.addView(midView20);
            View midView21 = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
            TextView ochild_txt1_3 = (TextView) midView21.findViewById(R.id.ochild_txt1);
            TextView ochild_txt2_3 = (TextView) midView21.findViewById(R.id.ochild_txt2);
            TextView ochild_txt3_3 = (TextView) midView21.findViewById(R.id.ochild_txt3);
            ochild_txt1_3.setText("物业管理费");
            ochild_txt2_3.setText("¥" + df.format(propertyFees));
            ochild_txt3_3.setVisibility(View.VISIBLE);
            ochild_txt3_3.setText("备注：计租面积*物业/月");
            ochild1Ll2.addView(midView21);
            // Second section total: one month's rent plus property fee, e.g. 6,000.00 + 800.00 =
            // "¥6,800.00".
            ochild2Txt.setText("¥" + df.format(zujinFeesum + propertyFees));

            if (ochild1Ll3.getChildCount() > 0) {
                ochild1Ll3.removeAllViews();
            }
            // Celebration and POS-use rows appear only for positive fees, but the section total at
            // the end always adds both.
            if (colBean.getCelebrateFee() > 0) {
                View midView30 = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
                TextView ochild_txt1_4 = (TextView) midView30.findViewById(R.id.ochild_txt1);
                TextView ochild_txt2_4 = (TextView) midView30.findViewById(R.id.ochild_txt2);
                TextView ochild_txt3_4 = (TextView) midView30.findViewById(R.id.ochild_txt3);
                ochild_txt1_4.setText("店庆活动费");
                ochild_txt2_4.setText("¥" + df.format(colBean.getCelebrateFee() / 100.0));
                ochild1Ll3.addView(midView30);
            }
            if (colBean.getPosUseFee() > 0) {
                View midView31 = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
                TextView ochild_txt1_5 = (TextView) midView31.findViewById(R.id.ochild_txt1);
                TextView ochild_txt2_5 = (TextView) midView31.findViewById(R.id.ochild_txt2);
                TextView ochild_txt3_5 = (TextView) midView31.findViewById(R.id.ochild_txt3);
                ochild_txt1_5.setText("POS使用费");
                ochild_txt2_5.setText("¥" + df.format(colBean.getPosUseFee() / 100.0));
                ochild_txt3_5.setVisibility(View.VISIBLE);
                ochild_txt3_5.setText("备注：年收");
                ochild1Ll3.addView(midView31);
            }
            ochild3Txt.setText("¥" + df.format(colBean.getCelebrateFee() / 100.0 + colBean.getPosUseFee() / 100.0));
            // Pay summary: the amount due equals one month's rent, shown three ways.
            payGuarantee.setText("租金保证金×1个月=¥" + df.format(zujinFeesum));
            paySum.setText("¥" + df.format(zujinFeesum));
            payNum.setText("\u014d币：" + df.format(zujinFeesum));

            // ovFeeLl was emptied above, so the two bound fee views are attached to it again.
            ovFeeLl.addView(ovFeeLl1);
            ovFeeLl.addView(ofeeTxt);
        }
        views.add(ovFinancialChildll);
        // The pay info block is given the full screen height from MyApplication as its height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MyApplication.getsInstance().getScreenHeight());
        ovPayInfoLL.setLayoutParams(params);
        LinearLayout payCheck = (LinearLayout) ovPayInfoLL.findViewById(R.id.pay_check);
        views.add(ovPayInfoLL);
        // Each opening starts unticked with the order button disabled, so the agreement must be
        // ticked again for every new bundle.
        ovCb2.setChecked(false);
        ovCreateOrder.setClickable(false);
        ovCreateOrder.setBackground(getActivity().getDrawable(R.drawable.shape_orderc_untxt));
        // Fetches the legal JSON. Because memInfoFlag is "colOrder", getDataSuccess shows it in
        // the order-check dialog instead of caching it.
        payCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (jsonPresenter != null) {
                    jsonUrl = Constant.LEGAL_URL;
                    jsonPresenter.getJsonData();
                }
            }
        });
        // The scroll view maps the four anchors to the four tabs and starts at the shop block.
        ovScollView.setAnchorList(views);
        ovScollView.setupWithTabLayout(ovTablayout);
        ovScollView.setTranslationY(DensityUtil.dp2px(getActivity(), 0f));
        ovScollView.smoothScrollTo(0, ll_base.getTop());
        // "请选择" doubles as the "no period chosen" marker that the order button checks.
        ovTxt1.setText("请选择");
        // Both lists are captured by the picker listener below; options1Int holds the month counts
        // and options1Items the labels at the same indexes.
        final List<String> options1Items = new ArrayList<String>();
        options1Items.clear();
        final List<Integer> options1Int = new ArrayList<>();
        options1Int.clear();
        if (colBean.getRentPeriodMin() > 0 && colBean.getRentPeriodMax() > 0) {
            // One picker entry per whole multiple of the minimum period in the maximum, each one
            // minimum longer than the last. For example, min 12 and max 36 give 12, 24 and 36
            // months, while min 6 and max 24 give 6, 12, 18 and 24. If either bound is zero or
            // less, the list stays empty: the picker
            // shows nothing, the label keeps "请选择", and the order button refuses with the
            // rent-period toast.
            for (int i = 0; i < colBean.getRentPeriodMax() / colBean.getRentPeriodMin(); i++) {
                int rentYear = colBean.getRentPeriodMin() * (i + 1);
                options1Int.add(rentYear);
                options1Items.add(rentYear + " 月");
            }
        }
        // A new picker is built on each tap, always over the current options1Items.
        ovDateRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String tx = "";
                        // The guard keeps an empty list from being indexed, so rentMonthCount
                        // keeps its old value when there were no choices.
                        if (options1Items.size() > 0) {
                            tx = (options1Items.size() > 0 ? options1Items.get(options1) : "");
                            ovTxt1.setText(tx);
                            rentMonthCount = options1Int.get(options1);
                        }
                    }
                }).setTitleText("请选择承租时间").setDividerColor(Color.BLACK).setCancelColor(Color.GRAY).setTextColorCenter(getActivity().getResources().getColor(R.color.txt8)).setContentTextSize(15).setLineSpacingMultiplier(2.5f).setItemVisibleCount(6).build();
                pvOptions.setPicker(options1Items);
                pvOptions.show();
            }
        });
        // Reset here because the order button only ever ANDs into it.
        isAllNotRent = true;
        // The order button becomes clickable and gets its click handler only while the agreement
        // box is ticked; unticking makes it unclickable again.
        ovCb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    ovCreateOrder.setClickable(true);
                    ovCreateOrder.setBackground(getActivity().getDrawable(R.drawable.shape_orderc_txt));
                    ovCreateOrder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // ButtonUtils rejects a tap on this id within 6000 ms of the previous
                            // one, and the else branch shows a toast instead of ordering.
                            if (!ButtonUtils.isFastDoubleClick(R.id.ov_cb_2, 6000L)) {
                                // bussType1 and bussType2 stay 0 until member info arrives for
                                // this order view, so ordering is refused until then.
                                if (bussType1 == 0 || bussType2 == 0) {
                                    ToastUtil.showLongToast("业态不匹配，不能下订。");
                                    return;
                                }
                                // Every shop in the bundle must have both business types equal to
                                // the member's; one mismatch refuses the order.
                                boolean bussMatch = true;
                                for (int i = 0; i < colBean.getShopsBeans().size(); i++) {
                                    RentChildBean.ShopsBean shopsBean = colBean.getShopsBeans().get(i);
                                    bussMatch &= (bussType1 == shopsBean.getBussType1() && bussType2 == shopsBean.getBussType2());
                                }
                                if (!bussMatch) {
                                    ToastUtil.showLongToast("业态不匹配，不能下订。");
                                    return;
                                }
                                // The label text, not rentMonthCount, tells whether a period was
                                // picked.
                                if (ovTxt1.getText().toString().equals("请选择")) {
                                    ToastUtil.showLongToast("请选择承租时间。");
                                    return;
                                }
                                // At least one brand must be ticked in the order brand grid.
                                if (recordsBeanMap.size() == 0) {
                                    ToastUtil.showLongToast("请选择承租品牌。");
                                    return;
                                }
                                // Any shop whose rent state is not 0 turns the flag false, and it
                                // stays false until the view is opened again.
                                for (int i = 0; i < colBean.getShopsBeans().size(); i++) {
                                    RentChildBean.ShopsBean shopsBean = colBean.getShopsBeans().get(i);
                                    if (shopsBean.getRentState() == 0) {
                                        isAllNotRent &= true;
                                    } else {
                                        isAllNotRent &= false;
                                    }
                                }
                                if (!isAllNotRent) {
                                    ToastUtil.showLongToast("某些商铺不能出租，请选择其他商铺。");
                                    return;
                                }
                                // The order carries a fixed confirm code, the picked month count,
                                // the shop ids in list order and the brand ids in tap order.
                                orderBean = new OrderBean();
                                orderBean.setConfirmCode("434020");
                                orderBean.setRentMonthCount(rentMonthCount);
                                ArrayList<String> shopsdis = new ArrayList<>();
                                shopsdis.clear();
                                for (int i = 0; i < colBean.getShopsBeans().size(); i++) {
                                    shopsdis.add(colBean.getShopsBeans().get(i).getId());
                                }
                                orderBean.setShopIDs(shopsdis);
                                List<String> brandids = new ArrayList<>();
                                brandids.clear();
                                // Iterating the LinkedHashMap gives brand ids in the order they
                                // were first ticked.
                                Iterator<Map.Entry<String, MemBrandResponse.DataBean.RecordsBean>> iterator = recordsBeanMap.entrySet().iterator();
                                while (iterator.hasNext()) {
                                    Map.Entry<String, MemBrandResponse.DataBean.RecordsBean> next = iterator.next();
                                    String key = next.getKey();
                                    brandids.add(key);
                                }
                                orderBean.setBrandids(brandids);
                                // The presenter reads the bean through getOrderBean; on success
                                // orderXiaoxiSuccess receives it back with this bundle.
                                orderPresenter.createOrderXiaoxi(colBean);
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
        // Opens the member-info panel over the order view. brandType "memInfo" sends the member's
        // brands to the text field, and memInfoFlag "memInfoBrand" makes back and a successful
        // save return to the order view.
        ovMeminfoEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                brandType = "memInfo";
                memInfoFlag = "memInfoBrand";
                brandListPresenter.getMemBrandData();
                memInfoPresenter.getMemInfo();
                mine4MeminfoRl.setVisibility(View.VISIBLE);
                ovLl.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same screen as colShowOrderView, but called by RecommandAdapter for a recommended bundle.
     * flag plays the role of type, and the order is sent with an empty confirm code.
     */
    @Override
    public void remShowOrderView(int flag, final ColBean colBean) {

        // These values make the later callbacks treat this as a recommendation order, and
        // orderXiaoxiSuccess then notifies the recommendation listener.
        memInfoFlag = "recommandOrder";
        brandType = "recommandOrder";
        // Requested before the view switch, exactly as in the collection path; the flags above
        // must already hold "recommandOrder".
        memInfoPresenter.getMemInfo();

        brandListPresenter.getMemBrandData();

        v1Mine.setVisibility(View.GONE);
        tabMine.setVisibility(View.GONE);
        vpMine.setVisibility(View.GONE);
        v2Mine.setVisibility(View.GONE);
        disLoginMine.setVisibility(View.VISIBLE);

        ovLl.setVisibility(View.VISIBLE);
        ovCbTxt.setText(Html.fromHtml("<font color='#333333'>我已经阅读及同意相关</font>" + "<font color='#cfa150'>" + "知识产权，企业责任限制（含Cookie隐私权），会员资料运用及免责声明。</font>"));

        ovTablayout.removeAllTabs();
        ovTablayout.addTab(ovTablayout.newTab().setText("店铺资讯"));
        ovTablayout.addTab(ovTablayout.newTab().setText("会员资讯"));
        ovTablayout.addTab(ovTablayout.newTab().setText("店铺财务讯息"));
        ovTablayout.addTab(ovTablayout.newTab().setText("条款及订单费用"));

        views = new LinkedList<View>();
        views.clear();
        if (ll_base.getChildCount() > 0) {
            ll_base.removeAllViews();
        }

        // Same "#,##0.00" pattern: two decimals with thousands grouped.
        final DecimalFormat df = new DecimalFormat("#,##0.00");

        //参考信息
        float buildAreaSum = 0;
        float rentAreaSum = 0;
        float outAreaSum = 0;
        float inAreaSum = 0;

        //按商铺序号排序
        List<RentChildBean.ShopsBean> shopsBeans = colBean.getShopsBeans();

        // Shops are ordered by the strings from setShopOrderIndex, compared by length first and
        // then as strings, so "9" sorts before "10".
        Collections.sort(shopsBeans, new Comparator<RentChildBean.ShopsBean>() {
            @Override
            public int compare(RentChildBean.ShopsBean o1, RentChildBean.ShopsBean o2) {
                return FunctionUtils.compareShopOrderKeys(setShopOrderIndex(o1), setShopOrderIndex(o2));
            }
        });

        for (int x = 0; x < colBean.getShopsBeans().size(); x++) {
            buildAreaSum += colBean.getShopsBeans().get(x).getBuildArea();
            rentAreaSum += colBean.getShopsBeans().get(x).getRentArea();
            outAreaSum += colBean.getShopsBeans().get(x).getOutArea();
            inAreaSum += colBean.getShopsBeans().get(x).getInArea();
        }

        // The combination header appears only for two or more shops.
        if (shopsBeans.size() > 1) {
            //组合店铺布局
            StringBuilder shopNums = new StringBuilder();
            for (int x = 0; x < shopsBeans.size(); x++) {
                RentChildBean.ShopsBean shopsBean = shopsBeans.get(x);
                if (x == shopsBeans.size() - 1) {
                    shopNums.append(shopsBean.getShopName());
                } else {
                    shopNums.append(shopsBean.getShopName() + " | ");
                }
            }

            final View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_order_zuhe, null);
            TextView zuhe_num = view.findViewById(R.id.zuhe_num);
            TextView zuhe_build_area = view.findViewById(R.id.zuhe_build_area);
            TextView zuhe_in_area = view.findViewById(R.id.zuhe_in_area);
            TextView zuhe_rent_period = view.findViewById(R.id.zuhe_rent_period);
            TextView zuhe_rent_fee = view.findViewById(R.id.zuhe_rent_fee);

            zuhe_num.setText("组合店铺：" + shopNums.toString());
            zuhe_build_area.setText(getString(R.string.build_area, buildAreaSum));
            zuhe_in_area.setText(getString(R.string.in_area, inAreaSum));
            zuhe_rent_period.setText("承租时间：" + colBean.getRentPeriodMin() + "-" + colBean.getRentPeriodMax() + "月");
            zuhe_rent_fee.setText("物业费：" + df.format(colBean.getPropFeeMonth() / 100.0) + getActivity().getString(R.string.yuan_mmtwice));

            ll_base.addView(view);
        }

        // One base view and one match view per shop, appended in sorted order.
        for (int x = 0; x < shopsBeans.size(); x++) {

            RentChildBean.ShopsBean shopsBean = shopsBeans.get(x);
            final String shopName = shopsBean.getShopName();
            String s = shopsBean.getInternalName();
            String building = shopsBean.getBuilding();

            RequestOptions options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
            options.skipMemoryCache(true);
            options.placeholder(R.drawable.placeholer);
            options.error(R.drawable.placeholer);
            options.dontAnimate();

            final View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_order_base, null);
            TextView ov_num = view.findViewById(R.id.ov_num);
            TextView ov_rent_condition = view.findViewById(R.id.ov_rent_condition);
            TextView ov_rent_period = view.findViewById(R.id.ov_rent_period);
            TextView ov_build_area = view.findViewById(R.id.ov_build_area);
            TextView ov_in_area = view.findViewById(R.id.ov_in_area);
            TextView ov_in_gongtan = view.findViewById(R.id.ov_in_gongtan);
            TextView ov_rent_money = view.findViewById(R.id.ov_rent_money);

            final ImageView ov_base_img = view.findViewById(R.id.ov_base_img);
            TextView ov_base_money = view.findViewById(R.id.ov_base_money);
            ov_base_money.setText("CNY " + df.format(shopsBean.getRentPriceTotal() / 100.0));

            ov_num.setText("店铺编号:" + shopName);
            ov_rent_condition.setText("承租条件：" + shopsBean.getBussType1Str() + "/" + shopsBean.getBussType2Str());
            ov_rent_period.setText("承租时间：" + shopsBean.getRentPeriodMin() + "-" + shopsBean.getRentPeriodMax() + "月");
            ov_build_area.setText(getString(R.string.build_area, shopsBean.getBuildArea()));
            ov_in_area.setText(getString(R.string.in_area, shopsBean.getInArea()));
            ov_rent_money.setText(getString(R.string.rent_money, shopsBean.getUnitPrice() / 100.0));
            ov_in_gongtan.setText("公摊比例：" + df.format(shopsBean.getComPercent() / 100.0) + "%");

            // Photo path by shop name when it equals the internal name, otherwise by internal
            // name.
            if (shopName.equals(s)) {

                final String img1 = Constant.HAINANNEWHEAVEN_BASE_URL + building + "/" + shopName + "/1.jpg";
                Glide.with(getActivity()).load(Uri.parse(img1)).apply(options).into(ov_base_img);
                ov_base_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.getSingleton().getDialog(getActivity(), img1);
                    }
                });

            } else {

                final String img1 = Constant.HAINANNEWHEAVEN_BASE_URL + building + "/" + s + "/1.jpg";
                Glide.with(getActivity()).load(Uri.parse(img1)).apply(options).into(ov_base_img);
                ov_base_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.getSingleton().getDialog(getActivity(), img1);
                    }
                });
            }

            ll_base.addView(view);

            final View matchView = LayoutInflater.from(getActivity()).inflate(R.layout.item_order_match, null);

            TextView ov_property_fee = matchView.findViewById(R.id.ov_property_fee);

            ImageView ov_match_img = matchView.findViewById(R.id.ov_match_img);

            ov_property_fee.setText(getString(R.string.prop_feem, shopsBean.getPropFeeMonth() / 100f));

            TextView ov_out_area = matchView.findViewById(R.id.ov_out_area);

            // flag 1 shows the outdoor area and the 2.jpg match photo; other values hide them.
            if (flag == 1) {
                ov_out_area.setVisibility(View.VISIBLE);
                ov_out_area.setText(getString(R.string.out_area, shopsBean.getOutArea()));
                ov_match_img.setVisibility(View.VISIBLE);
                //匹配图片
                String imgMatch = Constant.HAINANNEWHEAVEN_BASE_URL + building + "/" + shopName + "/2.jpg";
                Glide.with(getActivity()).load(Uri.parse(imgMatch)).apply(options).into(ov_match_img);

            } else {
                ov_out_area.setVisibility(View.GONE);
                ov_match_img.setVisibility(View.GONE);
            }
            TextView ov_match_check = matchView.findViewById(R.id.ov_match_check);
            ov_match_check.setOnClickListener(new View.OnClickListener() {//引出对话框,显示引入条件

                @Override
                public void onClick(View v) {
                    DialogUtil.getSingleton().getCheckDialog(getActivity(), shopsBean.getDeliveryCondition());
                }
            });

            ll_base.addView(matchView);
        }

        // Anchor order must match the tab order added above.
        views.add(ll_base);

        views.add(ovMeminfoChildll);
        if (colBean != null) {

            buildArea.setText(df.format(buildAreaSum));
            rentArea.setText(df.format(rentAreaSum));
            if (flag == 1) {
                ovFinancialOut.setVisibility(View.VISIBLE);
                outArea.setText(df.format(outAreaSum));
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

            //定金部分算总价
            long temp = 0;
            long temp1 = 0;
            for (int x = 0; x < colBean.getShopsBeans().size(); x++) {
                temp += colBean.getShopsBeans().get(x).getRentPriceTotal();
                temp1 += colBean.getShopsBeans().get(x).getPropFeeTotal();
            }
            // Hundredths to yuan: a rent total of 6000000 becomes 60000.0.
            double guaranteeFee = temp / 100.0;
            guaranteeFeeOrder = guaranteeFee; //保存定金总价

            double propertyFee = temp1 / 100.0;

            if (ovFeeLl.getChildCount() > 0) {
                ovFeeLl.removeAllViews();
            }

            // Bundle rates come from totals over summed rent area; a single shop uses its own
            // stored unit prices.
            if (colBean.getShopsBeans().size() > 1) {

                dayRentFee.setText(df.format((temp / rentAreaSum / 100.0) / 30.0));
                monthRentFee.setText(df.format(temp / rentAreaSum / 100.0));

                dayPropertyFee.setText(df.format((temp1 / rentAreaSum / 100.0) / 30.0));
                monthPropertyFee.setText(df.format(temp1 / rentAreaSum / 100.0));

            } else {
                dayRentFee.setText(df.format(colBean.getUnitPrice() / 100.0));
                monthRentFee.setText(df.format(colBean.getUnitPriceMonth() / 100.0));
                dayPropertyFee.setText(df.format((colBean.getPropFeeMonth() / 100.0) / 30.0));
                monthPropertyFee.setText(df.format(colBean.getPropFeeMonth() / 100.0));
            }

            if (ovFeeLl.getChildCount() > 0) {
                ovFeeLl.removeAllViews();
            }

            if (ochild1Ll1.getChildCount() > 0) {
                ochild1Ll1.removeAllViews();
            }

            final View view4 = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
            TextView ochild_txt1 = view4.findViewById(R.id.ochild_txt1);
            TextView ochild_txt2 = view4.findViewById(R.id.ochild_txt2);
            TextView ochild_txt3 = view4.findViewById(R.id.ochild_txt3);
            ochild_txt1.setText("租金保证金");
            ochild_txt2.setText("¥" + df.format(guaranteeFee));
            ochild_txt3.setVisibility(View.VISIBLE);
            ochild_txt3.setTypeface(Typeface.DEFAULT_BOLD);
            ochild_txt3.setTextSize(11);
            ochild_txt3.setTextColor(getResources().getColor(R.color.red2));
            ochild_txt3.setText("备注：下订时需要优先交清");
            ochild1Ll1.addView(view4);

            if (colBean.getPosEnsureFee() > 0) {
                final View view4_1 = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
                TextView ochild_txt1_1 = view4_1.findViewById(R.id.ochild_txt1);
                TextView ochild_txt2_1 = view4_1.findViewById(R.id.ochild_txt2);
                TextView ochild_txt3_1 = view4_1.findViewById(R.id.ochild_txt3);
                ochild_txt1_1.setText("POS保证金");
                ochild_txt2_1.setText("¥" + df.format(colBean.getPosEnsureFee() / 100.0));
                ochild1Ll1.addView(view4_1);
            }
            // POS deposit plus rent deposit, where the POS part is 0 when absent.
            ochild1Txt.setText("¥" + df.format(colBean.getPosEnsureFee() / 100.0 + guaranteeFee));

            if (ochild1Ll2.getChildCount() > 0) {
                ochild1Ll2.removeAllViews();
            }

            final View view5 = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
            TextView ochild_txt1_2 = view5.findViewById(R.id.ochild_txt1);
            TextView ochild_txt2_2 = view5.findViewById(R.id.ochild_txt2);
            TextView ochild_txt3_2 = view5.findViewById(R.id.ochild_txt3);

            ochild_txt1_2.setText("租金");
            ochild_txt2_2.setText("¥" + df.format(guaranteeFee));
            ochild_txt3_2.setVisibility(View.VISIBLE);
            ochild_txt3_2.setText("备注：计租面积*租金/月");
            ochild1Ll2.addView(view5);

            final View view6 = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
            TextView ochild_txt1_3 = view6.findViewById(R.id.ochild_txt1);
            TextView ochild_txt2_3 = view6.findViewById(R.id.ochild_txt2);
            TextView ochild_txt3_3 = view6.findViewById(R.id.ochild_txt3);

            ochild_txt1_3.setText("物业管理费");
            ochild_txt2_3.setText("¥" + df.format(propertyFee));
            ochild_txt3_3.setVisibility(View.VISIBLE);
            ochild_txt3_3.setText("备注：计租面积*物业/月");
            ochild1Ll2.addView(view6);

            // Rent plus property fee for one month.
            ochild2Txt.setText("¥" + df.format(guaranteeFee + propertyFee));

            if (ochild1Ll3.getChildCount() > 0) {
                ochild1Ll3.removeAllViews();
            }

            if (colBean.getCelebrateFee() > 0) {
                final View View1 = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
                TextView ochild_txt1_m = View1.findViewById(R.id.ochild_txt1);
                TextView ochild_txt2_m = View1.findViewById(R.id.ochild_txt2);
                TextView ochild_txt3_m = View1.findViewById(R.id.ochild_txt3);

                ochild_txt1_m.setText("店庆活动费");
                ochild_txt2_m.setText("¥" + df.format(colBean.getCelebrateFee() / 100.0));
                ochild1Ll3.addView(View1);
            }

            if (colBean.getPosUseFee() > 0) {

                final View View2 = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail_child, null);
                TextView ochild_txt1_m2 = View2.findViewById(R.id.ochild_txt1);
                TextView ochild_txt2_m2 = View2.findViewById(R.id.ochild_txt2);
                TextView ochild_txt3_m2 = View2.findViewById(R.id.ochild_txt3);

                ochild_txt1_m2.setText("POS使用费");
                ochild_txt2_m2.setText("¥" + df.format(colBean.getPosUseFee() / 100.0));
                ochild_txt3_m2.setVisibility(View.VISIBLE);
                ochild_txt3_m2.setText("备注：年收");
                ochild1Ll3.addView(View2);
            }

            // Celebration and POS-use fees summed, each divided by 100; zero fees add nothing.
            ochild3Txt.setText("¥" + df.format((colBean.getCelebrateFee() / 100.0) + colBean.getPosUseFee() / 100.0));

            // The amount due is one month's rent.
            payGuarantee.setText("租金保证金×1个月=¥" + df.format(guaranteeFee));
            paySum.setText("¥" + df.format(guaranteeFee));
            payNum.setText("ō币：" + df.format(guaranteeFee));

            ovFeeLl.addView(ovFeeLl1); //财务讯息部分，定金部分
            ovFeeLl.addView(ofeeTxt);
        }

        views.add(ovFinancialChildll); //财务讯息部分
        //条款及票据部分

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, MyApplication.getsInstance().getScreenHeight());
        // Same full-screen height for the pay block as in the collection path.
        ovPayInfoLL.setLayoutParams(layoutParams);

        LinearLayout ov_pay_check = (LinearLayout) ovPayInfoLL.findViewById(R.id.pay_check);

        views.add(ovPayInfoLL);

        // The agreement starts unticked and the button disabled on every opening.
        ovCb2.setChecked(false);
        ovCreateOrder.setClickable(false);
        ovCreateOrder.setBackground(getActivity().getDrawable(R.drawable.shape_orderc_untxt));

        // The JSON fetched here goes to the order-check dialog, because memInfoFlag is
        // "recommandOrder".
        ov_pay_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jsonPresenter != null) {
                    jsonUrl = Constant.LEGAL_URL;
                    jsonPresenter.getJsonData();
                }
            }
        });

        // Binds anchors to tabs, then scrolls to the shop block.
        ovScollView.setAnchorList(views);
        ovScollView.setupWithTabLayout(ovTablayout);

        ovScollView.setTranslationY(DensityUtil.dp2px(getActivity(), 0));
        ovScollView.smoothScrollTo(0, ll_base.getTop()); //这样时第一个

        // The placeholder that the order button treats as "no period chosen".
        ovTxt1.setText("请选择");

        final List<String> options1Items = new ArrayList<>();
        options1Items.clear();

        final List<Integer> options1Int = new ArrayList<>();
        options1Int.clear();

        // Both bounds must be positive, which also rules out dividing by zero. Otherwise no
        // choices are built. The count is max / min in integer division, each step adding the
        // minimum: min 12 and max 36 give 12, 24 and 36 months.
        if (colBean.getRentPeriodMin() > 0 && colBean.getRentPeriodMax() > 0) {
            for (int x = 0; x < (colBean.getRentPeriodMax() / colBean.getRentPeriodMin()); x++) {
                options1Int.add(colBean.getRentPeriodMin() * (x + 1));
                options1Items.add(colBean.getRentPeriodMin() * (x + 1) + " 月");
            }
        }

        // A new picker is built per tap from the choices computed above.
        ovDateRl.setOnClickListener(new View.OnClickListener() { //选择日期
            @Override
            public void onClick(View v) {
                //条件选择器 ovtxt1
                OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String tx;
                        // With no choices the selection is ignored, and the label stays "请选择".
                        if (options1Items.size() > 0) {
                            tx = options1Items.get(options1);
                        } else {
                            return;
                        }

                        ovTxt1.setText(tx);
                        rentMonthCount = options1Int.get(options1);
                    }
                }).setTitleText("请选择承租时间").setDividerColor(Color.BLACK).setCancelColor(Color.GRAY).
                        setTextColorCenter(getActivity().getResources().getColor(R.color.txt8)).setContentTextSize(15).
                        setLineSpacingMultiplier(2.5f).setItemVisibleCount(6).
                        build();
                pvOptions.setPicker(options1Items);
                pvOptions.show();
            }
        });

        // Reset so this bundle's rent-state check starts from true.
        isAllNotRent = true;

        ovCb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ovCreateOrder.setClickable(true);
                    ovCreateOrder.setBackground(getActivity().getDrawable(R.drawable.shape_orderc_txt));

                    ovCreateOrder.setOnClickListener(new View.OnClickListener() {//下订按钮

                        @Override
                        public void onClick(View v) {

                            // Same 6000 ms guard keyed on ov_cb_2 as the collection path.
                            if (!ButtonUtils.isFastDoubleClick(R.id.ov_cb_2, 6000)) {//6秒内重复点击不处理

                                if (bussType1 == 0 || bussType2 == 0) {
                                    ToastUtil.showLongToast("业态不匹配，不能下订。");
                                    return;
                                }

                                //比较店铺的业态是否相同
                                int compare = 1;
                                // compare starts at 1 and is ANDed with 0 on any shop whose
                                // business types differ from the member's, so one mismatch is
                                // enough.
                                for (int x = 0; x < colBean.getShopsBeans().size(); x++) {

                                    RentChildBean.ShopsBean shopsBean = colBean.getShopsBeans().get(x);
                                    if (bussType1 == shopsBean.getBussType1() && bussType2 == shopsBean.getBussType2()) {
                                        compare &= 1;
                                    } else {
                                        compare &= 0;
                                    }
                                }

                                if (compare == 0) {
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

                                // Shops with a non-zero rent state clear the flag, which then
                                // stays false until the view is opened again.
                                for (int x = 0; x < colBean.getShopsBeans().size(); x++) {
                                    if (colBean.getShopsBeans().get(x).getRentState() == 0) {
                                        isAllNotRent = isAllNotRent & true;
                                    } else {
                                        isAllNotRent = isAllNotRent & false;
                                    }
                                }

                                if (!isAllNotRent) {
                                    ToastUtil.showLongToast("某些商铺不能出租，请选择其他商铺。");
                                    return;
                                }

                                orderBean = new OrderBean();
                                // Unlike the collection path, the confirm code is left empty here.
                                orderBean.setConfirmCode("");
                                orderBean.setRentMonthCount(rentMonthCount);

                                // Shop ids follow the sorted bundle order.
                                ArrayList<String> temp = new ArrayList<>();
                                temp.clear();
                                for (int x = 0; x < colBean.getShopsBeans().size(); x++) {
                                    temp.add(colBean.getShopsBeans().get(x).getId());
                                }
                                orderBean.setShopIDs(temp);

                                List<String> list = new ArrayList<>();
                                list.clear();
                                Iterator<Map.Entry<String, MemBrandResponse.DataBean.RecordsBean>> iterator = recordsBeanMap.entrySet().iterator();
                                while (iterator.hasNext()) {
                                    Map.Entry<String, MemBrandResponse.DataBean.RecordsBean> next = iterator.next();
                                    list.add(next.getKey());
                                }
                                orderBean.setBrandids(list);

                                // The result comes back through orderXiaoxiSuccess or orderResult.
                                orderPresenter.createOrderXiaoxi(colBean);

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

        // Switches to member-info editing with the flags that make its back button and save return
        // to this order view.
        ovMeminfoEdit.setOnClickListener(new View.OnClickListener() {//修改资料按钮
            @Override
            public void onClick(View v) {

                brandType = "memInfo";
                memInfoFlag = "memInfoBrand";
                brandListPresenter.getMemBrandData();
                memInfoPresenter.getMemInfo();

                mine4MeminfoRl.setVisibility(View.VISIBLE);

                ovLl.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void showOrderLoading() {
        CustomProgressDialog.showLoading(getActivity(), "", true);
    }

    @Override
    public void hideOrderLoading() {
        CustomProgressDialog.stopLoading();
    }

    /**
     * Same saved token as the other presenters; an empty string when none is stored.
     */
    @Override
    public String getOrderListToken() {
        return SpUtils.getString(getActivity(), "token", "");
    }

    /**
     * orderFetchOneId must be set before getMyOrderDetail runs; onActivityResult does both in that
     * order.
     */
    @Override
    public NewsOneRequest getMyOrderDetailRequest() {

        return new NewsOneRequest(orderFetchOneId);
    }

    // Sort key from the shop's internal name: first part * 100000
    // (+ length of the second part * 10000 when there are four parts) + floor * 100 + last part.
    private String setShopOrderIndex1(OrderDetailResponse.DataBean.OrderTargetsBean value) {
        // Same formula as setShopOrderIndex, read from an order target instead of a shop bean.
        String shopOrderIndex = value.getInternalName();
        String indexStr = "";
        String[] shopArray = shopOrderIndex.split("-");
        // Only names with three or four dash-separated parts get a key; any other count gives "".
        if (shopArray.length < 3 || shopArray.length > 4) {
            return indexStr;
        }
        int[] indexArray = new int[shopArray.length];

        // Each part adds by position: part 0 times 100000, the second-to-last is the floor with
        // "F" removed times 100, and with four parts part 1 adds its length times 10000. The last
        // part adds its value. Example "12-1F-08" gives 1200000 + 100 + 8 = 1200108.
        for (int i = 0; i < shopArray.length; i++) {
            if (i == 0) {
                indexArray[i] = Integer.parseInt(shopArray[i]) * 100000;
            } else if (i == shopArray.length - 2) {
                String fStr = shopArray[i].replaceAll("F", "");
                indexArray[i] = Integer.parseInt(fStr) * 100;
            } else {
                if(shopArray.length==4) {
                    if (i == 1) {
                        indexArray[i] = shopArray[i].length() * 10000;
                    } else {
                        indexArray[i] = Integer.parseInt(shopArray[i]);
                    }
                }
                else{
                    indexArray[i] =  Integer.parseInt(shopArray[i]);
                }

            }
        }
        int index = 0;
        for (int i : indexArray) {
            index += i;
        }
        indexStr = Integer.toString(index);
        return indexStr;
    }

    /**
     * Fills the receipt dialog built in onActivityResult. Each field is null-checked, because the
     * views exist only once that dialog was created.
     */
    @Override
    public void orderDetailResult(OrderDetailResponse.DataBean dataBean) {
        // A null result leaves the receipt fields as they are.
        if (dataBean != null) {
            OrderDetailResponse.DataBean.OrderBean order = dataBean.getOrder();
            List<OrderDetailResponse.DataBean.OrderTargetsBean> orderTargetsBeans = dataBean.getOrderTargets();

            // Prepay amount in hundredths shown with two decimals: 250000 becomes "2,500.00".
            if (od_txt_money != null) {
                DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
                String p = decimalFormat.format(order.getPrePayAmount() / 100.00);
                od_txt_money.setText(p);
            }

            // Keys are compared by length first, then as strings, so "300205" sorts before
            // "1000205". The sort changes the list held by dataBean in place.
            Collections.sort(orderTargetsBeans, new Comparator<OrderDetailResponse.DataBean.OrderTargetsBean>() {
                @Override
                public int compare(OrderDetailResponse.DataBean.OrderTargetsBean o1, OrderDetailResponse.DataBean.OrderTargetsBean o2) {
                    return FunctionUtils.compareShopOrderKeys(setShopOrderIndex1(o1), setShopOrderIndex1(o2));
                }
            });
            StringBuilder stringBuilder = new StringBuilder();


            // Shop names in sorted target order, joined with "," and no trailing separator.
            for (int i = 0; i < orderTargetsBeans.size(); i++) {
                OrderDetailResponse.DataBean.OrderTargetsBean b = orderTargetsBeans.get(i);
                if (i == orderTargetsBeans.size() - 1) {
                    stringBuilder.append(b.getShopName());
                } else {
                    stringBuilder.append(b.getShopName() + ",");
                }

            }
            if (od_txt_shop != null) {
                od_txt_shop.setText(stringBuilder.toString());
            }

            if (od_txt_time != null) {
                // The create time is parsed with a numeric zone pattern and shown in the device's
                // default zone; a string that does not match is logged and the time field keeps
                // its previous text.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                try {
                    Date date = simpleDateFormat.parse(order.getCreateTime());
                    SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String time = simpleDateFormat1.format(date.getTime());
                    od_txt_time.setText(time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // Shows the order serial number from the server as is.
            if (od_txt_num != null) {
                od_txt_num.setText(order.getOrderSN());
            }

        }
    }

    @Override
    public void orderDetailFail(String desc) {
        ToastUtil.showLongToast(desc);
    }

    @Override
    public String getOrderToken() {
        return SpUtils.getString(getActivity(), "token", "");
    }

    /**
     * Returns the bean built by the last order button press, or null before any.
     */
    @Override
    public OrderBean getOrderBean() {
        return orderBean;
    }

    @Override
    public void orderResult(String desc) {
        ToastUtil.showLongToast(desc);
    }

    /**
     * Runs after the server accepts the order message. It clears the brand picks and opens
     * PayDetailActivity with request code 23, tagged with where the order came from. It returns
     * the screen to the main tabs, then tells the order list and the matching list to refresh.
     */
    @Override
    public void orderXiaoxiSuccess(OrderBean orderBean, ColBean colBean) {
        // Picks are cleared so a later order starts with no brands.
        recordsBeanMap.clear();
        Intent i = new Intent(getActivity(), PayDetailActivity.class);
        // The id passed as "orderId" is the OrderBean's getPayPassword value as the presenter
        // returned it.
        i.putExtra("orderId", orderBean.getPayPassword());
        i.putExtra("step", 1);
        // payTag stays unset if memInfoFlag is neither order value.
        if (!TextUtils.isEmpty(memInfoFlag)) {
            if (memInfoFlag.equals("colOrder")) {
                i.putExtra("payTag", "colOrder");
            } else if (memInfoFlag.equals("recommandOrder")) {
                i.putExtra("payTag", "recommandOrder");
            }
        }

        // Result code 11 for request 23 makes onActivityResult open the order receipt dialog.
        startActivityForResult(i, 23);

        // The main tabs are restored before the listeners run, so the screen is already back when
        // other lists refresh.
        v1Mine.setVisibility(View.VISIBLE);
        tabMine.setVisibility(View.VISIBLE);
        vpMine.setVisibility(View.VISIBLE);
        v2Mine.setVisibility(View.VISIBLE);
        disLoginMine.setVisibility(View.GONE);
        ovLl.setVisibility(View.GONE);
        // The order list is refreshed for every successful order, whatever its origin.
        if (siOrderSuccessRefreshList != null) {
            siOrderSuccessRefreshList.refreshOrderList();
        }


        // Only the listener for the list the order came from is told which shops were ordered.
        if (memInfoFlag.equals("colOrder")) {
            if (siRefreshColListRentStateListener != null) {
                siRefreshColListRentStateListener.refreshColListRentState(orderBean, colBean);
            }
        } else if (memInfoFlag.equals("recommandOrder")) {
            if (siRefreshRecListRentStateListener != null) {
                siRefreshRecListRentStateListener.refreshRecListRentState(orderBean, colBean);
            }
        }

    }

    /**
     * Resets the layout. true shows the main tabs and asks for member info; false shows the
     * sub-page container. Both hide the listed panels and the order view. It then attaches the
     * persist-and-notify listeners to the five notification switches.
     */
    private void initView(boolean flag) {
        // The only call here, from onCreateView, passes true.
        if (flag) {
            v1Mine.setVisibility(View.VISIBLE);
            tabMine.setVisibility(View.VISIBLE);
            vpMine.setVisibility(View.VISIBLE);
            v2Mine.setVisibility(View.VISIBLE);

            disLoginMine.setVisibility(View.GONE);
            mineQuanyill.setVisibility(View.GONE);
            min4Yinsill.setVisibility(View.GONE);
            mine4MeminfoRl.setVisibility(View.GONE);
            mineChangepsdLl.setVisibility(View.GONE);
            mineLawLl.setVisibility(View.GONE);
            mineUsLl.setVisibility(View.GONE);
            mineVeisionLl.setVisibility(View.GONE);
            mineContactLl.setVisibility(View.GONE);
            mineNotifyLl.setVisibility(View.GONE);
            // Starts a member-info request at startup; memInfoFlag is still null then, so
            // getMemInfoSuccess only saves the result.
            memInfoPresenter.getMemInfo();
            ovLl.setVisibility(View.GONE);
        } else {
            v1Mine.setVisibility(View.GONE);
            tabMine.setVisibility(View.GONE);
            vpMine.setVisibility(View.GONE);
            v2Mine.setVisibility(View.GONE);
            disLoginMine.setVisibility(View.VISIBLE);
            mineQuanyill.setVisibility(View.GONE);
            min4Yinsill.setVisibility(View.GONE);
            mine4MeminfoRl.setVisibility(View.GONE);
            mineChangepsdLl.setVisibility(View.GONE);
            mineLawLl.setVisibility(View.GONE);
            mineUsLl.setVisibility(View.GONE);
            mineVeisionLl.setVisibility(View.GONE);
            mineContactLl.setVisibility(View.GONE);
            mineNotifyLl.setVisibility(View.GONE);
            ovLl.setVisibility(View.GONE);
        }

        // These listeners are in place before position 8 restores the saved values, so a restored
        // box whose state actually changes writes the same value back and fires notifyShow.
        check1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtils.setBoolean(getContext(), "mine_notify_check1", isChecked);
                if (iNotifyShowListener != null) {
                    iNotifyShowListener.notifyShow();
                }

            }
        });
        check2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtils.setBoolean(getContext(), "mine_notify_check2", isChecked);
                if (iNotifyShowListener != null) {
                    iNotifyShowListener.notifyShow();
                }
            }
        });
        check3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtils.setBoolean(getContext(), "mine_notify_check3", isChecked);
                if (iNotifyShowListener != null) {
                    iNotifyShowListener.notifyShow();
                }
            }
        });
        check4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtils.setBoolean(getContext(), "mine_notify_check4", isChecked);
                if (iNotifyShowListener != null) {
                    iNotifyShowListener.notifyShow();
                }
            }
        });
        check6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtils.setBoolean(getContext(), "mine_notify_check6", isChecked);
                if (iNotifyShowListener != null) {
                    iNotifyShowListener.notifyShow();
                }
            }
        });

    }

    /**
     * Label for the picker's confirm button: 3 ticked brands show "确认：3个", zero shows "确认".
     * Nothing happens before the dialog exists.
     */
    private void setConfirmCount(int count) {
        if (brand_type_confirm != null) {
            // A count of zero or less falls to the plain label.
            if (count > 0) {
                brand_type_confirm.setText("确认：" + count + "个");
            } else {
                brand_type_confirm.setText("确认");
            }

        }
    }

    /**
     * Replaces the listener that the five notification switches call after saving.
     */
    public static void setOnNotifySettingListener(INotifyShow listener) {
        iNotifyShowListener = listener;
    }

    public static void setSiRefreshAccount(IRefreshAccount siRefreshAccount) {
        MineFragment.siRefreshAccount = siRefreshAccount;
    }

    public static void setiRefreshColList(IRefreshColList iRefreshColList) {
        MineFragment.siRefreshColList = iRefreshColList;//添加监听事件
    }

    /**
     * Builds the four main tabs from three parallel lists: titles, fragments and icons share
     * indexes 0–3. It then gives each tab a custom view and registers the static callback that
     * MineTab4Fragment uses to open sub-pages.
     */
    private void initData() {
        tabTitles = new ArrayList<>();
        tabTitles.clear();
        tabTitles.add(getResources().getString(R.string.xiaoxi_tab2));
        tabTitles.add(getResources().getString(R.string.xiaoxi_tab4));
        tabTitles.add(getResources().getString(R.string.xiaoxi_tab5));
        tabTitles.add(getResources().getString(R.string.mine_tabmore));
        // Four fragments for four titles; MineVPAdapter pairs them by index.
        fragmentList = new ArrayList<>();

        fragmentList.add(new XiaoxiTab2Fragment());
        fragmentList.add(new XiaoxiTab4Fragment());
        fragmentList.add(new XiaoxiTab5Fragment());

        fragmentList.add(new MineTab4Fragment());


        // Unselected icons; the tab listener below swaps in the "s" variants on selection.
        tabIcons = new ArrayList<>();
        tabIcons.add(R.drawable.icons_mine1);
        tabIcons.add(R.drawable.icons_mine2);
        tabIcons.add(R.drawable.icons_mine3);
        tabIcons.add(R.drawable.icons_mine4);
        // mainActivity comes from onAttach, so initData must run after attach, which the lazy
        // fetchData path ensures.
        mineVPAdapter = new MineVPAdapter(getChildFragmentManager(), fragmentList, mainActivity, tabTitles, tabIcons);
        vpMine.setAdapter(mineVPAdapter);
        tabMine.setupWithViewPager(vpMine);
        // Each tab's default view is replaced by the adapter's custom view, which holds the
        // minetab_iv_image icon the listener below changes.
        for (int i = 0; i < fragmentList.size(); i++) {
            TabLayout.Tab tabAt = tabMine.getTabAt(i);
            if (tabAt != null) {//设置自定义的view
                tabAt.setCustomView(mineVPAdapter.getTabView(i));
            }
        }
        // 设置第一个tab的自定义view为选中状态
        tabMine.getTabAt(0).getCustomView().setSelected(true);


        // Static callback from MineTab4Fragment. Every position hides the main tabs and shows the
        // sub-page container, then shows one panel: 0 benefits, 1 privacy, 2 member info, 3
        // password, 4 legal, 5 about, 6 version, 7 contact, 8 notifications, 9 cache. Other
        // positions show only the empty container.
        MineTab4Fragment.setiUpdateMainUI(new MineTab4Fragment.IUpdateMainUI() {
            @Override
            public void updateMainUI(int position) {
                v1Mine.setVisibility(View.GONE);
                tabMine.setVisibility(View.GONE);
                vpMine.setVisibility(View.GONE);
                v2Mine.setVisibility(View.GONE);
                disLoginMine.setVisibility(View.VISIBLE);
                // The benefits list is built fresh on every opening.
                if (position == 0) {
                    mineQuanyill.setVisibility(View.VISIBLE);
                    initQuanyiData();

                } else if (position == 1) {

                    // lawType 2 makes setLegalData fill the privacy list once the JSON arrives.
                    min4Yinsill.setVisibility(View.VISIBLE);
                    jsonUrl = Constant.LEGAL_URL;
                    lawType = 2;
                    jsonPresenter.getJsonData();
                } else if (position == 2) {
                    // "infoEdit" routes the member-info back button to the main page, and
                    // "infoEditBrand" makes the member-brand response fill the brand text field.
                    memInfoFlag = "infoEdit";
                    brandType = "infoEditBrand";
                    mine4MeminfoRl.setVisibility(View.VISIBLE);
                    memInfoPresenter.getMemInfo();
                    brandListPresenter.getMemBrandData();
                    // Any edit enables the submit button. getMemInfoSuccess fills these fields and
                    // only afterwards disables the button, so the watchers' effect from that
                    // filling is undone.
                    meminfoEditPhone.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            meminfoBtnSubmit.setEnabled(true);
                            meminfoBtnSubmit.setBackgroundResource(R.drawable.shape_login_txt);
                        }
                    });
                    meminfoEditFax.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            meminfoBtnSubmit.setEnabled(true);
                            meminfoBtnSubmit.setBackgroundResource(R.drawable.shape_login_txt);
                        }
                    });
                    meminfoEditWeb.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            meminfoBtnSubmit.setEnabled(true);
                            meminfoBtnSubmit.setBackgroundResource(R.drawable.shape_login_txt);
                        }
                    });
                    meminfoEditPerson.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            meminfoBtnSubmit.setEnabled(true);
                            meminfoBtnSubmit.setBackgroundResource(R.drawable.shape_login_txt);
                        }
                    });
                    meminfoEditPosition.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            meminfoBtnSubmit.setEnabled(true);
                            meminfoBtnSubmit.setBackgroundResource(R.drawable.shape_login_txt);
                        }
                    });
                    meminfoEditPemail.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            meminfoBtnSubmit.setEnabled(true);
                            meminfoBtnSubmit.setBackgroundResource(R.drawable.shape_login_txt);
                        }
                    });
                    // Touching the member-info scroll view hides the keyboard.
                    hideParentSoftKeyborad(R.id.meminfo_sl);
                } else if (position == 3) {
                    // The password panel opens with all three fields empty and masked, matching
                    // the masked-eye icon.
                    mineChangepsdLl.setVisibility(View.VISIBLE);
                    // 按下或滑动时收起键盘
                    mineChangepsdLl.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            // Returning false lets the touch go on to the views below while the
                            // keyboard closes.
                            switch (motionEvent.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                case MotionEvent.ACTION_MOVE:
                                    InputMethodManager manager = (InputMethodManager) cpsdEdtOldpsd.getContext().
                                            getSystemService(Context.INPUT_METHOD_SERVICE);
                                    if (manager != null) {
                                        manager.hideSoftInputFromWindow(cpsdEdtOldpsd.getWindowToken(), 0);
                                    }
                                    break;
                            }
                            return false;
                        }
                    });
                    // The exact TEXT|PASSWORD combination set here is the one the eye-toggle cases
                    // in onViewClicked compare against.
                    cpsdEdtOldpsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    cpsdEdtOldpsd.setText("");
                    imgOldPsd.setImageResource(R.drawable.psd_invisible);
                    cpsdEdtNewpsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    cpsdEdtNewpsd.setText("");
                    imgNewPsd.setImageResource(R.drawable.psd_invisible);
                    cpsdEdtCpsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    cpsdEdtCpsd.setText("");
                    imgCnewPsd.setImageResource(R.drawable.psd_invisible);
                } else if (position == 4) {
                    // lawType 1 makes setLegalData show the property-rights text.
                    mineLawLl.setVisibility(View.VISIBLE);
                    jsonUrl = Constant.LEGAL_URL;
                    lawType = 1;
                    jsonPresenter.getJsonData();
                } else if (position == 5) {
                    // The About Us panel links to legal, version and privacy, which set aboutUs so
                    // their back buttons return here.
                    mineUsLl.setVisibility(View.VISIBLE);
                } else if (position == 6) {
                    mineVeisionLl.setVisibility(View.VISIBLE);
                } else if (position == 7) {
                    // The contact JSON is fetched from the network-receiver callback that
                    // initContactUsData sets, not directly here.
                    mineContactLl.setVisibility(View.VISIBLE);
                    jsonUrl = Constant.CONTACT_URL;
                    initContactUsData();
                } else if (position == 8) {
                    // Each switch defaults to on when nothing has been saved for it.
                    mineNotifyLl.setVisibility(View.VISIBLE);
                    check1.setChecked(SpUtils.getBoolean(getContext(), "mine_notify_check1", true));
                    check2.setChecked(SpUtils.getBoolean(getContext(), "mine_notify_check2", true));
                    check3.setChecked(SpUtils.getBoolean(getContext(), "mine_notify_check3", true));
                    check4.setChecked(SpUtils.getBoolean(getContext(), "mine_notify_check4", true));
                    check6.setChecked(SpUtils.getBoolean(getContext(), "mine_notify_check6", true));
                } else if (position == 9) {
                    // Shows Glide's current cache size for the whole app.
                    mineCacheLl.setVisibility(View.VISIBLE);
                    // 显示当前图片缓存大小
                    mineCsize.setText("缓存数据：" + GlideCacheUtil.getInstance().getCacheSize(MyApplication.getsInstance().getContext()));
                }
            }
        });


        // Swaps each tab's icon: selected and reselected tabs get the "s" variant, unselected tabs
        // the plain one. Positions outside 0–3 and tabs without a custom view are ignored.
        tabMine.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                ImageView iv = null;
                if (tab.getCustomView() != null) {
                    iv = (ImageView) tab.getCustomView().findViewById(R.id.minetab_iv_image);
                }
                switch (position) {
                    case 0:
                        if (iv != null) {
                            iv.setImageResource(R.drawable.icons_mine1s);
                        }
                        break;
                    case 1:
                        if (iv != null) {
                            iv.setImageResource(R.drawable.icons_mine2s);
                        }
                        break;
                    case 2:
                        if (iv != null) {
                            iv.setImageResource(R.drawable.icons_mine3s);
                        }
                        break;
                    case 3:
                        if (iv != null) {
                            iv.setImageResource(R.drawable.icons_mine4s);
                        }
                        break;
                    default:
                        break;
                }
            }

            // Restores the plain icon for the tab losing selection.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                ImageView iv = null;
                if (tab.getCustomView() != null) {
                    iv = (ImageView) tab.getCustomView().findViewById(R.id.minetab_iv_image);
                }
                switch (position) {
                    case 0:
                        if (iv != null) {
                            iv.setImageResource(R.drawable.icons_mine1);
                        }
                        break;
                    case 1:
                        if (iv != null) {
                            iv.setImageResource(R.drawable.icons_mine2);
                        }
                        break;
                    case 2:
                        if (iv != null) {
                            iv.setImageResource(R.drawable.icons_mine3);
                        }
                        break;
                    case 3:
                        if (iv != null) {
                            iv.setImageResource(R.drawable.icons_mine4);
                        }
                        break;
                    default:
                        break;
                }
            }

            // Reselection uses the same "s" icons as selection.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                ImageView iv = null;
                if (tab.getCustomView() != null) {
                    iv = (ImageView) tab.getCustomView().findViewById(R.id.minetab_iv_image);
                }
                switch (position) {
                    case 0:
                        if (iv != null) {
                            iv.setImageResource(R.drawable.icons_mine1s);
                        }
                        break;
                    case 1:
                        if (iv != null) {
                            iv.setImageResource(R.drawable.icons_mine2s);
                        }
                        break;
                    case 2:
                        if (iv != null) {
                            iv.setImageResource(R.drawable.icons_mine3s);
                        }
                        break;
                    case 3:
                        if (iv != null) {
                            iv.setImageResource(R.drawable.icons_mine4s);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /*
    解析法律声明相关的数据
     */
    private void setLegalData(String result) {
        // Parses legal JSON leniently and shows the part chosen by lawType: 2 fills the privacy
        // accordion from ziliao, and 1 puts the property-rights header and HTML body into the law
        // panel. Any other lawType, or a null parse result, shows nothing.
        JsonReader reader_mineyins = new JsonReader(new StringReader(result));
        // Lenient mode lets Gson accept JSON that is not strictly well-formed.
        reader_mineyins.setLenient(true);
        LegalBean legalBean_mineyins = gson.fromJson(reader_mineyins, LegalBean.class);
        // 按 lawType 选择展示的数据
        if (legalBean_mineyins != null) {
            // A new list and adapter on each load, so repeated openings do not duplicate groups.
            if (lawType == 2) {

                mineYinSiList = new ArrayList<>();
                mineYinSiList.clear();
                if (legalBean_mineyins.getZiliao() != null && legalBean_mineyins.getZiliao().size() > 0) {
                    for (int i = 0; i < legalBean_mineyins.getZiliao().size(); i++) {
                        LegalBean.ZiliaoBean zlbean = legalBean_mineyins.getZiliao().get(i);
                        DisloginGroup.DisloginChild disloginChild = new DisloginGroup.DisloginChild(zlbean.getBody());
                        DisloginGroup disloginGroup = new DisloginGroup(zlbean.getHeader(), disloginChild);
                        mineYinSiList.add(disloginGroup);
                    }
                }

                // 删除指示器
                mine4YinsiList.setGroupIndicator(null);
                // 适配器设置
                mineYinSiAdapter = new DisloginExpandAdapter(getActivity(), mineYinSiList);
                mine4YinsiList.setAdapter(mineYinSiAdapter);

                // 同一时间只展开一个分组
                mine4YinsiList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                    // Collapses every other group when one opens, so at most one is expanded.
                    public void onGroupExpand(int groupPosition) {
                        int gCount = mine4YinsiList.getExpandableListAdapter().getGroupCount();
                        for (int i = 0; i < gCount; ++i) {
                            if (groupPosition != i) {
                                mine4YinsiList.collapseGroup(i);
                            }
                        }
                    }
                });
            } else if(lawType == 1){
                // A missing chanquan entry leaves the law texts unchanged.
                if (legalBean_mineyins.getChanquan() != null) {
                    lawTxt.setText(legalBean_mineyins.getChanquan().getHeader());
                    lawTxt1.setText(Html.fromHtml(legalBean_mineyins.getChanquan().getBody()));
                }

            }


        }
    }

    /**
     * Replaces the listener for all instances of this fragment.
     */
    public static void setiRefreshZxingView(IRefreshZxingView iRefreshZxingView){
        MineFragment.iRefreshZxingView = iRefreshZxingView;
    }

    /**
     * Stores the host activity for initData.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if any other activity hosts this fragment.
        mainActivity = (MainActivity) activity;
    }

    /**
     * 联系我们
     */
    private void initContactUsData(){
        // "contact" is the only type for which showLoading shows a spinner.
        type = "contact";
        // The receiver is registered only once per view lifetime; onDestroyView unregisters it and
        // resets the flag.
        if(!isRegister){
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            getActivity().registerReceiver(receiver, intentFilter);
            isRegister = true;
        }
        // The listener is set on every visit; on a connected broadcast it fetches the contact
        // JSON, otherwise it shows a network toast.
        receiver.setNetConnectedListener(new NetBroadcastReceiver.NetConnectedListener() {
            @Override
            public void netContent(boolean isConnected) {
                if(isConnected){
                    jsonPresenter.getJsonData();
                }else{
                    ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
                }
            }
        });
        //软键盘隐藏
        inflate.findViewById(R.id.intro7_root_view).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                if(action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE){
                    InputMethodManager imm = (InputMethodManager) intro7EdtName.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if(imm != null){
                        imm.hideSoftInputFromWindow(intro7EdtName.getWindowToken(), 0);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Called by BaseLazyFragment; only the first call builds the tabs.
     */
    @Override
    public void fetchData() {
        // isfirst is never set back to true, so the pager is not rebuilt later.
        if(isfirst){
            isfirst = false;
            initData();
        }
    }

    /**
     * Fills the contact panel from its JSON. Image URLs are CONTACT_BASE_URL plus each relative
     * url, and tapping the map opens it in a dialog.
     */
    private void setData(String response){
        // The response is dropped while getUserVisibleHint is false.
        if(!this.getUserVisibleHint()){
            return;
        }
        JsonReader reader = new JsonReader(new StringReader(response));
        reader.setLenient(true);
        Intro7Bean contact = gson.fromJson(reader, Intro7Bean.class);
        if(contact != null){
            // The address text is rendered as HTML.
            intro7TxtAddress.setText(Html.fromHtml(contact.getAddress().getText()));
            FunctionUtils.setImg(intro7Carousel, Constant.CONTACT_BASE_URL+contact.getCarousel().getUrl());
            FunctionUtils.setImg(intro7Smalla, Constant.CONTACT_BASE_URL+contact.getSmallA().getUrl());
            FunctionUtils.setImg(intro7Smallb, Constant.CONTACT_BASE_URL+contact.getSmallB().getUrl());
            FunctionUtils.setImg(intro7Map, Constant.CONTACT_BASE_URL+contact.getMapA().getUrl());
            FunctionUtils.setImg(intro7Wall, Constant.CONTACT_BASE_URL+contact.getWall().getUrl());
            //设置点击事件
            intro7Map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogUtil.getSingleton().getDialog(getActivity(), Constant.CONTACT_BASE_URL+contact.getMapA().getUrl());
                }
            });
        }
    }

    /**
     * Builds the view, binds ButterKnife fields, creates the presenters with this fragment as
     * their view, and registers with both list adapters before showing the main tabs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        inflate = inflater.inflate(R.layout.fragment_mine, null);
        // ButterKnife binding has to happen before initView, which touches bound views.
        unbinder = ButterKnife.bind(this, inflate);

        // Presenters are created here, so none of their callbacks can arrive before this point.
        fileUtils = new FileUtils();
        gson = new Gson();
        registerPresenter = new RegisterPresenter(this);
        memInfoPresenter = new MemInfoPresenter(this);
        cPsdPresenter = new CPsdPresenter(this, null);
        jsonPresenter = new JsonPresenter(this);
        memExistPresenter = new MemExistPresenter(this);
        contactPresenter = new ContactPresenter(this, getActivity());
        brandListPresenter = new BrandListPresenter(this);
        orderPresenter = new OrderPresenter(this);
        myOrderPresenter = new MyOrderPresenter(this);

        // These static setters make the most recently created fragment the target of both
        // adapters' order callbacks.
        ColChildRvAdapter.setiColShowOrderView(this);
        RecommandAdapter.setiRemShowOrderView(this);

        // Shows the main tabs and starts a member-info request.
        initView(true);

        return inflate;
    }

    /**
     * 权益类型列表
     */
    private void initQuanyiData(){
        // Horizontal list with a 25-view cache and high-quality drawing cache.
        LinearLayoutManager ms = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mineQuanyiList.setLayoutManager(ms);
        mineQuanyiList.setHasFixedSize(true);
        mineQuanyiList.setItemViewCacheSize(25);
        mineQuanyiList.setDrawingCacheEnabled(true);
        mineQuanyiList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        quanYiBeanList = new ArrayList<>();
        quanYiBeanList.clear();
        // Three fixed levels, each with a title and key, none selected at first.
        quanYiBeanList.add(new Intro2RvBean("黑钻会员","level3", false));
        quanYiBeanList.add(new Intro2RvBean("翡翠会员","level2", false));
        quanYiBeanList.add(new Intro2RvBean("一般会员","level1", false));
        mineQuanYiAdapter = new MineQuanYiAdapter(getActivity(), R.layout.item_quanyi_list, quanYiBeanList);
        mineQuanyiList.setAdapter(mineQuanYiAdapter);
        // Single choice. Tapping the selected entry only re-shows its title; tapping another
        // selects it, clears the rest and redraws.
        mineQuanYiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if(quanYiBeanList.get(position).isSelected()){
                    mineQuanyiTxt1.setText(quanYiBeanList.get(position).getTitle());
                }else{
                    for(int i=0; i<quanYiBeanList.size(); i++){
                        if(i == position){
                            quanYiBeanList.get(i).setSelected(true);
                            mineQuanyiTxt1.setText(quanYiBeanList.get(i).getTitle());
                        }else{
                            quanYiBeanList.get(i).setSelected(false);
                        }
                    }
                    mineQuanYiAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 软键盘隐藏
     */
    protected void hideParentSoftKeyborad(int id){
        // Hides the keyboard on touch or drag over the given view.
        View root_view = inflate.findViewById(id);
        root_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        //在这里实现隐藏键盘代码
                        KeyBoardUtils.hideSoftKeyboard(getActivity());
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                // Returning false keeps scrolling and clicks working under the listener.
                return false;
            }
        });
    }

    /**
     * Shows a dialog whose WebView loads a slider captcha page. The page reports back through the
     * "testWebView" JS bridge, and getSlideData then submits the contact form.
     */
    private void initWebView(){
        // The dialog is built once and reused until getSlideData sets it to null.
        if(webViewDialog == null){
            webViewDialog = new Dialog(getActivity(), R.style.clear_toolbar_dialog);
            webViewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_huakuai, null);
            webViewDialog.setContentView(view);
            WebView dialog_webview = (WebView)view.findViewById(R.id.dialog_webview);
            dialog_webview.getSettings().setUseWideViewPort(true);
            dialog_webview.getSettings().setLoadWithOverviewMode(true);
            // No cache, so the captcha page is fetched fresh each time it loads.
            dialog_webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            dialog_webview.setBackgroundColor(0);
            // Links open inside this WebView instead of an external browser.
            dialog_webview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Any TLS certificate error cancels the load.
                    handler.cancel();
                }
            });
            WebSettings webSettings = dialog_webview.getSettings();//获取Webview的配置
            // JavaScript must be on for the page to call the bridge.
            webSettings.setJavaScriptEnabled(true);//可以使用js
            dialog_webview.addJavascriptInterface(new testJsInterface(), "testWebView");
            dialog_webview.loadUrl("https://app-server.example:2082/captcha.html");
        }
        // The dialog can be closed with back or an outside tap, unlike the other dialogs here.
        webViewDialog.show();
        webViewDialog.setCancelable(true);
        webViewDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Supplies the phone number for a code request. "editInfo" reads the contact-phone field,
     * "transCode" reads the member info saved in SpUtils. After a toast it returns null when the
     * number is empty or fails FunctionUtils.isMobileNO.
     */
    @Override
    public String getPhoneNum() {
        String phoneNum = null;
        if(type.equals("editInfo")){
            phoneNum = meminfoEditPphone.getText().toString();
        }else if(type.equals("transCode")){
            // Uses the copy saved by getMemInfoSuccess, so member info must have loaded once
            // before.
            MemInfoResponse.DataBean memInfo = (MemInfoResponse.DataBean)SpUtils.getBeanFromSp(getActivity(), "MemInfo", "MemInfoDataBean");
            phoneNum = memInfo.getContactorPhone();
            if(TextUtils.isEmpty(phoneNum) || !FunctionUtils.isMobileNO(phoneNum)){
                ToastUtil.showLongToast("手机号码有误。");
                return null;
            }
        }
        // Any other type leaves phoneNum null and ends here with the empty-number toast.
        if(TextUtils.isEmpty(phoneNum)){
            ToastUtil.showLongToast("请输入手机号码。");
            return null;
        }else{
            if(!FunctionUtils.isMobileNO(phoneNum)){
                ToastUtil.showLongToast("请输入有效的手机号码。");
                return null;
            }
        }
        return phoneNum;
    }

    /**
     * Shows the server message, then starts a one-per-second countdown for the current type if
     * none is running.
     */
    @Override
    public void phoneNumResult(String message) {
        ToastUtil.showLongToast(message);
        if(type.equals("editInfo")){
            // A running timer is left alone, so repeated results do not start parallel countdowns.
            if(mEditInfoOffTime == null){
                // true makes the Timer thread a daemon; the ticks go through handler so the
                // buttons update on the thread that created it.
                mEditInfoOffTime = new Timer(true);
                TimerTask timerTask = new TimerTask(){
                    // Starts at 61 and drops before each send, so the first message after one
                    // second is 60. After 61 seconds it sends 0 and keeps sending 0 until the
                    // handler cancels the timer.
                    int countTime = 61;
                    @Override
                    public void run() {
                        if(countTime > 0){
                            countTime--;
                        }
                        Message message = Message.obtain();
                        message.what = countTime;
                        handler.sendMessage(message);
                    }
                };
                // First tick after 1000 ms, then every 1000 ms.
                mEditInfoOffTime.schedule(timerTask, 1000, 1000);
            }
        }else if(type.equals("transCode")){
            //倒计时
            if(mTransCodeOffTime == null){
                mTransCodeOffTime = new Timer(true);
                TimerTask timerTask = new TimerTask(){
                    int countTime = 61;
                    @Override
                    public void run() {
                        if(countTime > 0){
                            countTime--;
                        }
                        Message message = Message.obtain();
                        message.what = countTime;
                        handler.sendMessage(message);
                    }
                };
                mTransCodeOffTime.schedule(timerTask, 1000, 1000);
            }
        }else if(type.equals("orderCode")){
            // The same 61-second countdown for "orderCode".
            if(mOrderCodeOffTime == null){
                mOrderCodeOffTime = new Timer(true);
                TimerTask timerTask = new TimerTask(){
                    int countTime = 61;
                    @Override
                    public void run() {
                        if(countTime > 0){
                            countTime--;
                        }
                        Message message = Message.obtain();
                        message.what = countTime;
                        handler.sendMessage(message);
                    }
                };
                mOrderCodeOffTime.schedule(timerTask, 1000, 1000);
            }
        }
    }

    /**
     * Only the contact flow shows a spinner here; other types rely on their own loading callbacks.
     */
    @Override
    public void showLoading() {
        if(type.equals("contact")){
            CustomProgressDialog.showLoading(getActivity(), "", true);
        }
    }

    @Override
    public void showCodeLoading() {
        CustomProgressDialog.showLoading(getActivity(), "", true);
    }

    public class testJsInterface{
        @JavascriptInterface
        public void getSlideData(String str){
            // Closes and drops the captcha dialog so the next submit builds a fresh one.
            if(webViewDialog != null){
                webViewDialog.dismiss();
                webViewDialog = null;
            }
            // The page's result is parsed leniently into a HuaKuaiBean.
            JsonReader reader = new JsonReader(new StringReader(str));
            reader.setLenient(true);
            HuaKuaiBean huaKuaiBean = new Gson().fromJson(reader, HuaKuaiBean.class);
            if(huaKuaiBean != null){
                // Only a non-empty sig submits the form; contactUs then reads and checks the
                // fields through getContactRequest.
                if(!TextUtils.isEmpty(huaKuaiBean.getSig())){
                    if(contactPresenter != null){
                        contactPresenter.contactUs();
                    }
                }
            }
            //滑块回调
            LoggerUtil.printGeneralLog("mine callData"+str);
        }
    }

    /**
     * One handler for every ButterKnife-bound click, split by view id. Back cases undo exactly
     * what their opening did, and some of them also reset aboutUs or the member-info state.
     */
    @OnClick({R.id.cpsd_btn_confirm, R.id.cpsd_iv_back, R.id.img_cnew_psd, R.id.img_new_psd, R.id.img_old_psd, R.id.intro6_txt_submit, R.id.law_iv_back, R.id.law_iv_down, R.id.mcontact_iv_back, R.id.meminfo_btn_code, R.id.meminfo_btn_submit, R.id.meminfo_edit_brand, R.id.meminfo_iv_back, R.id.mine4_yinsi_back, R.id.mine_quanyi_back, R.id.minec_confirm, R.id.minec_iv_back, R.id.mineno_iv_back, R.id.ov_iv_back, R.id.us_iv_back, R.id.us_service, R.id.us_version, R.id.us_yin_si, R.id.veision_iv_back, R.id.version_judge})
    public void onViewClicked(View view) {
        InputMethodManager imm = null;
        switch (view.getId()) {
            case R.id.cpsd_btn_confirm: // 确定
                // Field checks happen in getChangePsdRequest, which the presenter calls.
                cPsdPresenter.ChangePsd();
                break;
            case R.id.cpsd_iv_back: // 返回
                // Back from the password panel also closes the keyboard.
                v1Mine.setVisibility(View.VISIBLE);
                tabMine.setVisibility(View.VISIBLE);
                vpMine.setVisibility(View.VISIBLE);
                v2Mine.setVisibility(View.VISIBLE);
                disLoginMine.setVisibility(View.GONE);
                mineChangepsdLl.setVisibility(View.GONE);
                imm = (InputMethodManager) cpsdEdtOldpsd.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(cpsdEdtOldpsd.getWindowToken(), 0); //强制隐藏键盘
                }
                break;
            case R.id.img_cnew_psd: // 确认新密码
                // Toggles between masked and visible only for those two exact input types. Since
                // changing the input type moves the cursor, it is put back at the end when there
                // is text.
                if (cpsdEdtCpsd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    cpsdEdtCpsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imgCnewPsd.setImageResource(R.drawable.psd_visible);
                } else if (cpsdEdtCpsd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    cpsdEdtCpsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imgCnewPsd.setImageResource(R.drawable.psd_invisible);
                }
                // The cursor goes to the end so typing continues after the existing text.
                if (!TextUtils.isEmpty(cpsdEdtCpsd.getText().toString())) {
                    cpsdEdtCpsd.setSelection(cpsdEdtCpsd.getText().toString().length());
                }
                break;
            case R.id.img_new_psd:  // 新密码
                if (cpsdEdtNewpsd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    cpsdEdtNewpsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imgNewPsd.setImageResource(R.drawable.psd_visible);
                } else if (cpsdEdtNewpsd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    cpsdEdtNewpsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imgNewPsd.setImageResource(R.drawable.psd_invisible);
                }
                if (!TextUtils.isEmpty(cpsdEdtNewpsd.getText().toString())) {
                    cpsdEdtNewpsd.setSelection(cpsdEdtNewpsd.getText().toString().length());
                }
                break;
            case R.id.img_old_psd:  // 密码
                if (cpsdEdtOldpsd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    cpsdEdtOldpsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imgOldPsd.setImageResource(R.drawable.psd_visible);
                } else if (cpsdEdtOldpsd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    cpsdEdtOldpsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imgOldPsd.setImageResource(R.drawable.psd_invisible);
                }
                if (!TextUtils.isEmpty(cpsdEdtOldpsd.getText().toString())) {
                    cpsdEdtOldpsd.setSelection(cpsdEdtOldpsd.getText().toString().length());
                }
                break;
            // Validates the contact form, then opens the captcha. The form is checked again in
            // getContactRequest when the captcha succeeds.
            case R.id.intro6_txt_submit: // 提交
                String userName = intro7EdtName.getText().toString();
                String email = intro7EdtEmail.getText().toString();
                String subject = intro7EdtSubject.getText().toString();
                String message = intro7EdtMessage.getText().toString();
                // 判空
                if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(email) || TextUtils.isEmpty(subject) || TextUtils.isEmpty(message)) {
                    ToastUtil.showLongToast("请检查信息是否填写完整。");
                } else if (!FunctionUtils.checkEmail(email)) {
                    ToastUtil.showLongToast("请输入有效的电子邮件地址。");
                    return;
                } else {
                    // The contact request is sent only from the captcha bridge, after a successful
                    // slide.
                    initWebView();
                }
                break;
            case R.id.law_iv_back: // 返回
                // From About Us it goes back to About Us; otherwise it goes back to the main tabs.
                if (aboutUs) {
                    mineLawLl.setVisibility(View.GONE);
                    mineUsLl.setVisibility(View.VISIBLE);
                } else {
                    v1Mine.setVisibility(View.VISIBLE);
                    tabMine.setVisibility(View.VISIBLE);
                    vpMine.setVisibility(View.VISIBLE);
                    v2Mine.setVisibility(View.VISIBLE);
                    disLoginMine.setVisibility(View.GONE);
                    mineLawLl.setVisibility(View.GONE);
                }
                // Cleared on every back so the next opening from the main page returns to the main
                // tabs.
                aboutUs = false;
                break;
            case R.id.law_iv_down: // 向下
                // Builds a popup menu of legal sections from the cached legal JSON: property
                // rights, disclaimer and limitation, in that order, each present only if the JSON
                // has it. Picking one shows its title and HTML body in the law panel.
                View lawView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_minelaw_menu, null);
                // The popup is 48% of the screen width and takes focus, so outside touches can
                // close it.
                lawMenuWindow = new PopupWindow(lawView, (int) (MyApplication.getsInstance().getScreenWidth() * 0.48), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                // Measured with unspecified sizes to get the header height used to place the
                // popup.
                mineLawTop.measure(0, 0);
                int height = mineLawTop.getMeasuredHeight();

                // 添加数据
                LinearLayout ll = (LinearLayout) lawView.findViewById(R.id.law_ll);
                ll.removeAllViews();
                // The cache is filled when getDataSuccess handles legal JSON outside an order, as
                // on the law panel's first load.
                byte[] legal = fileUtils.readFromCache(Constant.Cache_DIR_NAME, Constant.LEGAL_FILE_NAME);
                String s = new String(legal);
                JsonReader jr = new JsonReader(new StringReader(s));
                jr.setLenient(true);
                LegalBean legalBean = gson.fromJson(jr, LegalBean.class);
                // A null parse leaves the menu empty.
                if (legalBean != null) {
                    List<DisloginGroup> childList = new ArrayList<>();
                    childList.clear();
                    if (legalBean.getChanquan() != null) {
                        DisloginGroup.DisloginChild changquan = new DisloginGroup.DisloginChild(legalBean.getChanquan().getBody());
                        DisloginGroup disloginGroup1 = new DisloginGroup(legalBean.getChanquan().getHeader(), changquan);
                        childList.add(disloginGroup1);
                    }
                    if (legalBean.getMianze() != null) {
                        DisloginGroup.DisloginChild mianze = new DisloginGroup.DisloginChild(legalBean.getMianze().getBody());
                        DisloginGroup disloginGroup2 = new DisloginGroup(legalBean.getMianze().getHeader(), mianze);
                        childList.add(disloginGroup2);
                    }
                    if (legalBean.getXianzhi() != null) {
                        DisloginGroup.DisloginChild xianzhi = new DisloginGroup.DisloginChild(legalBean.getXianzhi().getBody());
                        DisloginGroup disloginGroup3 = new DisloginGroup(legalBean.getXianzhi().getHeader(), xianzhi);
                        childList.add(disloginGroup3);
                    }

                    // A 1 dp grey divider follows every entry except the last.
                    for (int i = 0; i < childList.size(); i++) {
                        final DisloginGroup disloginGroup = childList.get(i);
                        TextView textView = new TextView(getActivity());
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        textView.setText(disloginGroup.getTitle());
                        textView.setTextColor(getActivity().getResources().getColor(R.color.black15));
                        textView.setPadding(DensityUtil.dp2px(getActivity(), 10), DensityUtil.dp2px(getActivity(), 10), DensityUtil.dp2px(getActivity(), 10), DensityUtil.dp2px(getActivity(), 10));
                        textView.setLayoutParams(layoutParams);
                        ll.addView(textView);
                        // Choosing an entry shows it and closes the menu.
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                lawTxt.setText(disloginGroup.getTitle());
                                lawTxt1.setText(Html.fromHtml(disloginGroup.getDisloginChild().getContent()));
                                if (lawMenuWindow != null) {
                                    lawMenuWindow.setFocusable(false);
                                    lawMenuWindow.dismiss();
                                    lawMenuWindow = null;
                                }
                            }
                        });
                        if (i != childList.size() - 1) {
                            View v = new View(getActivity());
                            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getActivity(), 1));
                            v.setBackgroundColor(getActivity().getResources().getColor(android.R.color.darker_gray));
                            v.setLayoutParams(layoutParams1);
                            ll.addView(v);
                        }
                    }
                }
                lawMenuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (lawMenuWindow != null) {
                            lawMenuWindow.setFocusable(false);
                            lawMenuWindow.dismiss();
                            lawMenuWindow = null;
                        }
                    }
                });
                WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();// 获取当前Activity的所有属性
                attributes.alpha = .7f;// 将当前Activity的透明度变成0.7，看起来有一点透明效果
                getActivity().getWindow().setAttributes(attributes);// 给当前Activity设置属性
                lawMenuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();// 获取当前Activity的所有属性
                        attributes.alpha = 1f;// 将当前Activity的透明度恢复成原来的，看起来是不透明的
                        getActivity().getWindow().setAttributes(attributes);// 给当前Activity设置属性
                    }
                });
                // Focus and outside touch let a tap outside dismiss the popup.
                lawMenuWindow.setFocusable(true);
                // 设置允许在外点击消失
                lawMenuWindow.setOutsideTouchable(true);
                // 显示在右上方
                lawMenuWindow.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, DensityUtil.dp2px(getActivity(), 10), height + DensityUtil.dp2px(getActivity(), 50));
                break;
            case R.id.mcontact_iv_back: // 返回
                v1Mine.setVisibility(View.VISIBLE);
                tabMine.setVisibility(View.VISIBLE);
                vpMine.setVisibility(View.VISIBLE);
                v2Mine.setVisibility(View.VISIBLE);
                disLoginMine.setVisibility(View.GONE);
                mineContactLl.setVisibility(View.GONE);
                break;
            case R.id.meminfo_btn_code: // 发送验证码
                // Sends a code for the contact phone in the edit panel. It checks the phone, then
                // memExistResult asks for the code, and phoneNumResult starts the countdown.
                type = "editInfo";
                // During a countdown the label shows seconds instead of "发送验证码", so taps are
                // ignored until it ends.
                if (meminfoBtnCode.getText().toString().equals("发送验证码")) {
                    if (TextUtils.isEmpty(meminfoEditPphone.getText().toString())) {
                        ToastUtil.showLongToast("请输入手机号码。");
                        return;
                    }
                    if (!FunctionUtils.isMobileNO(meminfoEditPphone.getText().toString())) {
                        ToastUtil.showLongToast("请输入有效的手机号码。");
                        return;
                    }
                    // The code request itself is made in memExistResult, only if the server says
                    // the number exists.
                    memExistPresenter.checkMemIsExist();
                } else {
                    return;
                }
                break;
            case R.id.meminfo_btn_submit: // 确定
                // Submit requires a code. If brands were picked, it first sends a brand reset with
                // one request per picked id, then the member-info edit; the two requests are not
                // chained.
                if (TextUtils.isEmpty(meminfoEditPcode.getText().toString())) {
                    ToastUtil.showLongToast("请获取手机验证码！");
                    return;
                }
                // 先更新品牌列表
                if (checkedMap.size() > 0) {
                    // Each request pairs a brand id with the member id from the member info saved
                    // in SpUtils.
                    resetBrandList = new ArrayList<>();
                    MemInfoResponse.DataBean memInfoDataBean = (MemInfoResponse.DataBean) SpUtils.getBeanFromSp(getActivity(), "MemInfo", "MemInfoDataBean");
                    String id = memInfoDataBean.getId();
                    for (Map.Entry<String, BrandListResponse.DataBean.RecordsBean> entry : checkedMap.entrySet()) {
                        String key = entry.getKey();
                        BrandCreateRequest b = new BrandCreateRequest(key, id);
                        resetBrandList.add(b);
                    }
                    // resetBrandResult reloads the member's brands on success and clears
                    // checkedMap either way.
                    brandListPresenter.resetBrandAndMem();
                }
                // The field checks run in getEditMemInfoRequest when the presenter asks for it.
                memInfoPresenter.editMemInfo();
                break;
            case R.id.meminfo_edit_brand: // 编辑品牌
                // The picker dialog is built only when none exists; closing or confirming sets it
                // back to null, so each opening starts over from page 1.
                if (brandListDialog == null) {
                    brandListDialog = new Dialog(getActivity(), R.style.clear_toolbar_dialog);
                    brandListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Full-screen window with no title.
                    brandListDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    View brandList_view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_brand_type, null);
                    brandListDialog.setContentView(brandList_view);
                    brand_type_checksl = (HorizontalScrollView) brandList_view.findViewById(R.id.brand_type_checksl);
                    brand_type_checksl.setVisibility(View.GONE);
                    // 返回
                    brand_type_close = (ImageView) brandList_view.findViewById(R.id.brand_type_close);
                    brand_type_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (brandListDialog != null) {
                                brandListDialog.dismiss();
                                brandListDialog = null;
                            }
                            addBrandIds = null;
                            checkedMapAdd.clear();
                        }
                    });
                    // 添加品牌
                    brand_type_add = (ImageView) brandList_view.findViewById(R.id.brand_type_add);
                    // Saves the current ticks into checkedMapAdd, then opens AddOneBrandActivity
                    // tagged "meminfo". 0x18 is request code 24, which onActivityResult matches
                    // together with result 25.
                    brand_type_add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 保存选中的进map
                            checkedMapAdd.clear();
                            // The snapshot is taken from the adapter's items, so it includes ticks
                            // not yet confirmed.
                            for (int i = 0; i < brandListAdapter.getData().size(); i++) {
                                BrandListResponse.DataBean.RecordsBean recordsBean = brandListAdapter.getData().get(i);
                                if (recordsBean.isChecked()) {
                                    checkedMapAdd.put(recordsBean.getId(), recordsBean);
                                }
                            }
                            Intent intent = new Intent(getActivity(), AddOneBrandActivity.class);
                            intent.putExtra("tag", "meminfo");
                            startActivityForResult(intent, 0x18);
                        }
                    });
                    // 右侧快速滑动控件
                    brand_type_indexview = (IndexView) brandList_view.findViewById(R.id.brand_type_indexview);
                    // 添加提示控件
                    brand_type_tip = (TextView) brandList_view.findViewById(R.id.brand_type_tip);
                    // 禁用下拉刷新，保留上拉加载
                    brand_type_sr = (SmartRefreshLayout) brandList_view.findViewById(R.id.brand_type_sr);
                    // Pull-down refresh is off; only load-more is used.
                    brand_type_sr.setEnableRefresh(false);
                    brand_type_rv = (RecyclerView) brandList_view.findViewById(R.id.brand_type_rv);
                    // Starts empty; pages are appended by getBrandListSuccess.
                    brandListAdapter = new BrandListAdapter(brand_type_rv);
                    // 设置recycler的头部分类属性等
                    BGADivider.StickyDelegate stickyDelegate = new BGADivider.StickyDelegate() {
                        @Override
                        protected boolean isCategoryFistItem(int position) {
                            return brandListAdapter.isCategoryFistItem(position);
                        }

                        @Override
                        protected String getCategoryName(int position) {
                            return (brandListAdapter.getItem(position)).topc;
                        }

                        @Override
                        protected int getFirstVisibleItemPosition() {
                            return bgarvVerticalScrollHelper.findFirstVisibleItemPosition();
                        }
                    };
                    // The divider draws the sticky category bars using the delegate.
                    brand_type_rv.addItemDecoration(BGADivider.newBitmapDivider().setStartSkipCount(0).setDelegate(stickyDelegate));
                    // The helper's category height must match the divider's, so smooth scrolling
                    // lands just below the header.
                    bgarvVerticalScrollHelper = BGARVVerticalScrollHelper.newInstance(brand_type_rv, new BGARVVerticalScrollHelper.SimpleDelegate() {
                        @Override
                        public int getCategoryHeight() {
                            return stickyDelegate.getCategoryHeight();
                        }
                    });
                    // Tapping a letter in the side index scrolls to the first brand with that
                    // letter; letters with no brand do nothing.
                    brand_type_indexview.setDelegate(new IndexView.Delegate() {
                        @Override
                        public void onIndexViewSelectedChanged(IndexView indexView, String categoryName) {
                            int categoryPosition = brandListAdapter.getPositionForCategory(categoryName.charAt(0));
                            if (categoryPosition != -1) {
                                bgarvVerticalScrollHelper.smoothScrollToPosition(categoryPosition);
                            }
                        }
                    });
                    brand_type_indexview.setTipTv(brand_type_tip);
                    // Set empty first so the adapter is attached before the first page arrives.
                    brandListAdapter.setData(new ArrayList<BrandListResponse.DataBean.RecordsBean>());
                    brand_type_rv.setAdapter(brandListAdapter);
                    // Paging restarts at page 1 with the page count reset to 1 until the first
                    // response sets it.
                    current = 1;
                    pages = 1;
                    brandListPresenter.getBrandList();
                    // Load-more asks for the next page while current is below pages. The spinner
                    // is closed right away, not when the page arrives.
                    brand_type_sr.setOnLoadMoreListener(new OnLoadMoreListener() {
                        @Override
                        public void onLoadMore(RefreshLayout refreshLayout) {
                            if (FunctionUtils.isNetworkGood()) {
                                // Example: with pages 3, pulls request pages 2 and 3, and a fourth
                                // pull shows the "all loaded" toast.
                                if (current >= pages) {
                                    ToastUtil.showLongToast("已经全部加载完毕。");
                                    brand_type_sr.finishLoadMore();
                                } else {
                                    current = current + 1;
                                    brandListPresenter.getBrandList();
                                    brand_type_sr.finishLoadMore();
                                }
                            } else {
                                ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
                            }
                        }
                    });
                    brand_type_checktxt = (TextView) brandList_view.findViewById(R.id.brand_type_checktxt);
                    brand_type_confirm = (TextView) brandList_view.findViewById(R.id.brand_type_confirm);
                    // Confirming rebuilds checkedMap from the adapter's ticked items, writes their
                    // names into the brand field, enables submit and closes the picker. Confirming
                    // with nothing ticked shows a toast and keeps the picker open.
                    brand_type_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 保存选中的进map
                            checkedMap.clear();
                            // Only ticked items on loaded pages can be kept, since the map is
                            // rebuilt from the adapter.
                            for (int i = 0; i < brandListAdapter.getData().size(); i++) {
                                BrandListResponse.DataBean.RecordsBean recordsBean = brandListAdapter.getData().get(i);
                                if (recordsBean.isChecked()) {
                                    checkedMap.put(recordsBean.getId(), recordsBean);
                                }
                            }
                            if (checkedMap.size() > 0) {
                                StringBuilder stringBuilder = new StringBuilder();
                                for (Map.Entry<String, BrandListResponse.DataBean.RecordsBean> entry : checkedMap.entrySet()) {
                                    String key = entry.getKey();
                                    BrandListResponse.DataBean.RecordsBean recordsBean1 = entry.getValue();
                                    stringBuilder.append(recordsBean1.getBrandName() + "，");
                                }
                                String substring = stringBuilder.toString();
                                // Drops the trailing "，": "A，B，" becomes "A，B".
                                String s = substring.substring(0, substring.length() - 1);
                                meminfoEditBrand.setText(s);
                                meminfoBtnSubmit.setEnabled(true);
                                meminfoBtnSubmit.setBackgroundResource(R.drawable.shape_login_txt);
                                if (brandListDialog != null) {
                                    brandListDialog.dismiss();
                                    brandListDialog = null;
                                }
                                // Clears the add state so the next opening starts from the
                                // member's brands only.
                                addBrandIds = null;
                                checkedMapAdd.clear();
                                // After a confirm, the member's old brands are no longer re-ticked
                                // on the next list load.
                                memBrandsList.clear();
                            } else {
                                ToastUtil.showLongToast("品牌选择不能为空。");
                            }
                        }
                    });
                    brand_type_clear = (TextView) brandList_view.findViewById(R.id.brand_type_clear);
                    brand_type_clear.setBackground(getActivity().getDrawable(R.drawable.shape_rebtn_un));
                    // Unticks every loaded item and hides the selection strip. checkedMap keeps
                    // its contents until confirm rebuilds it.
                    brand_type_clear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The records are the adapter's own list, so unticking them clears the
                            // check marks on screen.
                            List<BrandListResponse.DataBean.RecordsBean> checkedAll = brandListAdapter.getData();
                            for (int i = 0; i < checkedAll.size(); i++) {
                                BrandListResponse.DataBean.RecordsBean recordsBean = checkedAll.get(i);
                                recordsBean.setChecked(false);
                            }
                            brandListAdapter.notifyDataSetChanged();
                            brand_type_clear.setBackground(getActivity().getDrawable(R.drawable.shape_rebtn_un));
                            brand_type_checksl.setVisibility(View.GONE);
                            brand_type_checksl.fullScroll(ScrollView.FOCUS_UP);
                            // Resets the confirm label to plain "确认".
                            setConfirmCount(0);
                        }
                    });
                    // The dialog ignores back and outside taps; only the close and confirm buttons
                    // end it.
                    brandListDialog.show();
                    brandListDialog.setOnKeyListener(keylistener);
                    brandListDialog.setCancelable(false);
                    brandListDialog.setCanceledOnTouchOutside(false);
                    // The window fills the screen with no padding, anchored to the bottom.
                    Window window = brandListDialog.getWindow();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.gravity = Gravity.BOTTOM;
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽高可设置具体大小
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                    window.getDecorView().setPadding(0, 0, 0, 0);
                    window.setAttributes(lp);
                }
                break;
            case R.id.meminfo_iv_back:  // 返回
                // Goes back to the main tabs when opened from the Mine menu, or to the order view
                // when opened from it. In both cases unconfirmed brand picks and any running code
                // countdown are dropped.
                if (memInfoFlag.equals("infoEdit")) {
                    v1Mine.setVisibility(View.VISIBLE);
                    tabMine.setVisibility(View.VISIBLE);
                    vpMine.setVisibility(View.VISIBLE);
                    v2Mine.setVisibility(View.VISIBLE);
                    disLoginMine.setVisibility(View.GONE);
                    mine4MeminfoRl.setVisibility(View.GONE);
                } else if (memInfoFlag.equals("memInfoBrand")) {
                    // Returning to the order view keeps the sub-page container and order panel
                    // visible.
                    v1Mine.setVisibility(View.GONE);
                    tabMine.setVisibility(View.GONE);
                    vpMine.setVisibility(View.GONE);
                    v2Mine.setVisibility(View.GONE);
                    disLoginMine.setVisibility(View.VISIBLE);
                    ovLl.setVisibility(View.VISIBLE);
                    mine4MeminfoRl.setVisibility(View.GONE);
                }
                // checkedMap is emptied, so an unsaved brand change does not carry over to the
                // next opening.
                checkedMap.clear();
                // The label is reset only when a countdown was running.
                if (mEditInfoOffTime != null) {
                    mEditInfoOffTime.cancel();
                    mEditInfoOffTime = null;
                    meminfoBtnCode.setText("发送验证码");
                }
                break;
            case R.id.mine4_yinsi_back: // 返回
                // From About Us it goes back to About Us; otherwise to the main tabs.
                if (aboutUs) {
                    min4Yinsill.setVisibility(View.GONE);
                    mineUsLl.setVisibility(View.VISIBLE);
                } else {
                    v1Mine.setVisibility(View.VISIBLE);
                    tabMine.setVisibility(View.VISIBLE);
                    vpMine.setVisibility(View.VISIBLE);
                    v2Mine.setVisibility(View.VISIBLE);
                    disLoginMine.setVisibility(View.GONE);
                    min4Yinsill.setVisibility(View.GONE);
                }
                aboutUs = false;
                break;
            case R.id.mine_quanyi_back: // 权益返回
                // Back from benefits to the main tabs.
                tabMine.setVisibility(View.VISIBLE);
                vpMine.setVisibility(View.VISIBLE);
                v1Mine.setVisibility(View.VISIBLE);
                v2Mine.setVisibility(View.VISIBLE);
                disLoginMine.setVisibility(View.GONE);
                mineQuanyill.setVisibility(View.GONE);
                break;
            // Clears Glide's cache for the app; the toast says the effect applies on next start.
            case R.id.minec_confirm: // 确定
                // 清除图片缓存
                GlideCacheUtil.getInstance().clearImageAllCache(MyApplication.getsInstance().getContext());
                // The label is set to zero directly instead of being measured again.
                mineCsize.setText("缓存数据：0.0MB");
                ToastUtil.showLongToast("清理成功，下次启动时生效。");
                break;
            case R.id.minec_iv_back: // 缓存返回
                v1Mine.setVisibility(View.VISIBLE);
                tabMine.setVisibility(View.VISIBLE);
                vpMine.setVisibility(View.VISIBLE);
                v2Mine.setVisibility(View.VISIBLE);
                disLoginMine.setVisibility(View.GONE);
                mineCacheLl.setVisibility(View.GONE);
                break;
            case R.id.mineno_iv_back: // 消息返回
                v1Mine.setVisibility(View.VISIBLE);
                tabMine.setVisibility(View.VISIBLE);
                vpMine.setVisibility(View.VISIBLE);
                v2Mine.setVisibility(View.VISIBLE);
                disLoginMine.setVisibility(View.GONE);
                mineNotifyLl.setVisibility(View.GONE);
                break;
            case R.id.ov_iv_back: // 返回
                // Leaving the order view does not clear its picks or flags; the next opening
                // rebuilds them.
                v1Mine.setVisibility(View.VISIBLE);
                tabMine.setVisibility(View.VISIBLE);
                vpMine.setVisibility(View.VISIBLE);
                v2Mine.setVisibility(View.VISIBLE);
                disLoginMine.setVisibility(View.GONE);
                ovLl.setVisibility(View.GONE);
                break;
            case R.id.us_iv_back: // 关于我们返回
                v1Mine.setVisibility(View.VISIBLE);
                tabMine.setVisibility(View.VISIBLE);
                vpMine.setVisibility(View.VISIBLE);
                v2Mine.setVisibility(View.VISIBLE);
                disLoginMine.setVisibility(View.GONE);
                mineUsLl.setVisibility(View.GONE);
                break;
            // Opens the legal text from About Us; aboutUs makes its back button return here.
            case R.id.us_service: // 服务协议
                mineUsLl.setVisibility(View.GONE);
                mineLawLl.setVisibility(View.VISIBLE);
                jsonUrl = Constant.LEGAL_URL;
                lawType = 1;
                jsonPresenter.getJsonData();
                // Set after the request is sent; the back button reads it much later, so the order
                // does not matter.
                aboutUs = true;
                break;
            // Opens the version panel with back leading to About Us.
            case R.id.us_version: // 版本介绍
                mineUsLl.setVisibility(View.GONE);
                mineVeisionLl.setVisibility(View.VISIBLE);
                aboutUs = true;
                break;
            // Opens the privacy list with back leading to About Us.
            case R.id.us_yin_si: // 隐私协议
                mineUsLl.setVisibility(View.GONE);
                min4Yinsill.setVisibility(View.VISIBLE);
                jsonUrl = Constant.LEGAL_URL;
                lawType = 2;
                jsonPresenter.getJsonData();
                aboutUs = true;
                break;
            case R.id.veision_iv_back: // 版本信息返回
                // From About Us, back returns there; otherwise it returns to the main tabs.
                if (aboutUs) {
                    mineVeisionLl.setVisibility(View.GONE);
                    mineUsLl.setVisibility(View.VISIBLE);
                } else {
                    v1Mine.setVisibility(View.VISIBLE);
                    tabMine.setVisibility(View.VISIBLE);
                    vpMine.setVisibility(View.VISIBLE);
                    v2Mine.setVisibility(View.VISIBLE);
                    disLoginMine.setVisibility(View.GONE);
                    mineVeisionLl.setVisibility(View.GONE);
                }
                aboutUs = false;
                break;
            case R.id.version_judge: // 更新
                try {
                    // The link carries this app's own package name.
                    Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // setPackage limits the intent to that one store app.
                    intent.setPackage("com.huawei.appmarket");

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtil.showLongToast("您的手机没有安装该应用市场");
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Routes fetched JSON by jsonUrl. Contact JSON fills the contact panel. Legal JSON opens the
     * order-check dialog while an order view is active; otherwise it is cached and shown by
     * lawType.
     */
    @Override
    public void getDataSuccess(String args) {
        // An empty jsonUrl drops the response.
        if (!TextUtils.isEmpty(jsonUrl)) {
            // jsonUrl holds whatever was requested last, so a late response is routed by the newer
            // request's value.
            if (jsonUrl.equals(Constant.CONTACT_URL)) {
                setData(args);
            } else if (jsonUrl.equals(Constant.LEGAL_URL)) {

                //colOrder  recommandOrder 订单
                if (!TextUtils.isEmpty(memInfoFlag) && (memInfoFlag.equals("colOrder") || memInfoFlag.equals("recommandOrder"))) {
                    JsonReader jsonReader = new JsonReader(new StringReader(args));
                    jsonReader.setLenient(true);
                    LegalBean legalBean = gson.fromJson(jsonReader, LegalBean.class);
                    DialogUtil.getSingleton().getOrderCheckDialog(getActivity(), legalBean);
                } else {   //legal
                    // The cache file feeds the law menu; a failed write is only logged.
                    boolean result = fileUtils.write2Cache(Constant.Cache_DIR_NAME, Constant.LEGAL_FILE_NAME, args.getBytes());
                    if (result) {
                        LoggerUtil.printGeneralLog("存储legal json成功");
                    } else {
                        LoggerUtil.printGeneralLog("存储legal json失败");
                    }
                    // Rendered after caching, whatever the write result.
                    setLegalData(args);
                }
            }
        }
    }

    /**
     * Success is matched on the exact text "信息提交成功！"; any other text is shown as an error and the
     * form is kept.
     */
    @Override
    public void contactResult(String result) {
        // On success the form is emptied and a shorter confirmation is shown.
        if (result.equals("信息提交成功！")) {
            intro7EdtName.setText("");
            intro7EdtEmail.setText("");
            intro7EdtSubject.setText("");
            intro7EdtMessage.setText("");
            ToastUtil.showLongToast("提交成功！");
        } else {
            ToastUtil.showLongToast(result);
        }
    }

    /**
     * Returns the contact request, or null after a toast when a field is empty or the email fails
     * FunctionUtils.checkEmail.
     */
    @Override
    public ContactRequest getContactRequest() {
        String name = intro7EdtName.getText().toString();
        String email = intro7EdtEmail.getText().toString();
        String subject = intro7EdtSubject.getText().toString();
        String message = intro7EdtMessage.getText().toString();
        ContactRequest contactRequest = null;
        // All four fields are required.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(email) || TextUtils.isEmpty(subject) || TextUtils.isEmpty(message)) {
            ToastUtil.showLongToast("请检查信息是否填写完整。");
            return null;
        } else {
            // Argument order in the request is email, message, name, subject.
            if (FunctionUtils.checkEmail(email)) {
                contactRequest = new ContactRequest(email, message, name, subject);
                return contactRequest;
            } else {
                ToastUtil.showLongToast("请输入有效的电子邮件地址。");
                return null;
            }
        }
    }

    /**
     * Builds the phone-existence request for the current type. "editInfo" sets the contact phone
     * from the edit panel; "register" and other types send it without a phone.
     */
    @Override
    public MemExistRequest getMemExistRequest() {
        MemExistRequest memExistRequest = new MemExistRequest();
        switch (type) {
            case "editInfo":
                memExistRequest.setContactorPhone(meminfoEditPphone.getText().toString());
                break;
            case "register":
                break;
        }
        return memExistRequest;
    }

    @Override
    public void hideLoading() {
        CustomProgressDialog.stopLoading();
    }

    @Override
    public void showChangeLoading() {
        CustomProgressDialog.showLoading(getActivity(), "", true);
    }

    @Override
    public void hideChangeLoading() {
        CustomProgressDialog.stopLoading();
    }

    @Override
    public void cPsdFail(String message) {
        ToastUtil.showLongToast(message);
    }

    /**
     * The server message is ignored; a fixed success toast is shown and the screen returns to the
     * main tabs.
     */
    @Override
    public void cPsdSuccess(String message) {
        ToastUtil.showLongToast("密码修改成功！");

        v1Mine.setVisibility(View.VISIBLE);
        tabMine.setVisibility(View.VISIBLE);
        vpMine.setVisibility(View.VISIBLE);
        v2Mine.setVisibility(View.VISIBLE);

        disLoginMine.setVisibility(View.GONE);
        mineChangepsdLl.setVisibility(View.GONE);
    }

    /**
     * Validates the password form. Each of the three fields is trimmed and must be non-empty, at
     * least 8 characters and pass FunctionUtils.isPsdLegal. The new and confirm values must match.
     * Any failure shows a toast and returns null.
     */
    @Override
    public ChangePsdRequest getChangePsdRequest() {
        // Trimming means a value padded with spaces is counted and sent without the spaces.
        String oldPsd = cpsdEdtOldpsd.getText().toString().trim();
        String newPsd = cpsdEdtNewpsd.getText().toString().trim();
        String doubleCheck = cpsdEdtCpsd.getText().toString().trim();

        // Length is checked before isPsdLegal, so a 7-character value gets the length toast.
        if (TextUtils.isEmpty(oldPsd)) {
            ToastUtil.showLongToast("请输入旧密码。");
            return null;
        } else if (oldPsd.length() < 8) {
            ToastUtil.showLongToast("请输入字母和数字组合的8位旧密码。");
            return null;
        } else {
            if (!FunctionUtils.isPsdLegal(oldPsd)) {
                ToastUtil.showLongToast("请输入字母和数字组合的8位旧密码。");
                return null;
            }
        }

        if (TextUtils.isEmpty(newPsd)) {
            ToastUtil.showLongToast("请输入新密码。");
            return null;
        } else if (newPsd.length() < 8) {
            ToastUtil.showLongToast("请输入字母和数字组合的8位新密码。");
            return null;
        } else {
            if (!FunctionUtils.isPsdLegal(newPsd)) {
                ToastUtil.showLongToast("请输入字母和数字组合的8位新密码。");
                return null;
            }
        }

        if (TextUtils.isEmpty(doubleCheck)) {
            ToastUtil.showLongToast("请输入确认密码。");
            return null;
        } else if (doubleCheck.length() < 8) {
            ToastUtil.showLongToast("请输入字母和数字组合的8位确认密码。");
            return null;
        } else {
            if (!FunctionUtils.isPsdLegal(doubleCheck)) {
                ToastUtil.showLongToast("请输入字母和数字组合的8位确认密码。");
                return null;
            }
        }

        // Example: new "abc12345" with confirm "abc12346" fails here after both passed the rules
        // above.
        if (newPsd.equals(doubleCheck)) {
            return new ChangePsdRequest(oldPsd, newPsd, doubleCheck);
        } else {
            ToastUtil.showLongToast("新密码与确认密码不一致。");
            return null;
        }
    }

    /**
     * Decides whether to send a code from the server's message text. For "editInfo" the number
     * must already exist; for "register" it must not be registered. Any other message is shown as
     * a toast.
     */
    @Override
    public void memExistResult(String result) {
        switch (type) {
            case "editInfo":
                // Exact text match, so any change to the server wording stops the code request.
                if (result.equals("此手机号码已存在！")) {
                    registerPresenter.getPhoneCode();
                } else {
                    ToastUtil.showLongToast(result);
                }
                break;
            case "register":
                // The register path asks for a code only for numbers that are not yet registered.
                if (result.equals("此手机号码未注册。")) {
                    registerPresenter.getPhoneCode();
                } else {
                    ToastUtil.showLongToast(result);
                }
                break;
        }
    }

    @Override
    public void getDataFail(String args) {
        ToastUtil.showLongToast(args);
    }

    /**
     * Handles two results. Request 24 with result 25 reloads the brand picker from page 1 with the
     * new brand ticked. Request 23 with result 11 opens the order receipt for the paid order.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 24 is the 0x18 request sent by the picker's add button.
        if (requestCode == 24 && resultCode == 25) {
            // Only a non-empty id coming back with tag "meminfo" triggers the reload.
            if (!TextUtils.isEmpty(data.getStringExtra("brandId"))) {
                if (data.getStringExtra("tag").equals("meminfo")) {
                    addBrandIds = data.getStringExtra("brandId");
                    current = 1;
                    pages = 1;
                    // The adapter is emptied so the reload starts clean; getBrandListSuccess then
                    // re-ticks the new id and the snapshot.
                    brandListAdapter.clear();
                    brandListPresenter.getBrandList();
                }
            }
        } else if (requestCode == 23 && resultCode == 11) { //创建订单
            String successOrderId = data.getStringExtra("successOrderId");
            if (!TextUtils.isEmpty(successOrderId)) {
                // The dialog and detail request are created only when no receipt is open; an
                // existing dialog is shown again without fetching details.
                if (orderCreateDialog == null) {
                    orderCreateDialog = new Dialog(getActivity(), R.style.clear_toolbar_dialog);
                    orderCreateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // 使得状态栏不显示出来
                    orderCreateDialog.getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail, null);
                    orderCreateDialog.setContentView(inflate);

                    od_iv_back = (ImageView) inflate.findViewById(R.id.od_iv_back);
                    od_iv_back.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (orderCreateDialog != null) {
                                orderCreateDialog.dismiss();
                                orderCreateDialog = null;
                            }
                        }
                    });
                    od_txt_money = (TextView) inflate.findViewById(R.id.od_txt_money);
                    od_txt_shop = (TextView) inflate.findViewById(R.id.od_txt_shop);
                    od_txt_time = (TextView) inflate.findViewById(R.id.od_txt_time);
                    od_txt_num = (TextView) inflate.findViewById(R.id.od_txt_num);

                    // The id is stored before the request, because getMyOrderDetailRequest reads
                    // it.
                    orderFetchOneId = successOrderId;
                    myOrderPresenter.getMyOrderDetail();
                }
                // The receipt blocks back and outside taps; only its back arrow closes it.
                orderCreateDialog.show();
                //不响应返回键响应事件
                orderCreateDialog.setOnKeyListener(keylistener);
                //点击边缘不消失
                orderCreateDialog.setCancelable(false);
                // The receipt window fills the screen with no padding.
                orderCreateDialog.setCanceledOnTouchOutside(false);
                Window dialogWindow = orderCreateDialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                dialogWindow.setAttributes(lp);
            }
        }
    }

    /**
     * Tells JsonPresenter which URL to fetch; the value also drives routing in getDataSuccess.
     */
    @Override
    public String getJsonUrl() {
        return jsonUrl;
    }

    /**
     * Saves member info to SpUtils, then fills either the edit panel or the order view's contact
     * block, chosen by memInfoFlag. A null or empty flag saves only.
     */
    @Override
    public void getMemInfoSuccess(MemInfoResponse.DataBean dataBean) {
        // The saved copy is read by getPhoneNum for "transCode" and by the member-info submit for
        // the member id.
        SpUtils.saveBean2Sp(getActivity(), dataBean, "MemInfo", "MemInfoDataBean");

        if (!TextUtils.isEmpty(memInfoFlag)) {
            // Any non-empty flag other than the two order values fills the edit panel.
            if (!memInfoFlag.equals("colOrder") && !memInfoFlag.equals("recommandOrder")) {
                if (!TextUtils.isEmpty(dataBean.getMemberName()))
                    meminfoEditMemname.setText(dataBean.getMemberName());
                if (!TextUtils.isEmpty(dataBean.getNickName()))
                    meminfoEditNickname.setText(dataBean.getNickName());
                if (!TextUtils.isEmpty(dataBean.getComName()))
                    meminfoEditName.setText(dataBean.getComName());
                if (!TextUtils.isEmpty(dataBean.getComLegalPerson()))
                    meminfoEditLawperson.setText(dataBean.getComLegalPerson());
                if (!TextUtils.isEmpty(dataBean.getTaxCode()))
                    meminfoEditCode.setText(dataBean.getTaxCode());
                if (!TextUtils.isEmpty(dataBean.getAddressFull()))
                    meminfoEditAddress.setText(dataBean.getAddressFull());
                if (!TextUtils.isEmpty(dataBean.getComPhone()))
                    meminfoEditPhone.setText(dataBean.getComPhone());
                if (!TextUtils.isEmpty(dataBean.getComFax()))
                    meminfoEditFax.setText(dataBean.getComFax());
                if (!TextUtils.isEmpty(dataBean.getComWebSite()))
                    meminfoEditWeb.setText(dataBean.getComWebSite());
                if (!TextUtils.isEmpty(dataBean.getContactor()))
                    meminfoEditPerson.setText(dataBean.getContactor());
                if (!TextUtils.isEmpty(dataBean.getContactorPhone()))
                    meminfoEditPphone.setText(dataBean.getContactorPhone());
                if (!TextUtils.isEmpty(dataBean.getContactorTitle()))
                    meminfoEditPosition.setText(dataBean.getContactorTitle());
                if (!TextUtils.isEmpty(dataBean.getContactorEmail()))
                    meminfoEditPemail.setText(dataBean.getContactorEmail());
                // Business types are joined with " / ": A, B give "A / B".
                if (dataBean.getBustypes() != null && dataBean.getBustypes().size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < dataBean.getBustypes().size(); i++) {
                        MemInfoResponse.DataBean.BustypesBean bustypesBean = dataBean.getBustypes().get(i);
                        if (i == dataBean.getBustypes().size() - 1) {
                            sb.append(bustypesBean.getName());
                        } else {
                            sb.append(bustypesBean.getName() + " / ");
                        }
                    }
                    meminfoEditBusstype.setText(sb.toString());
                }

                // Levels 1–3 map to member names; any other level leaves the field as it was.
                if (dataBean.getMemberLevel() == 1) {
                    meminfoEditMemlevel.setText("一般会员");
                } else if (dataBean.getMemberLevel() == 2) {
                    meminfoEditMemlevel.setText("翡翠会员");
                } else if (dataBean.getMemberLevel() == 3) {
                    meminfoEditMemlevel.setText("黑钻会员");
                }
                // Runs after the fields are filled, so the watchers' enabling during the filling
                // is undone and the button starts disabled.
                meminfoBtnSubmit.setBackgroundResource(R.drawable.shape_login_untxt);
                meminfoBtnSubmit.setEnabled(false);
            } else {
                // The order view is filled only while it shows and the member-info panel over it
                // is hidden.
                if (ovLl.getVisibility() == View.VISIBLE) {
                    if (mine4MeminfoRl.getVisibility() == View.GONE) {
                        if (!TextUtils.isEmpty(dataBean.getComName()))
                            orderMemCompany.setText("企业名称：" + dataBean.getComName());
                        if (!TextUtils.isEmpty(dataBean.getContactor()))
                            orderMemContactor.setText("联系人：" + dataBean.getContactor());
                        if (!TextUtils.isEmpty(dataBean.getContactorPhone()))
                            orderMemPhone.setText("联系电话：" + dataBean.getContactorPhone());
                        if (!TextUtils.isEmpty(dataBean.getContactorEmail()))
                            orderMemEmail.setText("联系邮件：" + dataBean.getContactorEmail());
                        // These are the values the order button compares against each shop; they
                        // stay 0 until this branch runs.
                        bussType1 = dataBean.getBussType1();
                        bussType2 = dataBean.getBussType2();
                    }
                }
            }
        }
    }

    /**
     * Unbinds views, stops the member-info countdown and its pending messages, and unregisters the
     * network receiver if it was registered.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound fields become null after this, which getMemBrandListSuccess checks through
        // meminfoEditBrand.
        unbinder.unbind();
        // Pending handler messages are removed only when the member-info countdown was running.
        if (mEditInfoOffTime != null) {
            mEditInfoOffTime.cancel();
            mEditInfoOffTime = null;
            handler.removeCallbacksAndMessages(null);
        }

        // isRegister keeps the receiver from being unregistered without a registration.
        if (isRegister) {
            getActivity().unregisterReceiver(receiver);
            isRegister = false;
        }
    }

    /**
     * When this page becomes visible, it resets MainActivity.bannerPagerType to -1 and stops and
     * releases the banner players of the two other fragments through their static fields.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // -1 is written on every show of this page.
            MainActivity.bannerPagerType = -1;
            // Each banner is handled only if its static field is set.
            if (XinTianDiFragment.vpBanner != null) {
                XinTianDiFragment.vpBanner.releaseOrientationData();
                XinTianDiFragment.vpBanner.stopVideoPlay();
                XinTianDiFragment.vpBanner.releaseResource();
            }
            //品牌介绍
            if (IntroduceFragment.vpBanner != null) {
                IntroduceFragment.vpBanner.releaseOrientationData();
                IntroduceFragment.vpBanner.stopVideoPlay();
                IntroduceFragment.vpBanner.releaseResource();
            }
        }
    }

    @Override
    public void showMemExistLoading() {
        CustomProgressDialog.showLoading(getActivity(), "", true);
    }

    @Override
    public void hideMemExistLoading() {
        CustomProgressDialog.stopLoading();
    }

    /**
     * Shows the server message. If editing was opened from an order view it returns there and
     * reloads the member's brands. It always reloads member info, clears the code field and ends
     * any countdown.
     */
    @Override
    public void editMemInfoSuccess(String successMsg) {
        ToastUtil.showLongToast(successMsg);

        //品牌设置
        if (memInfoFlag.equals("memInfoBrand")) {
            // Returns to the order view, the same views the member-info back button shows for
            // "memInfoBrand".
            v1Mine.setVisibility(View.GONE);
            tabMine.setVisibility(View.GONE);
            vpMine.setVisibility(View.GONE);
            v2Mine.setVisibility(View.GONE);
            disLoginMine.setVisibility(View.VISIBLE);
            ovLl.setVisibility(View.VISIBLE);
            mine4MeminfoRl.setVisibility(View.GONE);
            brandListPresenter.getMemBrandData();
        }

        // Reloading refreshes the saved copy and the panel, which also disables submit again.
        if (memInfoPresenter != null) {
            memInfoPresenter.getMemInfo();
        }

        // The code is cleared, so another edit needs a new code.
        meminfoEditPcode.setText("");
        if (mEditInfoOffTime != null) {
            mEditInfoOffTime.cancel();
            mEditInfoOffTime = null;
            meminfoBtnCode.setText("发送验证码");
        }
    }

    @Override
    public String getToken() {
        return SpUtils.getString(getActivity(), "token", "");
    }

    @Override
    public void showError(String error) {
        ToastUtil.showLongToast(error);
    }

    /**
     * Builds the edit request, or returns null after a toast. It requires a code, a company phone
     * passing isPhoneNumLegal, a contact person and an email passing checkEmail, in that order.
     * Position, contact phone, fax and website are sent without checks.
     */
    @Override
    public EditMemInfoRequest getEditMemInfoRequest() {


        // The code is checked first, as in the submit button.
        String pCode = meminfoEditPcode.getText().toString();
        if (TextUtils.isEmpty(pCode)) {
            ToastUtil.showLongToast("请获取手机验证码！");
            return null;
        }

        // The company phone field, not the contact phone, must pass FunctionUtils.isPhoneNumLegal.
        String pPhone = meminfoEditPhone.getText().toString();
        if (TextUtils.isEmpty(pPhone)) {
            ToastUtil.showLongToast("请输入企业电话。");
            return null;
        } else if (!FunctionUtils.isPhoneNumLegal(pPhone)) {
            ToastUtil.showLongToast("请输入正确的企业电话。");
            return null;
        }

        String pPerson = meminfoEditPerson.getText().toString();
        if (TextUtils.isEmpty(pPerson)) {
            ToastUtil.showLongToast("请输入联系人。");
            return null;
        }

        String pEmai = meminfoEditPemail.getText().toString();
        if (TextUtils.isEmpty(pEmai)) {
            ToastUtil.showLongToast("请输入联系人邮件。");
            return null;
        } else if (!FunctionUtils.checkEmail(pEmai)) {
            ToastUtil.showLongToast("请输入有效的邮件地址。");
            return null;
        }


        // These four may be empty and are sent as typed.
        String pPosition = meminfoEditPosition.getText().toString();
        String pPPhone = meminfoEditPphone.getText().toString();
        String pFax = meminfoEditFax.getText().toString();
        String pWeb = meminfoEditWeb.getText().toString();
        return new EditMemInfoRequest(pPerson, pPosition, pPPhone, pCode, pEmai, pPhone, pFax, pWeb);
    }

    @Override
    public void showEditMemInfoError(String error) {
        ToastUtil.showLongToast(error);
    }

    @Override
    public void showInfoLoading() {
        CustomProgressDialog.showLoading(getActivity(), "", true);
    }

    @Override
    public void hideInfoLoading() {
        CustomProgressDialog.stopLoading();
    }

    /**
     * These interface methods from the register, brand-create and order-list contracts do nothing
     * or return null here.
     */
    @Override
    public void checkFail(String msg) {
    }

    @Override
    public void checkSuccess(CheckRegMemResponse.DataBean bean) {
    }

    @Override
    public void createResult(String msg) {
    }

    /**
     * Returns null, so no brand-create request comes from this fragment.
     */
    @Override
    public BrandCreateRequest getBrandCreateRequest() {
        return null;
    }

    @Override
    public MyCollectionListRequest getMyOrderListRequest() {
        return null;
    }

    @Override
    public OrderCancelRequest getOrderCancelRequest() {
        return null;
    }

    @Override
    public void getPOSDataFail(String msg) {
    }

    @Override
    public void getPOSDataSuccess(List<OrderPOSDataResponse.DataBean> list) {
    }

    @Override
    public void getPay5Fail(String msg) {
    }

    @Override
    public NewsOneRequest getPay5Request() {
        return null;
    }

    @Override
    public void getPay5Success(double amount) {
    }

    @Override
    public RegisterRequest getRegisterRequest() {
        return null;
    }

    @Override
    public void getRegisterResult(String msg, RegisterRequest request) {
    }

    @Override
    public void orderCancelResult(String msg) {
    }

    @Override
    public void orderListFail(String msg) {
    }

    @Override
    public void orderListResult(OrderListResponse.DataBean bean) {
    }

    @Override
    public void orderSuccess(OrderBean bean, BaseNode node, ItemNode itemNode, List<BaseNode> list) {
    }

    /**
     * Brand picker adapter; as an inner class it updates the picker's selection strip, clear
     * button and confirm count straight from its click handler.
     */
    class BrandListAdapter extends BGARecyclerViewAdapter<BrandListResponse.DataBean.RecordsBean> {

        /**
         * Each row uses item_brand_type.
         */
        public BrandListAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_brand_type);
        }

        /**
         * Position 0 always starts a category; later positions start one when topc differs from
         * the previous item. Letters A, A, B give true, false, true.
         */
        public boolean isCategoryFistItem(int position) {
            return position == 0 ? true : !TextUtils.equals(getItem(position).topc, getItem(position - 1).topc);
        }

        /**
         * Returns the first position whose upper-cased topc starts with the given character, or -1
         * when none does.
         */
        public int getPositionForCategory(int category) {
            for (int i = 0; i < getItemCount(); i++) {
                BrandListResponse.DataBean.RecordsBean recordsBean = getItem(i);
                String sortLetter = recordsBean.topc;
                // Only the first character is compared, so a topc "C" matches category 'C'.
                char firstChar = sortLetter.toUpperCase().charAt(0);
                if (firstChar == category) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Binds the name and check state, and gives the checkbox a handler that flips this record
         * and refreshes the selection summary.
         */
        @Override
        protected void fillData(final BGAViewHolderHelper helper, int position, final BrandListResponse.DataBean.RecordsBean model) {
            // A null model leaves the row unbound.
            if (model != null) {
                CheckBox brandCb = helper.getView(R.id.item_brand_cb);
                TextView brandTxt = helper.getView(R.id.item_brand_txt);
                brandTxt.setText(model.getBrandName());
                if (model.isChecked()) {
                    brandCb.setChecked(true);
                } else {
                    brandCb.setChecked(false);
                }
                // Rows are recycled, so the handler is replaced in each bind to refer to the
                // current model.
                brandCb.setOnClickListener(null);
                brandCb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag lives on the record, so it survives scrolling and is what
                        // confirm and add read.
                        if (model.isChecked()) {
                            model.setChecked(false);
                        } else {
                            model.setChecked(true);
                        }
                        // Recounts all loaded records and joins the ticked names with "，", cutting
                        // the last one: A and C ticked give "已选：A，C" and a count of 2.
                        StringBuilder sb = new StringBuilder();
                        int num = 0;
                        for (int i = 0; i < getData().size(); i++) {
                            BrandListResponse.DataBean.RecordsBean bb = getData().get(i);
                            if (bb.isChecked()) {
                                num++;
                                sb.append(bb.getBrandName() + "，");
                            }
                        }
                        // With nothing ticked the strip is hidden and the clear button shows as
                        // inactive.
                        if (sb.length() > 0) {
                            brand_type_clear.setBackground(getActivity().getDrawable(R.drawable.shape_rebtn_on));
                            brand_type_checksl.setVisibility(View.VISIBLE);
                            String brandStr = sb.toString();
                            brandStr = brandStr.substring(0, brandStr.length() - 1);
                            brand_type_checktxt.setText("已选：" + brandStr);
                        } else {
                            brand_type_checksl.setVisibility(View.GONE);
                            brand_type_clear.setBackground(getActivity().getDrawable(R.drawable.shape_rebtn_un));
                        }
                        // The confirm label shows the same count as the strip.
                        setConfirmCount(num);
                    }
                });
            }
        }
    }

    /**
     * Callback contract for an order-list refresh.
     */
    public interface IRefreshOrderList {
        void mineRefreshOrderList();
    }
}
