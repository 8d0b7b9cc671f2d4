// Stand-in for the unserved library com.cretin.www.cretinautoupdatelibrary (CretinAutoUpdate): compares the offered
// version code with the app's own and, when the offer is newer, prompts in a plain AlertDialog on the activity in
// front: the update log with "稍后" (not offered when forced) and "更新", which opens the apk url in a browser.
package com.cretin.www.cretinautoupdatelibrary.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig;

import java.lang.ref.WeakReference;

public final class AppUpdateUtils {

    private static final String TAG = "AppUpdateUtils";
    private static final AppUpdateUtils INSTANCE = new AppUpdateUtils();
    private static Context appContext;
    private static UpdateConfig updateConfig;
    private static WeakReference<Activity> frontActivity = new WeakReference<>(null);

    private AppUpdateUtils() {
    }

    public static void init(Context context, UpdateConfig config) {
        appContext = context.getApplicationContext();
        updateConfig = config;
        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityResumed(Activity activity) {
                    frontActivity = new WeakReference<>(activity);
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
    }

    public static AppUpdateUtils getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("deprecation")
    public void checkUpdate(final DownloadInfo info) {
        // Returns without a prompt when init has not run, when no activity has resumed since init
        // registered its callbacks, or when that activity is finishing, so a check made before the
        // first screen resumes shows nothing.
        final Activity activity = frontActivity.get();
        if (appContext == null || activity == null || activity.isFinishing()) {
            return;
        }
        int current;
        try {
            current = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (info.getProdVersionCode() <= current) {
            if (updateConfig != null && updateConfig.isDebug()) {
                Log.d(TAG, "up to date: " + current + " >= " + info.getProdVersionCode());
            }
            return;
        }
        boolean forced = info.getForceUpdateFlag() != 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本" + (TextUtils.isEmpty(info.getProdVersionName()) ? "" : " " + info.getProdVersionName()))
                .setMessage(info.getUpdateLog() == null ? "" : info.getUpdateLog())
                .setCancelable(!forced)
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (TextUtils.isEmpty(info.getApkUrl())) {
                            return;
                        }
                        try {
                            // The real library downloads and installs the apk itself. Here the url
                            // is only handed to an app that handles ACTION_VIEW, and nothing
                            // starts if the url is empty or no such app exists.
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getApkUrl())));
                        } catch (ActivityNotFoundException e) {
                            Log.w(TAG, "cannot open " + info.getApkUrl(), e);
                        }
                    }
                });
        if (!forced) {
            builder.setNegativeButton("稍后", null);
        }
        builder.show();
    }
}
