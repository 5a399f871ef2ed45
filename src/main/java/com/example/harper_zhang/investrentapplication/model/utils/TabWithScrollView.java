package com.example.harper_zhang.investrentapplication.model.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * ScrollView whose sections (the anchors) are paired by position with the tabs of a TabLayout:
 * tapping a tab scrolls to its section, and scrolling by hand selects the tab of the section at
 * the top.
 */
public class TabWithScrollView extends ScrollView {
    private List<View> anchorList;
    private TabLayout tabLayout;
    /**
     * True from a tab tap until the next touch, so the tap's own scrolling does not select other
     * tabs on its way.
     */
    private boolean scrollFromTab = false;
    /**
     * True while a tab is selected from the scroll position, so that selection does not scroll.
     */
    private boolean selectFromScroll = false;
    private final TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            scrollToAnchor(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            scrollToAnchor(tab.getPosition());
        }
    };

    public TabWithScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnchorList(List<View> anchorList) {
        this.anchorList = anchorList;
    }

    /**
     * May be called again for the same TabLayout; the listener is attached only once.
     */
    public void setupWithTabLayout(TabLayout tabLayout) {
        if (this.tabLayout != null) {
            this.tabLayout.removeOnTabSelectedListener(tabListener);
        }
        this.tabLayout = tabLayout;
        tabLayout.addOnTabSelectedListener(tabListener);
    }

    private void scrollToAnchor(int position) {
        if (selectFromScroll || anchorList == null || position >= anchorList.size()) {
            return;
        }
        scrollFromTab = true;
        smoothScrollTo(0, anchorList.get(position).getTop());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            scrollFromTab = false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollFromTab || anchorList == null || tabLayout == null) {
            return;
        }
        int position = 0;
        for (int i = 0; i < anchorList.size(); i++) {
            if (anchorList.get(i).getTop() <= t) {
                position = i;
            }
        }
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null && !tab.isSelected()) {
            selectFromScroll = true;
            tab.select();
            selectFromScroll = false;
        }
    }
}
