// Stand-in for chrisbanes PhotoView's com.github.chrisbanes.photoview.OnPhotoTapListener (served by
// no registry): a tap on the image, at x and y as fractions (0..1) of the displayed image.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {

    void onPhotoTap(ImageView view, float x, float y);
}
