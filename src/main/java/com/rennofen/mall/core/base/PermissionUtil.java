/*
 * Thin wrapper over EasyPermissions. Each request method picks a permission array and a request
 * code, then funnels into the public requestPermissions. That method calls the listener at once
 * when everything is already granted. Otherwise it starts the system request and returns without
 * calling the listener. The outcome of that request arrives only when the activity forwards it
 * through onRequestPermissionsResult.
 */
package com.rennofen.mall.core.base;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.rennofen.mall.core.R;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 基于EasyPermissions的权限申请封装
 */

public class PermissionUtil {
    /**
     * 申请相关权限的整型变量
     */
    public static final int REQUEST_CALL_PHONE_STATE_PERMISSION = 11;
    /**
     * The chain gives values 11, 12, 13, 15, 16, 17 and 18.
     */
    public static final int REQUEST_READ_PHONE_STATE_PERMISSION = REQUEST_CALL_PHONE_STATE_PERMISSION + 1;
    public static final int REQUEST_CAMERA_WRITE_PERMISSIONS = REQUEST_READ_PHONE_STATE_PERMISSION + 1;
    /**
     * 13 + 2 = 15, so 14 is used by none of these constants.
     */
    public static final int REQUEST_WRITE_READ_PERMISSIONS = REQUEST_CAMERA_WRITE_PERMISSIONS + 2;
    public static final int REQUEST_ACCOUNTS_PERMISSIONS = REQUEST_WRITE_READ_PERMISSIONS + 1;
    public static final int REQUEST_LOCATION_PERMISSIONS = REQUEST_ACCOUNTS_PERMISSIONS + 1;
    public static final int REQUEST_SMS_PERMISSIONS = REQUEST_LOCATION_PERMISSIONS + 1;


    /**
     * 分别申请相机-写存储的权限
     */
    public static void requestCameraWritePermissions(Activity activity, ApplyPermissionListener callback) {
        // This uses request code 13.
        requestCameraWritePermissions(activity, REQUEST_CAMERA_WRITE_PERMISSIONS, callback);
    }

    public static void requestCameraWritePermissions(Activity activity, int requestCode, ApplyPermissionListener callback) {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        requestPermissions(activity, perms, requestCode, callback);
    }

    /**
     * 申请读写的权限
     */
    public static void requestWriteReadPermissions(Activity activity, ApplyPermissionListener callback) {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        requestPermissions(activity, activity.getString(R.string.get_permission_tip), perms, REQUEST_WRITE_READ_PERMISSIONS, callback);
    }

    /**
     * 申请拨打电话的权限
     */
    public static void requestCallPhonePermissions(Activity activity, ApplyPermissionListener callback) {
        String[] perms = {Manifest.permission.CALL_PHONE};
        // The call-phone request reuses code 11.
        requestPermissions(activity, activity.getString(R.string.get_permission_tip), perms, PermissionUtil.REQUEST_CALL_PHONE_STATE_PERMISSION, callback);
    }

    /**
     * 申请首页多个一同申请的权限
     */
    public static void requestHomePermissions(Activity activity, ApplyPermissionListener callback) {
        String[] perms = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The three home-screen permissions go in one request under code 12, the READ_PHONE_STATE
        // constant.
        requestPermissions(activity, activity.getString(R.string.get_permission_tip), perms, PermissionUtil.REQUEST_READ_PHONE_STATE_PERMISSION, callback);
    }

    /**
     * 申请账号的权限
     */
    public static void requestAccountsPermissions(Activity activity, ApplyPermissionListener callback) {
        String[] perms = {Manifest.permission.GET_ACCOUNTS};
        requestPermissions(activity, activity.getString(R.string.get_permission_tip), perms, PermissionUtil.REQUEST_ACCOUNTS_PERMISSIONS, callback);
    }

    /**
     * 申请定位的权限
     */
    public static void requestLocationPermissions(Activity activity, ApplyPermissionListener callback) {
        // The rationale text is inline here, while the other requests read the shared resource
        // tip.
        String rationale = "您未允许美容邦获取定位权限，您可在系统设置中开启";
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        requestPermissions(activity, rationale, perms, PermissionUtil.REQUEST_LOCATION_PERMISSIONS, callback);
    }

    /**
     * 申请短信的权限
     */
    public static void requestSMSPermissions(Activity activity, ApplyPermissionListener callback) {
        // SMS permissions go out under code 18 and include READ_PHONE_STATE, which also appears in
        // the home request.
        String[] perms = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS};
        requestPermissions(activity, activity.getString(R.string.get_permission_tip), perms, PermissionUtil.REQUEST_SMS_PERMISSIONS, callback);
    }

    /**
     * 申请权限组
     */
    private static void requestPermissions(Activity activity, String[] perms, int requestCode, ApplyPermissionListener callback) {
        // The private overload only supplies the default rationale from resources.
        requestPermissions(activity, activity.getString(R.string.get_permission_tip), perms, requestCode, callback);
    }

    /**
     * 申请权限组
     */
    public static void requestPermissions(Activity activity, String rationale, String[] perms, int requestCode, ApplyPermissionListener callback) {
        // hasPermissions is true only when every entry in perms is granted. On devices below
        // Android 6.0 it reports true, so success runs right away there.
        if (EasyPermissions.hasPermissions(activity, perms)) {
            // A null callback is tolerated on this path only, because the denied path never
            // touches it.
            if (null != callback) {
                callback.success();
            }
            return;
        } else {
            // Shows the rationale when needed, then the system dialog. The result is tied to
            // requestCode and comes back later through onRequestPermissionsResult.
            EasyPermissions.requestPermissions(activity, rationale, requestCode, perms);
        }
    }

    private static boolean addPermission(Activity activity, List<String> permissionsList, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) { // 未授权就添加到列表中待请求
            permissionsList.add(permission);
            return false;
        }
        return true;
    }

    public static void showAppSettingsDialog(Activity activity, String rationale) {
        // Confirm and cancel labels come from resources. Confirming leads to the app's system
        // settings page, where permanently denied permissions can be granted by hand.
        AppSettingsDialog mAppSettingsDialog = new AppSettingsDialog.Builder(activity)
                .setRationale(rationale)
                .setPositiveButton(activity.getString(R.string.confirm))
                .setNegativeButton(activity.getString(R.string.cancel)).build();
        mAppSettingsDialog.show();
    }

    public static void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, BaseActivity activity) {
        // The activity must call this from its own onRequestPermissionsResult. EasyPermissions
        // then reports the granted and denied lists to the activity when it implements
        // EasyPermissions' callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, activity);
    }

    /**
     * Only success is reported. Denial has no callback through this interface.
     */
    public interface ApplyPermissionListener {
        void success();
    }
}
