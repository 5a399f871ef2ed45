package com.example.harper_zhang.investrentapplication.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.harper_zhang.investrentapplication.AppRun;
import com.example.harper_zhang.investrentapplication.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/** The Rent tab (租售天地) from the start: landing page, areas, buildings, shops, orders, search. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RentFragmentTest {

    private Activity main;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void landingPageShowsIntroAndFourZones() throws Exception {
        openRentTab();
        String texts = AppRun.texts(main.findViewById(R.id.vp_main));
        for (String t : new String[]{"A区", "B区", "C区", "D区", "A 至 D 四个区域，欢迎预约看铺"}) {
            assertTrue(t + " in\n" + texts, texts.contains(t));
        }
        assertEquals(4, ((ViewGroup) main.findViewById(R.id.zoom_view)).getChildCount() - 1);
    }

    @Test
    public void eachAreaOpensWithItsBuildings() throws Exception {
        openRentTab();
        int[] buttons = {R.id.rent_a, R.id.rent_b, R.id.rent_c, R.id.rent_d};
        String[][] buildings = {{"1号楼", "2号楼", "3号楼"}, {"4-I号楼", "4-II号楼", "5号楼"}, {"6号楼", "7号楼"}, {"8号楼", "9号楼"}};
        for (int i = 0; i < 4; i++) {
            RentFragment.showMainFlag();
            main.findViewById(buttons[i]).performClick();
            net();
            assertEquals(i, RentFragment.vpAreaIntro.getCurrentItem());
            String texts = all(areaList());
            for (String b : buildings[i]) assertTrue(b + " in\n" + texts, texts.contains(b));
        }
    }

    @Test
    public void buildingExpandsToItsShopsByFloor() throws Exception {
        openRentTab();
        main.findViewById(R.id.rent_a).performClick();
        net();
        RecyclerView list = areaList();
        list.getChildAt(0).performClick();
        AppRun.settle();
        String texts = all(list);
        for (String t : new String[]{"1-101", "1-102", "1-201", "会员可见"}) {
            assertTrue(t + " in\n" + texts, texts.contains(t));
        }
    }

    // ---- helpers

    /** Launches the app and opens the Rent tab; the page registers for the (sticky) connectivity broadcast then. */
    private void openRentTab() throws Exception {
        main = AppRun.launch();
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(2).select();
        net();
    }

    /** The connectivity broadcast, which a device delivers (sticky) to each page registering for it. */
    private static void net() throws Exception {
        AppRun.settle();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppRun.settle();
    }

    /** The building list of the area page in view. */
    private static RecyclerView areaList() {
        String letter = String.valueOf((char) ('A' + RentFragment.vpAreaIntro.getCurrentItem()));
        ViewGroup vp = RentFragment.vpAreaIntro;
        for (int i = 0; i < vp.getChildCount(); i++) {
            View page = vp.getChildAt(i);
            if (letter.equals(((TextView) page.findViewById(R.id.area_text)).getText().toString())) {
                return page.findViewById(R.id.expanded_list);
            }
        }
        throw new AssertionError("no page " + letter);
    }

    /** Texts of the shown text views under v, scrolled into view or not. */
    private static String all(View v) {
        StringBuilder out = new StringBuilder();
        if (!v.isShown()) return "";
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(all(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }
}
