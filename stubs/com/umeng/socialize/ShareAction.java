/* Stand-in for the Umeng share service (ShareAction): no share target app can be reached here, so the action
   keeps what it is given to share (text, media) and answers from it on the main thread: onStart, then onResult
   when it holds content for the platform (text, or media with a link, file, picture or resource) and onError
   when the content or the platform is missing. A test's own call (setCancelForTest) makes shares answer
   onCancel, the user coming back without sharing. open() stands for the share board with the first platform
   of its display list picked. */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    private static volatile boolean cancel;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = SHARE_MEDIA.values();
    private UMShareListener listener;
    private String text;
    private final List<BaseMediaObject> medias = new ArrayList<BaseMediaObject>();

    public ShareAction(Activity activity) {
    }

    /** For tests only: while set, every share answers that the user came back without sharing. */
    public static void setCancelForTest(boolean cancelled) {
        cancel = cancelled;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        if (media != null) {
            medias.add(media);
        }
        return this;
    }

    public ShareAction withMedias(UMImage... images) {
        if (images != null) {
            for (UMImage image : images) {
                withMedia(image);
            }
        }
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.displayList = platforms;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        open(null);
    }

    public void open(ShareBoardConfig config) {
        if (displayList.length > 0) {
            setPlatform(displayList[0]).share();
        }
    }

    public void share() {
        final SHARE_MEDIA target = platform;
        final UMShareListener callback = listener;
        if (callback == null) {
            return;
        }
        boolean content = text != null && !text.trim().isEmpty();
        for (BaseMediaObject media : medias) {
            content |= media.hasContent();
        }
        final boolean cancelled = cancel;
        final String missing = target == null ? "未选择分享平台" : content ? null : "没有要分享的内容";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(target);
                if (cancelled) {
                    callback.onCancel(target);
                } else if (missing == null) {
                    callback.onResult(target);
                } else {
                    callback.onError(target, new Throwable(missing));
                }
            }
        });
    }
}
