/*
 * Saves and reads values in one private preferences file named share_data; the runtime type of the
 * value, or of the default, picks which typed method is used.
 */
package com.valtabex.qq.musiclibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.valtabex.qq.musiclibrary.constants.MyApplication;

/**
 * SharedPreferences存取：值的类型由传入的对象（默认值）决定
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp() {
        return MyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据（String/int/boolean/long/float）
     */
    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = getSp().edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            // Any other type is stored as its string form. A null object removes the key, because
            // putString treats a null value as a removal.
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply() updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    /**
     * 读取数据，返回与默认值同类型的值
     */
    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = getSp();
        if (defaultObject instanceof Integer) {
            // SharedPreferences throws ClassCastException if the key holds a value of another
            // type.
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else {
            // A null default returns null for a missing key, and any other type of default is read
            // back as a String.
            return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
        }
    }
}
