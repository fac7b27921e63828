/*
 * Rebuilds a horizontal row of round avatar images on each setAvertImages call, loading each URL
 * through the app's image loader with a default head placeholder.
 */
package com.rennofen.mall.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A row of round avatars, each overlapping the one before by a third.
 */
public class PileAvertView extends LinearLayout {

    private static final int DEFAULT_SIZE_DP = 30;

    public PileAvertView(Context context) {
        this(context, null);
    }

    public PileAvertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Shows the first max avatars of urls (all when there are fewer).
     */
    public void setAvertImages(List<String> urls, int max) {
        // Old avatars are removed first, so a null list leaves the row empty.
        removeAllViews();
        if (urls == null) {
            return;
        }
        // Avatar side is the view's own fixed layout height when positive, else 30dp; e.g. at
        // density 3 the default is 90px.
        int size = getLayoutParams() != null && getLayoutParams().height > 0 ? getLayoutParams().height
                : Math.round(DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        // A max of zero or less shows no avatars.
        int count = Math.min(max, urls.size());
        for (int i = 0; i < count; i++) {
            CircleImageView avatar = new CircleImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            if (i > 0) {
                // The negative margin pulls each avatar after the first left by a third of its
                // size, e.g. 30px for a 90px avatar.
                params.leftMargin = -size / 3;
            }
            addView(avatar, params);
            ImageLoaderUtil.loadImageWithPlaceholder(urls.get(i), avatar, R.mipmap.default_head);
        }
    }
}
