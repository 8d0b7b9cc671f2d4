package com.valtabex.qq.musiclibrary.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * Colours every occurrence of a keyword in a text. A null text gives an empty result, and an empty
 * keyword leaves the text uncoloured.
 */
public class RichTextUtils {

    /**
     * 将text中所有的keyword标为color颜色（搜索关键字高亮）
     */
    public static SpannableString getColorSpannableString(String text, String keyword, int color) {
        SpannableString spannableString = new SpannableString(text == null ? "" : text);
        if (text == null || TextUtils.isEmpty(keyword)) {
            return spannableString;
        }
        int start = text.indexOf(keyword);
        while (start >= 0) {
            int end = start + keyword.length();
            // Each match needs a new span object, because attaching the same span again would move
            // it.
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search restarts at the end of the match, so matches never overlap; for "aaa"
            // with "aa", only index 0 is coloured.
            start = text.indexOf(keyword, end);
        }
        return spannableString;
    }
}
