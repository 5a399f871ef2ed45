/*
 * RecyclerView smooth scroller that ends with the target item's start edge aligned to the list's
 * start, both vertically and horizontally.
 */
package com.example.harper_zhang.investrentapplication.model.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class LinearTopSmoothScroller extends LinearSmoothScroller {
    public LinearTopSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }
}
