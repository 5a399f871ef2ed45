package com.example.harper_zhang.investrentapplication.model.utils;

import android.view.View;

/**
 * 轮播的一页: the page view and its type: 0 picture, 1 video.
 */
public class ViewBean {

    private View view;
    private int type;

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
