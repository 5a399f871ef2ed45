/*
 * Binds image items to a list by sizing each tile from the screen width and loading its URL with
 * Glide.
 */
package com.example.harper_zhang.investrentapplication.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.Intro2RvBean;
import com.example.harper_zhang.investrentapplication.model.utils.DensityUtil;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;

import java.util.List;

/**
 * @Function: 投资指向适配器
 */

public class Intro1ImgAdapter extends BaseQuickAdapter<Intro2RvBean, BaseViewHolder> {
    private Context context;
     public Intro1ImgAdapter(Context context, int layoutResId, List<Intro2RvBean> data) {
        super(layoutResId, data);
        this.context = context;
     }
    @Override
    protected void convert(BaseViewHolder helper, Intro2RvBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.intro1_item_icon);
        // Only two 3dp gaps are subtracted before dividing by three, and the height is a quarter
        // of the same remainder. With 1080 px and 3dp converting to 9 px, the tile is (1080-18)/3
        // = 354 wide and 1062/4 = 265 high.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((MainActivity.WINDOW_WIDTH-
        DensityUtil.dp2px(context, 3)*2)/3, (MainActivity.WINDOW_WIDTH-DensityUtil.dp2px(context, 3)*2)/4);
        // Margins are zero, so three tiles fill 1062 px and the tiles do not take up the 18 px
        // left over.
        params.setMargins(0, 0, 0, 0);
        imageView.setLayoutParams(params);

        // These are the same Glide settings as the carousel: disk-cached resource, no memory
        // cache, one placeholder for loading and error, and no animation.
        RequestOptions options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
        options.skipMemoryCache(true);
        options.placeholder(R.drawable.placeholer);
        options.error(R.drawable.placeholer);
        options.dontAnimate();
        Glide.with(context).load(Uri.parse(item.getImgUrl())).apply(options).into(imageView);
    }


}
