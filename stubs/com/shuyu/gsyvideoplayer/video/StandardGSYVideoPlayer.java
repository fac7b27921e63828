/* Stand-in for GSYVideoPlayer's standard player view (not served for the support library).
 * Decoding video is the device's work, so this is a plain stand-in: a thumb, title, back,
 * start/pause and fullscreen buttons over the url and play state it keeps. */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSE = 5;

    private final FrameLayout thumbContainer;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private final ImageView startButton;

    private String url;
    private String title;
    /**
     * Kept only to copy into fullscreen players; this stub handles no slide gestures, unlike the
     * library, which seeks and changes volume or brightness.
     */
    private boolean touchWidget;
    /**
     * Stored and copied into fullscreen players but never called here, since nothing plays to an
     * end; the library calls onAutoComplete when playback finishes.
     */
    private GSYSampleCallBack callback;
    private int state = STATE_NORMAL;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setSingleLine(true);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        startButton = new ImageView(context);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == STATE_PLAYING) {
                    onVideoPause();
                } else if (state == STATE_PAUSE) {
                    onVideoResume();
                } else {
                    startPlayLogic();
                }
            }
        });
        updateUi();
    }

    /** The video and its title; cacheWithPlay has no meaning here. Always true. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title = title;
        titleTextView.setText(title);
        return true;
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        if (view != null) {
            thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** Whether sliding over the player may seek and change volume or brightness. */
    public void setIsTouchWiget(boolean touchWidget) {
        this.touchWidget = touchWidget;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callback) {
        this.callback = callback;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** Plays the video that setUp gave (here: marks it playing). */
    public void startPlayLogic() {
        if (url == null) return;
        GSYVideoManager.setCurrent(this);
        state = STATE_PLAYING;
        updateUi();
    }

    public void onVideoPause() {
        if (state == STATE_PLAYING) {
            state = STATE_PAUSE;
            updateUi();
        }
    }

    public void onVideoResume() {
        if (state == STATE_PAUSE) {
            state = STATE_PLAYING;
            updateUi();
        }
    }

    /** Back to the start state: stopped, thumb shown. */
    public void initUIState() {
        state = STATE_NORMAL;
        updateUi();
    }

    /** A copy of this player over the whole activity, playing the same video. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The actionBar and statusBar flags are ignored here, whereas the library hides the action
        // bar and status bar when they are true.
        if (!(context instanceof Activity)) return null;
        Activity activity = (Activity) context;
        StandardGSYVideoPlayer player = new StandardGSYVideoPlayer(activity);
        player.setUp(url, true, title);
        player.setIsTouchWiget(touchWidget);
        player.setVideoAllCallBack(callback);
        player.getBackButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GSYVideoManager.setFullscreen(null);
            }
        });
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        GSYVideoManager.setFullscreen(player);
        decor.addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        onVideoPause();
        player.startPlayLogic();
        return player;
    }

    private void updateUi() {
        thumbContainer.setVisibility(state == STATE_NORMAL ? VISIBLE : GONE);
        startButton.setImageResource(state == STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
