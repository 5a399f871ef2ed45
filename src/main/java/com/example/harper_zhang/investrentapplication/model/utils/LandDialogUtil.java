/*
 * Shows an image from a url, turned a quarter turn, in a sized dialog managed by a process-wide
 * singleton that keeps one Dialog and the Context it was built with. getDialog builds the dialog
 * when needed, then shows it and sets its key handling, cancel flags and size on every call. The
 * dialog closes only through its close icon, which also drops it so the next call builds a fresh
 * one.
 */
package com.example.harper_zhang.investrentapplication.model.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.harper_zhang.investrentapplication.MyApplication;
import com.example.harper_zhang.investrentapplication.R;

public class LandDialogUtil {

    private static LandDialogUtil landDialogUtil;
    private Dialog dialog = null;
    private Context dialogContext = null;

    private LandDialogUtil(){}

    /**
     * Lazy singleton created under a class lock; the instance, and with it the last dialog and
     * context, is shared by all callers.
     */
    public static LandDialogUtil getInstance(){
        if(landDialogUtil==null){
            synchronized (LandDialogUtil.class){
                if(landDialogUtil==null){
                    landDialogUtil=new LandDialogUtil();
                }
            }
        }
        return landDialogUtil;
    }

    public  void getDialog(Context mContext,String url) {
        // The dialog is built only when none exists for this context. While one is open, a new url
        // is ignored and the same dialog is shown again. Closing sets it to null, and a different
        // context also replaces it, so the next call rebuilds it.
        if (null == dialog || dialogContext != mContext) {
            dialogContext = mContext;
            dialog = new Dialog(mContext, R.style.clear_toolbar_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(mContext).inflate(R.layout.land_image_show,null);
            dialog.setContentView(view);
            ImageView mClose =view.findViewById(R.id.land_close);
            mClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the field after dismiss makes the next getDialog build a new dialog
                    // and load the new url.
                    if(dialog!=null){
                        dialog.dismiss();
                        dialog=null;
                    }
                }
            });
            final PhotoView land_image=view.findViewById(R.id.land_image);
            land_image.enable();
            RequestOptions options = RequestOptions
                    .diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
            // The bitmap is kept out of Glide's memory cache, and only the decoded resource is
            // cached on disk; the placeholder drawable shows while loading and on error.
            options.skipMemoryCache(true);
            options.placeholder(R.drawable.placeholer);
            options.error(R.drawable.placeholer);
            options.dontAnimate();


            Glide.with(mContext).asBitmap().load(url).apply(options).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    if (resource != null) {
                        Matrix matrix=new Matrix();
                        // A 90 degree rotation swaps width and height, so an 800x600 bitmap
                        // becomes 600x800.
                        matrix.postRotate(90);
                        Bitmap rotateBitmap=Bitmap.createBitmap(resource,0,0,resource.getWidth(),resource.getHeight(),matrix,true);
                        land_image.setAdjustViewBounds(true);
                        land_image.setImageBitmap(rotateBitmap);

                    }
                }

            });
        }
        // The dialog is shown before its window attributes change; these settings are applied
        // again on each call.
        dialog.show();
        dialog.setOnKeyListener(keylistener);
        // 设置是否可以按返回键取消
        dialog.setCancelable(false);
        // 设置点击屏幕不其它地方时，是否可以取消显示
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER_VERTICAL;
        // 94% of screen width and 83% of height as reported by the application; a screen 1080 wide
        // gives 1015.
        params.width = (int) (MyApplication.getsInstance().getScreenWidth() * 0.94);
        params.height = (int) (MyApplication.getsInstance().getScreenHeight() * 0.83);
        window.setAttributes(params);
    }

    /**
     * Consumes back key events with repeat count 0, which covers both press and release, so
     * together with setCancelable(false) only the close icon dismisses the dialog.
     */
    private static DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            }
            return false;
        }
    };

}
