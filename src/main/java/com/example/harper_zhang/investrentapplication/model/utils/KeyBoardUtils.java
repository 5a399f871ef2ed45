/*
 * Helpers that hide the soft keyboard through InputMethodManager, taking the window token from an
 * EditText, from the activity's focused view, or from any view.
 */
package com.example.harper_zhang.investrentapplication.model.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtils {
    /***
     * 关闭键盘
     */
    public static void closeKeyBoard(Context mContext,EditText mEditText){
        // Any exception is printed and ignored.
        try {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With no focused view, a null token is passed; HIDE_NOT_ALWAYS leaves a keyboard shown
        // with SHOW_FORCED.
        imm.hideSoftInputFromWindow((null == view ? null : view.getWindowToken()), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 隐藏键盘 <br/>
     */
    public static void hideKeyBoard(View v) {
        InputMethodManager manager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

}
