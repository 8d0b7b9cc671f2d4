/*
 * Converts between comma-separated strings and lists of trimmed, non-empty items, sorts such
 * lists, checks whether text parses as a JSON object or array, and reads the app's label.
 */
package com.valtabex.qq.musiclibrary.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StringToListUtil {

    /**
     * 逗号分隔的字符串转为列表
     */
    public static List<String> strToList(String str) {
        List<String> list = new ArrayList<>();
        // Null or empty input yields an empty, modifiable list rather than null.
        if (TextUtils.isEmpty(str)) {
            return list;
        }
        for (String s : str.split(",")) {
            // Blank pieces are dropped and the rest are trimmed, so " C, ,A " gives [C, A].
            if (!TextUtils.isEmpty(s.trim())) {
                list.add(s.trim());
            }
        }
        return list;
    }

    /**
     * 列表转为逗号分隔的字符串
     */
    public static String listToStr(List<String> list) {
        // A null list becomes an empty string.
        if (list == null) {
            return "";
        }
        return TextUtils.join(",", list);
    }

    /**
     * 答案字母排序，如"C,A"得到"A,C"
     */
    public static String letterSort(String str) {
        List<String> list = strToList(str);
        // Sorting uses plain string order, so "B, ,A" becomes "A,B" and the blank piece is
        // dropped.
        Collections.sort(list);
        return listToStr(list);
    }

    /**
     * 是否为json对象/数组
     */
    public static boolean isJSON(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        try {
            JsonElement element = new JsonParser().parse(str);
            // A string that parses to a primitive, such as 42, is not counted as JSON.
            return element.isJsonObject() || element.isJsonArray();
        } catch (JsonParseException e) {
            return false;
        }
    }

    /**
     * 应用名称
     */
    public static String getAppName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return String.valueOf(packageManager.getApplicationLabel(applicationInfo));
    }
}
