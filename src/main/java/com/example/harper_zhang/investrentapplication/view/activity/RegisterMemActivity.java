/*
 * Runs the member registration screen: account, company and contact fields, a region picker fed
 * from province.json, a three-level business-category picker built from a flat server list, a
 * paged brand dialog and one image attachment. The send-code button checks the contact phone with
 * memExistPresenter, then asks registerPresenter for an SMS code and starts a 60-second countdown
 * through a Timer and a Handler. The register button uploads the attachment first.
 * registerPresenter.checkFileds() then reports duplicates to checkSuccess, which calls
 * registerMem() only when none are found. getRegisterRequest validates fields in a fixed order and
 * returns null at the first problem.
 */
package com.example.harper_zhang.investrentapplication.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGARVVerticalScrollHelper;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.harper_zhang.investrentapplication.Constant;
import com.example.harper_zhang.investrentapplication.NetBroadcastReceiver;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.BrandCreateRequest;
import com.example.harper_zhang.investrentapplication.model.bean.BrandListResponse;
import com.example.harper_zhang.investrentapplication.model.bean.CheckRegMemResponse;
import com.example.harper_zhang.investrentapplication.model.bean.JsonBean;
import com.example.harper_zhang.investrentapplication.model.bean.LegalBean;
import com.example.harper_zhang.investrentapplication.model.bean.MemBrandResponse;
import com.example.harper_zhang.investrentapplication.model.bean.MemExistRequest;
import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListRequest;
import com.example.harper_zhang.investrentapplication.model.bean.RegisterRequest;
import com.example.harper_zhang.investrentapplication.model.bean.WantNewsResponse;
import com.example.harper_zhang.investrentapplication.model.bean.YeTaiRequest;
import com.example.harper_zhang.investrentapplication.model.bean.YeTaiResponse;
import com.example.harper_zhang.investrentapplication.model.net.ApiManager;
import com.example.harper_zhang.investrentapplication.model.net.RetrofitClient;
import com.example.harper_zhang.investrentapplication.model.utils.CharacterParser;
import com.example.harper_zhang.investrentapplication.model.utils.CustomProgressDialog;
import com.example.harper_zhang.investrentapplication.model.utils.DialogUtil;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;
import com.example.harper_zhang.investrentapplication.model.utils.GetJsonDataUtil;
import com.example.harper_zhang.investrentapplication.model.utils.IndexView;
import com.example.harper_zhang.investrentapplication.model.utils.LoggerUtil;
import com.example.harper_zhang.investrentapplication.model.utils.PinyinComparator;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.presenter.BrandListPresenter;
import com.example.harper_zhang.investrentapplication.presenter.JsonPresenter;
import com.example.harper_zhang.investrentapplication.presenter.MemExistPresenter;
import com.example.harper_zhang.investrentapplication.presenter.RegisterPresenter;
import com.example.harper_zhang.investrentapplication.presenter.YeTaiDataPresenter;
import com.example.harper_zhang.investrentapplication.view.adapter.GridImageAdapter;
import com.example.harper_zhang.investrentapplication.view.iview.IBrandListView;
import com.example.harper_zhang.investrentapplication.view.iview.IGetYeTaiView;
import com.example.harper_zhang.investrentapplication.view.iview.IJsonView;
import com.example.harper_zhang.investrentapplication.view.iview.IMemExistView;
import com.example.harper_zhang.investrentapplication.view.iview.IRegisterView;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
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
 * Serves as the view for five presenters (business category, phone existence, registration, brand
 * list and legal-text JSON) and as the brand list's row-click listener. Form errors are shown by
 * writing a prompt into the field and coloring it red1; the rest of the class treats that red
 * color as the sign that a field holds a prompt rather than user input. The province parsing
 * thread and the countdown Timer both report back through Handler messages rather than touching
 * views.
 */
public class RegisterMemActivity extends AppCompatActivity implements IGetYeTaiView, IMemExistView, IRegisterView, IBrandListView, BGAOnRVItemClickListener, IJsonView {
    @BindView(R.id.reg_iv_back)
    ImageView regIvBack;
    @BindView(R.id.reg_rl_top)
    RelativeLayout regRlTop;
    @BindView(R.id.reg_txt1)
    TextView regTxt1;
    @BindView(R.id.reg_txt2)
    TextView regTxt2;
    @BindView(R.id.reg_txt3)
    TextView regTxt3;
    @BindView(R.id.reg_txt4)
    TextView regTxt4;
    @BindView(R.id.reg_edit_memname)
    EditText regEditMemname;
    /**
     * Each container ending in ll or rl is bound so that validation can scroll regSl to its top
     * when the field inside it fails.
     */
    @BindView(R.id.reg_edit_memnamell)
    LinearLayout reg_edit_memnamell;
    @BindView(R.id.reg_edit_nickname)
    EditText regEditNickname;
    @BindView(R.id.reg_edit_nicknamell)
    LinearLayout reg_edit_nicknamell;
    @BindView(R.id.reg_edit_psd)
    EditText regEditPsd;
    @BindView(R.id.img_edit_psd)
    ImageView imgEditPsd;
    @BindView(R.id.reg_edit_psdll)
    LinearLayout reg_edit_psdll;
    @BindView(R.id.reg_edit_confirmpwd)
    EditText regEditConfirmpwd;
    @BindView(R.id.img_edit_confirmpwd)
    ImageView imgEditConfirmpwd;
    @BindView(R.id.reg_edit_confirmpwdll)
    LinearLayout reg_edit_confirmpwdll;
    @BindView(R.id.reg_edit_name)
    EditText regEditName;
    @BindView(R.id.reg_edit_namell)
    LinearLayout reg_edit_namell;
    @BindView(R.id.reg_edit_lawperson)
    EditText regEditLawperson;
    @BindView(R.id.reg_edit_lawpersonll)
    LinearLayout reg_edit_lawpersonll;
    @BindView(R.id.reg_edit_code)
    EditText regEditCode;
    @BindView(R.id.reg_edit_codell)
    LinearLayout reg_edit_codell;
    @BindView(R.id.reg_edit_phone)
    EditText regEditPhone;
    @BindView(R.id.reg_edit_phonell)
    LinearLayout reg_edit_phonell;
    @BindView(R.id.reg_edit_address)
    TextView regEditAddress;
    @BindView(R.id.reg_edit_addressll)
    LinearLayout reg_edit_addressll;
    @BindView(R.id.reg_edit_address1)
    EditText regEditAddress1;
    @BindView(R.id.reg_edit_address1ll)
    LinearLayout reg_edit_address1ll;
    @BindView(R.id.reg_edit_fax)
    EditText regEditFax;
    @BindView(R.id.reg_edit_web)
    EditText regEditWeb;
    @BindView(R.id.reg_edit_brand)
    TextView regEditBrand;
    @BindView(R.id.reg_edit_brandll)
    LinearLayout reg_edit_brandll;
    @BindView(R.id.reg_edit_yetai)
    TextView reg_edit_yetai;
    @BindView(R.id.reg_edit_yetaill)
    LinearLayout reg_edit_yetaill;
    @BindView(R.id.reg_rv)
    RecyclerView regRv;
    @BindView(R.id.reg_img_ll)
    LinearLayout reg_img_ll;
    @BindView(R.id.reg_edit_person)
    EditText regEditPerson;
    @BindView(R.id.reg_edit_personll)
    LinearLayout reg_edit_personll;
    @BindView(R.id.reg_edit_position)
    EditText regEditPosition;
    @BindView(R.id.reg_edit_pphone)
    EditText regEditPphone;
    @BindView(R.id.reg_edit_pphonerl)
    RelativeLayout reg_edit_pphonerl;
    @BindView(R.id.reg_btn_code)
    Button regBtnCode;
    @BindView(R.id.reg_edit_pemail)
    EditText regEditPemail;
    @BindView(R.id.reg_edit_pemailll)
    LinearLayout reg_edit_pemailll;
    @BindView(R.id.reg_edit_pcode)
    EditText regEditPcode;
    @BindView(R.id.reg_edit_pcodell)
    LinearLayout reg_edit_pcodell;
    @BindView(R.id.reg_cb_1)
    CheckBox regCb1;
    @BindView(R.id.reg_btn_register)
    Button regBtnRegister;
    @BindView(R.id.reg_sl)
    ScrollView regSl;
    @BindView(R.id.mine_register_rl)
    RelativeLayout mineRegisterRl;
    /**
     * Its checked state alone enables the register button and sets isBtnClick, through the
     * listener installed in onCreate.
     */
    @BindView(R.id.reg_cb_2)
    CheckBox regCb2;

    /**
     * Region data for the address picker, filled by initJsonData on a background thread.
     * options2Items.get(p) lists the cities of province p, and options3Items.get(p).get(c) lists
     * the districts of city c, so the three lists stay index-aligned.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    //设置二级地址列表
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    //设置三级地址列表
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    //业态一级列表
    private List<YeTaiResponse.DataBean> yetai1Items = new ArrayList<>();
    /**
     * Each yetai*Items list has a *Str twin holding just the names at the same indices. The picker
     * displays the Str lists, while the bean lists supply the sn values of the chosen entries.
     */
    private List<String> yetai1ItemsStr = new ArrayList<>();

    //业态二级列表
    private ArrayList<ArrayList<YeTaiResponse.DataBean>> yetai2Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> yetai2ItemsStr = new ArrayList<>();

    //业态三级列表
    private ArrayList<ArrayList<ArrayList<YeTaiResponse.DataBean>>> yetai3Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> yetai3ItemsStr = new ArrayList<>();
    /**
     * Names last picked in the business-category picker. showPickerView declares locals with the
     * same names, so the address picker never touches these fields.
     */
    private String opt1tx, opt2tx, opt3tx;
    /**
     * These hold the sn of the chosen category at each level, and 0 means nothing has been chosen
     * at that level. getRegisterRequest refuses to build a request while any of the three is 0, so
     * a category whose next level is empty also blocks submission.
     */
    private int yetaiBussType1 = 0;
    private int yetaiBussType2 = 0;
    private int yetaiBussType3 = 0;

    /**
     * Message codes for mHandler. The first code starts province parsing; the other two record its
     * outcome in isLoaded.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Static, so every instance of this activity shares it. onCreate resets it to false before
     * requesting a load, and the address field opens the picker only while it is true.
     */
    private static boolean isLoaded = false;

    /**
     * Parsing thread for province.json. mHandler creates it at most once per activity instance, so
     * repeated MSG_LOAD_DATA messages while it exists start nothing new.
     */
    private Thread thread;

    /**
     * Holds the agreement sentence as HTML with per-segment font colors. onCreate renders it into
     * regTxt4 through Html.fromHtml.
     */
    private String strTxt4 = null;
    /**
     * Countdown timer for the send-code button. It is non-null while a countdown runs;
     * phoneNumResult uses this to avoid starting a second one, and handler and getRegisterResult
     * set it back to null when the countdown ends.
     */
    private Timer mRegisterOffTime;
    private YeTaiDataPresenter yeTaiDataPresenter;
    private MemExistPresenter memExistPresenter;
    private RegisterPresenter registerPresenter;
    /**
     * Images chosen in PictureSelector. The same list object is given to gridImageAdapter and
     * passed back to the selector, so the current choice shows as preselected.
     */
    private List<LocalMedia> selectImagesList = new ArrayList<>();
    /**
     * Server values returned for each uploaded image, stored at the index given by the upload
     * counter. getRegisterRequest sends only imgList.get(0).
     */
    private List<String> imgList = new ArrayList<>();//上传后返回的图片数据
    private GridImageAdapter gridImageAdapter;
    /**
     * Counts successful upload responses in the current register attempt. It is reset to 0 before
     * uploading, and the field check starts when it equals the last index of selectImagesList.
     */
    private int uploadedImageCount = 0;
    /**
     * Mirrors regCb2. A register click returns without doing anything while it is false.
     */
    private boolean isBtnClick = false;
    private ApiManager apiManager = null;
    /**
     * Built on the first tap of the brand field and set back to null whenever it is closed or
     * confirmed. Each opening therefore builds a fresh dialog and reloads brands from page 1.
     */
    private Dialog brandListDialog = null;
    /**
     * Confirmed brand selection keyed by brand id. LinkedHashMap keeps the insertion order, which
     * is also the order names appear in the summary texts. getRegisterRequest turns this map into
     * the brands list.
     */
    private LinkedHashMap<String, BrandListResponse.DataBean.RecordsBean> checkedMap = new LinkedHashMap<>();
    /**
     * Snapshot of the rows checked in the dialog at the moment the add button opens
     * AddOneBrandActivity. getBrandListSuccess merges it into checkedMap after the reload, so
     * those checks survive the cleared adapter. Close and confirm empty it.
     */
    private LinkedHashMap<String, BrandListResponse.DataBean.RecordsBean> checkedMapAdd = new LinkedHashMap<>();
    private HorizontalScrollView brand_type_checksl;
    private ImageView brand_type_close, brand_type_add;
    private IndexView brand_type_indexview;
    private TextView brand_type_tip, brand_type_checktxt, brand_type_clear, brand_type_confirm;
    private RecyclerView brand_type_rv;
    private BGARVVerticalScrollHelper bgarvVerticalScrollHelper;
    private SmartRefreshLayout brand_type_sr;
    private BrandListAdapter brandListAdapter = null;
    private BrandListPresenter brandListPresenter = null;
    /**
     * Paging state for the brand list. current is the page getBrandListRequest asks for next, size
     * is the page size, and pages is the total page count from the last response. Load-more stops
     * once current reaches pages.
     */
    private int current = 1;
    private int size = 100;
    private int pages = 1;
    /**
     * Rebuilt from checkedMap on every getRegisterRequest call. It is null when nothing has been
     * confirmed, and that case fails validation.
     */
    private List<RegisterRequest.Brand> brands = null;

    /**
     * Consumes a back-key event whose repeat count is 0, so back does not dismiss the brand
     * dialog. Every other key event is passed on by returning false.
     */
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false; //默认返回 false
            }
        }
    };
    /**
     * Reports connectivity changes into isNetWorkConnect. onCreate registers it and onDestroy
     * unregisters it, and isRegister makes sure each step happens only once.
     */
    NetBroadcastReceiver receiver = new NetBroadcastReceiver();
    private boolean isRegister = false;
    /**
     * Starts true and changes only when the receiver reports. While it is false, the brand,
     * category and register taps show a toast and stop.
     */
    private boolean isNetWorkConnect = true;
    /**
     * Read from the launching intent and handed unchanged to LoginCommercialActivity on every exit
     * path: the back arrow, system back and a successful registration.
     */
    private String closeFlag = null;
    private JsonPresenter jsonPresenter = null;

    /**
     * Created with the no-argument constructor while the activity is being constructed, so
     * messages run on the main thread's looper. The parsing thread reports its result here, which
     * keeps isLoaded changes on the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_LOAD_DATA) {
                if (thread == null) {//如果已创建就不再重新创建子线程了
                    thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // 子线程中解析省市区数据
                            initJsonData();
                        }
                    });
                    thread.start();
                }
            } else if (msg.what == MSG_LOAD_SUCCESS) {
                // Apart from onCreate's reset, isLoaded is set only by these two messages.
                isLoaded = true;
            } else if (msg.what == MSG_LOAD_FAILED) {
                isLoaded = false;
            }
        }
    };

    //Resource 重写，屏蔽字体缩放问题
    @Override
    public Resources getResources() {
        // Runs on every getResources call. If the system font scale differs from 1, it writes 1.0
        // into the resources' Configuration and applies it with updateConfiguration, so text sizes
        // here ignore the user's font-size setting. The check skips this work once the scale is
        // already 1.
        Resources res = super.getResources();
        if (res != null && res.getConfiguration().fontScale != 1) {
            //非默认值
            Configuration newConfig = res.getConfiguration();
            newConfig.fontScale = 1.0f;
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * Runs on the parsing thread. For each province it builds a list of city names and a parallel
     * list of district lists. Example: two provinces with 3 and 1 cities give options2Items inner
     * sizes [3, 1], and options3Items gets 3 and 1 inner lists, indexed the same way as the
     * cities.
     */
    private void initJsonData() {
        //解析数据
        ArrayList<JsonBean> jsonBean = parseData(new GetJsonDataUtil().getJson(this, "province.json"));
        //用Json中的data数据填充到list里面
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }

        // Posts completion to the main thread; isLoaded changes there, not on this thread.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }

    /**
     * Parses the JSON array element by element with Gson into JsonBean objects. On any exception
     * it stops, keeps the beans parsed so far and posts MSG_LOAD_FAILED. An empty or unparsable
     * string therefore gives the caller an empty or partial list instead of an exception.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // An element that is not a JSON object makes optJSONObject return null, and
                // calling toString on that null throws, which ends parsing through the catch
                // block.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Shows the three-level region picker and writes the choice into regEditAddress as province,
     * city and district separated by single spaces. getRegisterRequest later splits this text on
     * spaces and sends the first part as the province. When a city has no districts, the third
     * part is empty and the text ends with a space.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(RegisterMemActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1tx = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";
                // The emptiness checks turn a level with no entries into an empty string instead
                // of an index lookup.
                String opt2tx = options2Items.size() > 0 && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2) : "";
                String opt3tx = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3) : "";

                String tx = opt1tx + " " + opt2tx + " " + opt3tx;
                regEditAddress.setText(tx);

            }
        })

                .setTitleText("地址选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(getResources().getColor(R.color.txt8))
                .setContentTextSize(13)
                .setLineSpacingMultiplier(3.0f)
                .setItemVisibleCount(8)//设置上下显示的几行
                .build();

        // Passes the three lists in the nested shape built by initJsonData. The selected
        // first-level index picks the inner lists used for the second and third levels, matching
        // how onOptionsSelect reads them back.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, and ButterKnife.bind must run after
        // it, because binding looks up views in the inflated layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_register_mem);
        ButterKnife.bind(this);

        // isRegister keeps the receiver from being registered twice and tells onDestroy whether
        // there is anything to unregister.
        if (!isRegister) {
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(receiver, filter);
            isRegister = true;
        }

        receiver.setNetConnectedListener(new NetBroadcastReceiver.NetConnectedListener() {
            @Override
            public void netContent(boolean isConnect) {
                if (isConnect) {
                    isNetWorkConnect = true;
                } else {
                    isNetWorkConnect = false;
                }
            }
        });

        Intent intent = getIntent();
        // May be null when the launcher did not set the extra; it is passed on exactly as
        // received.
        closeFlag = intent.getStringExtra("closeFlag");

        strTxt4 = "<font color='#333333'>" + "我已经阅读及同意" + "</font>"
                + "<font color='#cfa150'>" + "知识财产声明" + "</font>"
                + "<font color='#333333'>" + "，" + "</font>"
                + "<font color='#cfa150'>" + "会员资料运用声明" + "</font>"
                + "<font color='#333333'>" + "，" + "</font>"
                + "<font color='#cfa150'>" + "企业责任限制" + "</font>"
                + "<font color='#333333'>" + "，" + "</font>"
                + "<font color='#cfa150'>" + "隐私权保障" + "</font>"
                + "<font color='#333333'>" + "及" + "</font>"
                + "<font color='#cfa150'>" + "Cookie政策" + "</font>"
                + "<font color='#333333'>" + "。" + "</font>";
        // apiManager is used directly only for the image upload. Every other request goes through
        // the presenters created below.
        apiManager = RetrofitClient.getInstance().getApiManager();
        yeTaiDataPresenter = new YeTaiDataPresenter(this);
        // Resets the shared static flag and starts province parsing at once, so the region data is
        // normally ready before the user reaches the address field.
        isLoaded = false;
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

        regTxt4.setText(Html.fromHtml(strTxt4));
        memExistPresenter = new MemExistPresenter(this);
        registerPresenter = new RegisterPresenter(this);
        brandListPresenter = new BrandListPresenter(this);
        jsonPresenter = new JsonPresenter(this);

        // Uses three columns for the attachment grid. Nested scrolling is turned off so the grid
        // moves with regSl instead of scrolling by itself.
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        regRv.setNestedScrollingEnabled(false);
        regRv.setLayoutManager(manager);
        //设置最多几张图片
        gridImageAdapter = new GridImageAdapter(RegisterMemActivity.this, onAddPicClickListener, 1);
        gridImageAdapter.setList(selectImagesList);
        regRv.setAdapter(gridImageAdapter);
        gridImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Tapping a thumbnail previews the selected images starting at that position.
                // pictureToVideo maps the picture type string to an int, and only the value 1
                // opens the preview; other values do nothing.
                if (selectImagesList.size() > 0) {
                    LocalMedia media = selectImagesList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(RegisterMemActivity.this).externalPicturePreview(position, selectImagesList);
                            break;
                    }
                }
            }
        });

        // The register button is enabled only while this box is checked. The click handler checks
        // isBtnClick again before doing any work.
        regCb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isBtnClick = true;
                    regBtnRegister.setEnabled(true);
                } else {
                    isBtnClick = false;
                    regBtnRegister.setEnabled(false);
                }
            }
        });

        // Any press or drag on the scroll view hides the keyboard. Returning false lets the
        // ScrollView still receive the event and scroll.
        regSl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        LoggerUtil.printGeneralLog("点击、滑动view");
                        InputMethodManager imm = (InputMethodManager) regEditMemname.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(regEditMemname.getWindowToken(), 0);
                        }
                        break;
                }
                return false;
            }

        });

        // Touching a field that shows a red prompt clears the prompt, so the user types into an
        // empty field. Returning false leaves the touch to the EditText for focus and cursor
        // placement. The same touch-and-watch pair is installed on each text field below.
        regEditMemname.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (regEditMemname.getCurrentTextColor() == getColor(R.color.red1)) {
                    regEditMemname.setText("");
                }
                return false;
            }
        });

        // Any text change sets the color back to black at size 14, including the clear done on
        // touch and the prompt written by validation. Validation calls setText first and applies
        // size 15 and red afterwards, so the watcher's reset runs before the red is set and
        // prompts stay red.
        regEditMemname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                regEditMemname.setTextColor(getColor(R.color.black));
                regEditMemname.setTextSize(14);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        regEditNickname.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (regEditNickname.getCurrentTextColor() == getColor(R.color.red1)) {
                    regEditNickname.setText("");
                }
                return false;
            }
        });

        regEditNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                regEditNickname.setTextColor(getColor(R.color.black));
                regEditNickname.setTextSize(14);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        regEditName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (regEditName.getCurrentTextColor() == getColor(R.color.red1)) {
                    regEditName.setText("");
                }
                return false;
            }
        });

        regEditName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                regEditName.setTextColor(getColor(R.color.black));
                regEditName.setTextSize(14);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        regEditLawperson.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (regEditLawperson.getCurrentTextColor() == getColor(R.color.red1)) {
                    regEditLawperson.setText("");
                }
                return false;
            }
        });

        regEditLawperson.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                regEditLawperson.setTextColor(getColor(R.color.black));
                regEditLawperson.setTextSize(14);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        regEditCode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (regEditCode.getCurrentTextColor() == getColor(R.color.red1)) {
                    regEditCode.setText("");
                }
                return false;
            }
        });

        regEditCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                regEditCode.setTextColor(getColor(R.color.black));
                regEditCode.setTextSize(14);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        regEditAddress1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (regEditAddress1.getCurrentTextColor() == getColor(R.color.red1)) {
                    regEditAddress1.setText("");
                }
                return false;
            }
        });

        regEditAddress1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                regEditAddress1.setTextColor(getColor(R.color.black));
                regEditAddress1.setTextSize(14);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        regEditPhone.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (regEditPhone.getCurrentTextColor() == getColor(R.color.red1)) {
                    regEditPhone.setText("");
                }
                return false;
            }
        });

        regEditPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                regEditPhone.setTextColor(getColor(R.color.black));
                regEditPhone.setTextSize(14);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        regEditPerson.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (regEditPerson.getCurrentTextColor() == getColor(R.color.red1)) {
                    regEditPerson.setText("");
                }
                return false;
            }
        });

        regEditPerson.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                regEditPerson.setTextColor(getColor(R.color.black));
                regEditPerson.setTextSize(14);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        regEditPemail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (regEditPemail.getCurrentTextColor() == getColor(R.color.red1)) {
                    regEditPemail.setText("");
                }
                return false;
            }
        });

        regEditPemail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                regEditPemail.setTextColor(getColor(R.color.black));
                regEditPemail.setTextSize(14);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        regEditPphone.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (regEditPphone.getCurrentTextColor() == getColor(R.color.red1)) {
                    regEditPphone.setText("");
                }
                return false;
            }
        });

        regEditPphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                regEditPphone.setTextColor(getColor(R.color.black));
                regEditPphone.setTextSize(14);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        regEditPcode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (regEditPcode.getCurrentTextColor() == getColor(R.color.red1)) {
                    regEditPcode.setText("");
                }
                return false;
            }
        });

        regEditPcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                regEditPcode.setTextColor(getColor(R.color.black));
                regEditPcode.setTextSize(14);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Password fields are only recolored on touch, never cleared. Validation reports password
        // errors by toast and leaves the typed text in place, so there is no prompt text to
        // remove.
        regEditPsd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (regEditPsd.getCurrentTextColor() == getColor(R.color.red1)) {
                    regEditPsd.setTextColor(getColor(R.color.black));
                }
                return false;
            }
        });

        // Only the color is reset, because password validation never changes the text size.
        regEditPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                regEditPsd.setTextColor(getColor(R.color.black));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        regEditConfirmpwd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (regEditConfirmpwd.getCurrentTextColor() == getColor(R.color.red1)) {
                    regEditConfirmpwd.setTextColor(getColor(R.color.black));
                }
                return false;
            }
        });

        regEditConfirmpwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                regEditConfirmpwd.setTextColor(getColor(R.color.black));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Both password fields start hidden. The eye-icon cases in onViewClicked switch between
        // this input type and the visible-password type.
        regEditPsd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);//设置不可见
        imgEditPsd.setImageResource(R.drawable.psd_invisible);//设置图片载入
        regEditConfirmpwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);//设置不可见
        imgEditConfirmpwd.setImageResource(R.drawable.psd_invisible);//设置图片载入
    }

    /**
     * One ButterKnife handler for every clickable view on the form, dispatched on the view id.
     */
    @OnClick({R.id.img_edit_psd, R.id.img_edit_confirmpwd, R.id.reg_edit_address, R.id.reg_iv_back, R.id.reg_edit_brand, R.id.reg_edit_yetai, R.id.reg_btn_code, R.id.reg_btn_register, R.id.reg_txt4})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.reg_iv_back:
                // Opens the login screen with closeFlag, sets result code 20 with the same intent
                // and finishes; onBackPressed does the same.
                Intent intent = new Intent(this, LoginCommercialActivity.class);
                intent.putExtra("closeFlag", closeFlag);
                startActivity(intent);
                setResult(20, intent);
                finish();
                break;
            case R.id.reg_btn_code:

                // Acts only while the button shows its idle label. During a countdown the label
                // reads as seconds, so taps are ignored until handler restores the idle label.
                if (regBtnCode.getText().toString().equals("发送验证码")) {
                    // An empty phone gets the prompt written into the field in red. The scroll is
                    // posted so it runs after the current layout pass has taken the new text and
                    // focus.
                    if (TextUtils.isEmpty(regEditPphone.getText().toString())) {
                        regEditPphone.setText("请输入联系人手机号码。");
                        regEditPphone.setTextSize(15);
                        regEditPphone.setTextColor(getColor(R.color.red1));

                        if (!TextUtils.isEmpty(regEditPphone.getText().toString())) {
                            regEditPphone.setSelection(regEditPphone.getText().toString().length());
                        }

                        regEditPphone.requestFocus();
                        regSl.post(new Runnable() {
                            public void run() {
                                regSl.smoothScrollTo(0, reg_edit_pphonerl.getTop());
                            }
                        });
                        return;
                    } else if (!FunctionUtils.isMobileNO(regEditPphone.getText().toString())) {
                        regEditPphone.setText("请输入有效的手机号码。");
                        regEditPphone.setTextSize(15);
                        regEditPphone.setTextColor(getColor(R.color.red1));

                        if (!TextUtils.isEmpty(regEditPphone.getText().toString())) {
                            regEditPphone.setSelection(regEditPphone.getText().toString().length());
                        }

                        regEditPphone.requestFocus();
                        regSl.post(new Runnable() {
                            public void run() {
                                regSl.smoothScrollTo(0, reg_edit_pphonerl.getTop());
                            }
                        });
                        return;
                    } else {
                        // Next step of the code request: memExistResult receives the answer and
                        // asks for an SMS code only if the number is unregistered.
                        memExistPresenter.checkMemIsExist();
                    }
                }
                break;
            case R.id.reg_edit_address:
                // Restores the hint color that validation turns red when no region has been
                // chosen.
                regEditAddress.setHintTextColor(getColor(R.color.grey25));
                InputMethodManager imm = (InputMethodManager) regEditMemname.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(regEditMemname.getWindowToken(), 0);
                }

                // If parsing has not finished, this tap only sends MSG_LOAD_DATA again, which
                // starts nothing while the thread already exists. The picker opens on a later tap,
                // once isLoaded is true.
                if (isLoaded) {
                    showPickerView();
                } else {
                    mHandler.sendEmptyMessage(MSG_LOAD_DATA);
                }

                break;
            case R.id.reg_edit_brand:
                if (!isNetWorkConnect) {
                    ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
                    return;
                }
                regEditBrand.setHintTextColor(getColor(R.color.grey25));
                InputMethodManager imm1 = (InputMethodManager) regEditMemname.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm1 != null) {
                    imm1.hideSoftInputFromWindow(regEditMemname.getWindowToken(), 0);
                }
                // The dialog and all its listeners are built only when no dialog exists. Close and
                // confirm reset the field to null, so each opening rebuilds the views and reloads
                // from page 1.
                if (brandListDialog == null) {
                    brandListDialog = new Dialog(this, R.style.clear_toolbar_dialog);
                    brandListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    brandListDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    View topView = LayoutInflater.from(this).inflate(R.layout.pop_brand_type, null);
                    brandListDialog.setContentView(topView);

                    brand_type_checksl = topView.findViewById(R.id.brand_type_checksl);
                    brand_type_checksl.setVisibility(View.GONE);
                    brand_type_close = topView.findViewById(R.id.brand_type_close);
                    // Closing drops unconfirmed checks. checkedMap keeps the last confirmed
                    // selection, while addBrandIds and checkedMapAdd are reset.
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

                    brand_type_add = topView.findViewById(R.id.brand_type_add);
                    // The rows checked so far are copied into checkedMapAdd before leaving for
                    // AddOneBrandActivity, because onActivityResult clears the adapter and reloads
                    // it. The request code 24 is the one matched in onActivityResult.
                    brand_type_add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkedMapAdd.clear();
                            for (int i = 0; i < brandListAdapter.getData().size(); i++) {
                                BrandListResponse.DataBean.RecordsBean recordsBean = brandListAdapter.getData().get(i);
                                if (recordsBean.isChecked()) {
                                    checkedMapAdd.put(recordsBean.getId(), recordsBean);
                                }
                            }

                            Intent intent = new Intent(RegisterMemActivity.this, AddOneBrandActivity.class);
                            intent.putExtra("tag", "register");
                            startActivityForResult(intent, 24);
                        }
                    });

                    brand_type_indexview = topView.findViewById(R.id.brand_type_indexview);
                    brand_type_tip = topView.findViewById(R.id.brand_type_tip);
                    brand_type_sr = topView.findViewById(R.id.brand_type_sr);
                    // Only load-more is used; pull-to-refresh is turned off.
                    brand_type_sr.setEnableRefresh(false);
                    brand_type_rv = topView.findViewById(R.id.brand_type_rv);

                    brandListAdapter = new RegisterMemActivity.BrandListAdapter(brand_type_rv);
                    brandListAdapter.setOnRVItemClickListener(this);
                    // Supplies the sticky letter headers. A header starts wherever a row's topc
                    // differs from the row above, and it is labelled with that topc. This depends
                    // on rows being ordered by topc, which getBrandListSuccess arranges with
                    // PinyinComparator.
                    BGADivider.StickyDelegate stickyDelegate = new BGADivider.StickyDelegate() {
                        @Override
                        protected boolean isCategoryFistItem(int position) {
                            return brandListAdapter.isCategoryFistItem(position);
                        }

                        @Override
                        protected String getCategoryName(int position) {
                            return brandListAdapter.getItem(position).topc;
                        }

                        @Override
                        protected int getFirstVisibleItemPosition() {
                            return bgarvVerticalScrollHelper.findFirstVisibleItemPosition();
                        }
                    };

                    brand_type_rv.addItemDecoration(BGADivider.newBitmapDivider()
                            .setStartSkipCount(0)
                            .setDelegate(stickyDelegate));
                    // Serves both the index-bar jump and the sticky header's first-visible lookup.
                    // Its category height is taken from the sticky delegate.
                    bgarvVerticalScrollHelper = BGARVVerticalScrollHelper.newInstance(brand_type_rv, new BGARVVerticalScrollHelper.SimpleDelegate() {
                        @Override
                        public int getCategoryHeight() {
                            return stickyDelegate.getCategoryHeight();
                        }
                    });

                    brand_type_indexview.setDelegate(new IndexView.Delegate() {
                        @Override
                        public void onIndexViewSelectedChanged(IndexView indexView, String text) {
                            // Maps the tapped letter to the first row whose topc starts with it. A
                            // result of -1 means no brand starts with that letter, and the list
                            // stays where it is.
                            int position = brandListAdapter.getPositionForCategory(text.charAt(0));
                            if (position != -1) {
                                bgarvVerticalScrollHelper.smoothScrollToPosition(position);
                            }
                        }
                    });
                    brand_type_indexview.setTipTv(brand_type_tip);
                    // Starts from an empty list so that addMoreData in getBrandListSuccess can
                    // append page after page.
                    brandListAdapter.setData(new ArrayList<BrandListResponse.DataBean.RecordsBean>());
                    brand_type_rv.setAdapter(brandListAdapter);

                    // Resets paging before the first request; getBrandListRequest supplies current
                    // and size for it.
                    current = 1;
                    pages = 1;
                    brandListPresenter.getBrandList();
                    brand_type_sr.setOnLoadMoreListener(new OnLoadMoreListener() {
                        @Override
                        public void onLoadMore(RefreshLayout refreshlayout) {
                            if (FunctionUtils.isNetworkGood()) {
                                // pages comes from the last response. Example: with pages 3, once
                                // pages 1 and 2 are loaded current is 2; the next pull requests
                                // page 3, and the pull after that only shows the all-loaded toast.
                                if (current >= pages) {
                                    ToastUtil.showLongToast("已经全部加载完毕。");
                                    brand_type_sr.finishLoadMore();
                                } else {
                                    current++;
                                    brandListPresenter.getBrandList();
                                    // Called right after the request is issued, not when the page
                                    // arrives.
                                    brand_type_sr.finishLoadMore();
                                }
                            } else {
                                ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
                            }
                        }
                    });

                    brand_type_checktxt = topView.findViewById(R.id.brand_type_checktxt);
                    brand_type_confirm = topView.findViewById(R.id.brand_type_confirm);
                    // Rebuilds checkedMap from the rows checked in the adapter, replacing the
                    // previous selection, and writes the names joined by '，' into the brand field.
                    // Example: checked A and B give 'A，B，', and dropping the last character leaves
                    // 'A，B'. With nothing checked the field is emptied, and submission is then
                    // refused.
                    brand_type_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkedMap.clear();
                            for (int i = 0; i < brandListAdapter.getData().size(); i++) {
                                BrandListResponse.DataBean.RecordsBean recordsBean = brandListAdapter.getData().get(i);
                                if (recordsBean.isChecked()) {
                                    checkedMap.put(recordsBean.getId(), recordsBean);
                                }
                            }

                            if (checkedMap.size() > 0) {
                                StringBuilder sb = new StringBuilder();
                                for (Map.Entry<String, BrandListResponse.DataBean.RecordsBean> entry : checkedMap.entrySet()) {
                                    String key = entry.getKey();
                                    BrandListResponse.DataBean.RecordsBean value = entry.getValue();
                                    sb.append(value.getBrandName() + "，");
                                }
                                String bds = sb.toString();
                                bds = bds.substring(0, bds.length() - 1);
                                regEditBrand.setText("已选品牌：" + bds);
                            } else {
                                regEditBrand.setText("");
                            }

                            if (brandListDialog != null) {
                                brandListDialog.dismiss();
                                brandListDialog = null;
                            }
                            addBrandIds = null;
                            checkedMapAdd.clear();
                        }
                    });

                    brand_type_clear = topView.findViewById(R.id.brand_type_clear);
                    brand_type_clear.setBackground(getDrawable(R.drawable.shape_rebtn_un));
                    // Unchecks every loaded row in the adapter. checkedMap still holds the last
                    // confirmed brands until confirm is pressed again.
                    brand_type_clear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<BrandListResponse.DataBean.RecordsBean> recordsBeans = brandListAdapter.getData();
                            for (int i = 0; i < recordsBeans.size(); i++) {
                                BrandListResponse.DataBean.RecordsBean recordsBean = recordsBeans.get(i);
                                recordsBean.setChecked(false);
                            }

                            brandListAdapter.notifyDataSetChanged();

                            brand_type_clear.setBackground(getDrawable(R.drawable.shape_rebtn_un));
                            brand_type_checksl.setVisibility(View.GONE);
                            brand_type_checksl.fullScroll(HorizontalScrollView.FOCUS_UP);
                            setConfirmCount(0);
                        }
                    });

                    // The window attributes are changed after show(). They stretch the dialog to
                    // full width and height, anchored at the bottom with no decor padding. Back
                    // and outside touches cannot dismiss it, so close and confirm are the only
                    // ways out.
                    brandListDialog.show();
                    brandListDialog.setOnKeyListener(keylistener);//dialog的监听事件
                    brandListDialog.setCancelable(false);//触摸dialog外部和返回键都不能取消dialog
                    brandListDialog.setCanceledOnTouchOutside(false);
                    Window window = brandListDialog.getWindow();
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    layoutParams.gravity = Gravity.BOTTOM;
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                    window.getDecorView().setPadding(0, 0, 0, 0);
                    window.setAttributes(layoutParams);
                }
                break;
            case R.id.reg_edit_yetai:
                // Fetches the category tree from the server on every tap. getYeTaiSuccess rebuilds
                // the lists and opens the picker.
                if (!isNetWorkConnect) {
                    ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
                    return;
                }
                reg_edit_yetai.setHintTextColor(getColor(R.color.grey25));
                InputMethodManager imm2 = (InputMethodManager) regEditMemname.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm2 != null) {
                    imm2.hideSoftInputFromWindow(regEditMemname.getWindowToken(), 0);
                }
                yeTaiDataPresenter.getYeTaiData();
                break;
            // Register needs the network and the checked agreement box. The form itself is checked
            // only later, when the registration request is built after the uploads and the
            // duplicate check.
            case R.id.reg_btn_register:
                if (!isNetWorkConnect) {
                    ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
                    return;
                }
                if (isBtnClick) {
                    String addressStr = regEditAddress.getText().toString();
                    if (selectImagesList.size() > 0) {
                        // Clears results from any previous attempt so that indices start again at
                        // 0.
                        imgList.clear();
                        uploadedImageCount = 0;
                        for (int i = 0; i < selectImagesList.size(); i++) {
                            LocalMedia lm = selectImagesList.get(i);
                            String pth = lm.getPath();
                            File file = new File(pth);
                            // A missing or empty file stops the whole attempt before that file is
                            // uploaded.
                            if (!file.exists() || file.length() == 0) {
                                ToastUtil.showLongToast("附件错误！");
                                regSl.post(new Runnable() {
                                    public void run() {
                                        regSl.smoothScrollTo(0, reg_img_ll.getTop());
                                    }
                                });
                                return;
                            } else {
                                // The loading dialog shown for the upload is stopped when the last
                                // upload succeeds or when any upload fails.
                                CustomProgressDialog.showLoading(this, "", true);
                                // Builds the multipart parts: a fixed description and the picture
                                // type as text parts, and the file under the part name 'file' with
                                // the picture type as its media type. The trailing 3 is passed to
                                // registerUpload as given.
                                RequestBody desc = RequestBody.create(MediaType.parse("multipart/form-data"), "Android注册图片上传");
                                RequestBody type = RequestBody.create(MediaType.parse("multipart/form-data"), lm.getPictureType());
                                RequestBody requestFile = RequestBody.create(MediaType.parse(lm.getPictureType()), file);
                                MultipartBody.Part image = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

                                Call<WantNewsResponse> call = apiManager.registerUpload(image, desc, type, 3);
                                call.enqueue(new Callback<WantNewsResponse>() {
                                    @Override
                                    public void onResponse(Call<WantNewsResponse> call, Response<WantNewsResponse> response) {
                                        int code = response.code();
                                        if (code == 200) {//请求成功
                                            // The image counts only when both the HTTP status and
                                            // the code in the body are 200. The body's data is
                                            // stored in imgList at the slot for this upload.
                                            if (response != null && response.body().getCode() == 200) {
                                                imgList.add(uploadedImageCount, response.body().getData());
                                                // Example: with one image, the first successful
                                                // response sees uploadedImageCount 0, which equals
                                                // size - 1, so checkFileds runs and the count then
                                                // becomes 1.
                                                if (uploadedImageCount == selectImagesList.size() - 1) {//接口循环到最后一次的时候在开始请求接口
                                                    CustomProgressDialog.stopLoading();
                                                    registerPresenter.checkFileds();
                                                }
                                                uploadedImageCount++;
                                            } else {
                                                ToastUtil.showLongToast(response.body().getErrMsg());
                                                CustomProgressDialog.stopLoading();
                                            }
                                        } else {
                                            // Any other HTTP status, like a transport failure,
                                            // shows a toast and stops the loading dialog. The
                                            // attempt ends there, and the user has to tap register
                                            // again.
                                            ToastUtil.showLongToast("数据获取失败！");
                                            CustomProgressDialog.stopLoading();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<WantNewsResponse> call, Throwable t) {
                                        ToastUtil.showLongToast("数据获取失败！");
                                        t.printStackTrace();
                                        CustomProgressDialog.stopLoading();
                                    }
                                });
                            }
                        }
                    } else {
                        // At least one image is required; the view scrolls to the attachment grid.
                        ToastUtil.showLongToast("请上传图片附件。");
                        regSl.post(new Runnable() {
                            public void run() {
                                regSl.smoothScrollTo(0, reg_img_ll.getTop());
                            }
                        });
                        return;
                    }
                } else {
                    return;
                }
                break;
            case R.id.reg_txt4:
                // Fetches the legal texts from Constant.LEGAL_URL through jsonPresenter.
                // getDataSuccess shows them in a dialog.
                jsonPresenter.getJsonData();
                break;
            case R.id.img_edit_psd:
                // 129 and 145 are the int values of TYPE_CLASS_TEXT combined with
                // TYPE_TEXT_VARIATION_PASSWORD and with TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, the
                // two types this toggle sets. Any other input type leaves the field unchanged.
                if (regEditPsd.getInputType() == 129) {//设置为可见
                    regEditPsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imgEditPsd.setImageResource(R.drawable.psd_visible);
                } else if (regEditPsd.getInputType() == 145) {//设置为不可见
                    regEditPsd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);//设置不可见
                    imgEditPsd.setImageResource(R.drawable.psd_invisible);
                }
                // Puts the cursor back at the end of the text after the input type change.
                if (!TextUtils.isEmpty(regEditPsd.getText().toString())) {
                    regEditPsd.setSelection(regEditPsd.getText().toString().length());
                }
                break;
            case R.id.img_edit_confirmpwd:
                if (regEditConfirmpwd.getInputType() == 129) {//设置为可见
                    regEditConfirmpwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imgEditConfirmpwd.setImageResource(R.drawable.psd_visible);
                } else if (regEditConfirmpwd.getInputType() == 145) {//设置为不可见
                    regEditConfirmpwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);//设置不可见
                    imgEditConfirmpwd.setImageResource(R.drawable.psd_invisible);
                }
                if (!TextUtils.isEmpty(regEditConfirmpwd.getText().toString())) {
                    regEditConfirmpwd.setSelection(regEditConfirmpwd.getText().toString().length());
                }
                break;
        }
    }

    /**
     * Replaces the default back action so that leaving always goes to the login screen with
     * closeFlag and result 20, as the back arrow does.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, LoginCommercialActivity.class);
        intent.putExtra("closeFlag", closeFlag);
        startActivity(intent);
        setResult(20, intent);
        finish();
    }

    @Override
    public YeTaiRequest getYeTaiRequest() {
        return new YeTaiRequest(-3, "YT");
    }

    /**
     * Rebuilds the three category levels from the flat list in three passes. Level-1 entries have
     * level 1 and fatherSN 0, and each level-2 or level-3 entry is grouped under the entry whose
     * sn equals its fatherSN. Example: A(sn 5, level 1), B(sn 12, level 2, father 5) and C(level
     * 3, father 12) give [A], [[B]] and [[[C]]]. Entries whose parent is missing are dropped.
     */
    @Override
    public void getYeTaiSuccess(YeTaiResponse yeTaiResponse) {
        // All six lists are cleared first, because every tap refetches and the lists would
        // otherwise get a second copy appended.
        yetai1Items.clear();
        yetai1ItemsStr.clear();
        yetai2Items.clear();
        yetai2ItemsStr.clear();
        yetai3Items.clear();
        yetai3ItemsStr.clear();

        if (yeTaiResponse.getData() != null && yeTaiResponse.getData().size() > 0) {
            for (int i = 0; i < yeTaiResponse.getData().size(); i++) {
                YeTaiResponse.DataBean dataBean = yeTaiResponse.getData().get(i);
                if (dataBean.getLevel() == 1 && dataBean.getFatherSN() == 0) {
                    yetai1Items.add(dataBean);
                    yetai1ItemsStr.add(dataBean.getName());
                }
            }
        }

        if (yeTaiResponse.getData() != null && yeTaiResponse.getData().size() > 0
                && yetai1Items.size() > 0) {

            // One inner list is added per level-1 entry, even when it has no children, so the
            // second level stays index-aligned with the first for the picker.
            for (int i = 0; i < yetai1Items.size(); i++) {
                YeTaiResponse.DataBean dataBean = yetai1Items.get(i);
                ArrayList<YeTaiResponse.DataBean> level2Items = new ArrayList<>();
                ArrayList<String> level2ItemsStr = new ArrayList<>();
                for (int j = 0; j < yeTaiResponse.getData().size(); j++) {
                    YeTaiResponse.DataBean dataBean1 = yeTaiResponse.getData().get(j);
                    if (dataBean1.getLevel() == 2 && dataBean1.getFatherSN() == dataBean.getSn()) {
                        level2Items.add(dataBean1);
                        level2ItemsStr.add(dataBean1.getName());
                    }
                }
                yetai2Items.add(level2Items);
                yetai2ItemsStr.add(level2ItemsStr);
            }
        }

        if (yeTaiResponse.getData() != null && yeTaiResponse.getData().size() > 0
                && yetai2Items.size() > 0) {
            // The same alignment holds one level down: each level-2 entry gets its own, possibly
            // empty, list of level-3 entries.
            for (int i = 0; i < yetai2Items.size(); i++) {
                ArrayList<YeTaiResponse.DataBean> alLevel2 = yetai2Items.get(i);
                ArrayList<ArrayList<YeTaiResponse.DataBean>> levl3 = new ArrayList<>();
                ArrayList<ArrayList<String>> levl3Str = new ArrayList<>();
                for (int j = 0; j < alLevel2.size(); j++) {
                    YeTaiResponse.DataBean dataBean = alLevel2.get(j);
                    ArrayList<YeTaiResponse.DataBean> level3Item = new ArrayList<>();
                    ArrayList<String> level3ItemStr = new ArrayList<>();
                    for (int k = 0; k < yeTaiResponse.getData().size(); k++) {
                        YeTaiResponse.DataBean dataBean1 = yeTaiResponse.getData().get(k);
                        if (dataBean1.getLevel() == 3 && dataBean1.getFatherSN() == dataBean.getSn()) {
                            level3Item.add(dataBean1);
                            level3ItemStr.add(dataBean1.getName());
                        }
                    }
                    levl3.add(level3Item);
                    levl3Str.add(level3ItemStr);
                }
                yetai3Items.add(levl3);
                yetai3ItemsStr.add(levl3Str);
            }
        }

        // The picker opens directly from the success callback.
        showYeTaiView();
    }

    @Override
    public void getYeTaiFail(String errMsg) {
        ToastUtil.showLongToast(errMsg);
    }

    /**
     * Builds the category picker over the name lists. On selection it joins the three names with
     * '/' for display and stores the sn of each chosen level from the parallel bean lists. A level
     * with no entries yields an empty name and sn 0.
     */
    private void showYeTaiView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(RegisterMemActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                opt1tx = yetai1ItemsStr.size() > 0 ?
                        yetai1ItemsStr.get(options1) : "";
                opt2tx = yetai2ItemsStr.size() > 0
                        && yetai2ItemsStr.get(options1).size() > 0 ?
                        yetai2ItemsStr.get(options1).get(options2) : "";
                opt3tx = yetai2ItemsStr.size() > 0
                        && yetai3ItemsStr.get(options1).size() > 0
                        && yetai3ItemsStr.get(options1).get(options2).size() > 0 ?
                        yetai3ItemsStr.get(options1).get(options2).get(options3) : "";

                String opts = opt1tx + "/" + opt2tx + "/" + opt3tx;
                // getRegisterRequest sends these sn values, not the names.
                yetaiBussType1 = yetai1Items.get(options1).getSn();
                yetaiBussType2 = yetai2Items.get(options1).size() > 0 ?
                        yetai2Items.get(options1).get(options2).getSn() : 0;
                yetaiBussType3 = yetai3Items.get(options1).size() > 0
                        && yetai3Items.get(options1).get(options2).size() > 0 ?
                        yetai3Items.get(options1).get(options2).get(options3).getSn() : 0;

                reg_edit_yetai.setText(opts);

            }
        })

                .setTitleText("业态业种选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(getResources().getColor(R.color.txt8))
                .setContentTextSize(14)
                .setLineSpacingMultiplier(3.0f)//内容间距
                .setItemVisibleCount(8)
                .build();

        // The picker opens only when all three levels have entries. With an empty server response
        // nothing is shown and no toast appears.
        if (yetai1ItemsStr.size() > 0 && yetai2ItemsStr.size() > 0 && yetai3ItemsStr.size() > 0) {
            pvOptions.setPicker(yetai1ItemsStr, yetai2ItemsStr, yetai3ItemsStr);
            if (!pvOptions.isShowing()) {
                pvOptions.show();
            }
        }
    }

    /**
     * Only the contact phone is sent for the existence check. The send-code click already checked
     * that it is non-empty and passes isMobileNO before starting the check.
     */
    @Override
    public MemExistRequest getMemExistRequest() {
        MemExistRequest req = new MemExistRequest();
        req.setContactorPhone(regEditPphone.getText().toString());
        return req;
    }

    @Override
    public void showMemExistLoading() {
        CustomProgressDialog.showLoading(this, "", true);
    }

    @Override
    public void hideMemExistLoading() {
        CustomProgressDialog.stopLoading();
    }

    /**
     * Branches on the exact server message meaning the number is not registered, and only then
     * requests the SMS code. Any other result appends the duplicate marker to the phone text and
     * colors it red. getRegisterRequest finds that marker with contains() and refuses to submit
     * until the user edits the number.
     */
    @Override
    public void memExistResult(String result) {
        if (result.equals("此手机号码未注册。")) {
            registerPresenter.getPhoneCode();
        } else {
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(regEditPphone.getText().toString())) {
                sb.append(regEditPphone.getText().toString());
                sb.append("（联系人手机重复）");
            } else {
                sb.append("（联系人手机重复）");
            }
            regEditPphone.setText(sb.toString());
            regEditPphone.setTextSize(15);
            regEditPphone.setTextColor(getColor(R.color.red1));

            if (!TextUtils.isEmpty(regEditPphone.getText().toString())) {
                regEditPphone.setSelection(regEditPphone.getText().toString().length());
            }

            regEditPphone.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_pphonerl.getTop());
                }
            });
        }
    }

    /**
     * Id of the brand just created in AddOneBrandActivity; getBrandListSuccess pre-checks the
     * record with that id. Close and confirm reset it to null.
     */
    private String addBrandIds = null;

    /**
     * Reads every field, then checks them in a fixed order: member name, passwords, nickname,
     * company name, legal person, tax code, region, detailed address, company phone, contact,
     * email, brands, category, contact phone, SMS code and uploaded image. The first failing check
     * writes a red prompt or shows a toast, focuses and scrolls to the field, and returns null.
     * Only when every check passes is a RegisterRequest built.
     */
    @Override
    public RegisterRequest getRegisterRequest() {
        String memName = regEditMemname.getText().toString();
        String ename = regEditName.getText().toString();//企业名称
        String ebussAgent = regEditLawperson.getText().toString();//企业法人
        String etaxCode = regEditCode.getText().toString();//统一社会代码
        String enterprisePhone = regEditPhone.getText().toString();//企业电话
        String addressStr = regEditAddress.getText().toString();//企业城市
        String address = regEditAddress1.getText().toString();//企业地址
        String efax = regEditFax.getText().toString();//企业传真
        String eurl = regEditWeb.getText().toString();//企业网址
        String conName = regEditPerson.getText().toString();//联系人
        String conDepartment = regEditPosition.getText().toString();//联系人职务
        String conPhone = regEditPphone.getText().toString();//联系人电话
        String conEmail = regEditPemail.getText().toString();//联系人邮箱
        String pwd1 = regEditPsd.getText().toString();
        String pwd2 = regEditConfirmpwd.getText().toString();
        String nickName = regEditNickname.getText().toString();
        String pcode = regEditPcode.getText().toString();

        // brands is rebuilt from the confirmed selection on each call, so changes made in the
        // dialog count only after confirm.
        if (checkedMap.size() > 0) {
            brands = new ArrayList<>();
            brands.clear();
            for (Map.Entry<String, BrandListResponse.DataBean.RecordsBean> entry : checkedMap.entrySet()) {
                String key = entry.getKey();
                BrandListResponse.DataBean.RecordsBean value = entry.getValue();
                brands.add(new RegisterRequest.Brand(value.getId()));
            }
        } else {
            brands = null;
        }

        if (TextUtils.isEmpty(memName)) {
            regEditMemname.setText("请输入会员名称。");
            regEditMemname.setTextSize(15);
            regEditMemname.setTextColor(getColor(R.color.red1));

            if (!TextUtils.isEmpty(regEditMemname.getText().toString())) {
                regEditMemname.setSelection(regEditMemname.getText().toString().length());
            }

            regEditMemname.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_memnamell.getTop());
                }
            });
            return null;
        } else if (memName.equals("请输入会员名称。")) {
            regEditMemname.setText("请输入会员名称。");
            regEditMemname.setTextSize(15);
            regEditMemname.setTextColor(getColor(R.color.red1));

            if (!TextUtils.isEmpty(regEditMemname.getText().toString())) {
                regEditMemname.setSelection(regEditMemname.getText().toString().length());
            }

            regEditMemname.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_memnamell.getTop());
                }
            });
            return null;
        } else if (memName.contains("（会员名称重复）")) {
            if (!TextUtils.isEmpty(regEditMemname.getText().toString())) {
                regEditMemname.setSelection(regEditMemname.getText().toString().length());
            }

            regEditMemname.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_memnamell.getTop());
                }
            });
            return null;
        } else if (!FunctionUtils.isMemNameLegal(memName)) {
            regEditMemname.setText("请输入正确的会员名称。");
            regEditMemname.setTextSize(15);
            regEditMemname.setTextColor(getColor(R.color.red1));

            if (!TextUtils.isEmpty(regEditMemname.getText().toString())) {
                regEditMemname.setSelection(regEditMemname.getText().toString().length());
            }

            regEditMemname.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_memnamell.getTop());
                }
            });
            return null;
        } else if (memName.equals("请输入正确的会员名称。")) {
            regEditMemname.setText("请输入正确的会员名称。");
            regEditMemname.setTextSize(15);
            regEditMemname.setTextColor(getColor(R.color.red1));

            if (!TextUtils.isEmpty(regEditMemname.getText().toString())) {
                regEditMemname.setSelection(regEditMemname.getText().toString().length());
            }

            regEditMemname.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_memnamell.getTop());
                }
            });
            return null;
        } else if (TextUtils.isEmpty(pwd1)) {
            regEditPsd.setTextColor(getColor(R.color.red1));

            regEditPsd.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_psdll.getTop());
                }
            });

            ToastUtil.showLongToast("请输入会员密码。");
            return null;
        } else if (pwd1.length() < 8) {
            regEditPsd.setTextColor(getColor(R.color.red1));

            regEditPsd.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_psdll.getTop());
                }
            });

            ToastUtil.showLongToast("请输入字母和数字组合的8位会员密码。");
            return null;
        } else if (!FunctionUtils.isPsdLegal(pwd1)) {
            regEditPsd.setTextColor(getColor(R.color.red1));

            regEditPsd.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_psdll.getTop());
                }
            });

            ToastUtil.showLongToast("请输入字母和数字组合的8位会员密码。");
            return null;
        } else if (TextUtils.isEmpty(pwd2)) {
            regEditConfirmpwd.setTextColor(getColor(R.color.red1));

            regEditConfirmpwd.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_confirmpwdll.getTop());
                }
            });

            ToastUtil.showLongToast("请确认会员密码。");
            return null;
        } else if (pwd2.length() < 8) {
            regEditConfirmpwd.setTextColor(getColor(R.color.red1));

            regEditConfirmpwd.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_confirmpwdll.getTop());
                }
            });

            ToastUtil.showLongToast("请输入字母和数字组合的8位确认密码。");
            return null;
        } else if (!FunctionUtils.isPsdLegal(pwd2)) {
            regEditConfirmpwd.setTextColor(getColor(R.color.red1));

            regEditConfirmpwd.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_confirmpwdll.getTop());
                }
            });

            ToastUtil.showLongToast("请输入字母和数字组合的8位确认密码。");
            return null;
        } else if (!pwd1.equals(pwd2)) {
            regEditConfirmpwd.setTextColor(getColor(R.color.red1));

            regEditConfirmpwd.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_psdll.getTop());
                }
            });

            ToastUtil.showLongToast("两次输入的密码不一致。");
            return null;
        } else if (TextUtils.isEmpty(nickName)) {
            regEditNickname.setText("请输入会员昵称。");
            regEditNickname.setTextSize(15);
            regEditNickname.setTextColor(getColor(R.color.red1));

            if (!TextUtils.isEmpty(regEditNickname.getText().toString())) {
                regEditNickname.setSelection(regEditNickname.getText().toString().length());
            }

            regEditNickname.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_nicknamell.getTop());
                }
            });
            return null;
        } else if (nickName.equals("请输入会员昵称。")) {
            if (!TextUtils.isEmpty(regEditNickname.getText().toString())) {
                regEditNickname.setSelection(regEditNickname.getText().toString().length());
            }

            regEditNickname.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_nicknamell.getTop());
                }
            });
            return null;
        } else if (nickName.contains("（会员昵称重复）")) {
            if (!TextUtils.isEmpty(regEditNickname.getText().toString())) {
                regEditNickname.setSelection(regEditNickname.getText().toString().length());
            }

            regEditNickname.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_nicknamell.getTop());
                }
            });
            return null;
        } else if (TextUtils.isEmpty(ename)) {
            regEditName.setText("请输入企业名称。");
            regEditName.setTextSize(15);
            regEditName.setTextColor(getColor(R.color.red1));

            if (!TextUtils.isEmpty(regEditName.getText().toString())) {
                regEditName.setSelection(regEditName.getText().toString().length());
            }

            regEditName.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_namell.getTop());
                }
            });
            return null;
        } else if (ename.equals("请输入企业名称。")) {
            if (!TextUtils.isEmpty(regEditName.getText().toString())) {
                regEditName.setSelection(regEditName.getText().toString().length());
            }

            regEditName.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_namell.getTop());
                }
            });
            return null;
        } else if (ename.contains("（企业名称重复）")) {
            if (!TextUtils.isEmpty(regEditName.getText().toString())) {
                regEditName.setSelection(regEditName.getText().toString().length());
            }

            regEditName.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_namell.getTop());
                }
            });
            return null;
        } else if (TextUtils.isEmpty(ebussAgent)) {
            regEditLawperson.setText("请输入企业法人。");
            regEditLawperson.setTextSize(15);
            regEditLawperson.setTextColor(getColor(R.color.red1));

            if (!TextUtils.isEmpty(regEditLawperson.getText().toString())) {
                regEditLawperson.setSelection(regEditLawperson.getText().toString().length());
            }

            regEditLawperson.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_lawpersonll.getTop());
                }
            });
            return null;
        } else if (ebussAgent.equals("请输入企业法人。")) {
            if (!TextUtils.isEmpty(regEditLawperson.getText().toString())) {
                regEditLawperson.setSelection(regEditLawperson.getText().toString().length());
            }

            regEditLawperson.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_lawpersonll.getTop());
                }
            });
            return null;
        } else if (TextUtils.isEmpty(etaxCode)) {
            regEditCode.setText("请输入企业统一社会代码。");
            regEditCode.setTextSize(15);
            regEditCode.setTextColor(getColor(R.color.red1));

            if (!TextUtils.isEmpty(regEditCode.getText().toString())) {
                regEditCode.setSelection(regEditCode.getText().toString().length());
            }

            regEditCode.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_codell.getTop());
                }
            });
            return null;
        } else if (etaxCode.equals("请输入企业统一社会代码。")) {
            regEditCode.setText("请输入企业统一社会代码。");
            regEditCode.setTextSize(15);
            regEditCode.setTextColor(getColor(R.color.red1));

            if (!TextUtils.isEmpty(regEditCode.getText().toString())) {
                regEditCode.setSelection(regEditCode.getText().toString().length());
            }

            regEditCode.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_codell.getTop());
                }
            });
            return null;
        } else if (etaxCode.contains("（统一社会代码重复）")) {
            if (!TextUtils.isEmpty(regEditCode.getText().toString())) {
                regEditCode.setSelection(regEditCode.getText().toString().length());
            }

            regEditCode.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_codell.getTop());
                }
            });
            return null;
        } else if (etaxCode.length() != 18) {
            regEditCode.setText("请输入正确的企业统一社会代码（18位，由字母和数字组成）。");
            regEditCode.setTextSize(15);
            regEditCode.setTextColor(getColor(R.color.red1));

            if (!TextUtils.isEmpty(regEditCode.getText().toString())) {
                regEditCode.setSelection(regEditCode.getText().toString().length());
            }

            regEditCode.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_codell.getTop());
                }
            });
            return null;
        } else if (etaxCode.equals("请输入正确的企业统一社会代码（18位，由字母和数字组成）。")) {
            regEditCode.setText("请输入正确的企业统一社会代码（18位，由字母和数字组成）。");
            regEditCode.setTextSize(15);
            regEditCode.setTextColor(getColor(R.color.red1));

            if (!TextUtils.isEmpty(regEditCode.getText().toString())) {
                regEditCode.setSelection(regEditCode.getText().toString().length());
            }

            regEditCode.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_codell.getTop());
                }
            });
            return null;
        } else if (!FunctionUtils.isTaxCodeLegal(etaxCode)) {
            regEditCode.setText("请输入正确的企业统一社会代码（18位，由字母和数字组成）。");
            regEditCode.setTextSize(15);
            regEditCode.setTextColor(getColor(R.color.red1));

            if (!TextUtils.isEmpty(regEditCode.getText().toString())) {
                regEditCode.setSelection(regEditCode.getText().toString().length());
            }

            regEditCode.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_codell.getTop());
                }
            });
            return null;
        } else if (TextUtils.isEmpty(addressStr)) {
            regEditAddress.setHintTextColor(getColor(R.color.red1));
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_addressll.getTop());
                }
            });
            return null;
        } else if (TextUtils.isEmpty(address)) {
            regEditAddress1.setText("请输入企业详细地址。");
            regEditAddress1.setTextSize(15);
            regEditAddress1.setTextColor(getColor(R.color.red1));

            if (!TextUtils.isEmpty(regEditAddress1.getText().toString())) {
                regEditAddress1.setSelection(regEditAddress1.getText().toString().length());
            }

            regEditAddress1.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_address1ll.getTop());
                }
            });
            return null;
        } else if (address.equals("请输入企业详细地址。")) {
            if (!TextUtils.isEmpty(regEditAddress1.getText().toString())) {
                regEditAddress1.setSelection(regEditAddress1.getText().toString().length());
            }

            regEditAddress1.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_address1ll.getTop());
                }
            });
            return null;
        } else if (TextUtils.isEmpty(enterprisePhone)) {
            regEditPhone.setText("请输入企业电话。");
            regEditPhone.setTextSize(15);
            regEditPhone.setTextColor(getColor(R.color.red1));

            if (!TextUtils.isEmpty(regEditPhone.getText().toString())) {
                regEditPhone.setSelection(regEditPhone.getText().toString().length());
            }

            regEditPhone.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_phonell.getTop());
                }
            });

            return null;
        } else if (enterprisePhone.equals("请输入企业电话。")) {
            regEditPhone.setText("请输入企业电话。");
            regEditPhone.setTextSize(15);
            regEditPhone.setTextColor(getColor(R.color.red1));

            if (!TextUtils.isEmpty(regEditPhone.getText().toString())) {
                regEditPhone.setSelection(regEditPhone.getText().toString().length());
            }

            regEditPhone.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_phonell.getTop());
                }
            });

            return null;
        } else if (enterprisePhone.equals("请输入正确的企业电话。")) {
            regEditPhone.setText("请输入正确的企业电话。");
            regEditPhone.setTextSize(15);
            regEditPhone.setTextColor(getColor(R.color.red1));

            if (!TextUtils.isEmpty(regEditPhone.getText().toString())) {
                regEditPhone.setSelection(regEditPhone.getText().toString().length());
            }

            regEditPhone.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_phonell.getTop());
                }
            });

            return null;
        } else if (!FunctionUtils.isPhoneNumLegal(enterprisePhone)) {
            regEditPhone.setText("请输入正确的企业电话。");
            regEditPhone.setTextSize(15);
            regEditPhone.setTextColor(getColor(R.color.red1));

            if (!TextUtils.isEmpty(regEditPhone.getText().toString())) {
                regEditPhone.setSelection(regEditPhone.getText().toString().length());
            }

            regEditPhone.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_phonell.getTop());
                }
            });
            return null;
        } else if (TextUtils.isEmpty(conName)) {
            regEditPerson.setText("请输入企业联系人。");
            regEditPerson.setTextSize(15);
            regEditPerson.setTextColor(getColor(R.color.red1));

            if (!TextUtils.isEmpty(regEditPerson.getText().toString())) {
                regEditPerson.setSelection(regEditPerson.getText().toString().length());
            }

            regEditPerson.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_personll.getTop());
                }
            });

            return null;
        } else if (conName.equals("请输入企业联系人。")) {
            regEditPerson.setText("请输入企业联系人。");
            regEditPerson.setTextSize(15);
            regEditPerson.setTextColor(getColor(R.color.red1));

            if (!TextUtils.isEmpty(regEditPerson.getText().toString())) {
                regEditPerson.setSelection(regEditPerson.getText().toString().length());
            }

            regEditPerson.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_personll.getTop());
                }
            });
            return null;
        } else if (TextUtils.isEmpty(conEmail)) {
            regEditPemail.setText("请输入联系人电子邮件地址。");
            regEditPemail.setTextSize(15);
            regEditPemail.setTextColor(getColor(R.color.red1));

            if (!TextUtils.isEmpty(regEditPemail.getText().toString())) {
                regEditPemail.setSelection(regEditPemail.getText().toString().length());
            }

            regEditPemail.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_pemailll.getTop());
                }
            });
            return null;

        } else if (conEmail.equals("请输入联系人电子邮件地址。")) {
            regEditPemail.setText("请输入联系人电子邮件地址。");
            regEditPemail.setTextSize(15);
            regEditPemail.setTextColor(getColor(R.color.red1));

            if (!TextUtils.isEmpty(regEditPemail.getText().toString())) {
                regEditPemail.setSelection(regEditPemail.getText().toString().length());
            }

            regEditPemail.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_pemailll.getTop());
                }
            });
            return null;
        } else if (conEmail.contains("（联系人邮件重复）")) {
            if (!TextUtils.isEmpty(regEditPemail.getText().toString())) {
                regEditPemail.setSelection(regEditPemail.getText().toString().length());
            }

            regEditPemail.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_pemailll.getTop());
                }
            });
            return null;
        } else if (!FunctionUtils.checkEmail(conEmail)) {
            regEditPemail.setText("请输入有效的电子邮件地址。");
            regEditPemail.setTextSize(15);
            regEditPemail.setTextColor(getColor(R.color.red1));

            if (!TextUtils.isEmpty(regEditPemail.getText().toString())) {
                regEditPemail.setSelection(regEditPemail.getText().toString().length());
            }

            regEditPemail.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_pemailll.getTop());
                }
            });
            return null;

        } else if (conEmail.equals("请输入有效的电子邮件地址。")) {
            regEditPemail.setText("请输入有效的电子邮件地址。");
            regEditPemail.setTextSize(15);
            regEditPemail.setTextColor(getColor(R.color.red1));

            if (!TextUtils.isEmpty(regEditPemail.getText().toString())) {
                regEditPemail.setSelection(regEditPemail.getText().toString().length());
            }

            regEditPemail.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_pemailll.getTop());
                }
            });
            return null;
        } else if (brands==null||brands.size() == 0) {
            regEditBrand.setHintTextColor(getColor(R.color.red1));
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_brandll.getTop());
                }
            });
            return null;
        } else if (yetaiBussType1 == 0 || yetaiBussType2 == 0 || yetaiBussType3 == 0) {
            reg_edit_yetai.setHintTextColor(getColor(R.color.red1));
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_yetaill.getTop());
                }
            });
            return null;
        } else if (TextUtils.isEmpty(conPhone)) {
            regEditPphone.setText("请输入联系人手机号码。");
            regEditPphone.setTextSize(15);
            regEditPphone.setTextColor(getColor(R.color.red1));

            if (!TextUtils.isEmpty(regEditPphone.getText().toString())) {
                regEditPphone.setSelection(regEditPphone.getText().toString().length());
            }

            regEditPphone.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_pphonerl.getTop());
                }
            });
            return null;
        } else if (conPhone.equals("请输入联系人手机号码。")) {
            regEditPphone.setText("请输入联系人手机号码。");
            regEditPphone.setTextSize(15);
            regEditPphone.setTextColor(getColor(R.color.red1));

            if (!TextUtils.isEmpty(regEditPphone.getText().toString())) {
                regEditPphone.setSelection(regEditPphone.getText().toString().length());
            }

            regEditPphone.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_pphonerl.getTop());
                }
            });
            return null;
        } else if (conPhone.contains("（联系人手机重复）")) {
            if (!TextUtils.isEmpty(regEditPphone.getText().toString())) {
                regEditPphone.setSelection(regEditPphone.getText().toString().length());
            }

            regEditPphone.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_pphonerl.getTop());
                }
            });
            return null;
        } else if (!FunctionUtils.isMobileNO(conPhone)) {
            regEditPphone.setText("请输入有效的手机号码。");
            regEditPphone.setTextSize(15);
            regEditPphone.setTextColor(getColor(R.color.red1));

            if (!TextUtils.isEmpty(regEditPphone.getText().toString())) {
                regEditPphone.setSelection(regEditPphone.getText().toString().length());
            }

            regEditPphone.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_pphonerl.getTop());
                }
            });
            return null;
        } else if (conPhone.equals("请输入有效的手机号码。")) {
            regEditPphone.setText("请输入有效的手机号码。");
            regEditPphone.setTextSize(15);
            regEditPphone.setTextColor(getColor(R.color.red1));

            if (!TextUtils.isEmpty(regEditPphone.getText().toString())) {
                regEditPphone.setSelection(regEditPphone.getText().toString().length());
            }

            regEditPphone.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_pphonerl.getTop());
                }
            });
            return null;
        } else if (TextUtils.isEmpty(pcode)) {
            regEditPcode.setText("请输入手机验证码。");
            regEditPcode.setTextSize(15);
            regEditPcode.setTextColor(getColor(R.color.red1));

            if (!TextUtils.isEmpty(regEditPcode.getText().toString())) {
                regEditPcode.setSelection(regEditPcode.getText().toString().length());
            }

            regEditPcode.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_pcodell.getTop());
                }
            });
            return null;
        } else if (pcode.equals("请输入手机验证码。")) {
            if (!TextUtils.isEmpty(regEditPcode.getText().toString())) {
                regEditPcode.setSelection(regEditPcode.getText().toString().length());
            }

            regEditPcode.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_pcodell.getTop());
                }
            });
            return null;
        } else if (pcode.contains("（手机验证码无效）")) {
            if (!TextUtils.isEmpty(regEditPcode.getText().toString())) {
                regEditPcode.setSelection(regEditPcode.getText().toString().length());
            }

            regEditPcode.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_pcodell.getTop());
                }
            });
            return null;
        } else if (imgList.size() > 0) {
            String[] addresses = addressStr.split(" ");
            return new RegisterRequest(memName, addresses[0], addressStr + " " + address, etaxCode, imgList.get(0), ename,
                    enterprisePhone, eurl, conName, conEmail, conPhone, pwd1, pwd2, nickName, ebussAgent, efax, conDepartment, pcode,
                    yetaiBussType1, yetaiBussType2, yetaiBussType3, brands
            );
        } else {
            // No upload value was stored, so the attachment is reported as faulty.
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_img_ll.getTop());
                }
            });
            ToastUtil.showLongToast("附件错误！");
            return null;
        }
    }

    @Override
    public void showLoading() {
        CustomProgressDialog.showLoading(this, "", true);
    }

    @Override
    public void hideLoading() {
        CustomProgressDialog.stopLoading();
    }

    @Override
    public void showCodeLoading() {
        CustomProgressDialog.showLoading(this, "", true);
    }

    /**
     * Compares the server message with two exact strings. On success it ends any countdown, clears
     * the confirmed brands and returns to login with closeFlag and result 20. On the invalid-code
     * message it appends a marker to the SMS code field, which validation then rejects. Any other
     * message is shown as a toast.
     */
    @Override
    public void getRegisterResult(String result, RegisterRequest registerRequest) {
        if (result.equals("资料已提交成功，请等待审核结果。")) {
            // Cancelling the Timer here means handler receives no further ticks after the activity
            // finishes.
            if (mRegisterOffTime != null) {
                mRegisterOffTime.cancel();
                mRegisterOffTime = null;
                regBtnCode.setText("发送验证码");
            }
            checkedMap.clear();
            Intent intent = new Intent(this, LoginCommercialActivity.class);
            intent.putExtra("closeFlag", closeFlag);
            startActivity(intent);
            setResult(20, intent);
            finish();

        } else if (result.equals("手机验证码无效。")) {
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(regEditPcode.getText().toString())) {
                sb.append(regEditPcode.getText().toString());
                sb.append("（手机验证码无效）");
            } else {
                sb.append("（手机验证码无效）");
            }
            regEditPcode.setText(sb.toString());
            regEditPcode.setTextSize(15);
            regEditPcode.setTextColor(getColor(R.color.red1));

            if (!TextUtils.isEmpty(regEditPcode.getText().toString())) {
                regEditPcode.setSelection(regEditPcode.getText().toString().length());
            }

            regEditPcode.requestFocus();
            regSl.post(new Runnable() {
                public void run() {
                    regSl.smoothScrollTo(0, reg_edit_pcodell.getTop());
                }
            });
        } else {
            ToastUtil.showLongToast(result);
        }
    }

    /**
     * Returns the contact phone for the SMS request, or null with a toast when isMobileNO rejects
     * it.
     */
    @Override
    public String getPhoneNum() {
        String phone = regEditPphone.getText().toString();
        if (!FunctionUtils.isMobileNO(phone)) {
            ToastUtil.showLongToast("请输入有效的手机号码。");
            return null;
        }
        return phone;
    }

    /**
     * Shows the server message and starts the countdown unless one is already running. The
     * TimerTask decrements first and then posts. The first tick after 1 s shows '60 s', the 60th
     * shows '1 s', and the 61st posts 0, on which handler restores the label and cancels the
     * timer.
     */
    @Override
    public void phoneNumResult(String result) {
        ToastUtil.showLongToast(result);

        if (mRegisterOffTime == null) {
            // Timer(true) runs its task on a daemon thread. The task only posts messages to
            // handler, which updates the button on the main thread.
            mRegisterOffTime = new Timer(true);
            TimerTask timerTask = new TimerTask() {
                // The value never drops below 0, so any tick after the last also posts 0.
                int countTime = 61;

                @Override
                public void run() {
                    if (countTime > 0) {
                        --countTime;
                    }
                    Message msg = Message.obtain();
                    msg.what = countTime;
                    handler.sendMessage(msg);
                }
            };

            mRegisterOffTime.schedule(timerTask, 1000, 1000);
        }
    }

    @Override
    public void checkFail(String error) {
        ToastUtil.showLongToast(error);
    }

    /**
     * Each non-empty field in the response marks the matching input as a duplicate, in the order
     * phone, email, tax code, company name, nickname, member name. Every mark takes focus and
     * scrolls, so when several fields are duplicated, the member name, handled last, ends up
     * focused. Registration goes ahead only when all six are empty; a null response does nothing.
     */
    @Override
    public void checkSuccess(CheckRegMemResponse.DataBean data) {
        if (data != null) {
            if (!TextUtils.isEmpty(data.getContactorPhone())) {
                StringBuilder sb = new StringBuilder();
                if (!TextUtils.isEmpty(regEditPphone.getText().toString())) {
                    sb.append(regEditPphone.getText().toString());
                    sb.append("（联系人手机重复）");
                } else {
                    sb.append("（联系人手机重复）");
                }
                regEditPphone.setText(sb.toString());
                regEditPphone.setTextSize(15);
                regEditPphone.setTextColor(getColor(R.color.red1));

                if (!TextUtils.isEmpty(regEditPphone.getText().toString())) {
                    regEditPphone.setSelection(regEditPphone.getText().toString().length());
                }

                regEditPphone.requestFocus();
                regSl.post(new Runnable() {
                    public void run() {
                        regSl.smoothScrollTo(0, reg_edit_pphonerl.getTop());
                    }
                });
            }

            if (!TextUtils.isEmpty(data.getContactorEmail())) {
                StringBuilder sb = new StringBuilder();
                if (!TextUtils.isEmpty(regEditPemail.getText().toString())) {
                    sb.append(regEditPemail.getText().toString());
                    sb.append("（联系人邮件重复）");
                } else {
                    sb.append("（联系人邮件重复）");
                }
                regEditPemail.setText(sb.toString());
                regEditPemail.setTextSize(15);
                regEditPemail.setTextColor(getColor(R.color.red1));

                if (!TextUtils.isEmpty(regEditPemail.getText().toString())) {
                    regEditPemail.setSelection(regEditPemail.getText().toString().length());
                }

                regEditPemail.requestFocus();
                regSl.post(new Runnable() {
                    public void run() {
                        regSl.smoothScrollTo(0, reg_edit_pemailll.getTop());
                    }
                });
            }

            if (!TextUtils.isEmpty(data.getTaxCode())) {
                StringBuilder sb = new StringBuilder();
                if (!TextUtils.isEmpty(regEditCode.getText().toString())) {
                    sb.append(regEditCode.getText().toString());
                    sb.append("（统一社会代码重复）");
                } else {
                    sb.append("（统一社会代码重复）");
                }
                regEditCode.setText(sb.toString());
                regEditCode.setTextSize(15);
                regEditCode.setTextColor(getColor(R.color.red1));

                if (!TextUtils.isEmpty(regEditCode.getText().toString())) {
                    regEditCode.setSelection(regEditCode.getText().toString().length());
                }

                regEditCode.requestFocus();
                regSl.post(new Runnable() {
                    public void run() {
                        regSl.smoothScrollTo(0, reg_edit_codell.getTop());
                    }
                });
            }

            if (!TextUtils.isEmpty(data.getComName())) {
                StringBuilder sb = new StringBuilder();
                if (!TextUtils.isEmpty(regEditName.getText().toString())) {
                    sb.append(regEditName.getText().toString());
                    sb.append("（企业名称重复）");
                } else {
                    sb.append("（企业名称重复）");
                }
                regEditName.setText(sb.toString());
                regEditName.setTextSize(15);
                regEditName.setTextColor(getColor(R.color.red1));

                if (!TextUtils.isEmpty(regEditName.getText().toString())) {
                    regEditName.setSelection(regEditName.getText().toString().length());
                }

                regEditName.requestFocus();
                regSl.post(new Runnable() {
                    public void run() {
                        regSl.smoothScrollTo(0, reg_edit_namell.getTop());
                    }
                });
            }

            if (!TextUtils.isEmpty(data.getNickName())) {
                StringBuilder sb = new StringBuilder();
                if (!TextUtils.isEmpty(regEditNickname.getText().toString())) {
                    sb.append(regEditNickname.getText().toString());
                    sb.append("（会员昵称重复）");
                } else {
                    sb.append("（会员昵称重复）");
                }
                regEditNickname.setText(sb.toString());
                regEditNickname.setTextSize(15);
                regEditNickname.setTextColor(getColor(R.color.red1));

                if (!TextUtils.isEmpty(regEditNickname.getText().toString())) {
                    regEditNickname.setSelection(regEditNickname.getText().toString().length());
                }

                regEditNickname.requestFocus();
                regSl.post(new Runnable() {
                    public void run() {
                        regSl.smoothScrollTo(0, reg_edit_nicknamell.getTop());
                    }
                });
            }

            if (!TextUtils.isEmpty(data.getMemberName())) {
                StringBuilder sb = new StringBuilder();
                if (!TextUtils.isEmpty(regEditMemname.getText().toString())) {
                    sb.append(regEditMemname.getText().toString());
                    sb.append("（会员名称重复）");
                } else {
                    sb.append("（会员名称重复）");
                }
                regEditMemname.setText(sb.toString());
                regEditMemname.setTextSize(15);
                regEditMemname.setTextColor(getColor(R.color.red1));

                if (!TextUtils.isEmpty(regEditMemname.getText().toString())) {
                    regEditMemname.setSelection(regEditMemname.getText().toString().length());
                }

                regEditMemname.requestFocus();
                regSl.post(new Runnable() {
                    public void run() {
                        regSl.smoothScrollTo(0, reg_edit_memnamell.getTop());
                    }
                });
            }
            if (TextUtils.isEmpty(data.getContactorPhone()) &&
                    TextUtils.isEmpty(data.getContactorEmail()) &&
                    TextUtils.isEmpty(data.getTaxCode()) &&
                    TextUtils.isEmpty(data.getComName()) &&
                    TextUtils.isEmpty(data.getNickName()) &&
                    TextUtils.isEmpty(data.getMemberName())) {
                registerPresenter.registerMem();
            }
        }
    }

    /**
     * Receives countdown ticks, with msg.what as the remaining seconds. A positive value becomes
     * the label 'N s'. A value of 0 restores the idle label the send-code click checks for, then
     * cancels the Timer and drops it so phoneNumResult can start a new one.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what > 0) {
                regBtnCode.setText(msg.what + " s");
            } else {
                regBtnCode.setText("发送验证码");
                mRegisterOffTime.cancel();
                mRegisterOffTime = null;
            }
        }
    };

    //添加图片回调方法
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the image gallery with the camera allowed and exactly one image to pick.
            // Passing selectImagesList shows the current choice as selected. The result returns to
            // onActivityResult under PictureConfig.CHOOSE_REQUEST.
            PictureSelector.create(RegisterMemActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .previewEggs(true)
                    .selectionMedia(selectImagesList)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK) {
                    // The new selection replaces the old one. The adapter gets the same list and
                    // is redrawn.
                    selectImagesList.clear();
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    selectImagesList.addAll(images);
                    gridImageAdapter.setList(selectImagesList);
                    gridImageAdapter.notifyDataSetChanged();
                }
                break;
            // Request code used by the brand dialog's add button. Result code 25, the tag
            // 'register' and a non-empty brandId together trigger a reload.
            case 24:
                if (resultCode == 25) {
                    if (!TextUtils.isEmpty(data.getStringExtra("brandId")) && data.getStringExtra("tag").equals("register")) {
                        // The adapter is emptied and paging reset, so the list reloads from page
                        // 1. getBrandListSuccess then checks the new brand along with the rows
                        // saved in checkedMapAdd.
                        addBrandIds = data.getStringExtra("brandId");
                        current = 1;
                        pages = 1;
                        brandListAdapter.clear();
                        brandListPresenter.getBrandList();
                    }
                }
                break;

        }
    }

    /**
     * Unregisters the network receiver only if onCreate registered it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (checkedMap != null) {
            checkedMap.clear();
        }

        if (isRegister) {
            unregisterReceiver(receiver);
            isRegister = false;
        }
    }

    /**
     * Labels the confirm button with the number of checked brands, or with the plain label when
     * the count is 0 or the dialog has not been built.
     */
    private void setConfirmCount(int i) {
        if (brand_type_confirm != null) {
            if (i > 0) {
                brand_type_confirm.setText("确认：" + i + "个");
            } else {
                brand_type_confirm.setText("确认");
            }
        }
    }

    /**
     * Row taps are ignored; brands are toggled through each row's checkbox in fillData.
     */
    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {

    }

    /**
     * Brand rows for the dialog, each bound to a RecordsBean whose checked flag holds the
     * selection. topc is the index letter used by the sticky headers and the index bar.
     */
    class BrandListAdapter extends BGARecyclerViewAdapter<BrandListResponse.DataBean.RecordsBean> {

        public BrandListAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_brand_type);
        }

        /**
         * True at the start of a letter group: position 0, or a row whose topc differs from the
         * row above. Example: topc A, A, B gives true, false, true.
         */
        public boolean isCategoryFistItem(int position) {
            if (position == 0) {
                return true;
            }
            return !TextUtils.equals(getItem(position).topc, getItem(position - 1).topc);
        }

        /**
         * Scans for the first row whose uppercased topc starts with the given character, and
         * returns -1 when none matches.
         */
        public int getPositionForCategory(int category) {
            for (int i = 0; i < getItemCount(); i++) {
                String sortStr = getItem(i).topc.toUpperCase();
                char firstChar = sortStr.charAt(0);
                if (firstChar == category) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Shows the brand name and sets the checkbox from the model's flag, so recycled rows show
         * the right state.
         */
        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, BrandListResponse.DataBean.RecordsBean model) {
            if (model != null) {
                CheckBox item_cb = helper.getView(R.id.item_brand_cb);
                TextView item_txt = helper.getView(R.id.item_brand_txt);

                item_txt.setText(model.getBrandName());
                if (model.isChecked()) {
                    item_cb.setChecked(true);
                } else {
                    item_cb.setChecked(false);
                }

                // Rows are recycled, so the previous listener is replaced with one bound to this
                // row's model.
                item_cb.setOnClickListener(null);
                item_cb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The checkbox toggles the model's flag. Confirm, add and clear all read
                        // the adapter data, not the checkbox views.
                        if (model.isChecked()) {
                            model.setChecked(false);
                        } else {
                            model.setChecked(true);
                        }

                        // After each toggle it recounts every checked row, then updates the
                        // summary strip, the clear button background and the confirm count. The
                        // trailing separator is dropped as in the confirm handler.
                        int count = 0;
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < getData().size(); i++) {
                            BrandListResponse.DataBean.RecordsBean recordsBean = getData().get(i);
                            if (recordsBean.isChecked()) {
                                sb.append(recordsBean.getBrandName() + "，");
                                count++;
                            }
                        }

                        if (sb.length() > 0) {
                            brand_type_clear.setBackground(getDrawable(R.drawable.shape_rebtn_on));
                            brand_type_checksl.setVisibility(View.VISIBLE);
                            String bds = sb.toString();
                            bds = bds.substring(0, bds.length() - 1);
                            brand_type_checktxt.setText("已选：" + bds);
                        } else {
                            brand_type_checksl.setVisibility(View.GONE);
                            brand_type_clear.setBackground(getDrawable(R.drawable.shape_rebtn_un));
                        }

                        setConfirmCount(count);

                    }
                });
            }
        }
    }


    @Override
    public void resetBrandResult(String result) {

    }

    /**
     * Asks for page current with size rows per page.
     */
    @Override
    public MyCollectionListRequest getBrandListRequest() {
        return new MyCollectionListRequest(current, size);
    }

    @Override
    public void showBrandLoading() {
        CustomProgressDialog.showLoading(this, "", true);
    }

    @Override
    public void hideBrandLoading() {
        CustomProgressDialog.stopLoading();
    }

    /**
     * Handles one page. It records the page count and adds the new brand and the saved
     * add-snapshot to checkedMap. It marks matching records on this page as checked and refreshes
     * the summary and confirm count. Finally it gives each record its index letter, sorts the page
     * with PinyinComparator and appends it to the adapter.
     */
    @Override
    public void getBrandListSuccess(BrandListResponse.DataBean data) {
        if (data != null) {
            pages = data.getPages();
            List<BrandListResponse.DataBean.RecordsBean> brandList = data.getRecords();
            // addBrandIds matches only if the new brand is on the page just loaded.
            if (!TextUtils.isEmpty(addBrandIds)) {
                for (int i = 0; i < brandList.size(); i++) {
                    BrandListResponse.DataBean.RecordsBean recordsBean = brandList.get(i);
                    if (addBrandIds.equals(recordsBean.getId())) {
                        checkedMap.put(recordsBean.getId(), recordsBean);
                    }
                }
            }

            if (checkedMapAdd.size() > 0) {
                checkedMap.putAll(checkedMapAdd);
            }


            // Records on this page whose id is in checkedMap are set to checked, so confirmed
            // brands appear checked again when the dialog is reopened.
            if (checkedMap.size() > 0) {
                brand_type_checksl.setVisibility(View.VISIBLE);
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < brandList.size(); i++) {
                    BrandListResponse.DataBean.RecordsBean recordsBean = brandList.get(i);

                    for (Map.Entry<String, BrandListResponse.DataBean.RecordsBean> entry : checkedMap.entrySet()) {
                        if (entry.getKey().equals(recordsBean.getId())) {
                            recordsBean.setChecked(true);
                        }
                    }
                }

                // The summary lists every brand in checkedMap in insertion order, including brands
                // that are not on this page.
                for (Map.Entry<String, BrandListResponse.DataBean.RecordsBean> entry : checkedMap.entrySet()) {
                    String key = entry.getKey();
                    BrandListResponse.DataBean.RecordsBean value = entry.getValue();
                    sb.append(value.getBrandName() + "，");
                }
                String bds = sb.toString();
                bds = bds.substring(0, bds.length() - 1);
                brand_type_checktxt.setText("已选：" + bds);

                brand_type_clear.setBackground(getDrawable(R.drawable.shape_rebtn_on));
            } else {
                brand_type_clear.setBackground(getDrawable(R.drawable.shape_rebtn_un));
                brand_type_checksl.setVisibility(View.GONE);
            }

            setConfirmCount(checkedMap.size());

            // topc is the uppercased first character of the pinyin string that getSelling returns
            // for the brand name.
            PinyinComparator pc = new PinyinComparator();
            CharacterParser characterParser = CharacterParser.getInstance();
            for (int i = 0; i < brandList.size(); i++) {
                BrandListResponse.DataBean.RecordsBean rb = brandList.get(i);
                String selling = characterParser.getSelling(rb.getBrandName());
                String topc = selling.substring(0, 1).toUpperCase();
                rb.topc = topc;
                // This exact name is put in group C whatever getSelling returns for it.
                if (rb.getBrandName().equals("重庆")) {
                    rb.topc = "C";
                }
            }
            // Each page is sorted on its own before it is appended.
            Collections.sort(brandList, pc);
            brandListAdapter.addMoreData(brandList);
            brandListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getBrandFail(String err) {
        ToastUtil.showLongToast(err);
    }

    /**
     * The brand-creation and member-brand parts of IBrandListView are unused on this screen; these
     * overrides do nothing or return null.
     */
    @Override
    public void createResult(String result) {

    }

    @Override
    public BrandCreateRequest getBrandCreateRequest() {
        return null;
    }

    @Override
    public List<BrandCreateRequest> getBrandCreateRequests() {
        return null;
    }

    @Override
    public MyCollectionListRequest getMemBrandRequest() {
        return null;
    }

    @Override
    public void getMemBrandListSuccess(MemBrandResponse.DataBean data) {

    }

    @Override
    public void getMemBrandFail(String err) {

    }

    @Override
    public String getJsonUrl() {
        return Constant.LEGAL_URL;
    }

    @Override
    public String getBrandCToekn() {
        return null;
    }

    /**
     * Parses the legal-text response into a LegalBean in lenient mode, so Gson accepts loosely
     * formed JSON, and shows the result through DialogUtil.
     */
    @Override
    public void getDataSuccess(String data) {
        Gson gson = new Gson();
        StringReader stringReader = new StringReader(data);
        JsonReader reader = new JsonReader(stringReader);
        reader.setLenient(true);
        LegalBean legalBean = gson.fromJson(reader, LegalBean.class);
        DialogUtil.getSingleton().getOrderCheckDialog(this, legalBean);
    }

    @Override
    public void getDataFail(String err) {
        ToastUtil.showLongToast(err);
    }
}
