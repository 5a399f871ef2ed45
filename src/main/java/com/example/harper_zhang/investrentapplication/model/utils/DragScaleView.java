package com.example.harper_zhang.investrentapplication.model.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * 区域框: one area on ImageDragRectLayout's picture, drawn as a box outline in its colour.
 * ImageDragRectLayout places and sizes it with layout() as the picture moves and scales.
 */
public class DragScaleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DragScaleView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Colour of the box; 0 (transparent) leaves the area invisible.
     */
    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, paint);
    }
}
