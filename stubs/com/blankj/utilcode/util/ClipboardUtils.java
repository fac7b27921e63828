/* Stand-in for blankj utilcode's ClipboardUtils (not served for the support library): copies text
 * to and clears the platform clipboard. */
package com.blankj.utilcode.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardUtils {

    private ClipboardUtils() {
    }

    private static ClipboardManager clipboard() {
        return (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /** Copies the text. */
    public static void copyText(CharSequence text) {
        clipboard().setPrimaryClip(ClipData.newPlainText(Utils.getApp().getPackageName(), text));
    }

    /** Clears the clipboard. */
    public static void clear() {
        ClipboardManager clipboard = clipboard();
        clipboard.clearPrimaryClip();
    }
}
