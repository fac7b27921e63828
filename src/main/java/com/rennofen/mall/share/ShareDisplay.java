/*
 * Opens the Umeng share panel so the user can choose where to share. Each open method builds the
 * same media objects as the ShareActions builders, with thumbnails taken from the content itself
 * or from the launcher icon. It then sets which platforms the panel lists, attaches the callback
 * and calls open(). The image, web link, music and video methods list displayPlatforms, while
 * text, text-with-image, multi-image, emoji and mini-program shares use their own shorter lists. A
 * null listener falls back to a private defaultListener that only reports errors.
 */
package com.rennofen.mall.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

import java.io.File;

/**
 * 打开友盟分享面板进行分享
 */
public final class ShareDisplay {

    /**
     * Panel list for the image, web link, music and video shares; this order is the order handed
     * to setDisplayList.
     */
    private static SHARE_MEDIA[] displayPlatforms = {
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.QQ,
            SHARE_MEDIA.QZONE,
            SHARE_MEDIA.SINA
    };

    /**
     * 分享文本内容
     *
     * @param text 文本内容
     */
    public static void openText(Activity activity, String text, UMShareListener listener) {
        // As in every open method, a null listener is swapped for defaultListener before the
        // action is built.
        if (listener == null)
            listener = defaultListener;
        // The text panel lists WEIXIN, WEIXIN_CIRCLE, QZONE and SINA, which is displayPlatforms
        // without QQ. open() shows the panel at once, and the result for the platform the user
        // taps reaches the listener.
        new ShareAction(activity)
                .withText(text)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
                .setCallback(listener)
                .open();
    }

    /**
     * 分享单张资源id图片
     *
     * @param activity
     * @param resId
     */
    public static void openImageRes(Activity activity, int resId, UMShareListener listener) {
        if (listener == null)
            listener = defaultListener;
        UMImage image = new UMImage(activity, resId);
        // The thumbnail is a second UMImage from the same resource id. The URL, File and Bitmap
        // variants repeat this with their own source.
        image.setThumb(new UMImage(activity, resId));
        new ShareAction(activity)
                .withMedia(image)
                .setDisplayList(displayPlatforms)
                .setCallback(listener)
                .open();
    }

    /**
     * 分享单张网络图片
     *
     * @param activity
     * @param url
     */
    public static void openImageUrl(Activity activity, String url, UMShareListener listener) {
        if (listener == null)
            listener = defaultListener;
        UMImage image = new UMImage(activity, url);
        image.setThumb(new UMImage(activity, url));
        // url is loaded as a network image for both the picture and its thumbnail.
        new ShareAction(activity)
                .withMedia(image)
                .setDisplayList(displayPlatforms)
                .setCallback(listener)
                .open();
    }

    /**
     * 分享单张文件（图片）
     *
     * @param activity
     * @param file
     */
    public static void openImageFile(Activity activity, File file, UMShareListener listener) {
        if (listener == null)
            listener = defaultListener;
        UMImage image = new UMImage(activity, file);
        image.setThumb(new UMImage(activity, file));
        new ShareAction(activity)
                .withMedia(image)
                .setDisplayList(displayPlatforms)
                .setCallback(listener)
                .open();
    }

    /**
     * 分享单张bitmap（图片）
     *
     * @param activity
     * @param bitmap
     */
    public static void openImageBitmap(Activity activity, Bitmap bitmap, UMShareListener listener) {
        if (listener == null)
            listener = defaultListener;
        UMImage image = new UMImage(activity, bitmap);
        image.setThumb(new UMImage(activity, bitmap));
        new ShareAction(activity)
                .withMedia(image)
                .setDisplayList(displayPlatforms)
                .setCallback(listener)
                .open();
    }

    /**
     * 分享链接 默认图标
     *
     * @param activity
     * @param webUrl
     * @param title
     * @param description
     */
    public static void openWebLink(Activity activity, String webUrl, String title, String description, UMShareListener listener) {
        if (listener == null)
            listener = defaultListener;
        UMWeb web = new UMWeb(webUrl);
        web.setTitle(title);//标题
        // There is no caller-supplied thumbnail variant for links here, unlike ShareActions, so
        // the launcher icon is always used.
        web.setThumb(new UMImage(activity, R.mipmap.launcher));  //缩略图
        web.setDescription(description);//描述
        new ShareAction(activity)
                .withMedia(web)
                .setDisplayList(displayPlatforms)
                .setCallback(listener)
                .open();
    }

    /**
     * 分享音乐
     *
     * @param activity
     * @param musicUrl    音乐地址
     * @param title       音乐标题
     * @param description 音乐描述
     * @param targetUrl   分享链接
     */
    public static void openMusic(Activity activity, String musicUrl, String title, String description, String targetUrl, UMShareListener listener) {
        if (listener == null)
            listener = defaultListener;
        UMusic music = new UMusic(musicUrl);
        music.setTitle(title);//标题
        music.setThumb(new UMImage(activity, R.mipmap.launcher));//默认缩略图
        music.setDescription(description);//描述
        // targetUrl is set apart from the audio URL given to the constructor.
        music.setmTargetUrl(targetUrl);
        new ShareAction(activity)
                .withMedia(music)
                .setDisplayList(displayPlatforms)
                .setCallback(listener)
                .open();
    }

    /**
     * 分享视频
     *
     * @param activity
     * @param videoUrl
     * @param title
     * @param description
     */
    public static void openVideo(Activity activity, String videoUrl, String title, String description, UMShareListener listener) {
        if (listener == null)
            listener = defaultListener;
        UMVideo video = new UMVideo(videoUrl);
        // Video has no thumbnail parameter, so the launcher icon is used.
        video.setThumb(new UMImage(activity, R.mipmap.launcher));
        video.setTitle(title);
        video.setDescription(description);
        new ShareAction(activity)
                .withMedia(video)
                .setDisplayList(displayPlatforms)
                .setCallback(listener)
                .open();
    }

    /**
     * 分享文本内容和网络图片
     *
     * @param activity
     * @param url
     * @param text
     */
    public static void openTextImage(Activity activity, String url, String text, UMShareListener listener) {
        if (listener == null)
            listener = defaultListener;
        UMImage image = new UMImage(activity, url);
        image.setThumb(new UMImage(activity, url));
        // Text plus image is offered only for SINA, the single entry in this panel.
        new ShareAction(activity)
                .withText(text)
                .withMedia(image)
                .setDisplayList(SHARE_MEDIA.SINA)
                .setCallback(listener)
                .open();
    }

    /**
     * 分享多张网络图片及文本
     *
     * @param activity
     * @param imageUrls
     * @param text
     */
    public static void openImages(Activity activity, String[] imageUrls, String text, UMShareListener listener) {
        if (listener == null)
            listener = defaultListener;
        // The array is sized from imageUrls, so a null array throws and an empty one leaves only
        // the text. Each URL yields one image with a thumbnail from the same URL, in input order.
        UMImage[] images = new UMImage[imageUrls.length];
        for (int i = 0; i < imageUrls.length; i++) {
            UMImage image = new UMImage(activity, imageUrls[i]);
            image.setThumb(new UMImage(activity, imageUrls[i]));
            images[i] = image;
        }
        // Multiple images are offered only for QZONE and SINA.
        new ShareAction(activity)
                .withText(text)
                .withMedias(images)
                .setDisplayList(SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
                .setCallback(listener)
                .open();
    }

    /**
     * Opens a panel for an emoji loaded from emojiPath, which also supplies the thumbnail; only
     * WEIXIN is listed.
     */
    public static void openEmoji(Activity activity, String emojiPath, UMShareListener listener) {
        if (listener == null)
            listener = defaultListener;
        UMEmoji emoji = new UMEmoji(activity, emojiPath);
        emoji.setThumb(new UMImage(activity, emojiPath));
        new ShareAction(activity)
                .withMedia(emoji)
                .setDisplayList(SHARE_MEDIA.WEIXIN)
                .setCallback(listener)
                .open();
    }

    /**
     * 小程序
     *
     * @param activity
     * @param webUrl
     * @param title
     * @param description
     * @param path        跳转路径
     * @param userName
     */
    public static void openMiniProgram(Activity activity, String webUrl, String title, String description, String path, String userName, UMShareListener listener) {
        if (listener == null)
            listener = defaultListener;
        UMMin min = new UMMin(webUrl);
        min.setThumb(new UMImage(activity, R.mipmap.launcher));
        min.setTitle(title);
        min.setDescription(description);
        min.setPath(path);
        // userName and path are passed through unchanged, and the panel lists WEIXIN only.
        min.setUserName(userName);
        new ShareAction(activity)
                .withMedia(min)
                .setDisplayList(SHARE_MEDIA.WEIXIN)
                .setCallback(listener)
                .open();
    }

    /**
     * Private fallback callback. Unlike the ShareActions listener, it dismisses nothing on a
     * result and only acts when a share fails.
     */
    private static UMShareListener defaultListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // The throwable's message is shown as-is in a long toast built from the application
            // context, so the user sees the SDK's own error text.
            Toast.makeText(App.getInstance(), throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

}
