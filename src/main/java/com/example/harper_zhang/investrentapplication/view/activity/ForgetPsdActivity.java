/*
 * Runs the password-reset screen: the user enters a phone number, receives a verification code,
 * and submits a new password that is checked twice. A send-code tap first asks MemExistPresenter
 * whether the number is registered; a matching answer triggers RegisterPresenter.getPhoneCode,
 * whose phoneNumResult starts a one-second Timer that posts a countdown to the main-thread
 * Handler, which relabels the code button. Submit goes through CPsdPresenter.findPsd, which reads
 * getFindPsdRequest. Each presenter calls back into this activity through its view interface.
 * Leaving the screen, by the back arrow, the back key or a successful reset, reopens
 * LoginCommercialActivity with the incoming closeFlag.
 */
package com.example.harper_zhang.investrentapplication.view.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.CheckRegMemResponse;
import com.example.harper_zhang.investrentapplication.model.bean.FindPsdRequest;
import com.example.harper_zhang.investrentapplication.model.bean.MemExistRequest;
import com.example.harper_zhang.investrentapplication.model.bean.RegisterRequest;
import com.example.harper_zhang.investrentapplication.model.utils.CustomProgressDialog;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.presenter.CPsdPresenter;
import com.example.harper_zhang.investrentapplication.presenter.MemExistPresenter;
import com.example.harper_zhang.investrentapplication.presenter.RegisterPresenter;
import com.example.harper_zhang.investrentapplication.view.iview.IFindPsdView;
import com.example.harper_zhang.investrentapplication.view.iview.IMemExistView;
import com.example.harper_zhang.investrentapplication.view.iview.IRegisterView;

import java.util.Timer;
import java.util.TimerTask;

public class ForgetPsdActivity extends AppCompatActivity implements IMemExistView,IRegisterView,IFindPsdView {
    @BindView(R.id.rb_forpsd_phone)
    RadioButton rbForpsdPhone;
    @BindView(R.id.rb_forpsd_email)
    RadioButton rbForpsdEmail;
    @BindView(R.id.rg_forpsd)
    RadioGroup rgForpsd;
    @BindView(R.id.edt_forpsd_phone)
    EditText edtForpsdPhone;
    @BindView(R.id.btn_forpsd_code)
    Button btnForpsdCode;
    @BindView(R.id.ll_code_forpsd)
    LinearLayout llCodeForpsd;
    @BindView(R.id.edt_forpsd_code)
    EditText edtForpsdCode;
    @BindView(R.id.edt_forpsd_account)
    EditText edtForpsdAccount;
    @BindView(R.id.edt_forpsd_newpsd)
    EditText edtForpsdNewpsd;
    @BindView(R.id.img_forpsd_newpsd)
    ImageView imgForpsdNewpsd;
    @BindView(R.id.edt_forpsd_confirmpsd)
    EditText edtForpsdConfirmpsd;
    @BindView(R.id.img_forpsd_confirmpsd)
    ImageView imgForpsdConfirmpsd;
    @BindView(R.id.mine_forpsd_rl)
    RelativeLayout mineForpsdRl;
    @BindView(R.id.btn_forpsd_submit)
    Button btnForpsdSubmit;
    private MemExistPresenter memExistPresenter;
    private RegisterPresenter registerPresenter;
    private CPsdPresenter cPsdPresenter;
    /**
     * Recovery mode: "emailFind" blocks submission, while "emailPhone" or the initial null lets
     * findPsd run.
     */
    private String findPsdStr = null;
    /**
     * Copied from the launching intent and passed back unchanged to the login screen on every exit
     * path.
     */
    private String closeFlag = null;
    /**
     * Non-null only while a countdown runs, and phoneNumResult uses that to avoid starting a
     * second timer.
     */
    private Timer mFindPsdOffTime;
    /**
     * Timer ticks arrive on a background thread, so they are routed through this Handler to touch
     * the button on the main thread. msg.what carries the seconds left; at 0 the label returns to
     * the send-code text and the timer is cancelled and cleared, which re-enables the code button
     * because onViewClicked only reacts to that exact label.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what > 0) {
                btnForpsdCode.setText(msg.what + " s");
            } else {
                btnForpsdCode.setText("发送验证码");
                mFindPsdOffTime.cancel();
                mFindPsdOffTime = null;
            }
        }
    };

    /**
     * Forces a font scale of 1.0 whatever the system setting, so the layout always measures text
     * at its default size.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res != null) {
            if (res.getConfiguration().fontScale != 1.0f) {//非默认值
                Configuration newConfig = res.getConfiguration();
                newConfig.fontScale = 1.0f;
                res.updateConfiguration(newConfig, res.getDisplayMetrics());
            }
        }
        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this order cannot change.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_forget_psd);
        // Binding must follow setContentView, since the views it looks up only exist after the
        // layout is inflated.
        ButterKnife.bind(this);
        Intent intent1 = getIntent();
        closeFlag = intent1.getStringExtra("closeFlag");

        // The change listener below fires only on later changes, so the layout's initially checked
        // button is synced by hand here. If phone is checked initially, findPsdStr stays null and
        // submit still proceeds.
        int id = rgForpsd.getCheckedRadioButtonId();
        if (id == R.id.rb_forpsd_email) {
            edtForpsdAccount.setVisibility(View.VISIBLE);
            llCodeForpsd.setVisibility(View.GONE);
            findPsdStr = "emailFind";
        }

        // Both password fields start hidden, with the closed-eye icon, matching the first branch
        // of the toggle in onViewClicked.
        edtForpsdNewpsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        imgForpsdNewpsd.setImageResource(R.drawable.psd_invisible);

        edtForpsdConfirmpsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        imgForpsdConfirmpsd.setImageResource(R.drawable.psd_invisible);

        rgForpsd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_forpsd_email) {
                    edtForpsdAccount.setVisibility(View.VISIBLE);
                    llCodeForpsd.setVisibility(View.GONE);
                    findPsdStr = "emailFind";
                } else if (checkedId == R.id.rb_forpsd_phone) {
                    llCodeForpsd.setVisibility(View.VISIBLE);
                    edtForpsdAccount.setVisibility(View.GONE);
                    findPsdStr = "emailPhone";
                }
            }
        });
        // Presenters are created after binding so any callback they make finds the views already
        // set.
        memExistPresenter = new MemExistPresenter(this);
        registerPresenter = new RegisterPresenter(this);
        cPsdPresenter = new CPsdPresenter(this);
    }

    @OnClick({R.id.btn_forpsd_code, R.id.btn_forpsd_submit, R.id.forpsd_iv_back, R.id.img_forpsd_newpsd, R.id.img_forpsd_confirmpsd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forpsd_iv_back:
                Intent intent = new Intent(ForgetPsdActivity.this, LoginCommercialActivity.class);
                intent.putExtra("closeFlag", closeFlag);
                startActivity(intent);
                // Result code 30 reaches the caller only if this activity was started for a
                // result; the login screen is also started directly either way.
                setResult(30, intent);
                finish();
                break;
            case R.id.btn_forpsd_code:
                // Taps during a countdown are ignored, because the label then shows seconds and
                // the comparison fails. The phone is checked here before the network call, for
                // empty input first and then for format.
                if (btnForpsdCode.getText().toString().equals("发送验证码")) {
                    if (TextUtils.isEmpty(edtForpsdPhone.getText().toString())) {
                        ToastUtil.showLongToast("请输入手机号码。");
                    } else if (!FunctionUtils.isMobileNO(edtForpsdPhone.getText().toString())) {
                        ToastUtil.showLongToast("请输入有效的手机号码。");
                    } else {
                        memExistPresenter.checkMemIsExist();
                    }
                }
                break;
            case R.id.btn_forpsd_submit:
                // Email recovery is refused with a toast; any other mode goes to the presenter,
                // which then reads getFindPsdRequest.
                if ("emailFind".equals(findPsdStr)) {
                    ToastUtil.showLongToast("暂不支持通过邮箱找回密码。");
                } else {
                    cPsdPresenter.findPsd();
                }
                break;
            case R.id.img_forpsd_newpsd:
                // The toggle compares the exact input type: TYPE_CLASS_TEXT (1) with the password
                // variation (0x80) gives 0x81 for hidden, and adding the visible-password
                // variation gives 0x91 for shown. Any other input type matches neither branch and
                // leaves the field as it is.
                if (edtForpsdNewpsd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    edtForpsdNewpsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imgForpsdNewpsd.setImageResource(R.drawable.psd_visible);
                } else if (edtForpsdNewpsd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    edtForpsdNewpsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imgForpsdNewpsd.setImageResource(R.drawable.psd_invisible);
                }
                // Changing the input type moves the cursor to the start, so it is put back at the
                // end of any existing text.
                if (!TextUtils.isEmpty(edtForpsdNewpsd.getText().toString())) {
                    edtForpsdNewpsd.setSelection(edtForpsdNewpsd.getText().toString().length());
                }
                break;
            case R.id.img_forpsd_confirmpsd:
                if (edtForpsdConfirmpsd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    edtForpsdConfirmpsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imgForpsdConfirmpsd.setImageResource(R.drawable.psd_visible);
                } else if (edtForpsdConfirmpsd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    edtForpsdConfirmpsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imgForpsdConfirmpsd.setImageResource(R.drawable.psd_invisible);
                }
                if (!TextUtils.isEmpty(edtForpsdConfirmpsd.getText().toString())) {
                    edtForpsdConfirmpsd.setSelection(edtForpsdConfirmpsd.getText().toString().length());
                }
                break;
        }
    }


    @Override
    public MemExistRequest getMemExistRequest() {
        MemExistRequest memExistRequest = new MemExistRequest();
        memExistRequest.setContactorPhone(edtForpsdPhone.getText().toString());
        return memExistRequest;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMemExistLoading() {
        CustomProgressDialog.showLoading(ForgetPsdActivity.this, "", true);
    }

    @Override
    public void hideMemExistLoading() {
        CustomProgressDialog.stopLoading();
    }

    @Override
    public void memExistResult(String result) {
        // Only this exact result text leads to a code request; any other text, including error
        // messages, is shown to the user as a toast.
        if (result.equals("此手机号码已存在！")) {
            registerPresenter.getPhoneCode();
        } else {
            ToastUtil.showLongToast(result);
        }
    }

    @Override
    public void checkSuccess(CheckRegMemResponse.DataBean result) {

    }

    @Override
    public void checkFail(String result) {

    }

    @Override
    public RegisterRequest getRegisterRequest() {
        return null;
    }

    /**
     * Repeats the send-code button's validation. It returns null after a toast when the number is
     * empty or not a valid mobile number, so callers must handle null.
     */
    @Override
    public String getPhoneNum() {
        String phoneNum = edtForpsdPhone.getText().toString();
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtil.showLongToast("请输入手机号码。");
            return null;
        } else if (!FunctionUtils.isMobileNO(phoneNum)) {
            ToastUtil.showLongToast("请输入有效的手机号码。");
            return null;
        } else {
            return phoneNum;
        }
    }

    @Override
    public void showCodeLoading() {

    }

    @Override
    public void getRegisterResult(String s, RegisterRequest registerRequest) {

    }

    /**
     * Starts the countdown whatever text the presenter sends, after showing that text. The daemon
     * timer first fires after 1000 ms and then every 1000 ms.
     */
    @Override
    public void phoneNumResult(String result) {
        ToastUtil.showLongToast(result);
        if (mFindPsdOffTime == null) {
            mFindPsdOffTime = new Timer(true);
            TimerTask timerTask = new TimerTask() {
                // Starts at 61 because each tick decrements before posting, so the first message
                // shows 60 and the 60th shows 0, which ends the countdown. The value never goes
                // below 0.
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
            mFindPsdOffTime.schedule(timerTask, 1000, 1000);
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows its toast and returns null, so the
     * presenter receives either null or a fully checked request. For example, a new password
     * "abc123" fails the length check (6 < 8), while an 8-character one goes on to
     * FunctionUtils.isPsdLegal.
     */
    @Override
    public FindPsdRequest getFindPsdRequest() {
        String phoneNum = edtForpsdPhone.getText().toString();
        String code = edtForpsdCode.getText().toString();
        String newPsd = edtForpsdNewpsd.getText().toString();
        String confirmPsd = edtForpsdConfirmpsd.getText().toString();
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtil.showLongToast("请输入手机号码。");
            return null;
        } else if (TextUtils.isEmpty(code)) {
            ToastUtil.showLongToast("请输入手机验证码。");
            return null;
        } else if (TextUtils.isEmpty(newPsd)) {
            ToastUtil.showLongToast("请输入密码。");
            return null;
        } else if (newPsd.length() < 8) {
            ToastUtil.showLongToast("请输入字母和数字组合的8位密码。");
            return null;
        } else if (!FunctionUtils.isPsdLegal(newPsd)) {
            ToastUtil.showLongToast("请输入字母和数字组合的8位密码。");
            return null;
        } else if (TextUtils.isEmpty(confirmPsd)) {
            ToastUtil.showLongToast("请输入确认密码。");
            return null;
        } else if (confirmPsd.length() < 8) {
            ToastUtil.showLongToast("请输入字母和数字组合的8位确认密码。");
            return null;
        } else if (!FunctionUtils.isPsdLegal(confirmPsd)) {
            ToastUtil.showLongToast("请输入字母和数字组合的8位确认密码。");
            return null;
        } else if (!newPsd.equals(confirmPsd)) {
            ToastUtil.showLongToast("新密码与确认密码不一致。");
            return null;
        } else {
            FindPsdRequest findPsdRequest = new FindPsdRequest(phoneNum, code, newPsd, confirmPsd);
            return findPsdRequest;
        }
    }

    @Override
    public void showFindLoading() {
        CustomProgressDialog.showLoading(ForgetPsdActivity.this, "", true);
    }

    @Override
    public void hideFindLoading() {
        CustomProgressDialog.stopLoading();
    }

    @Override
    public void findPsdFail(String result) {
        ToastUtil.showLongToast(result);
    }

    @Override
    public void findPsdSuccess(String result) {
        ToastUtil.showLongToast("找回密码成功！");
        // Stops any running countdown and restores the label before leaving, so no tick reaches
        // the button after finish.
        if (mFindPsdOffTime != null) {
            mFindPsdOffTime.cancel();
            mFindPsdOffTime = null;
            btnForpsdCode.setText("发送验证码");
        }
        Intent intent = new Intent(ForgetPsdActivity.this, LoginCommercialActivity.class);
        intent.putExtra("closeFlag", closeFlag);
        startActivity(intent);
        setResult(30, intent);
        finish();
    }


    /**
     * The back key takes the same exit path as the back arrow, reopening login with closeFlag
     * instead of just popping this activity.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(ForgetPsdActivity.this, LoginCommercialActivity.class);
        intent.putExtra("closeFlag", closeFlag);
        startActivity(intent);
        setResult(30, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops new ticks, and clearing the Handler's queue drops ticks
        // already posted, so neither touches views after destruction.
        if (mFindPsdOffTime != null) {
            mFindPsdOffTime.cancel();
            mFindPsdOffTime = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public String getToken() {
        return null;
    }
}
