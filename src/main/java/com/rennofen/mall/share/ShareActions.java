/*
 * Builds configured share actions for the Umeng social SDK without opening its share panel. Each
 * builder takes the calling Activity and wraps the content in the matching media object: text,
 * image, web link, music, video, emoji or mini program. It attaches a thumbnail and returns the
 * ShareAction with a callback set. No platform is chosen and nothing is sent here, so the caller
 * must pick a target and trigger the share. A null listener is replaced by defaultListener, which
 * dismisses the static dialog on a result and toasts the error message on failure.
 */
package com.rennofen.mall.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseDialogFragment;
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
 * 构建友盟分享动作（不打开分享面板）
 */
public class ShareActions {
    private static SHARE_MEDIA[] defaultPlatforms = {
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.QQ,
            SHARE_MEDIA.QZONE,
            SHARE_MEDIA.SINA
    };

    /**
     * Read by defaultListener only when a result arrives, not when the action is built, so
     * whatever dialog is assigned at that moment is the one dismissed. It is consulted only when
     * the caller passed a null listener, and an unset value is skipped.
     */
    public static BaseDialogFragment dialog;

    /**
     * 分享文本内容
     *
     * @param text 文本内容
     */
    public static ShareAction buildText(Activity activity, String text, UMShareListener listener) {
        // Every builder falls back to defaultListener on a null listener, so the callback is never
        // left unset. A listener passed in replaces that behaviour entirely, including the dialog
        // dismissal.
        if (listener == null)
            listener = defaultListener;
        // Text-only share: no media object and no thumbnail are attached.
        return new ShareAction(activity)
                .withText(text)
                .setCallback(listener);
    }

    /**
     * 分享单张资源id图片
     *
     * @param activity
     * @param resId
     * @return ShareAction
     */
    public static ShareAction buildImageRes(Activity activity, int resId, UMShareListener listener) {
        if (listener == null)
            listener = defaultListener;
        UMImage image = new UMImage(activity, resId);
        // The thumbnail is a second UMImage built from the same resource id, so the preview
        // matches the shared image. The URL, File and Bitmap builders follow the same pattern with
        // their own source.
        image.setThumb(new UMImage(activity, resId));
        return new ShareAction(activity)
                .withMedia(image)
                .setCallback(listener);
    }

    /**
     * 分享单张网络图片
     *
     * @param activity
     * @param url
     * @return ShareAction
     */
    public static ShareAction buildImageUrl(Activity activity, String url, UMShareListener listener) {
        if (listener == null)
            listener = defaultListener;
        UMImage image = new UMImage(activity, url);
        // url is loaded as a network image for both the shared picture and its thumbnail.
        image.setThumb(new UMImage(activity, url));
        return new ShareAction(activity)
                .withMedia(image)
                .setCallback(listener);
    }

    /**
     * 分享单张文件（图片）
     *
     * @param activity
     * @param file
     * @return ShareAction
     */
    public static ShareAction buildImageFile(Activity activity, File file, UMShareListener listener) {
        if (listener == null)
            listener = defaultListener;
        UMImage image = new UMImage(activity, file);
        image.setThumb(new UMImage(activity, file));
        return new ShareAction(activity)
                .withMedia(image)
                .setCallback(listener);
    }

    /**
     * 分享单张bitmap（图片）
     *
     * @param activity
     * @param bitmap
     * @return ShareAction
     */
    public static ShareAction buildImageBitmap(Activity activity, Bitmap bitmap, UMShareListener listener) {
        if (listener == null)
            listener = defaultListener;
        UMImage image = new UMImage(activity, bitmap);
        image.setThumb(new UMImage(activity, bitmap));
        return new ShareAction(activity)
                .withMedia(image)
                .setCallback(listener);
    }

    /**
     * 分享链接 默认图标
     *
     * @param activity
     * @param webUrl
     * @param title
     * @param description
     * @return ShareAction
     */
    public static ShareAction buildWebLink(Activity activity, String webUrl, String title, String description, UMShareListener listener) {
        if (listener == null)
            listener = defaultListener;
        UMWeb web = new UMWeb(webUrl);
        web.setTitle(title);//标题
        // The thumbnail is always the app launcher icon here. buildWebLinkThumb and
        // buildWebLinkBitmap take the thumbnail from the caller instead.
        web.setThumb(new UMImage(activity, R.mipmap.launcher));  //缩略图
        web.setDescription(description);//描述
        return new ShareAction(activity)
                .withMedia(web)
                .setCallback(listener);
    }

    /**
     * 分享链接
     *
     * @param activity
     * @param webUrl
     * @param title
     * @param description
     * @param thumbUrl
     * @return ShareAction
     */
    public static ShareAction buildWebLinkThumb(Activity activity, String webUrl, String title, String description, String thumbUrl, UMShareListener listener) {
        if (listener == null)
            listener = defaultListener;
        UMWeb web = new UMWeb(webUrl);
        web.setTitle(title);//标题
        // thumbUrl is loaded only as the thumbnail image, while webUrl is the link being shared;
        // the two are independent.
        web.setThumb(new UMImage(activity, thumbUrl));  //缩略图
        web.setDescription(description);//描述
        return new ShareAction(activity)
                .withMedia(web)
                .setCallback(listener);
    }

    /**
     * 分享链接
     *
     * @param activity
     * @param webUrl
     * @param title
     * @param description
     * @param bitmap      缩略图
     * @return ShareAction
     */
    public static ShareAction buildWebLinkBitmap(Activity activity, String webUrl, String title, String description, Bitmap bitmap, UMShareListener listener) {
        if (listener == null)
            listener = defaultListener;
        UMWeb web = new UMWeb(webUrl);
        web.setTitle(title);//标题
        web.setThumb(new UMImage(activity, bitmap));  //缩略图
        web.setDescription(description);//描述

        return new ShareAction(activity)
                .withMedia(web)
                .setCallback(listener);
    }

    /**
     * 分享音乐
     *
     * @param activity
     * @param musicUrl    音乐地址
     * @param title       音乐标题
     * @param description 音乐描述
     * @param targetUrl   分享链接
     * @return ShareAction
     */
    public static ShareAction buildMusic(Activity activity, String musicUrl, String title, String description, String targetUrl, UMShareListener listener) {
        if (listener == null)
            listener = defaultListener;
        UMusic music = new UMusic(musicUrl);
        music.setTitle(title);//标题
        music.setThumb(new UMImage(activity, R.mipmap.launcher));//默认缩略图
        music.setDescription(description);//描述
        // targetUrl, the share link per the parameter docs, is set separately from the audio URL
        // passed to the constructor.
        music.setmTargetUrl(targetUrl);
        return new ShareAction(activity)
                .withMedia(music)
                .setCallback(listener);
    }

    /**
     * 分享视频
     *
     * @param activity
     * @param videoUrl
     * @param title
     * @param description
     * @return ShareAction
     */
    public static ShareAction buildVideo(Activity activity, String videoUrl, String title, String description, UMShareListener listener) {
        if (listener == null)
            listener = defaultListener;
        UMVideo video = new UMVideo(videoUrl);
        // Video and music builders take no thumbnail parameter, so both use the launcher icon.
        video.setThumb(new UMImage(activity, R.mipmap.launcher));
        video.setTitle(title);
        video.setDescription(description);
        return new ShareAction(activity)
                .withMedia(video)
                .setCallback(listener);
    }

    /**
     * 分享文本内容和网络图片
     *
     * @param activity
     * @param text
     * @param imageUrl
     * @return ShareAction
     */
    public static ShareAction buildTextImage(Activity activity, String imageUrl, String text, UMShareListener listener) {
        if (listener == null)
            listener = defaultListener;
        UMImage image = new UMImage(activity, imageUrl);
        image.setThumb(new UMImage(activity, imageUrl));
        // Text and image are attached to the same action, so one share carries both.
        return new ShareAction(activity)
                .withText(text)
                .withMedia(image)
                .setCallback(listener);
    }

    /**
     * 分享多张网络图片及文本
     *
     * @param activity
     * @param imageUrls
     * @param text
     * @return ShareAction
     */
    public static ShareAction buildImages(Activity activity, String[] imageUrls, String text, UMShareListener listener) {
        if (listener == null)
            listener = defaultListener;
        // The array is sized from imageUrls, so a null array throws here and an empty one builds
        // an action carrying only the text. Each slot gets its own image plus a thumbnail from the
        // same URL, keeping input order. For example, two URLs give images[0] and images[1] in
        // that order.
        UMImage[] images = new UMImage[imageUrls.length];
        for (int i = 0; i < imageUrls.length; i++) {
            UMImage image = new UMImage(activity, imageUrls[i]);
            image.setThumb(new UMImage(activity, imageUrls[i]));
            images[i] = image;
        }
        return new ShareAction(activity)
                .withText(text)
                .withMedias(images)
                .setCallback(listener);
    }

    /**
     * Shares an emoji loaded from emojiPath; the same path also feeds the thumbnail as a plain
     * UMImage.
     */
    public static ShareAction buildEmoji(Activity activity, String emojiPath, UMShareListener listener) {
        if (listener == null)
            listener = defaultListener;
        UMEmoji emoji = new UMEmoji(activity, emojiPath);
        emoji.setThumb(new UMImage(activity, emojiPath));
        return new ShareAction(activity)
                .withMedia(emoji)
                .setCallback(listener);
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
     * @return ShareAction
     */
    public static ShareAction buildMiniProgram(Activity activity, String webUrl, String title, String description, String path, String userName, UMShareListener listener) {
        if (listener == null)
            listener = defaultListener;
        UMMin min = new UMMin(webUrl);
        // The mini-program share also uses the launcher icon as its thumbnail. webUrl goes to the
        // constructor, and path sets the jump target per the parameter docs.
        min.setThumb(new UMImage(activity, R.mipmap.launcher));
        min.setTitle(title);
        min.setDescription(description);
        min.setPath(path);
        // 小程序原始id,在微信平台查询
        min.setUserName(userName);
        return new ShareAction(activity)
                .withMedia(min)
                .setCallback(listener);
    }

    /**
     * Fallback callback shared by every builder. onResult dismisses the static dialog if one is
     * set. onError shows the throwable's message in a long toast built from the application
     * context, so it does not depend on the sharing Activity. onStart and onCancel do nothing.
     */
    public static UMShareListener defaultListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Null check keeps a result with no dialog assigned from failing.
            if (dialog != null)
                dialog.dismiss();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(App.getInstance(), throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

}
