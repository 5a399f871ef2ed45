/*
 * Exercises MainActivity's side jobs under Robolectric, with every test launching the app through
 * AppRun.launch against a StubServer that seed restarts and resets first. Small helpers drive the
 * UI: fromServer waits until an ImageView holds a light bitmap, menu opens the header's overflow
 * PopupMenu and fires one item, badge reads the unread count off the fourth main tab, and click
 * presses a dialog button and settles. Most steps are followed by AppRun.settle so that queued
 * work and server replies land before the assertions. Tests that depend on timers instead advance
 * the main looper by a fixed time, or avoid settling on purpose.
 */
package com.example.harper_zhang.investrentapplication.view.activity;

import static com.example.harper_zhang.investrentapplication.AppRun.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.example.harper_zhang.investrentapplication.AppRun;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import stubserver.StubServer;

/** The main screen's jobs: header icons, the ⋮ menu, log out, the unread badge, exit, back to top, landscape, pause/resume, pay result. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityJobsTest {

    /**
     * Runs before each test, so server state that an earlier test changed, such as read marks or
     * deleted messages, does not carry into the next one.
     */
    @Before
    public void seed() {
        StubServer.start();
        StubServer.reset();
    }

    /** An image the stand-in server drew (its light ground, #F2F2F2 give or take scaling), not the placeholder (#E0E0E0). */
    static boolean fromServer(ImageView v) throws InterruptedException {
        // Settles at most 40 times and stops as soon as the image is drawn. If it is still the
        // placeholder after that, the caller's assertion fails and prints the view's resource
        // name.
        for (int i = 0; i < 40 && !drawn(v); i++) AppRun.settle();   // the server draws its first images slowly
        return drawn(v);
    }

    private static boolean drawn(ImageView v) {
        // A view with no drawable, or with a drawable that is not a bitmap, counts as not drawn.
        if (!(v.getDrawable() instanceof BitmapDrawable)) return false;
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        // Samples only the top-left pixel, as a packed ARGB int.
        int p = b.getPixel(0, 0);
        // The darkest of the red, green and blue channels must reach 0xEA (234). For #F2F2F2 that
        // is 242, so it passes. For the placeholder #E0E0E0 it is 224, so it fails. The threshold
        // sits between the two values to allow for scaling blur.
        return Math.min(Math.min(p >> 16 & 0xFF, p >> 8 & 0xFF), p & 0xFF) >= 0xEA;
    }

    private static void menu(Activity main, int itemId) throws InterruptedException {
        main.findViewById(R.id.iv_main_more).performClick();
        // getLatestPopupMenu returns the most recently shown popup, so the click above has to come
        // first.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's item listener directly with the item found by id, instead of tapping a
        // menu row.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        AppRun.settle();
    }

    private static String badge(Activity main) {
        // Tab 3 is the message-centre tab. Its custom view carries the count text.
        TextView count = ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(3).getCustomView().findViewById(R.id.txtCount);
        // A hidden badge reads as the empty string, so "no badge" and "empty text" compare the
        // same way.
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    private static void click(Dialog d, int id) throws InterruptedException {
        d.findViewById(id).performClick();
        AppRun.settle();
    }

    @Test
    public void headerIconsComeFromTheCommonJson() throws Exception {
        // Each of the three header icons must end up showing a server image.
        Activity main = AppRun.launch();
        for (int id : new int[]{R.id.iv_main_icon, R.id.iv_main_icon2, R.id.iv_main_more}) {
            assertTrue(main.getResources().getResourceEntryName(id), fromServer(main.findViewById(id)));
        }
    }

    @Test
    public void menuOpensEachPageAndContactOnTheIntroduceTab() throws Exception {
        Activity main = AppRun.launch();
        main.findViewById(R.id.iv_main_more).performClick();
        // While logged out, the seventh item (index 6) reads 登入. The logged-in test below sees 登出
        // in the same place.
        assertEquals("登入", ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(6).getTitle().toString());
        // Contact switches the main pager to page 1 and the introduce pager to its page 6, whose
        // address text is then checked.
        menu(main, R.id.menu_contact);
        assertEquals(1, MainActivity.vpMain.getCurrentItem());
        assertEquals(6, ((ViewPager) main.findViewById(R.id.vp_bottom_intro)).getCurrentItem());
        assertTrue(((TextView) main.findViewById(R.id.vp_bottom_intro).findViewById(R.id.intro7_txt_address)).getText().toString().contains("招商中心"));
        menu(main, R.id.menu_rent);
        assertEquals(2, MainActivity.vpMain.getCurrentItem());
        menu(main, R.id.menu_introduce);
        assertEquals(1, MainActivity.vpMain.getCurrentItem());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_bottom_intro)).getCurrentItem());
        menu(main, R.id.menu_first_page);
        assertEquals(0, MainActivity.vpMain.getCurrentItem());
        // While logged out, the logout item starts another screen with closeFlag "0in" instead of
        // asking to confirm.
        menu(main, R.id.menu_logout);
        assertEquals("0in", shadowOf(main).getNextStartedActivity().getStringExtra("closeFlag"));
    }

    @Test
    public void logOutAfterConfirmingClearsTheMemberAndTheHeader() throws Exception {
        Activity main = AppRun.launch();
        AppRun.logIn("", "13800000001", "Haitian123");
        main.findViewById(R.id.iv_main_more).performClick();
        assertEquals("登出", ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(6).getTitle().toString());
        menu(main, R.id.menu_logout);
        // Cancelling the confirm dialog must leave the login flag set.
        click(ShadowDialog.getLatestDialog(), R.id.dlogout_cancel);
        assertTrue(SpUtils.getBoolean(main, "is_login", false));
        menu(main, R.id.menu_logout);
        click(ShadowDialog.getLatestDialog(), R.id.dlogout_leave);
        // The defaults are the opposite of the expected values (true here, "x" for the token). The
        // asserts therefore pass only if the values were actually stored as false and "", not
        // merely missing.
        assertFalse(SpUtils.getBoolean(main, "is_login", true));
        assertEquals("", SpUtils.getString(main, "token", "x"));
        // The header falls back to the logged-out text, and the badge disappears.
        assertEquals("商务会员登入", ((TextView) main.findViewById(R.id.tv_main_icon1)).getText().toString());
        assertEquals("", badge(main));
    }

    @Test
    public void badgeCountsTheMembersUnreadMessages() throws Exception {
        Activity main = AppRun.launch();
        assertEquals("", badge(main));
        AppRun.logIn("", "13800000001", "Haitian123");
        // Once logged in, the server reports five unread messages.
        assertEquals("5", badge(main));
        SpUtils.setBoolean(main, "mine_notify_check1", false);   // 咨询推送 switched off in the settings
        ((MainActivity) main).refreshMainNotify();
        AppRun.settle();
        assertEquals("4", badge(main));
    }

    @Test
    public void markingAllReadClearsTheBadgeOnTheServerToo() throws Exception {
        Activity main = AppRun.launch();
        AppRun.logIn("", "13800000001", "Haitian123");
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(3).select();
        AppRun.settle();
        // Marking all as read needs the confirm dialog's leave button before anything happens.
        main.findViewById(R.id.group_set_readll).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.dlogout_leave);
        assertEquals("", badge(main));
        ((MainActivity) main).refreshMainNotify();
        AppRun.settle();
        assertEquals("", badge(main));
    }

    @Test
    public void deletingMessagesTakesThemOffTheBadge() throws Exception {
        Activity main = AppRun.launch();
        AppRun.logIn("", "13800000001", "Haitian123");
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(3).select();
        AppRun.settle();
        // Puts the message list into edit mode. The next lines tick the first message's checkbox
        // and delete it, which takes the badge from 5 to 4.
        main.findViewById(R.id.group_info_op).performClick();
        AppRun.settle();
        main.findViewById(R.id.child_info_cb).performClick();
        main.findViewById(R.id.txt_delete).performClick();
        AppRun.settle();
        assertEquals("4", badge(main));
    }

    @Test
    public void backAsksBeforeLeavingAndCancelStays() throws Exception {
        Activity main = AppRun.launch();
        // Back does not finish the screen right away; it shows the exit dialog instead.
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertEquals("退出", ((TextView) exit.findViewById(R.id.dexit_leave)).getText().toString());
        click(exit, R.id.dexit_cancel);
        assertFalse(exit.isShowing());
        // Cancel only dismisses the dialog, and the activity is not finishing.
        assertFalse(main.isFinishing());
    }

    @Test
    public void backToTopScrollsTheIntroducePageUpAndHidesItself() throws Exception {
        Activity main = AppRun.launch();
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(1).select();
        AppRun.settle();
        View up = main.findViewById(R.id.iv_up);
        // While the app bar is expanded, the button stays hidden.
        assertEquals(View.GONE, up.getVisibility());
        AppBarLayout bar = main.findViewById(R.id.appbarlayout);
        // Collapses the bar without animation (second argument false), so one settle is enough for
        // the offset listener to show the button.
        bar.setExpanded(false, false);
        AppRun.settle();
        assertEquals(View.VISIBLE, up.getVisibility());
        up.performClick();
        AppRun.settle();
        // After the click the bar is back at the top, and the button hides again.
        assertEquals(0, bar.getTop());
        assertEquals(View.GONE, up.getVisibility());
    }

    @Test
    public void turningToLandscapeClosesTheMapHintDialog() throws Exception {
        // The accelerometer is added to the shadow SensorManager before the launch, so that it
        // already exists when the screen asks for sensors.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        Activity main = AppRun.launch();
        AppRun.logIn("", "13800000001", "Haitian123");
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(3).select();
        AppRun.settle();
        ((TabLayout) main.findViewById(R.id.xiaoxi_tab_intro)).getTabAt(1).select();
        // No settling from here: the hint also closes by itself after 5 s.
        Dialog hint = ShadowDialog.getLatestDialog();
        // Selecting the second tab of the message centre's inner tabs shows the map hint dialog.
        assertTrue(hint.isShowing());
        // Gravity along y (an upright phone) leaves the hint open.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 9.8f, 0}).build());
        assertTrue(hint.isShowing());
        // Gravity along x (the phone turned on its side) closes it.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{9.8f, 0, 0}).build());
        assertFalse(hint.isShowing());
    }

    @Test
    public void bannerStopsWhileTheScreenIsAwayAndTurnsAgainAfter() throws Exception {
        Activity main = AppRun.launch();
        // The banner's own ViewPager sits inside the vp_banner view.
        ViewPager banner = main.findViewById(R.id.vp_banner).findViewById(R.id.vp_layout);
        Instrumentation in = InstrumentationRegistry.getInstrumentation();
        // The screen goes through pause and stop, in the order the system would call them.
        in.callActivityOnPause(main);
        in.callActivityOnStop(main);
        int page = banner.getCurrentItem();
        // Thirteen seconds of looper time pass, yet the page must not change, so the auto-scroll
        // stops while the screen is away.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(13));
        assertEquals(page, banner.getCurrentItem());
        // The screen comes back through restart, start and resume, in that order.
        in.callActivityOnRestart(main);
        in.callActivityOnStart(main);
        in.callActivityOnResume(main);
        // Seven seconds of looper time, plus a settle, must be enough for the banner to move on
        // again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(7));
        AppRun.settle();
        assertNotEquals(page, banner.getCurrentItem());
    }
}
