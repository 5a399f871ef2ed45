/*
 * Drives the cancellation of a member's paid-deposit order. setUp launches the app, resets
 * StubServer, logs in, and opens 我的 (main tab 4), then its order sub-tab (1), then the first
 * order's detail dialog, whose decor view is kept in detail. openCancel presses the detail's
 * cancel button, captures the for-result intent the main screen started, and builds
 * OrderCancelActivity from it by hand. answer hands that activity's result code and intent back to
 * the main screen. The detail reflects a cancel only after answer, so the two helpers are used in
 * that order.
 */
package com.example.harper_zhang.investrentapplication.view.activity;

import static com.example.harper_zhang.investrentapplication.view.activity.LoginCommercialActivityTest.click;
import static com.example.harper_zhang.investrentapplication.AppRun.toast;
import static com.example.harper_zhang.investrentapplication.view.activity.LoginCommercialActivityTest.type;
import static com.example.harper_zhang.investrentapplication.AppRun.all;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.example.harper_zhang.investrentapplication.AppRun;
import com.example.harper_zhang.investrentapplication.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Cancelling member 云帆's order IR0005 (deposit paid) from its detail under 我的 → 订单. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderCancelActivityTest {

    private Activity main;
    private View detail;
    /**
     * Holds the request that openCancel captured. answer needs the same intent to route the result
     * back.
     */
    private ShadowActivity.IntentForResult asked;

    @Before
    public void setUp() throws Exception {
        main = AppRun.launch();
        StubServer.reset();
        AppRun.logIn("", "13800000003", "Yunfan123");
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(4).select();
        AppRun.settle();
        ((TabLayout) main.findViewById(R.id.tab_mine)).getTabAt(1).select();
        AppRun.settle();
        // all collects every view with that id under the order list. Index 0 is the first order's
        // view button.
        all(main.findViewById(R.id.order_expand_sr), R.id.item_order_check).get(0).performClick();
        AppRun.settle();
        detail = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private Activity openCancel() throws Exception {
        detail.findViewById(R.id.o_cancel_order).performClick();
        // Robolectric only records the start, so the activity is built below from the same intent.
        asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(OrderCancelActivity.class.getName(), asked.intent.getComponent().getClassName());
        Activity cancel = Robolectric.buildActivity(OrderCancelActivity.class, asked.intent).setup().get();
        AppRun.settle();
        return cancel;
    }

    private void answer(Activity cancel) throws Exception {
        // Delivers the cancel screen's result to the main screen's onActivityResult, matched to
        // the recorded request.
        shadowOf(main).receiveResult(asked.intent, shadowOf(cancel).getResultCode(), shadowOf(cancel).getResultIntent());
        AppRun.settle();
    }

    private String detailText(int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void closingOrBackLeavesTheOrderAsItWas() throws Exception {
        Activity cancel = openCancel();
        String texts = AppRun.texts(cancel.getWindow().getDecorView());
        // The cancel screen repeats the order number, shows a shop-number label, and shows the
        // same amount as the detail.
        assertTrue(texts, texts.contains("订单编号：IR0005") && texts.contains("店铺编号：") && texts.contains(detailText(R.id.order_item_money)));
        click(cancel, R.id.orderc_close);
        assertTrue(cancel.isFinishing());
        // Closing returns "close" under orderCancel, and after answer the detail's button still
        // offers 取消订单.
        assertEquals("close", shadowOf(cancel).getResultIntent().getStringExtra("orderCancel"));
        answer(cancel);
        assertEquals("取消订单", detailText(R.id.o_cancel_order));

        cancel = openCancel();
        // Back finishes the screen as well, and the order state stays at deposit paid.
        cancel.onBackPressed();
        assertTrue(cancel.isFinishing());
        answer(cancel);
        assertEquals("订单成立（已支付押金）", detailText(R.id.order_state));
    }

    @Test
    public void aReasonIsNeededThenTheServerCancelsTheOrder() throws Exception {
        Activity cancel = openCancel();
        // With an empty reason, submit only shows a toast and the screen stays open.
        click(cancel, R.id.orderc_submit);
        assertEquals("请填写取消原因。", toast());
        assertFalse(cancel.isFinishing());
        type(cancel, R.id.orderc_edit_note, "改在三亚开店");
        click(cancel, R.id.orderc_submit);
        // Settles so the server's cancel reply arrives before the toast and finish are checked.
        AppRun.settle();
        assertEquals("订单已取消。", toast());
        assertTrue(cancel.isFinishing());
        answer(cancel);
        // Both the state line and the former cancel button now read as cancelled.
        assertEquals("订单已取消", detailText(R.id.order_state));
        assertEquals("订单已取消", detailText(R.id.o_cancel_order));
        detail.findViewById(R.id.o_cancel_order).performClick();
        // Pressing the button again starts nothing, so no second cancel screen can open.
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        // the server keeps it: the detail opened again reads it cancelled
        detail.findViewById(R.id.order_item_close).performClick();
        // Opens the first order's detail again; its state comes from the server, not from the
        // closed dialog.
        all(main.findViewById(R.id.order_expand_sr), R.id.item_order_check).get(0).performClick();
        AppRun.settle();
        detail = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("订单已取消", detailText(R.id.order_state));
        detail.findViewById(R.id.order_item_close).performClick();
    }
}
