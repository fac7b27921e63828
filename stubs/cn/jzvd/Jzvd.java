/* Stand-in for the jzvd video player (not served for the support library). Decoding video is the
 * device's work, so this is a plain stand-in: it keeps the url, title and play state, shows a
 * start/pause button, opens a fullscreen copy over the activity and reports user actions. */
package cn.jzvd;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class Jzvd extends FrameLayout implements View.OnClickListener {

    public static final int SCREEN_NORMAL = 0;
    public static final int SCREEN_FULLSCREEN = 1;

    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSE = 2;

    /** The player that plays now, and the fullscreen one if open. */
    static Jzvd currentPlayer;
    static Jzvd fullscreenPlayer;
    static JZUserAction jzUserAction;

    public String url;
    public String title;
    public int screen = SCREEN_NORMAL;
    public int state = STATE_IDLE;
    public ImageView startButton;

    public Jzvd(Context context) {
        super(context);
        init(context);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The views are built in code here, whereas jzvd inflates its layout file.
     */
    protected void init(Context context) {
        startButton = new ImageView(context);
        startButton.setOnClickListener(this);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        updateStartImage();
    }

    public static void setJzUserAction(JZUserAction action) {
        jzUserAction = action;
    }

    protected void onEvent(int type) {
        if (jzUserAction != null && url != null) jzUserAction.onEvent(type, url, screen, title);
    }

    /** The video and its title, for the screen kind. */
    public void setUp(String url, String title, int screen) {
        if (this.url != null && this.url.equals(url) && state != STATE_IDLE) return;
        this.url = url;
        this.title = title;
        this.screen = screen;
        onStateIdle();
    }

    /** Plays (this stand-in only marks it playing), stopping any other player. */
    public void startVideo() {
        if (currentPlayer != null && currentPlayer != this) currentPlayer.onStateIdle();
        currentPlayer = this;
        state = STATE_PLAYING;
        updateStartImage();
    }

    protected void onStateIdle() {
        state = STATE_IDLE;
        if (currentPlayer == this) currentPlayer = null;
        updateStartImage();
    }

    protected void updateStartImage() {
        startButton.setImageResource(state == STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    @Override
    public void onClick(View v) {
        if (v != startButton || url == null) return;
        if (state == STATE_IDLE) {
            onEvent(JZUserAction.ON_CLICK_START_ICON);
            startVideo();
        } else if (state == STATE_PLAYING) {
            onEvent(JZUserAction.ON_CLICK_PAUSE);
            state = STATE_PAUSE;
            updateStartImage();
        } else {
            onEvent(JZUserAction.ON_CLICK_RESUME);
            state = STATE_PLAYING;
            updateStartImage();
        }
    }

    /** A new player of the class over the whole activity, playing the video. */
    public static void startFullscreen(Context context, Class<? extends Jzvd> clz, String url, String title) {
        // A context that is not itself an Activity opens nothing here, while jzvd looks through
        // wrapping contexts for one.
        if (!(context instanceof Activity)) return;
        ViewGroup decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        Jzvd player;
        try {
            player = clz.getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot make " + clz.getName(), e);
        }
        removeFullscreen();
        // Unlike jzvd, the screen orientation and system bars are left as they are.
        player.setBackgroundColor(Color.BLACK);
        decor.addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullscreenPlayer = player;
        player.setUp(url, title, SCREEN_FULLSCREEN);
        player.onEvent(JZUserAction.ON_ENTER_FULLSCREEN);
        player.startVideo();
    }

    private static boolean removeFullscreen() {
        Jzvd player = fullscreenPlayer;
        if (player == null) return false;
        fullscreenPlayer = null;
        player.onStateIdle();
        if (player.getParent() instanceof ViewGroup) ((ViewGroup) player.getParent()).removeView(player);
        return true;
    }

    /** Closes the fullscreen player; true if there was one. */
    public static boolean backPress() {
        Jzvd player = fullscreenPlayer;
        if (player == null) return false;
        player.onEvent(JZUserAction.ON_QUIT_FULLSCREEN);
        return removeFullscreen();
    }

    /** Stops the playing player and closes the fullscreen one. */
    public static void releaseAllVideos() {
        removeFullscreen();
        if (currentPlayer != null) currentPlayer.onStateIdle();
    }
}
