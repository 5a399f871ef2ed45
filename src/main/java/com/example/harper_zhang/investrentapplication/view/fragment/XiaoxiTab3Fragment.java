/*
 * Shows a hint dialog and an image that changes with the checked button in a five-button radio
 * group, using JSON fetched through JsonPresenter. The first time the tab is visible or resumed,
 * initData runs its body once. That body shows a dialog that closes itself after about five
 * seconds and registers a connectivity receiver. Each time the receiver reports a connection, it
 * asks the presenter for JSON, and getDataSuccess passes the text to setData to wire up the
 * images. The dialog field is shared: visibility changes, MainActivity's callback and
 * XiaoXiFragment's DialogListener all dismiss it, and dialogShow can build it again.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.harper_zhang.investrentapplication.Constant;
import com.example.harper_zhang.investrentapplication.MyApplication;
import com.example.harper_zhang.investrentapplication.NetBroadcastReceiver;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.XiaoxiTab3Bean;
import com.example.harper_zhang.investrentapplication.model.utils.FileUtils;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;
import com.example.harper_zhang.investrentapplication.model.utils.PhotoView;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.presenter.JsonPresenter;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;
import com.example.harper_zhang.investrentapplication.view.iview.IJsonView;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.util.Timer;
import java.util.TimerTask;

public class XiaoxiTab3Fragment extends BaseLazyFragment implements XiaoXiFragment.DialogListener, IJsonView {
    @BindView(R.id.quanqu_icon)
    ImageView quanquIcon;
    @BindView(R.id.quanqu_img)
    PhotoView quanquImg;
    @BindView(R.id.quanqu_5f)
    RadioButton quanqu5f;
    @BindView(R.id.quanqu_4f)
    RadioButton quanqu4f;
    @BindView(R.id.quanqu_3f)
    RadioButton quanqu3f;
    @BindView(R.id.quanqu_2f)
    RadioButton quanqu2f;
    @BindView(R.id.quanqu_1f)
    RadioButton quanqu1f;
    @BindView(R.id.quanqu_rg)
    RadioGroup quanquRg;
    Unbinder unbinder;
    /**
     * Lets fetchData call initData only on its first call; initData also has its own guard,
     * isDialogInit.
     */
    private boolean isfirst = true;//第一次进入
    private Dialog dialog;
    /**
     * Stays true until initData first runs; dialogShow checks it is false, so no external call can
     * show the dialog before the first initData.
     */
    private boolean isDialogInit = true;
    private  MainActivity mainActivity;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if another activity hosts this fragment;
        // onViewCreated uses the stored reference to register a dismiss callback.
        mainActivity = (MainActivity) activity;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xiaoxi_3, null);
        // The bound fields are null until this call, so it must come before quanquImg.enable() and
        // any other use of a bound view.
        unbinder = ButterKnife.bind(this, view);
        fileUtils = new FileUtils();
        gson = new Gson();
        jsonPresenter = new JsonPresenter(this);
        quanquImg.enable();
        // Registers this fragment through a static setter, so XiaoXiFragment can call dialogShow
        // and dialogDiamiss on it.
        XiaoXiFragment.setDialogListener(this);//接口适配器（观察者模式）
        return view;
    }


    private FileUtils fileUtils = null;
    private Gson gson;
    private JsonPresenter jsonPresenter;
    @Override
    public void fetchData() {
        if (isfirst) {
            initData();
            isfirst = false;
        }
    }
    private void initData() {
        // initData can be called from fetchData, onResume and setUserVisibleHint, but this flag
        // lets the dialog, receiver and listener be set up only on the first call.
        if (isDialogInit) {
            isDialogInit = false;
            initHintDialog();
            if (!isRegister) {
//动态注册广播接收器
                IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                getActivity().registerReceiver(receiver, intentFilter);
                // Set so that onDestroy unregisters only a receiver that was actually registered.
                isRegister = true;
            }
            receiver.setNetConnectedListener(new NetBroadcastReceiver.NetConnectedListener() {
                @Override
                public void netContent(boolean netMobile) {
                    // Every broadcast that reports a connection starts a new fetch, so a reconnect
                    // downloads the JSON again and setData runs again.
                    if (netMobile) {
                        jsonPresenter.getJsonData();
                    } else {

                        ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
                    }
                }
            });
        }
    }

    private void setData(String str) {
        JsonReader reader = new JsonReader(new StringReader(str));
        // Lenient mode lets Gson accept looser JSON, such as unquoted names or single-quoted
        // strings, instead of throwing.
        reader.setLenient(true);
        final XiaoxiTab3Bean xiaoxiTab3Bean = gson.fromJson(reader, XiaoxiTab3Bean.class);
        // quanquRg is null after onDestroyView unbinds the views, so a response that arrives after
        // that is parsed but not shown.
        if (xiaoxiTab3Bean != null && quanquRg != null) {
            // The image is set at once only if the first button is already checked. If quanqu3f is
            // checked when the data arrives, no image appears until the user changes the
            // selection.
            int checkId = quanquRg.getCheckedRadioButtonId();
            if (checkId == R.id.quanqu_1f) {
                FunctionUtils.setImg(quanquImg, Constant.XiaoxiTab3_BASE_URL + xiaoxiTab3Bean.getMap1().getUrl());
            }
            // Each setData call replaces the listener, so the newest parsed bean is used. Each of
            // the five button ids maps to its getMapN URL, added after the base URL; any other id,
            // such as -1 from clearCheck, is ignored.
            quanquRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.quanqu_1f:
                            FunctionUtils.setImg(quanquImg, Constant.XiaoxiTab3_BASE_URL + xiaoxiTab3Bean.getMap1().getUrl());
                            break;
                        case R.id.quanqu_2f:
                            FunctionUtils.setImg(quanquImg, Constant.XiaoxiTab3_BASE_URL + xiaoxiTab3Bean.getMap2().getUrl());
                            break;
                        case R.id.quanqu_3f:
                            FunctionUtils.setImg(quanquImg, Constant.XiaoxiTab3_BASE_URL + xiaoxiTab3Bean.getMap3().getUrl());
                            break;
                        case R.id.quanqu_4f:
                            FunctionUtils.setImg(quanquImg, Constant.XiaoxiTab3_BASE_URL + xiaoxiTab3Bean.getMap4().getUrl());
                            break;
                        case R.id.quanqu_5f:
                            FunctionUtils.setImg(quanquImg, Constant.XiaoxiTab3_BASE_URL + xiaoxiTab3Bean.getMap5().getUrl());
                            break;
                    }
                }
            });
        }
    }

    private Timer mOffTime;
    public void initHintDialog() {
        dialog = new Dialog(getActivity(), R.style.clear_toolbar_dialog);// 创建自定义样式dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题
        LayoutInflater layoutInfalter = LayoutInflater.from(getActivity());
        View layoutView = layoutInfalter.inflate(R.layout.dialog_xiaoxi_hint1, null);
        dialog.setContentView(layoutView);
        // The dialog is shown before its window attributes are changed below, and the size set
        // here comes after show.
        dialog.show();
        dialog.setOnKeyListener(keylistener);
        // Together with keylistener, this keeps the dialog open until the countdown or an external
        // dismiss closes it.
        dialog.setCanceledOnTouchOutside(false);// 是否点击窗口外层的控件，dialog取消
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // The dialog takes a fraction of the screen: on a 1080x1920 screen the width is
        // (int)(1080*0.62)=669 and the height is (int)(1920*0.50)=960.
        layoutParams.width = (int) (MyApplication.getsInstance().getScreenWidth() *0.62);
        layoutParams.height = (int) (MyApplication.getsInstance().getScreenHeight() * 0.50);
        window.setAttributes(layoutParams);
        // Cancels any earlier countdown and drops its queued messages, so an old timer cannot
        // close this new dialog early.
        if (mOffTime != null) {
            mOffTime.cancel();
            handler.removeCallbacksAndMessages(null);
        }
        // A daemon timer, so its thread does not keep the process alive.
        mOffTime = new Timer(true);
        TimerTask task = new TimerTask() {

            // Each new TimerTask starts its own count at 5. Ticks at 1s, 2s, 3s, 4s and 5s send 4,
            // 3, 2, 1 and 0, so the dialog closes about five seconds after it is shown.
            private int countTime = 5;

            @Override
            public void run() {

                if (countTime > 0) {
                    countTime--;
                }
                Message msg = Message.obtain();
                msg.what = countTime;
                // The task runs on the Timer's background thread, so the count goes to the Handler
                // instead of touching the dialog directly.
                handler.sendMessage(msg);
            }
        };
        mOffTime.schedule(task, 1000, 1000);
    }
    /**
     * A Handler made with no Looper argument runs on the thread that builds the fragment, so
     * handleMessage can safely touch the dialog.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // When the count reaches zero, the dialog closes and the timer stops. The dialog may
            // already be null if something else dismissed it, which is why the null check is
            // there.
            if (msg.what <= 0) {
 /* 取消自动消失对话框 */
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                mOffTime.cancel();
            }
        }
    };

    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Consumes the first back-key event so back does not close the dialog. Other keys, and
            // back events with a repeat count, go to default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog still showing before the fragment goes away, so its window is not
        // left attached to the activity.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (isRegister) {
//取消广播注册
            getActivity().unregisterReceiver(receiver); //解注册
            isRegister = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null. setData and dialogShow check quanquRg for null
        // because of this.
        unbinder.unbind();
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(mainActivity!=null){
            // Lets MainActivity close the dialog and stop the countdown, so no late message acts
            // on a dialog that is already gone.
            mainActivity.setXiaoxiDialogListener(new MainActivity.XiaoxiDialogListener() {
                @Override
                public void dialogDiamiss() {
                    /* 取消自动消失对话框 */
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    if (mOffTime != null)
                        mOffTime.cancel();
                }
            });
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity()!=null&&!getActivity().isDestroyed()){
            if (getUserVisibleHint()) {
                // Only runs initData when the saved "is_login" flag is true; after the first run,
                // initData does nothing.
                if (SpUtils.getBoolean(getActivity(), "is_login", false)) {
//页面重新加载页面
                    //必须判断一下当前页签
                    initData();
                }
            }
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            // Hiding the tab closes the dialog but leaves the timer running. Its last message
            // finds dialog null and only cancels the timer.
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        } else {
            // Sets MainActivity's static bannerPagerType to -1 and stops and releases the banners
            // of the other two fragments, if they exist, when this tab becomes visible.
            MainActivity.bannerPagerType = -1;
            if (XinTianDiFragment.vpBanner != null) {
                XinTianDiFragment.vpBanner.releaseOrientationData();
//停止播放视频
                XinTianDiFragment.vpBanner.stopVideoPlay();
//释放资源
                XinTianDiFragment.vpBanner.releaseResource();
            }
            if (IntroduceFragment.vpBanner != null) {
                IntroduceFragment.vpBanner.releaseOrientationData();
//停止播放视频
                IntroduceFragment.vpBanner.stopVideoPlay();
//释放资源
                IntroduceFragment.vpBanner.releaseResource();
            }
            if (getActivity()!=null&&!getActivity().isDestroyed())  {
                initData();
            }
        }
    }
    @Override
    public void dialogShow() {
        // Rebuilds the dialog only when none is showing and initData has already run. This starts
        // a new five-second countdown.
        if (dialog == null && !isDialogInit) {
            initHintDialog();
            if (quanquRg != null) {
                // clearCheck sends -1 to the listener, which is ignored. Checking quanqu1f then
                // loads the first image, if setData has already installed the listener.
                quanquRg.clearCheck();
                quanqu1f.setChecked(true);
            }
        }
    }

    @Override
    public void dialogDiamiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
    /**
     * Created together with the fragment. It is registered in initData and unregistered in
     * onDestroy.
     */
    NetBroadcastReceiver receiver = new NetBroadcastReceiver();
    private boolean isRegister = false;
    @Override
    public void getDataFail(String msg) {
        ToastUtil.showLongToast(msg);
    }

    @Override
    public void getDataSuccess(String json) {
        setData(json);
    }

    @Override
    public String getJsonUrl() {
        // The presenter reads this URL when getJsonData is called.
        return Constant.XiaoxiTab3_URL;
    }
}
