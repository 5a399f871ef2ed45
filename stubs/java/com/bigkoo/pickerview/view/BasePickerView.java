// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.BasePickerView (served by no
// registry): a dialog at the bottom of the screen with a bar (cancel, title, confirm) over a row of
// NumberPickers. Confirm hands the choice to the subclass, then both buttons close the dialog.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * Subclasses add their NumberPickers with addPicker, each taking an equal share of the row's width
 * under the cancel and confirm bar.
 */
public abstract class BasePickerView {

    protected final Context context;
    private final Dialog mDialog;
    private final LinearLayout mContainer;
    private final LinearLayout mPickers;
    private View mShowView;

    protected BasePickerView(final PickerOptions options) {
        context = options.context;
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);

        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(padding, padding, padding, padding);
        if (options.textColorCancel != 0) {
            cancel.setTextColor(options.textColorCancel);
        }
        TextView title = new TextView(context);
        title.setText(options.textContentTitle);
        title.setGravity(Gravity.CENTER);
        TextView submit = new TextView(context);
        submit.setText("确定");
        submit.setPadding(padding, padding, padding, padding);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);

        mPickers = new LinearLayout(context);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        mContainer.setBackgroundColor(Color.WHITE);
        mContainer.addView(bar);
        mContainer.addView(mPickers);
        FrameLayout root = new FrameLayout(context);
        root.addView(mContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling the cancel listener, while the library's picker calls
                // that listener first and dismisses after.
                mDialog.dismiss();
                if (options.cancelListener != null) {
                    options.cancelListener.onClick(v);
                }
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                onSubmit(mShowView);
            }
        });
    }

    /** Hands the choice to the listener; v is the view given to show(View), or null. */
    protected abstract void onSubmit(View v);

    protected NumberPicker addPicker() {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        mPickers.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    public void show() {
        show(null);
    }

    public void show(View v) {
        mShowView = v;
        mDialog.show();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     * Never null here, unlike the library, where it is null unless the picker was built as a
     * dialog.
     */
    public Dialog getDialog() {
        return mDialog;
    }

    /** The bar and the pickers; its parent is a FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return mContainer;
    }
}
