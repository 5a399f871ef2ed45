// Stand-in for BGABaseAdapter-Android's cn.bingoogolapple.baseadapter.BGARVVerticalScrollHelper
// (served by no registry): scrolls a vertical list so that a row comes to its top. A list without a
// LinearLayoutManager gets a vertical one.
package cn.bingoogolapple.baseadapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class BGARVVerticalScrollHelper {

    private final RecyclerView mRecyclerView;

    /**
     * The delegate is not read: a row scrolled to the top brings its own category header (drawn by
     * BGADivider as part of the row's offset) along, so no category height needs adding.
     */
    public static BGARVVerticalScrollHelper newInstance(RecyclerView recyclerView, SimpleDelegate delegate) {
        return new BGARVVerticalScrollHelper(recyclerView);
    }

    private BGARVVerticalScrollHelper(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
    }

    private LinearLayoutManager getLayoutManager() {
        return (LinearLayoutManager) mRecyclerView.getLayoutManager();
    }

    public int findFirstVisibleItemPosition() {
        return getLayoutManager().findFirstVisibleItemPosition();
    }

    public void smoothScrollToPosition(int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(mRecyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(position);
        getLayoutManager().startSmoothScroll(scroller);
    }

    public abstract static class SimpleDelegate {
        public abstract int getCategoryHeight();
    }
}
