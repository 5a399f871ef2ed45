/*
 * Opens the shared dialogs from screens of a launched app and checks what they show and that their
 * close buttons dismiss them. Each test reaches its dialog through tabs and clicks, settling after
 * each step so the requests to StubServer complete. It then takes the newest dialog from
 * ShadowDialog. The picture checks compare the intrinsic width and height of the shown drawable,
 * not its pixels.
 */
package com.example.harper_zhang.investrentapplication.view.activity;

import static com.example.harper_zhang.investrentapplication.view.activity.LoginCommercialActivityTest.click;
import static com.example.harper_zhang.investrentapplication.view.activity.LoginCommercialActivityTest.next;
import static com.example.harper_zhang.investrentapplication.view.activity.LoginCommercialActivityTest.openLogin;
import static com.example.harper_zhang.investrentapplication.AppRun.all;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.example.harper_zhang.investrentapplication.AppRun;
import com.example.harper_zhang.investrentapplication.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The shared dialogs, each opened from a screen that opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialogUtilTest {

    private Activity main;

    @Before
    public void setUp() throws Exception {
        main = AppRun.launch();
        StubServer.reset();
    }

    /**
     * The drawable in the dialog's view with that id. The view must be an ImageView, or the cast
     * fails.
     */
    private static Drawable shown(Dialog d, int id) {
        return ((ImageView) d.findViewById(id)).getDrawable();
    }

    @Test
    public void anOrderedShopsPictureOpensFullScreenAndThePositionMapTurnedSideways() throws Exception {
        // Logged in first, because the order list below belongs to the member.
        AppRun.logIn("", "13800000001", "Haitian123");
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(4).select();
        AppRun.settle();
        ((TabLayout) main.findViewById(R.id.tab_mine)).getTabAt(1).select();
        AppRun.settle();
        // Clicks the check button of the second shown row. all() skips hidden views, so index 1
        // counts only visible rows.
        all(main.findViewById(R.id.order_expand_sr), R.id.item_order_check).get(1).performClick();
        AppRun.settle();
        Dialog detail = ShadowDialog.getLatestDialog();
        // The first shop picture in the order detail dialog. Its click opens the full-screen photo
        // dialog, which then becomes the latest dialog.
        all(detail.getWindow().getDecorView(), R.id.or_shop_img).get(0).performClick();
        AppRun.settle();
        Dialog photo = ShadowDialog.getLatestDialog();
        assertTrue(photo.isShowing());
        // Compared through the intrinsic size. For example, a 400 by 300 picture gives 400×3 =
        // 300×4 = 1200.
        Drawable d = shown(photo, R.id.src_image);
        // the server's drawn picture of the shop, 4:3 as drawn
        assertEquals(d.getIntrinsicWidth() * 3, d.getIntrinsicHeight() * 4);
        photo.findViewById(R.id.src_close).performClick();
        assertFalse(photo.isShowing());
        // Closes the detail dialog so it isn't left showing over the next tab.
        detail.findViewById(R.id.order_item_close).performClick();

        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(1).select();
        AppRun.settle();
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));   // the pages registered since hear it
        AppRun.settle();
        main.findViewById(R.id.iv_mapb).performClick();
        AppRun.settle();
        Dialog land = ShadowDialog.getLatestDialog();
        Drawable l = shown(land, R.id.land_image);
        // The reverse ratio: a map 300 wide and 400 high gives 300×4 = 400×3 = 1200.
        assertEquals(l.getIntrinsicWidth() * 4, l.getIntrinsicHeight() * 3);   // the map turned a quarter
        land.findViewById(R.id.land_close).performClick();
        assertFalse(land.isShowing());
    }

    @Test
    public void theLegalStatementsOpenFromTheRegistration() throws Exception {
        Activity login = openLogin(main, 0);
        click(login, R.id.txt_register);
        Activity reg = next(login, RegisterMemActivity.class);
        click(reg, R.id.reg_txt4);
        AppRun.settle();
        Dialog legal = ShadowDialog.getLatestDialog();
        // Collects only texts in view, so each heading must actually be on screen in the dialog,
        // not merely present in its layout.
        String texts = AppRun.texts(legal.getWindow().getDecorView());
        for (String t : new String[]{"免责声明", "使用限制", "产权说明"})
            assertTrue(t + " in\n" + texts, texts.contains(t));
        legal.findViewById(R.id.ic_close).performClick();
        assertFalse(legal.isShowing());
    }
}
