/*
 * Reads and writes values in SharedPreferences: strings and booleans in the file named by SP_NAME,
 * and whole objects, Java-serialized and Base64-encoded, in a file the caller names. Every read
 * and write opens its file through getSp.
 */
package com.example.harper_zhang.investrentapplication.model.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences 读写：登录状态、token 等键值，以及序列化保存的对象。
 */
public class SpUtils {

    private static final String SP_NAME = "config";

    private static SharedPreferences getSp(Context context) {
        return getSp(context, SP_NAME);
    }

    private static SharedPreferences getSp(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes the file in the background.
        getSp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * 把可序列化的对象存进名为 fileName 的 SharedPreferences 的 key 下。
     */
    public static void saveBean2Sp(Context context, Object bean, String fileName, String key) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            // The bean and everything it holds must be Serializable; otherwise writeObject throws
            // NotSerializableException, an IOException, which is logged and nothing is stored.
            oos.writeObject(bean);
            // Closing flushes the buffered object data into bos before its bytes are read.
            oos.close();
            // Base64 turns the bytes into text, since SharedPreferences keeps strings.
            getSp(context, fileName).edit()
                    .putString(key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)).apply();
        } catch (IOException e) {
            LoggerUtil.printException(e);
        }
    }

    /**
     * 读出 saveBean2Sp 存的对象；没有存过或读不出时返回 null。
     */
    public static Object getBeanFromSp(Context context, String fileName, String key) {
        // A key never written reads as the empty default and gives null.
        String value = getSp(context, fileName).getString(key, "");
        if (value.isEmpty()) {
            return null;
        }
        try (ObjectInputStream ois = new ObjectInputStream(
                new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)))) {
            return ois.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // Bytes that are not a valid object stream, or that name a class that cannot be
            // loaded, are logged and read as null.
            LoggerUtil.printException(e);
            return null;
        }
    }
}
