/* Stand-in for uCrop's GestureCropImageView (not served for the support library): the image under
 * a crop rectangle of the target aspect ratio. Dragging moves it, pinching scales it, and it is
 * kept covering the rectangle; cropAndSaveImage cuts the covered part of the bitmap and saves it
 * to the output uri on a background thread. */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.OutputStream;

public class GestureCropImageView extends TransformImageView {

    private final RectF cropRect = new RectF();
    private final GestureDetector moveDetector;
    private final ScaleGestureDetector scaleDetector;
    private float targetAspectRatio;
    OverlayView overlay;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        moveDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                postTranslate(-dx, -dy);
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The scale grows or shrinks with no upper or lower limit here, while the
                // library's view keeps it between a minimum and maximum scale.
                postScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    /** Width / height of the crop rectangle; 0 for the image's own ratio. */
    public void setTargetAspectRatio(float ratio) {
        targetAspectRatio = ratio;
        updateCropRect();
    }

    public float getTargetAspectRatio() {
        return targetAspectRatio;
    }

    private float effectiveRatio() {
        if (targetAspectRatio > 0) return targetAspectRatio;
        Bitmap bitmap = getViewBitmap();
        return bitmap == null ? 1f : bitmap.getWidth() / (float) bitmap.getHeight();
    }

    /** The largest rectangle of the ratio that fits the view with a small margin, centred. */
    private void updateCropRect() {
        float margin = 16 * getResources().getDisplayMetrics().density;
        float w = getWidth() - 2 * margin;
        float h = getHeight() - 2 * margin;
        if (w <= 0 || h <= 0) return;
        float ratio = effectiveRatio();
        float cropW = w;
        float cropH = w / ratio;
        if (cropH > h) {
            cropH = h;
            cropW = h * ratio;
        }
        float left = (getWidth() - cropW) / 2;
        float top = (getHeight() - cropH) / 2;
        cropRect.set(left, top, left + cropW, top + cropH);
        if (overlay != null) overlay.setCropRect(cropRect);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            updateCropRect();
            setImageToWrapCropBounds();
        }
    }

    @Override
    protected void onImageLaidOut() {
        currentMatrix.reset();
        updateCropRect();
        setImageToWrapCropBounds();
    }

    /** Scales up and moves the image as needed so it covers the crop rectangle again. */
    public void setImageToWrapCropBounds() {
        // The library by default animates this scale and shift over a short time; here both are
        // applied at once.
        Bitmap bitmap = getViewBitmap();
        if (bitmap == null || cropRect.isEmpty()) return;
        double angle = Math.toRadians(getCurrentAngle());
        float cos = (float) Math.abs(Math.cos(angle));
        float sin = (float) Math.abs(Math.sin(angle));
        float neededW = cropRect.width() * cos + cropRect.height() * sin;
        float neededH = cropRect.width() * sin + cropRect.height() * cos;
        float minScale = Math.max(neededW / bitmap.getWidth(), neededH / bitmap.getHeight());
        float scale = getCurrentScale();
        if (scale < minScale) {
            float[] centre = mappedImageCentre();
            postScale(minScale / scale, centre[0], centre[1]);
        }
        if (!imageCoversCrop()) {
            float[] centre = mappedImageCentre();
            postTranslate(cropRect.centerX() - centre[0], cropRect.centerY() - centre[1]);
        }
    }

    private float[] mappedImageCentre() {
        Bitmap bitmap = getViewBitmap();
        float[] point = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        currentMatrix.mapPoints(point);
        return point;
    }

    private boolean imageCoversCrop() {
        Matrix inverse = new Matrix();
        if (!currentMatrix.invert(inverse)) return false;
        float[] corners = {cropRect.left, cropRect.top, cropRect.right, cropRect.top,
                cropRect.right, cropRect.bottom, cropRect.left, cropRect.bottom};
        inverse.mapPoints(corners);
        Bitmap bitmap = getViewBitmap();
        for (int i = 0; i < corners.length; i += 2) {
            if (corners[i] < -0.5f || corners[i] > bitmap.getWidth() + 0.5f
                    || corners[i + 1] < -0.5f || corners[i + 1] > bitmap.getHeight() + 0.5f) {
                return false;
            }
        }
        return true;
    }

    /** Wrapping is applied at once, so there is no running animation to stop. */
    public void cancelAllAnimations() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getViewBitmap() == null) return super.onTouchEvent(event);
        // Only dragging and pinching are handled; the library's view also rotates the image with a
        // two-finger twist and zooms in on a double tap.
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) moveDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) setImageToWrapCropBounds();
        return true;
    }

    /** Cuts the part of the bitmap under the crop rectangle and saves it to the output uri. */
    public void cropAndSaveImage(final Bitmap.CompressFormat format, final int quality, final BitmapCropCallback callback) {
        // This runs on a plain thread and writes the pixels as they are, without the library's
        // limit on the result's size or its copying of the source image's EXIF data.
        final Handler main = new Handler(Looper.getMainLooper());
        final Bitmap bitmap = getViewBitmap();
        if (bitmap == null || outputUri == null || cropRect.isEmpty()) {
            callback.onCropFailure(new IllegalStateException("nothing to crop"));
            return;
        }
        setImageToWrapCropBounds();
        final float scale = getCurrentScale();
        final int outW = Math.max(1, Math.round(cropRect.width() / scale));
        final int outH = Math.max(1, Math.round(cropRect.height() / scale));
        final Matrix draw = new Matrix(currentMatrix);
        draw.postTranslate(-cropRect.left, -cropRect.top);
        draw.postScale(1 / scale, 1 / scale);
        Matrix inverse = new Matrix();
        currentMatrix.invert(inverse);
        float[] topLeft = {cropRect.left, cropRect.top};
        inverse.mapPoints(topLeft);
        final int offsetX = Math.round(topLeft[0]);
        final int offsetY = Math.round(topLeft[1]);
        final Uri target = outputUri;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap out = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888);
                    new Canvas(out).drawBitmap(bitmap, draw, new Paint(Paint.FILTER_BITMAP_FLAG));
                    try (OutputStream stream = getContext().getContentResolver().openOutputStream(target)) {
                        if (stream == null || !out.compress(format, quality, stream)) {
                            throw new java.io.IOException("cannot write " + target);
                        }
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onBitmapCropped(target, offsetX, offsetY, outW, outH);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onCropFailure(e);
                        }
                    });
                }
            }
        }, "ucrop").start();
    }
}
