/*
 * Crops a bitmap to a circle with Glide's TransformationUtils.circleCrop, which center-crops to
 * the requested size first. Glide uses equals, hashCode and updateDiskCacheKey together to decide
 * when results can be shared. All three derive from the constant ID, so every instance counts as
 * the same transformation.
 */
package com.rennofen.mall.core.image;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Transforms an image into a circle, center cropping if necessary.
 *
 */
public class CropCircleTransformation extends BitmapTransformation {
    private static final int VERSION = 1;
    private static final String ID = "jp.wasabeef.glide.transformations.CropCircleTransformation." + VERSION;
    /**
     * Encoded once with Glide's CHARSET. Changing ID or VERSION changes the disk cache key, so
     * circles cached earlier stop matching.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);


    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                               int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }


    @Override
    public boolean equals(Object o) {
        return o instanceof CropCircleTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }


    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public String toString() {
        return "CropCircleTransformation()";
    }
}
