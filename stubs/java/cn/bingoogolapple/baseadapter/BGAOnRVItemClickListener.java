// Stand-in for BGABaseAdapter-Android's cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener
// (served by no registry): a click on a row of a BGARecyclerViewAdapter.
package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnRVItemClickListener {
    void onRVItemClick(ViewGroup parent, View itemView, int position);
}
