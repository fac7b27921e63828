package com.rennofen.mall.util;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * Small HTML pieces for Html.fromHtml: text in a font colour, and HTML text to show.
 */
public class HtmlUtils {

    private HtmlUtils() {
    }

    /**
     * HTML from the server as styled text; null gives empty text.
     */
    public static Spanned fromHtml(String html) {
        // null becomes empty text, so the result can be set on a view directly.
        return Html.fromHtml(html == null ? "" : html);
    }

    /**
     * The text wrapped in a font tag of the given colour (e.g. "#FF9000"); an empty colour leaves
     * the text as it is.
     */
    public static String format(String color, String text) {
        String value = text == null ? "" : text;
        if (TextUtils.isEmpty(color)) {
            return value;
        }
        // color and text go in as they are, so tags inside text take effect when the result is
        // parsed.
        return "<font color=\"" + color + "\">" + value + "</font>";
    }

    /**
     * formatText, formatHtml, toHtml and wrap all give exactly what format gives.
     */
    public static String formatText(String color, String text) {
        return format(color, text);
    }

    public static String formatHtml(String color, String text) {
        return format(color, text);
    }

    public static String toHtml(String color, String text) {
        return format(color, text);
    }

    public static String wrap(String color, String text) {
        return format(color, text);
    }
}
