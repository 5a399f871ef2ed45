/*
 * Robolectric tests of the member profile, the brand picker and the password change reached from
 * page 3 of the Mine tab, run against a reset StubServer. ll_info opens the profile, whose submit
 * button stays disabled until a field changes; a save needs the SMS code, which typeSentCode
 * requests and reads back from StubServer.lastCode. reopenProfile backs out and reopens the page,
 * so the fields are reloaded and show what was actually saved. The brand tests work in the picker
 * dialog and in the add-brand activity, whose result is handed to the main activity by hand.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import static com.example.harper_zhang.investrentapplication.AppRun.toast;
import static com.example.harper_zhang.investrentapplication.view.fragment.MineMoreTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.harper_zhang.investrentapplication.AppRun;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.view.activity.AddOneBrandActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The member's profile on the Mine tab's more page: viewing, the SMS code, saving, brands; the password. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineProfileTest {

    /**
     * Main activity; started intents are read from it and results are delivered to it.
     */
    private Activity main;
    /**
     * The Mine page every helper searches; set once per test in setup.
     */
    private View mine;

    @Before
    public void openMore() throws Exception {
        StubServer.reset();
        main = AppRun.launch();
        // Index 3 gives the page holding ll_info and ll_change_psd.
        mine = MineMoreTest.openMine(main, 3);
    }

    private void click(int id) throws InterruptedException {
        mine.findViewById(id).performClick();
        AppRun.settle();
    }

    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly with no key events; that is enough to enable the submit button.
     */
    private void type(int id, String s) {
        ((EditText) mine.findViewById(id)).setText(s);
    }

    /** Sends the code to the contact phone shown and types it into the code field. */
    private void typeSentCode() throws InterruptedException {
        click(R.id.meminfo_btn_code);
        // Reads the phone from the field at call time, so the code matches whatever contact phone
        // is shown, edited or not.
        type(R.id.meminfo_edit_pcode, StubServer.lastCode(text(R.id.meminfo_edit_pphone)));
    }

    private void reopenProfile() throws InterruptedException {
        // Backing out and reopening reloads the fields, so they show saved values rather than
        // typed ones.
        click(R.id.meminfo_iv_back);
        click(R.id.ll_info);
    }

    @Test
    public void profileShowsTheMemberAndSavesEditedContactFieldsAfterTheSmsCode() throws Exception {
        click(R.id.ll_info);
        assertEquals("海天餐饮管理有限公司", text(R.id.meminfo_edit_name));
        assertEquals("翡翠会员", text(R.id.meminfo_edit_memlevel));
        assertEquals("金穗面馆，蓝湾海鲜", text(R.id.meminfo_edit_brand));
        assertEquals("13800000001", text(R.id.meminfo_edit_pphone));
        // Submit starts disabled and only enables after a contact field is typed.
        assertFalse(mine.findViewById(R.id.meminfo_btn_submit).isEnabled());

        type(R.id.meminfo_edit_phone, "0898-66001234");
        type(R.id.meminfo_edit_person, "林小海");
        assertTrue(mine.findViewById(R.id.meminfo_btn_submit).isEnabled());
        click(R.id.meminfo_btn_submit);
        // Saving without a code is refused before anything goes to the server.
        assertEquals("请获取手机验证码！", toast());

        typeSentCode();
        assertEquals("验证码已发送。", toast());
        // After a little over a second the countdown has ticked; the pattern accepts 50 to 69
        // seconds, e.g. "59 s".
        Thread.sleep(1100);
        AppRun.settle();
        assertTrue(text(R.id.meminfo_btn_code), text(R.id.meminfo_btn_code).matches("[56]\\d s"));
        click(R.id.meminfo_btn_submit);
        assertEquals("会员信息编辑成功！", toast());
        // A successful save clears the code field and resets the button label, so the next edit
        // needs a new code.
        assertEquals("", text(R.id.meminfo_edit_pcode));
        assertEquals("发送验证码", text(R.id.meminfo_btn_code));

        reopenProfile();
        assertEquals("0898-66001234", text(R.id.meminfo_edit_phone));
        assertEquals("林小海", text(R.id.meminfo_edit_person));

        // a wrong code is refused and nothing is saved
        type(R.id.meminfo_edit_person, "林大海");
        typeSentCode();
        String code = text(R.id.meminfo_edit_pcode);
        // Picks a code that surely differs from the real one: 000001 if the real code is 000000,
        // else 000000.
        type(R.id.meminfo_edit_pcode, code.equals("000000") ? "000001" : "000000");
        click(R.id.meminfo_btn_submit);
        assertEquals("手机验证码无效。", toast());
        reopenProfile();
        // The wrong code left the saved person unchanged.
        assertEquals("林小海", text(R.id.meminfo_edit_person));
    }

    @Test
    public void smsCodeIsRefusedForAMissingOrInvalidPhone() throws Exception {
        click(R.id.ll_info);
        type(R.id.meminfo_edit_pphone, "");
        click(R.id.meminfo_btn_code);
        assertEquals("请输入手机号码。", toast());
        // Seven digits are refused as invalid, and the button label stays unchanged, so no
        // countdown started.
        type(R.id.meminfo_edit_pphone, "1380000");
        click(R.id.meminfo_btn_code);
        assertEquals("请输入有效的手机号码。", toast());
        assertEquals("发送验证码", text(R.id.meminfo_btn_code));
    }

    @Test
    public void brandPickerChecksTheMembersBrandsAndSavesTheNewSet() throws Exception {
        click(R.id.ll_info);
        click(R.id.meminfo_edit_brand);
        // getRootView on a view inside the dialog gives the dialog's own root, which is then
        // searched for the picker parts.
        View picker = ShadowDialog.getLatestDialog().findViewById(R.id.brand_type_rv).getRootView();
        RecyclerView rows = picker.findViewById(R.id.brand_type_rv);
        // Fifteen brands are listed, and the member's two are pre-checked in both the summary and
        // the confirm count.
        assertEquals(15, rows.getAdapter().getItemCount());
        assertEquals("已选：金穗面馆，蓝湾海鲜", ((TextView) picker.findViewById(R.id.brand_type_checktxt)).getText().toString());
        assertEquals("确认：2个", ((TextView) picker.findViewById(R.id.brand_type_confirm)).getText().toString());

        View index = picker.findViewById(R.id.brand_type_indexview);
        // Checked first so the later assertion proves the index scroll brought the last brand into
        // view.
        assertFalse(AppRun.texts(rows), AppRun.texts(rows).contains("竹间瑜伽"));
        // ACTION_DOWN at y = height - 1 hits the bottom of the index, which selects the last
        // letter, Z.
        index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, index.getHeight() - 1, 0));
        assertEquals("Z", ((TextView) picker.findViewById(R.id.brand_type_tip)).getText().toString());
        AppRun.settle();
        assertTrue(AppRun.texts(rows), AppRun.texts(rows).contains("竹间瑜伽"));
        // Moving to y = 0 selects the top letter and scrolls the Z brand out of the laid-out rows
        // again.
        index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, 0, 0));
        AppRun.settle();
        assertFalse(AppRun.texts(rows), AppRun.texts(rows).contains("竹间瑜伽"));

        picker.findViewById(R.id.brand_type_clear).performClick();
        picker.findViewById(R.id.brand_type_confirm).performClick();
        // Confirming an empty selection is refused.
        assertEquals("品牌选择不能为空。", toast());

        for (String name : new String[]{"橙光咖啡", "阿福茶铺"}) {
            ((View) withText(rows, name).getParent()).findViewById(R.id.item_brand_cb).performClick();
        }
        assertEquals("确认：2个", ((TextView) picker.findViewById(R.id.brand_type_confirm)).getText().toString());
        picker.findViewById(R.id.brand_type_confirm).performClick();
        AppRun.settle();
        // The field lists 阿福茶铺 before 橙光咖啡 although they were ticked in the other order.
        assertEquals("阿福茶铺，橙光咖啡", text(R.id.meminfo_edit_brand));

        // The new brand set is only kept once the save with a code goes through.
        typeSentCode();
        click(R.id.meminfo_btn_submit);
        reopenProfile();
        assertEquals("阿福茶铺，橙光咖啡", text(R.id.meminfo_edit_brand));
    }

    @Test
    public void addingABrandInThePickerReturnsWithTheNewBrandChecked() throws Exception {
        click(R.id.ll_info);
        click(R.id.meminfo_edit_brand);
        View picker = ShadowDialog.getLatestDialog().findViewById(R.id.brand_type_rv).getRootView();
        picker.findViewById(R.id.brand_type_add).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(AddOneBrandActivity.class.getName(), started.getComponent().getClassName());
        // Built from the started intent so the activity gets the same extras the picker sent.
        Activity add = Robolectric.buildActivity(AddOneBrandActivity.class, started).setup().get();
        add.findViewById(R.id.cbrand_confirm).performClick();
        AppRun.settle();
        assertEquals("请输入品牌名称。", toast());
        ((EditText) add.findViewById(R.id.cbrand_name)).setText("椰林果饮");
        // Opens the place and business-type dialogs in turn and accepts each one's default with
        // 确定.
        for (int id : new int[]{R.id.cbrand_place_ll, R.id.cbrand_busstype_ll}) {
            add.findViewById(id).performClick();
            AppRun.settle();
            withText((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        }
        add.findViewById(R.id.cbrand_confirm).performClick();
        AppRun.settle();
        // The screen finishes, and its result code and intent are passed to the main activity by
        // hand.
        assertTrue(add.isFinishing());
        shadowOf(main).receiveResult(started, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        AppRun.settle();
        RecyclerView rows = picker.findViewById(R.id.brand_type_rv);
        // Sixteen rows now, and the new brand is checked next to the member's two.
        assertEquals(16, rows.getAdapter().getItemCount());
        assertEquals("已选：金穗面馆，蓝湾海鲜，椰林果饮", ((TextView) picker.findViewById(R.id.brand_type_checktxt)).getText().toString());
    }

    private void changePassword(String old, String neu, String confirm) throws InterruptedException {
        // Fills old, new and confirm fields, then presses confirm and settles.
        type(R.id.cpsd_edt_oldpsd, old);
        type(R.id.cpsd_edt_newpsd, neu);
        type(R.id.cpsd_edt_cpsd, confirm);
        click(R.id.cpsd_btn_confirm);
    }

    @Test
    public void passwordChangeRefusesMismatchAndWrongOldThenLetsTheNewOneLogIn() throws Exception {
        click(R.id.ll_change_psd);
        // The eye icon switches the new-password field to visible-password input.
        click(R.id.img_new_psd);
        assertEquals(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                ((EditText) mine.findViewById(R.id.cpsd_edt_newpsd)).getInputType());
        changePassword("Haitian123", "Haitian456", "Haitian789");
        // Mismatch is checked before the old password, so this call is refused whatever the old
        // password is.
        assertEquals("新密码与确认密码不一致。", toast());
        changePassword("Haitian000", "Haitian456", "Haitian456");
        assertEquals("原密码错误。", toast());
        changePassword("Haitian123", "Haitian456", "Haitian456");
        assertEquals("密码修改成功！", toast());
        // A successful change leaves the change page and shows the Mine pager again.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.vp_mine).getVisibility());
        // A failed login leaves the login activity open; a finishing one means the password was
        // accepted.
        assertFalse(AppRun.logIn("", "13800000001", "Haitian123").isFinishing());
        assertTrue(AppRun.logIn("", "13800000001", "Haitian456").isFinishing());
    }
}
