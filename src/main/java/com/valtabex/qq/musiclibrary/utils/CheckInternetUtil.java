/*
 * Reports whether an active network is connected, using the application context; it returns false
 * when the connectivity service or the active network is missing.
 */
package com.valtabex.qq.musiclibrary.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valtabex.qq.musiclibrary.constants.MyApplication;

public class CheckInternetUtil {

    /**
     * 网络是否可用
     */
    public static boolean isEnable() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
