package com.rennofen.mall.core.image;

import android.support.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options type ImageRequestManager keeps as its default request options.
 */
public class ImageRequestOptions extends RequestOptions {

    /**
     * Copies every option set in other into this one and returns this.
     */
    @NonNull
    public ImageRequestOptions mergeOptions(@NonNull RequestOptions other) {
        // Returning this rather than the result of apply keeps the ImageRequestOptions type for
        // chained calls.
        apply(other);
        return this;
    }
}
