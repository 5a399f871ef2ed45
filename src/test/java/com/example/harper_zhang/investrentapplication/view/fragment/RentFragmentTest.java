/*
 * Robolectric tests of the Rent tab (tab index 2): areas A to D, buildings and their shops, the
 * order page, favourites, member edits from the order page, and search, run against a StubServer
 * started and reset before each test. Tests launch through openRentTab or, when logged in, through
 * orderRow and openOrderPage, which relaunch the app on each call. Views are looked up with
 * rent(), which searches from the parent of RentFragment.ovLl because other tabs reuse some ids.
 * The static pager RentFragment.vpAreaIntro gives the area in view for areaList, and all() and
 * row() find shops by the shown text of list rows.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import static com.example.harper_zhang.investrentapplication.AppRun.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import com.example.harper_zhang.investrentapplication.view.activity.AddOneBrandActivity;
import com.example.harper_zhang.investrentapplication.view.activity.LoginPreviewActivity;
import com.example.harper_zhang.investrentapplication.view.activity.PayDetailActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.example.harper_zhang.investrentapplication.AppRun;
import com.example.harper_zhang.investrentapplication.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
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

    /**
     * Main activity of the current launch; replaced whenever a helper relaunches.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        // start comes before reset so the server is up before its data is reset.
        StubServer.start();
        StubServer.reset();
    }

    /** Runs what the last click left queued (ButterKnife re-enables its clicks on the looper). */
    @After
    public void tearDown() throws Exception {
        AppRun.settle();
    }

    @Test
    public void landingPageShowsIntroAndFourZones() throws Exception {
        openRentTab();
        // Searches the whole main pager, so zone labels and the intro line are found wherever they
        // sit.
        String texts = AppRun.texts(main.findViewById(R.id.vp_main));
        for (String t : new String[]{"A区", "B区", "C区", "D区", "A 至 D 四个区域，欢迎预约看铺"}) {
            assertTrue(t + " in\n" + texts, texts.contains(t));
        }
        // One child of zoom_view is not a zone, so four zones show as five children.
        assertEquals(4, ((ViewGroup) rent(R.id.zoom_view)).getChildCount() - 1);
    }

    @Test
    public void eachAreaOpensWithItsBuildings() throws Exception {
        openRentTab();
        int[] buttons = {R.id.rent_a, R.id.rent_b, R.id.rent_c, R.id.rent_d};
        String[][] buildings = {{"1号楼", "2号楼", "3号楼"}, {"4-I号楼", "4-II号楼", "5号楼"}, {"6号楼", "7号楼"}, {"8号楼", "9号楼"}};
        for (int i = 0; i < 4; i++) {
            RentFragment.showMainFlag();
            rent(buttons[i]).performClick();
            net();
            // The pager's current item is the area's index: A is 0, D is 3.
            assertEquals(i, RentFragment.vpAreaIntro.getCurrentItem());
            String texts = all(areaList());
            for (String b : buildings[i]) assertTrue(b + " in\n" + texts, texts.contains(b));
        }
    }

    @Test
    public void buildingExpandsToItsShopsByFloor() throws Exception {
        openRentTab();
        rent(R.id.rent_a).performClick();
        net();
        RecyclerView list = areaList();
        // Expands the first building; logged out, prices show as 会员可见.
        list.getChildAt(0).performClick();
        AppRun.settle();
        String texts = all(list);
        for (String t : new String[]{"1-101", "1-102", "1-201", "会员可见"}) {
            assertTrue(t + " in\n" + texts, texts.contains(t));
        }
    }

    @Test
    public void combinedShopShowsAllItsNames() throws Exception {
        openRentTab();
        RecyclerView list = openBuilding(R.id.rent_a, 2);
        // Shop 3-101 in area A's third building is a combined shop, and tapping its number opens a
        // popup listing all its names.
        row(list, "3-101").findViewById(R.id.area_child_num).performClick();
        AppRun.settle();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        String names = ((TextView) pop.getContentView().findViewById(R.id.pop_name_txt)).getText().toString();
        assertTrue(names, names.contains("3-101") && names.contains("3-102"));
    }

    @Test
    public void orderPageShowsShopAndMemberAndTakesARentPeriod() throws Exception {
        openOrderPage("13800000001", "Haitian123", "1-101");
        View ov = rent(R.id.ov_ll);
        assertEquals(View.VISIBLE, ov.getVisibility());
        String texts = all(ov);
        // Every fragment is searched for in the order page's shown text; 请选择 means no period is
        // chosen yet.
        for (String t : new String[]{"1-101", "海天餐饮管理有限公司", "林海", "请选择", "公摊比例：8.00%"}) assertTrue(t + " in\n" + texts, texts.contains(t));
        rent(R.id.ov_date_rl).performClick();
        // With entries indexed from 0, a maximum of 4 means five periods to choose from.
        assertEquals(5, ((NumberPicker) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class)).getMaxValue() + 1);
        pickPeriod(1);
        assertEquals("24 月", ((TextView) rent(R.id.ov_txt1)).getText().toString());
    }

    @Test
    public void rentPeriodsStepByTheShopsMinimumUpToItsMaximum() throws Exception {
        // For this shop the periods step by its 6-month minimum: index 0 gives 6 months and index
        // 3 gives 24 (6, 12, 18, 24).
        openOrderPage("13800000001", "Haitian123", "1-102");   // 6 to 24 months
        pickPeriod(0);
        assertEquals("6 月", ((TextView) rent(R.id.ov_txt1)).getText().toString());
        pickPeriod(3);
        assertEquals("24 月", ((TextView) rent(R.id.ov_txt1)).getText().toString());
    }

    @Test
    public void shopPhotoOpensFullScreenAndDeliveryConditionsShowTheirTerm() throws Exception {
        openOrderPage("13800000001", "Haitian123", "1-101");
        rent(R.id.ov_base_img).performClick();
        // Tapping the photo opens a full-screen dialog, closed before the delivery terms are
        // opened.
        Dialog photo = ShadowDialog.getLatestDialog();
        assertTrue(photo.isShowing());
        assertTrue(photo.findViewById(R.id.src_image).isShown());
        photo.findViewById(R.id.src_close).performClick();
        rent(R.id.ov_match_check).performClick();
        Dialog terms = ShadowDialog.getLatestDialog();
        assertEquals("简装交付：地面找平、墙面白色乳胶漆、基础照明。",
                ((TextView) terms.findViewById(R.id.check_content)).getText().toString().trim());
        terms.findViewById(R.id.ic_close).performClick();
    }

    @Test
    public void legalTermsOpenFromTheOrderPage() throws Exception {
        openOrderPage("13800000001", "Haitian123", "1-101");
        rent(R.id.pay_check).performClick();
        AppRun.settle();
        String texts = all(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(texts, texts.contains("免责"));
    }

    @Test
    public void placingAnOrderOpensPaymentAndTheSummaryAfterPaying() throws Exception {
        // The second account orders shop 1-201, whose checks all pass once a period and a brand
        // are set.
        openOrderPage("13800000002", "Lanshan123", "1-201");
        CheckBox agree = rent(R.id.ov_cb_2);
        agree.setChecked(true);
        rent(R.id.ov_create_order).performClick();
        // The refused tap starts the order button's wait, so the test sleeps six seconds before
        // the next tap.
        assertEquals("请选择承租时间。", toast());
        pickPeriod(0);
        brand("飞鱼数码");
        Thread.sleep(6000);
        rent(R.id.ov_create_order).performClick();
        AppRun.settle();
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(PayDetailActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("rent", pay.getStringExtra("payTag"));
        // Placing the order hides the order page while payment opens.
        assertEquals(View.GONE, rent(R.id.ov_ll).getVisibility());
        // The order id the pay screen got is echoed back as successOrderId in the pay result.
        String orderId = pay.getStringExtra("orderId");
        // the pay screen answers 11 with the order once its payment voucher went in
        shadowOf(main).receiveResult(pay, 11, new Intent().putExtra("successOrderId", orderId));
        AppRun.settle();
        // The summary dialog shown after paying names the ordered shop.
        String summary = all(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(summary, summary.contains("1-201"));
    }

    @Test
    public void orderIsRefusedForAnotherBusinessTypeAndASettledBrand() throws Exception {
        openOrderPage("13800000002", "Lanshan123", "1-201");
        ((CheckBox) rent(R.id.ov_cb_2)).setChecked(true);
        pickPeriod(1);
        // 南风服饰 already has a shop, so the order is refused and the page stays open.
        brand("南风服饰");
        rent(R.id.ov_create_order).performClick();
        AppRun.settle();
        assertTrue(toast(), toast().startsWith("您承租的品牌南风服饰已入驻"));
        assertEquals(View.VISIBLE, rent(R.id.ov_ll).getVisibility());
        rent(R.id.ov_iv_back).performClick();
        // The area list is still expanded from orderRow, so shop 1-101 can be found without
        // reopening it.
        View row = row(areaList(), "1-101");
        row.findViewById(R.id.area_child_order).performClick();
        AppRun.settle();
        ((CheckBox) rent(R.id.ov_cb_2)).setChecked(true);
        // Waits out the order button's wait left by the refused tap.
        Thread.sleep(6000);
        rent(R.id.ov_create_order).performClick();
        assertEquals("业态不匹配，不能下订。", toast());
    }

    @Test
    public void backLeavesTheOrderPageForTheArea() throws Exception {
        openOrderPage("13800000001", "Haitian123", "1-101");
        rent(R.id.ov_iv_back).performClick();
        assertEquals(View.GONE, rent(R.id.ov_ll).getVisibility());
        // Leaving the order page shows the area pager again.
        assertEquals(View.VISIBLE, RentFragment.vpAreaIntro.getVisibility());
    }

    @Test
    public void floorHeaderContactsTheMallByPhone() throws Exception {
        openRentTab();
        RecyclerView list = openBuilding(R.id.rent_b, 0);
        View header = null;
        // Takes the first row whose floor header is shown; the loop stops as soon as one is found.
        for (int i = 0; i < list.getChildCount() && header == null; i++) {
            if (list.getChildAt(i).findViewById(R.id.floor_info) != null && list.getChildAt(i).findViewById(R.id.floor_info).isShown()) header = list.getChildAt(i);
        }
        header.findViewById(R.id.area_child_weixin).performClick();
        Dialog contact = ShadowDialog.getLatestDialog();
        contact.findViewById(R.id.diacontact_con).performClick();
        // Under Robolectric WeChat is not installed, so the chat choice only shows this toast.
        assertEquals("您未安装微信，请安装微信后使用此功能。", toast());
        // Granting CALL_PHONE lets the call choice start an ACTION_CALL intent instead of asking
        // for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        contact.findViewById(R.id.diacontact_tell).performClick();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:000-00000000", call.getDataString());
        contact.findViewById(R.id.diacontact_close).performClick();
    }

    @Test
    public void shopIsFavouritedAndUnfavouritedAndAsksForLoginWhenLoggedOut() throws Exception {
        openRentTab();
        // Logged out, favouriting opens the login screen with closeFlag rentCol.
        row(openBuilding(R.id.rent_a, 0), "1-101").findViewById(R.id.area_child_collectll).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginPreviewActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("rentCol", login.getStringExtra("closeFlag"));

        // Relaunches logged in as account 3, for whom shop 1-101 is not yet a favourite.
        View row = orderRow("13800000003", "Yunfan123", "1-101");
        row.findViewById(R.id.area_child_collectll).performClick();
        AppRun.settle();
        assertEquals("收藏成功。", toast());
        Thread.sleep(2000);
        // The row is looked up again after the wait rather than reusing the old view.
        row(areaList(), "1-101").findViewById(R.id.area_child_collectll).performClick();
        AppRun.settle();
        assertEquals("已取消收藏。", toast());
    }

    @Test
    public void smsCodeForTheEditIsSentToTheMembersPhone() throws Exception {
        openOrderPage("13800000001", "Haitian123", "1-101");
        rent(R.id.ov_meminfo_edit).performClick();
        AppRun.settle();
        EditText phone = rent(R.id.meminfo_edit_pphone);
        // An empty phone is refused before any code is sent.
        phone.setText("");
        rent(R.id.meminfo_btn_code).performClick();
        AppRun.settle();
        assertEquals("请输入手机号码。", toast());
        phone.setText("13800000001");
        rent(R.id.meminfo_btn_code).performClick();
        AppRun.settle();
        // Lets the countdown start, so the button label begins with a number of seconds.
        Thread.sleep(1500);
        AppRun.settle();
        assertTrue(StubServer.lastCode("13800000001") != null);
        assertTrue(((TextView) rent(R.id.meminfo_btn_code)).getText().toString().matches("\\d+.*"));
    }

    @Test
    public void memberEditsContactInfoFromTheOrderPage() throws Exception {
        openOrderPage("13800000001", "Haitian123", "1-101");
        rent(R.id.ov_meminfo_edit).performClick();
        AppRun.settle();
        assertEquals(View.VISIBLE, rent(R.id.mine4_meminfo_rl).getVisibility());
        EditText person = rent(R.id.meminfo_edit_person);
        assertEquals("林海", person.getText().toString());
        person.setText("林小海");
        rent(R.id.meminfo_btn_submit).performClick();
        AppRun.settle();
        // Saving without a code is refused; the code the stub server sent is then typed.
        assertEquals("请获取手机验证码！", toast());
        rent(R.id.meminfo_btn_code).performClick();
        AppRun.settle();
        ((EditText) rent(R.id.meminfo_edit_pcode)).setText(StubServer.lastCode("13800000001"));
        rent(R.id.meminfo_btn_submit).performClick();
        AppRun.settle();
        // A successful save hides the edit page, and the order page shows the new contact person.
        assertEquals(View.GONE, rent(R.id.mine4_meminfo_rl).getVisibility());
        assertTrue(all(rent(R.id.ov_ll)).contains("林小海"));
    }

    @Test
    public void searchFindsShopsByBusinessTypeAndFloorAndBackStepsOut() throws Exception {
        openRentTab();
        openSearch();
        RecyclerView results = rent(R.id.rsr_expand_list);
        String found = all(results);
        // The first choices find 1-101 but not 1-201; tag2 shows the business type 中餐.
        assertTrue(found, found.contains("1-101") && !found.contains("1-201"));
        assertEquals("中餐", ((TextView) rent(R.id.rsr_tag2)).getText().toString());

        rent(R.id.rsr_back).performClick();
        AppRun.settle();
        assertEquals(View.VISIBLE, rent(R.id.rent_search_ll).getVisibility());
        RecyclerView headers = rent(R.id.rs_rl);
        // The third search header opens the floor popup.
        headers.getChildAt(2).performClick();
        AppRun.settle();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView floors = pop.getContentView().findViewById(R.id.rs2_group);
        // Clicks every floor row containing 2F.
        for (int i = 0; i < floors.getChildCount(); i++) if (all(floors.getChildAt(i)).contains("2F")) floors.getChildAt(i).performClick();
        pop.dismiss();
        AppRun.settle();
        rent(R.id.rlrs_rent_search).performClick();
        AppRun.settle();
        assertEquals("2F", ((TextView) rent(R.id.rsr_tag3)).getText().toString());
        // No shop matches floor 2F with the other choices, so the empty view shows.
        assertEquals(View.VISIBLE, rent(R.id.rsr_empty_view).getVisibility());

        rent(R.id.rsr_back).performClick();
        AppRun.settle();
        rent(R.id.rs_back).performClick();
        AppRun.settle();
        // Two backs leave results and search, returning to the Rent landing page.
        assertEquals(View.VISIBLE, rent(R.id.rent_main_layout).getVisibility());
        assertEquals(View.GONE, rent(R.id.rent_search_ll).getVisibility());
    }

    @Test
    public void searchResultsAskForLoginToFavouriteOrOrderWhenLoggedOut() throws Exception {
        openRentTab();
        openSearch();
        View row = row(rent(R.id.rsr_expand_list), "1-101");
        row.findViewById(R.id.area_child_collectll).performClick();
        // Favourite and order each ask for login with their own closeFlag.
        assertEquals("searchCol", shadowOf(main).getNextStartedActivity().getStringExtra("closeFlag"));
        row.findViewById(R.id.area_child_order).performClick();
        assertEquals("searchOrder", shadowOf(main).getNextStartedActivity().getStringExtra("closeFlag"));
    }

    @Test
    public void searchResultIsFavouritedAndOrdered() throws Exception {
        main = AppRun.launch();
        // Account 1 already has 1-101 as a favourite, so the first tap removes it and the second
        // adds it again.
        AppRun.logIn("", "13800000001", "Haitian123");
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(2).select();
        net();
        openSearch();
        row(rent(R.id.rsr_expand_list), "1-101").findViewById(R.id.area_child_collectll).performClick();
        AppRun.settle();
        assertEquals("取消收藏！", toast());
        Thread.sleep(2000);
        row(rent(R.id.rsr_expand_list), "1-101").findViewById(R.id.area_child_collectll).performClick();
        AppRun.settle();
        assertEquals("收藏成功。", toast());
        // Ordering from a result hides the results for the order page, and back returns to them.
        row(rent(R.id.rsr_expand_list), "1-101").findViewById(R.id.area_child_order).performClick();
        AppRun.settle();
        assertEquals(View.VISIBLE, rent(R.id.ov_ll).getVisibility());
        assertEquals(View.GONE, rent(R.id.rent_searchresult_ll).getVisibility());
        assertTrue(all(rent(R.id.ov_ll)).contains("海天餐饮管理有限公司"));
        rent(R.id.ov_iv_back).performClick();
        assertEquals(View.VISIBLE, rent(R.id.rent_searchresult_ll).getVisibility());
    }

    @Test
    public void pricesShowAfterLoginFromTheAreaAndHideAgainAfterLogout() throws Exception {
        openRentTab();
        RecyclerView list = openBuilding(R.id.rent_a, 0);
        row(list, "1-101").findViewById(R.id.area_child_collectll).performClick();
        // Logs in with the closeFlag the favourite tap sent, so the login returns as from that
        // tap.
        AppRun.logIn(shadowOf(main).getNextStartedActivity().getStringExtra("closeFlag"), "13800000001", "Haitian123");
        list = areaList();
        // Re-expands building 1 from the reloaded list; logged in, prices replace 会员可见.
        list.getChildAt(0).performClick();
        AppRun.settle();
        String texts = all(list);
        assertTrue(texts, texts.contains("1-101") && !texts.contains("会员可见"));

        main.findViewById(R.id.iv_main_more).performClick();
        AppRun.settle();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Invokes the popup menu's listener directly with the logout item.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_logout));
        ShadowDialog.getLatestDialog().findViewById(R.id.dlogout_leave).performClick();
        AppRun.settle();
        // After logout the list reloads and prices are hidden again.
        Thread.sleep(1000);
        list = areaList();
        list.getChildAt(0).performClick();
        AppRun.settle();
        assertTrue(all(list).contains("会员可见"));
    }

    @Test
    public void brandPickerSetsTheBrandsOfTheEdit() throws Exception {
        Dialog picker = openBrandPicker();
        // Clearing then confirming is refused before any brand is ticked.
        picker.findViewById(R.id.brand_type_clear).performClick();
        picker.findViewById(R.id.brand_type_confirm).performClick();
        assertEquals("品牌选择不能为空。", toast());
        tickBrand(picker, "百味小厨");
        tickBrand(picker, "橙光咖啡");
        picker.findViewById(R.id.brand_type_confirm).performClick();
        // The edit field lists the ticked brands joined by "，".
        assertEquals("百味小厨，橙光咖啡", ((TextView) rent(R.id.meminfo_edit_brand)).getText().toString());
    }

    @Test
    public void brandAddedOnItsScreenComesBackTicked() throws Exception {
        Dialog picker = openBrandPicker();
        picker.findViewById(R.id.brand_type_add).performClick();
        Intent add = shadowOf(main).getNextStartedActivity();
        assertEquals(AddOneBrandActivity.class.getName(), add.getComponent().getClassName());
        // The picker sends tag rentOrder so the result comes back to the order page's edit.
        assertEquals("rentOrder", add.getStringExtra("tag"));
        // the add-brand screen answers 25 with the id of the brand it created
        shadowOf(main).receiveResult(add, 25, new Intent().putExtra("brandId", "b12").putExtra("tag", "rentOrder"));
        AppRun.settle();
        picker.findViewById(R.id.brand_type_confirm).performClick();
        String brands = ((TextView) rent(R.id.meminfo_edit_brand)).getText().toString();
        // The stub server's brand b12 shows in the field by its name once confirmed.
        assertTrue(brands, brands.contains("山海影城"));
    }

    // ---- helpers

    private Dialog openBrandPicker() throws Exception {
        // Goes through the order page of 1-101 as account 1, then the member edit, then the brand
        // field.
        openOrderPage("13800000001", "Haitian123", "1-101");
        rent(R.id.ov_meminfo_edit).performClick();
        AppRun.settle();
        rent(R.id.meminfo_edit_brand).performClick();
        AppRun.settle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Ticks the first laid-out row whose text contains the name; rows not attached are not
     * searched.
     */
    private static void tickBrand(Dialog picker, String name) {
        RecyclerView rv = picker.findViewById(R.id.brand_type_rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (all(rv.getChildAt(i)).contains(name)) {
                rv.getChildAt(i).findViewById(R.id.item_brand_cb).performClick();
                return;
            }
        }
        // Fails with the visible texts so a missing brand is easy to trace.
        throw new AssertionError("no brand " + name + " in\n" + all(rv));
    }

    /** Opens the search page and searches with its first choices. */
    private void openSearch() throws Exception {
        rent(R.id.rl_rent_search).performClick();
        AppRun.settle();
        // The search button is pressed without changing any choice.
        rent(R.id.rlrs_rent_search).performClick();
        AppRun.settle();
    }

    private void openOrderPage(String account, String password, String shop) throws Exception {
        // Relaunches and logs in on every call, so earlier state in the test is dropped.
        orderRow(account, password, shop).findViewById(R.id.area_child_order).performClick();
        AppRun.settle();
    }

    /** A view of the Rent tab (other tabs reuse some of its ids). */
    private static <T extends View> T rent(int id) {
        // RentFragment.ovLl is static and only set once the Rent tab's view exists, so call this
        // after the tab is opened.
        return ((View) RentFragment.ovLl.getParent()).findViewById(id);
    }

    private void pickPeriod(int index) throws Exception {
        // Opens the picker anew on each call, sets the 0-based index and confirms with 确定.
        rent(R.id.ov_date_rl).performClick();
        AppRun.settle();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) find(picker, NumberPicker.class)).setValue(index);
        clickText(picker, "确定");
        AppRun.settle();
    }

    /** Ticks one of the member's brands on the order page. */
    private void brand(String name) {
        // Clicks the whole brand row, which ticks it, and fails with the visible texts if the name
        // is absent.
        RecyclerView brands = rent(R.id.ov_brands);
        for (int i = 0; i < brands.getChildCount(); i++) {
            if (all(brands.getChildAt(i)).contains(name)) {
                brands.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no brand " + name + " in\n" + all(brands));
    }

    /**
     * Depth-first, v itself first; returns null if no view of the class is found.
     */
    private static View find(View v, Class<?> cls) {
        if (cls.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), cls);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static void clickText(View v, String text) {
        // contentEquals compares the CharSequence directly, so styled text still matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            v.performClick();
            return;
        }
        // The loop goes on after a match, so every matching view under v is clicked.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) clickText(((ViewGroup) v).getChildAt(i), text);
    }

    /** Logs 海天 in, opens area A, expands building 1 and returns the row of the shop. */
    private View orderRow(String account, String password, String shop) throws Exception {
        // Logs in whichever account is passed, not only 海天; area A and its first building are then
        // opened.
        main = AppRun.launch();
        AppRun.logIn("", account, password);
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(2).select();
        net();
        return row(openBuilding(R.id.rent_a, 0), shop);
    }

    /** Opens an area by its button and expands its building at the given place. */
    private RecyclerView openBuilding(int areaButton, int building) throws Exception {
        rent(areaButton).performClick();
        net();
        RecyclerView list = areaList();
        // Clicking a building row expands its shops below it in the same list.
        list.getChildAt(building).performClick();
        AppRun.settle();
        return list;
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each text in all() ends with a newline, so a row matches when one of its texts ends
            // with the given text; "3-101" does not match "3-1010".
            if (all(list.getChildAt(i)).contains(text + "\n")) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in\n" + all(list));
    }

    /** Launches the app and opens the Rent tab; the page registers for the (sticky) connectivity broadcast then. */
    private void openRentTab() throws Exception {
        main = AppRun.launch();
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(2).select();
        net();
    }

    /** Lets the pages that register for the (sticky) connectivity broadcast load from the server. */
    private static void net() throws Exception {
        AppRun.settle();
    }

    /** The building list of the area page in view. */
    private static RecyclerView areaList() {
        // Maps the pager's current item to its letter, e.g. 2 becomes "C".
        String letter = String.valueOf((char) ('A' + RentFragment.vpAreaIntro.getCurrentItem()));
        ViewGroup vp = RentFragment.vpAreaIntro;
        // Pages are matched by their area_text, not by child index.
        for (int i = 0; i < vp.getChildCount(); i++) {
            View page = vp.getChildAt(i);
            if (letter.equals(((TextView) page.findViewById(R.id.area_text)).getText().toString())) {
                return page.findViewById(R.id.expanded_list);
            }
        }
        // Fails if no page for the current area is laid out.
        throw new AssertionError("no page " + letter);
    }

    /** Texts of the shown text views under v, scrolled into view or not. */
    private static String all(View v) {
        StringBuilder out = new StringBuilder();
        // A hidden view gives nothing, and its children are skipped with it.
        if (!v.isShown()) return "";
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            // Texts are gathered depth-first, each followed by a newline.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(all(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }
}
