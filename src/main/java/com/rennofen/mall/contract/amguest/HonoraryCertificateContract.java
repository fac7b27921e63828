/*
 * Saves a rendered view as a JPEG image and then offers it for sharing. savePic first asks for
 * storage read and write permission. If permission is granted, it draws the ViewGroup into a
 * bitmap and writes it under an "amez" folder on external storage. It then adds the file to the
 * media store, asks the media scanner to index it, and opens the share dialog through the view's
 * fragment manager. Both the permission request and the save are bound to the view's lifecycle. If
 * permission is refused, a toast is shown instead.
 */
package com.rennofen.mall.contract.amguest;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.share.ShareActions;
import com.rennofen.mall.share.fragment.ShareGeneralFragment;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 荣誉证书预览
 */
public class HonoraryCertificateContract {

    /**
     * Adds a fragment manager getter, which the share dialog needs in order to show itself.
     */
    public interface View extends BaseLceView {
        FragmentManager getFragManger();
    }

    public static class Presenter extends BasePresenter<View> {

        public void savePic(final ViewGroup view) {

            // RxPermissions.request emits one Boolean, which is true only when every listed
            // permission is granted.
            RxPermissions rxPermissions = new RxPermissions(getView().getContextActivity());
            rxPermissions
                    .request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                    .compose(getView().getLifecycleProvider().<Boolean>bindToLifecycle())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                // No scheduler is applied, so the save runs on the thread that
                                // delivers the permission result.
                                Observable.create(new ObservableOnSubscribe<Boolean>() {
                                    @Override
                                    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                                        Bitmap bitmap = ImageUtils.view2Bitmap(view);
                                        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "amez";
                                        File dir = new File(dirPath);
                                        // mkdir creates only the last folder in the path, so the
                                        // external storage root must already exist.
                                        if (!dir.exists()) {
                                            dir.mkdir();
                                        }

                                        // The name is the current time in milliseconds, so
                                        // separate saves write separate files instead of
                                        // overwriting.
                                        String fileName = System.currentTimeMillis() + ".jpg";
                                        File file = new File(dir, fileName);
                                        boolean success = ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG);
                                        // The result is emitted before the gallery and share steps
                                        // run, and the subscriber ignores it.
                                        emitter.onNext(success);
                                        if (success) {
                                            try {
                                                // insertImage adds the saved file to the media
                                                // store. A FileNotFoundException is only printed, so
                                                // the scan broadcast and the share still happen.
                                                android.provider.MediaStore.Images.Media.insertImage(getView().getContextActivity().getContentResolver(),
                                                        file.getAbsolutePath(), file.getName(), null);
                                            } catch (FileNotFoundException e) {
                                                e.printStackTrace();
                                            }

                                            // Asks the media scanner to index this file's path, so
                                            // gallery apps can list it.
                                            getView().getContextActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                                    Uri.fromFile(file)));

                                            // 分享给好友
                                            ShareGeneralFragment.newInstance(ShareActions.buildImageFile(getView().getContextActivity(), file, null)).show(getView().getFragManger());

                                        }
                                    }
                                })
                                        .compose(getView().getLifecycleProvider().<Boolean>bindToLifecycle())
                                        .subscribe(new Consumer<Boolean>() {
                                            // The empty consumer exists only to subscribe, which
                                            // starts the save. The emitted value is not used.
                                            @Override
                                            public void accept(Boolean aBoolean) {
                                            }
                                        });
                            } else {
                                // 未获得存储权限
                                getView().showToast(StringUtils.getString(R.string.permissions_toast));


                            }
                        }
                    });

        }
    }

}
