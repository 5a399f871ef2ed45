package com.example.harper_zhang.investrentapplication.view.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.harper_zhang.investrentapplication.Constant;
import com.example.harper_zhang.investrentapplication.MyApplication;
import com.example.harper_zhang.investrentapplication.NetBroadcastReceiver;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.CommonBean;
import com.example.harper_zhang.investrentapplication.model.bean.MemInfoResponse;
import com.example.harper_zhang.investrentapplication.model.bean.NewsOneRequest;
import com.example.harper_zhang.investrentapplication.model.bean.NotifyDataRequest;
import com.example.harper_zhang.investrentapplication.model.bean.NotifyDataResponse;
import com.example.harper_zhang.investrentapplication.model.bean.NotifyDeleteBean;
import com.example.harper_zhang.investrentapplication.model.bean.NotifyDeleteDataResponse;
import com.example.harper_zhang.investrentapplication.model.interfaces.ISetReadList;
import com.example.harper_zhang.investrentapplication.model.interfaces.IYinLianResult;
import com.example.harper_zhang.investrentapplication.model.utils.DepthPageTransformer;
import com.example.harper_zhang.investrentapplication.model.utils.FileUtils;
import com.example.harper_zhang.investrentapplication.model.utils.FixedSpeedScroller;
import com.example.harper_zhang.investrentapplication.model.utils.LoggerUtil;
import com.example.harper_zhang.investrentapplication.model.utils.NoScrollViewPager;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.presenter.JsonPresenter;
import com.example.harper_zhang.investrentapplication.presenter.NotifyPresenter;
import com.example.harper_zhang.investrentapplication.view.adapter.MainVPAdapter;
import com.example.harper_zhang.investrentapplication.view.fragment.IntroduceFragment;
import com.example.harper_zhang.investrentapplication.view.fragment.MineFragment;
import com.example.harper_zhang.investrentapplication.view.fragment.RentFragment;
import com.example.harper_zhang.investrentapplication.view.fragment.XiaoXiFragment;
import com.example.harper_zhang.investrentapplication.view.fragment.XiaoxiTab1Fragment;
import com.example.harper_zhang.investrentapplication.view.fragment.XinTianDiFragment;
import com.example.harper_zhang.investrentapplication.view.iview.IJsonView;
import com.example.harper_zhang.investrentapplication.view.iview.INotifyView;
import com.example.harper_zhang.investrentapplication.view.receivers.PushMessageReceiver;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The main screen hosting five tabbed pages. It registers itself in several static listener slots,
 * and each new instance replaces the previous one there.
 */
public class MainActivity extends AppCompatActivity
        implements PopupMenu.OnMenuItemClickListener, IJsonView, INotifyView,
        XiaoxiTab1Fragment.ISetMainMsgListener, XiaoxiTab1Fragment.IDeleteMainMsgListener,
        XiaoxiTab1Fragment.ILoadMainMsgListener, LoginCommercialActivity.IMainGetMsgListener,
        PushMessageReceiver.IRefreshMainNotify {

    @BindView(R.id.iv_main_icon)
    ImageView ivMainIcon;
    /**
     * These views are static so other classes can reach them. Each onCreate reassigns them to the
     * newest instance.
     */
    public static ImageView ivMainIcon2;
    public static TextView tvMainIcon1;
    @BindView(R.id.iv_main_more)
    ImageView ivMainMore;
    @BindView(R.id.rl_main_top)
    RelativeLayout rlMainTop;
    @BindView(R.id.tab_main)
    TabLayout tabMain;
    public static NoScrollViewPager vpMain;
    private List<Fragment> fragmentList;
    private List<String> tabTitles;
    private List<Integer> tabIcons;
    private MainVPAdapter mainVPAdapter;
    private PopupMenu popupMenu;
    private JsonPresenter jsonPresenter;
    private Gson gson;
    public static int WINDOW_WIDTH;
    public static int WINDOW_HEIGHT;
    private FileUtils fileUtils = null;
    private RelativeLayout rl_main_root;
    private static ImageView ivUp;
    public static int bannerPagerType; // bannerPager 来源标识： 0表示来源于0页面 1表示来源于1页面
    private OrientationEventListener mLandOrientationListener;
    private XiaoxiDialogListener mXiaoxiDialogListener;
    private boolean isRegister = false;
    private boolean isLogin = false;
    private Dialog dialogLogout = null;
    private Dialog dialogExit = null;
    private Dialog dialogNet = null;
    /**
     * Consumes the first back press, with repeat count 0, so the dialogs using this listener do
     * not close on back. Repeated key events fall through.
     */
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        }
    };
    NetBroadcastReceiver receiver = new NetBroadcastReceiver();
    public static int i;
    private NotifyPresenter notifyPresenter;
    /**
     * True between onResume and onPause.
     */
    public static boolean isForeground = false;
    String[] params = {Manifest.permission.INTERNET};
    /**
     * Ids of unread messages whose category is enabled in settings. Its size drives the badge on
     * tab 3.
     */
    private List<NewsOneRequest> msgList = new ArrayList<>();
    public static ImageView iv_mem_level;

    /**
     * 隐藏对比弹窗的接口
     */
    public interface IComparePopHiding {
        void comparePopHiding();
    }

    private static IComparePopHiding iComparePopHiding;


    public interface IInitZxingListener { // 用来实时刷新栏目中当前在展示的码图的接口
        void initZxing(String tabId);
    }

    /**
     * Each static listener slot holds one listener. Setting it replaces the previous one, and it
     * stays null until set.
     */
    private static IInitZxingListener iInitZxingListener;

    public static void setiInitZxingListener(IInitZxingListener iInitZxingListener) {
        MainActivity.iInitZxingListener = iInitZxingListener;
    }

    /**
     * 为实时更新Mine弹窗界面的接口
     */
    public interface IUpDateMineUI {
        void updateMineDislogUI();
    }

    public static ISetReadList siSetReadList;

    public static void setiSetReadList(ISetReadList iSetReadList) {
        MainActivity.siSetReadList = iSetReadList;
    }

    /**
     * 获取最新消息列表的请求参数
     */
    @Override
    public NotifyDataRequest getMyLatesListRequest() {
        return new NotifyDataRequest(1, 100);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getMyLatesListDataSuccess(NotifyDataResponse notifyDataResponse) {
        List<NotifyDataResponse.RecordsBean> recordsList = notifyDataResponse.getData().getRecords();
        // All six category switches default to true, so a category counts until the user turns it
        // off.
        boolean mine_notify_check1 = SpUtils.getBoolean(MainActivity.this, "mine_notify_check1", true);
        boolean mine_notify_check2 = SpUtils.getBoolean(MainActivity.this, "mine_notify_check2", true);
        boolean mine_notify_check3 = SpUtils.getBoolean(MainActivity.this, "mine_notify_check3", true);
        boolean mine_notify_check4 = SpUtils.getBoolean(MainActivity.this, "mine_notify_check4", true);
        boolean mine_notify_check5 = SpUtils.getBoolean(MainActivity.this, "mine_notify_check5", true);
        boolean mine_notify_check6 = SpUtils.getBoolean(MainActivity.this, "mine_notify_check6", true);
        if (recordsList != null && recordsList.size() > 0) {
            // The list is cleared before it is rebuilt, so a refresh replaces the previous unread
            // set rather than appending to it.
            msgList.clear();
            for (int i = 0; i < recordsList.size(); i++) {
                // Only records with isRead == 0 are counted. Tags outside the six known ones are
                // skipped.
                if (recordsList.get(i).getIsRead() == 0) {
                    String tag = recordsList.get(i).getTag();
                    if (tag.equals("咨询推送")) {
                        if (mine_notify_check1) {
                            msgList.add(new NewsOneRequest(recordsList.get(i).getId()));
                        }
                    } else if (tag.equals("会员服务")) {
                        if (mine_notify_check2) {
                            msgList.add(new NewsOneRequest(recordsList.get(i).getId()));
                        }
                    } else if (tag.equals("店铺资讯")) {
                        if (mine_notify_check3) {
                            msgList.add(new NewsOneRequest(recordsList.get(i).getId()));
                        }
                    } else if (tag.equals("订单合约")) {
                        if (mine_notify_check4) {
                            msgList.add(new NewsOneRequest(recordsList.get(i).getId()));
                        }
                    } else if (tag.equals("账户O币")) {
                        if (mine_notify_check5) {
                            msgList.add(new NewsOneRequest(recordsList.get(i).getId()));
                        }
                    } else if (tag.equals("系统提醒")) {
                        if (mine_notify_check6) {
                            msgList.add(new NewsOneRequest(recordsList.get(i).getId()));
                        }
                    }
                }
            }
            setMsgCount(msgList.size());
        } else {
            // An empty or null record list resets the badge to zero.
            setMsgCount(0);
        }
    }

    @Override
    public void getMyLatesListDataFail(String result) {

    }

    @Override
    public void deleteNotifyDataSuccess(NotifyDeleteDataResponse deleteDataResponse, List<NotifyDeleteBean.NotifyIdBean> notifyDeleteList) {

    }

    @Override
    public void deleteNotifyDataFail(String result) {

    }

    @Override
    public List<NewsOneRequest> getNewsOneRequests() {
        // Returns the live list, not a copy, so changes made by the caller affect the badge
        // source.
        return msgList;
    }

    /**
     * 刷新MainActivity中消息列表的接口
     */
    @Override
    public void refreshMainNotify() {
        if (notifyPresenter != null) {
            notifyPresenter.getMyLatesListData(this);
        }
    }

    @Override
    public void setMainMsgRead() {
        // No server call is made when there is nothing unread to mark.
        if (msgList != null && msgList.size() > 0) {
            if (notifyPresenter != null) {
                notifyPresenter.setMsgRead(this);
            }
        }
    }

    @Override
    public void mainGetMsg() {
        if (notifyPresenter != null) {
            notifyPresenter.getMyLatesListData(this);
        }
    }

    @Override
    public void setReadMsgResult(String result) {
        // Only this exact reply text counts as success. Any other text is shown as a toast and the
        // unread list is kept.
        if (result.equals("设置成功")) {
            msgList.clear();
            setMsgCount(0);
            if (siSetReadList != null) {
                siSetReadList.setReadAllList();
            }
        } else {
            ToastUtil.showLongToast(result);
        }
    }

    @Override
    public void deleteMainMsg(List<NotifyDeleteBean.NotifyIdBean> notifyDeleteList) {
        if (msgList != null && msgList.size() > 0) {
            // Removal goes through the iterator so the list can shrink during the walk. Every
            // entry whose id matches an id in notifyDeleteList is dropped.
            Iterator<NewsOneRequest> it = msgList.iterator();
            while (it.hasNext()) {
                NewsOneRequest next = it.next();
                for (int i = 0; i < notifyDeleteList.size(); i++) {
                    if (notifyDeleteList.get(i).getId().equals(next.getId())) {
                        it.remove();
                    }
                }
            }
            setMsgCount(msgList.size());
        }
    }

    @Override
    public void loadMainMsg(String loadType, List<NotifyDataResponse.RecordsBean> moreList) {
        // "refresh" re-fetches the first page, which rebuilds msgList from scratch. "loadMore"
        // appends to the existing list. Any other value does nothing.
        if (loadType.equals("refresh")) {
            if (notifyPresenter != null) {
                notifyPresenter.getMyLatesListData(this);
            }
        } else if (loadType.equals("loadMore")) {
            boolean mine_notify_check1 = SpUtils.getBoolean(MainActivity.this, "mine_notify_check1", true);
            boolean mine_notify_check2 = SpUtils.getBoolean(MainActivity.this, "mine_notify_check2", true);
            boolean mine_notify_check3 = SpUtils.getBoolean(MainActivity.this, "mine_notify_check3", true);
            boolean mine_notify_check4 = SpUtils.getBoolean(MainActivity.this, "mine_notify_check4", true);
            boolean mine_notify_check5 = SpUtils.getBoolean(MainActivity.this, "mine_notify_check5", true);
            boolean mine_notify_check6 = SpUtils.getBoolean(MainActivity.this, "mine_notify_check6", true);
            // These records are added whatever their read state; only the tag switches filter
            // them.
            for (int i = 0; i < moreList.size(); i++) {
                String tag = moreList.get(i).getTag();
                if (tag.equals("咨询推送")) {
                    if (mine_notify_check1) {
                        msgList.add(new NewsOneRequest(moreList.get(i).getId()));
                    }
                } else if (tag.equals("会员服务")) {
                    if (mine_notify_check2) {
                        msgList.add(new NewsOneRequest(moreList.get(i).getId()));
                    }
                } else if (tag.equals("店铺资讯")) {
                    if (mine_notify_check3) {
                        msgList.add(new NewsOneRequest(moreList.get(i).getId()));
                    }
                } else if (tag.equals("订单合约")) {
                    if (mine_notify_check4) {
                        msgList.add(new NewsOneRequest(moreList.get(i).getId()));
                    }
                } else if (tag.equals("账户O币")) {
                    if (mine_notify_check5) {
                        msgList.add(new NewsOneRequest(moreList.get(i).getId()));
                    }
                } else if (tag.equals("系统提醒")) {
                    if (mine_notify_check6) {
                        msgList.add(new NewsOneRequest(moreList.get(i).getId()));
                    }
                }
            }
            setMsgCount(msgList.size());
        }
    }

    /**
     * 更新Rent界面数据的接口
     */
    public interface IUpdataRentData {
        public void updateRentData(int position);
    }

    public static IUpdataRentData sIUpdataRentData;

    public static void setsIUpdataRentData(IUpdataRentData iUpdataRentData) {
        MainActivity.sIUpdataRentData = iUpdataRentData;
    }

    /**
     * 更新租售搜索数据的接口
     */
    public interface IUpdataRentSearchData {
        void updateRentSearchData();
    }

    /**
     * 实时更新RentFragment中areaIntro界面的接口
     */
    public interface IUpdataRentAreaData {
        void updateRentAreaData();
    }

    public static IUpdataRentAreaData sIUpdataRentAreaData;

    public static void setsIUpdataRentAreaData(IUpdataRentAreaData iUpdataRentAreaData) {
        MainActivity.sIUpdataRentAreaData = iUpdataRentAreaData;
    }

    /**
     * 实时刷新Xiaoxi界面的接口
     */
    public interface IUpDateXiaoxiUI {

        void updateXiaoxiDislogUI();
    }

    private static MainActivity.IUpDateXiaoxiUI iUpDateXiaoxiUIListener;

    public static void setiUpDateXiaoxiUIListener(IUpDateXiaoxiUI iUpDateXiaoxiUIListener) {
        MainActivity.iUpDateXiaoxiUIListener = iUpDateXiaoxiUIListener;
    }

    private static MainActivity.IUpDateMineUI iUpDateUIListener;

    /**
     * mine界面更新界面接口
     */
    public static void setMineUpDateUI(IUpDateMineUI iUpDateUIListener) {
        MainActivity.iUpDateUIListener = iUpDateUIListener;
    }

    /**
     * xiaoxi dialog 消失的接口
     */
    public interface XiaoxiDialogListener { // 对外部开放的接口
        void dialogDiamiss();
    }


    /**
     * ivUp点击事件监听
     */
    public interface IIvUpClickListener {
        void ivUpClick();
    }

    private static IIvUpClickListener iIvUpClickListener;

    public static void setiIvUpClickListener(IIvUpClickListener iIvUpClickListener) {
        MainActivity.iIvUpClickListener = iIvUpClickListener;
    }

    private static IYinLianResult siYinLianResult;

    public static void setiYinLianResult(IYinLianResult iYinLianResult) {
        MainActivity.siYinLianResult = iYinLianResult;
    }

    /**
     * 关闭订单信息悬浮窗的接口
     */
    public interface IRentOrderView {
        void hideRentOrderView();
    }

    private static IRentOrderView siRentOrderView;

    public static void setiRentOrderView(IRentOrderView iRentOrderView) {
        MainActivity.siRentOrderView = iRentOrderView;
    }

    /**
     * 跳转到某页功能
     */
    public static void jumpto(int item) {
        // Uses the static pager, so it requires onCreate to have run.
        vpMain.setCurrentItem(item);
    }

    /**
     * 回到顶部按钮是否显示监听
     */
    public static void ivUpVisible(boolean visibleOrNot) {
        // GONE instead of INVISIBLE, so the hidden button takes no layout space.
        if (visibleOrNot) {
            ivUp.setVisibility(View.VISIBLE);
        } else {
            ivUp.setVisibility(View.GONE);
        }
    }

    public static void setiComparePopHiding(MainActivity.IComparePopHiding iComparePopHiding) {
        MainActivity.iComparePopHiding = iComparePopHiding;
    }

    public void setXiaoxiDialogListener(XiaoxiDialogListener xiaoxiDialogListener) {
        mXiaoxiDialogListener = xiaoxiDialogListener;
    }

    /**
     * 防止App textSize 被系统字体设置修改的机制
     */
    @Override
    public Resources getResources() {
        // The font scale is forced to 1 so the system font-size setting cannot resize this
        // activity's text. updateConfiguration runs only when the scale differs, so repeated calls
        // are cheap.
        Resources res = super.getResources();
        if (res != null && res.getConfiguration().fontScale != 1) {
            Configuration newConfig = res.getConfiguration();
            // 设置正常字体大小的倍数
            newConfig.fontScale = 1;
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the framework throws. Both
        // full-screen calls therefore come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // A fresh value from 0 to 99 on every onCreate.
        i = new Random().nextInt(100);
        // Binding happens after setContentView so that the @BindView fields resolve. initView
        // relies on tabMain being bound.
        ButterKnife.bind(this);
        // Read once for initView. Later checks reread the preference, so they see logins that
        // happen after creation.
        isLogin = SpUtils.getBoolean(this, "is_login", false);
        rl_main_root = findViewById(R.id.rl_main_root);
        ivMainIcon2 = findViewById(R.id.iv_main_icon2);
        vpMain = findViewById(R.id.vp_main);
        tvMainIcon1 = findViewById(R.id.tv_main_icon1);
        iv_mem_level = findViewById(R.id.iv_mem_level);
        ivMainIcon2.setVisibility(View.VISIBLE);
        // Orientation arrives in degrees from 0 to 359. The bands 81–99 and 261–279 sit around 90
        // and 270, which is landscape. The unknown value -1 falls outside both bands. The listener
        // is enabled in onResume and disabled only in onDestroy.
        mLandOrientationListener = new OrientationEventListener(MainActivity.this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                if ((orientation < 100 && orientation > 80) || (orientation < 280 && orientation > 260)) {
                    // 设备处于横屏状态,必要时dialog消失处理
                    LoggerUtil.printGeneralLog("转到了横屏");
                    if (mXiaoxiDialogListener != null) {
                        mXiaoxiDialogListener.dialogDiamiss();
                    }
                }
            }
        };
        // The screen size is captured once per onCreate into static fields.
        WINDOW_WIDTH = getWindowWidth();
        WINDOW_HEIGHT = getWindowHeight();
        fileUtils = new FileUtils();
        gson = new Gson();
        jsonPresenter = new JsonPresenter(this);
        // 回顶
        ivUp = findViewById(R.id.iv_up);
        ivUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iIvUpClickListener.ivUpClick();
            }
        });
        // isRegister guards against registering twice and pairs with the unregister in onDestroy.
        if (!isRegister) {
            //注册broadcast receiver
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(receiver, filter);
            isRegister = true;
        }
        // Only INTERNET is checked. When it is missing, the network dialog is shown and no
        // connectivity listener is attached, so this instance never loads the common JSON.
        if (!EasyPermissions.hasPermissions(this, params)) {
            // An existing dialog is reused. The buttons null the field on dismiss, so the next
            // call builds a fresh one.
            if (dialogNet == null) {
                dialogNet = new Dialog(this, R.style.clear_toolbar_dialog);
                dialogNet.requestWindowFeature(Window.FEATURE_NO_TITLE);
                View viewNet = LayoutInflater.from(MainActivity.this).inflate(R.layout.dialog_connet_internet, null);
                dialogNet.setContentView(viewNet);
                TextView dnetCancel = (TextView) viewNet.findViewById(R.id.dnet_cancel);
                dnetCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialogNet != null) {
                            dialogNet.dismiss();
                            dialogNet = null;
                        }
                    }
                });
                TextView dnetSet = (TextView) viewNet.findViewById(R.id.dnet_set);
                dnetSet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialogNet != null) {
                            dialogNet.dismiss();
                            dialogNet = null;
                        }
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The two SDK branches cover every version: 9 and up use the app details
                        // settings screen, 8 and below the legacy settings component.
                        if (android.os.Build.VERSION.SDK_INT >= 9) {
                            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                        } else if (android.os.Build.VERSION.SDK_INT <= 8) {
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                        }
                        startActivity(intent);
                    }
                });
            }
            // The dialog is shown first and its window attributes are adjusted afterwards. It
            // cannot be cancelled by back or by an outside touch.
            dialogNet.show();
            dialogNet.setOnKeyListener(keylistener);
            dialogNet.setCancelable(false);
            dialogNet.setCanceledOnTouchOutside(false);
            Window window = dialogNet.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER_VERTICAL;
            // The dialog is 70% of the screen width; for example, 1080 gives 756.
            lp.width = (int) (MyApplication.getsInstance().getScreenWidth() * 0.7);
            window.setAttributes(lp);
        } else {
            receiver.setNetConnectedListener(new NetBroadcastReceiver.NetConnectedListener() {
                @Override
                public void netContent(boolean netSataus) {
                    // Connected: fetch the common JSON, whose success handler also refreshes the
                    // cache. Disconnected: show a toast and fall back to the cached copy if one
                    // exists and is not empty.
                    if (netSataus) { // 网络已连接
                        jsonPresenter.getJsonData();
                    } else { // 网络已断开
                        ToastUtil.showLongToast(getResources().getString(R.string.error_str_net));
                        if (fileUtils.isCacheFileExist(Constant.Cache_DIR_NAME, Constant.COMMON_FILE_NAME)) {
                            byte[] bytes = fileUtils.readFromCache(Constant.Cache_DIR_NAME, Constant.COMMON_FILE_NAME);
                            // new String(bytes) uses the platform default charset. getDataSuccess
                            // writes the cache with getBytes(), which also uses the default
                            // charset, so the text round-trips unchanged.
                            String str = new String(bytes);
                            LoggerUtil.printGeneralLog("缓存common数据：" + str);
                            if (!TextUtils.isEmpty(str)) {
                                setData(str);
                            }
                        }
                    }
                }
            });
        }
        // The presenter is created before initView because initView may fetch unread messages at
        // its end.
        notifyPresenter = new NotifyPresenter(this);
        initView(isLogin);
        // These registrations point the static hooks at this instance.
        XiaoxiTab1Fragment.setiSetMainMsgListener(this);
        XiaoxiTab1Fragment.setiGetMainMsgListener(this);
        XiaoxiTab1Fragment.setiLoadMainMsgListener(this);
        LoginCommercialActivity.setiMainGetMsgListener(this);
        PushMessageReceiver.setiRefreshMainNotify(this);
    }

    @Override
    protected void onResume() {
        // The flag is set before super so it is already true while resume work runs.
        isForeground = true;
        super.onResume();
        mLandOrientationListener.enable();
    }

    private void setData(String str) {
        JsonReader reader = new JsonReader(new StringReader(str));
        // Lenient parsing lets slightly malformed JSON through. This applies to both network and
        // cached text.
        reader.setLenient(true);
        CommonBean bean = gson.fromJson(reader, CommonBean.class);
        if (bean != null) {
            // One options object is shared by all three loads. Images use the disk resource cache,
            // skip the memory cache, and fall back to the placeholder while loading and on error.
            RequestOptions options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
            options.skipMemoryCache(true);
            options.placeholder(R.drawable.placeholer);
            options.error(R.drawable.placeholer);
            options.dontAnimate();
            // Each image URL is COMMON_BASE_URL followed by the relative path from the bean.
            Glide.with(MyApplication.getsInstance().getContext()).load(Uri.parse(Constant.COMMON_BASE_URL + bean.getStarInv().getUrl()))
                    .apply(options).into(ivMainIcon2);
            Glide.with(MyApplication.getsInstance().getContext()).load(Uri.parse(Constant.COMMON_BASE_URL + bean.getLogoInv().getUrl()))
                    .apply(options).into(ivMainIcon);
            Glide.with(MyApplication.getsInstance().getContext()).load(Uri.parse(Constant.COMMON_BASE_URL + bean.getToggler().getUrl()))
                    .apply(options).into(ivMainMore);
        }
    }

    public void setMsgCount(int count) {
        if (tabMain != null) {
            // The badge lives on tab index 3. This only works after initView has attached the
            // custom tab views. Counts above 99 show as "99+" (150 → "99+", 42 → "42"). A count of
            // zero or less hides the badge.
            View customView = tabMain.getTabAt(3).getCustomView();
            if (customView != null) {
                TextView mTextView = (TextView) customView.findViewById(R.id.txtCount);
                if (mTextView != null) {
                    if (count > 0) {
                        mTextView.setVisibility(View.VISIBLE);
                        if (count > 99) {
                            mTextView.setText("99+");
                        } else {
                            mTextView.setText(count + "");
                        }
                    } else {
                        mTextView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }


    /**
     * bool is the login state read in onCreate. When logged in but no MemInfo bean is stored, the
     * header is left as laid out.
     */
    private void initView(boolean bool) {
        if (bool) {
            MemInfoResponse.DataBean memInfoDataBean = (MemInfoResponse.DataBean)
                    SpUtils.getBeanFromSp(this, "MemInfo", "MemInfoDataBean");
            if (memInfoDataBean != null) {
                ivMainIcon2.setVisibility(View.GONE);
                String nickname = memInfoDataBean.getNickName();
                tvMainIcon1.setText(nickname + " 您好");
            }
        } else {
            ivMainIcon2.setVisibility(View.VISIBLE);
            tvMainIcon1.setText("商务会员登入");
        }
        // The order of fragments, titles and icons defines tab indices 0 to 4. Those indices are
        // used by setMsgCount (index 3), the tab switch cases, the menu targets and the closeFlag
        // strings. The three lists must stay the same length and in the same order.
        fragmentList = new ArrayList<>();
        fragmentList.clear();
        fragmentList.add(new XinTianDiFragment());
        fragmentList.add(new IntroduceFragment());
        fragmentList.add(new RentFragment());
        fragmentList.add(new XiaoXiFragment());
        fragmentList.add(new MineFragment());
        tabTitles = new ArrayList<>();
        tabTitles.clear();
        tabTitles.add(getResources().getString(R.string.main_tab1));
        tabTitles.add(getResources().getString(R.string.main_tab2));
        tabTitles.add(getResources().getString(R.string.main_tab3));
        tabTitles.add(getResources().getString(R.string.main_tab4));
        tabTitles.add(getResources().getString(R.string.main_tab5));
        tabIcons = new ArrayList<>();
        tabIcons.clear();
        tabIcons.add(R.drawable.zwlogoh);
        tabIcons.add(R.drawable.info);
        tabIcons.add(R.drawable.lease);
        tabIcons.add(R.drawable.message);
        tabIcons.add(R.drawable.mine);
        mainVPAdapter = null;
        mainVPAdapter = new MainVPAdapter(getSupportFragmentManager(), fragmentList, this, tabTitles, tabIcons);
        // The offscreen limit equals the page count, so all five fragments are kept once created
        // and are not rebuilt on tab switches.
        vpMain.setOffscreenPageLimit(fragmentList.size());
        vpMain.setAdapter(mainVPAdapter);
        // 将TabLayout和ViewPager连接起来
        tabMain.setupWithViewPager(vpMain);
        // Reflection swaps ViewPager's private mScroller for a FixedSpeedScroller, so page changes
        // animate over a fixed 220 duration. If the field is missing or inaccessible, the
        // exception is only printed and the default scroller stays in place.
        try {
            Field mScroller;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(this, new AccelerateInterpolator());
            mScroller.set(vpMain, scroller);
            scroller.setmDuration(220);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 设置翻页动画
        vpMain.setPageTransformer(true, new DepthPageTransformer());
        //动态加载每一tab的背景和文字
        for (int i = 0; i < fragmentList.size(); i++) {
            TabLayout.Tab tabAt = tabMain.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(mainVPAdapter.getTabView(i));
            }
        }
        // The tab listener is added after this line, so the initial selection never reaches it.
        // The first tab's custom view is marked selected here by hand instead.
        tabMain.getTabAt(0).getCustomView().setSelected(true);
        tabMain.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) { // 选中状态
                int tabposition = tab.getPosition();
                ImageView imgTab = null;
                if (tab.getCustomView() != null) {
                    imgTab = (ImageView) tab.getCustomView().findViewById(R.id.tab_iv_image);
                }
                switch (tabposition) {
                    case 0:
                        if (imgTab != null) {
                            imgTab.setImageResource(R.drawable.zwlogoh);
                        }
                        // Videos are released whenever another page takes over, so playback does
                        // not continue off-screen.
                        MyApplication.getsInstance().setIvUpVisible(false);
                        ivUp.setVisibility(View.GONE);
                        GSYVideoManager.releaseAllVideos();
                        if (iComparePopHiding != null) {
                            iComparePopHiding.comparePopHiding();
                        }
                        if (iInitZxingListener != null) {
                            iInitZxingListener.initZxing("0");
                        }
                        break;
                    case 1:
                        if (imgTab != null) {
                            imgTab.setImageResource(R.drawable.infoh);
                        }
                        // Tab 1 restores the up button from the app-wide flag; the other tabs
                        // clear that flag and hide the button.
                        if (MyApplication.getsInstance().isIvUpVisible()) {
                            ivUpVisible(true);
                        } else {
                            ivUpVisible(false);
                        }
                        // 切到IntroduceFragments的intro1页面
                        IntroduceFragment.jumpto(0);
                        IntroduceFragment.flag = "intro1";
                        iIvUpClickListener.ivUpClick();
                        if (iComparePopHiding != null) {
                            iComparePopHiding.comparePopHiding();
                        }
                        if (iInitZxingListener != null) {
                            iInitZxingListener.initZxing("1");
                        }
                        break;
                    case 2:
                        if (imgTab != null) {
                            imgTab.setImageResource(R.drawable.leaseh);
                        }
                        MyApplication.getsInstance().setIvUpVisible(false);
                        RentFragment.showMainFlag();
                        ivUp.setVisibility(View.GONE);
                        GSYVideoManager.releaseAllVideos();
                        if (iComparePopHiding != null) {
                            iComparePopHiding.comparePopHiding();
                        }
                        if (iInitZxingListener != null) {
                            iInitZxingListener.initZxing("2");
                        }
                        break;
                    case 3:
                        if (imgTab != null) {
                            imgTab.setImageResource(R.drawable.messageh);
                        }
                        if (SpUtils.getBoolean(MainActivity.this, "is_login", false)) {
                            MyApplication.getsInstance().setIvUpVisible(false);
                            ivUp.setVisibility(View.GONE);
                            GSYVideoManager.releaseAllVideos();
                            if (iInitZxingListener != null) {
                                iInitZxingListener.initZxing("3");
                            }
                        } else {
                            Intent intent = new Intent(MainActivity.this, LoginPreviewActivity.class);
                            intent.putExtra("closeFlag", "3in");
                            startActivity(intent);
                        }
                        break;
                    case 4:
                        if (imgTab != null) {
                            imgTab.setImageResource(R.drawable.mineh);
                        }
                        if (SpUtils.getBoolean(MainActivity.this, "is_login", false)) {
                            MyApplication.getsInstance().setIvUpVisible(false);
                            ivUp.setVisibility(View.GONE);
                            GSYVideoManager.releaseAllVideos();
                            if (iComparePopHiding != null) {
                                iComparePopHiding.comparePopHiding();
                            }
                            if (iInitZxingListener != null) {
                                iInitZxingListener.initZxing("4");
                            }
                        } else {
                            Intent intent = new Intent(MainActivity.this, LoginPreviewActivity.class);
                            intent.putExtra("closeFlag", "4in");
                            startActivity(intent);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) { // 未被选中
                int tabposition = tab.getPosition();
                ImageView imgTab = null;
                if (tab.getCustomView() != null) {
                    imgTab = (ImageView) tab.getCustomView().findViewById(R.id.tab_iv_image);
                }
                switch (tabposition) {
                    case 0:
                        if (imgTab != null) {
                            imgTab.setImageResource(R.drawable.zwlogoh);
                        }
                        break;
                    case 1:
                        if (imgTab != null) {
                            imgTab.setImageResource(R.drawable.info);
                        }
                        break;
                    case 2:
                        if (imgTab != null) {
                            imgTab.setImageResource(R.drawable.lease);
                        }
                        break;
                    case 3:
                        if (imgTab != null) {
                            imgTab.setImageResource(R.drawable.message);
                        }
                        break;
                    case 4:
                        if (imgTab != null) {
                            imgTab.setImageResource(R.drawable.mine);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) { // 重新选中
                int tabposition = tab.getPosition();
                ImageView imgTab = null;
                if (tab.getCustomView() != null) {
                    imgTab = (ImageView) tab.getCustomView().findViewById(R.id.tab_iv_image);
                }
                switch (tabposition) {
                    case 0:
                        if (imgTab != null) {
                            imgTab.setImageResource(R.drawable.zwlogoh);
                        }
                        MyApplication.getsInstance().setIvUpVisible(false);
                        ivUp.setVisibility(View.GONE);
                        GSYVideoManager.releaseAllVideos();
                        if (iComparePopHiding != null) {
                            iComparePopHiding.comparePopHiding();
                        }
                        if (iInitZxingListener != null) {
                            iInitZxingListener.initZxing("0");
                        }
                        break;
                    case 1:
                        if (imgTab != null) {
                            imgTab.setImageResource(R.drawable.infoh);
                        }
                        if (MyApplication.getsInstance().isIvUpVisible()) {
                            ivUpVisible(true);
                        } else {
                            ivUpVisible(false);
                        }
                        // 切到IntroduceFragments的intro1页面
                        IntroduceFragment.jumpto(0);
                        IntroduceFragment.flag = "intro1";
                        iIvUpClickListener.ivUpClick();
                        if (iComparePopHiding != null) {
                            iComparePopHiding.comparePopHiding();
                        }
                        if (iInitZxingListener != null) {
                            iInitZxingListener.initZxing("1");
                        }
                        break;
                    case 2:
                        if (imgTab != null) {
                            imgTab.setImageResource(R.drawable.leaseh);
                        }
                        MyApplication.getsInstance().setIvUpVisible(false);
                        RentFragment.showMainFlag();
                        ivUp.setVisibility(View.GONE);
                        GSYVideoManager.releaseAllVideos();
                        if (iComparePopHiding != null) {
                            iComparePopHiding.comparePopHiding();
                        }
                        if (iInitZxingListener != null) {
                            iInitZxingListener.initZxing("2");
                        }
                        break;
                    case 3:
                        if (imgTab != null) {
                            imgTab.setImageResource(R.drawable.messageh);
                        }
                        if (SpUtils.getBoolean(MainActivity.this, "is_login", false)) {
                            MyApplication.getsInstance().setIvUpVisible(false);
                            ivUp.setVisibility(View.GONE);
                            GSYVideoManager.releaseAllVideos();
                            if (iInitZxingListener != null) {
                                iInitZxingListener.initZxing("3");
                            }
                        } else {
                            Intent intent = new Intent(MainActivity.this, LoginPreviewActivity.class);
                            intent.putExtra("closeFlag", "3in");
                            startActivity(intent);
                        }
                        break;
                    case 4:
                        if (imgTab != null) {
                            imgTab.setImageResource(R.drawable.mineh);
                        }
                        if (SpUtils.getBoolean(MainActivity.this, "is_login", false)) {
                            MyApplication.getsInstance().setIvUpVisible(false);
                            ivUp.setVisibility(View.GONE);
                            GSYVideoManager.releaseAllVideos();
                            if (iComparePopHiding != null) {
                                iComparePopHiding.comparePopHiding();
                            }
                            if (iInitZxingListener != null) {
                                iInitZxingListener.initZxing("4");
                            }
                        } else {
                            Intent intent = new Intent(MainActivity.this, LoginPreviewActivity.class);
                            intent.putExtra("closeFlag", "4in");
                            startActivity(intent);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Unread messages are fetched only when logged in at this point. Otherwise the badge stays
        // hidden.
        if (SpUtils.getBoolean(MainActivity.this, "is_login", false)) {
            if (notifyPresenter != null) {
                notifyPresenter.getMyLatesListData(this);
            }
        }
    }

    /**
     * PopupMenu菜单的点击事件
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_logout: // 已登入时弹出登出确认框，否则跳转登入
                if (SpUtils.getBoolean(this, "is_login", false)) {
                    // The dialog is built once and reused until a button dismisses it and clears
                    // the field.
                    if (dialogLogout == null) {
                        dialogLogout = new Dialog(this, R.style.clear_toolbar_dialog);
                        dialogLogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        View viewLayout = LayoutInflater.from(this).inflate(R.layout.dialog_log_out, null);
                        dialogLogout.setContentView(viewLayout);
                        TextView dlogoutCancel = (TextView) viewLayout.findViewById(R.id.dlogout_cancel);
                        dlogoutCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (dialogLogout != null) {
                                    dialogLogout.dismiss();
                                    dialogLogout = null;
                                }
                            }
                        });
                        TextView dlogoutLeave = (TextView) viewLayout.findViewById(R.id.dlogout_leave);
                        dlogoutLeave.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Logout clears the tokens, then the login flag. It then resets
                                // the badge and the header, and tells the listening fragments to
                                // redraw.
                                JPushInterface.deleteAlias(MainActivity.this, LoginCommercialActivity.i);
                                SpUtils.setString(MainActivity.this, "token", "");
                                SpUtils.setString(MainActivity.this, "refresh_token", "");
                                SpUtils.setBoolean(MainActivity.this, "is_login", false);
                                setMsgCount(0);
                                tvMainIcon1.setText("商务会员登入");
                                ivMainIcon2.setVisibility(View.VISIBLE);
                                if (iUpDateUIListener != null) {
                                    iUpDateUIListener.updateMineDislogUI();
                                }
                                if (iUpDateXiaoxiUIListener != null) {
                                    iUpDateXiaoxiUIListener.updateXiaoxiDislogUI();
                                }
                                // 登出成功以后若要重新加载Rent数据
                                if (!TextUtils.isEmpty(RentFragment.orderFlag)
                                        && (RentFragment.ovLl.getVisibility() == View.VISIBLE)) {
                                    if (siRentOrderView != null) {
                                        siRentOrderView.hideRentOrderView();
                                    }
                                }
                                // Only one rent view is reloaded: the search results if they are
                                // shown, otherwise the area intro at its current page.
                                if (RentFragment.rentSearchresultLl != null
                                        && (RentFragment.rentSearchresultLl.getVisibility() == View.VISIBLE)) {
                                    RentFragment.rentSearch();
                                } else if (RentFragment.vpAreaIntro != null
                                        && (RentFragment.vpAreaIntro.getVisibility() == View.VISIBLE)) {
                                    if (sIUpdataRentData != null) {
                                        sIUpdataRentData.updateRentData(RentFragment.vpAreaIntro.getCurrentItem());
                                    }
                                }
                                // After logout on tab 3 or 4, the login preview opens with "3out"
                                // or "4out". On other tabs no screen is opened.
                                Intent intent = new Intent(MainActivity.this, LoginPreviewActivity.class);
                                if (vpMain.getCurrentItem() == 3) {
                                    intent.putExtra("closeFlag", "3out");
                                    startActivity(intent);
                                } else if (vpMain.getCurrentItem() == 4) {
                                    intent.putExtra("closeFlag", "4out");
                                    startActivity(intent);
                                }
                                dialogLogout.dismiss();
                                dialogLogout = null;
                            }
                        });
                    }
                    dialogLogout.show();
                    dialogLogout.setOnKeyListener(keylistener);
                    dialogLogout.setCancelable(false);
                    dialogLogout.setCanceledOnTouchOutside(false);
                    Window window = dialogLogout.getWindow();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.gravity = Gravity.CENTER_VERTICAL;
                    lp.width = (int) (MyApplication.getsInstance().getScreenWidth() * 0.7);
                    window.setAttributes(lp);
                } else {
                    // When not logged in, the item opens the login preview instead. closeFlag
                    // records the tab index 0 to 4 that opened it.
                    Intent intent = new Intent(this, LoginPreviewActivity.class);
                    if (vpMain.getCurrentItem() == 0) {
                        intent.putExtra("closeFlag", "0in");
                    } else if (vpMain.getCurrentItem() == 1) {
                        intent.putExtra("closeFlag", "1in");
                    } else if (vpMain.getCurrentItem() == 2) {
                        intent.putExtra("closeFlag", "2in");
                    } else if (vpMain.getCurrentItem() == 3) {
                        intent.putExtra("closeFlag", "3in");
                    } else if (vpMain.getCurrentItem() == 4) {
                        intent.putExtra("closeFlag", "4in");
                    }
                    startActivity(intent);
                }
                break;
            case R.id.menu_first_page: // 首页
                vpMain.setCurrentItem(0);
                break;
            case R.id.menu_introduce: // 天地介绍
                vpMain.setCurrentItem(1);
                // 切到IntroduceFragments的intro1页面
                IntroduceFragment.jumpto(0);
                IntroduceFragment.flag = "intro1";
                iIvUpClickListener.ivUpClick();
                break;
            case R.id.menu_contact: // 联系天地
                // 切到IntroduceFragments的intro7页面
                vpMain.setCurrentItem(1);
                IntroduceFragment.jumpto(6);
                IntroduceFragment.flag = "intro7";
                iIvUpClickListener.ivUpClick();
                break;
            case R.id.menu_rent: // 租售天地
                vpMain.setCurrentItem(2);
                RentFragment.showMainFlag(); // 切到RentFragments的总列表页面
                break;
            case R.id.menu_xiaoxi: // 消息中心
                vpMain.setCurrentItem(3);
                break;
            case R.id.menu_mine: // 我的天地
                vpMain.setCurrentItem(4);
                break;
            default:
                break;
        }
        // Every item counts as handled, including unknown ids.
        return true;
    }


    @OnClick({R.id.iv_main_icon, R.id.iv_main_more, R.id.tv_main_icon1})
    public void onViewClicked(View view) {
        // iv_main_icon is bound here but falls to the default case, so tapping it does nothing.
        switch (view.getId()) {
            case R.id.iv_main_more:
                // 1.实例化PopupMenu
                popupMenu = new PopupMenu(this, view);
                // 2.获取MenuInflater
                MenuInflater inflater = popupMenu.getMenuInflater();
                // 3.解析Menu,同时将它设置给PopupMenu弹出式菜单
                inflater.inflate(R.menu.menu_main, popupMenu.getMenu());
                Menu menu = popupMenu.getMenu();
                // Index 6 is the seventh item of menu_main. It must stay the login or logout
                // entry, whose title follows the login state.
                MenuItem itemlogout = menu.getItem(6); // 第7个的Item为登入/登出
                if (SpUtils.getBoolean(MainActivity.this, "is_login", false)) {
                    itemlogout.setTitle("登出");
                } else {
                    itemlogout.setTitle("登入");
                }
                // 4.设置菜单单击事件监听
                popupMenu.setOnMenuItemClickListener(this);
                // 5.显示菜单
                popupMenu.show();
                break;
            case R.id.tv_main_icon1:
                // The header text opens the login preview only when logged out, with closeFlag
                // naming the current tab.
                if (!SpUtils.getBoolean(MainActivity.this, "is_login", false)) {
                    Intent intent = new Intent(this, LoginPreviewActivity.class);
                    if (vpMain.getCurrentItem() == 0) {
                        intent.putExtra("closeFlag", "0in");
                    } else if (vpMain.getCurrentItem() == 1) {
                        intent.putExtra("closeFlag", "1in");
                    } else if (vpMain.getCurrentItem() == 2) {
                        intent.putExtra("closeFlag", "2in");
                    } else if (vpMain.getCurrentItem() == 3) {
                        intent.putExtra("closeFlag", "3in");
                    } else if (vpMain.getCurrentItem() == 4) {
                        intent.putExtra("closeFlag", "4in");
                    }
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getDataSuccess(String response) {
        // The response is cached before it is shown, so a later offline start can reuse it. A
        // failed write is only logged, and the data is still displayed.
        if (fileUtils.write2Cache(Constant.Cache_DIR_NAME, Constant.COMMON_FILE_NAME, response.getBytes())) {
            LoggerUtil.printGeneralLog("存储common json成功");
        } else {
            LoggerUtil.printGeneralLog("存储common json失败");
        }
        String str = response;
        setData(str);
    }

    @Override
    public void getDataFail(String result) {
        ToastUtil.showLongToast(result);
    }

    @Override
    public String getJsonUrl() {
        return Constant.COMMON_URL;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the registration made in onCreate; the flag keeps unregister from running
        // twice.
        if (isRegister) {
            unregisterReceiver(receiver);
            isRegister = false;
        }
        mLandOrientationListener.disable();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
        GSYVideoManager.onPause();
        // bannerPagerType picks which fragment's banner to release. Values other than 0 and 1
        // release nothing.
        if (bannerPagerType == 0) {
            if (XinTianDiFragment.vpBanner != null) {
                XinTianDiFragment.vpBanner.releaseResource();
            }
        } else if (bannerPagerType == 1) {
            if (IntroduceFragment.vpBanner != null) {
                IntroduceFragment.vpBanner.releaseResource();
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs only after the activity was stopped. It rebuilds and commits whichever banner
        // onPause released, chosen by bannerPagerType. A pause that ends in onResume without a
        // stop leaves the banner released.
        GSYVideoManager.onResume();
        if (bannerPagerType == 0) {
            if (XinTianDiFragment.vpBanner != null) {
                XinTianDiFragment.vpBanner.setDotSpace(28);
                XinTianDiFragment.vpBanner.setDotSize(18);
                XinTianDiFragment.vpBanner.setDelay(6000);
                XinTianDiFragment.vpBanner.commit();
            }
        } else if (bannerPagerType == 1) {
            if (IntroduceFragment.vpBanner != null) {
                IntroduceFragment.vpBanner.setDotSpace(28);
                IntroduceFragment.vpBanner.setDotSize(18);
                IntroduceFragment.vpBanner.setDelay(6000);
                IntroduceFragment.vpBanner.commit();
            }
        }
        // Full-screen is reapplied each time the activity comes back from a stop.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 得到屏幕宽度
     */
    public int getWindowWidth() {
        WindowManager wManager = this.getWindowManager();
        int width = wManager.getDefaultDisplay().getWidth();
        return width;
    }

    /**
     * 得到屏幕高度
     */
    public int getWindowHeight() {
        WindowManager wManager = this.getWindowManager();
        int height = wManager.getDefaultDisplay().getHeight();
        return height;
    }

    /**
     * 退出程序提示
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back always shows this exit dialog instead of
        // finishing the activity.
        if (dialogExit == null) {
            dialogExit = new Dialog(this, R.style.clear_toolbar_dialog);
            dialogExit.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View viewExit = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null);
            dialogExit.setContentView(viewExit);
            TextView dexitCancel = (TextView) viewExit.findViewById(R.id.dexit_cancel);
            dexitCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialogExit != null) {
                        dialogExit.dismiss();
                        dialogExit = null;
                    }
                }
            });
            TextView dexitLeave = (TextView) viewExit.findViewById(R.id.dexit_leave);
            dexitLeave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialogExit != null) {
                        dialogExit.dismiss();
                        dialogExit = null;
                    }
                    // A SecurityException from killBackgroundProcesses is swallowed, and
                    // System.exit(0) still runs afterwards.
                    try {
                        ActivityManager amManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                        amManager.killBackgroundProcesses(getPackageName());
                    } catch (SecurityException se) {
                        se.getMessage();
                    }
                    System.exit(0);
                }
            });
        }
        dialogExit.show();
        dialogExit.setOnKeyListener(keylistener);
        dialogExit.setCancelable(false);
        dialogExit.setCanceledOnTouchOutside(false);
        Window window = dialogExit.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER_VERTICAL;
        lp.width = (int) (MyApplication.getsInstance().getScreenWidth() * 0.7);
        window.setAttributes(lp);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 188 with RESULT_OK hands the data to the rent store dialog. Every other
        // result is read as a payment result.
        if (requestCode == 188 && resultCode == RESULT_OK) {
            RentFragment.rentStoreExpandAdapter.myDialog.selectImage(data);
        } else {
            // With no returned data there is nothing to read, so the method returns.
            if (data == null) {
                return;
            }
            // pay_result is compared case-insensitively. "success" notifies siYinLianResult,
            // "fail" and "cancel" show toasts, and any other value is ignored.
            String str = data.getExtras().getString("pay_result");
            if (!TextUtils.isEmpty(str)) {
                if (str.equalsIgnoreCase("success")) {
                    if (siYinLianResult != null) {
                        siYinLianResult.yinlianResult();
                    }
                } else if (str.equalsIgnoreCase("fail")) {
                    ToastUtil.showLongToast("支付失败！");
                } else if (str.equalsIgnoreCase("cancel")) {
                    ToastUtil.showLongToast("你已取消了本次订单的支付！");
                }
            }
        }
    }
}
