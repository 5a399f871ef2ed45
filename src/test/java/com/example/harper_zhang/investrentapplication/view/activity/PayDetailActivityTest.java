/*
 * Covers paying an order's first period through PayDetailActivity. setUp launches the app, resets
 * StubServer, logs in, opens 我的 then orders, presses the first order's pay button, captures the
 * for-result intent and builds the pay screen by hand into pay. The tests cover three routes:
 * copying the account and the confirm-before-leaving dialog; WeChat pay, where weChatAnswers plays
 * the SDK's callback into WXPayEntryActivity; and an offline transfer proof through
 * PayOffLineActivity. Results travel back only when a test calls receiveResult itself, from the
 * proof screen to pay and then from pay to the main screen, after which the order detail is read
 * again from the server.
 */
package com.example.harper_zhang.investrentapplication.view.activity;

import static com.example.harper_zhang.investrentapplication.view.activity.RegisterMemActivityTest.clickText;
import static com.example.harper_zhang.investrentapplication.AppRun.all;
import static com.example.harper_zhang.investrentapplication.view.activity.LoginCommercialActivityTest.click;
import static com.example.harper_zhang.investrentapplication.AppRun.toast;
import static com.example.harper_zhang.investrentapplication.view.activity.LoginCommercialActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.harper_zhang.investrentapplication.AppRun;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.wxapi.WXPayEntryActivity;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/** Paying member 海天's order IR0001 (its first period, step 5) from 我的 → 订单 and its 去支付. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayDetailActivityTest {

    private Activity main;
    private ShadowActivity.IntentForResult asked;
    /**
     * The pay screen built from the captured intent. The tests drive it directly.
     */
    private Activity pay;

    @Before
    public void setUp() throws Exception {
        main = AppRun.launch();
        StubServer.reset();
        AppRun.logIn("", "13800000001", "Haitian123");
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(4).select();
        AppRun.settle();
        ((TabLayout) main.findViewById(R.id.tab_mine)).getTabAt(1).select();
        AppRun.settle();
        // The first order's pay button. The next line checks that it asked for PayDetailActivity
        // with a result.
        all(main.findViewById(R.id.order_expand_sr), R.id.item_order_pay).get(0).performClick();
        asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PayDetailActivity.class.getName(), asked.intent.getComponent().getClassName());
        pay = Robolectric.buildActivity(PayDetailActivity.class, asked.intent).setup().get();
        AppRun.settle();
    }

    private String text(int id) {
        return ((TextView) pay.findViewById(id)).getText().toString();
    }

    /** WeChat's part: it calls the app's pay entry back with the payment's result, as its SDK sends it. */
    private static Activity weChatAnswers(int errCode) throws Exception {
        // Builds a PayResp carrying the given error code and serialises it into a Bundle in the
        // SDK's format.
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle b = new Bundle();
        resp.toBundle(b);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.token = ConstantsAPI.Token.WX_TOKEN_VALUE_MSG;
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = b;
        // The wrapper reports WeChat's package name, so the message looks as if it comes from the
        // WeChat app. The start that send makes is recorded on the application instead of being
        // launched.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Adds the message token extra to the recorded intent, and the entry activity is then
        // built from that intent and settled.
        intent.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        Activity entry = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
        AppRun.settle();
        return entry;
    }

    @Test
    public void showsWhatToPayCopiesTheAccountAndLeavesOnlyWhenAsked() throws Exception {
        String texts = AppRun.texts(pay.getWindow().getDecorView());
        // the first period: 5% of 36 months' rent of shop 2-102, the server's figure
        for (String t : new String[]{"￥27,540.00", "2-102", "微信支付", "线下汇款并提供凭证对账", "为了快速完成合约流程"})
            assertTrue(t + " in\n" + texts, texts.contains(t));

        // Copy shows a toast and puts exactly the account info text on the clipboard.
        click(pay, R.id.pay_copy);
        assertEquals("内容已复制至剪贴板", toast());
        ClipboardManager cm = (ClipboardManager) pay.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(R.id.pay_account_info), cm.getPrimaryClip().getItemAt(0).getText().toString());

        // Close does not leave at once; it opens a dialog reminding that the first payment is
        // still due.
        click(pay, R.id.pay_close);
        Dialog leave = ShadowDialog.getLatestDialog();
        assertEquals("您的订单首期款项尚未支付，请您尽快完成支付。", ((TextView) leave.findViewById(R.id.pay_leave_txt)).getText().toString());
        // Continuing closes the dialog and keeps the pay screen open.
        leave.findViewById(R.id.pay_leave_goon).performClick();
        assertFalse(leave.isShowing());
        assertFalse(pay.isFinishing());
        click(pay, R.id.pay_close);
        // Leaving finishes the pay screen with result code 11 and payCloseTag "close" for the
        // order list.
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_leave_lift).performClick();
        assertTrue(pay.isFinishing());
        assertEquals(11, shadowOf(pay).getResultCode());
        assertEquals("close", shadowOf(pay).getResultIntent().getStringExtra("payCloseTag"));
    }

    @Test
    public void weChatPayAsksTheBillingServiceAndTheServerCheckFindsItUnpaid() throws Exception {
        // WeChat is preselected. Clicking its checkbox clears it, so the label turns generic and
        // pay refuses with a toast.
        assertEquals("下一步 微信付款", text(R.id.pay_pay));
        all(pay.getWindow().getDecorView(), R.id.pw_item2_cb).get(0).performClick();
        AppRun.settle();
        assertEquals("下一步 进入付款", text(R.id.pay_pay));
        click(pay, R.id.pay_pay);
        assertEquals("请选择支付方式", toast());

        // Ticking WeChat again and paying asks the server for a billing order. Its number is kept
        // in the static WXOrderNo field and is printed if the prefix check fails.
        all(pay.getWindow().getDecorView(), R.id.pw_item2_cb).get(0).performClick();
        AppRun.settle();
        click(pay, R.id.pay_pay);
        AppRun.settle();
        assertTrue(PayDetailActivity.WXOrderNo, PayDetailActivity.WXOrderNo.startsWith("AnWX"));

        // WeChat reports the payment done: the server's check still says unpaid
        Activity entry = weChatAnswers(0);
        assertTrue(entry.isFinishing());
        assertEquals("充值失败", toast());
        assertFalse(pay.isFinishing());
        // Error code -2 is the user-cancel code, which is reported as 用户取消操作.
        weChatAnswers(-2);
        assertEquals("用户取消操作", toast());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void anOfflineTransferProofGoesToTheServerAndTheOrderShowsItPaidOffline() throws Exception {
        // The third option switches the button to submitting a transfer proof.
        all(pay.getWindow().getDecorView(), R.id.pw_item3_cb).get(0).performClick();
        AppRun.settle();
        assertEquals("下一步 提交付款凭证", text(R.id.pay_pay));
        click(pay, R.id.pay_pay);
        // The proof screen is built by hand from the intent that pay started. It repeats the
        // amount due.
        Intent toProof = shadowOf(pay).getNextStartedActivity();
        Activity proof = Robolectric.buildActivity(PayOffLineActivity.class, toProof).setup().get();
        AppRun.settle();
        assertEquals("付款金额:￥27,540.00", ((TextView) proof.findViewById(R.id.payonline_money)).getText().toString());

        // Confirm checks for the photo first, before the account digits.
        click(proof, R.id.payonline_confirm);
        assertEquals("请上传支付凭证照片。", toast());
        click(proof, R.id.payonline_img);
        Intent pick = shadowOf(proof).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Writes a real 40×30 PNG, so that the app can decode the picked file.
        File png = File.createTempFile("proof", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns the file's Uri as the picker's RESULT_OK data, which turns on the re-upload
        // control.
        shadowOf(proof).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        AppRun.settle();
        assertEquals(View.VISIBLE, proof.findViewById(R.id.payonline_reupload).getVisibility());
        // Once a photo is set, tapping the image opens a view intent as a preview instead of the
        // picker.
        click(proof, R.id.payonline_img);
        Intent preview = shadowOf(proof).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, preview.getAction());

        click(proof, R.id.payonline_confirm);
        // With the photo set, confirm now asks for the last six digits of the paying account;
        // "345678" gives it six.
        assertEquals("请填写付款账号后六码。", toast());
        type(proof, R.id.payonline_account, "345678");
        type(proof, R.id.payonline_note, "中国银行柜台汇款");
        // Submitting sends the proof to the server, and the proof screen finishes after the 提交成功
        // toast.
        click(proof, R.id.payonline_confirm);
        AppRun.settle();
        assertEquals("提交成功", toast());
        assertTrue(proof.isFinishing());

        // The proof's result code alone, with no data, makes the pay screen finish with
        // successOrderId "o1".
        shadowOf(pay).receiveResult(toProof, shadowOf(proof).getResultCode(), null);
        assertTrue(pay.isFinishing());
        assertEquals("o1", shadowOf(pay).getResultIntent().getStringExtra("successOrderId"));
        // The pay screen's result is forwarded to the main screen, as the system would do.
        shadowOf(main).receiveResult(asked.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        AppRun.settle();

        // the order's detail reads the bill back from the server
        all(main.findViewById(R.id.order_expand_sr), R.id.item_order_check).get(1).performClick();
        AppRun.settle();
        View detail = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("IR0001", ((TextView) detail.findViewById(R.id.order_sn)).getText().toString());
        assertEquals("线下支付", ((TextView) detail.findViewById(R.id.order_first_way)).getText().toString());
        assertEquals("27,540.00元", ((TextView) detail.findViewById(R.id.order_first_money)).getText().toString());
        assertEquals("交易成功", ((TextView) detail.findViewById(R.id.order_item_otxt)).getText().toString());
        detail.findViewById(R.id.order_item_close).performClick();
    }
}
