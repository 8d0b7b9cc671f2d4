/*
 * Holds a context and saves a view's rendering into the image store through the shared bitmap
 * helper; unlike saveImage, it ignores the returned uri, so the user gets no toast either way.
 */
package com.valtabex.qq.musiclibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

/**
 * 把控件上的图片保存到相册（客服微信二维码）
 */
public class SavePhoto {

    private final Context mContext;

    public SavePhoto(Context context) {
        this.mContext = context;
    }

    public void SaveBitmapFromView(View view) {
        Bitmap bitmap = SaveLocalPicUtils.getBitmapFromRootView(view);
        MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bitmap,
                "IMG_" + System.currentTimeMillis(), "");
    }
}
