package com.example.harper_zhang.investrentapplication.model.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.harper_zhang.investrentapplication.R;

/**
 * The one loading dialog of the app: a spinner with an optional message. A new showLoading closes
 * the dialog that is still open, so stopLoading always closes the last one.
 */
public class CustomProgressDialog {
    private static Dialog dialog;

    public static void showLoading(Context context, String msg, boolean cancelable) {
        stopLoading();
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_progress_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txtMsg = dialog.findViewById(R.id.custom_progress_dialog_msg);
        if (!TextUtils.isEmpty(msg)) {
            txtMsg.setText(msg);
            txtMsg.setVisibility(View.VISIBLE);
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void stopLoading() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
