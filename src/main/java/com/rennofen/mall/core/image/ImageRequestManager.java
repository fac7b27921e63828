/*
 * A Glide RequestManager subclass that hands out ImageRequestBuilder instances in place of plain
 * RequestBuilder, and that stores its default options as ImageRequestOptions. Each typed method
 * (asBitmapBuilder, loadString and the rest) calls the superclass version and casts the result.
 * Each Glide override (asBitmap, load and the rest) forwards to the matching typed method, so code
 * that only knows the Glide API still gets the custom builder. The casts rely on the superclass
 * building its requests through as(Class), which is overridden here to return asType. The options
 * hook below converts anything the superclass stores into ImageRequestOptions.
 */
package com.rennofen.mall.core.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * 返回自定义ImageRequestBuilder与ImageRequestOptions的RequestManager
 */
public class ImageRequestManager extends RequestManager {

    /**
     * The arguments pass straight to Glide; any options the superclass stores through
     * setRequestOptions pass through the override further down.
     */
    public ImageRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @CheckResult
    @NonNull
    public <ResourceType> ImageRequestBuilder<ResourceType> asType(@NonNull Class<ResourceType> resourceClass) {
        // glide and context are the superclass's protected fields, so the new builder is tied to
        // this manager and its lifecycle.
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }

    @NonNull
    public synchronized ImageRequestManager applyOptions(@NonNull com.bumptech.glide.request.RequestOptions options) {
        // Adds the given options to the current defaults. The cast holds because the superclass
        // returns the manager it was called on.
        return (ImageRequestManager) super.applyDefaultRequestOptions(options);
    }

    @NonNull
    public synchronized ImageRequestManager replaceDefaultOptions(@NonNull RequestOptions options) {
        // Replaces the defaults instead of adding to them; the new value is stored through
        // setRequestOptions, so a plain RequestOptions is converted too.
        return (ImageRequestManager) super.setDefaultRequestOptions(options);
    }

    @NonNull
    public ImageRequestManager addListener(RequestListener<Object> requestListeners) {
        return (ImageRequestManager) super.addDefaultRequestListener(requestListeners);
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<Bitmap> asBitmapBuilder() {
        // super.asBitmap() reaches the overridden as(Class), so the object is already an
        // ImageRequestBuilder and only its static type changes here.
        return (ImageRequestBuilder<Bitmap>) (ImageRequestBuilder<?>) super.asBitmap();
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<GifDrawable> asGifBuilder() {
        return (ImageRequestBuilder<GifDrawable>) super.asGif();
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> asDrawableBuilder() {
        return (ImageRequestBuilder<Drawable>) super.asDrawable();
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> loadBitmap(@Nullable Bitmap model) {
        // super.load builds its request from asDrawable(), which this class overrides, so every
        // load variant returns an ImageRequestBuilder<Drawable> carrying the model.
        return (ImageRequestBuilder<Drawable>) super.load(model);
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> loadDrawable(@Nullable Drawable model) {
        return (ImageRequestBuilder<Drawable>) super.load(model);
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> loadString(@Nullable String model) {
        return (ImageRequestBuilder<Drawable>) super.load(model);
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> loadUri(@Nullable Uri model) {
        return (ImageRequestBuilder<Drawable>) super.load(model);
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> loadFile(@Nullable File model) {
        return (ImageRequestBuilder<Drawable>) super.load(model);
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> loadResId(@RawRes @DrawableRes @Nullable Integer model) {
        // The model is a boxed Integer so that null is accepted; it is passed on like the other
        // models.
        return (ImageRequestBuilder<Drawable>) super.load(model);
    }

    @CheckResult
    @Deprecated
    public ImageRequestBuilder<Drawable> loadUrl(@Nullable URL model) {
        return (ImageRequestBuilder<Drawable>) super.load(model);
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> loadBytes(@Nullable byte[] model) {
        return (ImageRequestBuilder<Drawable>) super.load(model);
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> loadObject(@Nullable Object model) {
        return (ImageRequestBuilder<Drawable>) super.load(model);
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<File> downloadOnlyBuilder() {
        // Download builders produce a File, so they are typed ImageRequestBuilder<File>.
        return (ImageRequestBuilder<File>) super.downloadOnly();
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<File> downloadBuilder(@Nullable Object model) {
        return (ImageRequestBuilder<File>) super.download(model);
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<File> asFileBuilder() {
        return (ImageRequestBuilder<File>) super.asFile();
    }


    @CheckResult
    @NonNull
    @Override
    public RequestBuilder as(@NonNull Class resourceClass) {
        // The return and parameter types are raw only to match the overridden signature; the
        // object is always the one asType builds.
        return asType(resourceClass);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder asBitmap() {
        // The typed method calls super.asBitmap(), not asBitmap(), so this override and
        // asBitmapBuilder never call each other in a loop.
        return asBitmapBuilder();
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder asDrawable() {
        return asDrawableBuilder();
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder asFile() {
        return asFileBuilder();
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder asGif() {
        return asGifBuilder();
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder download(@Nullable Object model) {
        return downloadBuilder(model);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder downloadOnly() {
        return downloadOnlyBuilder();
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder load(@Nullable Bitmap model) {
        // Every load overload routes to its typed counterpart, which calls super.load, so there is
        // no recursion.
        return loadBitmap(model);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder load(@Nullable Drawable model) {
        return loadDrawable(model);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder load(@Nullable String model) {
        return loadString(model);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder load(@Nullable Uri model) {
        return loadUri(model);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder load(@Nullable File model) {
        return loadFile(model);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder load(@RawRes @DrawableRes @Nullable Integer model) {
        return loadResId(model);
    }

    @Deprecated
    @CheckResult
    @Override
    public RequestBuilder load(@Nullable URL model) {
        return loadUrl(model);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder load(@Nullable byte[] model) {
        return loadBytes(model);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder load(@Nullable Object model) {
        return loadObject(model);
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        // An ImageRequestOptions is stored as is; any other RequestOptions is copied into a fresh
        // ImageRequestOptions through mergeOptions. Stored defaults therefore always have the
        // custom type.
        if (toSet instanceof ImageRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new ImageRequestOptions().mergeOptions(toSet));
        }
    }


    @NonNull
    @Override
    public RequestManager applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // Both routes go through applyOptions, which calls the superclass method directly, so the
        // override does not call itself.
        return applyOptions(requestOptions);
    }

    @NonNull
    @Override
    public RequestManager setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return replaceDefaultOptions(requestOptions);
    }

    @NonNull
    @Override
    public RequestManager addDefaultRequestListener(RequestListener requestListener) {
        return addListener(requestListener);
    }

}
