/*
 * Loads each banner image with Glide from whatever path object the banner supplies, center-cropped
 * to fill the ImageView.
 */
package com.valtabex.qq.musiclibrary.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图图片加载（Glide）
 */
public class BannerGlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideApp.with(context).load(path).centerCrop().into(imageView);
    }
}
