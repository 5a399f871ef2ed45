/*
 * Binds Intro2RvBean items to rows of a BaseQuickAdapter list, setting each row's title and
 * choosing one of three images from the item's imgUrl key. A selected item is drawn slightly
 * enlarged and half transparent, and an unselected one at normal size and full opacity.
 */
package com.example.harper_zhang.investrentapplication.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.Intro2RvBean;

import java.util.List;

public class MineQuanYiAdapter extends BaseQuickAdapter<Intro2RvBean, BaseViewHolder> {
    private Context context;

    public MineQuanYiAdapter(Context context, int layoutResId, List<Intro2RvBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Intro2RvBean item) {

        ImageView img = helper.getView(R.id.item_quanyi_img);
        TextView txt = helper.getView(R.id.item_quanyi_txt);
        txt.setText(item.getTitle());

        // imgUrl has to be non-null, since equals is called on it; a key other than the three
        // listed leaves the image, scale and alpha as the reused view last had them.
        if (item.getImgUrl().equals("level1")) {
            if (item.isSelected()) {
                // Selected items get scale 1.06 on both axes, so a 100 px image draws at about 106
                // px, and alpha 0.5.
                img.setScaleX(1.06f);
                img.setScaleY(1.06f);
                img.setAlpha(0.5f);
            } else {
                // Resetting to 1 matters because rows are reused; without it, a row once bound to
                // a selected item would stay enlarged and faded.
                img.setScaleX(1f);
                img.setScaleY(1f);
                img.setAlpha(1f);
            }

            img.setImageResource(R.mipmap.yiban);

        } else if (item.getImgUrl().equals("level2")) {
            if (item.isSelected()) {
                img.setScaleX(1.06f);
                img.setScaleY(1.06f);
                img.setAlpha(0.5f);
            } else {
                img.setScaleX(1f);
                img.setScaleY(1f);
                img.setAlpha(1f);
            }
            img.setImageResource(R.mipmap.feicui);
        } else if (item.getImgUrl().equals("level3")) {
            if (item.isSelected()) {
                img.setScaleX(1.06f);
                img.setScaleY(1.06f);
                img.setAlpha(0.5f);
            } else {
                img.setScaleX(1f);
                img.setScaleY(1f);
                img.setAlpha(1f);
            }

            img.setImageResource(R.mipmap.heizuan);
        }
    }
}
