// Stand-in for chrisbanes PhotoView's com.github.chrisbanes.photoview.PhotoView (served by no
// registry): an ImageView whose picture zooms (pinch, double tap: 1x to 3x) and pans when zoomed.
// The image sits where the ImageView's scale type puts it; a "support matrix" on top of that holds
// the zoom and pan, drawn over the ImageView's own drawing.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Gestures change only mSuppMatrix, and each change redraws and reports the displayed rectangle.
 */
public class PhotoView extends ImageView {

    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix mSuppMatrix = new Matrix();
    private final float[] mValues = new float[9];
    private OnMatrixChangedListener mMatrixChangeListener;
    private OnPhotoTapListener mPhotoTapListener;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getScale() * factor;
                if (scale > MAX_SCALE) {
                    factor = MAX_SCALE / getScale();
                }
                mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                // Going below 1x drops zoom and pan at once, while the library lets the pinch go
                // below its minimum and animates back.
                if (scale < 1f) {
                    mSuppMatrix.reset();
                }
                onSuppMatrixChanged();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScale() <= 1f) {
                    return false;
                }
                // Panning has no bounds here, so the picture can be dragged off screen, while the
                // library keeps its edges in view.
                mSuppMatrix.postTranslate(-distanceX, -distanceY);
                onSuppMatrixChanged();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap toggles between 1x and 2x here, while the library steps through 1x,
                // 1.75x and 3x by default.
                if (getScale() > 1f) {
                    mSuppMatrix.reset();
                } else {
                    mSuppMatrix.setScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                onSuppMatrixChanged();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                if (mPhotoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    mPhotoTapListener.onPhotoTap(PhotoView.this, (e.getX() - rect.left) / rect.width(),
                            (e.getY() - rect.top) / rect.height());
                }
                return performClick();
            }
        });
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        mMatrixChangeListener = listener;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    /** Copies the zoom and pan applied over the base placement into matrix. */
    public void getSuppMatrix(Matrix matrix) {
        matrix.set(mSuppMatrix);
    }

    /** Sets the zoom and pan applied over the base placement. */
    public boolean setDisplayMatrix(Matrix finalMatrix) {
        mSuppMatrix.set(finalMatrix);
        onSuppMatrixChanged();
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        onSuppMatrixChanged();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) {
            onSuppMatrixChanged();
        }
        return changed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        // The parent may not intercept while zoomed, even at the picture's edge, while the library
        // by default lets it take over at an edge.
        getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.concat(mSuppMatrix);
        super.onDraw(canvas);
        canvas.restore();
    }

    private float getScale() {
        mSuppMatrix.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    /** Where the picture is shown, in view coordinates; null without a picture. */
    private RectF getDisplayRect() {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        RectF rect = new RectF(d.getBounds());
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        mSuppMatrix.mapRect(rect);
        return rect;
    }

    private void onSuppMatrixChanged() {
        // called from ImageView's constructor too, before this class's fields exist
        if (mSuppMatrix == null) {
            return;
        }
        invalidate();
        RectF rect = getDisplayRect();
        if (mMatrixChangeListener != null && rect != null) {
            mMatrixChangeListener.onMatrixChanged(rect);
        }
    }
}
