/*
 * Reads an assets file whole and decodes it as UTF-8.
 */
package com.example.harper_zhang.investrentapplication.model.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 读取 assets 目录下的 json 文件
 */
public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LoggerUtil.printException(e);
            // An empty string stands for failure, so callers cannot tell a missing file from an
            // empty one.
            return "";
        }
    }
}
