/*
 * Glide module that swaps Glide's default loader for GlideUrl to InputStream with one backed by an
 * OkHttp client. As a result, image requests Glide makes through GlideUrl pass through
 * ServerAddressInterceptor.
 */
package com.example.harper_zhang.investrentapplication.model.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import com.example.harper_zhang.investrentapplication.model.net.ServerAddressInterceptor;

import java.io.InputStream;

import okhttp3.OkHttpClient;

@GlideModule
public class OkHttpAppGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new ServerAddressInterceptor()).build();
        // replace() drops the default loaders for this model and data pair, so the OkHttp-backed
        // factory is the one used rather than one among several.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
    }
}
