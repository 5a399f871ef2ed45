/*
 * One Robolectric test for the contract bills page, the third sub-tab of the fifth main tab, after
 * logging in with a fixed account. It checks the bills of the first contract, switches to the
 * second contract, and then opens one bill's detail dialog.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import static com.example.harper_zhang.investrentapplication.AppRun.all;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.example.harper_zhang.investrentapplication.AppRun;
import com.example.harper_zhang.investrentapplication.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;



/** The contract bills (我的合约) in the Mine tab, from the bills file the app carries. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class XiaoxiTab5FragmentTest {

    @Test
    public void eachContractShowsItsBillsAndABillItsDetail() throws Exception {
        Activity main = AppRun.launch();
        AppRun.logIn("", "13800000001", "Haitian123");
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(4).select();
        AppRun.settle();
        ((TabLayout) main.findViewById(R.id.tab_mine)).getTabAt(2).select();
        AppRun.settle();
        // The parent of the bill list is used so the text covers both the contract list and the
        // bills.
        View page = (View) main.findViewById(R.id.bill_rv).getParent();
        String texts = AppRun.texts(page);
        // The first contract is shown by default. The pattern needs its code, a count of 3 bills,
        // a paid first bill and a third bill, in that order.
        assertTrue(texts, texts.matches("(?s).*合约1（1-2F-1）.*账单期数（共3期）.*第1期账单.*￥16100.00（已缴交）.*第3期账单.*"));
        ((ViewGroup) main.findViewById(R.id.heyue_rv)).getChildAt(1).performClick();
        AppRun.settle();
        texts = AppRun.texts(page);
        assertTrue(texts, texts.contains("账单期数（共2期）") && !texts.contains("第3期账单") && texts.contains("￥13600.00（未缴交）"));
        // The second detail button opens the dialog for bill 2, showing its amount.
        all(page, R.id.hychild_detail).get(1).performClick();
        AppRun.settle();
        texts = AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(texts, texts.contains("第2期账单") && texts.contains("13600.00"));
    }

}
