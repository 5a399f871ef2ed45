/*
 * Builds one Retrofit over an OkHttp client and hands out the ApiManager proxy it creates. Every
 * caller shares that single proxy through getInstance.
 */
package com.example.harper_zhang.investrentapplication.model.net;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 单例：所有接口请求先经过 TokenInterceptor，再用 Gson 解析；回调在主线程执行。
 */
public class RetrofitClient {

    /**
     * Read only once, when the first getInstance call builds the client; assigning it later has no
     * effect on the existing instance.
     */
    public static String BASE_URL = "https://investrent.example:2083/api/";

    private static RetrofitClient instance;
    private final ApiManager apiManager;

    private RetrofitClient() {
        // Interceptors run in the order they are added. TokenInterceptor sees the request first,
        // and then ServerAddressInterceptor may swap the scheme, host and port.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(new ServerAddressInterceptor())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        apiManager = retrofit.create(ApiManager.class);
    }

    /**
     * Synchronized so that two first calls made at once cannot build two clients.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public ApiManager getApiManager() {
        return apiManager;
    }
}
