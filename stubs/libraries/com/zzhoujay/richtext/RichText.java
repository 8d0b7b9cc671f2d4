// Stand-in for the unserved library com.zzhoujay.richtext (RichText): shows HTML in a TextView through Android's
// Html.fromHtml. Images in the HTML are not fetched, so nothing is cached per bound tag and clear(tag) has nothing
// to free.
package com.zzhoujay.richtext;

import android.text.Html;
import android.widget.TextView;

public final class RichText {

    private RichText() {
    }

    public static RichTextConfig fromHtml(String html) {
        return new RichTextConfig(html);
    }

    public static void clear(Object tag) {
        // nothing is held for tag
    }

    @SuppressWarnings("deprecation")
    static RichText show(String html, TextView textView) {
        textView.setText(Html.fromHtml(html == null ? "" : html));
        return new RichText();
    }
}
