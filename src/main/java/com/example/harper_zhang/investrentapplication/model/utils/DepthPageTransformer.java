package com.example.harper_zhang.investrentapplication.model.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 翻页动画 (depth): the page leaving to the left slides away as usual; the page coming from the
 * right rises from behind it, fading in and growing from 75% to full size.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        if (position <= -1 || position >= 1) {
            // off screen
            page.setAlpha(0f);
        } else if (position <= 0) {
            // leaving to the left, or the page shown
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            // coming from the right: held in place against the slide, behind the page shown
            page.setAlpha(1 - position);
            page.setTranslationX(page.getWidth() * -position);
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
