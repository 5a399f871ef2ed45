/*
 * Binds each FeatureBean into a row with its title and a square icon. Glide loads the icon from
 * the bean's image URL as a circle with a coloured border. Each icon's side is a quarter of what
 * is left of MainActivity.WINDOW_WIDTH after 8 gaps of 4dp and a further 40dp.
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
import com.example.harper_zhang.investrentapplication.model.bean.FeatureBean;
import com.example.harper_zhang.investrentapplication.model.utils.DensityUtil;
import com.example.harper_zhang.investrentapplication.model.utils.GlideCircleTransform;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;

import java.util.List;

public class FeatureListRecycleAdapter extends BaseQuickAdapter<FeatureBean, BaseViewHolder> {
    private Context context;

    public FeatureListRecycleAdapter(int layoutResId, List<FeatureBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeatureBean item) {
        // Null items are skipped, leaving the recycled view unchanged.
        if (item != null) {
            helper.setText(R.id.title, item.getTitle());
            ImageView item_icon = helper.getView(R.id.item_icon);
            // For example, with WINDOW_WIDTH 1080 and dp2px giving 12 for 4 and 120 for 40, each
            // side is (1080 - 96 - 120) / 4 = 216 px.
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams((MainActivity.WINDOW_WIDTH - DensityUtil.dp2px(context, 4) * 8
                            - DensityUtil.dp2px(context, 40)) / 4,
                            (MainActivity.WINDOW_WIDTH - DensityUtil.dp2px(context, 4) * 8
                                    - DensityUtil.dp2px(context, 40)) / 4);
            item_icon.setLayoutParams(layoutParams);
            item_icon.setLayoutParams(layoutParams);
            // Applies a circle crop and a 2-wide yellow6 border transform. Only the transformed
            // resource is cached on disk, and the memory cache is skipped, so every bind reloads
            // from disk or the network.
            RequestOptions options = new RequestOptions();
            options.circleCrop();
            options.transform(new GlideCircleTransform(context, 2, context.getResources().getColor(R.color.yellow6)));
            options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            options.skipMemoryCache(true);
            // The same drawable shows while loading and on failure, and dontAnimate stops it
            // cross-fading into the loaded image.
            options.placeholder(R.drawable.placeholer);
            options.error(R.drawable.placeholer);
            options.dontAnimate();
            Glide.with(context).load(Uri.parse(item.getImageUrl())).apply(options).into(item_icon);
        }
    }
}
