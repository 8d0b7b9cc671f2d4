/*
 * Stores a device identifier in a text file in the app's private files directory and reports the
 * phone model. saveBitmap writes a fresh random key of 32 hex characters and replaces any earlier
 * key. readKey returns the first line, trimmed, or an empty string when the file is absent or
 * empty.
 */
package com.valtabex.qq.musiclibrary.utils;

import android.os.Build;

import com.valtabex.qq.musiclibrary.constants.MyApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.UUID;

/**
 * 设备信息：设备唯一标识（保存在应用文件目录中）、手机型号
 */
public class EquipmentInfoTools {

    private static final String KEY_FILE_NAME = "equipment_key.txt";

    private static File getKeyFile() {
        return new File(MyApplication.getContext().getFilesDir(), KEY_FILE_NAME);
    }

    /**
     * 读取设备标识，文件不存在时返回""
     */
    public static String readKey() throws IOException {
        File file = getKeyFile();
        if (!file.exists()) {
            return "";
        }
        BufferedReader reader = new BufferedReader(new FileReader(file));
        try {
            String key = reader.readLine();
            return key == null ? "" : key.trim();
        } finally {
            reader.close();
        }
    }

    /**
     * 生成新的设备标识并保存
     */
    public static void saveBitmap() {
        String key = UUID.randomUUID().toString().replace("-", "");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(getKeyFile());
            // No line break is written, so readLine in readKey returns the whole key.
            out.write(key.getBytes("UTF-8"));
        } catch (IOException e) {
            // Write errors are only printed, so callers cannot tell whether a key was saved.
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 手机型号
     */
    public static String getSystemModel() {
        // Build.MODEL is the model name the device reports about itself.
        return Build.MODEL;
    }
}
