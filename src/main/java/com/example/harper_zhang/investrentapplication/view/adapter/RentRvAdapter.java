/*
 * Binds each Rent2RvBean by loading its image URL into the row's ImageView with Glide. It caches
 * the decoded image on disk but not in memory, and shows a placeholder while loading or when the
 * load fails.
 */
package com.example.harper_zhang.investrentapplication.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.Rent2RvBean;

import java.util.List;

public class RentRvAdapter extends BaseQuickAdapter<Rent2RvBean, BaseViewHolder> {
    private Context context;

    public RentRvAdapter(Context context, int layoutResId, List<Rent2RvBean> data) {
        super(layoutResId, data);
        this.context= context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Rent2RvBean item) {
        ImageView img = helper.getView(R.id.img);
        // Options are rebuilt for each bound row; skipping the memory cache means a row scrolled
        // back into view reloads from the disk cache.
        RequestOptions options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
        options.skipMemoryCache(true);
        options.placeholder(R.drawable.placeholer);    // 下载过程中的替代图
        options.error(R.drawable.placeholer);
        options.dontAnimate();

        // With a recycled holder, Glide replaces any request already on this ImageView with the
        // new one, so the row shows only the current item's image.
        Glide.with(context)
                .load(Uri.parse(item.getImgUrl()))
                .apply(options)
                .into(img);

    }

}
