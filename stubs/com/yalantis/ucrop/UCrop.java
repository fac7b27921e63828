/* Stand-in for uCrop's UCrop (not served for the support library): reads the cropped image's uri
 * from a crop screen's result. */
package com.yalantis.ucrop;

import android.content.Intent;
import android.net.Uri;

public final class UCrop {

    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private UCrop() {
    }

    public static Uri getOutput(Intent result) {
        // A null intent gives null in this stub, unlike uCrop, which throws.
        return result == null ? null : (Uri) result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }
}
