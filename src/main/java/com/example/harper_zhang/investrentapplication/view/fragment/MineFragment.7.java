package com.example.harper_zhang.investrentapplication.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.harper_zhang.investrentapplication.Constant;
import com.example.harper_zhang.investrentapplication.NetBroadcastReceiver;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.HuaKuaiBean;
import com.example.harper_zhang.investrentapplication.model.bean.Intro2RvBean;
import com.example.harper_zhang.investrentapplication.model.bean.Intro7Bean;
import com.example.harper_zhang.investrentapplication.model.bean.MemInfoResponse;
import com.example.harper_zhang.investrentapplication.model.utils.CustomProgressDialog;
import com.example.harper_zhang.investrentapplication.model.utils.DialogUtil;
import com.example.harper_zhang.investrentapplication.model.utils.FileUtils;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;
import com.example.harper_zhang.investrentapplication.model.utils.KeyBoardUtils;
import com.example.harper_zhang.investrentapplication.model.utils.LoggerUtil;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;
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
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;
import com.example.harper_zhang.investrentapplication.view.adapter.ColChildRvAdapter;
import com.example.harper_zhang.investrentapplication.view.adapter.MineQuanYiAdapter;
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
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MineFragment extends BaseLazyFragment implements IMemInfoView, IRegisterView,
        IChangePsdView, IJsonView, IContactView, IMemExistView, IOrderView,
        IBrandListView ,
        ColChildRvAdapter.IColShowOrderView,
        RecommandAdapter.IRemShowOrderView,
        IMyOrderListView {

    @BindView(R.id.mine_quanyi_list)
    RecyclerView mineQuanyiList;
    @BindView(R.id.mine_quanyi_txt1)
    TextView mineQuanyiTxt1;
    @BindView(R.id.meminfo_edit_pphone)
    EditText meminfoEditPphone;

    private RegisterPresenter registerPresenter = null;
    private MemInfoPresenter memInfoPresenter = null;
    private OrderPresenter orderPresenter = null;
    private MyOrderPresenter myOrderPresenter = null;
    private BrandListPresenter brandListPresenter = null;
    private JsonPresenter jsonPresenter = null;
    private ContactPresenter contactPresenter = null;
    private CPsdPresenter cPsdPresenter = null;
    private MemExistPresenter memExistPresenter = null;
    private Gson gson = null;
    private List<Intro2RvBean> quanYiBeanList = null;
    private MineQuanYiAdapter mineQuanYiAdapter = null;

    Unbinder unbinder;
    private MainActivity mainActivity = null;
    /**
     * This is static, so one listener is shared by every MineFragment instance and outlives any
     * single one.
     */
    private static IRefreshZxingView iRefreshZxingView = null;
    private View inflate = null;
    private int size = 100;

    NetBroadcastReceiver receiver = new NetBroadcastReceiver();
    private Timer mTransCodeOffTime = null;
    private Timer mEditInfoOffTime = null;
    private Timer mOrderCodeOffTime = null;

    @BindView(R.id.intro7_txt_address)
    TextView intro7TxtAddress;
    @BindView(R.id.intro7_edt_name)
    EditText intro7EdtName;
    @BindView(R.id.intro7_carousel)
    ImageView intro7Carousel;
    @BindView(R.id.intro7_smalla)
    ImageView intro7Smalla;
    @BindView(R.id.intro7_smallb)
    ImageView intro7Smallb;
    @BindView(R.id.intro7_map)
    ImageView intro7Map;
    @BindView(R.id.intro7_wall)
    ImageView intro7Wall;

    private Dialog webViewDialog = null;
    private boolean isRegister = false;
    private boolean isfirst = true;
    private FileUtils fileUtils = null;
    private String type = null;

    public interface IRefreshZxingView{
        void refreshZxing();
    }

    public static void setiRefreshZxingView(IRefreshZxingView iRefreshZxingView){
        MineFragment.iRefreshZxingView = iRefreshZxingView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must be a MainActivity, or this cast throws ClassCastException when
        // the fragment is attached.
        mainActivity = (MainActivity) activity;
    }

    /**
     * 联系我们
     */
    private void initContactUsData(){
        type = "contact";
        // The receiver is registered only once per fragment, because isRegister stays true after
        // this. The listener below is still replaced on every call.
        if(!isRegister){
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            getActivity().registerReceiver(receiver, intentFilter);
            isRegister = true;
        }
        receiver.setNetConnectedListener(new NetBroadcastReceiver.NetConnectedListener() {
            @Override
            public void netContent(boolean isConnected) {
                if(isConnected){
                    // Each time connectivity comes back, the contact JSON is fetched again.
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
                // Returning false leaves the touch unconsumed, so child views still get it after
                // the keyboard is hidden.
                return false;
            }
        });
    }

    @Override
    public void fetchData() {
        // This is the lazy-load entry point. initData runs at most once per fragment instance, and
        // later calls do nothing.
        if(isfirst){
            isfirst = false;
            initData();
        }
    }

    private void setData(String response){
        // A response that arrives while the fragment is not visible to the user is dropped, not
        // stored.
        if(!this.getUserVisibleHint()){
            return;
        }
        JsonReader reader = new JsonReader(new StringReader(response));
        // Lenient mode lets Gson accept JSON that is not strictly formatted.
        reader.setLenient(true);
        Intro7Bean contact = gson.fromJson(reader, Intro7Bean.class);
        // Only a null top-level result is guarded. Each nested getter (address, carousel, smallA,
        // smallB, mapA, wall) must be non-null, or this throws.
        if(contact != null){
            // The address text holds HTML markup, so it is rendered through Html.fromHtml and not
            // shown raw.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        inflate = inflater.inflate(R.layout.fragment_mine, null);
        unbinder = ButterKnife.bind(this, inflate);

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

        // These static setters point the adapters' order callbacks at this fragment. A later
        // instance that calls them takes the callbacks over.
        ColChildRvAdapter.setiColShowOrderView(this);
        RecommandAdapter.setiRemShowOrderView(this);

        initView(true);

        return inflate;
    }

    /**
     * 权益类型列表
     */
    private void initQuanyiData(){
        LinearLayoutManager ms = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mineQuanyiList.setLayoutManager(ms);
        // The item count is fixed at three, so a fixed size is declared. The cache of 25 views is
        // far above what three items need.
        mineQuanyiList.setHasFixedSize(true);
        mineQuanyiList.setItemViewCacheSize(25);
        mineQuanyiList.setDrawingCacheEnabled(true);
        mineQuanyiList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        quanYiBeanList = new ArrayList<>();
        quanYiBeanList.clear();
        // The list order sets the positions: 0 is level3, 1 is level2, 2 is level1. Click handling
        // works by position.
        quanYiBeanList.add(new Intro2RvBean("黑钻会员","level3", false));
        quanYiBeanList.add(new Intro2RvBean("翡翠会员","level2", false));
        quanYiBeanList.add(new Intro2RvBean("一般会员","level1", false));
        mineQuanYiAdapter = new MineQuanYiAdapter(getActivity(), R.layout.item_quanyi_list, quanYiBeanList);
        mineQuanyiList.setAdapter(mineQuanYiAdapter);
        mineQuanYiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clicking the item that is already selected only rewrites the title. Any other
                // click makes it the single selected item and clears the rest.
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
                    // The whole list is redrawn because up to two items changed their selected
                    // state.
                    mineQuanYiAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 软键盘隐藏
     */
    protected void hideParentSoftKeyborad(int id){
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
                return false;
            }
        });
    }

    private void initWebView(){
        // The dialog and its WebView are built only when webViewDialog is null. getSlideData nulls
        // it, so the next call builds a fresh dialog and reloads the page.
        if(webViewDialog == null){
            webViewDialog = new Dialog(getActivity(), R.style.clear_toolbar_dialog);
            webViewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_huakuai, null);
            webViewDialog.setContentView(view);
            WebView dialog_webview = (WebView)view.findViewById(R.id.dialog_webview);
            dialog_webview.getSettings().setUseWideViewPort(true);
            dialog_webview.getSettings().setLoadWithOverviewMode(true);
            // With no cache, the page is fetched from the network each time the dialog is built.
            dialog_webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Color 0 is fully transparent, so the dialog's own background shows through.
            dialog_webview.setBackgroundColor(0);
            dialog_webview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Links open inside this WebView rather than an external browser. Returning
                    // true marks the navigation as handled here.
                    view.loadUrl(url);
                    return true;
                }
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // On any SSL error the load is cancelled, so the page does not show.
                    handler.cancel();
                }
            });
            WebSettings webSettings = dialog_webview.getSettings();//获取Webview的配置
            webSettings.setJavaScriptEnabled(true);//可以使用js
            // Page scripts reach getSlideData through the name testWebView.
            dialog_webview.addJavascriptInterface(new testJsInterface(), "testWebView");
            dialog_webview.loadUrl("https://app-server.example:2082/captcha.html");
        }
        webViewDialog.show();
        webViewDialog.setCancelable(true);
        webViewDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public String getPhoneNum() {
        String phoneNum = null;
        // type must be set before this runs, or equals throws NullPointerException. For
        // "orderCode" and "contact", phoneNum stays null, so the empty check below shows a prompt
        // and returns null.
        if(type.equals("editInfo")){
            phoneNum = meminfoEditPphone.getText().toString();
        }else if(type.equals("transCode")){
            // For "transCode" the number comes from member info saved in SharedPreferences, not
            // from the edit field. That saved bean must exist here.
            MemInfoResponse.DataBean memInfo = (MemInfoResponse.DataBean)SpUtils.getBeanFromSp(getActivity(), "MemInfo", "MemInfoDataBean");
            phoneNum = memInfo.getContactorPhone();
            if(TextUtils.isEmpty(phoneNum) || !FunctionUtils.isMobileNO(phoneNum)){
                ToastUtil.showLongToast("手机号码有误。");
                // A null return means no valid number, and a toast has already told the user why.
                return null;
            }
        }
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

    @Override
    public void phoneNumResult(String message) {
        ToastUtil.showLongToast(message);
        if(type.equals("editInfo")){
            // A countdown timer is created only while its field is null. This stops a second
            // countdown of the same type from starting while the first exists.
            if(mEditInfoOffTime == null){
                // true makes the timer thread a daemon, so it does not keep the process alive.
                mEditInfoOffTime = new Timer(true);
                TimerTask timerTask = new TimerTask(){
                    // The first tick comes after one second and lowers 61 to 60. The values posted
                    // are then 60, 59, ... 0. After that the timer keeps posting 0 every second,
                    // since nothing here cancels it.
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
                // The first run comes after a 1000 ms delay, then again every 1000 ms.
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

    @Override
    public void showLoading() {
        // Only the "contact" flow shows the progress dialog here. Other types show no loading
        // indicator through this callback.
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
            // The captcha dialog is closed and dropped so that the next initWebView starts from a
            // new page.
            if(webViewDialog != null){
                webViewDialog.dismiss();
                webViewDialog = null;
            }
            JsonReader reader = new JsonReader(new StringReader(str));
            reader.setLenient(true);
            // Lenient parsing accepts loosely formed JSON from the page. A null result, such as
            // from empty input, skips the request.
            HuaKuaiBean huaKuaiBean = new Gson().fromJson(reader, HuaKuaiBean.class);
            if(huaKuaiBean != null){
                // Contact data is requested only when the slider result carries a non-empty sig.
                // Otherwise the result is only logged.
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

}
