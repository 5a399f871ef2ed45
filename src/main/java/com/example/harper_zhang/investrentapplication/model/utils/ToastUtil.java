/*
 * Shows toasts from anywhere without a Context, pulling it from MyApplication on each call and
 * reusing one static Toast. Text messages use a custom layout inflated per call; resource-ID
 * messages use the platform's default toast view, cached once and reattached by getToast before
 * each show. Configuration or show failures are logged, not thrown.
 */
package com.example.harper_zhang.investrentapplication.model.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.harper_zhang.investrentapplication.MyApplication;
import com.example.harper_zhang.investrentapplication.R;

public class ToastUtil {
    private ToastUtil(){}

    /**
     * Shared across all calls; getToast creates it lazily with the first Context it sees.
     */
    private static Toast toast;
    private static View view;

    private static  void getToast(Context context) {
        if (toast == null) {
            toast = new Toast(context);
        }
        if (view == null) {
            // The view produced by makeText is kept because Toast.setText only works on such a
            // view; the int overload depends on it.
            view = Toast.makeText(context, "", Toast.LENGTH_SHORT).getView();
        }
        toast.setView(view);
    }

    private static  Context context;
    /**
     * 短时间显示Toast
     *
     * @param message 字符串
     */
    public static void showShortToast(CharSequence message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    /**
     * 短时间显示Toast
     *
     * @param sourceId 资源ID
     */
    public static void showShortToast(int sourceId) {
        showToast(sourceId, Toast.LENGTH_SHORT);
    }

    /**
     * 长时间显示Toast
     *
     * @param message 字符串
     */
    public static void showLongToast(CharSequence message) {
        showToast(message, Toast.LENGTH_LONG);
    }

    /**
     * 长时间显示Toast
     *
     * @param sourceId 资源ID
     */
    public static void showLongToast(int sourceId) {
        showToast(sourceId, Toast.LENGTH_LONG);
    }

    /**
     * 显示Toast
     *
     * @param message 字符串
     * @param duration 显示时间
     */
    private static void showToast(CharSequence message, int duration) {
        context = MyApplication.getsInstance().getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.toast_view,null);
        TextView textView = (TextView) view.findViewById(R.id.toast_txt);
        textView.setText(message);
        try {
            getToast(context);
            // Replaces the default view that getToast just attached, so this toast shows the
            // inflated layout with its text set above.
            toast.setView(view);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(duration);
            toast.show();
        } catch (Exception e) {
            LoggerUtil.printException(e);

        }
    }

    /**
     * 显示Toast
     *
     * @param sourceId 资源ID
     * @param duration 显示时间
     */
    private static void showToast(int sourceId, int duration) {
        context = MyApplication.getsInstance().getContext();
        // 资源ID不能为空
        if (sourceId == 0) {
            return;
        }
        try {
            getToast(context);
            // Works because getToast reattached the cached default view; after a text toast the
            // custom layout would otherwise still be set.
            toast.setText(sourceId);
            toast.setDuration(duration);
            toast.show();
        } catch (Exception e) {
            LoggerUtil.printException(e);
        }
    }
}
