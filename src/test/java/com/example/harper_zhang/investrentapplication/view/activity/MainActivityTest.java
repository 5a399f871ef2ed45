/*
 * Checks the main screen right after AppRun.launch: the header, the five tab labels and the home
 * texts that come from the server. It also checks that logging in on the login screen changes the
 * header greeting. The last test selects each tab in turn. Tabs 0 to 2 start nothing. While logged
 * out, tabs 3 and 4 start LoginPreviewActivity with closeFlag set to the tab index followed by
 * "in".
 */
package com.example.harper_zhang.investrentapplication.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.example.harper_zhang.investrentapplication.AppRun;
import com.example.harper_zhang.investrentapplication.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The main screen as the start opens it: the header, the five tabs, the home page from the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    @Test
    public void startShowsHeaderTabsAndHomeTextsFromServer() throws Exception {
        Activity main = AppRun.launch();
        // Gathers the texts under the decor view into one string. Each assertion prints that
        // string when a text is missing.
        String texts = AppRun.texts(main.getWindow().getDecorView());
        for (String t : new String[]{"商务会员登入", "首页", "天地介绍", "租售天地", "消息中心", "我的天地",
                "滨海新天地", "四大区域 · 二十余栋楼宇 · 招商进行中"}) {
            assertTrue(t + " in\n" + texts, texts.contains(t));
        }
    }

    @Test
    public void loginOnTheLoginScreenGreetsTheMemberInTheHeader() throws Exception {
        Activity main = AppRun.launch();
        // logIn returns the login activity, which must finish once the login succeeds.
        Activity login = AppRun.logIn("", "13800000001", "Haitian123");
        assertTrue(login.isFinishing());
        assertEquals("海天 您好", ((android.widget.TextView) main.findViewById(R.id.tv_main_icon1)).getText().toString());
    }

    @Test
    public void eachTabOpensItsPageAndTheMemberTabsAskForLoginWhenLoggedOut() throws Exception {
        Activity main = AppRun.launch();
        TabLayout tabs = main.findViewById(R.id.tab_main);
        String[] firstScreen = {"滨海新天地", "区位优势", "A区", "消息通知", "我的收藏"};
        for (int i = 0; i < 5; i++) {
            tabs.getTabAt(i).select();
            AppRun.settle();
            assertEquals(i, MainActivity.vpMain.getCurrentItem());
            String texts = AppRun.texts(main.findViewById(R.id.vp_main));
            assertTrue(firstScreen[i] + " in\n" + texts, texts.contains(firstScreen[i]));
            // getNextStartedActivity consumes the recorded start, so each pass of the loop sees
            // only what that tab started.
            Intent next = shadowOf(main).getNextStartedActivity();
            if (i < 3) {
                assertNull(next);
            } else {
                assertEquals(LoginPreviewActivity.class.getName(), next.getComponent().getClassName());
                // For example, tab 3 passes "3in" and tab 4 passes "4in".
                assertEquals(i + "in", next.getStringExtra("closeFlag"));
            }
        }
    }
}
