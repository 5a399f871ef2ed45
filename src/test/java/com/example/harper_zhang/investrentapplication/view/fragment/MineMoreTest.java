/*
 * Tests the Mine tab for a logged-in member: each of its four sub-tabs shows its seeded content,
 * and each entry on the more sub-tab opens its page and goes back. openMine logs in, selects main
 * tab index 4, finds MineFragment's view among the activity's fragments and selects the requested
 * sub-tab; its static forms are also used by MineContactTest. click performs a click and then
 * settles so handlers and loading finish before assertions. withText finds a view by exact text in
 * the legal page's popup menu.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import static com.example.harper_zhang.investrentapplication.AppRun.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.harper_zhang.investrentapplication.AppRun;
import com.example.harper_zhang.investrentapplication.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/** The Mine tab (我的天地) of a logged-in member: its sub-tabs and the entries of its more page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineMoreTest {

    /**
     * Set by openMine(int); also used for started intents and the messages tab.
     */
    private Activity main;
    /**
     * Root of MineFragment's view; most lookups search under it.
     */
    private View mine;

    @Before
    public void reset() {
        // Only the reset is shared; each test launches the app itself through openMine so it can
        // choose the sub-tab.
        StubServer.reset();
    }

    private void openMine(int sub) throws Exception {
        main = AppRun.launch();
        mine = openMine(main, sub);
    }

    /** Logs 海天 in, opens 我的天地 on the launched main screen and its sub-tab {@code sub}; returns its view. */
    static View openMine(Activity main, int sub) throws Exception {
        // The default seeded member account and password.
        return openMine(main, sub, "13800000001", "Haitian123");
    }

    static View openMine(Activity main, int sub, String account, String password) throws Exception {
        // Logs in before the Mine tab is selected, so the tab opens on the member's data.
        AppRun.logIn("", account, password);
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(4).select();
        AppRun.settle();
        View mine = null;
        // Takes the view of the last MineFragment in the manager's list; with none, mine stays
        // null and the next line throws.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = f.getView();
        }
        ((TabLayout) mine.findViewById(R.id.tab_mine)).getTabAt(sub).select();
        AppRun.settle();
        return mine;
    }

    private void click(int id) throws InterruptedException {
        mine.findViewById(id).performClick();
        AppRun.settle();
    }

    private String texts() {
        return AppRun.texts(mine);
    }

    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    @Test
    public void subTabsShowFollowedShopsOrdersContractsAndMore() throws Exception {
        openMine(0);
        TabLayout tabs = mine.findViewById(R.id.tab_mine);
        // Text expected on sub-tab 0 to 3: followed shops, an order number, a contract, and the
        // change-password entry of the more page.
        String[] expected = {"2间铺子", "IR0001", "合约1（1-2F-1）", "修改密码"};
        // Tabs are visited from 3 down to 0, and each must move the pager and show its own text.
        for (int i = 3; i >= 0; i--) {
            tabs.getTabAt(i).select();
            AppRun.settle();
            assertEquals(i, ((androidx.viewpager.widget.ViewPager) mine.findViewById(R.id.vp_mine)).getCurrentItem());
            assertTrue(expected[i] + " in\n" + texts(), texts().contains(expected[i]));
        }
    }

    @Test
    public void membershipLevelCardsNameTheTappedLevel() throws Exception {
        openMine(3);
        click(R.id.ll_quanyi);
        RecyclerView cards = mine.findViewById(R.id.mine_quanyi_list);
        // Three level cards; tapping the second names its level in mine_quanyi_txt1.
        assertEquals(3, cards.getAdapter().getItemCount());
        cards.getChildAt(1).performClick();
        AppRun.settle();
        assertEquals("翡翠会员", text(R.id.mine_quanyi_txt1));
        cards.getChildAt(0).performClick();
        // Checked with no settle after the click, so the card's level must be shown while the
        // click is handled.
        assertEquals("黑钻会员", text(R.id.mine_quanyi_txt1));
        click(R.id.mine_quanyi_back);
        // Going back shows the sub-tab pager again.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.vp_mine).getVisibility());
    }

    @Test
    public void privacyTermsOpenOneSectionAtATime() throws Exception {
        openMine(3);
        click(R.id.ll_yinsi);
        ExpandableListView list = mine.findViewById(R.id.mine4_yinsi_list);
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        list.expandGroup(0);
        AppRun.settle();
        assertTrue(texts(), texts().contains("会员注册资料仅用于招商服务与合同签署。"));
        // Expanding group 2 must collapse group 0, so only one section is open at a time.
        list.expandGroup(2);
        AppRun.settle();
        assertFalse(list.isGroupExpanded(0));
        assertTrue(texts(), texts().contains("您可在“我的”页面随时修改联系信息。"));
    }

    @Test
    public void legalStatementSwitchesSectionFromItsMenu() throws Exception {
        openMine(3);
        click(R.id.ll_law);
        assertEquals("产权说明", text(R.id.law_txt));
        assertTrue(text(R.id.law_txt1).contains("本应用仅提供租赁服务"));
        String[] headers = {"免责声明", "使用限制"};
        String[] bodies = {"仅供参考", "不得复制"};
        for (int i = 0; i < 2; i++) {
            click(R.id.law_iv_down);
            // The menu opened by law_iv_down is the latest popup window the application shadow has
            // seen.
            PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(menu.isShowing());
            // The entry is found by its exact text; picking it closes the menu and changes the
            // header and body.
            withText((ViewGroup) menu.getContentView(), headers[i]).performClick();
            AppRun.settle();
            assertFalse(menu.isShowing());
            assertEquals(headers[i], text(R.id.law_txt));
            assertTrue(text(R.id.law_txt1).contains(bodies[i]));
        }
    }

    @Test
    public void aboutUsOpensServicePrivacyAndVersionAndComesBack() throws Exception {
        openMine(3);
        click(R.id.ll_about_us);
        click(R.id.us_service);
        // The service link opens the same legal page as ll_law, with its first section shown.
        assertEquals("产权说明", text(R.id.law_txt));
        click(R.id.law_iv_back);
        click(R.id.us_yin_si);
        assertTrue(texts(), texts().contains("资料保护"));
        click(R.id.mine4_yinsi_back);
        click(R.id.us_version);
        assertTrue(texts(), texts().contains("检查更新"));
        click(R.id.veision_iv_back);
        // Each inner page's back returns to the about-us layout, and us_iv_back then returns to
        // the sub-tab pager.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.mine_us_ll).getVisibility());
        click(R.id.us_iv_back);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.vp_mine).getVisibility());
    }

    @Test
    public void checkForUpdateOpensTheAppInHuaweisMarket() throws Exception {
        openMine(3);
        click(R.id.ll_version);
        click(R.id.version_judge);
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The update check opens the app's own market page, with the intent tied to one store
        // app's package.
        assertEquals("market://details?id=" + main.getPackageName(), market.getDataString());
        assertEquals("com.huawei.appmarket", market.getPackage());
    }

    @Test
    public void notificationSwitchesHideTheirGroupOnTheMessagesTab() throws Exception {
        openMine(3);
        click(R.id.ll_notify);
        CheckBox push = mine.findViewById(R.id.check1);
        // Push notifications start switched on; unchecking check1 and check6 hides two groups on
        // the messages tab.
        assertTrue(push.isChecked());
        push.performClick();
        ((CheckBox) mine.findViewById(R.id.check6)).performClick();
        AppRun.settle();
        click(R.id.mineno_iv_back);
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(3).select();
        AppRun.settle();
        String messages = AppRun.texts(main.findViewById(R.id.vp_main));
        // The group not switched off must still be listed; the two unchecked ones must be gone.
        assertTrue(messages, messages.contains("会员讯息及服务通知"));
        assertFalse(messages, messages.contains("新天地资讯推送"));
        assertFalse(messages, messages.contains("系统提醒服务"));
    }

    @Test
    public void cachePageShowsGlidesCacheSizeAndClearsIt() throws Exception {
        openMine(3);
        File dir = Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication());
        // 3 × 1024 × 1024 bytes of zeros in Glide's photo cache directory make a known cache size.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "big.0"))) {
            out.write(new byte[3 * 1024 * 1024]);
        }
        click(R.id.ll_cache);
        // 3,145,728 bytes are shown as 3.0MB, so the page divides by 1024 × 1024 and keeps one
        // decimal.
        assertEquals("缓存数据：3.0MB", text(R.id.minec_size));
        click(R.id.minec_confirm);
        // Confirming clears the cache, the size drops to 0.0MB and the success toast shows.
        assertEquals("缓存数据：0.0MB", text(R.id.minec_size));
        assertEquals("清理成功，下次启动时生效。", toast());
    }

    /**
     * Depth-first over the children in order; returns the first TextView whose whole text equals
     * text, or null when there is none.
     */
    static View withText(ViewGroup root, String text) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
            if (v instanceof ViewGroup) {
                View found = withText((ViewGroup) v, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
