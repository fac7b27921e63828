/* Stand-in for Matisse under its shortened name `d` (not served for the support library): passes
 * to Matisse. */
package com.zhihu.matisse;

import android.app.Activity;
import android.support.v4.app.Fragment;

public final class d {

    private d() {
    }

    public static Matisse a(Activity activity) {
        return Matisse.from(activity);
    }

    public static Matisse a(Fragment fragment) {
        return Matisse.from(fragment);
    }
}
