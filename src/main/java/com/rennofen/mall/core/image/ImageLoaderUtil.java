/*
 * Static helpers that wrap Glide for the app's image views. Most methods take a URL, file,
 * resource id or bitmap plus a target view, get a request manager through ImageLoader2, add
 * placeholder, transformation or cross-fade options and start the load. Nearly every view method
 * returns first when the view or its context is null, and then does nothing unless it runs on the
 * main thread, so calls from other threads are silent no-ops. A placeholder id of -1 means no
 * placeholder or error image. Other helpers download files or bitmaps with callbacks, save bitmaps
 * into Glide's cache directory, pause or resume requests, and trim memory caches.
 */
package com.rennofen.mall.core.image;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;

import com.rennofen.mall.util.RoundedCornersTransformation;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.security.cert.CertificateException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * ImageLoader
 */
public class ImageLoaderUtil {
    /**
     * 此方法创建的OkHttpClient使用系统默认的SSL证书与主机名校验
     */
    public static okhttp3.OkHttpClient createTrustAllClient() {
        // Gets the platform default trust manager by initialising the default TrustManagerFactory
        // with a null KeyStore, and takes index 0 as its X509 manager. Any failure while building,
        // such as a missing algorithm, is rethrown unchecked.
        try {
            final TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((java.security.KeyStore) null);
            final X509TrustManager defaultTrustManager = (X509TrustManager) tmf.getTrustManagers()[0];
            // The wrapper passes client checks, server checks and accepted issuers unchanged to
            // the default manager, so certificates are judged exactly as the system would judge
            // them.
            final X509TrustManager[] trustAllCerts = new X509TrustManager[]{

                    new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
                            defaultTrustManager.checkClientTrusted(chain, authType);
                        }

                        @Override
                        public void checkServerTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
                            defaultTrustManager.checkServerTrusted(chain, authType);
                        }

                        @Override
                        public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                            return defaultTrustManager.getAcceptedIssuers();
                        }
                    }
            };
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustAllCerts, new java.security.SecureRandom());
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            final okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
            // The same wrapper goes to both the SSL context and OkHttp's builder, which needs the
            // trust manager alongside the socket factory.
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustAllCerts[0]);
            // Hostnames are checked with the platform's default HTTPS verifier.
            builder.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
            });
            // Connecting and reading each time out after 20 seconds.
            builder.connectTimeout(20, TimeUnit.SECONDS);
            builder.readTimeout(20, TimeUnit.SECONDS);
            return builder.build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 为RecyclerView增加图片加载的滚动监听
     */
    @UiThread
    public static void addGlideScrollListener(RecyclerView recycleView) {
        // Each call adds a new listener, so calling twice on the same list registers two
        // listeners.
        recycleView.addOnScrollListener(new ImageScrollListener());
    }

    /**
     * 暂停Glide请求
     */
    @UiThread
    public static void pauseLoading(Context context) {
        // Off the main thread the call does nothing and leaves requests in their current state.
        if (Util.isOnMainThread()) {
            ImageLoader2.getRequestManager(context).pauseRequests();
        }
    }

    /**
     * 恢复Glide请求
     */
    @UiThread
    public static void resumeLoading(Context context) {
        // Like pauseLoading, this acts only on the main thread, so a pause is undone only by a
        // main-thread call.
        if (Util.isOnMainThread()) {
            ImageLoader2.getRequestManager(context).resumeRequests();
        }
    }


    /**
     * 视频首帧加载
     *
     * @param url   OSS的视频地址
     * @param time  截图的时间点
     * @param error 错误占位图id
     */
    public static void loadVideoFrame(String url, ImageView img, @DrawableRes int error, int time) {
        // A null view or a missing context ends the call before anything is requested.
        if (img == null || img.getContext() == null) return;
        if (Util.isOnMainThread()) {
            // Only strings that fully match Android's web URL pattern get the snapshot query.
            // Empty strings and local paths load unchanged. For time 1500 the appended parameter
            // reads t_1500.
            if (!StringUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches()) {
                url = url + "?x-oss-process=video/snapshot,t_" + time + ",w_0,h_0,m_fast";
            }
            // -1 is the sentinel for no placeholder. Any other id is shown while loading and again
            // if the load fails.
            if (error != -1) {
                ImageLoader2.getRequestManager(img.getContext()).loadString(url).placeholder(error).error(error).into(img);
            } else {
                ImageLoader2.getRequestManager(img.getContext()).loadString(url).load(url).into(img);
            }
        }
    }


    /**
     * 视频首帧图片
     *
     * @param url   OSS的视频地址
     * @param time  截图的时间点
     */
    public static void loadVideoFrameBitmap(Context context, String url, int time, final ImageRequestListener<Bitmap> listener) {
        // There is no null check on context. Only onResourceReady is overridden, so the listener
        // fires only on success and a failed snapshot produces no callback.
        if (Util.isOnMainThread()) {
            if (!StringUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches()) {
                url = url + "?x-oss-process=video/snapshot,t_" + time + ",w_0,h_0,m_fast";
            }
            // A SimpleTarget built without a size asks Glide for the source's original dimensions.
            ImageLoader2.getRequestManager(context).asBitmapBuilder().load(url).into(new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (listener != null && resource != null) {
                        listener.onImageRequestFinish(resource);
                    }
                }
            });
        }
    }

    /**
     * 带占位图加载
     */
    public static void loadResizedImage(String url, ImageView img, @DrawableRes int error) {
        if (img == null || img.getContext() == null) return;
        if (Util.isOnMainThread()) {
            // Resize and quality parameters are appended only to strings that match the web URL
            // pattern. Other strings load unchanged.
            if (!StringUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches()) {
                url = url + "?x-oss-process=image/resize,p_40/quality,q_80";
            }
            if (error != -1) {
                ImageLoader2.getRequestManager(img.getContext()).loadString(url).placeholder(error).error(error).into(img);
            } else {
                ImageLoader2.getRequestManager(img.getContext()).loadString(url).load(url).into(img);
            }
        }
    }


    public static void loadOriginalSizeImage(String url, ImageView img, @DrawableRes int error) {
        if (img == null || img.getContext() == null) return;
        if (Util.isOnMainThread()) {

            if (error != -1) {
                // SIZE_ORIGINAL on both sides turns off downsampling to the view's size, so the
                // full-resolution image is decoded and held in memory.
                ImageLoader2.getRequestManager(img.getContext()).loadString(url).placeholder(error).error(error).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(img);
            } else {
                ImageLoader2.getRequestManager(img.getContext()).loadString(url).load(url).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(img);
            }
        }
    }

    public static void loadBackgroundImage(String url, final View view) {
        // Unlike the ImageView loaders, an empty URL also returns early here.
        if (view == null || view.getContext() == null || StringUtils.isEmpty(url)) return;
        if (Util.isOnMainThread()) {
            // The drawable becomes the view background when ready. With a sizeless SimpleTarget
            // the image loads at its original dimensions and is not scaled to the view.
            ImageLoader2.getRequestManager(view.getContext()).loadString(url).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    view.setBackgroundDrawable(resource);
                }
            });
        }
    }

    public static void loadBackground(String url, View view) {
        loadBackgroundImage(url, view);
    }

    /**
     * 带占位图加载
     */
    public static void loadImageWithPlaceholder(String url, ImageView img, @DrawableRes int error) {
        if (img == null || img.getContext() == null) return;
        if (Util.isOnMainThread()) {
            // With error -1 the request has neither a placeholder nor an error drawable, so
            // nothing is drawn while loading or after a failure.
            if (error != -1) {
                ImageLoader2.getRequestManager(img.getContext()).loadString(url).placeholder(error).error(error).into(img);
            } else {
                ImageLoader2.getRequestManager(img.getContext()).loadString(url).load(url).into(img);
            }
        }
    }


    public static void loadImage(String url, ImageView img) {
        // Delegates with -1, so no placeholder or error image is used.
        loadImageWithPlaceholder(url, img, -1);
    }

    public static void loadImage(String url, ImageView img, @DrawableRes int error) {
        loadImageWithPlaceholder(url, img, error);
    }

    public static void displayImage(String url, ImageView img, @DrawableRes int error) {
        loadImageWithPlaceholder(url, img, error);
    }


    public static void loadImageFadeWithPlaceholder(String url, ImageView img, @DrawableRes int error) {
        if (img == null || img.getContext() == null) return;
        if (Util.isOnMainThread()) {
            // The 600 ms cross-fade runs when the loaded image replaces the placeholder or the
            // empty view.
            if (error != -1) {
                ImageLoader2.getRequestManager(img.getContext()).loadString(url).placeholder(error).error(error).
                        transition(DrawableTransitionOptions.withCrossFade(600)).into(img);
            } else {
                ImageLoader2.getRequestManager(img.getContext()).loadString(url).load(url).
                        transition(DrawableTransitionOptions.withCrossFade(600)).into(img);
            }
        }
    }

    public static void loadImageCrossFade(String url, ImageView img) {
        loadImageFadeWithPlaceholder(url, img, -1);
    }

    public static void loadRoundedImage(String url, ImageView img, int cornerDp) {
        loadRoundedImageWithPlaceholder(url, img, cornerDp, -1);
    }

    public static void loadRoundImage(String url, ImageView img, int cornerDp, @DrawableRes int error) {
        loadRoundedImageWithPlaceholder(url, img, cornerDp, error);
    }

    /**
     * 圆角显示
     */
    @SuppressLint("CheckResult")
    public static void loadRoundedImageWithPlaceholder(String url, ImageView img, int cornerDp, @DrawableRes int error) {
        if (img == null || img.getContext() == null) return;
        if (Util.isOnMainThread()) {

            // transform, placeholder and error change fresh RequestOptions in place, so their
            // return values can be ignored, which the CheckResult suppression allows.
            RequestOptions options = new RequestOptions();
            // The corner radius is converted from dp to pixels by screen density. For example, 8
            // dp at density 3.0 gives 24 px.
            options.transform(new RoundedCorners(SizeUtils.dp2px(cornerDp)));
            if (error != -1) {
                options.placeholder(error);
                options.error(error);
            }

            //crossFade动画
            DrawableCrossFadeFactory factory =
                    new DrawableCrossFadeFactory.Builder(200).setCrossFadeEnabled(true).build();

            // A thumbnail at 0.4 of the target size shows first: for a 500 by 300 target that is
            // 200 by 120. With cross-fade enabled, the placeholder fades out while the image fades
            // in over 200 ms.
            ImageLoader2.getRequestManager(img.getContext())
                    .loadString(url)
                    .thumbnail(0.4f) //缩略图为原图的0.4倍
                    .transition(DrawableTransitionOptions.with(factory))//交叉淡入过渡
                    .set(GifOptions.DECODE_FORMAT, DecodeFormat.DEFAULT) //Gif解码格式
                    .apply(options)
                    .into(img);
        }
    }

    @SuppressLint("CheckResult")
    public static void loadCustomTransformImage(String url, ImageView img,
                                                int cornerDp,
                                                boolean topLeft, boolean topRight,boolean bottomLeft,boolean bottomRight,
                                                @DrawableRes int error) {
        if (img == null || img.getContext() == null) return;
        if (Util.isOnMainThread()) {

            // Only corners whose flags are true are rounded, and the radius is converted from dp
            // to pixels first.
            RoundedCornersTransformation transformation=new  RoundedCornersTransformation(img.getContext(), SizeUtils.dp2px(cornerDp));
            transformation.setCorners(topLeft,topRight,bottomLeft,bottomRight);

            RequestOptions options = new RequestOptions();
            options.transform(transformation);
            // Memory and disk caches are both skipped, so every call downloads, decodes and
            // transforms the image again.
            options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
            if (error != -1) {
                options.placeholder(error);
                options.error(error);
            }
            // Calls Glide.with directly instead of ImageLoader2, so this uses Glide's own request
            // builder.
            Glide.with(img.getContext()).load(url).apply(options).into(img);;
        }
    }


    public static void loadBitmapWithCorners(Bitmap bitmap, ImageView img, int cornerDp, @DrawableRes int error, GlideRoundTransform.CornerType type) {
        if (img == null || img.getContext() == null) return;
        if (Util.isOnMainThread()) {
            if (error != -1) {
                // GlideRoundTransform gets cornerDp as given, with no conversion to pixels, plus 0
                // and the corner type.
                ImageLoader2.getRequestManager(img.getContext()).loadBitmap(bitmap).placeholder(error).error(error).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(cornerDp, 0, type))).into(img);
            } else {
                ImageLoader2.getRequestManager(img.getContext()).loadBitmap(bitmap).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(cornerDp, 0,
                        type))).into(img);
            }
        }
    }


    public static void loadImageWithCorners(String url, ImageView img, int cornerDp, @DrawableRes int error, GlideRoundTransform.CornerType type) {
        if (img == null || img.getContext() == null) return;
        if (Util.isOnMainThread()) {
            if (error != -1) {
                ImageLoader2.getRequestManager(img.getContext()).loadString(url).placeholder(error).error(error).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(cornerDp, 0, type))).into(img);
            } else {
                ImageLoader2.getRequestManager(img.getContext()).loadString(url).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(cornerDp, 0,
                        type))).into(img);
            }
        }
    }


    /**
     * 加载圆角图片
     */
    public static void loadCornerImage(String url, ImageView img, int cornerDp, @DrawableRes int error) {
        // ALL is passed as the corner type, and the other arguments go through unchanged.
        loadImageWithCorners(url, img, cornerDp, error, GlideRoundTransform.CornerType.ALL);
    }


    /**
     * 加载圆角图片，不带占位图
     */
    public static void loadCornerImageDefault(String url, ImageView img, int cornerDp) {
        loadCornerImage(url, img, cornerDp, -1);
    }


    public static void loadBitmapWithCorners(Bitmap bitmap, ImageView img, int cornerDp, @DrawableRes int error) {
        loadBitmapWithCorners(bitmap, img, cornerDp, error, GlideRoundTransform.CornerType.ALL);
    }


    /**
     * 加载圆形图片
     */
    public static void loadCircleImageWithPlaceholder(String url, ImageView img, @DrawableRes int error) {
        if (img == null || img.getContext() == null) return;
        if (Util.isOnMainThread()) {
            if (error != -1) {
                // Every CropCircleTransformation instance shares one cache key, so a new instance
                // per call still reuses cached circles.
                ImageLoader2.getRequestManager(img.getContext()).loadString(url).placeholder(error).error(error).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(img);
            } else {
                ImageLoader2.getRequestManager(img.getContext()).loadString(url).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(img);
            }
        }
    }


    /**
     * 加载模糊图片
     */
    public static void loadBlurredImage(String url, ImageView img, @DrawableRes int error, float blur) {
        if (img == null || img.getContext() == null) return;
        if (Util.isOnMainThread()) {
            if (error != -1) {
                // The view's context and the blur value go to GlideBlurTransform, which is applied
                // to the loaded bitmap before display.
                ImageLoader2.getRequestManager(img.getContext()).loadString(url).placeholder(error).error(error).apply(RequestOptions.bitmapTransform(new GlideBlurTransform(img.getContext(), blur))).into(img);
            } else {
                ImageLoader2.getRequestManager(img.getContext()).loadString(url).apply(RequestOptions.bitmapTransform(new GlideBlurTransform(img.getContext(), blur))).into(img);
            }
        }
    }


    /**
     * 加载圆形图片
     */
    public static void loadCircleImage(String url, ImageView img) {
        loadCircleImageWithPlaceholder(url, img, -1);
    }

    /***
     * 变换后显示
     */
    public static void loadTransformedImage(String url, ImageView imageView, BitmapTransformation transformation) {
        // The transformation is passed in unchecked. loadNullableTransformedImage is the variant
        // that handles null by loading without it.
        if (imageView == null || imageView.getContext() == null) return;
        if (Util.isOnMainThread()) {
            RequestOptions options = new RequestOptions();
            options.transform(transformation);
            ImageLoader2.getRequestManager(imageView.getContext())
                    .loadString(url)
                    .apply(options)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(imageView);
        }
    }

    public static void loadNullableTransformedImage(String url, ImageView imageView, BitmapTransformation transformation) {
        if (imageView == null || imageView.getContext() == null) return;
        if (Util.isOnMainThread()) {
            // A null transformation loads the image plain, still with cross-fade.
            if (transformation != null) {
                RequestOptions options = new RequestOptions();
                options.transform(transformation);
                ImageLoader2.getRequestManager(imageView.getContext())
                        .loadString(url)
                        .apply(options)
                        .transition(new DrawableTransitionOptions().crossFade())
                        .into(imageView);
            } else {
                ImageLoader2.getRequestManager(imageView.getContext())
                        .loadString(url)
                        .transition(new DrawableTransitionOptions().crossFade())
                        .into(imageView);
            }
        }
    }

    public static void loadCircleImageFadeWithPlaceholder(String url, ImageView imageView, int res) {
        if (imageView == null || imageView.getContext() == null) return;
        // The placeholder is set before the thread check and without the -1 test, so res is always
        // passed as given.
        RequestOptions options = new RequestOptions();
        options.placeholder(res);
        if (Util.isOnMainThread()) {
            options.transform(new CropCircleTransformation());
            ImageLoader2.getRequestManager(imageView.getContext())
                    .loadString(url)
                    .apply(options)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(imageView);
        }
    }

    /***
     * 加载本地图片
     * @param path      本地图片路径
     * @param res       本地加载失败占位图id
     */
    public static void loadLocalImage(ImageView imageView, String path, @DrawableRes int res) {
        // There is no main-thread check here. An empty path returns before any request starts.
        if (imageView == null || imageView.getContext() == null) return;
        if (TextUtils.isEmpty(path)) return;
        File file = new File(path);
        // res is only the error image, so no placeholder shows while the file decodes.
        ImageLoader2.getRequestManager(imageView.getContext())
                .loadFile(file)
                .error(res)
                .transition(new DrawableTransitionOptions().crossFade())
                .into(imageView);
    }

    /**
     * 加载本地图片，如果存在就加载，返回true，不存在不做处理，返回false
     */
    public static boolean loadLocalImageIfExists(ImageView imageView, String path) {
        if (imageView == null || imageView.getContext() == null) return false;
        if (TextUtils.isEmpty(path)) return false;
        File file = new File(path);
        // A result of true means the file existed and a load began, not that decoding succeeded.
        if (!file.exists()) {
            return false;
        }
        ImageLoader2.getRequestManager(imageView.getContext())
                .loadFile(file)
                .transition(new DrawableTransitionOptions().crossFade())
                .into(imageView);
        return true;
    }

    /**
     * 下载网络图片，返回下载后文件的绝对路径，此方法要放在子线程中操作
     *
     * @param url 图片网络地址
     * @return 返回的图片地址，如果下载失败，返回null，如果下载成功，返回下载后的绝对路径
     */
    public static String downloadImagePath(Context context, String url) {
        File file = null;
        try {
            // get blocks until the download finishes, and the file returned is Glide's cached copy
            // of the source data. Glide refuses to block on the main thread. That case and any
            // download failure are caught and turned into null.
            file = ImageLoader2.getRequestManager(context).downloadOnlyBuilder().load(url).
                    submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
            if (file != null) {
                return file.getAbsolutePath();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void loadResourceTransformed(int resourceId, ImageView imageView, BitmapTransformation transformation) {
        if (imageView == null || imageView.getContext() == null) return;
        if (Util.isOnMainThread()) {
            // asBitmapBuilder decodes the resource as a Bitmap, so there is no drawable
            // cross-fade. A null transformation loads the resource unchanged.
            if (transformation != null) {
                RequestOptions options = new RequestOptions();
                options.transform(transformation);
                ImageLoader2.getRequestManager(imageView.getContext())
                        .asBitmapBuilder()
                        .load(resourceId)
                        .apply(options)
                        .into(imageView);
            } else {
                ImageLoader2.getRequestManager(imageView.getContext())
                        .asBitmapBuilder()
                        .load(resourceId)
                        .into(imageView);
            }
        }
    }

    /**
     * 保存bitmap 到glide的缓存目录
     *
     * @return 保存后的文件路径
     */
    public static String saveBitmapToCache(Context context, Bitmap bitmap) {
        // Glide's photo cache directory may be null. The file name is media plus the current time
        // in milliseconds, so two saves in the same millisecond write the same file and the second
        // replaces the first.
        File mediaStorageDir = ImageLoader2.getPhotoCacheDir(context);
        File mediaFile = new File(mediaStorageDir, "media" + System.currentTimeMillis());
        if (saveBitmapToFile(mediaFile, bitmap)) {
            return mediaFile.getAbsolutePath();
        }

        // Failure gives an empty string, not null.
        return "";
    }

    public static boolean saveBitmapToFile(File file, Bitmap bitmap) {
        // Parent directories are created first so that the output stream can open the file.
        ensureParentDirectory(file.getAbsolutePath());
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Always JPEG at quality 100, whatever the file name. Any transparency in the bitmap
            // is lost because JPEG has no alpha channel.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // A failure to open or close the stream returns false after the stack trace is
            // printed.
            return false;
        }
    }

    public static void loadImageFadeIn(String url, ImageView imageView) {
        if (imageView == null || imageView.getContext() == null) return;
        if (Util.isOnMainThread()) {
            ImageLoader2.getRequestManager(imageView.getContext())
                    .loadString(url)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(imageView);
        }
    }

    public static void loadTransformedImageFade(String url, ImageView imageView, BitmapTransformation transformation) {
        if (imageView == null || imageView.getContext() == null) return;
        if (Util.isOnMainThread()) {
            // Same as loadNullableTransformedImage: a null transformation loads plain, with
            // cross-fade.
            if (transformation != null) {
                RequestOptions options = new RequestOptions();
                options.transform(transformation);
                ImageLoader2.getRequestManager(imageView.getContext())
                        .loadString(url)
                        .apply(options)
                        .transition(new DrawableTransitionOptions().crossFade())
                        .into(imageView);
            } else {
                ImageLoader2.getRequestManager(imageView.getContext())
                        .loadString(url)
                        .transition(new DrawableTransitionOptions().crossFade())
                        .into(imageView);
            }
        }
    }

    public static void loadImageWithPlaceholderId(String url, int plachHolderResId, final ImageView imageView) {
        if (imageView == null || imageView.getContext() == null) return;
        if (Util.isOnMainThread()) {
            RequestOptions options = new RequestOptions();
            // The placeholder id is used as given, and -1 is not treated specially here.
            options.placeholder(plachHolderResId);
            ImageLoader2.getRequestManager(imageView.getContext()).
                    loadString(url).
                    apply(options).
                    transition(new DrawableTransitionOptions().crossFade())
                    .into(imageView);
        }
    }

    public static void loadUrlImage(ImageView imageView, GlideUrl url) {
        if (imageView == null || imageView.getContext() == null) return;
        if (Util.isOnMainThread()) {
            // Loading a GlideUrl object lets the caller supply request headers with the URL.
            // AUTOMATIC lets Glide choose which data to keep on disk.
            ImageLoader2.getRequestManager(imageView.getContext())
                    .loadObject(url)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(imageView);
        }
    }

    public static void loadResourceImage(int resourceId, int plachHolderResId, ImageView imageView) {
        if (imageView == null || imageView.getContext() == null) return;
        if (Util.isOnMainThread()) {
            RequestOptions options = new RequestOptions();
            options.placeholder(plachHolderResId);
            // Loads a drawable resource with the same placeholder and cross-fade pattern as the
            // URL loaders.
            ImageLoader2.getRequestManager(imageView.getContext())
                    .loadResId(resourceId)
                    .apply(options)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(imageView);
        }
    }


    public static void ensureParentDirectory(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        // If the file already exists, its parent exists too, so nothing is done.
        if (file.exists()) {
            return;
        }
        File parentFile = file.getParentFile();
        if (parentFile != null) {
            // mkdirs returns false when the directories already existed or could not be made. The
            // result is only logged.
            Log.e("msg", "boolean: " + parentFile.mkdirs());
        }


    }

    public static void downloadFile(Context context, String url, final ImageRequestListener<File> listener) {
        // There is no thread or null check. The listener gets the downloaded file only on success,
        // and failures produce no callback.
        Glide.with(context).
                asFile().
                load(url).
                into(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        if (listener != null && resource != null) {
                            listener.onImageRequestFinish(resource);
                        }

                    }
                });

    }

    /*
     *加载bitmap回调
     */
    @MainThread
    public static void loadBitmapCallback(Context context, String url, final ImageRequestListener<Bitmap> listener) {
        // Relies on the caller being on the main thread. The annotation states this, but the code
        // does not check it.
        ImageLoader2.getRequestManager(context).asBitmapBuilder().load(url).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (listener != null && resource != null) {
                    listener.onImageRequestFinish(resource);
                }
            }
        });
    }

    /***
     * 按内存等级裁剪Glide缓存，界面隐藏时先清空内存缓存
     */
    public static void trimMemory2(Context context, int level) {
        // When the UI is hidden, the whole memory cache is cleared first and Glide still trims by
        // level, so both steps run at that level.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            ImageLoader2.getGlide(context).clearMemory();
        }
        ImageLoader2.getGlide(context).trimMemory(level);
    }

    /***
     * 清除Glide内存缓存
     */
    public static void clearMemory2(Context context) {
        ImageLoader2.getGlide(context).clearMemory();
    }

    /**
     * Receives the loaded resource once, on success. The interface has no method for failure.
     */
    public interface ImageRequestListener<T> {
        void onImageRequestFinish(T t);
    }


}
