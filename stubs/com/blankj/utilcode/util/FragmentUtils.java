/* Stand-in for blankj utilcode's FragmentUtils (not served for the support library): adds, shows
 * and hides support fragments. */
package com.blankj.utilcode.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public final class FragmentUtils {

    private FragmentUtils() {
    }

    /** A fragment that wants the back press first; true when it used it. */
    public interface OnBackClickListener {
        boolean onBackClick();
    }

    /** Adds the fragment into the container and shows it. */
    public static void add(FragmentManager fm, Fragment fragment, int containerId) {
        fm.beginTransaction().add(containerId, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
    }

    /** Shows an added fragment. */
    public static void show(Fragment fragment) {
        FragmentManager fm = fragment.getFragmentManager();
        if (fm != null) fm.beginTransaction().show(fragment).commitAllowingStateLoss();
    }

    /** Hides an added fragment. */
    public static void hide(Fragment fragment) {
        FragmentManager fm = fragment.getFragmentManager();
        if (fm != null) fm.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }
}
