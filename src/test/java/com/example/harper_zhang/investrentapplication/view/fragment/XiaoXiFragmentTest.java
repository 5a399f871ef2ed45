/*
 * Robolectric tests for the fourth main tab, run against a stub server and a fixed test account.
 * Each test then reads the page's text, the tab badge, dialogs and toasts. The @Before method
 * restarts and resets the server and relaunches the app for every test, so deletions or read marks
 * in one test never carry into another. Page text is read as one string, so the checks test
 * whether a title is present, not where it sits.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import static com.example.harper_zhang.investrentapplication.AppRun.all;
import static com.example.harper_zhang.investrentapplication.AppRun.toast;
import static com.example.harper_zhang.investrentapplication.AppRun.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.harper_zhang.investrentapplication.AppRun;
import com.example.harper_zhang.investrentapplication.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubServer;

/** The Messages tab (消息中心): notifications by category, deleting, marking read, the floor maps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class XiaoXiFragmentTest {

    /**
     * Kept after setup because badge() has to reach the main tab bar, which is outside the page
     * view.
     */
    private Activity main;
    private View page;

    @Before
    public void openMessagesAsHaitian() throws Exception {
        StubServer.start();
        // Reset comes after start so the seeded notifications and unread states are back at their
        // starting values for every test.
        StubServer.reset();
        main = AppRun.launch();
        AppRun.logIn("", "13800000001", "Haitian123");
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(3).select();
        AppRun.settle();
        // The parent of the refresh layout is used, so texts() and all() also cover the edit bar
        // and its buttons, not only the list.
        page = (View) main.findViewById(R.id.sr_xiaoxi1).getParent();
    }

    @Test
    public void notificationsAreGroupedByCategoryAndLoadMoreSaysAllLoaded() throws Exception {
        // The five titles are group headings and notification titles; all must appear together on
        // the first load.
        String texts = AppRun.texts(page);
        for (String t : new String[]{"新天地资讯推送", "新品牌招商会", "春季促销活动", "会员讯息及服务通知", "会员等级提升"}) {
            assertTrue(t + " in\n" + texts, texts.contains(t));
        }
        assertFalse(texts.contains("充值到账"));        // tag 账户O币 has no group
        assertEquals("5", badge().getText().toString()); // Haitian's unread ones
        pull(page.findViewById(R.id.sr_xiaoxi1), -400);  // one page of 100 holds them all
        assertEquals("已经全部加载完毕。", toast());
    }

    @Test
    public void deletingChosenNotificationsRemovesThemOnTheServer() throws Exception {
        // Entering edit mode shows the row checkboxes, and the delete button stays disabled until
        // at least one box is checked.
        page.findViewById(R.id.group_info_op).performClick();
        AppRun.settle();
        assertFalse(page.findViewById(R.id.txt_delete).isEnabled()); // nothing chosen yet
        List<View> boxes = all(page, R.id.child_info_cb);
        // After the first two rows are deleted, their titles and also the group heading above them
        // no longer appear. The badge then drops from 5 to 4.
        boxes.get(0).performClick();
        boxes.get(1).performClick();
        page.findViewById(R.id.txt_delete).performClick();
        AppRun.settle();
        // Edit mode is left, and then a positive pull refreshes the list from the server. This
        // proves the deletion was stored there and not only removed from the adapter.
        page.findViewById(R.id.txt_complete).performClick();
        pull(page.findViewById(R.id.sr_xiaoxi1), 400);
        String texts = AppRun.texts(page);
        assertFalse(texts, texts.contains("新品牌招商会") || texts.contains("春季促销活动") || texts.contains("新天地资讯推送"));
        assertTrue(texts, texts.contains("会员等级提升"));
        assertEquals("4", badge().getText().toString());
    }

    @Test
    public void markingAllReadClearsTheBadgeAndTheBoldTitles() throws Exception {
        // The confirm dialog is first cancelled, so the badge must still be visible; only the
        // second opening, confirmed with the leave button, marks everything read.
        page.findViewById(R.id.group_set_readll).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dlogout_cancel).performClick();
        AppRun.settle();
        assertEquals(View.VISIBLE, badge().getVisibility());
        page.findViewById(R.id.group_set_readll).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dlogout_leave).performClick();
        AppRun.settle();
        assertEquals(View.GONE, badge().getVisibility());
        // Every title must be non-bold after marking all read; a null typeface counts as not bold.
        for (View title : all(page, R.id.child_info_title)) {
            Typeface face = ((TextView) title).getTypeface();
            assertFalse(((TextView) title).getText().toString(), face != null && face.isBold());
        }
    }

    @Test
    public void floorMapsShowTheHintThenTheChosenFloor() throws Exception {
        TabLayout tabs = main.findViewById(R.id.xiaoxi_tab_intro);
        tabs.getTabAt(1).select();
        // The connectivity broadcast is sent before settle, and both the hint dialog and the map
        // drawable are checked only after it.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppRun.settle();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        assertTrue(AppRun.texts(hint.getWindow().getDecorView()).contains("双指缩放可查看地图细节"));
        ImageView map = main.findViewById(R.id.quanqu_img);
        assertNotNull(map.getDrawable());
        // The drawable is cleared so that the later non-null check proves the floor button loaded
        // a new image, not that the old one stayed.
        map.setImageDrawable(null);
        main.findViewById(R.id.quanqu_3f).performClick();
        AppRun.settle();
        assertNotNull(map.getDrawable());
    }

    /**
     * The count sits in the custom view of tab 3 of the main bar; its text is the unread number
     * and it is GONE when nothing is unread.
     */
    private TextView badge() {
        return ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(3).getCustomView().findViewById(R.id.txtCount);
    }

}
