package com.zk.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one banner picture (path as given to Banner.setImages) into its page.
 */
public interface ImageLoader {

    void displayImage(Context context, Object path, ImageView imageView);
}
