package com.example.harper_zhang.investrentapplication.model.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView inside a scrolling page (the news list of Intro6Fragment). While it has rows to
 * scroll, the parents may not take a touch that starts on it, so the list scrolls by itself;
 * otherwise the page scrolls.
 */
public class NoConflictRecyclerView extends RecyclerView {

    public NoConflictRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(canScrollVertically(-1) || canScrollVertically(1));
        }
        return super.dispatchTouchEvent(ev);
    }
}
