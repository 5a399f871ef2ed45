/*
 * Robolectric tests of the order page reached from the Mine tab, run against a StubServer that is
 * reset before each test. Each test launches the app with AppRun.launch, opens the Mine page
 * through MineMoreTest.openMine and clicks views found under that page, calling AppRun.settle
 * after a click so queued work runs before the assertions. Toasts are read with AppRun.toast,
 * dialogs through ShadowDialog.getLatestDialog, and started screens through
 * shadowOf(main).getNextStartedActivity. The tests cover refused orders, an order paid through a
 * hand-fed pay result, and a member edit that returns to the order page.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import static org.junit.Assert.assertNotNull;
import static com.example.harper_zhang.investrentapplication.AppRun.toast;
import static com.example.harper_zhang.investrentapplication.view.fragment.MineMoreTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.harper_zhang.investrentapplication.AppRun;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.view.activity.PayDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The order page that the Mine tab opens for a followed or a recommended shop. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineOrderTest {

    /**
     * The launched main activity; started screens are read from it and pay results are fed back to
     * it.
     */
    private Activity main;
    /**
     * The Mine page view that every lookup helper searches; the recommended-shop test replaces it
     * after logging in another account.
     */
    private View mine;

    @Before
    public void openMine() throws Exception {
        // Reset comes before launch because tests change server data (member edits, placed
        // orders), so each test starts from the same stub state.
        StubServer.reset();
        main = AppRun.launch();
        // Index 0 gives the page holding col_child_order, which the tests click first.
        mine = MineMoreTest.openMine(main, 0);
    }

    private void click(int id) throws InterruptedException {
        // Throws a NullPointerException if the id is not under the Mine page.
        mine.findViewById(id).performClick();
        AppRun.settle();
    }

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    private String texts() {
        // All texts of the page, used both as a search target and as the assertion message on
        // failure.
        return AppRun.texts(mine);
    }

    /** Picks the n-th entry (0-based) of the picker dialog that is showing and confirms it. */
    private static void pick(int n) throws InterruptedException {
        // Relies on the picker being the most recently shown dialog; an older dialog would be
        // searched otherwise.
        ViewGroup root = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker first = firstPicker(root);
        // The value is the 0-based entry index, so pick(1) on the followed shop gives "24 月" and
        // pick(0) gives the first period.
        first.setValue(n);
        // withText finds the view labelled 确定 under the dialog root; the choice only applies once
        // it is pressed.
        withText(root, "确定").performClick();
        AppRun.settle();
    }

    /**
     * Depth-first in child order: a picker nested in an earlier child wins over one in a later
     * sibling, and null means none was found.
     */
    private static NumberPicker firstPicker(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (v instanceof NumberPicker) return (NumberPicker) v;
            if (v instanceof ViewGroup && firstPicker((ViewGroup) v) != null) return firstPicker((ViewGroup) v);
        }
        return null;
    }

    private void tapBrand(int position) throws InterruptedException {
        // getChildAt counts the laid-out rows, not adapter positions, so the position must be a
        // row currently attached.
        RecyclerView brands = mine.findViewById(R.id.ov_brands);
        brands.getChildAt(position).performClick();
        AppRun.settle();
    }

    @Test
    public void followedShopOrderPageShowsShopMemberPeriodAndTermsAndRefusesMissingPeriodAndSettledBrand() throws Exception {
        // The followed shop's order button is on the page opened in setup.
        mine.findViewById(R.id.col_child_order).performClick();
        AppRun.settle();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ov_ll).getVisibility());
        assertTrue(texts(), texts().contains("店铺编号:4-II-101"));
        assertEquals("企业名称：海天餐饮管理有限公司", text(R.id.order_mem_company));
        assertEquals("联系电话：13800000001", text(R.id.order_mem_phone));
        // The member has two brands, each a row of ov_brands.
        assertEquals(2, ((RecyclerView) mine.findViewById(R.id.ov_brands)).getAdapter().getItemCount());

        mine.findViewById(R.id.pay_check).performClick();
        AppRun.settle();
        String terms = AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(terms, terms.contains("免责声明") && terms.contains("仅供参考"));
        // Closes the terms dialog before the brand and period steps.
        ShadowDialog.getLatestDialog().findViewById(R.id.ic_close).performClick();

        // Ticks the second brand row and sets the order checkbox directly, so only the missing
        // period can cause the refusal that follows.
        tapBrand(1);
        ((CheckBox) mine.findViewById(R.id.ov_cb_2)).setChecked(true);
        click(R.id.ov_create_order);
        // The refused tap already started the order button's wait, which is why a sleep comes
        // before the next tap.
        assertEquals("请选择承租时间。", toast());
        click(R.id.ov_date_rl);
        pick(1);
        assertEquals("24 月", text(R.id.ov_txt1));
        Thread.sleep(6100);   // the order button takes one tap in 6 s
        click(R.id.ov_create_order);
        assertEquals("brands:b7", toast());     // 蓝湾海鲜 already has a shop under an active order
        // A refused order starts no activity, so no payment screen opens.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void recommendedShopOrderIsPlacedAndItsReceiptShownAfterPaying() throws Exception {
        // Relaunches with the account that has a recommended shop, replacing the fields set in
        // setup.
        main = AppRun.launch();
        mine = MineMoreTest.openMine(main, 0, "13800000003", "Yunfan123");
        // shop_bottom opens the drawer listing recommended shops; its first row is shop 2-201.
        click(R.id.shop_bottom);
        RecyclerView drawer = mine.findViewById(R.id.shop_advice_rv);
        assertTrue(AppRun.texts(drawer).contains("2-201"));
        drawer.getChildAt(0).findViewById(R.id.col_child_order).performClick();
        AppRun.settle();
        assertTrue(texts(), texts().contains("店铺编号:2-201"));
        click(R.id.ov_date_rl);
        // First entry of the period picker; no sleep is needed since this is the first tap on the
        // order button.
        pick(0);
        tapBrand(0);
        ((CheckBox) mine.findViewById(R.id.ov_cb_2)).setChecked(true);
        click(R.id.ov_create_order);
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(PayDetailActivity.class.getName(), pay.getComponent().getClassName());
        // The payTag tells the pay screen the order came from the recommended list; the Mine pager
        // shows again once the order page is left.
        assertEquals("recommandOrder", pay.getStringExtra("payTag"));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.vp_mine).getVisibility());

        // payment here never reports paid: the pay screen's success result is handed back as it sets it
        shadowOf(main).receiveResult(pay, 11, new Intent().putExtra("successOrderId", pay.getStringExtra("orderId"))
                .putExtra("payCloseTag", "recommandOrder"));
        // Settling lets the result handler open the receipt dialog.
        AppRun.settle();
        View receipt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(((TextView) receipt.findViewById(R.id.od_txt_shop)).getText().toString().contains("2-201"));
        assertTrue(((TextView) receipt.findViewById(R.id.od_txt_num)).getText().toString().contains("IR"));
        // The amount is formatted with thousands separators and two decimals.
        assertEquals("23,400.00", ((TextView) receipt.findViewById(R.id.od_txt_money)).getText().toString());
    }

    @Test
    public void memberInfoEditedFromTheOrderPageIsSavedAndReturnsThere() throws Exception {
        mine.findViewById(R.id.col_child_order).performClick();
        AppRun.settle();
        // The edit page opens with the member's company name filled in, and its back button
        // returns to the order page.
        click(R.id.ov_meminfo_edit);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.mine4_meminfo_rl).getVisibility());
        assertEquals("海天餐饮管理有限公司", text(R.id.meminfo_edit_name));
        click(R.id.meminfo_iv_back);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ov_ll).getVisibility());

        click(R.id.ov_meminfo_edit);
        ((EditText) mine.findViewById(R.id.meminfo_edit_person)).setText("林小海");
        // The stub server keeps the code it sent, and lastCode reads it for the member's phone.
        click(R.id.meminfo_btn_code);
        ((EditText) mine.findViewById(R.id.meminfo_edit_pcode)).setText(StubServer.lastCode("13800000001"));
        click(R.id.meminfo_btn_submit);
        assertEquals("会员信息编辑成功！", toast());
        // A successful save hides the edit page, shows the order page again and keeps the new
        // value in the edit field.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ov_ll).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.mine4_meminfo_rl).getVisibility());
        assertEquals("林小海", text(R.id.meminfo_edit_person));
    }
}
