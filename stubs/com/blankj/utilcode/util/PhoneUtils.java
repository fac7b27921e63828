/* Stand-in for blankj utilcode's PhoneUtils (not served for the support library): opens the dialer
 * with a number filled in. */
package com.blankj.utilcode.util;

import android.content.Intent;
import android.net.Uri;

public final class PhoneUtils {

    private PhoneUtils() {
    }

    public static void dial(String phoneNumber) {
        ActivityUtils.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }
}
