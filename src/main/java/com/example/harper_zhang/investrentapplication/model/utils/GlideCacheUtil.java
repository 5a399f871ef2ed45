/*
 * Lazily created singleton that clears Glide's image caches and reports the size of its disk cache
 * directory by walking it recursively.
 */
package com.example.harper_zhang.investrentapplication.model.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Glide 图片缓存：查看磁盘缓存大小，清除内存和磁盘缓存。
 */
public class GlideCacheUtil {

    private static GlideCacheUtil instance;

    public static synchronized GlideCacheUtil getInstance() {
        if (instance == null) {
            instance = new GlideCacheUtil();
        }
        return instance;
    }

    public void clearImageAllCache(final Context context) {
        // Glide requires clearMemory on the main thread and clearDiskCache off it, hence the
        // split. Called from a background thread, this clears only the disk cache.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context).clearMemory();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(context).clearDiskCache();
                }
            }).start();
        } else {
            Glide.get(context).clearDiskCache();
        }
    }

    public String getCacheSize(Context context) {
        long size = getFolderSize(Glide.getPhotoCacheDir(context));
        // Bytes become megabytes with one decimal: 1572864 bytes is 1.5, giving "1.5MB". A missing
        // directory gives "0.0MB".
        return new DecimalFormat("0.0").format(size / 1024.0 / 1024.0) + "MB";
    }

    private long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }
}
