/* Stand-in for blankj utilcode's VibrateUtils (not served for the support library): a single
 * vibration through the platform Vibrator. */
package com.blankj.utilcode.util;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

public final class VibrateUtils {

    private VibrateUtils() {
    }

    public static void vibrate(long milliseconds) {
        Vibrator vibrator = (Vibrator) Utils.getApp().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) return;
        // Needs API 26 here, unlike blankj.
        vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
    }
}
