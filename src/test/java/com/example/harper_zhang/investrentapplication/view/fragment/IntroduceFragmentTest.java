/*
 * Robolectric tests for the introduce tab, main tab index 1: the banner, the titles of the seven
 * sub-tabs, and what each sub-tab's page shows and does when tapped. Dialogs, started intents,
 * play counts and the news and contact forms are checked against the stub server's seeded data.
 * Before each test the stub server is reset, the app launched and the tab selected. page(index)
 * selects a sub-tab and returns the whole pager, so later lookups search every page it has loaded.
 * tap and settle follow every action, letting handlers and posted work finish before asserting.
 * slideCaptcha plays the captcha page's success callback on a separate thread.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import static com.example.harper_zhang.investrentapplication.AppRun.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.harper_zhang.investrentapplication.AppRun;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import stubserver.StubServer;

/** The introduce tab: banner and sub-tabs, and each of its seven pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IntroduceFragmentTest {

    /**
     * The launched main activity; views are found under it and started intents read from its
     * shadow.
     */
    private Activity main;

    @Before
    public void openIntroduce() throws Exception {
        StubServer.start();
        StubServer.reset();
        main = AppRun.launch();
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(1).select();
        AppRun.settle();
    }

    /**
     * Returns the pager rather than one page, so findViewById returns the first matching view
     * across all of the pager's loaded pages.
     */
    private View page(int index) throws InterruptedException {
        ((TabLayout) main.findViewById(R.id.tab_intro)).getTabAt(index).select();
        AppRun.settle();
        ViewPager pager = main.findViewById(R.id.vp_bottom_intro);
        // Selecting the sub-tab must also have moved the pager to the same index.
        assertEquals(index, pager.getCurrentItem());
        return pager;
    }

    /** A tap, then the main loop runs (ButterKnife takes the next tap only after it). */
    private static void tap(View v) throws InterruptedException {
        v.performClick();
        AppRun.settle();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers only
     * ask for rows near the top of a list.
     */
    private static RecyclerView.ViewHolder row(View root, int listId, int position) {
        return ((RecyclerView) root.findViewById(listId)).findViewHolderForAdapterPosition(position);
    }

    /** The captcha page's callback, on the WebView's JavaBridge thread as on a device. */
    private static void slideCaptcha() throws Exception {
        // The latest dialog must be the captcha dialog opened by the submit just before.
        WebView web = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_webview);
        Object bridge = shadowOf(web).getJavascriptInterface("testWebView");
        // The bridge's class is not referenced here, so its method is found by reflection.
        Method slide = bridge.getClass().getMethod("getSlideData", String.class);
        // Called on a thread named JavaBridge, like the WebView's callback thread on a device, so
        // code that must hand work back to the main thread is exercised.
        Thread t = new Thread(() -> {
            try {
                slide.invoke(bridge, "{\"sig\":\"stub-1\"}");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, "JavaBridge");
        Throwable[] failed = new Throwable[1];
        // An exception thrown on that thread would not reach JUnit; the handler stores it, join
        // waits for the thread, and the next line fails the test with it.
        t.setUncaughtExceptionHandler((th, e) -> failed[0] = e);
        t.start();
        t.join();
        if (failed[0] != null) throw new AssertionError("captcha callback failed", failed[0]);
        // Runs whatever the callback posted to the main looper, such as the success toast.
        AppRun.settle();
    }

    @Test
    public void bannerAndTheSevenSubTabs() throws Exception {
        // The banner's inner ViewPager must have at least one page from the server.
        ViewPager banner = main.findViewById(R.id.banner).findViewById(R.id.vp_layout);
        assertTrue(banner.getAdapter().getCount() > 0);
        TabLayout tabs = main.findViewById(R.id.tab_intro);
        assertEquals(7, tabs.getTabCount());
        // Expected titles in tab order; tabs 3 and 4 show intro_tab5 and intro_tab4, in that
        // order.
        int[] titles = {R.string.intro_tab1, R.string.intro_tab2, R.string.intro_tab3, R.string.intro_tab5,
                R.string.intro_tab4, R.string.intro_tab6, R.string.intro_tab7};
        for (int i = 0; i < 7; i++) {
            // Each title is read from the tab's custom view, not from the tab's own text.
            assertEquals(main.getString(titles[i]), ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.intro_tab_txt2)).getText().toString());
        }
    }

    @Test
    public void positionPageShowsItsTextsAndTheMapOpensLarge() throws Exception {
        View p = page(0);
        assertEquals("区位优势", text(p, R.id.intro1_txta));
        assertTrue(((RecyclerView) p.findViewById(R.id.rv_intro_1)).getAdapter().getItemCount() > 0);
        assertTrue(((RecyclerView) p.findViewById(R.id.intro1_rv_carousela)).getAdapter().getItemCount() > 0);
        tap(p.findViewById(R.id.iv_mapa));
        // Tapping the map image must open a dialog with the large map.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void joinGoesToTheRentTab() throws Exception {
        tap(page(0).findViewById(R.id.intro1_join));
        // Joining moves MainActivity's main pager to item 2, the rent tab.
        assertEquals(2, MainActivity.vpMain.getCurrentItem());
    }

    @Test
    public void filingLinkOpensTheFilingSite() throws Exception {
        tap(page(0).findViewById(R.id.intro1_web_link));
        Intent web = shadowOf(main).getNextStartedActivity();
        // The filing link starts a plain ACTION_VIEW for the filing site's exact address.
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://beian.miit.gov.cn/", web.getDataString());
    }

    /**
     * Shared by the facilities and features pages: an eight-item grid whose rows open a dialog
     * with a title and the item's subtitle.
     */
    private void gridItemOpensItsDialog(int page, int list, String title, String first, String second) throws Exception {
        View p = page(page);
        assertEquals(8, ((RecyclerView) p.findViewById(list)).getAdapter().getItemCount());
        // Row 1 is opened first and closed, then row 0, so the dialog must be refilled for each
        // item and not keep the earlier one's text.
        tap(row(p, list, 1).itemView);
        Dialog d = ShadowDialog.getLatestDialog();
        // The title and subtitle are searched under the dialog window's content view.
        assertEquals(title, text(d.findViewById(android.R.id.content), R.id.txt_title));
        assertEquals(second, text(d.findViewById(android.R.id.content), R.id.txt_subtitle));
        tap(d.findViewById(R.id.ic_close));
        assertFalse(d.isShowing());
        tap(row(p, list, 0).itemView);
        assertEquals(first, text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.txt_subtitle));
    }

    @Test
    public void facilitiesGridOpensEachItemsDetail() throws Exception {
        gridItemOpensItsDialog(1, R.id.rv_intro_2, "新天地配套设施", "停车场", "影院");
    }

    @Test
    public void featuresGridOpensEachItemsDetail() throws Exception {
        gridItemOpensItsDialog(2, R.id.rv_intro_3, "新天地商业特点", "海景商业", "全天候");
    }

    @Test
    public void brandWallShowsTheBrandImages() throws Exception {
        View p = page(3);
        assertTrue(((ImageView) p.findViewById(R.id.img_01)).getDrawable() != null);
        // 22 brand tiles, and the carousel, the first child of rl_brand, holds 3 pages.
        assertEquals(22, ((RecyclerView) p.findViewById(R.id.rv_brand)).getAdapter().getItemCount());
        ViewPager carousel = (ViewPager) ((ViewGroup) p.findViewById(R.id.rl_brand)).getChildAt(0);
        assertEquals(3, carousel.getAdapter().getCount());
    }

    @Test
    public void microAnimationListShowsEachGroupsVideos() throws Exception {
        View p = page(4);
        assertEquals("园区航拍", text(row(p, R.id.rv_intro_4, 0).itemView, R.id.item_title));
        // The first video of the first group shows the seeded count of 1200.
        assertEquals("观赏次数：1200", text(row(p, R.id.rv_intro_4, 0).itemView, R.id.item_count));
        // The second radio button switches the list to the other group, which has 2 videos.
        tap(((RadioButton) p.findViewById(R.id.rb_s2)));
        assertEquals(2, ((RecyclerView) p.findViewById(R.id.rv_intro_4)).getAdapter().getItemCount());
        assertEquals("夜景灯光秀", text(row(p, R.id.rv_intro_4, 0).itemView, R.id.item_title));
    }

    @Test
    public void playingAVideoCountsThePlayOnTheServer() throws Exception {
        View p = page(4);
        // mStartButton is a private field of GSYVideoPlayer, read by reflection to tap the
        // player's own start button.
        Field start = GSYVideoPlayer.class.getDeclaredField("mStartButton");
        start.setAccessible(true);
        tap(((View) start.get(row(p, R.id.rv_intro_4, 1).itemView.findViewById(R.id.item_video))));
        // After the play the row shows 861, the count as it stands after the server recorded the
        // play.
        assertEquals("观赏次数：861", text(row(p, R.id.rv_intro_4, 1).itemView, R.id.item_count));
        // Switching to the other group and back reloads the list; 861 still showing means the
        // count came from the server and not only from the row.
        tap(((RadioButton) p.findViewById(R.id.rb_s2)));
        tap(((RadioButton) p.findViewById(R.id.rb_s1)));
        assertEquals("观赏次数：861", text(row(p, R.id.rv_intro_4, 1).itemView, R.id.item_count));
    }

    @Test
    public void liveVideosShowTheirPicturesAndTheMapOpensLarge() throws Exception {
        View p = page(4);
        // The intro5 images are found in the pager's tree while index 4 is selected; each must
        // have a picture.
        for (int id : new int[]{R.id.intro5_bga, R.id.intro5_bgb, R.id.intro5_map, R.id.intro5_map1, R.id.intro5_frame1}) {
            assertTrue(((ImageView) p.findViewById(id)).getDrawable() != null);
        }
        tap(p.findViewById(R.id.intro5_map1));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void newsPageShowsItsTextAndTheLatestAndHistoryLists() throws Exception {
        View p = page(5);
        assertTrue(text(p, R.id.intro6_txt1).length() > 0);
        RecyclerView list = p.findViewById(R.id.rv_intro_6);
        assertEquals(4, list.getAdapter().getItemCount());
        // The seed dates this item two days back, in the server's zone.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        day.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        // 2 × 86,400,000 ms is exactly two days before now.
        String date = day.format(new Date(System.currentTimeMillis() - 2 * 86400_000L));
        assertEquals(date + " 滨海新天地二期商铺开放预约", text(row(p, R.id.rv_intro_6, 0).itemView, R.id.intro6_item_txt1));
        tap(((RadioButton) p.findViewById(R.id.intro6_rb_s2)));
        // The second radio button, the history list, also shows 4 items.
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void readingANewsItemShowsItsTextAndImages() throws Exception {
        View p = page(5);
        tap(row(p, R.id.rv_intro_6, 0).itemView);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("滨海新天地二期商铺开放预约", ((TextView) d.findViewById(R.id.news_item_subtitle)).getText().toString());
        // The news dialog shows the item's subtitle and one image view per image, two here.
        assertEquals(2, ((LinearLayout) d.findViewById(R.id.news_item_imgsll)).getChildCount());
    }

    @Test
    public void subscribingToNewsPassesTheCaptchaAndIsSent() throws Exception {
        View p = page(5);
        EditText name = p.findViewById(R.id.intro6_edt_name);
        EditText email = p.findViewById(R.id.intro6_edt_email);
        // An empty form is refused with the incomplete-form toast.
        tap(p.findViewById(R.id.intro6_txt_submit));
        assertEquals("请检查信息是否填写完整。", toast());
        name.setText("李雷");
        // A name with an address lacking a domain is refused with the invalid-email toast instead.
        email.setText("lilei@");
        tap(p.findViewById(R.id.intro6_txt_submit));
        assertEquals("请输入有效的电子邮件地址。", toast());
        email.setText("lilei@example.com");
        // A complete form with a valid address opens the captcha dialog rather than sending
        // straight away.
        tap(p.findViewById(R.id.intro6_txt_submit));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        slideCaptcha();
        assertEquals("提交成功！", toast());
        // The name field is emptied once the message is sent.
        assertEquals("", name.getText().toString());
    }

    @Test
    public void contactPageShowsTheAddressAndSendsTheMessage() throws Exception {
        View p = page(6);
        assertTrue(text(p, R.id.intro7_txt_address).contains("招商中心"));
        // Submitting empty is refused the same way as on the news page.
        tap(p.findViewById(R.id.intro7_txt_submit));
        assertEquals("请检查信息是否填写完整。", toast());
        ((EditText) p.findViewById(R.id.intro7_edt_name)).setText("韩梅梅");
        ((EditText) p.findViewById(R.id.intro7_edt_email)).setText("hmm@example.com");
        ((EditText) p.findViewById(R.id.intro7_edt_subject)).setText("租铺咨询");
        ((EditText) p.findViewById(R.id.intro7_edt_message)).setText("想了解 A 区商铺。");
        // With all four fields filled and a valid address, the submit opens the captcha, which
        // slideCaptcha then passes.
        tap(p.findViewById(R.id.intro7_txt_submit));
        slideCaptcha();
        assertEquals("提交成功！", toast());
        assertEquals("", ((EditText) p.findViewById(R.id.intro7_edt_name)).getText().toString());
    }
}
