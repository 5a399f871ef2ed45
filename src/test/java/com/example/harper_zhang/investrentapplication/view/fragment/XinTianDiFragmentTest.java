/*
 * Robolectric tests for the home tab shown at launch. Without logging in, they check its fixed
 * text, that the banner turns by itself, the eight feature icons and the arrows that page them,
 * the feature that jumps to the introduce tab, and the first-page popup. The popup is found among
 * WindowManagerGlobal's root views, since it is not part of the activity's own layout.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.harper_zhang.investrentapplication.AppRun;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/** The home tab: its texts and banner, the eight feature icons, the first-page popup. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class XinTianDiFragmentTest {

    /**
     * Root views are scanned by name, and the first one whose name starts with PopupWindow is
     * returned; null means no popup window is attached.
     */
    private static View popup() {
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            if (name.startsWith("PopupWindow")) return WindowManagerGlobal.getInstance().getRootView(name);
        }
        return null;
    }

    @Test
    public void homeShowsItsTextsAndATurningBanner() throws Exception {
        Activity main = AppRun.launch();
        assertEquals("海滨新城的商业中心\n购物、办公、休闲一站汇聚", ((TextView) main.findViewById(R.id.text2)).getText().toString());
        ViewPager banner = main.findViewById(R.id.vp_banner).findViewById(R.id.vp_layout);
        assertTrue(banner.getAdapter().getCount() >= 3);
        int page = banner.getCurrentItem();
        // Settle is repeated up to 20 times until the current item changes, so the test passes
        // once the banner moves without any touch.
        for (int i = 0; i < 20 && banner.getCurrentItem() == page; i++) AppRun.settle();
        assertNotEquals(page, banner.getCurrentItem());
    }

    @Test
    public void eightFeatureIconsWithTitlesAndTheArrowsStepThem() throws Exception {
        Activity main = AppRun.launch();
        RecyclerView features = main.findViewById(R.id.feature_rv);
        assertEquals(8, features.getAdapter().getItemCount());
        for (int i = 0; i < 8; i++) {
            RecyclerView.ViewHolder row = features.findViewHolderForAdapterPosition(i);
            if (row == null) continue;   // off screen
            // The expected title for position i is the i-th feature string resource.
            int title = new int[]{R.string.feature_1, R.string.feature_2, R.string.feature_3, R.string.feature_4,
                    R.string.feature_5, R.string.feature_6, R.string.feature_7, R.string.feature_8}[i];
            assertEquals(main.getString(title), ((TextView) row.itemView.findViewById(R.id.title)).getText().toString());
            assertTrue(((ImageView) row.itemView.findViewById(R.id.item_icon)).getDrawable() != null);
        }
        View pre = main.findViewById(R.id.pre);
        // The previous arrow starts hidden, and one step with the next arrow shows it.
        assertEquals(View.GONE, pre.getVisibility());
        main.findViewById(R.id.next).performClick();
        AppRun.settle();
        assertEquals(View.VISIBLE, pre.getVisibility());
    }

    @Test
    public void aFeatureOpensTheFacilitiesPageOfTheIntroduceTab() throws Exception {
        Activity main = AppRun.launch();
        RecyclerView features = main.findViewById(R.id.feature_rv);
        // Feature 0 switches the static main pager to page 1 and the bottom pager of the introduce
        // tab to page 1.
        features.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.settle();
        assertEquals(1, MainActivity.vpMain.getCurrentItem());
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_bottom_intro)).getCurrentItem());
        assertTrue(AppRun.texts(main.findViewById(R.id.vp_main)).contains("配套设施"));
    }

    @Test
    public void firstPagePopupShowsOverTheHomeAndCloses() throws Exception {
        AppRun.launch();
        View popup = popup();
        // If this check fails, the message lists every root name so the missing popup can be
        // traced.
        assertTrue(Arrays.toString(WindowManagerGlobal.getInstance().getViewRootNames()), popup != null && popup.isShown());
        popup.findViewById(R.id.first_page_popu_close).performClick();
        AppRun.settle();
        // After close, no root named PopupWindow remains.
        assertFalse(popup() != null);
    }
}
