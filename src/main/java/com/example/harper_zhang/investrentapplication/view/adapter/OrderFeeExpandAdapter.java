/*
 * Feeds an ExpandableListView with fee groups: each OrderGroup shows its title as a group row and
 * exactly one child row built from its OrderChild. Row views are inflated once and reused through
 * holder objects stored as view tags, so every bind resets any visibility or style it changes.
 * Group position drives styling: group 0 draws the third text bold, red and at 11sp, and group 2
 * hides the child's divider.
 */
package com.example.harper_zhang.investrentapplication.view.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.OrderGroup;

import java.util.List;

public class OrderFeeExpandAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Held by reference; getData returns this same list, not a copy.
     */
    private List<OrderGroup> orderGroupList;

    public OrderFeeExpandAdapter(Context context,
                                 List<OrderGroup> orderGroupList) {
        this.context = context;
        this.orderGroupList = orderGroupList;
    }

    public List<OrderGroup> getData() {
        return orderGroupList;
    }

    @Override
    public int getGroupCount() {
        return orderGroupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has exactly one child, whatever its position.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return orderGroupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // childPosition is ignored because each group has a single child.
        return orderGroupList.get(groupPosition).getOrderChild();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // IDs are plain positions that shift when groups are inserted or removed, so stable IDs
        // are not claimed.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        GroupHolder groupHolder = null;
        // A null convertView means there is no view to recycle: inflate the layout and cache its
        // views in a new holder. Otherwise reuse the holder from the tag.
        if (convertView == null) {
            groupHolder = new GroupHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_order_group, null);
            groupHolder.ogroup_title = convertView.findViewById(R.id.ogroup_title);
            groupHolder.ogroup_v1 = convertView.findViewById(R.id.ogroup_v1);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        groupHolder.ogroup_title.setText(orderGroupList.get(groupPosition).getTitle());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder = null;
        if (convertView == null) {
            childHolder = new ChildHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_order_child, null);
            childHolder.ochild1_rl1 = convertView.findViewById(R.id.ochild1_rl1);
            childHolder.ochild1_txt1 = convertView.findViewById(R.id.ochild1_txt1);
            childHolder.ochild1_txt2 = convertView.findViewById(R.id.ochild1_txt2);
            childHolder.ochild1_txt3 = convertView.findViewById(R.id.ochild1_txt3);
            // Saves the layout's own typeface, pixel size and colors for txt3 once per view, so
            // groups other than 0 can restore them after the view has shown group 0's style.
            childHolder.ochild1_txt3_typeface = childHolder.ochild1_txt3.getTypeface();
            childHolder.ochild1_txt3_size = childHolder.ochild1_txt3.getTextSize();
            childHolder.ochild1_txt3_colors = childHolder.ochild1_txt3.getTextColors();
            childHolder.ochild1_txt4 = convertView.findViewById(R.id.ochild1_txt4);
            childHolder.ochild1_txt5 = convertView.findViewById(R.id.ochild1_txt5);
            childHolder.ochild1_txt6 = convertView.findViewById(R.id.ochild1_txt6);
            childHolder.ochild1_txt7 = convertView.findViewById(R.id.ochild1_txt7);
            childHolder.ochild1_txt8 = convertView.findViewById(R.id.ochild1_txt8);
            childHolder.ochild1_v1 = convertView.findViewById(R.id.ochild1_v1);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        OrderGroup.OrderChild orderChild = orderGroupList.get(groupPosition).getOrderChild();
        OrderGroup orderGroup = orderGroupList.get(groupPosition);
        childHolder.ochild1_txt1.setText(orderChild.getTxt1());
        childHolder.ochild1_txt2.setText(orderChild.getTxt2());
        // A null or empty txt3 hides the view. Otherwise it is made visible again, since a
        // recycled view may still be GONE.
        if (TextUtils.isEmpty(orderChild.getTxt3())) {
            childHolder.ochild1_txt3.setVisibility(View.GONE);
        } else {
            if (groupPosition == 0) {
                childHolder.ochild1_txt3.setTypeface(Typeface.DEFAULT_BOLD);
                // setTextSize(float) uses sp units, so this is 11sp.
                childHolder.ochild1_txt3.setTextSize(11);
                childHolder.ochild1_txt3.setTextColor(context.getResources().getColor(R.color.red2));
            } else {
                childHolder.ochild1_txt3.setTypeface(childHolder.ochild1_txt3_typeface);
                // getTextSize returned pixels, so the saved size is restored in PX units.
                childHolder.ochild1_txt3.setTextSize(TypedValue.COMPLEX_UNIT_PX, childHolder.ochild1_txt3_size);
                childHolder.ochild1_txt3.setTextColor(childHolder.ochild1_txt3_colors);
            }
            childHolder.ochild1_txt3.setVisibility(View.VISIBLE);
            childHolder.ochild1_txt3.setText(orderChild.getTxt3());
        }
        childHolder.ochild1_txt4.setText(orderChild.getTxt4());
        childHolder.ochild1_txt5.setText(orderChild.getTxt5());
        // txt6 follows the same hide-when-empty rule.
        if (TextUtils.isEmpty(orderChild.getTxt6())) {
            childHolder.ochild1_txt6.setVisibility(View.GONE);
        } else {
            childHolder.ochild1_txt6.setVisibility(View.VISIBLE);
            childHolder.ochild1_txt6.setText(orderChild.getTxt6());
        }
        // The txt7/txt8 row appears only when both values are non-empty; if either is missing the
        // whole layout is GONE.
        if (TextUtils.isEmpty(orderChild.getTxt7()) || TextUtils.isEmpty(orderChild.getTxt8())) {
            childHolder.ochild1_rl1.setVisibility(View.GONE);
        } else {
            childHolder.ochild1_rl1.setVisibility(View.VISIBLE);
            childHolder.ochild1_txt7.setText(orderChild.getTxt7());
            childHolder.ochild1_txt8.setText(orderChild.getTxt8());
        }
        // Group 2 hides the divider with INVISIBLE, keeping its space; every other group shows it.
        if (groupPosition == 2) {
            childHolder.ochild1_v1.setVisibility(View.INVISIBLE);
        } else {
            childHolder.ochild1_v1.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows cannot be selected.
        return false;
    }

    class GroupHolder {
        TextView ogroup_title;
        View ogroup_v1;
    }

    /**
     * Caches the child views plus txt3's original style values, captured at inflation.
     */
    class ChildHolder {
        RelativeLayout ochild1_rl1;
        TextView ochild1_txt1;
        TextView ochild1_txt2;
        TextView ochild1_txt3;
        Typeface ochild1_txt3_typeface;
        float ochild1_txt3_size;
        ColorStateList ochild1_txt3_colors;
        TextView ochild1_txt4;
        TextView ochild1_txt5;
        TextView ochild1_txt6;
        TextView ochild1_txt7;
        TextView ochild1_txt8;
        View ochild1_v1;
    }
}
