package com.rennofen.mall.core.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Blurs an image (box blur, horizontal then vertical) on a copy scaled down to a quarter, which
 * the view scales back up.
 */
public class GlideBlurTransform extends BitmapTransformation {

    /**
     * Divides each side, so only 1/16 of the pixels are blurred; for example, 800x600 blurs at
     * 200x150.
     */
    private static final int SAMPLING = 4;
    private final int radius;

    /**
     * @param blur blur radius in px of the scaled copy, 1 to 25
     */
    public GlideBlurTransform(Context context, float blur) {
        // Clamped after rounding: 0.3 becomes 1 and 40 becomes 25.
        this.radius = Math.max(1, Math.min(25, Math.round(blur)));
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The floor of 1 keeps images under 4 px wide or high from giving an empty array or
        // bitmap.
        int width = Math.max(1, toTransform.getWidth() / SAMPLING);
        int height = Math.max(1, toTransform.getHeight() / SAMPLING);
        Bitmap scaled = Bitmap.createScaledBitmap(toTransform, width, height, true);
        int[] pixels = new int[width * height];
        scaled.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        // The first pass runs along rows into buffer; the second runs along columns back into
        // pixels, so the result ends up in pixels.
        blurPass(pixels, buffer, width, height, 1, width);
        blurPass(buffer, pixels, height, width, width, 1);
        // The result keeps the scaled-down size, not outWidth x outHeight.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Averages each pixel with radius neighbours on both sides along one direction; step is the
     * index distance between neighbours, lineStep between lines.
     */
    private void blurPass(int[] in, int[] out, int length, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // The window is cut at the edges and count holds the real size, e.g. radius 3 at i
                // = 0 averages 4 pixels.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int c = in[base + k * step];
                    // >>> keeps the alpha byte from being sign-extended; the other channels are
                    // masked.
                    a += c >>> 24;
                    r += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                    count++;
                }
                // Integer division truncates each channel. The sums fit easily, since at most 51
                // values of 255 are added.
                out[base + i * step] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        // radius is the only setting, so equal radius means equal output. equals, hashCode and the
        // disk key must agree for Glide's caches.
        return o instanceof GlideBlurTransform && ((GlideBlurTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return (GlideBlurTransform.class.getName() + radius).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The disk key is the class name plus radius; a new setting must be added here or cached
        // blurs get mixed up.
        messageDigest.update((GlideBlurTransform.class.getName() + radius).getBytes(CHARSET));
    }
}
