/*
 * Draws 26 letters in equal rows down its height and maps a touch's y to a row. onTouchEvent keeps
 * selectedIndex, which onDraw reads to colour the row, and reports each change to the delegate and
 * tip view; setDelegate and setTipTv are both optional.
 */
package com.example.harper_zhang.investrentapplication.model.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The A–Z index bar beside the brand lists. Touching or sliding over a letter shows it in the tip
 * view and tells the delegate; lifting the finger hides the tip.
 */
public class IndexView extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Letter under the finger, -1 while the bar is not touched.
     */
    private int selectedIndex = -1;
    private Delegate delegate;
    private TextView tipTv;

    public IndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12sp turned into pixels for the current screen density and font scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setTipTv(TextView tipTv) {
        this.tipTv = tipTv;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = (float) getHeight() / LETTERS.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Centres text vertically in a row: ascent is negative, so with a row of 20 px, ascent -11
        // and descent 3 the baseline is 10 + 4 = 14.
        float baseline = itemHeight / 2 - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selectedIndex ? 0xFFD4A862 : 0xFF666666);
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * i + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Row from the touch height: on a 520 px bar, y = 130 gives 130 / 520 × 26 = 6.5,
                // truncated to 6, the letter G.
                int index = (int) (event.getY() / getHeight() * LETTERS.length);
                // A finger dragged above or below the bar gives an index outside 0 to 25, so it is
                // clamped to the first or last letter.
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                // Only a new letter redraws and notifies, so sliding within one row calls the
                // delegate once.
                if (index != selectedIndex) {
                    selectedIndex = index;
                    if (tipTv != null) {
                        tipTv.setText(LETTERS[index]);
                        tipTv.setVisibility(VISIBLE);
                    }
                    if (delegate != null) {
                        delegate.onIndexViewSelectedChanged(this, LETTERS[index]);
                    }
                    invalidate();
                }
                // Consuming DOWN is what makes the view receive the later MOVE and UP events.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selectedIndex = -1;
                if (tipTv != null) {
                    tipTv.setVisibility(GONE);
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface Delegate {
        void onIndexViewSelectedChanged(IndexView indexView, String text);
    }
}
