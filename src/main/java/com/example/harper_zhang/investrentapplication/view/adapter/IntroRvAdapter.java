/*
 * Binds Intro2RvBean items to cells that show a title and an image loaded through Glide, with the
 * image sized from the screen width so two cells fit across a row.
 */
package com.example.harper_zhang.investrentapplication.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.harper_zhang.investrentapplication.MyApplication;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.Intro2RvBean;
import com.example.harper_zhang.investrentapplication.model.utils.DensityUtil;

import java.util.List;

public class IntroRvAdapter extends BaseQuickAdapter<Intro2RvBean, BaseViewHolder> {
    private Context context;

    public IntroRvAdapter(Context context, int layoutResId, List<Intro2RvBean> data) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, Intro2RvBean item) {
        helper.setText(R.id.intro2_item_title,item.getTitle());

        ImageView imageView = helper.getView(R.id.intro2_item_img);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Width is (screen width − 26dp) / 2 − 16dp − 15dp, and height uses 40dp in place of 15dp,
        // so the image is 25dp shorter than it is wide. At density 1 on a 1080 px screen, (1080 −
        // 26) / 2 = 527 by integer division, giving width 496 and height 471.
        params.width=(MyApplication.getsInstance().getScreenWidth()-DensityUtil.dp2px(context,26))/2-DensityUtil.dp2px(context,16)-DensityUtil.dp2px(context,15);
        params.height=(MyApplication.getsInstance().getScreenWidth()-DensityUtil.dp2px(context,26))/2-DensityUtil.dp2px(context,16)-DensityUtil.dp2px(context,40);
        params.gravity = Gravity.CENTER;
        imageView.setLayoutParams(params);
        // Caches the decoded image on disk only, shows the placeholder while loading and on error,
        // and does not animate.
        RequestOptions requestOptions= RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
        requestOptions.skipMemoryCache(true);
        requestOptions.placeholder(R.drawable.placeholer);
        requestOptions.error(R.drawable.placeholer);
        requestOptions.dontAnimate();
        // A null or malformed image URL ends in the error placeholder.
        Glide.with(context).load(Uri.parse(item.getImgUrl())).
                apply(requestOptions).
                into(imageView);
    }
}
