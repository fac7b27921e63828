/* Stand-in for Matisse's Filter (not served for the support library): a rule a picked item must
 * pass, given its content uri, mime type, pixel size and byte size. */
package com.zhihu.matisse.filter;

import android.content.Context;
import android.net.Uri;

/**
 * Matisse's Filter takes an Item and returns an IncapableCause, not a String.
 */
public abstract class Filter {

    /** Why the item cannot be picked, or null when it passes. */
    public abstract String filter(Context context, Uri uri, String mimeType, int width, int height, long size);
}
