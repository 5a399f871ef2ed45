/*
 * Turns a Glide-loaded bitmap into a circle cut from its centre square, with an optional ring
 * drawn inside the edge. transform paints the source through a shader shifted so its middle falls
 * in the square, then strokes the ring over the fill. updateDiskCacheKey, equals and hashCode all
 * build on ID plus borderWidth and borderColor, so Glide keeps results with different borders
 * apart.
 */
package com.example.harper_zhang.investrentapplication.model.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆形图片加边框: crops the centre square of the picture to a circle and draws a ring of
 * borderWidth px in borderColor round it.
 */
public class GlideCircleTransform extends BitmapTransformation {

    private static final String ID = "com.example.harper_zhang.investrentapplication.model.utils.GlideCircleTransform";

    private final int borderWidth;
    private final int borderColor;

    public GlideCircleTransform(Context context, int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The square side is the shorter edge, and outWidth and outHeight are not used, so a
        // 200×100 source gives a 100×100 result.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        float radius = size / 2f;

        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Shifts the source by half its overflow: for 200×100 into 100, the shift is (-50, 0), so
        // columns 50 to 149 fill the square.
        matrix.setTranslate((size - toTransform.getWidth()) / 2f, (size - toTransform.getHeight()) / 2f);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        // The fill stops borderWidth short of the edge; with size 100 and width 4 it has radius
        // 46.
        canvas.drawCircle(radius, radius, radius - borderWidth, paint);

        if (borderWidth > 0) {
            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            // A stroke is centred on its path, so radius 48 with width 4 covers 46 to 50, meeting
            // the fill and ending at the bitmap edge.
            canvas.drawCircle(radius, radius, radius - borderWidth / 2f, borderPaint);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + borderWidth + "," + borderColor).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform
                && ((GlideCircleTransform) o).borderWidth == borderWidth
                && ((GlideCircleTransform) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        return (ID + borderWidth + "," + borderColor).hashCode();
    }
}
