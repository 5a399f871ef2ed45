// Stand-in for BGABaseAdapter-Android's cn.bingoogolapple.baseadapter.BGADivider (served by no
// registry): a thin line between rows and, with a StickyDelegate, a category header above the first
// row of each category; the header of the category at the top of the list stays pinned there until
// the next one pushes it out.
package cn.bingoogolapple.baseadapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BGADivider extends RecyclerView.ItemDecoration {

    private static final int LINE_COLOR = Color.parseColor("#E5E5E5");
    private static final int CATEGORY_BACKGROUND = Color.parseColor("#F2F2F2");
    private static final int CATEGORY_TEXT_COLOR = Color.parseColor("#666666");

    private int mStartSkipCount;
    private StickyDelegate mDelegate;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mLineHeight;
    private int mPadding;

    /**
     * The library's bitmap divider draws its bitmap drawable between rows; this stub draws a flat
     * rectangle in LINE_COLOR instead.
     */
    public static BGADivider newBitmapDivider() {
        return new BGADivider();
    }

    /** The first count rows get no line above them. */
    public BGADivider setStartSkipCount(int count) {
        mStartSkipCount = count;
        return this;
    }

    public BGADivider setDelegate(StickyDelegate delegate) {
        mDelegate = delegate;
        return this;
    }

    private void measure(RecyclerView parent) {
        if (mLineHeight == 0) {
            DisplayMetrics metrics = parent.getResources().getDisplayMetrics();
            mLineHeight = Math.max(1, (int) metrics.density / 2);
            mPadding = (int) (16 * metrics.density);
            mPaint.setTextSize(14 * metrics.scaledDensity);
            if (mDelegate != null) {
                mDelegate.mCategoryHeight = (int) (32 * metrics.density);
            }
        }
    }

    private boolean isCategoryFirst(int position) {
        return mDelegate != null && mDelegate.isCategoryFistItem(position);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        measure(parent);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (isCategoryFirst(position)) {
            outRect.top = mDelegate.mCategoryHeight;
        } else if (position >= mStartSkipCount) {
            outRect.top = mLineHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (isCategoryFirst(position)) {
                drawCategory(c, parent, child.getTop() - mDelegate.mCategoryHeight, mDelegate.getCategoryName(position));
            } else if (position >= mStartSkipCount) {
                mPaint.setColor(LINE_COLOR);
                c.drawRect(parent.getPaddingLeft(), child.getTop() - mLineHeight,
                        parent.getWidth() - parent.getPaddingRight(), child.getTop(), mPaint);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDelegate == null || parent.getAdapter() == null || parent.getAdapter().getItemCount() == 0) {
            return;
        }
        int first = mDelegate.getFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return;
        }
        int top = 0;
        RecyclerView.ViewHolder next = parent.findViewHolderForAdapterPosition(first + 1);
        if (next != null && isCategoryFirst(first + 1)) {
            // the next category's header pushes the pinned one up
            top = Math.min(0, next.itemView.getTop() - 2 * mDelegate.mCategoryHeight);
        }
        drawCategory(c, parent, top, mDelegate.getCategoryName(first));
    }

    private void drawCategory(Canvas c, RecyclerView parent, int top, String name) {
        int bottom = top + mDelegate.mCategoryHeight;
        mPaint.setColor(CATEGORY_BACKGROUND);
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom, mPaint);
        mPaint.setColor(CATEGORY_TEXT_COLOR);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        c.drawText(name != null ? name : "", parent.getPaddingLeft() + mPadding,
                (top + bottom - fm.ascent - fm.descent) / 2f, mPaint);
    }

    /** Tells the divider which rows start a category and what the category is called. */
    public abstract static class StickyDelegate {
        private int mCategoryHeight;

        protected abstract boolean isCategoryFistItem(int position);

        protected abstract String getCategoryName(int position);

        protected abstract int getFirstVisibleItemPosition();

        /** The height of a category header, in pixels; 0 until the list is first laid out. */
        public int getCategoryHeight() {
            return mCategoryHeight;
        }
    }
}
