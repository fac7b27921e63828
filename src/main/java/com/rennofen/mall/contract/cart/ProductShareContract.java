/*
 * Renders a view to a JPEG on external storage and then either reports it saved or shares it to a
 * chat platform; it also builds QR code bitmaps for a URL. savePic first requests storage read and
 * write permissions. Only when they are granted does it capture the view, write the file under a
 * fixed folder, ask the media scanner to index it and act on the type code. Both Rx chains are
 * bound to the view's lifecycle. The listener set through setListener is handed to each share
 * action.
 */
package com.rennofen.mall.contract.cart;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.share.ShareActions;
import com.rennofen.mall.util.QRUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.File;

public class ProductShareContract {

    public interface View extends BaseView {

    }

    public static class Presenter extends BasePresenter<View> {
        /**
         * Null until setListener is called; the value held when savePic's save step runs is the
         * one passed to the share.
         */
        UMShareListener listener;

        public void setListener(UMShareListener listener) {
            this.listener = listener;
        }

        /**
         * type picks the step after a successful save: 0 shows a saved-to-album toast, 1 shares to
         * WeChat, 2 to WeChat Moments and 3 to QQ. Any other value only saves the file.
         */
        public void savePic(final ViewGroup view, final int type) {
            new RxPermissions(getView().getContextActivity()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            // RxPermissions emits true here only when both requested permissions
                            // are granted; otherwise a permission toast is shown and nothing is
                            // captured or written.
                            if (granted) {
                                Observable.create(new ObservableOnSubscribe<Boolean>() {
                                    @Override
                                    public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
                                        Bitmap bitmap = ImageUtils.view2Bitmap(view);
                                        view.setVisibility(android.view.View.VISIBLE);

                                        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "mallshop";
                                        File dir = new File(path);
                                        if (!dir.exists()) {
                                            // Only the last folder level is created and its result
                                            // is not checked, so a failed mkdir shows up as save
                                            // returning false.
                                            dir.mkdir();
                                        }
                                        // The name comes from the current time in milliseconds, so
                                        // two saves within the same millisecond target the same
                                        // file.
                                        String fileName = System.currentTimeMillis() + ".jpg";
                                        File file = new File(dir, fileName);
                                        boolean b = ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG);
                                        emitter.onNext(b);

                                        if (b) {
                                            // The scan request lets the new file appear in the
                                            // gallery before it is reported or shared.
                                            getView().getContextActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                                            switch (type) {
                                                case 0:
                                                    getView().showToast(getResourcesString(R.string.saved_to_album));
                                                    break;
                                                case 1:
                                                    ShareActions.buildImageFile(getView().getContextActivity(), file, listener).setPlatform(SHARE_MEDIA.WEIXIN).share();
                                                    break;
                                                case 2:
                                                    ShareActions.buildImageFile(getView().getContextActivity(), file, listener).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                                                    break;
                                                case 3:
                                                    ShareActions.buildImageFile(getView().getContextActivity(), file, listener).setPlatform(SHARE_MEDIA.QQ).share();
                                                    break;
                                            }
                                        }

                                    }
                                }).compose(getView().getLifecycleProvider().bindToLifecycle()).subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) {
                                    }
                                });
                            } else {
                                getView().showToast(StringUtils.getString(R.string.permissions_toast));
                            }
                        }
                    });
        }

        public Bitmap getQR(String url) {
            Bitmap icon = null;
            try {
                // Fixed 250 by 250 pixel code in default colors; any exception from QR generation
                // is printed and null is returned.
                icon = QRUtils.getInstance().createQRCode(url, 250, 250);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return icon;
        }

        public Bitmap getQR(String url,int size) {
            Bitmap icon = null;
            try {
                // Square code of size pixels per side, drawn in the color_ff9000 color resource;
                // on failure it returns null like the fixed-size overload.
                icon = QRUtils.getInstance().createQRCode(url, size, size,getView().getContextActivity().getResources().getColor(R.color.color_ff9000));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return icon;
        }
    }
}
