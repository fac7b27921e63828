/*
 * Captures the on-screen invitation layout as a JPEG, then either saves it to the gallery or hands
 * it to a social share, after asking for storage permissions. savePic first requests write and
 * read storage access. Only when access is granted does it build an Observable whose body hides
 * the given ImageView, renders the ViewGroup to a bitmap, writes it to an external-storage folder,
 * registers it with the media store, and then shows a toast or shares according to shareType. Both
 * the permission stream and the inner Observable are bound to the view's lifecycle. Every step
 * reaches the activity through getView(), so the view must stay attached while savePic runs.
 */
package com.rennofen.mall.contract.amguest;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.model.amguest.GiftPackageListModel;
import com.rennofen.mall.share.ShareActions;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

public class InviteAMGuestQRCodeContract {

    public interface View extends BaseLceView<List<GiftPackageListModel>> {

    }

    public static class Presenter extends BasePresenter<InviteAMGuestQRCodeContract.View> {

        /**
         * @param iv        隐藏后再截图
         * @param vg        通过直接截图，获取整个界面的截图，在保存到本地
         * @param shareType 0为保存本地并通知相册更新，1为微信好友，2为微信朋友圈,3为QQ
         */
        public void savePic(ImageView iv, ViewGroup vg, int shareType) {
            // Nothing is drawn or written until the permission result arrives; all capture and
            // file work happens inside this callback.
            new RxPermissions(getView().getContextActivity())
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .compose(getView().getLifecycleProvider().bindToLifecycle())//为避免内存泄露,在destroy的时候取消注册
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            // RxPermissions emits true only when every requested permission is
                            // granted, so refusing either storage permission takes the else branch
                            // and only shows a toast.
                            if (aBoolean) {
                                // No scheduler is applied, so this body runs synchronously when
                                // the subscribe call below is made, inside the permission
                                // callback.
                                Observable.create(new ObservableOnSubscribe<Boolean>() {
                                    @Override
                                    public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                                        // iv is hidden only for the length of the capture so it is
                                        // left out of the bitmap of vg, and it is made visible
                                        // again before any file work begins.
                                        iv.setVisibility(android.view.View.GONE);
                                        Bitmap bitmap = ImageUtils.view2Bitmap(vg);
                                        iv.setVisibility(android.view.View.VISIBLE);
                                        // Files go into a fixed folder named amez at the root of
                                        // external storage, which is created the first time it is
                                        // missing.
                                        String dirName = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "amez";
                                        File appDir = new File(dirName);
                                        if (!appDir.exists()) {
                                            appDir.mkdir();
                                        }
                                        // The name is the current time in milliseconds, so a clock
                                        // value of 1234 yields 1234.jpg.
                                        String fileName = System.currentTimeMillis() + ".jpg";
                                        File file = new File(appDir, fileName);
                                        boolean isSaved = ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG);
                                        // The save result is emitted before gallery insertion and
                                        // sharing, but the subscriber below ignores it, so it does
                                        // not affect what follows.
                                        e.onNext(isSaved);
                                        // If the save fails, nothing further happens: no gallery
                                        // entry, no toast and no share.
                                        if (isSaved) {
                                            //插入到系统图库
                                            try {
                                                // insertImage adds a gallery entry from the saved
                                                // file; if the file cannot be found, the exception
                                                // is only printed and the broadcast and share still
                                                // run.
                                                MediaStore.Images.Media.insertImage(getView().getContextActivity().getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                                            } catch (FileNotFoundException e1) {
                                                e1.printStackTrace();
                                            }
                                            // 通知图库更新
                                            getView().getContextActivity().sendBroadcast(new Intent(
                                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                                            // Any shareType other than 0 to 3 still saves and
                                            // scans the file but neither shows a toast nor shares;
                                            // cases 1 to 3 differ only in the SHARE_MEDIA platform
                                            // passed to the same image-file share.
                                            switch (shareType) {
                                                case 0:
                                                    getView().showToast(getResourcesString(R.string.saved_to_album));
                                                    break;
                                                case 1:
                                                    ShareActions.buildImageFile(getView().getContextActivity(), file, null).setPlatform(SHARE_MEDIA.WEIXIN).share();
                                                    break;
                                                case 2:
                                                    ShareActions.buildImageFile(getView().getContextActivity(), file, null).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                                                    break;
                                                case 3:
                                                    ShareActions.buildImageFile(getView().getContextActivity(), file, null).setPlatform(SHARE_MEDIA.QQ).share();
                                                    break;

                                            }
                                        }
                                    }
                                }).compose(getView().getLifecycleProvider().bindToLifecycle()).subscribe(new Consumer<Boolean>() {
                                    // The consumer does nothing; subscribing is what triggers the
                                    // create body, and the lifecycle binding drops the
                                    // subscription on destroy.
                                    @Override
                                    public void accept(Boolean aBoolean) {
                                    }
                                });
                            } else {
                                // Shown when a storage permission is refused; no capture is taken
                                // and no file is written.
                                getView().showToast(StringUtils.getString(R.string.permissions_toast));
                            }
                        }
                    });
        }
    }
}
