package com.valtabex.qq.musiclibrary.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows HTML containing images in a TextView. Each image starts as an empty drawable, and Glide
 * fills it in asynchronously.
 */
public class RichTextOneUtils {

    /**
     * 在TextView中显示带图片的html，图片异步加载，加载完成后按TextView宽度缩放并刷新
     */
    public static void showRichHtmlWithImageContent(final TextView textView, String html) {
        Html.ImageGetter imageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // Returned at once, with zero bounds and nothing to draw, because Html needs a
                // drawable before the image has loaded.
                final UrlDrawable urlDrawable = new UrlDrawable();
                GlideApp.with(textView).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        BitmapDrawable drawable = new BitmapDrawable(textView.getResources(), resource);
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        // Stays 0 or less while the view is not yet laid out, and then the image
                        // keeps its natural size.
                        int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                        if (maxWidth > 0 && width > maxWidth) {
                            // For example, a 1000x500 image with maxWidth 500 becomes 500x250.
                            height = height * maxWidth / width;
                            width = maxWidth;
                        }
                        drawable.setBounds(0, 0, width, height);
                        // The span measures the placeholder drawable, so the placeholder needs the
                        // new size as well.
                        urlDrawable.setBounds(0, 0, width, height);
                        urlDrawable.drawable = drawable;
                        // Setting the same text again makes the view lay out again and pick up the
                        // new bounds.
                        textView.setText(textView.getText());
                    }
                });
                return urlDrawable;
            }
        };
        // FROM_HTML_MODE_LEGACY keeps the older parsing that the pre-N branch uses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null));
        } else {
            textView.setText(Html.fromHtml(html, imageGetter, null));
        }
    }

    /**
     * Draws whatever bitmap has been loaded into it, and draws nothing before that.
     */
    private static class UrlDrawable extends BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
