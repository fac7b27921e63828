/*
 * Static helper that shows an alert with a cancel button and a settings button; the settings
 * button opens the system application details screen for this app's package.
 */
package com.rennofen.mall.weight;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Shown after a permission was refused for good: explains it and offers the app's settings page.
 */
public class PermissionDialog {

    /**
     * Private constructor: the class is used only through its static method.
     */
    private PermissionDialog() {
    }

    public static void showDialog(final Activity activity) {
        // Nothing is shown without a live activity, since the dialog and the settings intent both
        // need one.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("所需权限已被拒绝，请在设置中开启后再试")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A package URI naming this app selects its own details page.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .show();
    }
}
