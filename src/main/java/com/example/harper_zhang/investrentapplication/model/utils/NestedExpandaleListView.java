/*
 * Expandable list that measures itself at the full height of its content, so it can sit inside a
 * scrolling parent without being cut down to one row.
 */
package com.example.harper_zhang.investrentapplication.model.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/*** 自定义ExpandableListView 解决ScrollView嵌套ExpandableListView item只显示一个的解决办法*/
public class NestedExpandaleListView extends ExpandableListView {

    public NestedExpandaleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //重新定义高度，让ExpandableListView显示全部内容
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, since its top two
        // bits carry the mode; with AT_MOST the list takes the height of all its rows.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
