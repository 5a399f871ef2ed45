/*
 * Linear layout manager whose smooth scrolls end with the target item's top edge aligned to the
 * list's top, rather than the default stop at the nearest edge; each scroll request builds a fresh
 * scroller from the RecyclerView's context.
 */
package com.example.harper_zhang.investrentapplication.model.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class TopLayoutManager extends LinearLayoutManager{
    public TopLayoutManager(Context context) {
        super(context);
    }

    public TopLayoutManager( Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public TopLayoutManager( Context context,  AttributeSet attrs,  int defStyleAttr,int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView,
                                       RecyclerView.State state, int position) {
        TopSmoothScroller topSmoothScroller = new TopSmoothScroller(
                recyclerView.getContext());
        topSmoothScroller.setTargetPosition(position);
        startSmoothScroll(topSmoothScroller);
    }

    // Scrolls the target item so that it aligns with the top of the list
    private static class TopSmoothScroller extends LinearSmoothScroller{
        TopSmoothScroller(Context context) {
            super(context);
        }

         @Override
        public int calculateDtToFit(int viewStart, int viewEnd,
                                     int boxStart, int boxEnd, int snapPreference) {
            // Returns how far to move so the view's start meets the box start, ignoring the view
            // end and snapPreference; a view starting at 300 with box start 0 gives -300, shifting
            // the item up 300 pixels.
            return (boxStart - viewStart);
        }
    }
}
