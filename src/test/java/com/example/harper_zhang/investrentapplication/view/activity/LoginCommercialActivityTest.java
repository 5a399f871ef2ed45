/*
 * Tests the login chooser and the company login as the main screen opens them, and holds the
 * navigation helpers that the other screen tests import. next builds the activity another one
 * started last, using that same intent, then sends the connectivity broadcast and settles. click
 * runs the main looper after each press. openLogin goes from a main tab through the header button
 * and the chooser's company entry to the login screen. Each test launches the app and resets
 * StubServer, then checks toasts, finishing state and the closeFlag extra passed from screen to
 * screen.
 */
package com.example.harper_zhang.investrentapplication.view.activity;

import static com.example.harper_zhang.investrentapplication.AppRun.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.example.harper_zhang.investrentapplication.AppRun;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.MemInfoResponse;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/** The login chooser and the company login as the main screen opens them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginCommercialActivityTest {

    private Activity main;

    @Before
    public void setUp() throws Exception {
        main = AppRun.launch();
        StubServer.reset();
    }

    /** Builds the activity the given one started last, with the very intent it used. */
    static Activity next(Activity from, Class<? extends Activity> expected) throws Exception {
        // Taking the intent removes it from the shadow's queue, so a second call returns the start
        // after it, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Robolectric doesn't start activities itself. Building with the started intent keeps the
        // extras the screen reads, such as closeFlag.
        Activity a = Robolectric.buildActivity(expected, intent).setup().get();
        // Sent after building, so the new screen's receiver gets a connectivity event as the
        // launcher did at launch.
        a.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        AppRun.settle();
        return a;
    }

    /** A click as a finger gives it: ButterKnife takes the next click only after the looper has run. */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Replaces the field's whole text in one step; no key events are sent.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The header's 登入 on the given tab, then 商务会员 on the chooser. */
    private Activity openLogin(int tab) throws Exception {
        return openLogin(main, tab);
    }

    static Activity openLogin(Activity main, int tab) throws Exception {
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(tab).select();
        AppRun.settle();
        // Drops whatever selecting the tab started itself (selecting tab 4 starts the chooser, as
        // the first test shows), so next() below sees only the header button's start.
        shadowOf(main).getNextStartedActivity();
        click(main, R.id.tv_main_icon1);
        Activity chooser = next(main, LoginPreviewActivity.class);
        click(chooser, R.id.mem_commercial);
        // The chooser finishes as it opens the company login.
        assertTrue(chooser.isFinishing());
        return next(chooser, LoginCommercialActivity.class);
    }

    @Test
    public void chooserClosesBackToTheFirstPageOnlyFromTheMemberTabs() throws Exception {
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(4).select();
        AppRun.settle();
        Activity chooser = next(main, LoginPreviewActivity.class);
        // The common member entry leaves the chooser open.
        click(chooser, R.id.mem_common);
        assertFalse(chooser.isFinishing());
        click(chooser, R.id.img_close);
        assertTrue(chooser.isFinishing());
        AppRun.settle();
        // Closing from tab 4 sends the main pager back to page 0, read through MainActivity's
        // static vpMain.
        assertEquals(0, MainActivity.vpMain.getCurrentItem());

        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(1).select();
        AppRun.settle();
        click(main, R.id.tv_main_icon1);
        chooser = next(main, LoginPreviewActivity.class);
        // closeFlag is the tab index followed by in, so it is 1in from tab 1.
        assertEquals("1in", chooser.getIntent().getStringExtra("closeFlag"));
        // From tab 1, back closes the chooser but the pager stays on page 1, unlike the close from
        // tab 4.
        chooser.onBackPressed();
        AppRun.settle();
        assertTrue(chooser.isFinishing());
        assertEquals(1, MainActivity.vpMain.getCurrentItem());
    }

    @Test
    public void phoneCodeLoginGreetsCachesTheProfileAndSetsTheAlias() throws Exception {
        Activity login = openLogin(2);
        assertEquals("2in", login.getIntent().getStringExtra("closeFlag"));
        click(login, R.id.rb_logincom_code);
        // Ten digits, one short of a valid number, so the code button refuses it with no settle
        // needed.
        type(login, R.id.edt_login_account, "1380000000");
        click(login, R.id.btn_com_code);
        assertEquals("请输入有效的手机号码。", toast());
        type(login, R.id.edt_login_account, "13900000009");
        click(login, R.id.btn_com_code);
        AppRun.settle();
        assertEquals("此手机号码未注册。", toast());
        // The empty code shows that no code was issued for the unregistered number.
        assertEquals("", StubServer.lastCode("13900000009"));

        type(login, R.id.edt_login_account, "13800000002");
        click(login, R.id.btn_com_code);
        AppRun.settle();
        assertEquals("验证码已发送。", toast());
        // Waits just over a second so the button's countdown has ticked and shows the seconds
        // suffix.
        Thread.sleep(1100);
        AppRun.settle();
        assertTrue(((TextView) login.findViewById(R.id.btn_com_code)).getText().toString().endsWith(" s"));

        // Picks a code sure to differ from the issued one: 111111 when the issued code is 000000,
        // and 000000 otherwise.
        type(login, R.id.edt_com_code, "000000".equals(StubServer.lastCode("13800000002")) ? "111111" : "000000");
        click(login, R.id.com_login);
        AppRun.settle();
        assertEquals("手机验证码无效。", toast());
        assertFalse(login.isFinishing());

        type(login, R.id.edt_com_code, StubServer.lastCode("13800000002"));
        click(login, R.id.com_login);
        AppRun.settle();
        assertTrue(login.isFinishing());
        assertEquals("蓝山 您好", ((TextView) main.findViewById(R.id.tv_main_icon1)).getText().toString());
        // The profile fetched after login is cached in preferences under MemInfo and
        // MemInfoDataBean and read back as a bean.
        MemInfoResponse.DataBean cached = (MemInfoResponse.DataBean) SpUtils.getBeanFromSp(main, "MemInfo", "MemInfoDataBean");
        assertEquals("蓝山", cached.getNickName());
        assertEquals("蓝山", SpUtils.getString(main, "loginUserName", ""));
    }

    @Test
    public void passwordShowsHidesAndLinksLeadOnWithTheFlag() throws Exception {
        Activity login = openLogin(0);
        EditText psd = login.findViewById(R.id.edt_login_psd);
        click(login, R.id.img_login_psd);
        // The toggled type is exact: the text class plus the visible-password variation, then back
        // to the password variation.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, psd.getInputType());
        click(login, R.id.img_login_psd);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, psd.getInputType());

        click(login, R.id.com_login);
        // Empty fields are refused at once, with no settle needed.
        assertEquals("用户名或密码不能为空！", toast());
        type(login, R.id.edt_login_account, "haitian@example.com");
        type(login, R.id.edt_login_psd, "Wrong1234");
        click(login, R.id.com_login);
        AppRun.settle();
        assertEquals("账号或密码错误。", toast());

        click(login, R.id.txt_forpsd);
        // Each link finishes the login and passes closeFlag 0in on to the next screen. The login
        // is reopened from tab 0 before each link.
        assertTrue(login.isFinishing());
        assertEquals("0in", next(login, ForgetPsdActivity.class).getIntent().getStringExtra("closeFlag"));
        login = openLogin(0);
        click(login, R.id.txt_register);
        assertEquals("0in", next(login, RegisterMemActivity.class).getIntent().getStringExtra("closeFlag"));
        login = openLogin(0);
        click(login, R.id.logincom_close);
        assertTrue(login.isFinishing());
        assertEquals("0in", next(login, LoginPreviewActivity.class).getIntent().getStringExtra("closeFlag"));
    }
}
