package com.example.harper_zhang.investrentapplication.model.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zk.banner.loader.ImageLoader;

/**
 * Banner 的图片加载: loads each banner picture (its url) with Glide.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
