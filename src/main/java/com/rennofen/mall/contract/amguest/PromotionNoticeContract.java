/*
 * Saves a snapshot of a view as a JPEG in external storage, registers it with the media store and
 * shares it to a social platform. Control runs from savePic through a storage-permission request,
 * then into an Observable that renders, writes and shares the image. Both subscriptions are bound
 * to the view's lifecycle provider, so they are disposed with the screen. The view must stay
 * attached while this runs, because every step calls getView() again for its activity.
 */
package com.rennofen.mall.contract.amguest;

import android.Manifest;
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

public class PromotionNoticeContract {

    /**
     * Screen side of this contract; besides the load/content/error callbacks it exposes a
     * FragmentManager.
     */
    public interface View extends BaseLceView {
        FragmentManager getFragManger();
    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * type 0 shares to SHARE_MEDIA.WEIXIN and any other value shares to
         * SHARE_MEDIA.WEIXIN_CIRCLE. The view is captured at call time and rendered only after
         * permission is granted.
         */
        public void savePic(ViewGroup view, int type) {
            // RxPermissions emits a single true only when both storage permissions are granted;
            // one refusal yields false.
            new RxPermissions(getView().getContextActivity())
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .compose(getView().<Boolean>getLifecycleProvider().bindToLifecycle())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            // No scheduler is set on the inner Observable, so the bitmap, file and
                            // share work runs on the thread that delivers the permission result.
                            if (granted) {
                                //开始准备
                                Observable.create(new ObservableOnSubscribe<Boolean>() {
                                    @Override
                                    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                                        // The view is rendered as it looks at this moment, so it
                                        // must already be laid out.
                                        Bitmap bitmap = ImageUtils.view2Bitmap(view);
                                        // All snapshots go into one folder directly under the
                                        // external storage root.
                                        String sdCardDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "examplemall";
                                        File dir = new File(sdCardDir);
                                        // mkdir creates only this last folder level, which works
                                        // because the storage root already exists.
                                        if (!dir.exists()) {
                                            dir.mkdir();
                                        }
                                        // The name is the current epoch milliseconds plus ".jpg",
                                        // so two saves in the same millisecond would use the same
                                        // file.
                                        String yyyyMMddHHmmss = System.currentTimeMillis() + ".jpg";
                                        File picFile = new File(dir, yyyyMMddHHmmss);
                                        //获取文件输出路径,并生成图片
                                        boolean iSsaved = ImageUtils.save(bitmap, picFile, Bitmap.CompressFormat.JPEG);
                                        // The save result is emitted before the gallery and share
                                        // steps, and the subscriber below does nothing with it.
                                        emitter.onNext(iSsaved);
                                        // When the JPEG write fails, the method ends quietly with
                                        // no toast and no share.
                                        if (iSsaved) {
                                            //保存图片
                                            try {
                                                // This adds a second gallery entry built from the
                                                // saved file; a missing file is only logged and the
                                                // broadcast and share still run.
                                                MediaStore.Images.Media.insertImage(getView().getContextActivity().getContentResolver(),
                                                        picFile.getAbsolutePath(), picFile.getName(), null);
                                            } catch (FileNotFoundException e) {
                                                e.printStackTrace();
                                            }
                                            //通知相册更新
                                            getView().getContextActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(picFile)));
                                            // Any type other than 0 falls through to the moments
                                            // platform.
                                            if (0 == type) {
                                                ShareActions.buildImageFile(getView().getContextActivity(), picFile, null)
                                                        .setPlatform(SHARE_MEDIA.WEIXIN).share();
                                            } else {
                                                ShareActions.buildImageFile(getView().getContextActivity(), picFile, null)
                                                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                                            }

                                        }
                                    }
                                })
                                        .compose(getView().getLifecycleProvider().<Boolean>bindToLifecycle())
                                        .subscribe(new Consumer<Boolean>() {
                                            // Empty consumer: it only starts the Observable and
                                            // keeps it tied to the lifecycle.
                                            @Override
                                            public void accept(Boolean iSsaved) {
                                            }
                                        });
                            } else {
                                // Shown only when at least one of the two permissions was refused.
                                getView().showToast(StringUtils.getString(R.string.permissions_toast));
                            }
                        }
                    });
        }
    }
}
