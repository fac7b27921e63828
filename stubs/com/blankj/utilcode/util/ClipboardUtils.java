/* Stand-in for blankj utilcode's ClipboardUtils under its shortened name `l` (not served for the
 * support library): copies text to and clears the platform clipboard. */
package com.blankj.utilcode.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class l {

    private l() {
    }

    private static ClipboardManager clipboard() {
        return (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /** Copies the text. */
    public static void a(CharSequence text) {
        clipboard().setPrimaryClip(ClipData.newPlainText(Utils.getApp().getPackageName(), text));
    }

    /** Clears the clipboard. */
    public static void d() {
        ClipboardManager clipboard = clipboard();
        clipboard.clearPrimaryClip();
    }
}
