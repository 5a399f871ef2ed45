// Stand-in for chrisbanes PhotoView's com.github.chrisbanes.photoview.OnMatrixChangedListener
// (served by no registry): told the displayed rectangle of the image whenever it moves or scales.
package com.github.chrisbanes.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {

    void onMatrixChanged(RectF rect);
}
