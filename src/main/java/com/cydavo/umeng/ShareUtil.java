/*
 * Builds Umeng share actions for text, images, web links, music, video, emoji and WeChat mini
 * programs, and opens the share board for each. Every method follows the same path. It swaps a
 * null listener for a shared no-op listener, and for media it wraps the input in the matching
 * Umeng object, usually with a thumbnail. It then chains content, the platforms to show, the
 * callback and open on a new ShareAction bound to the given Activity. Most methods list WeChat
 * chat and Moments through DEFAULT_PLATFORMS, and a few pick their own platforms. Only the two
 * web-link methods open the board with the white-background config.
 */
package com.cydavo.umeng;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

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
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.io.File;

public final class ShareUtil {

    /**
     * Holds the chat and Moments targets that most methods below pass to setDisplayList; each of
     * those calls reads this same array.
     */
    private static SHARE_MEDIA[] DEFAULT_PLATFORMS = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE};
    /**
     * Built once when the class loads and reused by both web-link shares, so they open the board
     * with a white background.
     */
    private static ShareBoardConfig SHARE_BOARD_CONFIG = new ShareBoardConfig().setShareboardBackgroundColor(Color.parseColor("#ffffff"));

    /**
     * 默认结果监听
     */
    private static UMShareListener DEFAULT_SHARE_LISTENER = new UMShareListener() {
        // All four callbacks are empty, so shares made without a listener give the caller no
        // notice of start, success, error or cancel.
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * Shares plain text only; unlike the media methods, it shows QQ Zone and Sina Weibo as well as
     * the two WeChat targets.
     */
    public static void shareText(Activity activity, String text, UMShareListener umShareListener) {
        // The parameter is reassigned in place, so setCallback below always gets a non-null
        // listener; a guard of this kind opens each method.
        if (umShareListener == null) {
            umShareListener = DEFAULT_SHARE_LISTENER;
        }
        new ShareAction(activity)
                .withText(text)//分享内容
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)//显示的平台
                .setCallback(umShareListener)//回调监听
                .open();
    }

    /**
     * 分享资源图片
     */
    public static void shareImageResource(Activity activity, int resId, UMShareListener umShareListener) {
        if (umShareListener == null) {
            umShareListener = DEFAULT_SHARE_LISTENER;
        }
        // The main image and its thumbnail are two separate UMImage objects built from the same
        // resource id.
        UMImage umImage = new UMImage(activity, resId);//资源文件
        umImage.setThumb(new UMImage(activity, resId));
        new ShareAction(activity)
                .withMedia(umImage)
                .setDisplayList(DEFAULT_PLATFORMS)
                .setCallback(umShareListener)//回调监听
                .open();
    }


    public static void shareImageUrl(Activity activity, String imageUrl, UMShareListener umShareListener) {
        if (umShareListener == null) {
            umShareListener = DEFAULT_SHARE_LISTENER;
        }
        // The URL is passed to UMImage without checks, for both the main image and the thumbnail.
        UMImage umImage = new UMImage(activity, imageUrl);//网络图片
        umImage.setThumb(new UMImage(activity, imageUrl));
        new ShareAction(activity)
                .withMedia(umImage)
                .setDisplayList(DEFAULT_PLATFORMS)
                .setCallback(umShareListener)//回调监听
                .open();
    }

    /**
     * Same flow as shareImageUrl, with the image read from a local File instead of a network
     * address.
     */
    public static void shareImageFile(Activity activity, File image, UMShareListener umShareListener) {
        if (umShareListener == null) {
            umShareListener = DEFAULT_SHARE_LISTENER;
        }
        UMImage umImage = new UMImage(activity, image);//本地文件
        umImage.setThumb(new UMImage(activity, image));
        new ShareAction(activity)
                .withMedia(umImage)
                .setDisplayList(DEFAULT_PLATFORMS)
                .setCallback(umShareListener)//回调监听
                .open();
    }

    /**
     * Same flow again, but from an in-memory Bitmap, which is used for both the main image and the
     * thumbnail.
     */
    public static void shareImageBitmap(Activity activity, Bitmap image, UMShareListener umShareListener) {
        if (umShareListener == null) {
            umShareListener = DEFAULT_SHARE_LISTENER;
        }
        UMImage umImage = new UMImage(activity, image);//bitmap 文件
        umImage.setThumb(new UMImage(activity, image));
        new ShareAction(activity)
                .withMedia(umImage)
                .setDisplayList(DEFAULT_PLATFORMS)
                .setCallback(umShareListener)//回调监听
                .open();
    }

    /**
     * Shares a link card whose title and description come from the arguments, with a thumbnail
     * always taken from the bundled share_icon mipmap.
     */
    public static void shareWebLink(Activity activity, String url, String title, String desc, UMShareListener umShareListener) {
        if (umShareListener == null) {
            umShareListener = DEFAULT_SHARE_LISTENER;
        }
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(new UMImage(activity, R.mipmap.share_icon));  //缩略图
        web.setDescription(desc);//描述
        // open is given SHARE_BOARD_CONFIG here, unlike the non-link shares, which open the board
        // without a config.
        new ShareAction(activity)
                .withMedia(web)
                .setDisplayList(DEFAULT_PLATFORMS)
                .setCallback(umShareListener)//回调监听
                .open(SHARE_BOARD_CONFIG);
    }

    /**
     * Works like shareWebLink, except the caller supplies the thumbnail as a Bitmap instead of the
     * bundled icon.
     */
    public static void shareWebLinkBitmap(Activity activity, String url, String title, String desc, Bitmap iconBitmap, UMShareListener umShareListener) {
        if (umShareListener == null) {
            umShareListener = DEFAULT_SHARE_LISTENER;
        }
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(new UMImage(activity, iconBitmap));  //缩略图
        web.setDescription(desc);//描述
        new ShareAction(activity)
                .withMedia(web)
                .setDisplayList(DEFAULT_PLATFORMS)
                .setCallback(umShareListener)//回调监听
                .open(SHARE_BOARD_CONFIG);
    }

    /**
     * audioUrl builds the UMusic item, targetUrl is stored on it through setmTargetUrl, and the
     * cover is always the bundled share_icon.
     */
    public static void shareMusic(Activity activity, String audioUrl, String title, String desc, String targetUrl, UMShareListener umShareListener) {
        if (umShareListener == null) {
            umShareListener = DEFAULT_SHARE_LISTENER;
        }
        UMusic music = new UMusic(audioUrl);
        music.setTitle(title);         //音乐标题
        music.setThumb(new UMImage(activity, R.mipmap.share_icon));  //音乐封面
        music.setDescription(desc);//音乐描述
        music.setmTargetUrl(targetUrl);
        new ShareAction(activity)
                .withMedia(music)
                .setDisplayList(DEFAULT_PLATFORMS)
                .setCallback(umShareListener)//回调监听
                .open();
    }

    public static void shareVideo(Activity activity, String videoUrl, String title, String desc, UMShareListener umShareListener) {
        // Unlike the other methods, this one puts the null fallback into a separate local variable
        // and leaves the parameter untouched; the result is the same.
        UMShareListener shareListener = umShareListener;
        if (umShareListener == null) {
            shareListener = DEFAULT_SHARE_LISTENER;
        }
        // The video card always uses the bundled share_icon as its thumbnail.
        UMVideo video = new UMVideo(videoUrl);
        video.setThumb(new UMImage(activity, R.mipmap.share_icon));
        video.setTitle(title);//视频的标题
        video.setDescription(desc);//视频的描述
        new ShareAction(activity)
                .withMedia(video)
                .setDisplayList(DEFAULT_PLATFORMS)
                .setCallback(shareListener)
                .open();
    }

    /**
     * 分享文字+图片到新浪微博
     */
    public static void shareTextWithImage(Activity activity, String imageUrl, String text, UMShareListener umShareListener) {
        if (umShareListener == null) {
            umShareListener = DEFAULT_SHARE_LISTENER;
        }
        UMImage umImage = new UMImage(activity, imageUrl);
        umImage.setThumb(new UMImage(activity, imageUrl));
        // Text and image travel in one ShareAction, and the board lists only Sina Weibo.
        new ShareAction(activity)
                .withText(text)//分享内容
                .withMedia(umImage)
                .setDisplayList(SHARE_MEDIA.SINA)
                .setCallback(umShareListener)//回调监听
                .open();
    }

    /**
     * 分享文字+多张图片到QQ空间、新浪微博
     */
    public static void shareImages(Activity activity, String[] imagesUrl, String text, UMShareListener umShareListener) {
        //设置多图
        if (umShareListener == null) {
            umShareListener = DEFAULT_SHARE_LISTENER;
        }
        // imagesUrl must be non-null, since its length sizes the array; an empty array passes an
        // empty UMImage array to withMedias.
        UMImage[] images = new UMImage[imagesUrl.length];
        // Each entry gets its own UMImage and a matching thumbnail, kept in input order; for
        // example, three URLs fill images[0] to images[2].
        for (int i = 0; i < imagesUrl.length; i++) {
            UMImage umImage = new UMImage(activity, imagesUrl[i]);
            umImage.setThumb(new UMImage(activity, imagesUrl[i]));
            images[i] = umImage;
        }
        //添加多张图片
        new ShareAction(activity)
                .withText(text)//分享内容
                .withMedias(images)
                .setDisplayList(SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
                .setCallback(umShareListener)//回调监听
                .open();
    }

    /**
     * 发送表情
     */
    public static void shareEmoji(Activity activity, String url, UMShareListener umShareListener) {
        if (umShareListener == null) {
            umShareListener = DEFAULT_SHARE_LISTENER;
        }
        // UMEmoji takes the Activity and the URL, and the thumbnail is a UMImage of that same URL;
        // only WeChat chat is offered.
        UMEmoji emoji = new UMEmoji(activity, url);
        emoji.setThumb(new UMImage(activity, url));
        new ShareAction(activity)
                .withMedia(emoji)
                .setDisplayList(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener)
                .open();
    }

    /**
     * 功能描述: <支持微信分享小程序。><br>
     */
    public static void shareMiniProgram(Activity activity, String webUrl, String title, String desc, String path, String userName, UMShareListener umShareListener) {
        if (umShareListener == null) {
            umShareListener = DEFAULT_SHARE_LISTENER;
        }
        // The UMMin item is built from webUrl, then given the bundled share_icon, the title,
        // description, path and userName, and only WeChat chat is listed.
        UMMin umMin = new UMMin(webUrl);
        umMin.setThumb(new UMImage(activity, R.mipmap.share_icon));  //缩略图
        umMin.setTitle(title);
        umMin.setDescription(desc);
        umMin.setPath(path);
        umMin.setUserName(userName);  //小程序原始id
        new ShareAction(activity)
                .withMedia(umMin)
                .setDisplayList(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener)//回调监听
                .open();
    }
}
