/* Stand-in for PictureSelector's long-image SubsamplingScaleImageView (not served for the support
 * library): shows a very large or tall image file, decoded at a reduced sample size that still
 * fills the view's width, at the state's scale from the state's top-left point; dragging pans it. */
package com.luck.picture.lib.widget.longimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SubsamplingScaleImageView extends View {

    private static final int MAX_TEXTURE = 4096;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private final GestureDetector gestures;
    private float maxScale = 2f;
    private ImageSource source;
    private Bitmap bitmap;
    private int sourceWidth;
    private int sourceHeight;
    private float scale;
    private float offsetX;
    private float offsetY;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only dragging is handled; the library's view also zooms with pinch and double tap, so
        // here the scale stays where setImage put it.
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return bitmap != null;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                offsetX += dx / scale;
                offsetY += dy / scale;
                clamp();
                invalidate();
                return true;
            }
        });
    }

    /** The largest scale (screen px per source px) the image may be shown at. */
    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public void setImage(ImageSource imageSource, ImageViewState state) {
        source = imageSource;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.path, bounds);
        sourceWidth = bounds.outWidth;
        sourceHeight = bounds.outHeight;
        scale = state != null && state.scale > 0 ? Math.min(state.scale, maxScale) : 1f;
        // The state's point is used as the view's top-left, whereas the library treats it as the
        // source point at the view's centre; the state's orientation is not applied either, though
        // the library rotates by it.
        offsetX = state != null && state.center != null ? state.center.x : 0;
        offsetY = state != null && state.center != null ? state.center.y : 0;
        decode();
        clamp();
        invalidate();
    }

    private void decode() {
        bitmap = null;
        if (source == null || sourceWidth <= 0 || sourceHeight <= 0) return;
        int sample = 1;
        int wanted = Math.max(1, Math.round(sourceWidth * scale));
        while (sourceWidth / (sample * 2) >= wanted || sourceHeight / sample > MAX_TEXTURE) sample *= 2;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        bitmap = BitmapFactory.decodeFile(source.path, options);
    }

    private void clamp() {
        float visibleW = getWidth() / scale;
        float visibleH = getHeight() / scale;
        offsetX = Math.max(0, Math.min(offsetX, sourceWidth - visibleW));
        offsetY = Math.max(0, Math.min(offsetY, sourceHeight - visibleH));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clamp();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        float bitmapScale = sourceWidth / (float) bitmap.getWidth();
        matrix.reset();
        matrix.postScale(bitmapScale * scale, bitmapScale * scale);
        matrix.postTranslate(-offsetX * scale, -offsetY * scale);
        canvas.drawBitmap(bitmap, matrix, paint);
    }
}
