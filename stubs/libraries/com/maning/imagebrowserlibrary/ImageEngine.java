// Stand-in for the unserved library com.maning.imagebrowserlibrary (MNImageBrowser): loads one image of the browser.
package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public interface ImageEngine {
    /**
     * Loads url into imageView. progressView is a spinner, visible when called: the engine hides it once the
     * image is in (or has failed). customView is always null in the stand-in.
     */
    void loadImage(Context context, String url, ImageView imageView, View progressView, View customView);
}
