/*
 * Robolectric tests for the followed-shop list in the fifth main tab. Before each test the stub
 * server is reset and the app is launched and logged in with a fixed account. The tests click list
 * rows, the compare bar and the drawer, then check texts, toasts and the comparison popup. The
 * tall screen qualifier gives the lists room to lay out their rows. The tests pick rows by index
 * through all(), so fewer laid-out rows would make get(n) fail.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import static org.junit.Assert.assertFalse;
import static com.example.harper_zhang.investrentapplication.AppRun.all;
import static com.example.harper_zhang.investrentapplication.AppRun.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.harper_zhang.investrentapplication.AppRun;
import com.example.harper_zhang.investrentapplication.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.StubServer;

/** The followed shops (我的收藏) in the Mine tab: list, unfollow, compare, the recommended drawer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1400dp")
public class XiaoxiTab2FragmentTest {

    /**
     * The shop root holds the followed list, the compare bar and the recommended drawer, so every
     * lookup starts here.
     */
    private View page;

    @Before
    public void openFollowedShopsAsHaitian() throws Exception {
        StubServer.start();
        StubServer.reset();
        Activity main = AppRun.launch();
        AppRun.logIn("", "13800000001", "Haitian123");
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(4).select();
        AppRun.settle();
        page = main.findViewById(R.id.shop_root);
    }

    @Test
    public void followedShopsAreListedAndUnfollowingRemovesOne() throws Exception {
        String texts = AppRun.texts(page);
        // The seed data has two followed shops, so the count reads 2 and both shop numbers are
        // listed.
        for (String t : new String[]{"2间铺子", "4-II-101", "1-101"}) assertTrue(t + " in\n" + texts, texts.contains(t));
        // The collect toggle of the first row unfollows that shop. Afterwards the count reads 1,
        // 1-101 stays and 4-II-101 is gone.
        all(page.findViewById(R.id.shop_expand_list), R.id.col_child_collectll).get(0).performClick();
        AppRun.settle();
        assertEquals("已取消收藏！", toast());
        texts = AppRun.texts(page);
        assertTrue(texts, texts.contains("1间铺子") && texts.contains("1-101") && !texts.contains("4-II-101"));
    }

    @Test
    public void comparingNeedsTwoShopsThenShowsTheirColumns() throws Exception {
        // The first click on the compare bar switches the list into choosing mode, where the group
        // checkboxes appear.
        page.findViewById(R.id.shop_compare_rl).performClick();
        AppRun.settle();
        List<View> boxes = all(page, R.id.col_group_cb);
        boxes.get(0).performClick();
        // With only one shop chosen, compare is refused with a toast. The toast is read before
        // settle, right after the click.
        page.findViewById(R.id.shop_compare_rl).performClick();
        assertEquals("请至少选择2间店铺进行比较。", toast());
        AppRun.settle();
        boxes.get(1).performClick();
        // Once two shops are checked, the bar label changes to the compare action.
        assertEquals("进行比较", ((TextView) page.findViewById(R.id.shop_join_compare)).getText().toString());
        page.findViewById(R.id.shop_compare_rl).performClick();
        AppRun.settle();
        // The comparison opens in a PopupWindow, so it is taken from the application shadow rather
        // than from the page.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        String texts = AppRun.texts(pop.getContentView());
        for (String t : new String[]{"店铺编号：4-II-101", "店铺编号：1-101", "12-60月"}) assertTrue(t + " in\n" + texts, texts.contains(t));
    }

    @Test
    public void twoChosenShopsStayChosenForComparingWhenAThirdIsUnfollowed() throws Exception {
        // The bottom bar opens the drawer of recommended shops.
        page.findViewById(R.id.shop_bottom).performClick();
        AppRun.settle();
        String followed = AppRun.texts(page.findViewById(R.id.shop_expand_list));
        View drawer = page.findViewById(R.id.shop_advice_rv);
        List<View> names = all(drawer, R.id.col_child_num);
        // Drawer rows whose number already appears in the followed list are skipped, so the click
        // follows a new shop instead of unfollowing one. For example, if rows 0 and 1 are already
        // followed, row ends at 2. If every row were followed, get(row) would run past the end.
        int row = 0;
        while (followed.contains(((TextView) names.get(row)).getText())) row++;
        // There are now three followed shops, so index 2 below exists.
        all(drawer, R.id.col_child_collectll).get(row).performClick();
        AppRun.settle();
        page.findViewById(R.id.shop_compare_rl).performClick();
        AppRun.settle();
        View list = page.findViewById(R.id.shop_expand_list);
        // The first two shops are chosen and then the third is unfollowed. Exactly two boxes must
        // stay checked, and the label must still offer comparing.
        all(list, R.id.col_group_cb).get(0).performClick();
        all(list, R.id.col_group_cb).get(1).performClick();
        all(list, R.id.col_child_collectll).get(2).performClick();
        AppRun.settle();
        int chosen = 0;
        for (View box : all(list, R.id.col_group_cb)) if (((CheckBox) box).isChecked()) chosen++;
        assertEquals(2, chosen);
        assertEquals("进行比较", ((TextView) page.findViewById(R.id.shop_join_compare)).getText().toString());
    }

    @Test
    public void followingARecommendedShopFromTheDrawerAddsItToTheList() throws Exception {
        page.findViewById(R.id.shop_bottom).performClick();
        AppRun.settle();
        View drawer = page.findViewById(R.id.shop_advice_rv);
        String followed = AppRun.texts(page.findViewById(R.id.shop_expand_list));
        List<View> names = all(drawer, R.id.col_child_num);
        int row = 0;
        while (followed.contains(((TextView) names.get(row)).getText())) row++;
        // The name is saved before the click because the drawer and list re-render afterwards.
        String first = ((TextView) names.get(row)).getText().toString();
        all(drawer, R.id.col_child_collectll).get(row).performClick();
        AppRun.settle();
        assertTrue(AppRun.texts(page.findViewById(R.id.shop_expand_list)).contains(first));
        // The count goes from the seeded 2 to 3.
        assertTrue(AppRun.texts(page).contains("3间铺子"));
    }

}
