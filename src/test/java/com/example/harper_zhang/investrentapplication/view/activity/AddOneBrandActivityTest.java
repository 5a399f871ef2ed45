/*
 * Drives the brand-adding screen that the registration's brand list dialog opens, in a launched
 * app with StubServer reset. setUp walks from the main screen through the company login and the
 * registration to that dialog. openAdd presses the dialog's add button and builds the started
 * screen. returnTo hands that screen's result code and intent back to the registration, because
 * Robolectric doesn't deliver results between the activities the test builds. The tests then
 * confirm the dialog and read the registration's brand field.
 */
package com.example.harper_zhang.investrentapplication.view.activity;

import static com.example.harper_zhang.investrentapplication.view.activity.LoginCommercialActivityTest.click;
import static com.example.harper_zhang.investrentapplication.view.activity.LoginCommercialActivityTest.next;
import static com.example.harper_zhang.investrentapplication.view.activity.LoginCommercialActivityTest.openLogin;
import static com.example.harper_zhang.investrentapplication.AppRun.toast;
import static com.example.harper_zhang.investrentapplication.view.activity.LoginCommercialActivityTest.type;
import static com.example.harper_zhang.investrentapplication.view.activity.RegisterMemActivityTest.confirmPicker;
import static com.example.harper_zhang.investrentapplication.view.activity.RegisterMemActivityTest.pickImage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.harper_zhang.investrentapplication.AppRun;
import com.example.harper_zhang.investrentapplication.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Adding a brand that the registration's brand list lacks (its 添加). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddOneBrandActivityTest {

    private Activity reg;
    private Dialog brands;

    @Before
    public void setUp() throws Exception {
        Activity main = AppRun.launch();
        // Reset after launch, so each test starts from the server's initial data even though the
        // launch has already made requests.
        StubServer.reset();
        Activity login = openLogin(main, 0);
        click(login, R.id.txt_register);
        reg = next(login, RegisterMemActivity.class);
        click(reg, R.id.reg_edit_brand);
        AppRun.settle();
        // Kept as a field because the dialog stays behind the add screen, and each test confirms
        // it after the return.
        brands = ShadowDialog.getLatestDialog();
    }

    private Activity openAdd() throws Exception {
        brands.findViewById(R.id.brand_type_add).performClick();
        Activity add = next(reg, AddOneBrandActivity.class);
        // The register tag is how the registration opens this screen, so a start from another
        // caller fails here.
        assertEquals("register", add.getIntent().getStringExtra("tag"));
        return add;
    }

    /** Hands the brand screen's result back to the registration as the system does. */
    private void returnTo(Activity add) throws Exception {
        // Fails unless the add screen finished itself, which both confirm and close must do before
        // a result exists.
        assertTrue(add.isFinishing());
        ShadowActivity s = shadowOf(add);
        // receiveResult passes the add screen's own result code and result intent to the
        // registration's result handling.
        shadowOf(reg).receiveResult(new Intent(reg, AddOneBrandActivity.class), s.getResultCode(), s.getResultIntent());
        AppRun.settle();
    }

    /**
     * A depth-first search for the first NumberPicker, so the origin picker can be turned without
     * knowing the dialog's layout ids. Returns null when there is none.
     */
    private static NumberPicker firstPicker(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = firstPicker(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        return null;
    }

    @Test
    public void aNewBrandWithOriginTypeAndLogoIsCreatedAndTickedInTheList() throws Exception {
        Activity add = openAdd();
        // Confirming with no name shows the name prompt, with no settle needed.
        click(add, R.id.cbrand_confirm);
        assertEquals("请输入品牌名称。", toast());

        type(add, R.id.cbrand_name, "阿福茶铺");
        click(add, R.id.cbrand_place_ll);
        // Turns the origin picker to its entry at value 2, whose label is checked on the screen
        // below.
        firstPicker(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setValue(2);
        confirmPicker();
        assertEquals("海外", ((TextView) add.findViewById(R.id.cbrand_place_txt)).getText().toString());
        click(add, R.id.cbrand_busstype_ll);
        // Settled before confirming, so whatever the type picker loads after opening is in place.
        AppRun.settle();
        confirmPicker();
        // The default type choice is shown as three parts joined by slashes.
        assertEquals(3, ((TextView) add.findViewById(R.id.cbrand_busstype)).getText().toString().split("/").length);
        // The list view and 188 are passed on to RegisterMemActivityTest.pickImage, which adds the
        // logo.
        pickImage(add, add.findViewById(R.id.cbrand_rv), 188);
        click(add, R.id.cbrand_confirm);
        AppRun.settle();
        // The first name already exists on the server, so the screen stays open with the duplicate
        // message.
        assertEquals("品牌名称重复。", toast());
        assertFalse(add.isFinishing());

        // Only the name changes. The origin, type and logo chosen above are kept for the second
        // try.
        type(add, R.id.cbrand_name, "椰风小馆");
        click(add, R.id.cbrand_confirm);
        AppRun.settle();
        returnTo(add);
        brands.findViewById(R.id.brand_type_confirm).performClick();
        // The new brand comes back ticked in the dialog, so confirming the dialog alone fills the
        // field.
        assertEquals("已选品牌：椰风小馆", ((TextView) reg.findViewById(R.id.reg_edit_brand)).getText().toString());
    }

    @Test
    public void cancellingLeavesTheListAsItWas() throws Exception {
        Activity add = openAdd();
        type(add, R.id.cbrand_name, "椰风小馆");
        click(add, R.id.cbrand_close);
        returnTo(add);
        brands.findViewById(R.id.brand_type_confirm).performClick();
        // Closing returns no brand, so confirming the untouched list leaves the field empty.
        assertEquals("", ((TextView) reg.findViewById(R.id.reg_edit_brand)).getText().toString());
    }
}
