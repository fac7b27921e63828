package com.rennofen.mall.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide loads used by the discovery pages.
 */
public class GlideImgManager {

    private GlideImgManager() {
    }

    /**
     * Loads url cropped to a circle, e.g. an avatar.
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        // Nothing loads when context or imageView is null. The url itself is not checked here.
        if (context == null || imageView == null) {
            return;
        }
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
