/*
 * Binds each business-type entry to a fixed-width, single-line label, four to a row, that turns
 * bold with a highlight colour when the item is checked. The width comes from the application's
 * screen width, and the margins and padding come from dp values.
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
import com.example.harper_zhang.investrentapplication.MyApplication;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.YeTaiResponse;
import com.example.harper_zhang.investrentapplication.model.utils.DensityUtil;

import java.util.List;

public class RentSearchYeTai2Adapter extends BaseQuickAdapter<YeTaiResponse.DataBean, BaseViewHolder> {
    private Context context;

    public RentSearchYeTai2Adapter(Context context, int layoutResId, List<YeTaiResponse.DataBean> data) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, YeTaiResponse.DataBean item) {
        if (item != null) {
            TextView childRentsTxt = helper.getView(R.id.child_rents_txt);

            // The width is a quarter of the screen less 60dp: with a 1080 screen and dp2px giving
            // 180 for 60dp, (1080 - 180) / 4 = 225 pixels, and the height wraps the text.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    (MyApplication.getsInstance().getScreenWidth() - DensityUtil.dp2px(context, 60)) / 4,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.END_OF);
            // 5dp on every side keeps labels apart; with four per row, these horizontal margins
            // add up to 40dp of the 60dp taken off the width above.
            layoutParams.setMargins(DensityUtil.dp2px(context, 5),
                    DensityUtil.dp2px(context, 5),
                    DensityUtil.dp2px(context, 5),
                    DensityUtil.dp2px(context, 5));
            // Only vertical padding is added, so the full computed width stays free for the text.
            childRentsTxt.setPadding(0,DensityUtil.dp2px(context, 5),0,DensityUtil.dp2px(context, 5));
            childRentsTxt.setLayoutParams(layoutParams);
            // These calls hold the label to a single line, and long names are cut with a trailing
            // ellipsis, since valueOf("END") resolves to TruncateAt.END.
            childRentsTxt.setSingleLine(true);
            childRentsTxt.setMaxLines(1);
            childRentsTxt.setLines(1);
            childRentsTxt.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            // Trimming drops leading and trailing spaces, so they do not take room in the narrow
            // label or push the ellipsis early.
            childRentsTxt.setText(item.getName().trim());
            // Both branches set both colour and typeface, so a recycled label never keeps bold
            // text or the highlight colour from a checked item.
            if (item.isChecked()){
                childRentsTxt.setTextColor(context.getResources().getColor(R.color.rent_search_2));
                childRentsTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }else {
                childRentsTxt.setTextColor(context.getResources().getColor(R.color.rent_search_1));
                childRentsTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }

    }

}
