/*
 * Binds each Intro2RvBean to a grid-style cell whose image size is computed from the window width,
 * then loads the item's image URL into it with Glide. Each cell uses the same caching and
 * placeholder options.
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

public class RentRv2Adapter extends BaseQuickAdapter<Intro2RvBean, BaseViewHolder> {
    private Context context;

    public RentRv2Adapter(Context context, int layoutResId, List<Intro2RvBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Intro2RvBean item) {
        ImageView toolIcon = helper.getView(R.id.intro1_item_icon);

        // Width is a third of the window less 10dp on each side, and height a quarter of the
        // window less 3dp on each side: with WINDOW_WIDTH 1080 and dp2px giving 30 and 9, that is
        // (1080 - 60) / 3 = 340 by (1080 - 18) / 4 = 265.
        RelativeLayout.LayoutParams rv2LP =
                new RelativeLayout.LayoutParams((MainActivity.WINDOW_WIDTH - DensityUtil.dp2px(context, 10) * 2) / 3,
                        (MainActivity.WINDOW_WIDTH - DensityUtil.dp2px(context, 3) * 2) / 4);
        rv2LP.setMargins(0, 0, 0, 0);
        toolIcon.setLayoutParams(rv2LP);

        // Disk cache for decoded resources only, no memory cache, the placeholder while loading
        // and on failure, and no fade animation.
        RequestOptions options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
        options.skipMemoryCache(true);
        options.placeholder(R.drawable.placeholer);    // 下载过程中的替代图
        options.error(R.drawable.placeholer);
        options.dontAnimate();
        // The URL string is parsed as is, and a failed load shows the error placeholder.
        Glide.with(context)
                .load(Uri.parse(item.getImgUrl()))
                .apply(options)
                .into(toolIcon);
    }
}
