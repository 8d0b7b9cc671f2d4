/*
 * Builds text in which each tag is drawn as a small orange rounded block with smaller white text,
 * followed by the plain content. setContentAndTag puts each tag into the text under a TagSpan.
 * TagSpan then measures and paints that range in place of the normal glyphs.
 */
package com.valtabex.qq.musiclibrary.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * 标题前带标签的TextView：标签画成圆角小块，后面接标题内容
 */
public class TagTextView extends AppCompatTextView {

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param content 标题
     * @param tags    标签
     */
    public void setContentAndTag(String content, List<String> tags) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (tags != null) {
            for (String tag : tags) {
                int start = builder.length();
                builder.append(tag);
                // Exclusive on both ends, so the following space and content never join the span.
                builder.setSpan(new TagSpan(), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(" ");
            }
        }
        builder.append(content == null ? "" : content);
        setText(builder);
    }

    private class TagSpan extends ReplacementSpan {
        private final int bgColor = Color.parseColor("#FF8A00");
        private final float density = getResources().getDisplayMetrics().density;
        private final float padding = 4 * density;
        private final float radius = 3 * density;

        /**
         * Copies the paint before shrinking the text size to three quarters, so the TextView's own
         * paint and the text after the tag keep their size and colour.
         */
        private Paint tagPaint(Paint paint) {
            Paint p = new Paint(paint);
            p.setTextSize(paint.getTextSize() * 0.75f);
            return p;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            // Width is the smaller text plus padding on both sides, matching the rect drawn below;
            // fm is left untouched, so the line height follows the normal text.
            return (int) (tagPaint(paint).measureText(text, start, end) + padding * 2);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            Paint p = tagPaint(paint);
            Paint.FontMetrics fm = p.getFontMetrics();
            float textHeight = fm.descent - fm.ascent;
            // Vertical centre of the normal text, taken from its ascent and descent around
            // baseline y.
            float centerY = y + (paint.getFontMetrics().ascent + paint.getFontMetrics().descent) / 2;
            // The rect is as tall as the tag text plus one dp above and below, centred on that
            // line.
            RectF rect = new RectF(x, centerY - textHeight / 2 - density, x + p.measureText(text, start, end) + padding * 2,
                    centerY + textHeight / 2 + density);
            p.setColor(bgColor);
            p.setAntiAlias(true);
            canvas.drawRoundRect(rect, radius, radius, p);
            p.setColor(Color.WHITE);
            // Baseline chosen so the smaller text's own centre sits on centerY.
            canvas.drawText(text, start, end, x + padding, centerY - (fm.ascent + fm.descent) / 2, p);
        }
    }
}
