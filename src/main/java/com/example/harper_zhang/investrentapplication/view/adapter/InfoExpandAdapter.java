/*
 * Feeds a two-level expandable list of notices: each InfoGroup is a header row, and its InfoChild
 * list supplies the rows under it, read by position straight from infoGroupList. addData turns
 * incoming records into children and appends each one to the group whose first child has the same
 * tag; deleNotify removes the children whose ids are queued in dBean. Selection state is shared
 * across methods: checkbox clicks and allCheck update each child's checked flag, notifySelectCount
 * and the id list, and they toggle static widgets on XiaoxiTab1Fragment. singleCheck compares the
 * selection with the total stored by the last notifyAllCount() call.
 */
package com.example.harper_zhang.investrentapplication.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.InfoChild;
import com.example.harper_zhang.investrentapplication.model.bean.InfoGroup;
import com.example.harper_zhang.investrentapplication.model.bean.NotifyDataResponse;
import com.example.harper_zhang.investrentapplication.model.bean.NotifyDeleteBean;
import com.example.harper_zhang.investrentapplication.view.fragment.XiaoxiTab1Fragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @Function: 二级扩展列表view加载
 */
public class InfoExpandAdapter extends BaseExpandableListAdapter {

    private List<InfoGroup> infoGroupList;
    private Context context;
    private InfoChild infoChild;
    /**
     * Holds the ids queued for deletion; deleNotify reads its list, and singleCheck and allCheck
     * fill or empty it.
     */
    public NotifyDeleteBean dBean = new NotifyDeleteBean();
    public List<NotifyDeleteBean.NotifyIdBean> idBeanList = new ArrayList<>();
    public int notifySelectCount = 0;//选择消息结点个数
    public int notifyAllCount = 0;//所有子结点个数

    public InfoExpandAdapter(Context context, List<InfoGroup> infoGroupList) {
        this.context = context;
        this.infoGroupList = infoGroupList;
    }


    /**
     * @Function: 刷新数据
     */
    public void clearAllData(List<InfoGroup> infoGroupList1) {
        // Clears the adapter's own list and refills it, so the list object handed to the
        // constructor stays the one the adapter reads.
        infoGroupList.clear();
        infoGroupList.addAll(infoGroupList1);
        this.notifyDataSetChanged();
    }
    public List<InfoGroup> getAllData() {
        return infoGroupList;
    }
    public void addData(List<NotifyDataResponse.RecordsBean> data){
        // Incoming createTime values are ISO-style, with milliseconds and a numeric zone offset;
        // they are reformatted to a plain date-time string for display.
        SimpleDateFormat fromSDF = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        for (int i=0;i<data.size();i++){
            final NotifyDataResponse.RecordsBean list1=data.get(i);
            String date=null;
            try {
                // If parsing fails, the stack trace is printed and date stays null, and the child
                // is still added with a null date.
                date =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(fromSDF.parse(list1.getCreateTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Every group is checked, so a record whose tag matches the first child of two groups
            // is appended to both.
            for(int j=0;j<infoGroupList.size();j++){

                List<InfoChild> infoChildren = infoGroupList.get(j).getInfoChildList();
                // A group's tag is read from its first child, so a group with no children is
                // skipped. A record whose tag matches no group is
                // dropped.
                if (infoChildren.isEmpty() || !list1.getTag().equals(infoChildren.get(0).getTag())) {
                    continue;
                }
                  // New children go after the existing ones and take tag, id, title, content and
                  // read value from the record, with the two literal false arguments for their
                  // flags.
                  infoChildren.add(new InfoChild(list1.getTag(),list1.getId(),date,list1.getTitle(),
                          list1.getContent(),false,list1.getIsRead(),false));


            }

        }
        // A single refresh after the whole batch redraws the list once.
        notifyDataSetChanged();
    }
    /**
     * 删除数据
     */
    public void deleNotify() {
        Iterator<InfoChild> iterator;
        // For each queued id, every group's children are scanned, and matches are removed through
        // the iterator, which avoids the ConcurrentModificationException that removing from the
        // list directly inside the loop would raise.
        for (int i = 0; i < dBean.getNotifyIdBean().size(); i++){
            NotifyDeleteBean.NotifyIdBean bean = dBean.getNotifyIdBean().get(i);
            for(int j=0;j<infoGroupList.size();j++){
                iterator = infoGroupList.get(j).getInfoChildList().iterator();
                while (iterator.hasNext()) {
                    InfoChild childBean = iterator.next();
                    if (bean.getId().equals(childBean.getId())) {
                        iterator.remove();
                    }
                }
            }
        }
        // Neither notifySelectCount nor the queued ids are touched here.
        notifyDataSetChanged();
    }

    /**
     * @Function: 获取Group个数
     */
    @Override
    public int getGroupCount() {
        return infoGroupList.size();
    }

    /**
     * @Function: 某一分组包含的子选项个数
     */
    @Override
    public int getChildrenCount(int groupPosition) {

        return infoGroupList.get(groupPosition).getInfoChildList().size();
    }

    /**
     * @Function: 返回某一父项目
     */

    @Override
    public Object getGroup(int groupPosition) {

        return infoGroupList.get(groupPosition);
    }

    /**
     * @Function: 某一父项目下的子选项
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {

        return infoGroupList.get(groupPosition).getInfoChildList().get(childPosition);
    }

    /**
     * @Function: 某一父项目的Id
     */
    @Override
    public long getGroupId(int groupPosition) {

        // Ids are just positions, which is why hasStableIds reports false: after addData or
        // deleNotify the same position can hold a different item.
        return groupPosition;
    }

    /**
     * @Function: 某一父项目下子选项的Id
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {

        return childPosition;
    }

    /**
     * @Function: 分组和子选项是否持有稳定的ID, 就是说底层数据的改变会不会影响到它们.
     */
    @Override
    public boolean hasStableIds() {

        return false;
    }

    /**
     * @Function: 对一级标题进行赋值
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupHolder holder;
        // View-holder pattern: a new row is inflated and its views looked up once, and recycled
        // rows reuse the holder stored in the tag.
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_info_group, null);
            holder.group_info_icon = (ImageView) convertView.findViewById(R.id.group_info_icon);
            holder.group_info_txt = (TextView) convertView.findViewById(R.id.group_info_txt);
            holder.item_info_arrow = (ImageView) convertView.findViewById(R.id.item_info_arrow);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.layout);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        holder.group_info_txt.setText(infoGroupList.get(groupPosition).getTitle());
        holder.group_info_icon.setImageResource(infoGroupList.get(groupPosition).getIcon());
        // The arrow image follows the expanded state, pointing up when the group is open and down
        // when it is closed.
        if (isExpanded){
            holder.item_info_arrow.setImageResource(R.drawable.arrow_up_grey);
        }else {
            holder.item_info_arrow.setImageResource(R.drawable.arrow_down1);
        }
        return convertView;
    }

    /**
     * @Function: 对子选项进行赋值
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildHolder holder;
        if (convertView == null) {
            holder = new ChildHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_info_child, null);
            holder.child_info_v1=convertView.findViewById(R.id.child_info_v1);
            holder.child_info_cb=(CheckBox) convertView.findViewById(R.id.child_info_cb);
            holder.child_info_date=(TextView)convertView.findViewById(R.id.child_info_date);
            holder.child_info_content=(TextView) convertView.findViewById(R.id.child_info_content);
            holder.child_info_title=(TextView)convertView.findViewById(R.id.child_info_title);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        // infoChild is a shared field overwritten on every row bind, so it names the last row
        // drawn, not necessarily this one.
        infoChild = infoGroupList.get(groupPosition).getInfoChildList().get(childPosition);

        holder.child_info_date.setText(infoChild.getDate());
        holder.child_info_content.setText(infoChild.getContent());
        holder.child_info_title.setText(infoChild.getTitle());
        // A read value of 0 gets the highlighted look (shape_info_items background, yellow1 bold
        // title and date); any other value gets the plain look, with grey colours and normal
        // weight.
        if (infoChild.isRead() == 0){
            holder.child_info_v1.setBackground(context.getDrawable(R.drawable.shape_info_items));
            holder.child_info_title.setTextColor(context.getResources().getColor(R.color.yellow1));
            holder.child_info_date.setTextColor(context.getResources().getColor(R.color.yellow1));
            holder.child_info_title.setTypeface(Typeface.DEFAULT_BOLD);
            holder.child_info_date.setTypeface(Typeface.DEFAULT_BOLD);
        }else {
            holder.child_info_v1.setBackground(context.getDrawable(R.drawable.shape_info_item));
            holder.child_info_title.setTextColor(context.getResources().getColor(R.color.grey24));
            holder.child_info_date.setTextColor(context.getResources().getColor(R.color.grey19));
            holder.child_info_title.setTypeface(Typeface.DEFAULT);
            holder.child_info_date.setTypeface(Typeface.DEFAULT);
        }
        // Visibility and checked state are set on every bind because a recycled row still shows
        // whatever its previous child had.
        if (infoChild.isOpVisible()){
            holder.child_info_cb.setVisibility(View.VISIBLE);
        }else {
            holder.child_info_cb.setVisibility(View.GONE);
        }
        if (infoChild.isChecked()){
            holder.child_info_cb.setChecked(true);
        }else {
            holder.child_info_cb.setChecked(false);
        }

        holder.child_info_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The child is looked up again by position at click time, because the shared field
                // may by then point to a different row.
                InfoExpandAdapter.this.infoChild = infoGroupList.get(groupPosition).getInfoChildList().get(childPosition);
                // isChecked() already reflects the new state after the click toggles the box;
                // singleCheck runs before the child's own flag is updated.
                boolean isChecked = holder.child_info_cb.isChecked();
                singleCheck(isChecked, infoChild.getId());
                if (isChecked) {
                    infoChild.setChecked(true);
                }else {
                    infoChild.setChecked(false);

                }

            }
        });


        return convertView;
    }

    /**
     * @Function: 是否选中子选项
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {

        return true;
    }

    /**
     * Caches a group row's views so findViewById runs only when the row is inflated.
     */
    class GroupHolder {
        ImageView group_info_icon;
        TextView group_info_txt;
        ImageView item_info_arrow;
        LinearLayout layout;

    }

    class ChildHolder {
        View child_info_v1;
        CheckBox child_info_cb;
        TextView child_info_date;
        TextView child_info_content;
        TextView child_info_title;

    }
    /**
     * @Function: 统计所有子结点个数
     */
  public int notifyAllCount(){
      // Resets and recounts on every call, giving the sum of all groups' child-list sizes (groups
      // of 2 and 3 children give 5), and keeps the result in the field for singleCheck.
      notifyAllCount = 0;
      for(int j=0;j<infoGroupList.size();j++) {
          for (int k = 0; k < infoGroupList.get(j).getInfoChildList().size(); k++) {
              notifyAllCount++;
          }
      }
       return  notifyAllCount;
  }
    /**
     * @Function: 单项点击处理
     */

    public void singleCheck(boolean ischeck, String id) {
        // Checking increments the count, appends a new id entry and enables delete; when the count
        // reaches the stored total, as with the fifth of 5 children, the select-all box is ticked
        // and its label switches to the cancel text.
        if (ischeck) {
            notifySelectCount++;
            NotifyDeleteBean.NotifyIdBean idBean = new NotifyDeleteBean.NotifyIdBean();
            idBean.setId(id);
            idBeanList.add(idBean);
            dBean.setNotifyIdBean(idBeanList);
            XiaoxiTab1Fragment.txtDelete.setEnabled(true);
            if (notifySelectCount == notifyAllCount) {
                XiaoxiTab1Fragment.all_check.setChecked(true);
                XiaoxiTab1Fragment.ck_tx.setText("取消全选");
            }
        } else {
            // Unchecking removes every queued entry with this id and decrements the count once per
            // removal; at 0, delete is disabled, and any count other than the total unticks
            // select-all and restores its label.
            for (int i = 0; i < dBean.getNotifyIdBean().size(); i++) {
                if (dBean.getNotifyIdBean().get(i).getId().equals(id)) {
                    notifySelectCount--;
                    dBean.getNotifyIdBean().remove(i);
                }
            }
            if (notifySelectCount == 0) {
                XiaoxiTab1Fragment.txtDelete.setEnabled(false);
            }
            if (notifySelectCount != notifyAllCount) {
                XiaoxiTab1Fragment.all_check.setChecked(false);
                XiaoxiTab1Fragment.ck_tx.setText("全 选");
            }
        }
    }

    /**
     * @Function: 全选点击处理
     */

    public void allCheck(boolean ischeck) {
        // Rebuilds the selection from scratch: the count and id list are reset, then every child's
        // checked flag is set to ischeck; when selecting, each child's id is queued and counted,
        // so 5 children give a count of 5.
        notifySelectCount = 0;
        idBeanList.clear();
        for(int j=0;j<infoGroupList.size();j++){

            for(int k=0;k<infoGroupList.get(j).getInfoChildList().size();k++){
                infoGroupList.get(j).getInfoChildList().get(k).setChecked(ischeck);
                if (ischeck) {
                    NotifyDeleteBean.NotifyIdBean idBean = new NotifyDeleteBean.NotifyIdBean();
                    idBean.setId(infoGroupList.get(j).getInfoChildList().get(k).getId());
                    idBeanList.add(idBean);
                    notifySelectCount++;
                }
            }
        }

        // Deselecting empties dBean's list and disables delete; selecting points dBean at the
        // rebuilt list and enables delete. The select-all widget itself is not changed here.
        if (!ischeck) {
            dBean.getNotifyIdBean().clear();
            XiaoxiTab1Fragment.txtDelete.setEnabled(false);
        } else {
            dBean.setNotifyIdBean(idBeanList);
            XiaoxiTab1Fragment.txtDelete.setEnabled(true);
        }
        // The refresh makes every visible checkbox redraw from the children's new checked flags.
        this.notifyDataSetChanged();
    }

}
