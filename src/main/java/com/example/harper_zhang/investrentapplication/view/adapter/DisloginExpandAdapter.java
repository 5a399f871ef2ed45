/*
 * Feeds an ExpandableListView from a list of DisloginGroup. Each group row shows its title and an
 * arrow that reflects whether it is expanded. Each group has exactly one child row, which renders
 * the group's child content as HTML. Row views are reused through holder objects stored in the
 * view tag.
 */
package com.example.harper_zhang.investrentapplication.view.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.DisloginGroup;

import java.util.List;

public class DisloginExpandAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<DisloginGroup> infoGroupList;

    public DisloginExpandAdapter(Context context, List<DisloginGroup> infoGroupList) {
        this.context = context;
        this.infoGroupList = infoGroupList;
    }

    @Override
    public int getGroupCount() {
        return infoGroupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group reports exactly one child whatever its content, so childPosition is always 0
        // in the methods below.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return infoGroupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the content string itself rather than a child object.
        return infoGroupList.get(groupPosition).getDisloginChild().getContent();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which is why hasStableIds returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new view is inflated and its holder stored in the tag only when there is nothing to
        // recycle. Otherwise the cached holder avoids repeated findViewById calls.
        GroupHolder holder = null;
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dislogin_group, null);
            holder.item_dis_title = convertView.findViewById(R.id.item_dis_title);
            holder.item_dis_icon = convertView.findViewById(R.id.item_dis_icon);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        holder.item_dis_title.setText(infoGroupList.get(groupPosition).getTitle());
        // arrow_up2 marks an expanded group and arrow_up1 a collapsed one, refreshed on every
        // rebind.
        if (isExpanded) {
            holder.item_dis_icon.setImageResource(R.drawable.arrow_up2);
        } else {
            holder.item_dis_icon.setImageResource(R.drawable.arrow_up1);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder = null;
        if (convertView == null) {
            holder = new ChildHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dislogin_child, null);
            holder.item_dis_content = convertView.findViewById(R.id.item_dis_content);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        String content = infoGroupList.get(groupPosition).getDisloginChild().getContent();
        // The content is parsed as HTML, so markup in it is rendered as styled text rather than
        // shown raw.
        holder.item_dis_content.setText(Html.fromHtml(content));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holders cache the row views. A convertView from this adapter always carries the matching
     * holder type, so the cast in getGroupView holds.
     */
    class GroupHolder {
        TextView item_dis_title;
        ImageView item_dis_icon;
    }

    class ChildHolder {
        TextView item_dis_content;
    }
}
