/*
 * Binds a list of YeTaiResponse.DataBean items to text chips, showing each item's trimmed name and
 * switching the chip's background, text colour and weight according to the item's checked flag.
 */
package com.example.harper_zhang.investrentapplication.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.YeTaiResponse;

import java.util.List;

public class SearchDataAdapter extends BaseQuickAdapter<YeTaiResponse.DataBean, BaseViewHolder> {
    private Context context;

    public SearchDataAdapter(Context context, int layoutResId, List<YeTaiResponse.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, YeTaiResponse.DataBean item) {
        // A null item leaves the recycled view untouched.
        if (item != null) {
            TextView mTxt = helper.getView(R.id.item_rents_txt);
            mTxt.setText(item.getName().trim());
            // Both branches set the background, typeface and colour, so a recycled view never
            // keeps styling from the other state.
            if (item.isChecked()) {
                mTxt.setBackgroundResource(R.drawable.shape_rent_raw2s);
                mTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTxt.setTextColor(context.getResources().getColor(R.color.rent_search_2));
            } else {
                mTxt.setBackgroundResource(R.drawable.shape_rents_raw1);
                mTxt.setTextColor(context.getResources().getColor(R.color.rent_search_1));
                mTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }
}
