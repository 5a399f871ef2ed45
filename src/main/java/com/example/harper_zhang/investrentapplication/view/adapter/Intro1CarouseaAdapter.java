/*
 * Binds carousel items by sizing each image tile from the screen width and loading its URL with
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
 * @Function: 投资指向banner
 */

public class Intro1CarouseaAdapter  extends BaseQuickAdapter<Intro2RvBean, BaseViewHolder> {
    private Context context;
    public Intro1CarouseaAdapter(Context context, int layoutResId, List<Intro2RvBean> data) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, Intro2RvBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.intro1_item_img);
        // Tile width is the screen width minus six 3dp gaps, split into three; height is the same
        // remainder over four, giving a 4:3 tile. With a 1080 px width and 3dp converting to 9 px,
        // the tile is (1080-54)/3 = 342 wide and 1026/4 = 256 high.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((MainActivity.WINDOW_WIDTH-
                DensityUtil.dp2px(context, 3)*6)/3, (MainActivity.WINDOW_WIDTH-DensityUtil.dp2px(context, 3)*6)/4);
        // Each tile takes a 3dp margin on both sides, so three tiles account for the six gaps:
        // 3×342 + 54 = 1080.
        params.setMargins(DensityUtil.dp2px(context, 3), 0, DensityUtil.dp2px(context, 3), 0);
        imageView.setLayoutParams(params);

        // The options cache the final resource on disk, skip the memory cache, use one placeholder
        // both while loading and on error, and show the image without animation.
        RequestOptions options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
        options.skipMemoryCache(true);
        options.placeholder(R.drawable.placeholer);
        options.error(R.drawable.placeholer);
        options.dontAnimate();
        Glide.with(context).load(Uri.parse(item.getImgUrl())).apply(options).into(imageView);
    }

}
