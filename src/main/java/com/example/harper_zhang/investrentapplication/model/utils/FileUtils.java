/*
 * Reads and writes whole files under a named subdirectory of the app cache directory. Every method
 * resolves the path through getCacheFile, so a file written by write2Cache is found by
 * isCacheFileExist and readFromCache given the same two names.
 */
package com.example.harper_zhang.investrentapplication.model.utils;

import com.example.harper_zhang.investrentapplication.MyApplication;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 应用缓存目录下的文件缓存：dirName 为缓存子目录，fileName 为文件名。
 */
public class FileUtils {

    private File getCacheFile(String dirName, String fileName) {
        File dir = new File(MyApplication.getsInstance().getContext().getCacheDir(), dirName);
        return new File(dir, fileName);
    }

    public boolean isCacheFileExist(String dirName, String fileName) {
        return getCacheFile(dirName, fileName).isFile();
    }

    public byte[] readFromCache(String dirName, String fileName) {
        File file = getCacheFile(dirName, fileName);
        // Sized from the file length, which is 0 for a missing file. Opening a missing file then
        // throws and the method returns null, so callers check isCacheFileExist or test for null.
        byte[] data = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(data);
            return data;
        } catch (IOException e) {
            LoggerUtil.printException(e);
            return null;
        }
    }

    public boolean write2Cache(String dirName, String fileName, byte[] data) {
        File file = getCacheFile(dirName, fileName);
        // Creates the subdirectory on the first write. If that fails, opening the stream throws
        // and the method returns false. An existing file of the same name is replaced.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            LoggerUtil.printException(e);
            return false;
        }
    }
}
