/*
 * Application class whose onCreate first stores the application context in a static field, then
 * starts JPush, configures the auto-update library and installs a Cockroach exception handler. The
 * static getContext and getPxFromDp depend on that stored context, and BaseActivity and
 * BaseFragment use getContext when creating their IWXAPI handle.
 */
package com.valtabex.qq.musiclibrary.constants;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;

import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.valtabex.qq.musiclibrary.R;
import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils;
import com.wanjian.cockroach.Cockroach;

import java.util.Objects;

public class MyApplication extends MultiDexApplication {

    public static int screenWidth;
    public static int screenHeight;
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first: getContext returns null and getPxFromDp fails with a
        // NullPointerException until this assignment has run.
        appContext = getApplicationContext();
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        initUpdateConfig();
        initCrashConfig();
    }

    private void initCrashConfig() {
        // Each throwable handed to this handler is logged on the main looper with its thread under
        // the AndroidRuntime tag; the inner try makes sure a failure while logging is itself only
        // logged.
        Cockroach.install(new Cockroach.ExceptionHandler() {

            @Override
            public void handlerException(final Thread thread, final Throwable throwable) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Log.e("AndroidRuntime", "--->CockroachException:" + thread + "<---", throwable);

                        } catch (Throwable e) {
                            Log.e("AndroidRuntime", String.valueOf(e.getMessage()));
                        }

                    }
                });
            }
        });


    }

    private void initUpdateConfig(){
        // The numeric method, data source and theme codes are passed to the update library
        // unchanged.
        AppUpdateUtils.init(this,
                new UpdateConfig()
                        .setDebug(true)
                        .setMethodType(20)
                        .setDataSourceType(11)
                        .setShowNotification(true)
                        .setNotificationIconRes(R.mipmap.ic_launcher)
                        .setUiThemeType(301)
                        .setRequestHeaders(null)
                        .setRequestParams(null)
                        .setAutoDownloadBackground(false)
                        .setNeedFileMD5Check(false)
        );
    }



    public static Context getContext() {
        return appContext;
    }
    /**
     * dp转px
     */
    public static int getPxFromDp(float dpVal) {
        // applyDimension multiplies by the display density and the cast truncates, for example
        // 10dp at density 2.75 gives 27.5, returned as 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal,
                appContext.getResources().getDisplayMetrics());
    }
}
