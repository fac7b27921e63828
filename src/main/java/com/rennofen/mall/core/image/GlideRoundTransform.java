/*
 * Transformation that draws the source into a pooled bitmap of the same size as a rounded
 * rectangle, inset by margin and painted through a shader of the source. Corners meant to stay
 * square are then filled back in with plain rectangles. key() joins every setting, and equals,
 * hashCode and the disk cache key all use it, so Glide keeps differently configured transforms
 * apart in its caches.
 */
package com.rennofen.mall.core.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Rounds the chosen corners of an image, keeping its size; margin insets the picture on all sides.
 */
public class GlideRoundTransform extends BitmapTransformation {

    /**
     * ALL rounds all four corners, TOP only the top two and BOTTOM only the bottom two.
     */
    public enum CornerType {
        ALL, TOP, BOTTOM
    }

    protected final int radius;
    protected final int margin;
    protected boolean topLeft;
    protected boolean topRight;
    protected boolean bottomLeft;
    protected boolean bottomRight;

    /**
     * @param radius corner radius in px
     * @param margin inset in px
     */
    public GlideRoundTransform(int radius, int margin, CornerType type) {
        this.radius = radius;
        this.margin = margin;
        // For TOP this sets topLeft and topRight true and both bottom flags false.
        topLeft = topRight = type != CornerType.BOTTOM;
        bottomLeft = bottomRight = type != CornerType.TOP;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // outWidth and outHeight are not used; the result keeps the source size.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A CLAMP shader paints source pixels at their own coordinates, so the picture is cropped
        // by the margin, not scaled into it, and the margin stays empty.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float right = width - margin;
        float bottom = height - margin;
        canvas.drawRoundRect(new RectF(margin, margin, right, bottom), radius, radius, paint);
        // Corners that stay square are painted over with plain quarter squares.
        if (!topLeft) {
            // A radius-sized square over the arc, e.g. radius 10 and margin 2 fill 2,2 to 12,12.
            canvas.drawRect(margin, margin, margin + radius, margin + radius, paint);
        }
        if (!topRight) {
            canvas.drawRect(right - radius, margin, right, margin + radius, paint);
        }
        if (!bottomLeft) {
            canvas.drawRect(margin, bottom - radius, margin + radius, bottom, paint);
        }
        if (!bottomRight) {
            canvas.drawRect(right - radius, bottom - radius, right, bottom, paint);
        }
        return result;
    }

    private String key() {
        // The four flags are joined with no separator, e.g. TOP gives "truetruefalsefalse".
        return getClass().getName() + "." + radius + "." + margin + "." + topLeft + topRight + bottomLeft + bottomRight;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(CHARSET));
    }
}
