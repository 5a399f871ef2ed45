// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): no
// registry serves 1.x, and the served 2.x builds are linked against the old support library, which
// this androidx app does not have. A small pull-to-refresh layout around its one content view:
// pulling down at the top refreshes, pulling up at the bottom loads more, and finishRefresh /
// finishLoadMore put the content back.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Takes its first child as the content and adds a plain text bar above and below it, each mTrigger
 * high. A drag moves the content by half the finger distance, and letting go past mTrigger calls
 * the matching listener and holds the content there until finishRefresh or finishLoadMore. The
 * library instead takes header and footer views set with setRefreshHeader and setRefreshFooter.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private final int mTouchSlop;
    /** Pull distance that starts a refresh or a load; also the height of the header and footer. */
    private final int mTrigger;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mEnableHeaderTranslationContent = true;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private View mContent;
    private TextView mHeader;
    private TextView mFooter;
    private int mState = IDLE;
    private float mDownY;
    /** How far the content is pulled: down > 0, up < 0. */
    private float mOffset;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(0);
        mHeader = addBar(Gravity.TOP);
        mFooter = addBar(Gravity.BOTTOM);
    }

    private TextView addBar(int gravity) {
        TextView bar = new TextView(getContext());
        bar.setGravity(Gravity.CENTER);
        bar.setVisibility(GONE);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, mTrigger, gravity));
        return bar;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mContent == null || mState != IDLE) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - mDownY;
            return dy > mTouchSlop && mEnableRefresh && !mContent.canScrollVertically(-1)
                    || dy < -mTouchSlop && mEnableLoadMore && !mContent.canScrollVertically(1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While refreshing or loading every touch passes through, so the content cannot be pulled
        // again until a finish call resets the state.
        if (mContent == null || mState != IDLE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float offset = (ev.getY() - mDownY) / 2;
                if (offset > 0 && !mEnableRefresh || offset < 0 && !mEnableLoadMore) {
                    offset = 0;
                }
                moveTo(offset);
                mHeader.setVisibility(offset > 0 ? VISIBLE : GONE);
                mFooter.setVisibility(offset < 0 ? VISIBLE : GONE);
                boolean far = Math.abs(offset) >= mTrigger;
                mHeader.setText(far ? "释放立即刷新" : "下拉可以刷新");
                mFooter.setText(far ? "释放立即加载" : "上拉加载更多");
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release(mOffset);
                break;
        }
        return true;
    }

    private void release(float offset) {
        if (offset >= mTrigger && mRefreshListener != null) {
            mState = REFRESHING;
            moveTo(mTrigger);
            mHeader.setText("正在刷新...");
            mRefreshListener.onRefresh(this);
        } else if (offset <= -mTrigger && mLoadMoreListener != null) {
            mState = LOADING;
            moveTo(-mTrigger);
            mFooter.setText("正在加载...");
            mLoadMoreListener.onLoadMore(this);
        } else {
            reset();
        }
    }

    /** Without header translation the content stays put and the header lies over it. */
    private void moveTo(float offset) {
        mOffset = offset;
        mContent.animate().cancel();
        mContent.setTranslationY(offset > 0 && !mEnableHeaderTranslationContent ? 0 : offset);
    }

    private void reset() {
        mState = IDLE;
        mOffset = 0;
        if (mContent != null) {
            mContent.animate().translationY(0);
            mHeader.setVisibility(GONE);
            mFooter.setVisibility(GONE);
        }
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        mEnableHeaderTranslationContent = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState != LOADING) {
            reset();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState != REFRESHING) {
            reset();
        }
        return this;
    }
}
