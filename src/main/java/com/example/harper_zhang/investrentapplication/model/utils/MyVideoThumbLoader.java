/*
 * Shows a video thumbnail in an ImageView, first trying a JPEG kept in the app's external cache
 * directory under the given path name. If that fails, a background task grabs a frame one second
 * into the video at the url given to the constructor. The task falls back to a placeholder
 * drawable when no frame is obtained, and writes the result to the cache if no file is there yet.
 * It sets the image only if the view's tag still equals the path. The context and url fields are
 * set once in the constructor, and loadBitmapFromSDCard reads through the stored context.
 */
package com.example.harper_zhang.investrentapplication.model.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.widget.ImageView;

import com.example.harper_zhang.investrentapplication.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class MyVideoThumbLoader {
    private Context context;
    private String url;
    /**
     * True only when the external storage state equals MEDIA_MOUNTED; every cache read and write
     * checks this first and gives up with null or false otherwise.
     */
    public static boolean isSDCardMounted(){
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            return true;
        }else{
            return false;
        }
    }
    public MyVideoThumbLoader(Context context,String url){
        this.context=context;
        this.url=url;
    }

    /**
     * The path argument is only the cache file name (without ".jpg") and the key matched against
     * the view's tag; the video itself is always taken from the url field. A cache hit is read and
     * set synchronously on the calling thread.
     */
    public void showThumbByAsynctack(String path, ImageView imgView,Context context){
        Bitmap bitmapFromSDCard = loadBitmapFromSDCard(path);
        if (bitmapFromSDCard == null) {
            MyBobAsynctack myBobAsynctack=new MyBobAsynctack(imgView, path, context);
            myBobAsynctack.execute(url);
        }else {
            imgView.setImageBitmap(bitmapFromSDCard);
            LoggerUtil.printGeneralLog("读取成功");
        }
    }

    /**
     * Non-static inner class so it can reach the outer instance's private cache and frame methods
     * through MyVideoThumbLoader.this.
     */
    class MyBobAsynctack extends AsyncTask<String, Void, Bitmap> {
        private ImageView imgView;
        private String path;
        private Context context;
        public MyBobAsynctack(ImageView imgView,String path,Context context){
            this.imgView=imgView;
            this.path=path;
            this.context=context;
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            Bitmap bitmapFormUrl = null;
            try {
                // strings[0] is the url passed to execute() in showThumbByAsynctack.
                bitmapFormUrl = getBitmapFormUrl(strings[0]);
                if (bitmapFormUrl == null) {
                    bitmapFormUrl = BitmapFactory.decodeResource(context.getResources(), R.drawable.placeholer);
                }
                // The cache is checked again before writing; saveBitmap2SDCardPrivateCacheDir also
                // refuses an existing file, in which case it returns false and the failure message
                // is logged.
                Bitmap bitmapFromSDCard = loadBitmapFromSDCard(path);
                if (bitmapFromSDCard == null) {
                    boolean idSaved = MyVideoThumbLoader.this.saveBitmap2SDCardPrivateCacheDir(bitmapFormUrl, path, context);
                    if (idSaved) {
                        LoggerUtil.printGeneralLog("写出成功"+path);
                    } else {
                        LoggerUtil.printGeneralLog("写出失败"+path);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If an exception is caught, whatever bitmap was obtained before it is still returned,
            // which may be null.
            return bitmapFormUrl;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // List rows reuse ImageViews, so by the time the task ends the view may show another
            // item; only when its tag still equals this task's path is the bitmap set. The caller
            // must have set the tag beforehand.
            if (imgView.getTag().equals(path)) {
                imgView.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Writes the bitmap to <externalCacheDir>/<path>.jpg and reports true only after the stream
     * was flushed; returns false when storage is not mounted, the file already exists, or opening
     * or writing fails.
     */
    private boolean saveBitmap2SDCardPrivateCacheDir(Bitmap bitmap, String path, Context context){
        boolean isSucc=false;
        if (!MyVideoThumbLoader.isSDCardMounted()) {
            return false;
        }
        File externalCacheDir=context.getExternalCacheDir();
        if (!externalCacheDir.exists()) {
            externalCacheDir.mkdirs();
        }
        // For path "abc" this gives ".../cache/abc.jpg"; since the name always ends in ".jpg", the
        // JPEG branch below is the one taken, at quality 100.
        String filePath=externalCacheDir.getAbsolutePath()+File.separator+path+".jpg";
        if (new File(filePath).exists()) {
            LoggerUtil.printGeneralLog("文件已存在");
            return false;
        }
        BufferedOutputStream bufferedOutputStream=null;
        try {
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(filePath));
            if (filePath.endsWith(".jpg")||filePath.endsWith(".JPG")) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
            }else if (filePath.endsWith(".png")||filePath.endsWith(".PNG")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bufferedOutputStream);
            }
            bufferedOutputStream.flush();
            isSucc=true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return isSucc;
    }
    private String getSDCardPrivateCacheDir(Context context){
        if (isSDCardMounted()) {
            return context.getExternalCacheDir().getAbsolutePath();
        }
        return null;
    }
    /**
     * Reads the cached <path>.jpg fully into memory in 1024-byte chunks and decodes it; returns
     * null when storage is not mounted, the file is missing, reading fails, or decoding yields
     * nothing.
     */
    private Bitmap loadBitmapFromSDCard(String path){
        if (!isSDCardMounted()) {
            return null;
        }
        path=getSDCardPrivateCacheDir(context)+File.separator+path+".jpg";
        BufferedInputStream bufferedInputStream=null;
        try {
            bufferedInputStream=new BufferedInputStream(new FileInputStream(path));
            ByteArrayOutputStream byteArrayOutputStream=new ByteArrayOutputStream();
            byte[] b=new byte[1024];
            int len;
            // read() returns -1 at end of stream, which ends the loop.
            while ((len=bufferedInputStream.read(b))>=0) {
                byteArrayOutputStream.write(b,0,len);
            }
            byte[] byteArray=byteArrayOutputStream.toByteArray();
            Bitmap bitmap=BitmapFactory.decodeByteArray(byteArray,0,byteArray.length);
            return bitmap;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
    /**
     * Returns a frame of the video at url, or null if setting the source or extracting throws a
     * RuntimeException; the retriever is released in every case.
     */
    private Bitmap getBitmapFormUrl(String url){
        MediaMetadataRetriever mediaMetadataRetriever=new MediaMetadataRetriever();
        try {
            // The overload taking a header map, empty here, exists from API 14; earlier versions
            // use the one-argument form.
            if (Build.VERSION.SDK_INT >= 14) {
                mediaMetadataRetriever.setDataSource(url, new HashMap<String, String>());
            }else {
                mediaMetadataRetriever.setDataSource(url);
            }
            // The time is in microseconds, so 1000000 asks for the frame around the one-second
            // mark.
            Bitmap frameAtTime = mediaMetadataRetriever.getFrameAtTime(1000000);
            return frameAtTime;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }finally {
            try {
                mediaMetadataRetriever.release();
            } catch (IllegalArgumentException | java.io.IOException e) { // release() declares IOException from API 29
                e.printStackTrace();
            }
        }
        return null;
    }

}
