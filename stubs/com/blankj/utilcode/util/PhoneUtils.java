/* Stand-in for blankj utilcode's PhoneUtils under its shortened name `ae` (not served for the
 * support library): opens the dialer with a number filled in. */
package com.blankj.utilcode.util;

import android.content.Intent;
import android.net.Uri;

public final class ae {

    private ae() {
    }

    public static void a(String phoneNumber) {
        ActivityUtils.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }
}
