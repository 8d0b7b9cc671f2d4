/*
 * Turns HTML into plain text. It first strips script and style blocks with their contents, then
 * strips the remaining tags, and finally turns non-breaking spaces into ordinary spaces.
 */
package com.valtabex.qq.musiclibrary.utils;

import android.content.Context;

import java.util.regex.Pattern;

public class HtmlUtils {

    /**
     * The lazy quantifiers stop each match at the nearest closing tag, so text between two script
     * blocks survives.
     */
    private static final Pattern SCRIPT = Pattern.compile("<script[^>]*?>[\\s\\S]*?</script>", Pattern.CASE_INSENSITIVE);
    private static final Pattern STYLE = Pattern.compile("<style[^>]*?>[\\s\\S]*?</style>", Pattern.CASE_INSENSITIVE);
    private static final Pattern TAG = Pattern.compile("<[^>]+>");

    /**
     * 去掉html标签，得到纯文本（分享标题等）
     */
    public static String delHTMLTag(String htmlStr) {
        if (htmlStr == null) {
            return "";
        }
        // Whole blocks are removed before single tags; otherwise the script and style code would
        // remain as text.
        String text = SCRIPT.matcher(htmlStr).replaceAll("");
        text = STYLE.matcher(text).replaceAll("");
        text = TAG.matcher(text).replaceAll("");
        text = text.replace("&nbsp;", " ");
        return text.trim();
    }

    /**
     * 网页（assets/pdf.html）中js调用的接口对象，注册名"control"
     */
    public static class scriptInterface {
        private Context mContext;

        public scriptInterface(Context context) {
            this.mContext = context;
        }
    }
}
