/*
 * Renders a view into a white-backed bitmap and, for saving, inserts that bitmap into the device's
 * image store, then reports the outcome with a toast; SavePhoto reuses the rendering step.
 */
package com.valtabex.qq.musiclibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;

/**
 * 把控件内容生成图片、保存到相册（推广海报）
 */
public class SaveLocalPicUtils {

    /**
     * 控件截图
     */
    public static Bitmap getBitmapFromRootView(View view) {
        // A view that has not been laid out yet reports 0 by 0, and createBitmap rejects zero
        // sizes, so each side is clamped to at least 1 pixel.
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 控件截图保存到相册
     */
    public static void saveImage(Context context, View view) {
        Bitmap bitmap = getBitmapFromRootView(view);
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "IMG_" + System.currentTimeMillis(), "");
        if (uri != null) {
            ToastUtil.showToast("已保存,请到相册查看");
        } else {
            ToastUtil.showToast("保存失败");
        }
    }
}
