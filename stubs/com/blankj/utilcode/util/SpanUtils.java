/* Stand-in for blankj utilcode's SpanUtils (not served for the support library): builds styled
 * text piece by piece. Each setter styles the piece appended last; create() puts the text on the
 * TextView. A background colour with a corner radius (d) draws the piece as a rounded badge; l
 * moves the piece's baseline. d and l keep their short names: blankj's SpanUtils has no such
 * members, so their real names are not known. */
package com.blankj.utilcode.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

public final class SpanUtils {

    public static final int ALIGN_BOTTOM = DynamicDrawableSpan.ALIGN_BOTTOM;
    public static final int ALIGN_BASELINE = DynamicDrawableSpan.ALIGN_BASELINE;
    /**
     * Passed straight to ImageSpan, which centres only from API 29; blankj centres through its own
     * image span on every level.
     */
    public static final int ALIGN_CENTER = DynamicDrawableSpan.ALIGN_CENTER;

    private static final int NONE = 0xFEDCBA98;

    private final TextView textView;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    // the piece appended last and the styles set on it so far
    private int start = -1;
    private int foregroundColor;
    private int backgroundColor;
    private int radius;
    private int fontSize;
    private boolean bold;
    private boolean underline;
    private boolean strikethrough;
    private int shift;
    private ClickableSpan clickSpan;
    private boolean hasClickSpan;

    private SpanUtils(TextView textView) {
        this.textView = textView;
        reset();
    }

    public static SpanUtils with(TextView textView) {
        return new SpanUtils(textView);
    }

    private void reset() {
        foregroundColor = NONE;
        backgroundColor = NONE;
        radius = 0;
        fontSize = -1;
        bold = false;
        underline = false;
        strikethrough = false;
        shift = 0;
        clickSpan = null;
    }

    /** Applies the pending styles to the last piece and starts a new one at the end. */
    private void flush() {
        int end = builder.length();
        if (start >= 0 && end > start) {
            int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (clickSpan != null) {
                builder.setSpan(clickSpan, start, end, flag);
                hasClickSpan = true;
            }
            if (fontSize > 0) builder.setSpan(new AbsoluteSizeSpan(fontSize), start, end, flag);
            if (bold) builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flag);
            if (strikethrough) builder.setSpan(new StrikethroughSpan(), start, end, flag);
            if (underline) builder.setSpan(new UnderlineSpan(), start, end, flag);
            // With a radius, BadgeSpan draws the background, the text colour and the shift itself,
            // so the separate spans are left out.
            if (backgroundColor != NONE && radius > 0) {
                builder.setSpan(new BadgeSpan(backgroundColor, foregroundColor, radius, shift), start, end, flag);
            } else {
                if (shift != 0) builder.setSpan(new ShiftSpan(shift), start, end, flag);
                if (backgroundColor != NONE) builder.setSpan(new BackgroundColorSpan(backgroundColor), start, end, flag);
                if (foregroundColor != NONE) builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
            }
        }
        reset();
        start = builder.length();
    }

    public SpanUtils append(CharSequence text) {
        flush();
        builder.append(text == null ? "" : text);
        return this;
    }

    /** The piece answers taps (the TextView then gets a link movement method). */
    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        this.clickSpan = clickSpan;
        return this;
    }

    public SpanUtils setStrikethrough() {
        strikethrough = true;
        return this;
    }

    /** Size in sp when isSp, else in px. */
    public SpanUtils setFontSize(int size, boolean isSp) {
        // Converted once by scaledDensity, so the font scale applies; blankj's AbsoluteSizeSpan in
        // dip scales by density only.
        fontSize = isSp ? SizeUtils.sp2px(size) : size;
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        foregroundColor = color;
        return this;
    }

    public SpanUtils setUnderline() {
        underline = true;
        return this;
    }

    public SpanUtils setBold() {
        bold = true;
        return this;
    }

    public SpanUtils setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    /** A drawable resource at its own size, aligned to the text. */
    public SpanUtils appendImage(int resId, int align) {
        flush();
        Drawable drawable = textView.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        int at = builder.length();
        builder.append('\uFFFC');
        builder.setSpan(new ImageSpan(drawable, align), at, at + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = builder.length();
        return this;
    }

    /** Corner radius (px) of the background colour. */
    public SpanUtils d(int radius) {
        this.radius = radius;
        return this;
    }

    /** The image at the bottom of the line. */
    public SpanUtils appendImage(int resId) {
        return appendImage(resId, ALIGN_BOTTOM);
    }

    /** Moves the piece's baseline by the px (negative is up). */
    public SpanUtils l(int shift) {
        this.shift = shift;
        return this;
    }

    public SpanUtils appendLine() {
        flush();
        builder.append('\n');
        start = builder.length();
        return this;
    }

    /** An empty gap of the width in px. */
    public SpanUtils appendSpace(int size) {
        flush();
        int at = builder.length();
        builder.append(' ');
        builder.setSpan(new SpaceSpan(size), at, at + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = builder.length();
        return this;
    }

    /** Sets the built text on the TextView and returns it. */
    public SpannableStringBuilder create() {
        flush();
        if (textView != null) {
            // Replaces any movement method, unlike blankj, which sets one only when the TextView
            // has none.
            if (hasClickSpan) textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(builder);
        }
        return builder;
    }

    private static final class SpaceSpan extends ReplacementSpan {
        private final int width;

        SpaceSpan(int width) {
            this.width = width;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return width;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        }
    }

    private static final class ShiftSpan extends MetricAffectingSpan {
        private final int shift;

        ShiftSpan(int shift) {
            this.shift = shift;
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            paint.baselineShift += shift;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            paint.baselineShift += shift;
        }
    }

    /** Text on a rounded rectangle of the background colour. */
    private static final class BadgeSpan extends ReplacementSpan {
        private final int background;
        private final int foreground;
        private final int radius;
        private final int shift;

        BadgeSpan(int background, int foreground, int radius, int shift) {
            this.background = background;
            this.foreground = foreground;
            this.radius = radius;
            this.shift = shift;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return Math.round(paint.measureText(text, start, end));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            int oldColor = paint.getColor();
            y += shift;
            Paint.FontMetrics fm = paint.getFontMetrics();
            RectF rect = new RectF(x, y + fm.ascent, x + paint.measureText(text, start, end), y + fm.descent);
            paint.setColor(background);
            canvas.drawRoundRect(rect, radius, radius, paint);
            paint.setColor(foreground != NONE ? foreground : oldColor);
            canvas.drawText(text, start, end, x, y, paint);
            paint.setColor(oldColor);
        }
    }
}
