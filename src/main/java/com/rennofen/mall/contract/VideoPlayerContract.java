/*
 * Configures a GSY video player for one URL and title, and starts playback when asked. initData
 * stores the player and values and calls initVideo. initVideo sets up the source, a thumbnail
 * loaded from the same URL, and a reset of the controls once playback ends. play depends on
 * initData having stored the player.
 */
package com.rennofen.mall.contract;

import android.widget.ImageView;

import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.blankj.utilcode.util.StringUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoPlayerContract {
    public interface View extends BaseView {

    }

    public static class Presenter extends BasePresenter<View> {

        String mUrl;
        StandardGSYVideoPlayer videoPlayer;
        String mTitle;

        public void initData(StandardGSYVideoPlayer videoPlayer, String url, String title) {
            this.videoPlayer = videoPlayer;
            mUrl = url;
            mTitle = title;

            initVideo();
        }

        public void initVideo() {
            // An empty URL leaves the player without a source, thumbnail or callback.
            if (StringUtils.isEmpty(mUrl)) {
                return;
            }
            videoPlayer.setUp(mUrl, true, mTitle);

            ImageView imageView = new ImageView(getView().getContextActivity());
            videoPlayer.setThumbImageView(imageView);
            ImageLoaderUtil.loadImage(mUrl, imageView);
            videoPlayer.setIsTouchWiget(true);
            videoPlayer.setVideoAllCallBack(new com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack() {
                @Override
                public void onAutoComplete(String url, Object... objects) {
                    super.onAutoComplete(url, objects);
                    // Puts the controls back to their starting state once the video has played to
                    // its end.
                    videoPlayer.initUIState();
                }
            });
        }

        public void play() {
            videoPlayer.startPlayLogic();
        }
    }
}
