/* Stand-in for Matisse (not served for the support library): starts the settings of a pick for an
 * activity or fragment. */
package com.zhihu.matisse;

import android.app.Activity;
import android.support.v4.app.Fragment;

import java.util.Set;

public final class Matisse {

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /**
     * Only the fragment's activity is kept; Matisse also keeps the fragment.
     */
    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.getActivity());
    }

    /** The media types to offer; mediaTypeExclusive keeps images and videos apart. */
    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(activity, mimeTypes, mediaTypeExclusive);
    }
}
