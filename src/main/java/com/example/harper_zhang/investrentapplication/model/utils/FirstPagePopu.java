package com.example.harper_zhang.investrentapplication.model.utils;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.harper_zhang.investrentapplication.R;

/**
 * The popup laid over the home page when it opens. Its close text and dismissPopu take it away.
 */
public class FirstPagePopu {
    private PopupWindow popupWindow;

    /**
     * Shows the popup over parent once parent is in a window; XinTianDiFragment calls this from
     * onCreateView, before its view is attached.
     */
    public void FirstPagePopu(LayoutInflater inflater, final View parent) {
        View view = inflater.inflate(R.layout.first_page_popu, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.findViewById(R.id.first_page_popu_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopu();
            }
        });
        parent.post(new Runnable() {
            @Override
            public void run() {
                if (popupWindow != null && parent.getWindowToken() != null) {
                    popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
                }
            }
        });
    }

    public void dismissPopu() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
}
