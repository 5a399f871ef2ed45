package com.example.harper_zhang.investrentapplication.model.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that jumps to a selected page without the sliding animation (tab taps, jumpto).
 */
public class NoAnimationViewPager extends ViewPager {

    public NoAnimationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
