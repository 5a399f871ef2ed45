/*
 * Drives a full-screen dialog for users who are not logged in, plus the separate login and
 * registration dialogs opened from it. It also acts as the view for six presenters: the presenters
 * pull form data through the request getters and getPhoneNum, and push results back through the
 * success, failure and loading callbacks. The type field ("login", "register" or "findPsd") is
 * shared state that tells those getters and the countdown code which screen's phone field and code
 * button to use, so each screen sets it when it opens. Verification-code countdowns run on daemon
 * Timer threads that post the remaining seconds to a Handler. That Handler also starts a one-off
 * background parse of the province.json asset for the region picker. myDialog() must be called
 * first, because it builds the main views and calls initData(), which creates the presenters the
 * other flows use.
 */
package com.example.harper_zhang.investrentapplication.model.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.harper_zhang.investrentapplication.Constant;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.CheckRegMemResponse;
import com.example.harper_zhang.investrentapplication.model.bean.CommonBean;
import com.example.harper_zhang.investrentapplication.model.bean.DisloginGroup;
import com.example.harper_zhang.investrentapplication.model.bean.EditMemInfoRequest;
import com.example.harper_zhang.investrentapplication.model.bean.FindPsdRequest;
import com.example.harper_zhang.investrentapplication.model.bean.Intro2RvBean;
import com.example.harper_zhang.investrentapplication.model.bean.JsonBean;
import com.example.harper_zhang.investrentapplication.model.bean.LoginPhoneRequest;
import com.example.harper_zhang.investrentapplication.model.bean.LoginRequest;
import com.example.harper_zhang.investrentapplication.model.bean.LoginResponse;
import com.example.harper_zhang.investrentapplication.model.bean.MemExistRequest;
import com.example.harper_zhang.investrentapplication.model.bean.MemInfoResponse;
import com.example.harper_zhang.investrentapplication.model.bean.RegisterRequest;
import com.example.harper_zhang.investrentapplication.model.bean.WantNewsResponse;
import com.example.harper_zhang.investrentapplication.model.bean.YeTaiRequest;
import com.example.harper_zhang.investrentapplication.model.bean.YeTaiResponse;
import com.example.harper_zhang.investrentapplication.model.net.ApiManager;
import com.example.harper_zhang.investrentapplication.model.net.RetrofitClient;
import com.example.harper_zhang.investrentapplication.presenter.CPsdPresenter;
import com.example.harper_zhang.investrentapplication.presenter.LoginPresenter;
import com.example.harper_zhang.investrentapplication.presenter.MemExistPresenter;
import com.example.harper_zhang.investrentapplication.presenter.MemInfoPresenter;
import com.example.harper_zhang.investrentapplication.presenter.RegisterPresenter;
import com.example.harper_zhang.investrentapplication.presenter.YeTaiDataPresenter;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;
import com.example.harper_zhang.investrentapplication.view.adapter.DisloginExpandAdapter;
import com.example.harper_zhang.investrentapplication.view.adapter.GridImageAdapter;
import com.example.harper_zhang.investrentapplication.view.adapter.MineQuanYiAdapter;
import com.example.harper_zhang.investrentapplication.view.fragment.IntroduceFragment;
import com.example.harper_zhang.investrentapplication.view.fragment.RentFragment;
import com.example.harper_zhang.investrentapplication.view.fragment.XinTianDiFragment;
import com.example.harper_zhang.investrentapplication.view.iview.IFindPsdView;
import com.example.harper_zhang.investrentapplication.view.iview.IGetYeTaiView;
import com.example.harper_zhang.investrentapplication.view.iview.ILoginView;
import com.example.harper_zhang.investrentapplication.view.iview.IMemExistView;
import com.example.harper_zhang.investrentapplication.view.iview.IMemInfoView;
import com.example.harper_zhang.investrentapplication.view.iview.IRegisterView;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every view field below stays null until the builder method for its screen runs: the main-dialog
 * fields in myDialog(), the register fields in initDialogRegister() and the login fields in
 * initLoginDialog(). Callbacks and handler branches that touch a field assume its screen has
 * already been built.
 */
public class MyDialog implements ILoginView,IRegisterView,IMemInfoView, IFindPsdView, IMemExistView, IGetYeTaiView {
    /**
     * Static, so the chosen images are shared by every MyDialog instance and remain after the
     * registration dialog closes. The grid adapter, the picture selector and the upload loop all
     * read this same list, and selectImage() replaces its contents in place rather than
     * reassigning it.
     */
    public static List<LocalMedia> selectImagesList = new ArrayList<>();
    private ImageView dislogin_icon,ivLoginIcon,ivLoginMore,forpsd_iv_back,ivLoginIcon2,dislogin_iv_back,regIvBack;
    private Button dislogin_login,btnLoginCode,btnLoginSubmit,btnForpsdCode,btn_forpsd_code,btn_forpsd_submit,regBtnCode,regBtnRegister;
    private TextView dislogin_register,tvLoginIcon1,dislogin_forpsd,regEditAddress,mineQuanyiTxt1,reg_edit_yetai,regTxt4;
    private EditText edtForpsdAccount,edtForpsdCode,edtForpsdNewpsd,edtForpsdConfirmpsd,edtForpsdPhone;
    private EditText edtLoginAccount,edtLoginPsd,edtLoginCode,regEditName,regEditLawperson,regEditCode,regEditAddress1,
            regEditPhone,regEditFax,regEditWeb,regEditPerson,regEditPosition,regEditPphone,regEditPemail,regEditBrand,regEditMemname,
            regEditPsd,regEditConfirmpwd,regEditNickname,regEditPcode;
    private RadioGroup rgForpsd,rg_login;
    private CheckBox regCb1,regCb2;
    private RadioButton rbForpsdEmail,rbForpsdPhone,rb_login_code,rb_login_psd;
    private LinearLayout llCodeForpsd,ll_code_login,llLoginBottom,disloginLl1,disloginHuiyuan,disloginHuiyuanll;
    private RelativeLayout disloginLl2,mineForpsdRl;
    private RecyclerView disloginExpandList,regRv;
    /**
     * Each dialog reference is set to null whenever code dismisses that dialog. The builder
     * methods test for null to decide whether to inflate a fresh layout or re-show the existing
     * one.
     */
    private Dialog dialogRegister = null, dialogLogin = null, dialog;
    /**
     * One countdown timer per screen; a non-null value means that screen's code button is counting
     * down. Every reset path cancels the timer, nulls it and restores the button label together.
     */
    private Timer mRegisterOffTime,mLoginOffTime,mFindPsdOffTime;
    /**
     * type selects the active phone screen for getPhoneNum, getMemExistRequest, memExistResult,
     * phoneNumResult, showLoading and the handler's fallback. loginType ("psd" or "code") picks
     * which login call the submit button makes.
     */
    private String type = null,loginType = "psd";
    private FileUtils fileUtils = null;
    private Gson gson;
    /**
     * Server-returned references for uploaded images, filled by the upload callbacks;
     * getRegisterRequest sends only its first entry.
     */
    private List<String> imgList = new ArrayList<>();
    private GridImageAdapter gridImageAdapter; //注册
    /**
     * Counts successful upload responses in the current register attempt. It is reset to 0 before
     * each batch and doubles as the insertion index into imgList.
     */
    private int j = 0;
    private String strTxt4 = null;
    /**
     * Mirrors the checked state of regCb2; the register button's click handler does nothing while
     * this is false.
     */
    private boolean isBtnClick = false;
    private List<Intro2RvBean> quanYiBeanList;
    private MineQuanYiAdapter mineQuanYiAdapter;
    /**
     * These three codes share msg.what with the countdown messages, whose values run from 60 down
     * to 0. The codes must therefore stay above 60 for the handler to tell the two kinds apart.
     */
    private static final int MSG_LOAD_DATA = 101;
    private static final int MSG_LOAD_SUCCESS = 102;
    private static final int MSG_LOAD_FAILED = 103;
    /**
     * Held per instance, so it reflects this instance's lists. Only the handler changes it, on
     * MSG_LOAD_SUCCESS and MSG_LOAD_FAILED.
     */
    private boolean isLoaded = false;
    /**
     * Three index-aligned levels for the region picker. options2Items.get(p) holds the city names
     * of province p, and options3Items.get(p).get(c) holds the area names of city c in that
     * province.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private List<DisloginGroup> disloginGroupList;
    private DisloginExpandAdapter disloginExpandAdapter;
    /**
     * Worker thread for initJsonData. Once created it is never replaced, so province.json is
     * parsed at most once per instance even when MSG_LOAD_DATA is posted again.
     */
    private Thread thread;
    /**
     * topJson keeps the raw cached common JSON read in initData, so the login dialog can parse it
     * again for its images. opt1tx to opt3tx hold the names last chosen in the yetai picker.
     */
    private String topJson,opt1tx,opt2tx,opt3tx;
    private ApiManager apiManager;
    private RegisterPresenter registerPresenter;//注册
    private LoginPresenter loginPresenter;//登录
    private MemExistPresenter memExistPresenter;//检查手机号是否存在
    private MemInfoPresenter memInfoPresenter;//获取个人信息
    private CPsdPresenter cPsdPresenter; //找回密码
    private YeTaiDataPresenter yeTaiDataPresenter; //业务、业种
    /**
     * sn values of the chosen yetai entries at each level. A 0 means nothing was chosen at that
     * level, and getRegisterRequest rejects the form while any of the three is 0.
     */
    private int yetaiBussType1,yetaiBussType2,yetaiBussType3;
    /**
     * Index-aligned yetai picker data built by getYeTaiSuccess. The DataBean lists supply the sn
     * values, and the parallel String lists supply the labels the picker shows.
     */
    private List<YeTaiResponse.DataBean> yetai1Items = new ArrayList<>();
    private List<String> yetai1ItemsStr = new ArrayList<>();
    private ArrayList<ArrayList<YeTaiResponse.DataBean>> yetai2Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> yetai2ItemsStr = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<YeTaiResponse.DataBean>>> yetai3Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> yetai3ItemsStr = new ArrayList<>();
    private String findPsdStr = null;
    /**
     * Where the register dialog's back arrow goes: "register" only closes it, while "login" closes
     * it and reopens the login dialog.
     */
    private String regBackTag = "register";
    private int bShowOutArea;
    private int mFlagType; // 1：登录后更新租赁区域数据 2：登录后执行租赁搜索
    private int storeIndex;

    /**
     * Only stores its arguments; no view exists until myDialog() runs. The handler field
     * initializer runs before this body and binds the Handler to the Looper of the constructing
     * thread, so construction must happen on a thread with a Looper, such as the UI thread.
     */
    public MyDialog(Context context, int bShowOutArea, int type) {
        this.context = context;
        this.bShowOutArea = bShowOutArea;
        this.mFlagType = type;
    }

    /**
     * Same as the three-argument constructor, and additionally stores storeIndex.
     */
    public MyDialog(Context context, int storeIndex, int bShowOutArea, int type) {
        this.context = context;
        this.storeIndex = storeIndex;
        this.bShowOutArea = bShowOutArea;
        this.mFlagType = type;
    }

    /**
     * Converts JSON array text into JsonBean objects one element at a time with Gson. Any
     * exception stops the loop, posts MSG_LOAD_FAILED and returns the beans converted so far; this
     * covers unparseable text or an element that is not an object. For example, a failure at
     * element 3 returns elements 0 to 2, and text that is not an array returns an empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Runs on the worker thread started by the handler, not on the UI thread. It assigns the
     * parsed provinces to options1Items, then appends one city-name list and one list of per-city
     * area lists for each province, in the same order, so the picker's three levels stay
     * index-aligned. Finally it posts MSG_LOAD_SUCCESS, so isLoaded changes on the handler's
     * thread.
     */
    private void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(context, "province.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        /*
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;
        // Example: a province with cities X (areas a, b) and Y (area c) appends [X, Y] to
        // options2Items and [[a, b], [c]] to options3Items. A city with no areas still gets an
        // empty inner list, which keeps the indices aligned.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        handler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Handles each message on the Looper it was bound to at construction, so the Timer and parser
     * threads hand their updates here instead of touching views directly. A msg.what above 0
     * carries either a load code or the seconds left on a countdown; 0 means a countdown has
     * finished.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Countdown messages carry their screen name in msg.obj, so a tick still updates the
            // right button after the type field has moved to another screen. Messages without obj,
            // such as the load codes, fall back to the current type.
            String type = msg.obj != null ? (String) msg.obj : MyDialog.this.type;
            if (msg.what > 0) {
                if (msg.what == MSG_LOAD_DATA) {
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                } else if (msg.what == MSG_LOAD_SUCCESS) {
                    isLoaded = true;
                } else if (msg.what == MSG_LOAD_FAILED) {
                    isLoaded = false;
                } else if(type.equals("login")){
                    btnLoginCode.setText(msg.what + " s");
                } else if(type.equals("register")){
                    regBtnCode.setText(msg.what + " s");
                }else if(type.equals("findPsd")){
                    btnForpsdCode.setText(msg.what + " s");
                }
            } else {
                // At 0, the countdown restores the idle label and cancels and nulls that screen's
                // timer. The cancel is required, because the task keeps posting 0 on every later
                // tick until its timer is cancelled.
                if(type.equals("login")){
                    btnLoginCode.setText("发送验证码");
                    mLoginOffTime.cancel();
                    mLoginOffTime = null;
                }else if(type.equals("register")){
                    regBtnCode.setText("发送验证码");
                    mRegisterOffTime.cancel();
                    mRegisterOffTime = null;
                } else if(type.equals("findPsd")){
                    btnForpsdCode.setText("发送验证码");
                    mFindPsdOffTime.cancel();
                    mFindPsdOffTime = null;
                }
            }
        }
    };

    private Context context;

    /**
     * Shows the huiyuan tier list horizontally. The bean list and adapter are rebuilt on every
     * call, so each time this panel opens the selection returns to the first tier, and
     * mineQuanyiTxt1 shows that tier's title.
     */
    private void initQuanyiData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
        disloginExpandList.setLayoutManager(linearLayoutManager);

        disloginExpandList.setHasFixedSize(true);//RecyclerView：使RecyclerView保持固定的大小,该信息被用于自身的优化
        disloginExpandList.setItemViewCacheSize(25);//RecyclerView缓存视图的大小
        disloginExpandList.setDrawingCacheEnabled(true);//设置是否应该缓存drawing cache
        disloginExpandList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);//设置绘图缓存的分辨率

        quanYiBeanList = new ArrayList<>();
        quanYiBeanList.clear();
        quanYiBeanList.add(new Intro2RvBean("黑钻会员","level3",true));
        quanYiBeanList.add(new Intro2RvBean("翡翠会员","level2",false));
        quanYiBeanList.add(new Intro2RvBean("一般会员","level1",false));

        mineQuanYiAdapter = new MineQuanYiAdapter(context, R.layout.item_quanyi_list, quanYiBeanList);
        disloginExpandList.setAdapter(mineQuanYiAdapter);

        mineQuanyiTxt1.setText(quanYiBeanList.get(0).getTitle());

        // Single selection: tapping the selected tier only rewrites the title. Tapping another
        // tier marks it selected, clears every other flag and refreshes the whole list so the old
        // highlight disappears.
        mineQuanYiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (quanYiBeanList.get(position).isSelected()){//判断item是否被点击
                    mineQuanyiTxt1.setText(quanYiBeanList.get(position).getTitle());
                }else{
                    for (int i=0;i<quanYiBeanList.size();i++){
                        if (i == position){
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
     * Called from myDialog() after the main views are bound, because it loads an image into
     * dislogin_icon. It creates the ApiManager and five presenters (CPsdPresenter is created
     * separately in myDialog()) and builds the HTML consent text used by the register dialog. When
     * the cached common JSON exists and is non-empty, it keeps that text in topJson and loads the
     * logoHan image.
     */
    private void initData() {
        apiManager = RetrofitClient.getInstance().getApiManager();
        fileUtils = new FileUtils();
        gson = new Gson();

        registerPresenter = new RegisterPresenter(this);
        loginPresenter = new LoginPresenter(this);
        memExistPresenter = new MemExistPresenter(this);
        memInfoPresenter = new MemInfoPresenter(this);

        yeTaiDataPresenter = new YeTaiDataPresenter(this);

        // Grey and gold font tags alternate, so that Html.fromHtml in initDialogRegister renders
        // the named documents in a different colour from the joining words.
        strTxt4 = "<font color='#333333'>我已经阅读及同意</font>"+
                "<font color='#cfa150'>知识财产声明</font>"+
                "<font color='#333333'>，</font>"+
                "<font color='#cfa150'>会员资料运用声明</font>"+
                "<font color='#333333'>，</font>"+
                "<font color='#cfa150'>企业责任限制</font>"+
                "<font color='#333333'>，</font>"+
                "<font color='#cfa150'>隐私权保障</font>"+
                "<font color='#333333'>及</font>"+
                "<font color='#cfa150'>Cookie政策</font>"+
                "<font color='#333333'>。</font>";

        // When the cache file is missing, only a log line is written; topJson stays null and the
        // login dialog later skips its remote images.
        if(!(fileUtils.isCacheFileExist(Constant.Cache_DIR_NAME,Constant.COMMON_FILE_NAME))){
            LoggerUtil.printGeneralLog("读取common json 失败");
        }else{
            byte[] dataJsonByte = fileUtils.readFromCache(Constant.Cache_DIR_NAME,Constant.COMMON_FILE_NAME);
            // Decodes the cached bytes with the platform default charset, which is UTF-8 on
            // Android.
            String s = new String(dataJsonByte);
            if(!TextUtils.isEmpty(s)){
                topJson = s;
                JsonReader reader = new JsonReader(new StringReader(topJson));
                // 解决类型错误
                reader.setLenient(true);
                CommonBean bean = gson.fromJson(reader, CommonBean.class);
                if(bean!=null) {
                    if (bean != null) {
                        // Glide settings used for every remote icon in this class: cache the
                        // decoded resource on disk, skip the memory cache, show the placeholer
                        // drawable while loading and on error, and play no animation.
                        RequestOptions options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
                        options.skipMemoryCache(true);
                        options.placeholder(R.drawable.placeholer);
                        options.error(R.drawable.placeholer);
                        options.dontAnimate();
                        Glide.with(context).load(Uri.parse(Constant.COMMON_BASE_URL + bean.getLogoHan().getUrl())).apply(options).into(dislogin_icon);
                    }
                }
            }
        }
    }

    /**
     * Public entry point that builds and shows the full-screen main dialog. It must run before any
     * other flow here, because it binds the main views, attaches m_clickListener, creates
     * CPsdPresenter and calls initData(), which creates the other presenters. Each call makes a
     * new Dialog and overwrites the dialog field.
     */
    public void myDialog(){
        dialog = new Dialog(context, R.style.clear_toolbar_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        View view = LayoutInflater.from(context).inflate(R.layout.fragment_dis_login, null);
        dialog.setContentView(view);

        disloginLl1 = view.findViewById(R.id.dislogin_ll1);
        disloginLl2 = view.findViewById(R.id.dislogin_ll2);
        dislogin_icon = view.findViewById(R.id.dislogin_icon);
        disloginExpandList = view.findViewById(R.id.dislogin_expand_list);
        disloginHuiyuanll = view.findViewById(R.id.dislogin_huiyuanll);
        mineQuanyiTxt1 = view.findViewById(R.id.mine_quanyi_txt1);
        dislogin_login = view.findViewById(R.id.dislogin_login);
        dislogin_register = view.findViewById(R.id.dislogin_register);
        disloginHuiyuan = view.findViewById(R.id.dislogin_huiyuan);
        dislogin_iv_back = view.findViewById(R.id.dislogin_iv_back);
        dislogin_login.setOnClickListener(m_clickListener);
        dislogin_register.setOnClickListener(m_clickListener);
        disloginHuiyuan.setOnClickListener(m_clickListener);
        dislogin_iv_back.setOnClickListener(m_clickListener);

        //忘记密码
        rbForpsdEmail = view.findViewById(R.id.rb_forpsd_email);
        rbForpsdPhone = view.findViewById(R.id.rb_forpsd_phone);
        rgForpsd = view.findViewById(R.id.rg_forpsd);
        edtForpsdAccount = view.findViewById(R.id.edt_forpsd_account);
        edtForpsdCode = view.findViewById(R.id.edt_forpsd_code);
        btnForpsdCode = view.findViewById(R.id.btn_forpsd_code);
        llCodeForpsd = view.findViewById(R.id.ll_code_forpsd);
        mineForpsdRl = view.findViewById(R.id.mine_forpsd_rl);
        edtForpsdNewpsd = view.findViewById(R.id.edt_forpsd_newpsd);
        edtForpsdConfirmpsd = view.findViewById(R.id.edt_forpsd_confirmpsd);
        edtForpsdPhone = view.findViewById(R.id.edt_forpsd_phone);
        dislogin_forpsd = view.findViewById(R.id.dislogin_forpsd);
        forpsd_iv_back = view.findViewById(R.id.forpsd_iv_back);
        btn_forpsd_submit = view.findViewById(R.id.btn_forpsd_submit);
        btn_forpsd_code = view.findViewById(R.id.btn_forpsd_code);
        dislogin_forpsd.setOnClickListener(m_clickListener);
        forpsd_iv_back.setOnClickListener(m_clickListener);
        btn_forpsd_submit.setOnClickListener(m_clickListener);
        btn_forpsd_code.setOnClickListener(m_clickListener);

        cPsdPresenter = new CPsdPresenter(this);

        // Starting state: the main sections are visible, and both the huiyuan panel and the
        // password-reset panel are hidden. m_clickListener switches between these three states.
        disloginLl1.setVisibility(View.VISIBLE);
        disloginHuiyuan.setVisibility(View.VISIBLE);
        disloginLl2.setVisibility(View.VISIBLE);
        disloginHuiyuanll.setVisibility(View.GONE);
        mineForpsdRl.setVisibility(View.GONE);

        // Must come after the findViewById calls above, because initData loads the logo into
        // dislogin_icon.
        initData();

        // The window attributes are read and changed after show(). FILL_PARENT and MATCH_PARENT
        // are the same constant, so the dialog covers the whole screen.
        dialog.show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true); //点击其他地方dialog消失
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.FILL_PARENT;
        dialogWindow.setAttributes(lp);
    }

    // "重置密码"计时EditText初始化方法
    private void initForgetPsdData(){
        // Starts the password-reset flow. Switching type to "findPsd" makes getPhoneNum,
        // getMemExistRequest and the countdown target edtForpsdPhone and btnForpsdCode. The email
        // layout is applied here only if the email button is already checked. The listener set
        // below replaces any earlier one, so calling this every time the panel opens still leaves
        // a single listener.
        type = "findPsd";
        //默认是email
        if(rgForpsd.getCheckedRadioButtonId() == R.id.rb_forpsd_email){
            edtForpsdAccount.setVisibility(View.VISIBLE);
            llCodeForpsd.setVisibility(View.GONE);
            findPsdStr = "emailFind";
        }

        // Email mode shows the account field and hides the code row; phone mode does the reverse.
        // findPsdStr records the chosen mode.
        rgForpsd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_forpsd_email:
                        edtForpsdAccount.setVisibility(View.VISIBLE);
                        llCodeForpsd.setVisibility(View.GONE);
                        findPsdStr = "emailFind";
                        break;
                    case R.id.rb_forpsd_phone:
                        llCodeForpsd.setVisibility(View.VISIBLE);
                        edtForpsdAccount.setVisibility(View.GONE);
                        findPsdStr = "emailPhone";
                        break;
                }
            }
        });
    }

    /**
     * Builds the register dialog when none exists; otherwise it re-shows the existing one.
     * Building also sets type to "register", requests yetai data and posts MSG_LOAD_DATA, so both
     * picker data sets start loading before the user opens either picker.
     */
    private void initDialogRegister(){
        if (dialogRegister == null) {
            type = "register";
            yeTaiDataPresenter.getYeTaiData();
            handler.sendEmptyMessage(MSG_LOAD_DATA);
            dialogRegister = new Dialog(context, R.style.clear_toolbar_dialog);
            dialogRegister.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogRegister.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            View viewRegister = LayoutInflater.from(context).inflate(R.layout.activity_register, null);
            dialogRegister.setContentView(viewRegister);
            RelativeLayout mine_register_rl = viewRegister.findViewById(R.id.mine_register_rl);
            //注册
            regRv = viewRegister.findViewById(R.id.reg_rv);
            regEditName = viewRegister.findViewById(R.id.reg_edit_name);  //注册，姓名
            regEditLawperson = viewRegister.findViewById(R.id.reg_edit_lawperson);//注册，法人代表
            regEditCode = viewRegister.findViewById(R.id.reg_edit_code);//注册，统一社会信用代码
            regEditAddress = viewRegister.findViewById(R.id.reg_edit_address);//注册，所在区域
            // If the province data has not finished loading, the tap only re-posts MSG_LOAD_DATA,
            // which does nothing once the worker thread exists. The user has to tap again after
            // isLoaded becomes true.
            regEditAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isLoaded) {
                        showPickerView(mine_register_rl);
                    } else {
                        handler.sendEmptyMessage(MSG_LOAD_DATA);
                    }
                }
            });
            reg_edit_yetai = viewRegister.findViewById(R.id.reg_edit_yetai);//注册，业态业种
            reg_edit_yetai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showYeTaiView(mine_register_rl);
                }
            });
            regEditAddress1 = viewRegister.findViewById(R.id.reg_edit_address1);//注册，详细地址
            regEditPhone = viewRegister.findViewById(R.id.reg_edit_phone);//注册，公司电话
            regEditFax = viewRegister.findViewById(R.id.reg_edit_fax);//注册，公司传真
            regEditWeb = viewRegister.findViewById(R.id.reg_edit_web);//注册，公司网址
            regEditPerson = viewRegister.findViewById(R.id.reg_edit_person);//注册，联系人
            regEditPosition = viewRegister.findViewById(R.id.reg_edit_position);//注册，职位
            regEditPphone = viewRegister.findViewById(R.id.reg_edit_pphone);//注册，联系人手机
            regEditPemail = viewRegister.findViewById(R.id.reg_edit_pemail);//注册，联系人邮箱
            regEditBrand = viewRegister.findViewById(R.id.reg_edit_brand);//注册，主力品牌
            regEditMemname = viewRegister.findViewById(R.id.reg_edit_memname);//注册，会员账号
            regEditPsd = viewRegister.findViewById(R.id.reg_edit_psd);//注册，密码
            regEditConfirmpwd = viewRegister.findViewById(R.id.reg_edit_confirmpwd);//注册，确认密码
            regEditNickname = viewRegister.findViewById(R.id.reg_edit_nickname);//注册，会员昵称
            regEditPcode = viewRegister.findViewById(R.id.reg_edit_pcode);//注册，验证码
            regCb1 = viewRegister.findViewById(R.id.reg_cb_1);
            regCb2 = viewRegister.findViewById(R.id.reg_cb_2);
            regTxt4 = viewRegister.findViewById(R.id.reg_txt4);
            regTxt4.setText(Html.fromHtml(strTxt4));
            regIvBack = viewRegister.findViewById(R.id.reg_iv_back);
            regIvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both branches close the register dialog and reset its countdown; only the
                    // "login" branch then reopens the login dialog. The null check on
                    // mRegisterOffTime leaves regBtnCode's label untouched when no countdown is
                    // running.
                    if(regBackTag.equals("register")) {
                        if (dialogRegister != null) {
                            dialogRegister.dismiss();
                            dialogRegister = null;
                        }
                        //初始化获取验证码按钮
                        if (mRegisterOffTime != null) {
                            mRegisterOffTime.cancel();
                            mRegisterOffTime = null;
                            regBtnCode.setText("发送验证码");
                        }
                    } else if(regBackTag.equals("login")){
                        if (dialogRegister != null) {
                            dialogRegister.dismiss();
                            dialogRegister = null;
                        }
                        initLoginDialog();

                        //初始化获取验证码按钮
                        if (mRegisterOffTime != null) {
                            mRegisterOffTime.cancel();
                            mRegisterOffTime = null;
                            regBtnCode.setText("发送验证码");
                        }
                    }
                }
            });
            regBtnCode = viewRegister.findViewById(R.id.reg_btn_code);//注册，获取验证码
            // Starts the code flow only while the idle label is shown. The phone is validated
            // here, then checkMemIsExist leads to getMemExistRequest and memExistResult. For
            // "register", memExistResult asks for a code only when the number is not yet
            // registered.
            regBtnCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (regBtnCode.getText().toString().equals("发送验证码")) {
                        if (TextUtils.isEmpty(regEditPphone.getText().toString())) {
                            ToastUtil.showLongToast("请输入手机号码！！！");
                            return;
                        }
                        if (!FunctionUtils.isMobileNO(regEditPphone.getText().toString())) {
                            ToastUtil.showLongToast("请输入有效的手机号码！！！");
                            return;
                        }
                        memExistPresenter.checkMemIsExist();
                    }
                }
            });
            regBtnRegister = viewRegister.findViewById(R.id.reg_btn_register);//注册，提交
            // Does nothing unless regCb2 is checked. Otherwise it uploads each selected image in
            // its own asynchronous request. The success response that brings the count up to the
            // list size calls registerPresenter.registerMem().
            regBtnRegister.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击注册按钮
                    if(isBtnClick){
                        if (selectImagesList.size() > 0) {
                            imgList.clear();
                            j = 0;
                            for (int i = 0; i < selectImagesList.size(); i++) {//多图上传循环
                                LocalMedia media = selectImagesList.get(i);
                                String path = media.getPath();//拿到图片的路径
                                File file = new File(path);
                                // A missing or empty file stops the loop with a toast, but
                                // requests already enqueued for earlier images in this loop still
                                // run.
                                if (!file.exists() || file.length() == 0) {
                                    ToastUtil.showLongToast("图片文件错误");
                                    return;
                                }
                                // Called once per image inside the loop; each callback path that
                                // ends an upload calls stopLoading.
                                CustomProgressDialog.showLoading(context,"",true);
                                RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), "Android注册图片上传");
                                RequestBody picturetype = RequestBody.create(MediaType.parse("multipart/form-data"), media.getPictureType());
                                // The file part goes under the form field "file" with the image's
                                // own MIME type. The description and the picture type travel as
                                // separate text parts.
                                MultipartBody.Part photoFile = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse(media.getPictureType()), file));

                                Call<WantNewsResponse> listCall = apiManager.registerUpload(photoFile, description, picturetype,3);
                                listCall.enqueue(new Callback<WantNewsResponse>() {
                                    @Override
                                    public void onResponse(Call<WantNewsResponse> call, Response<WantNewsResponse> response) {
                                        if (response.code() == 200) {
                                            if (response != null&& response.body().getCode() == 200) {
                                                //响应成功
                                                imgList.add(j, response.body().getData());
                                                // Responses arrive in completion order, so imgList
                                                // is filled in that order rather than in selection
                                                // order. With the single image the picker allows, j
                                                // is 0 and equals size - 1 on the first success, so
                                                // registration starts at once; with two images, the
                                                // second success (j == 1) would start it.
                                                if (j == selectImagesList.size() - 1) {
                                                    //多张图片上传成功后的操作
                                                    ToastUtil.showLongToast("图片上传成功");
                                                    CustomProgressDialog.stopLoading();
                                                    //发送附件信息的请求
                                                    registerPresenter.registerMem();
                                                }
                                                j++;
                                            } else if (response.body().getCode() == 404) {
                                                ToastUtil.showLongToast("访问的资源不存在！");
                                                CustomProgressDialog.stopLoading();
                                            } else if (response.body().getCode() == 500) {
                                                ToastUtil.showLongToast("服务器内部错误！");
                                                CustomProgressDialog.stopLoading();
                                            } else {
                                                ToastUtil.showLongToast(response.body().getErrMsg());
                                                CustomProgressDialog.stopLoading();
                                            }
                                        } else {
                                            ToastUtil.showLongToast("未知错误");
                                            CustomProgressDialog.stopLoading();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<WantNewsResponse> call, Throwable t) {
                                        ToastUtil.showLongToast("服务器连接失败");
                                        t.printStackTrace();
                                        CustomProgressDialog.stopLoading();
                                    }
                                });
                            }
                        } else {
                            ToastUtil.showLongToast("请上传附件!!!");
                        }
                    }
                }
            });
            /***********************************注册上传图片*********************************************/
            GridLayoutManager manager = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
            // Three-column vertical grid; nested scrolling is turned off so the grid does not take
            // part in nested scrolling with its parent.
            regRv.setNestedScrollingEnabled(false);
            regRv.setLayoutManager(manager);
            // The adapter shares the static selectImagesList, so images picked earlier reappear
            // when this dialog is rebuilt.
            gridImageAdapter = new GridImageAdapter(context, onAddPicClickListener, 1);
            gridImageAdapter.setList(selectImagesList);
            regRv.setAdapter(gridImageAdapter);
            // Only media type 1, a picture, opens the preview, and the cast requires context to be
            // an Activity.
            gridImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    if (selectImagesList.size() > 0) {
                        String pictureType = selectImagesList.get(position).getPictureType();
                        int mediaType = PictureMimeType.pictureToVideo(pictureType);
                        if (mediaType == 1) {
                            // 预览图片
                            PictureSelector.create((Activity) context).externalPicturePreview(position, selectImagesList);
                        }
                    }
                }
            });
            // Keeps isBtnClick and the register button's enabled state in step with regCb2.
            regCb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if(b){
                        isBtnClick = true;
                        regBtnRegister.setEnabled(true);
                    }else{
                        isBtnClick = false;
                        regBtnRegister.setEnabled(false);
                    }
                }
            });
            //监听触屏
            viewRegister.findViewById(R.id.reg_sl).setOnTouchListener(new View.OnTouchListener() {
                //当View被触摸时，将回调此方法。
                // event：表示触摸事件,getAction()方法表示事件类型。
                // ACTION_DOWN：手指按下 ACTION_UP：手指抬起 ACTION_MOVE：滑动
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Hides the soft keyboard on press or drag inside reg_sl. Returning false
                    // leaves the event unconsumed, so scrolling and child clicks still work.
                    switch (event.getAction()){
                        case MotionEvent.ACTION_UP:

                            break;
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_MOVE:
                            LoggerUtil.printGeneralLog("点击、滑动view");
                            InputMethodManager imm = (InputMethodManager) regEditMemname.getContext().getSystemService(Context.INPUT_METHOD_SERVICE); //强制隐藏键盘，隐藏软件盘
                            if (imm != null){
                                imm.hideSoftInputFromWindow(regEditMemname.getWindowToken(),0);
                            }
                            break;
                    }
                    return false;
                }
            });
        }
        // Runs both after a fresh build and on a re-show, so the full-screen size is applied each
        // time.
        dialogRegister.show();
        dialogRegister.setCancelable(true);
        dialogRegister.setCanceledOnTouchOutside(true); //点击其他地方dialog消失
        Window dialogWindow = dialogRegister.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.FILL_PARENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Opens the gallery for one image, with the camera allowed, and passes the current
     * selectImagesList so the picker shows it as already chosen. The result goes to the hosting
     * Activity's onActivityResult under request code 188; selectImage(Intent) turns such a result
     * into the shared list.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //进入相册
            PictureSelector.create((Activity) context)
                    .openGallery(PictureMimeType.ofImage())//图片
                    .theme(R.style.picture_default_style) //主题样式设置
                    .maxSelectNum(1)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE)// 多选
                    .previewImage(true)// 是否可预览图片 true or false
                    .isCamera(true)//是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .previewEggs(true)//预览图片时 是否增强左右滑动图片体验 (图片滑动一半即可看到上一张是否选中)
                    .selectionMedia(selectImagesList)// 传入已选图片 List<LocalMedia> list
                    .forResult(188);//结果回调onActivityResult code
        }
    };

    /**
     * Builds a new three-level picker on each call, attached to rlBg. It opens only when all three
     * label lists hold data; until getYeTaiSuccess has filled them, a toast says the data is still
     * being fetched.
     */
    private void showYeTaiView(ViewGroup rlBg){
        // 业态业种选项选择器
        OptionsPickerView pvYeTaiView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置,可获取实体后再赋值
                opt1tx = yetai1ItemsStr.size() > 0 ?
                        yetai1ItemsStr.get(options1) : "";
                // Levels missing under the chosen entry become empty strings, so a top entry A
                // with no second level gives the text "A//". The matching sn values below become 0
                // in that case.
                opt2tx = yetai2ItemsStr.size() > 0
                        && yetai2ItemsStr.get(options1).size() > 0 ?
                        yetai2ItemsStr.get(options1).get(option2) : "";
                opt3tx = yetai2ItemsStr.size() > 0
                        && yetai3ItemsStr.get(options1).size() > 0
                        && yetai3ItemsStr.get(options1).get(option2).size() > 0 ?
                        yetai3ItemsStr.get(options1).get(option2).get(options3) : "";
                String tx = opt1tx + "/" + opt2tx + "/" + opt3tx;
                // The picker positions index straight into the DataBean lists, which
                // getYeTaiSuccess builds in the same order as the label lists. A 0 sn at level two
                // or three makes getRegisterRequest reject the form, so only a choice with all
                // three levels can be submitted.
                yetaiBussType1 = yetai1Items.get(options1).getSn();
                yetaiBussType2 = yetai2Items.get(options1).size() > 0 ?
                        yetai2Items.get(options1).get(option2).getSn() : 0;
                yetaiBussType3 = yetai3Items.get(options1).size() > 0
                        && yetai3Items.get(options1).get(option2).size() > 0 ?
                        yetai3Items.get(options1).get(option2).get(options3).getSn() : 0;
                reg_edit_yetai.setText(tx);
            }
        })
                .setTitleText("业态业种选择")//title
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(context.getResources().getColor(R.color.txt8))//设置选中项的颜色
                .setContentTextSize(15)
                .setLineSpacingMultiplier(2.5f)
                .setItemVisibleCount(6)//设置可见条目数
                .setDecorView(rlBg)//设置显示的界面 ViewGroup
                .build();
        if (yetai1ItemsStr.size()>0 && yetai2ItemsStr.size()>0 && yetai3ItemsStr.size()>0) {
            pvYeTaiView.setPicker(yetai1ItemsStr, yetai2ItemsStr, yetai3ItemsStr);
            pvYeTaiView.show();
        } else {
            ToastUtil.showLongToast("数据正在获取...");
        }
    }

    /**
     * Region picker over the province.json data, attached to rlBg. The chosen names are joined
     * with single spaces: province P, city C and area A give "P C A". getRegisterRequest later
     * splits this on spaces and sends the first word as the province.
     */
    private void showPickerView(ViewGroup rlBg) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {//地址选项选择器
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置,可获取实体后再赋值
                String tx = (options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "") + " " +
                        (options2Items.size() > 0
                                && options2Items.get(options1).size() > 0 ?
                                options2Items.get(options1).get(option2) : "") + " " +
                        (options2Items.size() > 0
                                && options3Items.get(options1).size() > 0
                                && options3Items.get(options1).get(option2).size() > 0 ?
                                options3Items.get(options1).get(option2).get(options3) : "");
                regEditAddress.setText(tx);
            }
        })
                .setTitleText("地址选择")//title
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(context.getResources().getColor(R.color.txt8))//设置选中项的颜色
                .setContentTextSize(15)
                .setLineSpacingMultiplier(2.5f)
                .setItemVisibleCount(6)//设置可见条目数
                .setDecorView(rlBg)//设置显示的界面 ViewGroup
                .build();
        // This picker is reached only from the address click after isLoaded is true, so the three
        // lists are complete by the time they are handed to it.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Opens the login dialog, building it on first use or after code dismissed it. type becomes
     * "login" on every call, so code requests and countdowns go to edtLoginAccount and
     * btnLoginCode.
     */
    private void initLoginDialog(){
        type = "login";
        if (dialogLogin == null) {
            // Reset so that the mode comes from the radio group: the check below sets "psd" when
            // the password button is checked at build time, and the listener updates it on every
            // switch.
            loginType = null;
            dialogLogin = new Dialog(context, R.style.clear_toolbar_dialog);
            dialogLogin.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogLogin.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            View viewLogin = LayoutInflater.from(context).inflate(R.layout.activity_login, null);
            dialogLogin.setContentView(viewLogin);
            //登录
            ivLoginIcon = viewLogin.findViewById(R.id.iv_login_icon);
            ivLoginMore = viewLogin.findViewById(R.id.iv_login_more);
            tvLoginIcon1 = viewLogin.findViewById(R.id.tv_login_icon1);
            ivLoginIcon2 = viewLogin.findViewById(R.id.iv_login_icon2);
            //账号
            edtLoginAccount = viewLogin.findViewById(R.id.edt_login_account);
            //密码
            edtLoginPsd = viewLogin.findViewById(R.id.edt_login_psd);
            //验证码
            edtLoginCode = viewLogin.findViewById(R.id.edt_login_code);
            //密码登录 & 验证码登录
            rg_login = viewLogin.findViewById(R.id.rg_login);
            rb_login_psd = viewLogin.findViewById(R.id.rb_login_psd);
            rb_login_code = viewLogin.findViewById(R.id.rb_login_code);
            //验证码登录需要显示的布局
            ll_code_login = viewLogin.findViewById(R.id.ll_code_login);
            //没有账号
            llLoginBottom = viewLogin.findViewById(R.id.ll_login_bottom);
            //获取验证码（登录）
            btnLoginCode = viewLogin.findViewById(R.id.btn_login_code);
            //登录提交
            btnLoginSubmit = viewLogin.findViewById(R.id.btn_login_submit);

            //默认密码登录
            if(rg_login.getCheckedRadioButtonId() == R.id.rb_login_psd){
                loginType = "psd";
                edtLoginPsd.setVisibility(View.VISIBLE);
                ll_code_login.setVisibility(View.GONE);
                edtLoginAccount.setText("");
                edtLoginPsd.setText("");
                if (mLoginOffTime != null) {
                    mLoginOffTime.cancel();
                    mLoginOffTime = null;
                    //初始化获取验证码按钮文字内容
                    btnLoginCode.setText("发送验证码");
                }
            }
            //登录 密码登录 & 验证码登录
            rg_login.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // Switching mode clears the account field and the other mode's input.
                    // Returning to password mode cancels a running login countdown; switching to
                    // code mode only resets the label.
                    switch (i){
                        case R.id.rb_login_psd:
                            loginType = "psd";
                            edtLoginPsd.setVisibility(View.VISIBLE);
                            ll_code_login.setVisibility(View.GONE);
                            edtLoginAccount.setText("");
                            edtLoginPsd.setText("");
                            //初始化获取验证码按钮
                            if (mLoginOffTime != null) {
                                mLoginOffTime.cancel();
                                mLoginOffTime = null;
                                //初始化获取验证码按钮文字内容
                                btnLoginCode.setText("发送验证码");
                            }
                            break;
                        case R.id.rb_login_code:
                            loginType = "code";
                            edtLoginPsd.setVisibility(View.GONE);
                            ll_code_login.setVisibility(View.VISIBLE);
                            edtLoginAccount.setText("");
                            edtLoginCode.setText("");
                            //初始化获取验证码按钮文字内容
                            btnLoginCode.setText("发送验证码");
                            break;
                    }
                }
            });
            //更多功能菜单
            ivLoginMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each menu entry closes the login and main dialogs through dialogDismiss()
                    // before MainActivity.jumpto switches screens. Entry 5 also calls
                    // IntroduceFragment.jumpto(6) after jumping to index 1, and any other value
                    // does nothing.
                    PopupMainMenuWindow popupMainMenuWindow = new PopupMainMenuWindow();
                    popupMainMenuWindow.showPopupMainMenuWindow(context, ivLoginMore, new PopupMainMenuWindow.ITxtClickListener() {
                        @Override
                        public void onTxtClick(int type) {
                            switch (type) {
                                case 1:
                                    dialogDismiss();
                                    MainActivity.jumpto(0);
                                    break;
                                case 2:
                                    dialogDismiss();
                                    MainActivity.jumpto(1);
                                    break;
                                case 3:
                                    dialogDismiss();
                                    MainActivity.jumpto(2);
                                    break;
                                case 4:
                                    dialogDismiss();
                                    MainActivity.jumpto(3);
                                    break;
                                case 5:
                                    dialogDismiss();
                                    MainActivity.jumpto(1);
                                    IntroduceFragment.jumpto(6);
                                    break;
                                case 6:
                                    dialogDismiss();
                                    MainActivity.jumpto(4);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }
            });
            // Switches from login to register. regBackTag becomes "login" so the register back
            // arrow returns here, the login countdown is stopped, and the login dialog is
            // dismissed and nulled before the register dialog is built.
            llLoginBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    regBackTag = "login";
                    // 释放计时器
                    if (mLoginOffTime != null) {
                        mLoginOffTime.cancel();
                        mLoginOffTime = null;
                        btnLoginCode.setText("发送验证码");
                    }
                    if (dialogLogin != null) {
                        dialogLogin.dismiss();
                        dialogLogin = null;
                        initDialogRegister();
                    }
                }
            });
            //获取验证码（登录）
            btnLoginCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same gating as the register code button; for "login", memExistResult asks
                    // for a code only when the number is already registered.
                    if (btnLoginCode.getText().toString().equals("发送验证码")) {
                        if (TextUtils.isEmpty(edtLoginAccount.getText().toString())) {
                            ToastUtil.showLongToast("请输入手机号码！！！");
                            return;
                        }
                        if (!FunctionUtils.isMobileNO(edtLoginAccount.getText().toString())) {
                            ToastUtil.showLongToast("请输入有效的手机号码！！！");
                            return;
                        }
                        memExistPresenter.checkMemIsExist();
                    }
                }
            });
            //登录提交
            btnLoginSubmit.setOnClickListener(new View.OnClickListener() {
                // Chooses the login call from loginType: "psd" uses the account and password,
                // "code" uses the phone and the SMS code.
                @Override
                public void onClick(View v) {
                    //登录按钮
                    if (loginType.equals("psd")) {
                        //密码登录
                        loginPresenter.login();
                    } else if (loginType.equals("code")) {
                        loginPresenter.loginPhone();
                    }
                }
            });

            // 监听触屏
            viewLogin.setOnTouchListener(new View.OnTouchListener() {
                //当View被触摸时，将回调此方法。
                // event：表示触摸事件,getAction()方法表示事件类型。
                // ACTION_DOWN：手指按下 ACTION_UP：手指抬起 ACTION_MOVE：滑动
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Same keyboard-hiding touch handling as the register dialog, attached here to
                    // the whole login layout.
                    switch (event.getAction()){
                        case MotionEvent.ACTION_UP:

                            break;
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_MOVE:
                            LoggerUtil.printGeneralLog("点击、滑动view");
                            InputMethodManager imm = (InputMethodManager) edtLoginAccount.getContext().getSystemService(Context.INPUT_METHOD_SERVICE); //强制隐藏键盘，隐藏软件盘
                            if (imm != null){
                                imm.hideSoftInputFromWindow(edtLoginAccount.getWindowToken(),0);
                            }
                            break;
                    }
                    return false;
                }
            });

            // 无缓存的common json时不加载图片
            if (!TextUtils.isEmpty(topJson)) {
                // Parses the cached common JSON leniently, as initData does, and loads the star,
                // logo and toggler images into the three login icons. Without cached JSON, the
                // icons keep whatever the layout gives them.
                JsonReader reader = new JsonReader(new StringReader(topJson));
                // 解决类型错误
                reader.setLenient(true);
                CommonBean bean = gson.fromJson(reader, CommonBean.class);
                if(bean!=null) {
                    RequestOptions options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
                    options.skipMemoryCache(true);
                    options.placeholder(R.drawable.placeholer);
                    options.error(R.drawable.placeholer);
                    options.dontAnimate();
                    Glide.with(context).load(Uri.parse(Constant.COMMON_BASE_URL + bean.getStarInv().getUrl())).apply(options).into(ivLoginIcon2);
                    Glide.with(context).load(Uri.parse(Constant.COMMON_BASE_URL + bean.getLogoInv().getUrl())).apply(options).into(ivLoginIcon); //右上角logo
                    Glide.with(context).load(Uri.parse(Constant.COMMON_BASE_URL + bean.getToggler().getUrl())).apply(options).into(ivLoginMore); //更多icon
                }
            }
        }

            // Applied on every call: bottom gravity, full width and height, and zero decor
            // padding, so the content fills the window edge to edge.
            dialogLogin.show();
            dialogLogin.setCancelable(true);
            dialogLogin.setCanceledOnTouchOutside(true); //点击其他地方dialog消失
            Window dialogWindow = dialogLogin.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取对话框当前的参数值
            lp.gravity = Gravity.BOTTOM;//这里把dialog置于屏幕底部
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            dialogWindow.setAttributes(lp);
    }

    /**
     * One listener shared by the main dialog's buttons, switching on view id. The password-reset
     * and huiyuan cases swap panels inside the same dialog, while login and register open separate
     * dialogs on top of it.
     */
    @SuppressLint("ClickableViewAccessibility")
    private View.OnClickListener m_clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Hides the main sections and shows the password-reset panel; initForgetPsdData
                // also moves type to "findPsd".
                case R.id.dislogin_forpsd://我意忘记密码
                    disloginLl1.setVisibility(View.GONE);
                    disloginHuiyuan.setVisibility(View.GONE);
                    disloginLl2.setVisibility(View.GONE);
                    mineForpsdRl.setVisibility(View.VISIBLE);
                    initForgetPsdData();
                    break;
                // Back from password reset restores the main sections and stops a running reset
                // countdown. type stays "findPsd" until another screen sets it.
                case R.id.forpsd_iv_back://重置密码返回
                    disloginLl1.setVisibility(View.VISIBLE);
                    disloginHuiyuan.setVisibility(View.VISIBLE);
                    disloginLl2.setVisibility(View.VISIBLE);
                    mineForpsdRl.setVisibility(View.GONE);
                    //初始化获取验证码按钮
                    if (mFindPsdOffTime != null) {
                        mFindPsdOffTime.cancel();
                        mFindPsdOffTime = null;
                        btnForpsdCode.setText("发送验证码");
                    }
                    break;
                // Same gating as the other code buttons; for "findPsd", memExistResult asks for a
                // code only when the number is already registered.
                case R.id.btn_forpsd_code://重置密码计时按钮
                    if (btnForpsdCode.getText().toString().equals("发送验证码")) {
                        if (TextUtils.isEmpty(edtForpsdPhone.getText().toString())) {
                            ToastUtil.showLongToast("请输入手机号码！！！");
                            return;
                        }
                        if (!FunctionUtils.isMobileNO(edtForpsdPhone.getText().toString())) {
                            ToastUtil.showLongToast("请输入有效的手机号码！！！");
                            return;
                        }
                        memExistPresenter.checkMemIsExist();
                    }
                    break;
                // The form checks happen in getFindPsdRequest, which returns null with a toast
                // when a field is missing or the two new passwords differ.
                case R.id.btn_forpsd_submit://重置密码提交按钮
                    cPsdPresenter.findPsd();
                    break;
                // Before the login dialog opens, bannerPagerType is set to -1, and each fragment
                // banner that exists releases its orientation data, stops video and frees its
                // resources. The register case below does the same.
                case R.id.dislogin_login://登录
                    //点击登录后释放banner轮播对象
                    MainActivity.bannerPagerType = -1;
                    if(XinTianDiFragment.vpBanner != null){
                        XinTianDiFragment.vpBanner.releaseOrientationData();//释放方向数据
                        XinTianDiFragment.vpBanner.stopVideoPlay();//停止视频播放
                        XinTianDiFragment.vpBanner.releaseResource();//释放banner资源
                    }
                    if(IntroduceFragment.vpBanner != null){
                        IntroduceFragment.vpBanner.releaseOrientationData();//释放方向数据
                        IntroduceFragment.vpBanner.stopVideoPlay();//停止视频播放
                        IntroduceFragment.vpBanner.releaseResource();//释放banner资源
                    }

                    initLoginDialog();
                    break;
                case R.id.dislogin_register://注册
                    MainActivity.bannerPagerType = -1;
                    if(XinTianDiFragment.vpBanner != null){
                        XinTianDiFragment.vpBanner.releaseOrientationData();//释放方向数据
                        XinTianDiFragment.vpBanner.stopVideoPlay();//停止视频播放
                        XinTianDiFragment.vpBanner.releaseResource();//释放banner资源
                    }
                    if(IntroduceFragment.vpBanner != null){
                        IntroduceFragment.vpBanner.releaseOrientationData();//释放方向数据
                        IntroduceFragment.vpBanner.stopVideoPlay();//停止视频播放
                        IntroduceFragment.vpBanner.releaseResource();//释放banner资源
                    }

                    // Records that the register dialog was opened from the main dialog, so its
                    // back arrow only closes it.
                    regBackTag = "register";
                    initDialogRegister();
                    break;
                // Shows the huiyuan panel and rebuilds its tier list each time the panel opens.
                case R.id.dislogin_huiyuan: //会员
                    disloginLl1.setVisibility(View.GONE);
                    disloginHuiyuan.setVisibility(View.GONE);
                    disloginLl2.setVisibility(View.GONE);
                    disloginHuiyuanll.setVisibility(View.VISIBLE);
                    initQuanyiData();
                    break;
                case R.id.dislogin_iv_back: //会员返回
                    disloginLl1.setVisibility(View.VISIBLE);
                    disloginHuiyuan.setVisibility(View.VISIBLE);
                    disloginLl2.setVisibility(View.VISIBLE);
                    disloginHuiyuanll.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Consumes a back-key event with repeat count 0 by returning true, so a dialog given this
     * listener does not close on back. All other keys, and repeated back events, are passed on.
     */
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;//true 表示已处理该事件
            } else {
                return false;
            }
        }
    };

    /**
     * Picks the account type by format, checked in order: a value passing isMobileNO is sent as
     * the contact phone, otherwise one passing checkEmail as the contact email, otherwise as the
     * member name. The password goes with each. Returns null with a toast when either field is
     * empty.
     */
    @Override
    public LoginRequest getLoginRequest() {
        String accountDialog = edtLoginAccount.getText().toString();
        String psdDialog = edtLoginPsd.getText().toString();
        LoginRequest loginRequest = new LoginRequest();
        if (!TextUtils.isEmpty(accountDialog) && !TextUtils.isEmpty(psdDialog)) {
            if (FunctionUtils.isMobileNO(accountDialog)) {//手机号码登录
                loginRequest.setContactorPhone(accountDialog);
                loginRequest.setPassword(psdDialog);
                return loginRequest;
            } else if (FunctionUtils.checkEmail(accountDialog)) {//邮箱验证
                loginRequest.setContactorEmail(accountDialog);
                loginRequest.setPassword(psdDialog);
                return loginRequest;
            } else {//用户名登录
                loginRequest.setMemberName(accountDialog);
                loginRequest.setPassword(psdDialog);
                return loginRequest;
            }
        } else {
            ToastUtil.showLongToast("用户名或密码不能为空！！！");
            return null;
        }
    }

    /**
     * Checks in order: email format, then mobile format, then the required fields together with
     * all three yetai sn values, then at least one uploaded image. Company name, credit code, fax
     * and position may be empty. Each failure shows its own toast and returns null.
     */
    @Override
    public RegisterRequest getRegisterRequest() {
        String memName = regEditMemname.getText().toString();  //会员账号
        String name = regEditName.getText().toString();   //姓名（营业执照上名字）
        String lawPerson = regEditLawperson.getText().toString();  //法人代表
        String code = regEditCode.getText().toString();    //统一社会信用代码
        String phone = regEditPhone.getText().toString();   //公司电话
        String address = regEditAddress.getText().toString();  // 区域
        String address1 = regEditAddress1.getText().toString(); // 详细地址
        String fax = regEditFax.getText().toString();   //公司传真
        String web = regEditWeb.getText().toString();   //公司网址
        String person = regEditPerson.getText().toString();  //联系人
        String position = regEditPosition.getText().toString(); //职位
        String pphone = regEditPphone.getText().toString();  //联系手机
        String pemail = regEditPemail.getText().toString();  //联系邮箱
        String psd = regEditPsd.getText().toString();  //设置密码
        String confirmPwd = regEditConfirmpwd.getText().toString();   //确认密码
        String nickname = regEditNickname.getText().toString();  //会员昵称
        String pcode = regEditPcode.getText().toString();  //短信验证码
        if(!FunctionUtils.checkEmail(pemail)){
            ToastUtil.showLongToast("请输入合法的邮箱地址！！！");
            return null;
        }
        if(!FunctionUtils.isMobileNO(pphone)){
            ToastUtil.showLongToast("请输入有效的手机号码！！！");
            return null;
        }
        if (!TextUtils.isEmpty(memName) && !TextUtils.isEmpty(address)
                && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(web)
                && !TextUtils.isEmpty(person) && !TextUtils.isEmpty(pphone)
                && !TextUtils.isEmpty(pemail) && !TextUtils.isEmpty(psd)
                && !TextUtils.isEmpty(confirmPwd) && !TextUtils.isEmpty(nickname)
                && !TextUtils.isEmpty(pcode) && !TextUtils.isEmpty(lawPerson)
                && !TextUtils.isEmpty(address1) && yetaiBussType1!=0
                && yetaiBussType2!=0 && yetaiBussType3!=0){
            if(imgList.size() > 0){
                // Example: region "P C A" with detail "Road 1" sends "P" as the province field and
                // "P C A Road 1" as the full address. Only the first uploaded image reference is
                // sent.
                String[] addressArr = address.split(" ");
                RegisterRequest request = new RegisterRequest(memName, addressArr[0], address+" "+address1,
                        code, imgList.get(0), name, phone, web, person, pemail,
                        pphone, psd, confirmPwd, nickname, lawPerson, fax,
                        position, pcode,yetaiBussType1,yetaiBussType2,yetaiBussType3,null);
                return request;
            }else{
                ToastUtil.showLongToast("附件错误！！！");
                return null;
            }

        }else{
            ToastUtil.showLongToast("请补全信息！！！");
            return null;
        }
    }

    /**
     * Both the phone and the SMS code must be non-empty; their format is not checked here.
     */
    @Override
    public LoginPhoneRequest getLoginPhoneRequest() {
        String accountDialog = edtLoginAccount.getText().toString();
        String codeDialog = edtLoginCode.getText().toString();
        if(!TextUtils.isEmpty(accountDialog) && !TextUtils.isEmpty(codeDialog)){
            LoginPhoneRequest loginPhoneRequest = new LoginPhoneRequest(accountDialog,codeDialog);
            return loginPhoneRequest;
        } else {
            ToastUtil.showLongToast("手机号码或验证码不能为空！！！");
            return null;
        }
    }

    /**
     * Replaces the shared list's contents with the picker's result and refreshes the grid.
     * gridImageAdapter exists only after initDialogRegister has built the register dialog.
     */
    public void selectImage(Intent data) {
        selectImagesList.clear();
        List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
        selectImagesList.addAll(images);
        gridImageAdapter.setList(selectImagesList);
        gridImageAdapter.notifyDataSetChanged();
    }

    /**
     * Always shows the server message. Only when it equals the exact success text does this close
     * the register dialog, reset its countdown and open the login dialog; any other text leaves
     * the form open for correction.
     */
    @Override
    public void getRegisterResult(String result, RegisterRequest bean) {
        ToastUtil.showLongToast(result);
        //注册成功后跳转到登录界面

        if(result.equals("资料已提交成功，请等待审核结果。") && dialogRegister != null){
            dialogRegister.dismiss();
            dialogRegister = null;
            //初始化获取验证码按钮
            if (mRegisterOffTime != null) {
                mRegisterOffTime.cancel();
                mRegisterOffTime = null;
                regBtnCode.setText("发送验证码");
            }

            initLoginDialog();
        }
    }

    /**
     * Shows the loading indicator only for the login and register screens; with type "findPsd",
     * nothing is shown.
     */
    @Override
    public void showLoading() {
        if(type.equals("login")) {
            CustomProgressDialog.showLoading(context, "", true);
        } else if(type.equals("register")){
            CustomProgressDialog.showLoading(context, "", true);
        }
    }

    @Override
    public void hideLoading() {
        CustomProgressDialog.stopLoading();
    }

    @Override
    public void showCodeLoading() {
        CustomProgressDialog.showLoading(context, "", true);
    }
    //获取验证码
    @Override
    public String getPhoneNum() {
        // Reads the phone field of the screen named by type and validates it. Any other type
        // leaves phone null, which counts as empty and returns null with a toast.
        String phone = null;
        if(type.equals("login")) {
            phone = edtLoginAccount.getText().toString();
        } else if(type.equals("register")){
             phone = regEditPphone.getText().toString();
        } else if(type.equals("findPsd")){
            phone = edtForpsdPhone.getText().toString();
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showLongToast("请输入手机号码！！！");
            return null;
        }
        if (!FunctionUtils.isMobileNO(phone)) {
            ToastUtil.showLongToast("请输入有效的手机号码！！！");
            return null;
        }
        return phone;
    }

    /**
     * Called once a code has been sent. It shows the result and, unless that screen's timer is
     * already running, starts a daemon Timer whose task first fires after one second and then
     * every second. Each run posts the remaining seconds tagged with the screen name, and the
     * handler shows or ends the countdown.
     */
    @Override
    public void phoneNumResult(String result) {
        ToastUtil.showLongToast(result);
        if(type.equals("login")) {
            //设置获取验证码倒计时
            if (mLoginOffTime == null) {
                mLoginOffTime = new Timer(true);
                TimerTask task = new TimerTask() {
                    // Starts at 61 because it is decremented before each post. The posts are 60,
                    // 59 and so on down to 1, then 0 at about 61 seconds, and 0 keeps being posted
                    // until the handler cancels the timer.
                    int countTime = 60 + 1;

                    @Override
                    public void run() {
                        if (countTime > 0) {
                            countTime -= 1;
                        }
                        Message msg = Message.obtain();
                        msg.what = countTime;
                        msg.obj = "login";
                        handler.sendMessage(msg);
                    }
                };
                mLoginOffTime.schedule(task, 1000, 1000);
            }
        } else if(type.equals("register")){
            //设置获取验证码倒计时
            if (mRegisterOffTime == null) {
                mRegisterOffTime = new Timer(true);
                TimerTask task = new TimerTask() {
                    int countTime = 60 + 1;

                    @Override
                    public void run() {
                        if (countTime > 0) {
                            countTime -= 1;
                        }
                        Message msg = Message.obtain();
                        msg.what = countTime;
                        msg.obj = "register";
                        handler.sendMessage(msg);
                    }
                };
                mRegisterOffTime.schedule(task, 1000, 1000);
            }
        } else if(type.equals("findPsd")){
            //设置获取验证码倒计时
            if (mFindPsdOffTime == null) {
                mFindPsdOffTime = new Timer(true);
                TimerTask task = new TimerTask() {
                    int countTime = 60 + 1;
                    @Override
                    public void run() {
                        if (countTime > 0) {
                            countTime -= 1;
                        }
                        Message msg = Message.obtain();
                        msg.what = countTime;
                        msg.obj = "findPsd";
                        handler.sendMessage(msg);
                    }
                };
                mFindPsdOffTime.schedule(task, 1000, 1000);
            }
        }
    }

    /**
     * When data is non-null, stores both tokens and the is_login flag, closes the login dialog,
     * fetches member info and resets the login countdown. The main dialog is closed in every case,
     * and mFlagType then picks the follow-up action.
     */
    @Override
    public void loginSuccess(LoginResponse.DataBean data) {
        ToastUtil.showLongToast("登录成功");
        if (data != null) {
            // 保存token
            SpUtils.setString(context, "token", data.getToken());
            SpUtils.setString(context, "refresh_token", data.getRefreshToken());
            SpUtils.setBoolean(context,"is_login",true);
            //登录成功后隐藏dialog
            if (dialogLogin != null) {
                dialogLogin.dismiss();
                dialogLogin = null;
            }
            //个人信息
            memInfoPresenter.getMemInfo();
            // 释放计时器
            if (mLoginOffTime != null) {
                mLoginOffTime.cancel();
                mLoginOffTime = null;
                btnLoginCode.setText("发送验证码");
            }
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        // A mFlagType other than 1 or 2 triggers no follow-up.
        if(mFlagType == 1) { //先初始化租赁领域搜索数据
            MainActivity.sIUpdataRentAreaData.updateRentAreaData();
        }

        if(mFlagType == 2) { //执行租赁领域搜索
            RentFragment.rentSearch();
        }

    }

    @Override
    public void loginFail(String msg) {
        ToastUtil.showLongToast(msg);
    }

    @Override
    public void showFindLoading() {
        CustomProgressDialog.showLoading(context, "", true);
    }

    @Override
    public void hideFindLoading() {
        CustomProgressDialog.stopLoading();
    }

    @Override
    public void findPsdFail(String result) {
        ToastUtil.showLongToast("找回密码:" + result);
    }

    /**
     * Returns to the main sections of the dialog and stops a running reset countdown; the result
     * text is not shown here.
     */
    @Override
    public void findPsdSuccess(String result) {
        //初始化获取验证码按钮
        disloginLl1.setVisibility(View.VISIBLE);
        disloginHuiyuan.setVisibility(View.VISIBLE);
        disloginLl2.setVisibility(View.VISIBLE);
        mineForpsdRl.setVisibility(View.GONE);
        if (mFindPsdOffTime != null) {
            mFindPsdOffTime.cancel();
            mFindPsdOffTime = null;
            btnForpsdCode.setText("发送验证码");
        }
    }

    /**
     * All four fields must be filled and the two new passwords must be equal. A missing field
     * falls through to the shared fill-in toast and null. The phone comes from edtForpsdPhone, not
     * from the email account field.
     */
    @Override
    public FindPsdRequest getFindPsdRequest() {
        String phone = edtForpsdPhone.getText().toString();
        String code = edtForpsdCode.getText().toString();
        String newPsd = edtForpsdNewpsd.getText().toString();
        String confirmPsd = edtForpsdConfirmpsd.getText().toString();
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(newPsd) && !TextUtils.isEmpty(confirmPsd)){
            if(newPsd.equals(confirmPsd)){
                FindPsdRequest findPsdRequest = new FindPsdRequest(phone, code, newPsd, confirmPsd);
                return findPsdRequest;
            }else{
                ToastUtil.showLongToast("新密码与确认密码不一致");
                return null;
            }
        }
        ToastUtil.showLongToast("请补全信息");
        return null;
    }

    /**
     * Reads the token that loginSuccess saved; an empty or missing token gives a toast and null.
     */
    @Override
    public String getToken() {
        String token = (String) SpUtils.getString(context, "token", "");
        if (TextUtils.isEmpty(token)) {
            ToastUtil.showLongToast("token错误");
            return null;
        }
        return token;
    }

    /**
     * Updates MainActivity's static header views, so those views must already exist when this
     * runs. Levels 1 to 3 set the matching badge; any other level leaves the badge's earlier
     * background.
     */
    @Override
    public void getMemInfoSuccess(MemInfoResponse.DataBean result) {
        MainActivity.tvMainIcon1.setText(result.getNickName() +" 您好");
        MainActivity.ivMainIcon2.setVisibility(View.GONE);
        MainActivity.iv_mem_level.setVisibility(View.VISIBLE);
        if(result.getMemberLevel() == 1){
            MainActivity.iv_mem_level.setBackgroundResource(R.drawable.level1_icon);
        }else if(result.getMemberLevel() == 2){
            MainActivity.iv_mem_level.setBackgroundResource(R.drawable.level2_icon);
        }else if(result.getMemberLevel() == 3){
            MainActivity.iv_mem_level.setBackgroundResource(R.drawable.level3_icon);
        }

        // 保存用户信息到本地
        SpUtils.saveBean2Sp(context,result,"MemInfo","MemInfoDataBean");
        // Notification preferences are reset only when the account changes. If the stored nickname
        // was "A" and this login is "B", all six mine_notify_check flags become true; on a first
        // login, with nothing stored, they are left alone. The new nickname is then saved for the
        // next comparison.
        if (!TextUtils.isEmpty(SpUtils.getString(context, "loginUserName", ""))){
            if (!result.getNickName().equals((String) SpUtils.getString(context, "loginUserName", ""))){
                //每次变更账号时默认选择全部提醒
                SpUtils.setBoolean(context,"mine_notify_check1",true);
                SpUtils.setBoolean(context,"mine_notify_check2",true);
                SpUtils.setBoolean(context,"mine_notify_check3",true);
                SpUtils.setBoolean(context,"mine_notify_check4",true);
                SpUtils.setBoolean(context,"mine_notify_check5",true);
                SpUtils.setBoolean(context,"mine_notify_check6",true);
            }
        }

        //记录当前登录账号的昵称
        SpUtils.setString(context,"loginUserName", result.getNickName());
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.showLongToast(errorMsg);
    }

    //检测手机号是否注册过
    @Override
    public MemExistRequest getMemExistRequest() {
        // Sets the phone from the screen named by type; with any other type, the request comes
        // back with no phone set.
        MemExistRequest memExistRequest = new MemExistRequest();
        if(type.equals("login")) {
            memExistRequest.setContactorPhone(edtLoginAccount.getText().toString());
        }else if(type.equals("findPsd")){
            memExistRequest.setContactorPhone(edtForpsdPhone.getText().toString());
        }else if(type.equals("register")){
            memExistRequest.setContactorPhone(regEditPphone.getText().toString());
        }
        return memExistRequest;
    }

    @Override
    public void showMemExistLoading() {
        CustomProgressDialog.showLoading(context, "", true);
    }

    @Override
    public void hideMemExistLoading() {
        CustomProgressDialog.stopLoading();
    }

    /**
     * Compares the server's exact messages. Login and password reset request a code only when the
     * number already exists, and registration only when it is not yet registered; any other text
     * is shown as a toast.
     */
    @Override
    public void memExistResult(String result) {
        if (type.equals("login") || type.equals("findPsd")) {
            if (result.equals("此手机号码已存在！")) {
                registerPresenter.getPhoneCode();
            } else {
                ToastUtil.showLongToast(result);
            }
        } else if (type.equals("register")) {
            if (result.equals("此手机号码未注册。")) {
                registerPresenter.getPhoneCode();
            } else {
                ToastUtil.showLongToast(result);
            }
        }
    }

    @Override
    public YeTaiRequest getYeTaiRequest() {
        return new YeTaiRequest(-3, "YT");
    }

    /**
     * Rebuilds the yetai tree from a flat list. It clears all six lists, then fills three levels
     * in turn, matching each entry to its parent by fatherSN equal to the parent's sn. Example: A
     * (level 1, sn 1, father 0), B (level 2, father 1) and C (level 3, father B's sn) give [A],
     * [[B]] and [[[C]]]. Each level scans the whole response once per parent.
     */
    @Override
    public void getYeTaiSuccess(YeTaiResponse data) {
        // 封装业态一级数据
        yetai1Items.clear();
        yetai1ItemsStr.clear();
        yetai2Items.clear();
        yetai2ItemsStr.clear();
        yetai3Items.clear();
        yetai3ItemsStr.clear();

        // Only level-1 entries whose fatherSN is 0 become roots; a level-1 entry with any other
        // parent is dropped.
        if (data.getData() != null && data.getData().size() > 0) {
            for (int i = 0; i < data.getData().size(); i++){
                YeTaiResponse.DataBean yeTaiData = data.getData().get(i);
                if (yeTaiData.getLevel() == 1 && yeTaiData.getFatherSN() == 0) {
                    yetai1Items.add(yeTaiData);
                    yetai1ItemsStr.add(yeTaiData.getName());
                }
            }
        }

        // 封装业态二级数据
        if (data.getData() != null && data.getData().size() > 0
                && yetai1Items.size() > 0) {
            // Each root gets an inner list, even an empty one, so yetai2Items.get(i) lines up with
            // root i in the picker.
            for (int i = 0; i < yetai1Items.size(); i++) {
                // 添加一级
                YeTaiResponse.DataBean once = yetai1Items.get(i);
                // 封装二级
                ArrayList<YeTaiResponse.DataBean> twiceDataBeans = new ArrayList<>();
                ArrayList<String> twiceStrs = new ArrayList<>();
                for (int j = 0; j < data.getData().size(); j++) {
                    YeTaiResponse.DataBean yeTaiData = data.getData().get(j);
                    if (yeTaiData.getLevel() == 2 && yeTaiData.getFatherSN() == once.getSn()) {
                        twiceDataBeans.add(yeTaiData);
                        twiceStrs.add(yeTaiData.getName());
                    }
                }
                yetai2Items.add(twiceDataBeans);
                yetai2ItemsStr.add(twiceStrs);
            }
        }
        // 封装业态三级数据
        if (data.getData() != null && data.getData().size() > 0
                && yetai2Items.size() > 0) {
            // Same pattern one level down: each level-2 entry gets a list of level-3 entries,
            // empty ones included, grouped per root so that yetai3Items.get(i).get(j) lines up
            // with yetai2Items.get(i).get(j).
            for (int i = 0; i < yetai2Items.size(); i++) {
                // 添加二级
                ArrayList<YeTaiResponse.DataBean> twiceDataBeans = yetai2Items.get(i);
                ArrayList<ArrayList<YeTaiResponse.DataBean>> threeDataBeans = new ArrayList<>();
                ArrayList<ArrayList<String>> threeStrs = new ArrayList<>();
                for (int j = 0; j < twiceDataBeans.size(); j++) {
                    YeTaiResponse.DataBean twiceBeans = twiceDataBeans.get(j);
                    // 封装三级
                    ArrayList<YeTaiResponse.DataBean> threeBeans = new ArrayList<>();
                    ArrayList<String> threeStr = new ArrayList<>();
                    for (int k = 0; k < data.getData().size(); k++) {
                        YeTaiResponse.DataBean yeTaiData = data.getData().get(k);
                        if (yeTaiData.getLevel() == 3 && yeTaiData.getFatherSN() == twiceBeans.getSn()) {
                            threeBeans.add(yeTaiData);
                            threeStr.add(yeTaiData.getName());
                        }
                    }
                    threeDataBeans.add(threeBeans);
                    threeStrs.add(threeStr);
                }
                yetai3Items.add(threeDataBeans);
                yetai3ItemsStr.add(threeStrs);
            }
        }
    }

    @Override
    public void getYeTaiFail(String msg) {
        ToastUtil.showLongToast(msg);
    }

    @Override
    public void checkFail(String msg) {

    }

    @Override
    public void checkSuccess(CheckRegMemResponse.DataBean dataBean) {

    }

    @Override
    public void showInfoLoading() {

    }

    @Override
    public void hideInfoLoading() {

    }

    @Override
    public void editMemInfoSuccess(String result) {

    }

    @Override
    public void showEditMemInfoError(String errorMsg) {

    }

    @Override
    public EditMemInfoRequest getEditMemInfoRequest() {
        return null;
    }

    /**
     * Closes and nulls the login and main dialogs; the register dialog is not touched.
     */
    private void dialogDismiss(){
        if (dialogLogin != null) {
            dialogLogin.dismiss();
            dialogLogin = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
