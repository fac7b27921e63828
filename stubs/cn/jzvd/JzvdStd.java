/* Stand-in for the jzvd standard video player (not served for the support library): the plain
 * player of Jzvd plus a title line and a thumb image shown until it plays. */
package cn.jzvd;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * This stub keeps the thumb click code 101 on the player, whereas jzvd keeps it in
 * JZUserActionStd.
 */
public class JzvdStd extends Jzvd {

    /** Thumb click, reported before the video starts. */
    public static final int ON_CLICK_START_THUMB = 101;

    /** The thumb image view. */
    public ImageView thumbImageView;
    public TextView titleTextView;

    public JzvdStd(Context context) {
        super(context);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        thumbImageView.setOnClickListener(this);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setSingleLine(true);
        addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        super.init(context);
    }

    @Override
    public void setUp(String url, String title, int screen) {
        super.setUp(url, title, screen);
        titleTextView.setText(title);
    }

    @Override
    protected void updateStartImage() {
        super.updateStartImage();
        if (thumbImageView != null) thumbImageView.setVisibility(state == STATE_IDLE ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == thumbImageView && url != null && state == STATE_IDLE) {
            onEvent(ON_CLICK_START_THUMB);
            startVideo();
            return;
        }
        super.onClick(v);
    }
}
