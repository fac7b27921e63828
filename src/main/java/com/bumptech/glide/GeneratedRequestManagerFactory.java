/*
 * Gives Glide a factory that turns each lifecycle into an ImageRequestManager, so every
 * RequestManager Glide hands out is the app's own subclass.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.rennofen.mall.core.image.ImageRequestManager;

/**
 * Generated code of Glide's annotation processor for this app: builds the app's RequestManager type.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {

    @Override
    @NonNull
    public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        // A new manager is built on each call, and all four arguments pass through unchanged.
        return new ImageRequestManager(glide, lifecycle, treeNode, context);
    }
}
