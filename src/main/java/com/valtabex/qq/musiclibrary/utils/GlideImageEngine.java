/*
 * Loads pictures for the MNImageBrowser viewer through GlideApp, scaled to fit inside the view. It
 * hides the progress view when the load ends, whether it succeeds or fails.
 */
package com.valtabex.qq.musiclibrary.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.maning.imagebrowserlibrary.ImageEngine;

/**
 * 图片浏览器（MNImageBrowser）图片加载引擎（Glide）
 */
public class GlideImageEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, String url, ImageView imageView, final View progressView, View customView) {
        // fitCenter keeps the whole picture visible and scales it down until both sides fit.
        GlideApp.with(context).load(url).fitCenter().listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                hideProgress(progressView);
                // false lets Glide go on to show the error drawable or the image.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                hideProgress(progressView);
                return false;
            }
        }).into(imageView);
    }

    /**
     * A null progress view is allowed and simply skipped.
     */
    private void hideProgress(View progressView) {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }
}
