/*
 * Robolectric tests that tapping a rent area's zone, on the landing map or on the big map opened
 * from smallA, leaves the rent fragment's area pager on that zone's page, listing the expected
 * building. Each test resets the stub server, launches the app and selects main tab index 2 before
 * using any view. tapZone turns a zone's box, kept as the tag of a map child, into screen
 * coordinates through the picture's image matrix. tap dispatches a down and up pair, then idles
 * past the double-tap wait. assertArea checks the pager's current item and finds the page lettered
 * for that index.
 */
package com.example.harper_zhang.investrentapplication.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.harper_zhang.investrentapplication.AppRun;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.utils.ImageDragRectLayout;
import com.example.harper_zhang.investrentapplication.view.fragment.RentFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import stubserver.StubServer;

/** The other ways into a rent area: a zone of the landing page's map, and the big map (smallA) handing its zone back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// the zones are sized in pixels for a phone screen; on the default 320 px one they cover each other
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class RentAreaActivityTest {

    /**
     * Launched in setUp; its shadow later gives the intent that opens the big map and receives
     * that activity's result.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        // Start then reset, so every test begins from the server's seeded data.
        StubServer.start();
        StubServer.reset();
        main = AppRun.launch();
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(2).select();
        // Lets the tab switch and the fragment's loading finish before any test looks up views
        // under it.
        AppRun.settle();
    }

    @After
    public void tearDown() throws Exception {
        // Drains queued main-loop work so it cannot run into the next test.
        AppRun.settle();
    }

    @Test
    public void zoneOnTheLandingMapOpensItsArea() throws Exception {
        ViewGroup map = rent(R.id.zoom_view);
        tapZone(map, 1);
        // Zone 1 must select pager item 1, the page lettered B.
        assertArea(1, "4-I号楼");
        RentFragment.showMainFlag();
        tapZone(map, 3);
        assertArea(3, "8号楼");
    }

    @Test
    public void zoneChosenOnTheBigMapOpensInTheRentTab() throws Exception {
        // Zones 2 and 0 in turn, so the first zone, index 0 and page A, is covered as well as a
        // later one.
        for (int zone : new int[]{2, 0}) {
            RentFragment.showMainFlag();
            rent(R.id.smallA).performClick();
            // The click must have started RentAreaActivity, and the same intent builds it so the
            // activity gets whatever extras the click put there.
            Intent open = shadowOf(main).getNextStartedActivity();
            assertEquals(RentAreaActivity.class.getName(), open.getComponent().getClassName());
            Activity area = Robolectric.buildActivity(RentAreaActivity.class, open).setup().get();
            AppRun.settle();
            tapZone(area.findViewById(R.id.zoom_view), zone);
            // A tap inside a zone ends the big map at once; the zone comes back only through the
            // result.
            assertTrue(area.isFinishing());
            // Feeds the finished activity's result code and data to main, as returning from it
            // would, so main's result handling opens the zone.
            shadowOf(main).receiveResult(open, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
            AppRun.settle();
            // Zone 2 is page C with 6号楼; zone 0 is page A with 1号楼.
            assertArea(zone, zone == 2 ? "6号楼" : "1号楼");
        }
    }

    @Test
    public void tapOutsideTheZonesOpensNoArea() throws Exception {
        rent(R.id.smallA).performClick();
        Activity area = Robolectric.buildActivity(RentAreaActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AppRun.settle();
        View big = area.findViewById(R.id.zoom_view);
        // (2, 2) is near the top-left corner, outside every zone, so the big map must stay open.
        tap(big, 2, 2);
        assertFalse(area.isFinishing());
        // The same corner tap on the landing map must leave the main layout shown and the area
        // pager hidden.
        tap(rent(R.id.zoom_view), 2, 2);
        assertEquals(View.VISIBLE, rent(R.id.rent_main_layout).getVisibility());
        assertEquals(View.GONE, RentFragment.vpAreaIntro.getVisibility());
    }

    // ---- helpers

    /** Taps the picture in the middle of the map's zone (kept by its box, the map's children after the picture, in the order added). */
    private static void tapZone(View map, int zone) throws Exception {
        ViewGroup g = (ViewGroup) map;
        // One picture plus four zone boxes, so zone n is child 1 + n and zones run 0 to 3.
        assertEquals(5, g.getChildCount());
        // The box edges sx, sx_b, sy, sy_b are fractions of the picture, which is why they are
        // scaled by its shown size below.
        ImageDragRectLayout.RectBean z = (ImageDragRectLayout.RectBean) g.getChildAt(1 + zone).getTag();
        ImageView picture = (ImageView) g.getChildAt(0);
        RectF shown = new RectF(picture.getDrawable().getBounds());
        // Mapping the drawable bounds through the image matrix gives where the picture really sits
        // on screen after scaling and panning.
        picture.getImageMatrix().mapRect(shown);
        // The box centre as a fraction, scaled onto the shown picture: sx 0.2 and sx_b 0.4 on a
        // picture 500 wide starting at 10 give 10 + 0.3 × 500 = 160.
        float x = shown.left + (z.sx + z.sx_b) / 2 * shown.width();
        float y = shown.top + (z.sy + z.sy_b) / 2 * shown.height();
        // A centre outside the view would make the tap miss every zone, so it fails here with the
        // coordinates in the message.
        assertTrue(x + "," + y, x > 0 && x < map.getWidth() && y > 0 && y < map.getHeight());
        tap(map, x, y);
    }

    /** A finger down and up on the view, then the wait that tells a single tap from a double one. */
    private static void tap(View v, float x, float y) throws Exception {
        long t = SystemClock.uptimeMillis();
        // Down and up share the down time t, with the up 50 ms later, like a quick finger tap.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // 400 ms is longer than the platform's 300 ms double-tap timeout, so a gesture detector
        // waiting for a second tap reports a single one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        AppRun.settle();
    }

    private static void assertArea(int index, String building) {
        // The pager's current item must equal the zone index, and the pager must be showing.
        assertEquals(index, RentFragment.vpAreaIntro.getCurrentItem());
        assertEquals(View.VISIBLE, RentFragment.vpAreaIntro.getVisibility());
        // Index 0 gives A, 3 gives D; each page shows its letter in area_text.
        String letter = String.valueOf((char) ('A' + index));
        ViewGroup vp = RentFragment.vpAreaIntro;
        // Pages are searched by letter because a ViewPager's child order need not match page
        // positions.
        for (int i = 0; i < vp.getChildCount(); i++) {
            View page = vp.getChildAt(i);
            if (letter.equals(((TextView) page.findViewById(R.id.area_text)).getText().toString())) {
                String texts = AppRun.texts(page.findViewById(R.id.expanded_list));
                assertTrue(building + " in\n" + texts, texts.contains(building));
                return;
            }
        }
        // Reached only when no loaded page shows the letter.
        throw new AssertionError("no page " + letter);
    }

    private static <T extends View> T rent(int id) {
        // Looks up ids under the parent of RentFragment.ovLl, so only the rent fragment's layout
        // is searched.
        return ((View) RentFragment.ovLl.getParent()).findViewById(id);
    }
}
