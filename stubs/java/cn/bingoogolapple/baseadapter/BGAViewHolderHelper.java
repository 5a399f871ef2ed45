// Stand-in for BGABaseAdapter-Android's cn.bingoogolapple.baseadapter.BGAViewHolderHelper (served by
// no registry): finds the views of one row, once each.
package cn.bingoogolapple.baseadapter;

import android.util.SparseArray;
import android.view.View;

public class BGAViewHolderHelper {

    private final View mConvertView;
    private final SparseArray<View> mViews = new SparseArray<>();

    public BGAViewHolderHelper(View convertView) {
        mConvertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }
}
