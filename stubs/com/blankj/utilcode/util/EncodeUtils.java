/* Stand-in for blankj utilcode's EncodeUtils (not served for the support library): URL encoding
 * and decoding (UTF-8) and Base64. */
package com.blankj.utilcode.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public final class EncodeUtils {

    private EncodeUtils() {
    }

    /** URL-encodes the text; "" for null. */
    public static String urlEncode(String input) {
        if (input == null) return "";
        try {
            return URLEncoder.encode(input, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return input;
        }
    }

    /** Base64 text of the bytes. */
    public static String base64Encode2String(byte[] input) {
        if (input == null || input.length == 0) return "";
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }

    /** Bytes of Base64 text; empty for null, empty or malformed text. */
    public static byte[] base64Decode(String input) {
        if (input == null || input.length() == 0) return new byte[0];
        try {
            return Base64.decode(input, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }

    /** URL-decodes the text; the text itself if it is not valid URL encoding. */
    public static String urlDecode(String input) {
        if (input == null) return "";
        try {
            return URLDecoder.decode(input, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return input;
        }
    }
}
