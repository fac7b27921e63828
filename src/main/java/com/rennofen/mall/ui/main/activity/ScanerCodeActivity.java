/*
 * Scans QR codes and barcodes, either from the live camera preview or from an image picked from
 * the gallery. A URL result opens in the in-app browser; any other text is shown in a dialog.
 * Preview scanning runs as a loop. CameraOperation asks for one preview frame, FrameCallback posts
 * it to CommonHandler's decode thread, and decodeAsyn converts it and runs the async analyzer.
 * Every outcome calls restart to request the next frame, and a hit is also sent to the UI-thread
 * handler, which passes it to handleScanResult. The camera opens once onResume has run and the
 * surface exists, and onPause stops the loop before releasing the camera.
 */
package com.rennofen.mall.ui.main.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.main.ScanerCodeContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.ui.BrowserActivity;
import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzer;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.kongzue.dialog.v2.MessageDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

@Route(path = "/app/ScanerCodeActivity")
public class ScanerCodeActivity extends BaseTopActivity implements ScanerCodeContract.View {
    /**
     * Set while a result is being handled; while it is true, handleScanResult drops any new
     * result. It is cleared when nothing was found or when the result dialog is confirmed, whereas
     * the URL path finishes the activity instead.
     */
    private boolean scanInProgress;
    /**
     * Mirrors the torch state and the light icon's selected state.
     */
    private boolean flashlightOn;
    /**
     * Whether the preview surface exists. onResume uses it to decide between opening the camera at
     * once and waiting for surfaceCreated.
     */
    private boolean surfaceReady;
    private CameraOperation cameraOperation;
    private SurfaceHolder surfaceHolder;
    /**
     * Created on the first successful openCamera and dropped in onPause, so each resume builds a
     * fresh decode thread.
     */
    private CommonHandler commonHandler;
    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Prevents a second surfaceCreated while already marked ready from opening the camera
            // twice.
            if (!surfaceReady) {
                surfaceReady = true;
                openCamera();
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Once cleared, the next onResume registers the callback again instead of opening the
            // camera on a surface that is gone.
            surfaceReady = false;
        }
    };

    @BindView(R.id.surfaceView)
    SurfaceView cameraPreview;
    @BindView(R.id.capture_crop_layout)
    RelativeLayout captureCropLayout;
    @BindView(R.id.capture_scan_line)
    ImageView captureScanLine;
    @BindView(R.id.right_mask)
    ImageView rightMask;
    @BindView(R.id.left_mask)
    ImageView leftMask;
    @BindView(R.id.capture_containter)
    RelativeLayout captureContainter;
    @BindView(R.id.iv_light)
    ImageView ivLight;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_scaner)
    LinearLayout llScaner;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_scanercode;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        startScanLineAnimation();
        cameraOperation = new CameraOperation();
        surfaceHolder = cameraPreview.getHolder();
        surfaceReady = false;
    }

    /**
     * The pivot defaults to the view's top-left corner, so the line stretches downward from its
     * top edge.
     */
    private void startScanLineAnimation() {
        //扫描线纵向缩放动画
        ScaleAnimation rotateAnimation = new ScaleAnimation(1, 1, 0, 1);
        //无限循环
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        //重新一遍
        rotateAnimation.setRepeatMode(Animation.RESTART);
        //LinearInterpolator为匀速效果，Accelerate为加速效果，Decelerate为减速效果
        rotateAnimation.setInterpolator(new LinearInterpolator());
        //整个动画所需时间为1200毫秒
        rotateAnimation.setDuration(1200);
        captureScanLine.startAnimation(rotateAnimation);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Asks for camera and storage access at start. With false, a grant does nothing further
        // and only a denial shows a toast. Opening the camera does not wait for this result.
        requestPermissions(false);
    }

    /**
     * isGrally is true only when the request comes from the photo button, and only then does a
     * grant open the picker. With several permissions requested, RxPermissions emits true only if
     * all of them were granted.
     */
    private void requestPermissions(final boolean isGrally) {
        RxPermissions rxPermissions = new RxPermissions(getContextActivity());
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .compose(this.getLifecycleProvider().bindToLifecycle())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean grant) throws Exception {
                        if (isGrally && grant) {
                            openGallery2();
                        } else if (!grant) {
                            ToastUtils.showShort(R.string.permissions_toast);
                        }
                    }
                });
    }

    @NonNull
    public ScanerCodeContract.Presenter newPresenter() {
        return new ScanerCodeContract.Presenter();
    }

    @OnClick({R.id.iv_light, R.id.iv_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_light://开关闪光灯
                // The new state is derived from the field, so each tap flips it.
                setFlashlight(!flashlightOn);
                break;
            case R.id.iv_photo://打开图册
                requestPermissions(true);
                break;
        }
    }

    /**
     * Single-image picker with no crop and no compression. The choice comes back through
     * onActivityResult.
     */
    private void openGallery2() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .enableCrop(false)
                .compress(false)
                .glideOverride(160, 160)
                .openClickSound(false)
                .previewEggs(false)
                .minimumCompressSize(100)//小于100kb的图片不压缩
                .previewEggs(false)
                .previewImage(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Keeps the field, the icon and the camera in step. With no camera open, only the field and
     * the icon change.
     */
    private void setFlashlight(boolean isOpen) {
        flashlightOn = isOpen;
        ivLight.setSelected(flashlightOn);
        cameraOperation.setFlashlightStatus(flashlightOn);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is read as a picker result, and the request code is not checked. An empty
        // selection or an unreadable file returns here silently.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selector = PictureSelector.obtainMultipleResult(data);
            if (CollectionUtils.isEmpty(selector)) return;
            Bitmap bitmap = ImageUtils.getBitmap(selector.get(0).getPath());
            if (bitmap == null) {
                return;
            }
            // Decodes the still image in photo mode, limited to QR and Code 128, synchronously on
            // the UI thread. It feeds the same handler used by the live preview.
            HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE, HmsScan.CODE128_SCAN_TYPE).setPhotoMode(true).create();
            HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(this, bitmap, options);
            handleScanResult(hmsScans);
        }
    }

    /**
     * Entry point for both sources. For a non-empty array only the first code is used: vibrate,
     * turn the torch off, URL-decode the raw value, then branch. A URL opens the browser and
     * closes this screen; any other text shows a dialog whose confirm button re-enables scanning.
     * An empty array shows a toast and re-enables scanning at once.
     */
    private void handleScanResult(HmsScan[] array) {
        if (scanInProgress) {
            return;
        }
        scanInProgress = true;
        if (ArrayUtils.getLength(array) != 0) {
            VibrateUtils.vibrate(200L);
            //关闭闪光灯
            setFlashlight(false);
            String messContent = array[0].getOriginalValue();

            LogUtils.e("zh scaner url = " + messContent);

            // Decoding is skipped for empty values. The decoded string is what both the URL check
            // and the dialog use.
            if (!StringUtils.isEmpty(messContent)) {
                messContent = EncodeUtils.urlDecode(messContent);
                LogUtils.e("zh scaner url encode = " + messContent);
            }

            if (RegexUtils.isURL(messContent)) {
                BrowserActivity.openUrl(this, messContent);
                finish();
            } else {
                MessageDialog.show(ScanerCodeActivity.this, "扫描结果", messContent, getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 继续扫描
                        scanInProgress = false;
                    }
                });

            }
        } else {
            ToastUtils.showShort("未发现码");
            scanInProgress = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the surface survived the pause, the camera can open now; otherwise opening waits for
        // surfaceCreated.
        if (surfaceReady) {
            openCamera();
        } else {
            surfaceHolder.addCallback(surfaceCallback);
        }
    }

    @Override
    protected void onPause() {
        // The preview and decode thread are stopped before close(). stopPreview acts only while
        // camera is non-null, so releasing the camera first would skip it and leave isPreview set.
        // The next handler's startPreview would then do nothing.
        if (commonHandler != null) {
            commonHandler.quit();
            commonHandler = null;
        }
        cameraOperation.close();
        // The callback is removed only if the surface never became ready. Otherwise it stays
        // registered, so surfaceDestroyed can still reset surfaceReady.
        if (!surfaceReady) {
            surfaceHolder.removeCallback(surfaceCallback);
        }
        super.onPause();
    }

    /**
     * Any exception from opening, such as Camera.open failing, is printed and swallowed. No
     * handler is created, so no scanning happens.
     */
    private void openCamera() {
        try {
            cameraOperation.open(surfaceHolder);
            // An existing handler is reused. The constructor starts the preview and requests the
            // first frame, so it must run after open().
            if (commonHandler == null) {
                commonHandler = new CommonHandler(cameraOperation);
                commonHandler.setResultInterface(new CommonHandler.ResultInterface() {
                    @Override
                    public void result(HmsScan[] result) {
                        handleScanResult(result);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bound to the looper of the thread that constructs it, which is the UI thread here, and
     * receives decoded results. It owns a separate HandlerThread whose handler receives raw
     * preview frames.
     */
    static class CommonHandler extends Handler {
        /**
         * Zoom value meaning "leave zoom unchanged"; callbackFrame skips zooming when it gets this
         * value.
         */
        private static final double DEFAULT_ZOOM = 1f;
        private HandlerThread decodeThread;
        private Handler decodeHandle;
        private CameraOperation cameraOperation;
        private ResultInterface resultInterface;
        /**
         * Time of the last frame request, used only for timing logs; zero until the first restart.
         */
        long time = 0;

        interface ResultInterface {
            void result(HmsScan[] result);
        }

        public void setResultInterface(ResultInterface resultInterface) {
            this.resultInterface = resultInterface;
        }

        public CommonHandler(CameraOperation cameraOp) {
            this.cameraOperation = cameraOp;
            decodeThread = new HandlerThread("DecodeThread");
            decodeThread.start();
            // Frame messages carry the width in arg1, the height in arg2 and the NV21 bytes in
            // obj, as packed by FrameCallback.
            decodeHandle = new Handler(decodeThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (msg == null) {
                        return;
                    }
                    decodeAsyn(msg.arg1, msg.arg2, (byte[]) msg.obj, HmsScan.QRCODE_SCAN_TYPE);
                }
            };
            // The preview must be running before restart, because callbackFrame does nothing
            // otherwise.
            cameraOperation.startPreview();
            restart(DEFAULT_ZOOM);
        }

        /**
         * Synchronous variant of decodeAsyn using non-photo mode. It returns the scans directly
         * instead of posting them.
         */
        private HmsScan[] decodeSyn(int width, int height, byte[] data, Context context, int type) {
            Bitmap bitmap = convertToBitmap(width, height, data);
            HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(type).setPhotoMode(false).create();
            return ScanUtil.decodeWithBitmap(context, bitmap, options);
        }

        /**
         * Turns an NV21 preview frame into a Bitmap by encoding it as a full-frame JPEG at quality
         * 100 and then decoding that JPEG.
         */
        private Bitmap convertToBitmap(int width, int height, byte[] data) {
            YuvImage image = new YuvImage(data, ImageFormat.NV21, width, height, null);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            image.compressToJpeg(new Rect(0, 0, width, height), 100, stream);
            return BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.toByteArray().length);
        }

        /**
         * Runs on the decode thread, and every branch ends in restart, so frames keep coming until
         * quit. No scans gives restart(1). A first scan with no value but a zoom hint other than 1
         * retries at that zoom. A first scan with a value posts all scans to this handler, then
         * calls restart(1), which leaves the camera zoom as it is. The bitmap is recycled once the
         * analyzer is done with it.
         */
        private void decodeAsyn(int width, int height, byte[] data, int type) {
            final Bitmap bitmap = convertToBitmap(width, height, data);
            MLFrame frame = MLFrame.fromBitmap(bitmap);
            HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(type).create();
            HmsScanAnalyzer analyzer = new HmsScanAnalyzer(options);
            Task<List<HmsScan>> task = analyzer.analyzInAsyn(frame);
            task.addOnSuccessListener(new OnSuccessListener<List<HmsScan>>() {
                @Override
                public void onSuccess(List<HmsScan> hmsScans) {

                    if (hmsScans == null || hmsScans.size() == 0) {
                        restart(DEFAULT_ZOOM);
                    } else if (TextUtils.isEmpty(hmsScans.get(0).getOriginalValue()) && hmsScans.get(0).getZoomValue() != DEFAULT_ZOOM) {
                        Log.e("zh", "result getZoomValue = " + hmsScans.get(0).getZoomValue());
                        restart(hmsScans.get(0).getZoomValue());
                    } else if (!TextUtils.isEmpty(hmsScans.get(0).getOriginalValue())) {
                        Log.e("zh", "result getZoomValue = " + hmsScans.get(0).getZoomValue());
                        // toArray fills the pre-sized array. sendMessage queues it on this
                        // handler's thread, where handleMessage forwards it.
                        HmsScan[] newResult = new HmsScan[hmsScans.size()];
                        Message message = new Message();
                        message.obj = hmsScans.toArray(newResult);
                        sendMessage(message);
                        restart(DEFAULT_ZOOM);
                    } else {
                        restart(DEFAULT_ZOOM);
                    }
                    bitmap.recycle();
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    restart(DEFAULT_ZOOM);
                    bitmap.recycle();
                }
            });
        }

        @Override
        public void handleMessage(Message message) {
            // The timing log measures from the last frame request to the delivery of the result.
            long t = System.currentTimeMillis();
            if (time != 0) {
                Log.e("zh", "result time = " + (t - time));
            }
            if (resultInterface != null) {
                resultInterface.result((HmsScan[]) message.obj);
            }
        }

        /**
         * Stops the preview first, which also detaches any armed frame handler. Then it ends the
         * decode looper and waits up to 500 ms for its thread.
         */
        public void quit() {
            try {
                cameraOperation.stopPreview();
                decodeHandle.getLooper().quit();
                decodeThread.join(500L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        /**
         * Stores the request time, then asks for one more preview frame for the decode handler,
         * zooming first when value is not 1.
         */
        public void restart(double zoomValue) {
            long t = System.currentTimeMillis();
            if (time != 0) {
                Log.e("zh", "time = " + (t - time));
            }
            time = t;
            cameraOperation.callbackFrame(decodeHandle, zoomValue);
        }
    }

    /**
     * One-shot relay: it posts the first frame it receives to the handler given through
     * setProperties and then forgets that handler. Each callbackFrame therefore yields at most one
     * frame message.
     */
    static class FrameCallback implements Camera.PreviewCallback {
        private Handler handler;

        public void setProperties(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            if (handler != null) {
                // what is 0, arg1 and arg2 are the preview width and height, and obj holds the raw
                // frame bytes.
                Message message = handler.obtainMessage(0, camera.getParameters().getPreviewSize().width, camera.getParameters().getPreviewSize().height, data);
                message.sendToTarget();
                handler = null;
            }
        }
    }

    /**
     * Wraps the legacy Camera API. Its synchronized methods serialize calls coming from the UI
     * thread and from decoder callbacks. isPreview keeps start and stop from running twice.
     */
    static class CameraOperation {
        private Camera camera = null;
        private Camera.Parameters parameters = null;
        private boolean isPreview = false;
        private FrameCallback frameCallback = new FrameCallback();
        /**
         * Requested picture size only; the preview size is left at the camera default and read
         * back per frame.
         */
        private int width = 1920;
        private int height = 1080;
        private double defaultZoom = 1;

        public synchronized void open(SurfaceHolder holder) throws IOException {
            // Opens the default back camera. The 90-degree display rotation shows the preview
            // upright in portrait, but the frame bytes are not rotated.
            camera = Camera.open();
            parameters = camera.getParameters();

            parameters.setPictureSize(width, height);

            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            parameters.setPictureFormat(ImageFormat.NV21);
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(90);
            camera.setParameters(parameters);
        }

        public synchronized void close() {
            if (camera != null) {
                camera.release();
                camera = null;
            }
        }

        public synchronized void startPreview() {
            if (camera != null && !isPreview) {
                camera.startPreview();
                isPreview = true;
            }
        }

        public synchronized void stopPreview() {
            if (camera != null && isPreview) {
                camera.stopPreview();
                frameCallback.setProperties(null);
                isPreview = false;
            }
        }

        /**
         * Does nothing unless a camera is open and previewing. A value other than 1 becomes a zoom
         * index when the camera supports zoom, and then a one-shot callback is armed for the next
         * frame.
         */
        public synchronized void callbackFrame(Handler handler, double value) {
            if (camera != null && isPreview) {
                frameCallback.setProperties(handler);
                if (camera.getParameters().isZoomSupported() && value != defaultZoom) {
                    int index = convertZoomInt(value);
                    parameters.setZoom(index);
                    camera.setParameters(parameters);
                }
                camera.setOneShotPreviewCallback(frameCallback);

            }
        }

        /**
         * Zoom ratios are in hundredths, so 100 means 1x. Returns the last index once value
         * reaches the top ratio; otherwise returns the first i whose neighbours i-1 and i bracket
         * value*100, or -1. Example: ratios 100, 150, 200, 300 with value 1.8 give 180. i=1 fails
         * because 150 is below 180, and i=2 matches since 150 ≤ 180 ≤ 200, so it returns 2. A
         * value of 3.5 returns 3.
         */
        public int convertZoomInt(double value) {
            List<Integer> scales = parameters.getZoomRatios();
            int num = scales.size();
            if (value >= ((float) Math.round(scales.get(num - 1) / 100.0f)) || value * 100 >= scales.get(num - 1)) {
                return scales.size() - 1;
            }
            for (int i = 1; i < scales.size(); i++) {
                if (scales.get(i) >= value * 100 && scales.get(i - 1) <= value * 100) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Changes the flash mode only when the cached parameters show a different mode, saving a
         * setParameters call. Does nothing when no camera is open.
         */
        public void setFlashlightStatus(boolean status) {
            if (camera == null) return;
            if (status) {
                if (!Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode())) {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    camera.setParameters(parameters);
                }
            } else {
                if (!Camera.Parameters.FLASH_MODE_OFF.equals(parameters.getFlashMode())) {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    camera.setParameters(parameters);
                }
            }
        }
    }
}
