/*
 * Opens a share of a fixed web link once storage read and write permissions are granted, and
 * records the latest permission answer in a shared static flag. Both methods ask RxPermissions for
 * the same two permissions and write the outcome into that flag from their subscription callbacks.
 * shareDefault then hands the fixed link, headline and body to ShareUtil.shareWebLink.
 */
package com.cydavo.umeng;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public final class ShareGate {
    /**
     * These are mutable public statics, so other code can replace the link or the text before
     * calling shareDefault.
     */
    public static String SHARE_URL = "http://download.share-app.example";
    public static String SHARE_HEADLINE = "预约品质美容 就上悦颜汇";
    public static String SHARE_BODY = "涵盖美容、美体、美妆、科美等到店/到家服务，让你随时随地想美就美。";

    /**
     * 是否已获得存储读写权限
     */
    public static boolean storagePermissionGranted;

    public static void shareDefault(Activity activity) {
        // The share opens from the permission callback once access has been granted.
        final Activity host = activity;
        // RxPermissions emits a single true only when every requested permission is granted, so a
        // denial of either one yields false.
        new RxPermissions(activity).request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        storagePermissionGranted = aBoolean;
                        // Passing a null listener makes ShareUtil fall back to its silent default
                        // listener.
                        if (aBoolean) {
                            //分享默认图标
                            ShareUtil.shareWebLink(host, SHARE_URL, SHARE_HEADLINE, SHARE_BODY, null);
                        }
                    }
                });
    }

    /**
     * 获取硬盘读写权限，结果在回调中更新，返回当前记录的状态
     *
     * @return
     */
    public static boolean requestStoragePermission(Activity activity) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            storagePermissionGranted = true;
                        } else {
                            storagePermissionGranted = false;
                        }
                    }
                });
        return storagePermissionGranted;
    }
}
