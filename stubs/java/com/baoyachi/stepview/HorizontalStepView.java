// Stand-in for StepView's com.baoyachi.stepview.HorizontalStepView (served by no registry): a row of
// steps, each its icon over its name, the icons joined by lines. A completed step shows the complete
// icon, the current one the attention icon, the others the default icon; the line to a step reached
// and the name of a step reached take the completed colours. Each setter redraws the row.
package com.baoyachi.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baoyachi.stepview.bean.StepBean;

import java.util.ArrayList;
import java.util.List;

public class HorizontalStepView extends LinearLayout {

    private List<StepBean> mSteps = new ArrayList<>();
    private int mTextSize = 14;
    private int mCompletedTextColor = Color.BLACK;
    private int mUnCompletedTextColor = Color.GRAY;
    private int mCompletedLineColor = Color.BLACK;
    private int mUnCompletedLineColor = Color.GRAY;
    private Drawable mCompleteIcon;
    private Drawable mDefaultIcon;
    private Drawable mAttentionIcon;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HorizontalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mLinePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics()));
    }

    public HorizontalStepView setStepViewTexts(List<StepBean> steps) {
        mSteps = steps;
        return refresh();
    }

    /** In sp. */
    public HorizontalStepView setTextSize(int textSize) {
        mTextSize = textSize;
        return refresh();
    }

    public HorizontalStepView setStepViewComplectedTextColor(int color) {
        mCompletedTextColor = color;
        return refresh();
    }

    public HorizontalStepView setStepViewUnComplectedTextColor(int color) {
        mUnCompletedTextColor = color;
        return refresh();
    }

    public HorizontalStepView setStepsViewIndicatorCompletedLineColor(int color) {
        mCompletedLineColor = color;
        return refresh();
    }

    public HorizontalStepView setStepsViewIndicatorUnCompletedLineColor(int color) {
        mUnCompletedLineColor = color;
        return refresh();
    }

    public HorizontalStepView setStepsViewIndicatorCompleteIcon(Drawable icon) {
        mCompleteIcon = icon;
        return refresh();
    }

    public HorizontalStepView setStepsViewIndicatorDefaultIcon(Drawable icon) {
        mDefaultIcon = icon;
        return refresh();
    }

    public HorizontalStepView setStepsViewIndicatorAttentionIcon(Drawable icon) {
        mAttentionIcon = icon;
        return refresh();
    }

    private HorizontalStepView refresh() {
        removeAllViews();
        for (StepBean step : mSteps) {
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(step.getState() == StepBean.STEP_COMPLETED ? mCompleteIcon
                    : step.getState() == StepBean.STEP_CURRENT ? mAttentionIcon : mDefaultIcon);
            column.addView(icon);
            TextView name = new TextView(getContext());
            name.setGravity(Gravity.CENTER);
            name.setText(step.getName());
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            name.setTextColor(step.getState() == StepBean.STEP_UNDO ? mUnCompletedTextColor : mCompletedTextColor);
            column.addView(name);
            addView(column, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 1; i < getChildCount() && i < mSteps.size(); i++) {
            ViewGroup from = (ViewGroup) getChildAt(i - 1);
            ViewGroup to = (ViewGroup) getChildAt(i);
            View fromIcon = from.getChildAt(0);
            View toIcon = to.getChildAt(0);
            float y = to.getTop() + toIcon.getTop() + toIcon.getHeight() / 2f;
            mLinePaint.setColor(mSteps.get(i).getState() == StepBean.STEP_UNDO ? mUnCompletedLineColor : mCompletedLineColor);
            canvas.drawLine(from.getLeft() + fromIcon.getRight(), y, to.getLeft() + toIcon.getLeft(), y, mLinePaint);
        }
    }
}
