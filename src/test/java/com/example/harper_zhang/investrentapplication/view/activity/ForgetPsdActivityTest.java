/*
 * Walks the forgotten-password screen, opened from the company login, against StubServer's
 * accounts. setUp launches the app, resets the server, opens the login and follows its
 * forgotten-password link. The tests fill fields by id, read the toast each step leaves, and check
 * whether the screen is finishing and which intent it starts next. One test resets the password
 * with a code the server issued and logs in with it. The other covers a refused code, the
 * show-password toggles and the back button.
 */
package com.example.harper_zhang.investrentapplication.view.activity;

import static com.example.harper_zhang.investrentapplication.view.activity.LoginCommercialActivityTest.click;
import static com.example.harper_zhang.investrentapplication.view.activity.LoginCommercialActivityTest.next;
import static com.example.harper_zhang.investrentapplication.view.activity.LoginCommercialActivityTest.openLogin;
import static com.example.harper_zhang.investrentapplication.AppRun.toast;
import static com.example.harper_zhang.investrentapplication.view.activity.LoginCommercialActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.InputType;
import android.widget.EditText;

import com.example.harper_zhang.investrentapplication.AppRun;
import com.example.harper_zhang.investrentapplication.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/** The forgotten password, from the company login's 忘记密码. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ForgetPsdActivityTest {

    private Activity main;
    private Activity forget;

    @Before
    public void setUp() throws Exception {
        main = AppRun.launch();
        StubServer.reset();
        Activity login = openLogin(main, 0);
        click(login, R.id.txt_forpsd);
        forget = next(login, ForgetPsdActivity.class);
    }

    @Test
    public void phoneAndCodeSetANewPasswordThatLogsIn() throws Exception {
        click(forget, R.id.btn_forpsd_submit);
        // Submitting while the email option is chosen is refused with this message, so the phone
        // option is chosen next.
        assertEquals("暂不支持通过邮箱找回密码。", toast());

        click(forget, R.id.rb_forpsd_phone);
        type(forget, R.id.edt_forpsd_phone, "13800000003");
        click(forget, R.id.btn_forpsd_code);
        AppRun.settle();
        assertEquals("验证码已发送。", toast());
        // The code is read from StubServer as issued for this number, so the test needn't know how
        // codes are made.
        type(forget, R.id.edt_forpsd_code, StubServer.lastCode("13800000003"));
        type(forget, R.id.edt_forpsd_newpsd, "Sail2026x");
        // The confirmation differs only in its last letter, so only the mismatch check can refuse
        // it.
        type(forget, R.id.edt_forpsd_confirmpsd, "Sail2026y");
        click(forget, R.id.btn_forpsd_submit);
        assertEquals("新密码与确认密码不一致。", toast());
        type(forget, R.id.edt_forpsd_confirmpsd, "Sail2026x");
        click(forget, R.id.btn_forpsd_submit);
        // Settled because the reset goes to the server before the toast appears and the screen
        // finishes.
        AppRun.settle();
        assertEquals("找回密码成功！", toast());
        assertTrue(forget.isFinishing());
        // The login it reopens carries closeFlag 0in, the value the login had when opened from tab
        // 0.
        assertEquals("0in", next(forget, LoginCommercialActivity.class).getIntent().getStringExtra("closeFlag"));

        // The account's earlier password now fails and the login stays open. The new password,
        // given with the account's user name, logs in and finishes the login.
        assertFalse(AppRun.logIn("", "13800000003", "Yunfan123").isFinishing());
        assertTrue(AppRun.logIn("", "yunfan", "Sail2026x").isFinishing());
    }

    @Test
    public void aWrongCodeIsRefusedPasswordsShowAndBackReturnsToLogin() throws Exception {
        click(forget, R.id.rb_forpsd_phone);
        type(forget, R.id.edt_forpsd_phone, "13800000003");
        // A code that wasn't requested for this number, so the server refuses it and the screen
        // stays open.
        type(forget, R.id.edt_forpsd_code, "12345");
        type(forget, R.id.edt_forpsd_newpsd, "Sail2026x");
        type(forget, R.id.edt_forpsd_confirmpsd, "Sail2026x");
        click(forget, R.id.btn_forpsd_submit);
        AppRun.settle();
        assertEquals("手机验证码无效。", toast());
        assertFalse(forget.isFinishing());

        EditText newPsd = forget.findViewById(R.id.edt_forpsd_newpsd);
        EditText confirm = forget.findViewById(R.id.edt_forpsd_confirmpsd);
        click(forget, R.id.img_forpsd_newpsd);
        // Only the visible-password bit is required here, while the untouched field must have
        // exactly the text class plus the password variation.
        assertTrue((newPsd.getInputType() & InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, confirm.getInputType());
        // The first toggle is undone before the second, so each field's toggle is seen to work on
        // its own.
        click(forget, R.id.img_forpsd_newpsd);
        click(forget, R.id.img_forpsd_confirmpsd);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, newPsd.getInputType());
        assertTrue((confirm.getInputType() & InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

        // Back finishes the screen and starts the company login again, which next() checks.
        click(forget, R.id.forpsd_iv_back);
        assertTrue(forget.isFinishing());
        next(forget, LoginCommercialActivity.class);
    }
}
