/*
 * Runtime permission requests through the Acp library, most of them paired with a top-anchored
 * explanation dialog built with AnyLayer. The save, camera and record checks first show that
 * dialog through popCommonDialog, which stores it in the shared static mAnyLayerNotice, and then
 * start the Acp request. On grant, the listener dismisses the dialog and posts an EventMessage on
 * the default EventBus for subscribers to continue. On denial, it shows a toast, dismisses the
 * dialog and closes any Snackbar. The location and step-count checks skip the dialog, and
 * getAppDetailSettingIntent opens the system settings page for this app.
 */
package com.valtabex.qq.musiclibrary.utils;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SnackbarUtils;
import com.valtabex.qq.musiclibrary.R;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Description: 权限
 */
public class PermissionUtils {

    /**
     * Raw permission names in one array; each request in this class builds its own permission list
     * instead of reading this one.
     */
    public static String[] allpermissions = {"android.permission.ACTIVITY_RECOGNITION",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.WRITE_SECURE_SETTINGS",
            "android.permission.WRITE_SETTINGS",
            "android.permission.READ_PHONE_STATE",
            "android.permission.RECORD_AUDIO",
            "android.permission.CALL_PHONE",
            "android.permission.RECEIVE_BOOT_COMPLETED",
            "android.permission.PROCESS_OUTGOING_CALLS"};

    public static int WRITE_COARSE_LOCATION_REQUEST_CODE = 100;
    /**
     * Holds the explanation dialog from the latest popCommonDialog call; each listener dismisses
     * whatever this refers to when its result arrives, so a request started before an earlier one
     * finishes replaces the dialog that the earlier listener will close.
     */
    private static Layer mAnyLayerNotice;
    /**
     * Written by the isLocationPermission listener: true after a grant, false after a denial, and
     * false before any result.
     */
    private static boolean isPositionPermission = false;

    /**
     * 打开应用详情页面
     */
    public static void getAppDetailSettingIntent(Activity activity) {
        // The two branches together cover every SDK level. API 9 (GINGERBREAD) and above use the
        // application-details action with a package: URI built from the activity's package name.
        // API 8 (FROYO) and below use the legacy InstalledAppDetails component, with the package
        // name passed as an extra.
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", activity.getPackageName());
        }
        activity.startActivity(localIntent);
    }

    /**
     * 存储权限请求
     *
     * @param activity
     */
    public static void checkSavePermission(Activity activity, String title, String content) {
        // The dialog is shown before the request starts, and both listeners rely on
        // popCommonDialog having set mAnyLayerNotice before they dismiss it.
        popCommonDialog(activity, title, content);
        Acp.getInstance(activity).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        Log.i("权限请求", "1");
                        mAnyLayerNotice.dismiss();
                        // Grant results reach other code only through this CC_PERMISSION_PASS
                        // event carrying true; nothing is returned to the caller.
                        EventBus.getDefault().post(new EventMessage(EventMessage.EventState.CC_PERMISSION_PASS, true));

                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtil.showToast("请授权,否则无法使用此功能");

                        mAnyLayerNotice.dismiss();
                        // Closes any Snackbar shown through SnackbarUtils, along with the
                        // explanation dialog.
                        SnackbarUtils.dismiss();
                    }
                });
    }

    public static void checkSavePermissionOne(Activity activity, String title, String content) {
        // Requests the same permissions, shows the same dialog and posts the same events as
        // checkSavePermission.
        popCommonDialog(activity, title, content);
        Acp.getInstance(activity).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        Log.i("权限请求", "1");
                        mAnyLayerNotice.dismiss();
                        EventBus.getDefault().post(new EventMessage(EventMessage.EventState.CC_PERMISSION_PASS, true));

                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtil.showToast("请授权,否则无法使用此功能");

                        mAnyLayerNotice.dismiss();
                        SnackbarUtils.dismiss();
                    }
                });
    }

    /*
     * 摄像权限
     * */
    public static void checkSavePermissionThree(Activity activity, String title, String content) {
        // Requests only CAMERA; a grant posts CAMERA_RECORD rather than CC_PERMISSION_PASS.
        popCommonDialog(activity, title, content);
        Acp.getInstance(activity).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.CAMERA)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        Log.i("权限请求", "1");
                        mAnyLayerNotice.dismiss();
                        EventBus.getDefault().post(new EventMessage(EventMessage.EventState.CAMERA_RECORD, true));

                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtil.showToast("请授权,否则无法使用此功能");

                        mAnyLayerNotice.dismiss();
                        SnackbarUtils.dismiss();
                    }
                });
    }

    /*
     * 摄像和内存权限
     * */
    public static void checkSavePermissionTwo(Activity activity, String title, String content) {
        popCommonDialog(activity, title, content);
        // Storage and camera in one request; a grant posts CAMERA_RECORD, the same event as
        // checkSavePermissionThree, so subscribers see no difference between the two.
        Acp.getInstance(activity).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        Log.i("权限请求", "1");
                        mAnyLayerNotice.dismiss();
                        EventBus.getDefault().post(new EventMessage(EventMessage.EventState.CAMERA_RECORD, true));

                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtil.showToast("请授权,否则无法使用此功能");

                        mAnyLayerNotice.dismiss();
                        SnackbarUtils.dismiss();
                    }
                });
    }

    public static void checkRecordPermission(Activity activity, String title, String content) {
        // Microphone request; a grant posts RECORD_AUDIO_PERMISSION_PASS.
        popCommonDialog(activity, title, content);
        Acp.getInstance(activity).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.RECORD_AUDIO)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        Log.i("权限请求", "1");
                        mAnyLayerNotice.dismiss();
                        EventBus.getDefault().post(new EventMessage(EventMessage.EventState.RECORD_AUDIO_PERMISSION_PASS, true));

                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtil.showToast("请授权,否则无法使用此功能");

                        mAnyLayerNotice.dismiss();
                        SnackbarUtils.dismiss();
                    }
                });
    }

    public static void checkLocationPermission(Activity activity) {
        // No explanation dialog here, so neither listener touches mAnyLayerNotice; a grant does
        // nothing, and a denial only shows a toast and closes the Snackbar.
        Acp.getInstance(activity).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtil.showToast("请授权,否则无法使用导航功能");
                        SnackbarUtils.dismiss();


                    }
                });
    }

    public static boolean isLocationPermission(Activity activity) {
        // Requests coarse and fine location together. The listener stores the outcome in
        // isPositionPermission, and the method returns that field's value at the moment request
        // returns.
        Acp.getInstance(activity).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        isPositionPermission = true;
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        isPositionPermission = false;
                    }
                });
        return isPositionPermission;
    }


    /**
     * 检测计步权限
     *
     * @param activity
     */
    public static void checkSportPermission(Activity activity) {
        // Asks for ACTIVITY_RECOGNITION with no dialog; only a denial has an effect, a toast plus
        // Snackbar dismissal.
        Acp.getInstance(activity).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.ACTIVITY_RECOGNITION).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtil.showToast("请授权,否则无法使用跑步功能");

                        SnackbarUtils.dismiss();

                    }
                });
    }

    public static void popCommonDialog(Context context, String title, String content) {

        // Builds and shows a dialog from pop_permission_desc that slides in from the top, and
        // stores it in mAnyLayerNotice, replacing any earlier reference.
        mAnyLayerNotice = AnyLayer.dialog(context)
                .contentView(R.layout.pop_permission_desc)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.TOP)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createTopInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createTopOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {

                        // Title and content are filled in onShow, once the layer's views exist,
                        // from the parameters captured by this listener.
                        TextView tvTitlePermission = layer.getView(R.id.tv_title_permission);
                        TextView tvContent = layer.getView(R.id.tv_content);
                        tvTitlePermission.setText(title);
                        tvContent.setText(content);


                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                })
                .show();

    }
}
