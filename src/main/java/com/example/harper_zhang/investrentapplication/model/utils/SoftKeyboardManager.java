package com.example.harper_zhang.investrentapplication.model.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * Watches the layouts of a view's window and tells its listeners when the soft keyboard opens or
 * closes. The keyboard counts as open while the visible frame ends more than 100 px above the
 * bottom of the window.
 */
public class SoftKeyboardManager implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View view;
    private final List<SoftKeyboardStateListener> listeners = new LinkedList<>();
    private boolean isSoftKeyboardOpened = false;

    public SoftKeyboardManager(View view) {
        this.view = view;
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r);
        int heightDiff = view.getRootView().getHeight() - r.bottom;
        if (!isSoftKeyboardOpened && heightDiff > 100) {
            isSoftKeyboardOpened = true;
            for (SoftKeyboardStateListener listener : new LinkedList<>(listeners)) {
                listener.onSoftKeyboardOpened(heightDiff);
            }
        } else if (isSoftKeyboardOpened && heightDiff <= 100) {
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : new LinkedList<>(listeners)) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }

    public void removeSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.remove(listener);
        // The last listener gone, the manager stops watching, so the destroyed page's views are
        // not kept by the window.
        if (listeners.isEmpty()) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeight);

        void onSoftKeyboardClosed();
    }
}
