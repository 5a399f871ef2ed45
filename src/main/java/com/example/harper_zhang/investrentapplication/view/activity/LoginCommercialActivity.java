/*
 * Runs the commercial login screen, where a radio group switches between password login and
 * SMS-code login and the entered values go to presenters that answer through the view callbacks
 * below. Password or code login leads to loginSuccess, which stores the tokens and asks for member
 * info. getMemInfoSuccess then saves that info, updates MainActivity and RentFragment according to
 * closeFlag, and finishes. The code button first has memExistPresenter confirm that the phone
 * number is a member, then has registerPresenter send the code, and phoneNumResult starts a
 * countdown that a Timer thread feeds to the main-thread handler. loginType, closeFlag, the
 * network flag and two static listeners set by other screens are the state these steps share.
 */
package com.example.harper_zhang.investrentapplication.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.example.harper_zhang.investrentapplication.MyApplication;
import com.example.harper_zhang.investrentapplication.NetBroadcastReceiver;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.CheckRegMemResponse;
import com.example.harper_zhang.investrentapplication.model.bean.EditMemInfoRequest;
import com.example.harper_zhang.investrentapplication.model.bean.LoginPhoneRequest;
import com.example.harper_zhang.investrentapplication.model.bean.LoginRequest;
import com.example.harper_zhang.investrentapplication.model.bean.LoginResponse;
import com.example.harper_zhang.investrentapplication.model.bean.MemExistRequest;
import com.example.harper_zhang.investrentapplication.model.bean.MemInfoResponse;
import com.example.harper_zhang.investrentapplication.model.bean.RegisterRequest;
import com.example.harper_zhang.investrentapplication.model.utils.CustomProgressDialog;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;
import com.example.harper_zhang.investrentapplication.model.utils.LoggerUtil;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.presenter.LoginPresenter;
import com.example.harper_zhang.investrentapplication.presenter.MemExistPresenter;
import com.example.harper_zhang.investrentapplication.presenter.MemInfoPresenter;
import com.example.harper_zhang.investrentapplication.presenter.RegisterPresenter;
import com.example.harper_zhang.investrentapplication.view.fragment.RentFragment;
import com.example.harper_zhang.investrentapplication.view.iview.ILoginView;
import com.example.harper_zhang.investrentapplication.view.iview.IMemExistView;
import com.example.harper_zhang.investrentapplication.view.iview.IMemInfoView;
import com.example.harper_zhang.investrentapplication.view.iview.IRegisterView;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

//商业版登录界面
public class LoginCommercialActivity extends AppCompatActivity implements IMemExistView, IRegisterView,
        ILoginView, IMemInfoView {
    @BindView(R.id.logincom_close)
    ImageView logincomClose;
    @BindView(R.id.txt_register)
    TextView txtRegister;
    @BindView(R.id.rb_logincom_psd)
    RadioButton rbLogincomPsd;
    @BindView(R.id.rb_logincom_code)
    RadioButton rbLogincomCode;
    @BindView(R.id.rg_login_com)
    RadioGroup rgLoginCom;
    @BindView(R.id.com_login)
    TextView comLogin;
    @BindView(R.id.login_ll)
    LinearLayout loginLl;
    @BindView(R.id.edt_login_account)
    EditText edtLoginAccount;
    @BindView(R.id.edt_login_psd)
    EditText edtLoginPsd;
    @BindView(R.id.txt_forpsd)
    TextView txtForpsd;
    @BindView(R.id.img_login_psd)
    ImageView imgLoginPsd;
    @BindView(R.id.edt_com_code)
    EditText edtComCode;
    @BindView(R.id.btn_com_code)
    Button btnComCode;
    @BindView(R.id.com_code_login)
    LinearLayout comCodeLogin;
    @BindView(R.id.login_psd_ll)
    LinearLayout loginPsdLl;
    /**
     * Holds "psd" or "code" and decides which presenter call the login button makes; any other
     * value makes the login tap do nothing.
     */
    private String loginType = "psd";
    private MemExistPresenter memExistPresenter;
    private RegisterPresenter registerPresenter;
    private LoginPresenter loginPresenter;

    // 计时器相关
    private Timer mLoginOffTime;
    /**
     * Receives the seconds left as msg.what from the timer thread and applies them to the button
     * on the UI thread. At 0 it restores the label, which reopens the code button because the
     * click handler acts only on that exact text, and it clears the timer so a later
     * phoneNumResult can create a fresh one.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int i = msg.what;
            if (i > 0) {
                btnComCode.setText(i + " s");
            } else {
                btnComCode.setText("发送验证码");
                mLoginOffTime.cancel();
                mLoginOffTime = null;
            }
        }
    };
    /**
     * Registered in onCreate and unregistered in onDestroy; isRegister keeps the two calls paired.
     */
    NetBroadcastReceiver receiver = new NetBroadcastReceiver();
    private boolean isRegister = false;
    /**
     * Starts true so login is allowed before the first connectivity broadcast arrives.
     */
    private boolean isNetWorkConnect = true;

    /**
     * Static, so whatever another screen set through the setters below is shared by every instance
     * of this screen; a null listener is simply skipped.
     */
    private static IMainGetMsgListener siMainGetMsgListener;
    private static IRentFreshListener siRentFreshListener;
    private MemInfoPresenter memInfoPresenter;
    /**
     * Receives the random number that getMemInfoSuccess passes to JPushInterface.setAlias, in the
     * range 0 to 99.
     */
    public static int i;
    /**
     * Read from the launching intent, passed on to every screen opened from here, replaced in
     * onActivityResult, and used in getMemInfoSuccess to choose what to refresh.
     */
    private String closeFlag = null;// 关闭标志

    @Override
    public Resources getResources() {
        // Forces fontScale back to 1 whenever it differs, so a system font setting of 1.3 still
        // yields 1.0 and layouts keep their designed text sizes.
        Resources res = super.getResources();
        if (res != null) {
            // 禁止app字体大小跟随系统字体大小调节
            if (res.getConfiguration().fontScale != 1) {
                Configuration newConfig = res.getConfiguration();
                newConfig.fontScale = 1;
                res.updateConfiguration(newConfig, res.getDisplayMetrics());
            }
        }
        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, which Android otherwise
        // rejects.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login_commercial);

        // Binding has to follow setContentView so that every @BindView id can be found in the
        // inflated layout.
        ButterKnife.bind(this);

        // 监听网络连接变化
        if (!isRegister) {
            //动态注册BroadcastReceiver
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(receiver, intentFilter);
            isRegister = true;
        }
        // Mirrors each broadcast into isNetWorkConnect, which the login button checks.
        receiver.setNetConnectedListener(new NetBroadcastReceiver.NetConnectedListener() {
            @Override
            public void netContent(boolean isConnected) {
                if (isConnected) {
                    isNetWorkConnect = true;
                } else {
                    isNetWorkConnect = false;
                }
            }
        });

        // 获取跳转登录界面标志
        closeFlag = getIntent().getStringExtra("closeFlag");

        memExistPresenter = new MemExistPresenter(this);
        registerPresenter = new RegisterPresenter(this);
        loginPresenter = new LoginPresenter(this);
        memInfoPresenter = new MemInfoPresenter(this);

        // 默认登录方式为“密码”
        if (rgLoginCom.getCheckedRadioButtonId() == R.id.rb_logincom_psd) {
            loginType = "psd";
            loginPsdLl.setVisibility(View.VISIBLE);
            comCodeLogin.setVisibility(View.GONE);
            edtLoginAccount.setText("");
            // EditText输入为密文模式，此种模式下密码隐藏
            edtLoginPsd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            imgLoginPsd.setImageResource(R.drawable.psd_invisible);
            edtLoginPsd.setText("");
            if (mLoginOffTime != null) {
                mLoginOffTime.cancel();
                mLoginOffTime = null;
                btnComCode.setText("发送验证码");
            }
        }
        // Each mode switch clears its input fields. Going to password mode also stops any
        // countdown, so by the time code mode is entered again no timer is running and resetting
        // the label is enough.
        rgLoginCom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_logincom_psd:
                        loginType = "psd";
                        loginPsdLl.setVisibility(View.VISIBLE);
                        comCodeLogin.setVisibility(View.GONE);
                        edtLoginAccount.setText("");

                        // EditText输入为密文模式，此种模式下密码隐藏
                        edtLoginPsd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                        imgLoginPsd.setImageResource(R.drawable.psd_invisible);
                        edtLoginPsd.setText("");
                        if (mLoginOffTime != null) {
                            mLoginOffTime.cancel();
                            mLoginOffTime = null;
                            btnComCode.setText("发送验证码");
                        }
                        break;
                    case R.id.rb_logincom_code:
                        loginType = "code";
                        loginPsdLl.setVisibility(View.GONE);
                        comCodeLogin.setVisibility(View.VISIBLE);
                        edtComCode.setText("");
                        btnComCode.setText("发送验证码");
                        break;
                }
            }
        });

        // 点击非EditText其余区域，隐藏键盘
        loginLl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        LoggerUtil.printGeneralLog("点击、滑动view");
                        // 点击和滑动事件，隐藏键盘
                        InputMethodManager imm = (InputMethodManager) edtLoginAccount.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(edtLoginAccount.getWindowToken(), 0);
                        }
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the close icon: it reopens LoginPreviewActivity with the same
        // closeFlag, sets result code 10 for any caller that started this screen for a result, and
        // finishes.
        Intent returnIntent = new Intent(this, LoginPreviewActivity.class);
        returnIntent.putExtra("closeFlag", closeFlag);
        startActivity(returnIntent);

        //使用setResult方法，通知父Activity按照特定的逻辑进行数据回传与刷新
        setResult(10, returnIntent);

        finish();
    }

    @OnClick({R.id.com_login, R.id.txt_register, R.id.txt_forpsd, R.id.img_login_psd, R.id.btn_com_code, R.id.logincom_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.com_login: // 登录
                // isNetWorkConnect reflects only the last connectivity broadcast; when it is false
                // no request is made.
                if (!isNetWorkConnect) {
                    ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
                    return;
                }
                // The presenters fetch their input through getLoginRequest or
                // getLoginPhoneRequest, which show a toast and return null when fields are empty.
                if (loginType.equals("psd")) {
                    loginPresenter.login();
                } else if (loginType.equals("code")) {
                    loginPresenter.loginPhone();
                }
                break;
            case R.id.btn_com_code: // 获取短信验证码
                // During a countdown the label reads like "42 s", so taps are ignored until the
                // handler restores the original text.
                if (btnComCode.getText().toString().equals("发送验证码")) {
                    if (TextUtils.isEmpty(edtLoginAccount.getText().toString())) {
                        ToastUtil.showLongToast("请输入手机号码。");
                        return;
                    } else if (!FunctionUtils.isMobileNO(edtLoginAccount.getText().toString())) {
                        ToastUtil.showLongToast("请输入有效的手机号码。");
                        return;
                    }
                    // A code is not requested directly: memExistResult asks for it only when the
                    // server reports that the number belongs to a member.
                    memExistPresenter.checkMemIsExist();
                }
                break;
            case R.id.txt_register: // 注册
                Intent iRegister = new Intent(this, RegisterMemActivity.class);
                iRegister.putExtra("closeFlag", closeFlag);
                // Request codes 2 here and 3 below are the ones onActivityResult checks to take
                // back a new closeFlag.
                startActivityForResult(iRegister, 2);
                finish();
                break;
            case R.id.txt_forpsd: // 忘记密码
                Intent iForPsd = new Intent(this, ForgetPsdActivity.class);
                iForPsd.putExtra("closeFlag", closeFlag);
                startActivityForResult(iForPsd, 3);
                finish();
                break;
            case R.id.img_login_psd: // 是否显示密码
                // Switches between the hidden and visible password input types by comparing the
                // full inputType value; a field whose type matches neither combination is left as
                // it is.
                if (edtLoginPsd.getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
                    edtLoginPsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imgLoginPsd.setImageResource(R.drawable.psd_visible);
                } else if (edtLoginPsd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    edtLoginPsd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    imgLoginPsd.setImageResource(R.drawable.psd_invisible);
                }
                // After the input type changes, the cursor is put after the last character
                // whenever the field has text.
                if (!TextUtils.isEmpty(edtLoginPsd.getText().toString()))
                    edtLoginPsd.setSelection(edtLoginPsd.getText().toString().length());
                break;
            case R.id.logincom_close:// 关闭
                Intent returnIntent = new Intent(this, LoginPreviewActivity.class);
                returnIntent.putExtra("closeFlag", closeFlag);
                startActivity(returnIntent);

                //使用setResult方法，通知父Activity按照特定的逻辑进行数据回传与刷新
                setResult(10, returnIntent);

                finish();
                break;
        }
    }

    @Override
    public MemExistRequest getMemExistRequest() {
        MemExistRequest memExistRequest = new MemExistRequest();
        memExistRequest.setContactorPhone(edtLoginAccount.getText().toString());
        return memExistRequest;
    }

    @Override
    public void showMemExistLoading() {
        CustomProgressDialog.showLoading(LoginCommercialActivity.this, "", true);
    }

    @Override
    public void hideMemExistLoading() {
        CustomProgressDialog.stopLoading();
    }

    @Override
    public void memExistResult(String message) {
        // 发送验证码:此手机号码已存在:发送验证码,否则不发送
        if (message.equals("此手机号码已存在！")) {
            registerPresenter.getPhoneCode();
        } else {
            ToastUtil.showLongToast(message);
        }
    }

    /**
     * The registration and member-edit callbacks from here down to getEditMemInfoRequest are not
     * used by this screen, which calls only getPhoneCode on the register presenter and getMemInfo
     * on the member-info presenter.
     */
    @Override
    public void showCodeLoading() {

    }

    @Override
    public RegisterRequest getRegisterRequest() {
        return null;
    }

    @Override
    public void getRegisterResult(String message, RegisterRequest registerRequest) {

    }

    @Override
    public void hideInfoLoading() {

    }

    @Override
    public void showInfoLoading() {

    }

    @Override
    public void showEditMemInfoError(String message) {

    }

    @Override
    public void editMemInfoSuccess(String memID) {

    }

    @Override
    public EditMemInfoRequest getEditMemInfoRequest() {
        return null;
    }

    @Override
    public LoginRequest getLoginRequest() {
        String loginAccount = edtLoginAccount.getText().toString();
        String loginPsd = edtLoginPsd.getText().toString();
        LoginRequest loginRequest = new LoginRequest();
        if (!TextUtils.isEmpty(loginAccount) && !TextUtils.isEmpty(loginPsd)) {
            if (FunctionUtils.isMobileNO(loginAccount)) {
                loginRequest.setContactorPhone(loginAccount);
                loginRequest.setPassword(loginPsd);
                return loginRequest;
            } else if (FunctionUtils.checkEmail(loginAccount)) {
                loginRequest.setContactorEmail(loginAccount);
                loginRequest.setPassword(loginPsd);
                return loginRequest;
            } else {
                loginRequest.setMemberName(loginAccount);
                loginRequest.setPassword(loginPsd);
                return loginRequest;
            }
        } else {
            ToastUtil.showLongToast("用户名或密码不能为空！");
            return null;
        }
    }

    @Override
    public void showLoading() {
        CustomProgressDialog.showLoading(LoginCommercialActivity.this, "", true);
    }

    @Override
    public void hideLoading() {
        CustomProgressDialog.stopLoading();
    }

    public interface IMainGetMsgListener {
        void mainGetMsg();
    }

    public static void setiMainGetMsgListener(IMainGetMsgListener iMainGetMsgListener) {
        siMainGetMsgListener = iMainGetMsgListener;
    }

    @Override
    public void loginSuccess(LoginResponse.DataBean data) {
        ToastUtil.showLongToast("登录成功！");
        // 保存Apptoken及登录标志
        if (data != null) {
            SpUtils.setString(MyApplication.getsInstance().getContext(), "token", data.getToken());
            SpUtils.setString(MyApplication.getsInstance().getContext(), "refresh_token", data.getRefreshToken());
            SpUtils.setBoolean(MyApplication.getsInstance().getContext(), "is_login", true);

            // Lets the main screen react to the login before member info comes back.
            if (siMainGetMsgListener != null) {
                siMainGetMsgListener.mainGetMsg();
            }
            // 获取会员信息
            memInfoPresenter.getMemInfo();
        }
    }

    @Override
    public void loginFail(String message) {
        ToastUtil.showLongToast(message);
    }

    @Override
    public LoginPhoneRequest getLoginPhoneRequest() {
        // Only checks that both fields are non-empty; the phone format was checked when the code
        // was requested.
        String loginAccount = edtLoginAccount.getText().toString(); // 手机号码
        String code = edtComCode.getText().toString();
        if (!TextUtils.isEmpty(loginAccount) && !TextUtils.isEmpty(code)) {
            return new LoginPhoneRequest(loginAccount, code);
        } else {
            ToastUtil.showLongToast("用户名或验证码不能为空！");
            return null;
        }
    }

    @Override
    public String getPhoneNum() {
        String loginAccount = edtLoginAccount.getText().toString(); // 手机号码
        if (TextUtils.isEmpty(loginAccount)) {
            ToastUtil.showLongToast("请输入手机号码。");
            return null;
        } else if (!FunctionUtils.isMobileNO(loginAccount)) {
            ToastUtil.showLongToast("请输入有效的手机号码。");
            return null;
        } else
            return loginAccount;
    }

    @Override
    public void phoneNumResult(String message) {
        ToastUtil.showLongToast(message);
        if (mLoginOffTime == null) {
            mLoginOffTime = new Timer(true);
            TimerTask task = new TimerTask() {
                int countTime = 61;

                @Override
                public void run() {
                    // Holds countTime at 0 once reached, so any tick queued before the cancel
                    // takes effect sends 0 again.
                    if (countTime > 0) {
                        countTime--;
                    }
                    Message msg = Message.obtain();
                    msg.what = countTime;// 剩余时间
                    handler.sendMessage(msg);
                }
            };
            mLoginOffTime.schedule(task, 1000, 1000);
        }
    }

    @Override
    public void checkSuccess(CheckRegMemResponse.DataBean data) {

    }

    @Override
    public void checkFail(String message) {

    }

    @Override
    public String getToken() {
        // Returns an empty string when no token has been stored yet.
        return SpUtils.getString(this, "token", "");
    }

    @Override
    public void getMemInfoSuccess(MemInfoResponse.DataBean memInfoDataBean) {
        // A random number from 0 to 99 is the JPush sequence, and the member id is the alias.
        Random rand = new Random();
        i = rand.nextInt(100);
        // 注册别名
        JPushInterface.setAlias(this, i, memInfoDataBean.getId());
        // Writes straight to MainActivity's static views so the greeting shows the new nickname.
        MainActivity.tvMainIcon1.setText(memInfoDataBean.getNickName() + " 您好");
        MainActivity.ivMainIcon2.setVisibility(View.GONE);

        // 保存会员信息
        SpUtils.saveBean2Sp(this, memInfoDataBean, "MemInfo", "MemInfoDataBean");
        // 更换登录用户时，清空新消息标志
        if (!TextUtils.isEmpty(SpUtils.getString(this, "loginUserName", "")) &&
                !memInfoDataBean.getNickName().equals(SpUtils.getString(this, "loginUserName", ""))) {
            SpUtils.setBoolean(this, "mine_notify_check1", true);
            SpUtils.setBoolean(this, "mine_notify_check2", true);
            SpUtils.setBoolean(this, "mine_notify_check3", true);
            SpUtils.setBoolean(this, "mine_notify_check4", true);
            SpUtils.setBoolean(this, "mine_notify_check5", true);
            SpUtils.setBoolean(this, "mine_notify_check6", true);
        }
        SpUtils.setString(this, "loginUserName", memInfoDataBean.getNickName());

        // closeFlag picks the refresh. "rentOrder" or "rentCol" calls the rent listener with the
        // current page, "searchOrder" or "searchCol" reruns the search, and "2in" chooses by which
        // RentFragment view is visible. An empty or unknown flag refreshes nothing, and the screen
        // finishes in every case.
        if (!TextUtils.isEmpty(closeFlag)) {
            if (closeFlag.equals("rentOrder") || closeFlag.equals("rentCol")) {
                if (siRentFreshListener != null) {
                    siRentFreshListener.irentRefresh(RentFragment.vpAreaIntro.getCurrentItem());
                }
            } else if (closeFlag.equals("searchOrder") || closeFlag.equals("searchCol")) {
                RentFragment.rentSearch();
            } else if (closeFlag.equals("2in")) {
                if (RentFragment.vpAreaIntro != null && RentFragment.vpAreaIntro.getVisibility() == View.VISIBLE) {
                    if (siRentFreshListener != null) {
                        siRentFreshListener.irentRefresh(RentFragment.vpAreaIntro.getCurrentItem());
                    }
                } else if (RentFragment.rentSearchresultLl != null && RentFragment.rentSearchresultLl.getVisibility() == View.VISIBLE) {
                    RentFragment.rentSearch();
                }
            }
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // closeFlag is replaced only for the pairs 2/20 (register) and 3/30 (forgot password); any
        // other result leaves it as it was.
        if (requestCode == 2 && resultCode == 20) {// 注册
            // 获取跳转登录界面标志
            closeFlag = data.getStringExtra("closeFlag");
        } else if (requestCode == 3 && resultCode == 30) {// 忘记密码
            // 获取跳转登录界面标志
            closeFlag = data.getStringExtra("closeFlag");
        }
    }

    public interface IRentFreshListener {
        void irentRefresh(int id);
    }

    public static void setiRentFreshListener(IRentFreshListener iofferFreshListener) {
        siRentFreshListener = iofferFreshListener;
    }

    @Override
    public void showError(String message) {
        ToastUtil.showLongToast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the setup from onCreate: it unregisters the receiver when registered, stops the
        // countdown timer, and drops queued handler messages so no pending tick updates the button
        // after the screen is destroyed.
        if (isRegister) {
            this.unregisterReceiver(receiver);
            isRegister = false;
        }
        if (mLoginOffTime != null) {
            mLoginOffTime.cancel();
        }
        handler.removeCallbacksAndMessages(null);
    }
}
