/*
 * Registers a company account from the company login. setUp launches the app, resets StubServer,
 * opens the login screen with LoginCommercialActivityTest.openLogin and follows its register link
 * to RegisterMemActivity. clickText, confirmPicker and pickImage drive the region and type pickers
 * and the licence image grid. The single test hits the attachment check first, fills every field,
 * and picks region, business type and brands. It then fetches the SMS code from StubServer, meets
 * the server's duplicate-name rejection, registers under a new name and logs in with it.
 */
package com.example.harper_zhang.investrentapplication.view.activity;

import static com.example.harper_zhang.investrentapplication.view.activity.LoginCommercialActivityTest.click;
import static com.example.harper_zhang.investrentapplication.view.activity.LoginCommercialActivityTest.next;
import static com.example.harper_zhang.investrentapplication.view.activity.LoginCommercialActivityTest.openLogin;
import static com.example.harper_zhang.investrentapplication.AppRun.toast;
import static com.example.harper_zhang.investrentapplication.view.activity.LoginCommercialActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.harper_zhang.investrentapplication.AppRun;
import com.example.harper_zhang.investrentapplication.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import stubserver.StubServer;

/** Company registration, from the company login's 注册. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegisterMemActivityTest {

    private Activity main;
    private Activity reg;

    @Before
    public void setUp() throws Exception {
        main = AppRun.launch();
        StubServer.reset();
        Activity login = openLogin(main, 0);
        click(login, R.id.txt_register);
        reg = next(login, RegisterMemActivity.class);
    }

    /** Clicks the view showing this text under root (a picker's 确定, a list row). */
    static boolean clickText(View root, String text) {
        // Searches depth-first and needs an exact text match. It clicks the first match in child
        // order, and returning true stops the whole search.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            return true;
        }
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                if (clickText(((ViewGroup) root).getChildAt(i), text)) return true;
        // False means no view under root shows that text.
        return false;
    }

    static void confirmPicker() throws Exception {
        // Presses 确定 in the latest dialog, keeping the picker's current choice, and fails if no
        // such button exists.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        AppRun.settle();
    }

    /** Picks a PNG with the document picker that the image grid's add cell opens. */
    static void pickImage(Activity a, RecyclerView grid, int request) throws Exception {
        // The add cell is the grid's last adapter position, after any images already picked.
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Writes a small temporary .png file and returns its file Uri as the picker's RESULT_OK
        // data.
        File png = File.createTempFile("licence", ".png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 0});
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        AppRun.settle();
    }

    @Test
    public void aCompanyRegistersWithLicenceRegionTypeBrandsAndCode() throws Exception {
        click(reg, R.id.reg_cb_2);
        // Register stops at the attachment check while no image has been picked.
        click(reg, R.id.reg_btn_register);
        assertEquals("请上传图片附件。", toast());
        pickImage(reg, reg.findViewById(R.id.reg_rv), 188);

        type(reg, R.id.reg_edit_memname, "haitian");
        type(reg, R.id.reg_edit_psd, "Coral2026");
        type(reg, R.id.reg_edit_confirmpwd, "Coral2026");
        type(reg, R.id.reg_edit_nickname, "珊瑚");
        type(reg, R.id.reg_edit_name, "珊瑚贸易有限公司");
        type(reg, R.id.reg_edit_lawperson, "王珊");
        type(reg, R.id.reg_edit_code, "91460000MA5T00009Z");
        type(reg, R.id.reg_edit_address1, "海口市龙华区滨海大道9号");
        type(reg, R.id.reg_edit_phone, "0898-66009999");
        type(reg, R.id.reg_edit_person, "王珊");
        type(reg, R.id.reg_edit_pemail, "wangshan@coral.example");

        // The region picker, confirmed as it opens, fills the field with at least two
        // space-separated parts.
        click(reg, R.id.reg_edit_address);
        AppRun.settle();
        confirmPicker();
        String region = ((TextView) reg.findViewById(R.id.reg_edit_address)).getText().toString();
        assertTrue(region, region.split(" ").length >= 2);

        // The business-type picker fills three levels joined by "/".
        click(reg, R.id.reg_edit_yetai);
        AppRun.settle();
        confirmPicker();
        assertEquals(3, ((TextView) reg.findViewById(R.id.reg_edit_yetai)).getText().toString().split("/").length);

        click(reg, R.id.reg_edit_brand);
        AppRun.settle();
        Dialog brands = ShadowDialog.getLatestDialog();
        RecyclerView rows = brands.findViewById(R.id.brand_type_rv);
        // The brand list needs more than two rows so that the first two can be ticked.
        assertTrue(rows.getAdapter().getItemCount() > 2);
        for (int i = 0; i < 2; i++)
            ((CheckBox) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_brand_cb)).performClick();
        brands.findViewById(R.id.brand_type_confirm).performClick();
        String picked = ((TextView) reg.findViewById(R.id.reg_edit_brand)).getText().toString();
        // Two ticked brands produce the 已选品牌： prefix followed by names joined with "，".
        assertTrue(picked, picked.startsWith("已选品牌：") && picked.contains("，"));

        type(reg, R.id.reg_edit_pphone, "13900000007");
        // Requesting the code shows a toast. StubServer.lastCode then reads back the code issued
        // to that phone.
        click(reg, R.id.reg_btn_code);
        AppRun.settle();
        assertEquals("验证码已发送。", toast());
        type(reg, R.id.reg_edit_pcode, StubServer.lastCode("13900000007"));

        // The server rejects the name "haitian" as a duplicate. The screen rewrites the name field
        // with a 会员名称重复 note and stays open.
        click(reg, R.id.reg_btn_register);
        AppRun.settle();
        assertEquals("haitian（会员名称重复）", ((TextView) reg.findViewById(R.id.reg_edit_memname)).getText().toString());
        assertFalse(reg.isFinishing());

        // Retyping a new name and registering again finishes the screen and opens the company
        // login.
        type(reg, R.id.reg_edit_memname, "coral");
        click(reg, R.id.reg_btn_register);
        AppRun.settle();
        assertTrue(reg.isFinishing());
        next(reg, LoginCommercialActivity.class);
        // The new account logs in, and the header greets it with the nickname typed above.
        assertTrue(AppRun.logIn("", "coral", "Coral2026").isFinishing());
        assertEquals("珊瑚 您好", ((TextView) main.findViewById(R.id.tv_main_icon1)).getText().toString());
    }
}
