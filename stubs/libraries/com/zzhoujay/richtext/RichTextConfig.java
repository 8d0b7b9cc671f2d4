// Stand-in for the unserved library com.zzhoujay.richtext (RichText): the builder of RichText.fromHtml. The tag,
// image size and border settings are accepted; with no images fetched they change nothing.
package com.zzhoujay.richtext;

import android.widget.TextView;

public class RichTextConfig {

    private final String html;

    RichTextConfig(String html) {
        this.html = html;
    }

    public RichTextConfig bind(Object tag) {
        return this;
    }

    public RichTextConfig showBorder(boolean showBorder) {
        return this;
    }

    public RichTextConfig size(int width, int height) {
        return this;
    }

    public RichText into(TextView textView) {
        return RichText.show(html, textView);
    }
}
