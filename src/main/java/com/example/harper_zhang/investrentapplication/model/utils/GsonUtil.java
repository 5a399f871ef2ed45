/*
 * Keeps one shared Gson behind a lazily built singleton and turns JSON text into an object of the
 * given class.
 */
package com.example.harper_zhang.investrentapplication.model.utils;

import com.google.gson.Gson;

/**
 * 共用一个 Gson 实例解析 JSON 字符串。
 */
public class GsonUtil {

    private static GsonUtil instance;
    private final Gson gson = new Gson();

    /**
     * Synchronized so two first callers cannot build two instances.
     */
    public static synchronized GsonUtil getInstance() {
        if (instance == null) {
            instance = new GsonUtil();
        }
        return instance;
    }

    public <T> T getBeanFromJsonString(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
