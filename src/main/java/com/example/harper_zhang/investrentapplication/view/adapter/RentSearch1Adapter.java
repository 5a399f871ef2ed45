/*
 * Binds each Intro2RvBean as a search-filter chip, showing its title and switching the background,
 * text colour and icon by its selected flag. Changing isSelected on an item and rebinding it is
 * what moves the chip between its two looks.
 */
package com.example.harper_zhang.investrentapplication.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.Intro2RvBean;

import java.util.List;

public class RentSearch1Adapter extends BaseQuickAdapter<Intro2RvBean, BaseViewHolder> {
    private Context context;

    public RentSearch1Adapter(Context context, int layoutResId, List<Intro2RvBean> data) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, Intro2RvBean item) {
        // For a null item nothing is bound, so a recycled view keeps whatever the previous item
        // set.
        if (item != null) {
            TextView itemRs1Title = helper.getView(R.id.item_rs1_title);
            itemRs1Title.setText(item.getTitle());

            ImageView itemRs1Iv = helper.getView(R.id.item_rs1_iv);
            LinearLayout itemRs1Ll = helper.getView(R.id.item_rs1_ll);
            // Both branches set the background, text colour and icon, so a recycled view never
            // keeps the look of the other state.
            if (item.isSelected()) {
                itemRs1Ll.setBackground(context.getDrawable(R.drawable.shape_rents_raw1s));
                itemRs1Title.setTextColor(context.getResources().getColor(R.color.white));
                itemRs1Iv.setImageResource(R.drawable.rent_search_icon1);
            } else {
                itemRs1Ll.setBackground(context.getDrawable(R.drawable.shape_rents_raw1));
                itemRs1Title.setTextColor(context.getResources().getColor(R.color.rent_search_1));
                itemRs1Iv.setImageResource(R.drawable.rent_search_icon);
            }
        }

    }

}
