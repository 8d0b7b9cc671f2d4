/*
 * Loads images from URL strings into one ImageView through GlideApp. attach must be called first
 * to set the target view. Each load method then builds a request from that view's context,
 * center-crops, applies the disk cache mode and a memory-cache choice, and returns this for
 * chaining. The methods differ in whether the memory cache is skipped, which placeholder is used
 * and whether corners are rounded.
 */
package com.valtabex.qq.musiclibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.valtabex.qq.musiclibrary.R;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtil {
    /**
     * Stays null until attach is called. Every load method dereferences it, so calling one earlier
     * throws a NullPointerException.
     */
    ImageView imageView;
    /**
     * 磁盘缓存模式
     */
    private DiskCacheStrategy diskCache = DiskCacheStrategy.ALL;
    /**
     * 是否跳过内存缓存。
     */
    private boolean isSkipMemoryCache = true;
    /**
     * Shared placeholder options that injectImage, injectImageAsBitmap and injectImageWithNull all
     * apply.
     */
    RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.zanwei_image);

    RequestOptions requestOptionsCircle;
    RoundedCorners roundedCorners = new RoundedCorners(20);


    public GlideUtil() {
        RequestOptions error = new RequestOptions().placeholder(R.mipmap.zanwei_image);

        // Field initializers run before the constructor body, so roundedCorners (radius 20)
        // already exists at this point.
        requestOptionsCircle = RequestOptions.bitmapTransform(roundedCorners);

    }

    public GlideUtil attach(ImageView imageView) {
        this.imageView = imageView;
        return this;
    }


    /**
     * The only method that reads isSkipMemoryCache (true); the other load methods pass false.
     */
    public GlideUtil injectImage(String url) {
        GlideApp.with(imageView.getContext())
                .load(url)
                .centerCrop()
                .diskCacheStrategy(diskCache)
                .skipMemoryCache(isSkipMemoryCache)
                .apply(requestOptions)
                .into(imageView);
        return this;
    }


    public GlideUtil injectImageAsBitmap(String url) {
        GlideApp.with(imageView.getContext())
                .load(url)
                .centerCrop()
                .diskCacheStrategy(diskCache)
                .skipMemoryCache(false)
                .apply(requestOptions)
                .into(imageView);
        return this;
    }


    public GlideUtil injectImageWithNull(String url) {
        GlideApp.with(imageView.getContext())
                .load(url)
                .centerCrop()
                .diskCacheStrategy(diskCache)
                .skipMemoryCache(false)
                .apply(requestOptions)
                .into(imageView);
        return this;
    }

    /**
     * The res placeholder applies to this call only; the shared requestOptions field is left
     * unchanged.
     */
    public GlideUtil changePlaceHolder(String url, int res) {
        GlideApp.with(imageView.getContext())
                .load(url)
                .centerCrop()
                .diskCacheStrategy(diskCache)
                .skipMemoryCache(false)
                .apply(new RequestOptions().placeholder(res))
                .into(imageView);
        return this;
    }


    /**
     * bitmapTransform chains a CenterCrop followed by RoundedCorners with radius 20.
     */
    public GlideUtil loadRectangleWithNull(String url, Context context) {
        GlideApp.with(imageView.getContext())
                .load(url)
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(20))))
                .diskCacheStrategy(diskCache)
                .skipMemoryCache(false)
                .into(imageView);
        return this;
    }

    /**
     * Applies no RequestOptions, so this method sets no placeholder.
     */
    public GlideUtil injectImageWithNoZan(String url) {
        GlideApp.with(imageView.getContext())
                .load(url)
                .centerCrop()
                .diskCacheStrategy(diskCache)
                .skipMemoryCache(false)
                .into(imageView);
        return this;


    }

}
