/*
 * Robolectric tests for the order list in the fifth main tab, against a stub server that is reset
 * before each test. Each test launches the app on its own, because one test must stay logged out.
 * The others go through openOrders to log in and switch to the order page. The tests check the
 * order of the list, the intent that starts the pay screen, and the detail dialog's cancel and pay
 * buttons.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import static com.example.harper_zhang.investrentapplication.AppRun.all;
import static com.example.harper_zhang.investrentapplication.AppRun.toast;
import static com.example.harper_zhang.investrentapplication.AppRun.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.harper_zhang.investrentapplication.AppRun;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.view.activity.PayDetailActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** My orders (我的订单) in the Mine tab: the list, paying from it, the detail, cancelling. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class XiaoxiTab4FragmentTest {

    private Activity main;
    private View page;

    /**
     * Only the server is prepared here; each test does its own launch and login.
     */
    @Before
    public void startServer() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void ordersAreListedNewestFirstAndLoadMoreSaysAllLoaded() throws Exception {
        openOrders("13800000001", "Haitian123");
        String texts = AppRun.texts(page);
        // The (?s) flag lets . span line breaks. The pattern therefore requires IR0003 (cancelled)
        // first, then IR0001 with its pay button, and then IR0002.
        assertTrue(texts, texts.matches("(?s).*IR0003.*订单已取消.*1-102.*IR0001.*第一期费用支付.*2-102.*去支付.*IR0002.*"));
        pull(page.findViewById(R.id.order_expand_sr), -400);
        assertEquals("已经全部加载完毕。", toast());
    }

    @Test
    public void ordersShowNoLoadingThatStaysWhileLoggedOut() throws Exception {
        // No login happens here, so the order page opens without an account.
        main = AppRun.launch();
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(4).select();
        AppRun.settle();
        ((TabLayout) main.findViewById(R.id.tab_mine)).getTabAt(1).select();
        AppRun.settle();
        // Each shown dialog is checked: a progress dialog, found by its message view, must not
        // still be showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d.isShowing() && d.findViewById(R.id.custom_progress_dialog_msg) != null);
        }
    }

    @Test
    public void payingFromTheListOpensThePayScreenForItsStep() throws Exception {
        openOrders("13800000001", "Haitian123");
        // The only pay button in the list belongs to IR0001, as the pattern above shows, so get(0)
        // is that order. getNextStartedActivity reads the intent without running the pay screen.
        all(page, R.id.item_order_pay).get(0).performClick();
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(PayDetailActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("o1", pay.getStringExtra("orderId"));
        assertEquals(5, pay.getIntExtra("step", 0));
        assertEquals("myOrderList", pay.getStringExtra("payTag"));
    }

    @Test
    public void theDetailShowsTheOrderPaysItsBillAndRefusesAnOnlineCancelLaterOn() throws Exception {
        openOrders("13800000001", "Haitian123");
        // Row 1 is IR0001, the second order from the top.
        View detail = openDetail(1);
        String texts = AppRun.texts(detail);
        assertTrue(texts, texts.contains("IR0001") && texts.contains("2-102"));
        detail.findViewById(R.id.o_cancel_order).performClick();   // flow state 5: past online cancelling
        assertEquals("尊贵的会员，因商务流程您无法在线取消订单，请您致电招商管理部。", toast());
        assertEquals("去支付", ((TextView) detail.findViewById(R.id.order_item_otxt)).getText().toString());
        detail.findViewById(R.id.order_item_otxt).performClick();
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(PayDetailActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("o1", pay.getStringExtra("orderId"));
        assertEquals(5, pay.getIntExtra("step", 0));
    }

    private void openOrders(String account, String password) throws Exception {
        main = AppRun.launch();
        AppRun.logIn("", account, password);
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(4).select();
        AppRun.settle();
        ((TabLayout) main.findViewById(R.id.tab_mine)).getTabAt(1).select();
        AppRun.settle();
        page = main.findViewById(R.id.order_expand_sr);
    }

    /**
     * The detail opens in a dialog, so the returned view is the window of the latest dialog, not
     * part of the page.
     */
    private View openDetail(int row) throws InterruptedException {
        all(page, R.id.item_order_check).get(row).performClick();
        AppRun.settle();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

}
