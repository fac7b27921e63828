/*
 * Each addHeart call adds a new heart view at the bottom centre. It animates the heart upwards,
 * sideways and to full transparency over 2.5 seconds, then removes it when the animation ends so
 * finished hearts do not pile up. Hearts run independently, each with its own colour picked from
 * COLORS and its own random drift. HeartView draws the shape from two mirrored cubic curves on
 * every draw.
 */
package com.rennofen.mall.weight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Random;

/**
 * Like animation of the live room: each addHeart lets a heart of a random colour float up from
 * the bottom centre, drifting sideways and fading out.
 */
public class FlutteringLayout extends RelativeLayout {

    private static final int[] COLORS = {0xFFFF5A5F, 0xFFFF9000, 0xFFFFC107, 0xFF4CAF50, 0xFF2196F3, 0xFFE040FB};
    private static final int DURATION_MS = 2500;

    private final Random random = new Random();

    public FlutteringLayout(Context context) {
        super(context);
    }

    public FlutteringLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeart() {
        // Heart size of 28 dp, e.g. 56 px at density 2.
        int size = Math.round(28 * getResources().getDisplayMetrics().density);
        final HeartView heart = new HeartView(getContext(), COLORS[random.nextInt(COLORS.length)]);
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(heart, params);
        // The rise is the layout height minus the heart size, but never less than one heart size.
        // E.g. an 800 px high layout with 56 px hearts gives 744 px, while a layout of height 0
        // still gives 56 px.
        float rise = Math.max(getHeight() - size, size);
        // Drift is random within ±30% of the width: nextFloat() - 0.5 lies in [-0.5, 0.5), so a
        // draw of 0.9 on a 1000 px layout gives +240 px.
        float drift = (random.nextFloat() - 0.5f) * getWidth() * 0.6f;
        heart.animate()
                .translationY(-rise)
                .translationX(drift)
                .alpha(0f)
                .setDuration(DURATION_MS)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Removing the heart here keeps the children down to hearts that are still
                        // animating.
                        removeView(heart);
                    }
                })
                .start();
    }

    /**
     * A filled heart drawn with two curves.
     */
    private static class HeartView extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        HeartView(Context context, int color) {
            super(context);
            paint.setColor(color);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            path.reset();
            // Both halves start at the notch 30% down and end at the tip 95% down.
            path.moveTo(w / 2, h * 0.3f);
            path.cubicTo(w * 0.15f, -h * 0.1f, -w * 0.25f, h * 0.45f, w / 2, h * 0.95f);
            path.moveTo(w / 2, h * 0.3f);
            // Mirror of the first curve about the vertical centre line; drawPath fills both halves
            // with the paint's default fill style.
            path.cubicTo(w * 0.85f, -h * 0.1f, w * 1.25f, h * 0.45f, w / 2, h * 0.95f);
            canvas.drawPath(path, paint);
        }
    }
}
