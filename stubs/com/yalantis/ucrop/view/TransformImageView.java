/* Stand-in for uCrop's TransformImageView (not served for the support library): an ImageView that
 * loads a bitmap from a uri (sampled down to at most 2048 px) and shows it through a matrix that
 * can be moved, scaled and rotated, reporting the changes to its listener. */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class TransformImageView extends ImageView {

    private static final int MAX_BITMAP_SIDE = 2048;

    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }

    protected final Matrix currentMatrix = new Matrix();
    protected TransformImageListener listener;
    protected Uri outputUri;
    private Bitmap bitmap;
    private float currentAngle;

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        this.listener = listener;
    }

    /** Loads the image to crop (throws if it cannot be read); the crop is saved to the output uri. */
    public void setImageUri(Uri imageUri, Uri outputUri) throws Exception {
        // Decodes on the calling thread and throws on failure, so onLoadFailure is never called.
        // uCrop instead loads in the background and reports failures to the listener. EXIF
        // rotation is ignored in this stub.
        this.outputUri = outputUri;
        Bitmap loaded = decode(imageUri);
        bitmap = loaded;
        setImageBitmap(loaded);
        currentAngle = 0;
        onImageLaidOut();
        if (listener != null) listener.onLoadComplete();
    }

    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) throw new IOException("not an image: " + uri);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_BITMAP_SIDE) sample *= 2;
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sample;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            Bitmap result = BitmapFactory.decodeStream(in, null, decode);
            if (result == null) throw new IOException("cannot decode " + uri);
            return result;
        }
    }

    /** Called when a new bitmap is in place, to fit it. */
    protected void onImageLaidOut() {
        applyMatrix();
    }

    public Bitmap getViewBitmap() {
        return bitmap;
    }

    public float getCurrentAngle() {
        return currentAngle;
    }

    public float getCurrentScale() {
        float[] values = new float[9];
        currentMatrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /** Rotates by the degrees around the view's centre. */
    public void postRotate(float deltaAngle) {
        if (deltaAngle == 0) return;
        currentMatrix.postRotate(deltaAngle, getWidth() / 2f, getHeight() / 2f);
        currentAngle += deltaAngle;
        applyMatrix();
        if (listener != null) listener.onRotate(currentAngle);
    }

    protected void postScale(float deltaScale, float px, float py) {
        if (deltaScale == 1f) return;
        currentMatrix.postScale(deltaScale, deltaScale, px, py);
        applyMatrix();
        if (listener != null) listener.onScale(getCurrentScale());
    }

    protected void postTranslate(float dx, float dy) {
        if (dx == 0 && dy == 0) return;
        currentMatrix.postTranslate(dx, dy);
        applyMatrix();
    }

    protected void applyMatrix() {
        setImageMatrix(currentMatrix);
        invalidate();
    }
}
