package com.example.harper_zhang.investrentapplication.model.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.harper_zhang.investrentapplication.R;

/**
 * The main menu dropped below the "more" icon of the login dialogs. Its six entries report
 * positions 1 to 6: home, introduction, leasing, messages, contact, mine.
 */
public class PopupMainMenuWindow {
    private static final int[] TXT_IDS = {R.id.popup_main_menu_txt1, R.id.popup_main_menu_txt2,
            R.id.popup_main_menu_txt3, R.id.popup_main_menu_txt4, R.id.popup_main_menu_txt5,
            R.id.popup_main_menu_txt6};

    /**
     * A tap on an entry closes the menu and then reports the entry; a tap outside only closes it.
     */
    public void showPopupMainMenuWindow(Context context, View anchor, final ITxtClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_main_menu_window, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        for (int i = 0; i < TXT_IDS.length; i++) {
            final int position = i + 1;
            view.findViewById(TXT_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    if (listener != null) {
                        listener.onTxtClick(position);
                    }
                }
            });
        }
        popupWindow.showAsDropDown(anchor);
    }

    public interface ITxtClickListener {
        void onTxtClick(int position);
    }
}
