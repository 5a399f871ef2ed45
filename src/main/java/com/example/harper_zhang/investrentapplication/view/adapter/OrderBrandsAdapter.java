/*
 * Binds each brand record to a single-line text chip whose layout params, margins, padding and
 * ellipsizing are rebuilt on every bind. Its text color, weight and background show whether the
 * record is checked.
 */
package com.example.harper_zhang.investrentapplication.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.MemBrandResponse;
import com.example.harper_zhang.investrentapplication.model.utils.DensityUtil;

import java.util.List;

public class OrderBrandsAdapter extends BaseQuickAdapter<MemBrandResponse.DataBean.RecordsBean, BaseViewHolder> {

    /**
     * Used for dp conversion and to load colors and drawables.
     */
    private Context context;

    public OrderBrandsAdapter(Context context, int mRenderItem, List<MemBrandResponse.DataBean.RecordsBean> data) {
        super(mRenderItem, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemBrandResponse.DataBean.RecordsBean item) {
        if (item != null) {
            TextView child_rents_txt = helper.getView(R.id.child_rents_txt);
            // New params are created on each bind: full width, wrap-content height, dp2px(context,
            // 5) margins on every side, and dp2px(context, 8) vertical padding set below.
            RelativeLayout.LayoutParams rentsParams =
                    new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            rentsParams.addRule(RelativeLayout.END_OF);
            rentsParams.setMargins(DensityUtil.dp2px(context, 5), DensityUtil.dp2px(context, 5),
                    DensityUtil.dp2px(context, 5), DensityUtil.dp2px(context, 5));
            child_rents_txt.setPadding(0, DensityUtil.dp2px(context, 8), 0,
                    DensityUtil.dp2px(context, 8));
            child_rents_txt.setLayoutParams(rentsParams);
            child_rents_txt.setSingleLine(true);
            child_rents_txt.setMaxLines(1);
            child_rents_txt.setLines(1);
            // valueOf("END") yields TruncateAt.END, so names too long for one line end in an
            // ellipsis.
            child_rents_txt.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            // Leading and trailing whitespace is trimmed before display.
            child_rents_txt.setText(item.getBrandName().trim());
            // Both branches set color, typeface and background, so a recycled chip never keeps the
            // previous record's look.
            if (item.isChecked()) {
                child_rents_txt.setTextColor(context.getResources().getColor(R.color.white));
                child_rents_txt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                child_rents_txt.setBackground(context.getDrawable(R.drawable.shape_rents_raw1s));
            } else {
                child_rents_txt.setTextColor(context.getResources().getColor(R.color.rent_search_1));
                child_rents_txt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                child_rents_txt.setBackground(context.getDrawable(R.drawable.shape_rents_raw1));
            }
        }
    }
}
