/*
 * Tests the contact entry on the Mine tab's more sub-tab, index 3: the mall's address, its images,
 * the map preview dialog, and the message form. Before each test the stub server is reset, a
 * member is logged in and the Mine tab opened through MineMoreTest.openMine, then the contact
 * entry is clicked. The form is refused when incomplete or with a bad address, and is sent only
 * after the captcha's callback. That callback is called here directly on the test thread through
 * the typed MineFragment.testJsInterface.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import static com.example.harper_zhang.investrentapplication.AppRun.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.harper_zhang.investrentapplication.AppRun;
import com.example.harper_zhang.investrentapplication.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** 联系我们 on the Mine tab's more page: the mall's address and images, and a message sent behind the captcha. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineContactTest {

    /**
     * The MineFragment view returned by openMine; every lookup in these tests searches under it.
     */
    private View mine;

    @Before
    public void openContact() throws Exception {
        StubServer.reset();
        Activity main = AppRun.launch();
        mine = MineMoreTest.openMine(main, 3);
        mine.findViewById(R.id.ll_contact_us).performClick();
        // the connectivity broadcast is sticky on a device: a receiver registered now hears it at once
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppRun.settle();
    }

    /**
     * Only sets the text; nothing is submitted until submit is called.
     */
    private void type(int id, String s) {
        ((EditText) mine.findViewById(id)).setText(s);
    }

    /**
     * Clicks the form's submit view, then settles so toasts, dialogs and server replies are in
     * place before asserting.
     */
    private void submit() throws InterruptedException {
        mine.findViewById(R.id.intro6_txt_submit).performClick();
        AppRun.settle();
    }

    @Test
    public void contactShowsTheMallsAddressImagesAndMapPreview() throws Exception {
        String address = ((TextView) mine.findViewById(R.id.intro7_txt_address)).getText().toString();
        // The address text must contain the seeded address line of the investment centre.
        assertTrue(address, address.contains("招商中心：海口市美兰区滨海大道1号"));
        // Each of the five images must have a drawable.
        for (int id : new int[]{R.id.intro7_carousel, R.id.intro7_smalla, R.id.intro7_smallb, R.id.intro7_map, R.id.intro7_wall}) {
            assertNotNull(((ImageView) mine.findViewById(id)).getDrawable());
        }
        mine.findViewById(R.id.intro7_map).performClick();
        AppRun.settle();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        // The preview dialog must carry its close button, src_close.
        assertNotNull(preview.findViewById(R.id.src_close));
    }

    @Test
    public void messageIsRefusedIncompleteOrWithABadEmailAndSentAfterTheCaptcha() throws Exception {
        type(R.id.intro7_edt_name, "王小明");
        submit();
        // Only the name filled: the incomplete-form toast.
        assertEquals("请检查信息是否填写完整。", toast());
        type(R.id.intro7_edt_email, "wang.example");
        type(R.id.intro7_edt_subject, "租铺咨询");
        type(R.id.intro7_edt_message, "想了解A区一楼的商铺。");
        submit();
        // All fields filled but an address with no @: the invalid-email toast, so completeness is
        // checked first.
        assertEquals("请输入有效的电子邮件地址。", toast());
        type(R.id.intro7_edt_email, "wang@mail.example");
        submit();
        Dialog captcha = ShadowDialog.getLatestDialog();
        WebView page = captcha.findViewById(R.id.dialog_webview);
        // The captcha dialog's WebView must have loaded the stub server's captcha page.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/captcha.html"));
        // the captcha page, once slid, calls the page's interface with its signature
        MineFragment.testJsInterface js = (MineFragment.testJsInterface) shadowOf(page).getJavascriptInterface("testWebView");
        // The slid captcha's signature is passed as a string to the same interface object the page
        // would call.
        js.getSlideData("{sig:'stub-1'}");
        AppRun.settle();
        assertEquals("提交成功！", toast());
        // After the success toast the message field is emptied.
        assertEquals("", ((EditText) mine.findViewById(R.id.intro7_edt_message)).getText().toString());
    }
}
