/*
 * Slides the layer between its laid-out position and a spot one full width or height off toward
 * its stick side, using the view's translation animator. openLayer and closeLayer flip mOpened at
 * once and call onOpen or onClose. They then animate for 250 ms, or jump when the view is not laid
 * out or no animation is asked for. Their end steps report onOpened or onClosed only if the state
 * still matches. After the children draw, a shadow drawable is laid along one edge.
 */
package com.rennofen.mall.ui.coupon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Filter layer that slides in from the side it sticks to and out again. A closed layer is
 * invisible, so touches pass to the views below it.
 */
public class SlidingLayer extends FrameLayout {
    /**
     * closedX handles left and right, and closedY handles top and bottom; the other axis stays at
     * 0.
     */
    public static final int STICK_TO_RIGHT = -1;
    public static final int STICK_TO_LEFT = -2;
    public static final int STICK_TO_TOP = -3;
    public static final int STICK_TO_BOTTOM = -4;

    /**
     * Slide time in milliseconds, the unit ViewPropertyAnimator.setDuration takes.
     */
    private static final int DURATION = 250;

    private int mStickTo = STICK_TO_RIGHT;
    private boolean mOpened;
    private int mShadowSize;
    private Drawable mShadowDrawable;
    private OnInteractListener mOnInteractListener;

    public SlidingLayer(Context context) {
        this(context, null);
    }

    public SlidingLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts closed.
        setVisibility(INVISIBLE);
        setWillNotDraw(false);
    }

    public void setStickTo(int stickTo) {
        mStickTo = stickTo;
    }

    public void setShadowSize(int shadowSize) {
        mShadowSize = shadowSize;
        invalidate();
    }

    public void setShadowDrawable(Drawable shadowDrawable) {
        mShadowDrawable = shadowDrawable;
        invalidate();
    }

    public void setOnInteractListener(OnInteractListener listener) {
        mOnInteractListener = listener;
    }

    public boolean isOpened() {
        return mOpened;
    }

    public boolean isClosed() {
        return !mOpened;
    }

    public void toggle() {
        if (mOpened) {
            closeLayer(true);
        } else {
            openLayer(true);
        }
    }

    public void openLayer(boolean smoothAnim) {
        if (mOpened) {
            return;
        }
        // The flag and onOpen come before any animation, so isOpened is already true and a close
        // can start while the slide is still running.
        mOpened = true;
        if (mOnInteractListener != null) {
            mOnInteractListener.onOpen();
        }
        setVisibility(VISIBLE);
        // Stops any running slide before this one starts.
        animate().cancel();
        // Animates only once the view has a size; before layout both sizes are 0 and the layer
        // appears in place at once. Example: stuck right with width 300, the layer starts at
        // translationX 300 and slides to 0.
        if (smoothAnim && (getWidth() > 0 || getHeight() > 0)) {
            setClosedOffset();
            animate().translationX(0).translationY(0).setDuration(DURATION).withEndAction(new Runnable() {
                @Override
                public void run() {
                    onOpenEnd();
                }
            }).start();
        } else {
            setTranslationX(0);
            setTranslationY(0);
            onOpenEnd();
        }
    }

    public void closeLayer(boolean smoothAnim) {
        if (!mOpened) {
            return;
        }
        mOpened = false;
        if (mOnInteractListener != null) {
            mOnInteractListener.onClose();
        }
        animate().cancel();
        // Slides from wherever the layer is now, so a close during an open reverses from its
        // current spot.
        if (smoothAnim && (getWidth() > 0 || getHeight() > 0)) {
            animate().translationX(closedX()).translationY(closedY()).setDuration(DURATION).withEndAction(new Runnable() {
                @Override
                public void run() {
                    onCloseEnd();
                }
            }).start();
        } else {
            onCloseEnd();
        }
    }

    private void onOpenEnd() {
        // Reports onOpened only if no close arrived during the slide.
        if (mOpened && mOnInteractListener != null) {
            mOnInteractListener.onOpened();
        }
    }

    private void onCloseEnd() {
        // A reopen during the animation keeps the layer shown.
        if (mOpened) {
            return;
        }
        // Translation is reset after hiding, so the invisible layer sits at its laid-out spot. A
        // smooth open sets the off-screen offset again before sliding.
        setVisibility(INVISIBLE);
        setTranslationX(0);
        setTranslationY(0);
        if (mOnInteractListener != null) {
            mOnInteractListener.onClosed();
        }
    }

    private void setClosedOffset() {
        setTranslationX(closedX());
        setTranslationY(closedY());
    }

    /**
     * Example: STICK_TO_LEFT with width 300 gives -300, which puts the layer just past the left
     * edge. Top and bottom give 0 here.
     */
    private float closedX() {
        if (mStickTo == STICK_TO_LEFT) {
            return -getWidth();
        } else if (mStickTo == STICK_TO_RIGHT) {
            return getWidth();
        }
        return 0;
    }

    private float closedY() {
        if (mStickTo == STICK_TO_TOP) {
            return -getHeight();
        } else if (mStickTo == STICK_TO_BOTTOM) {
            return getHeight();
        }
        return 0;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The shadow draws after the children, so it covers their edge. Example: STICK_TO_LEFT
        // with w 300, h 800 and size 20 gives bounds from 280,0 to 300,800.
        super.dispatchDraw(canvas);
        // The shadow lies along the edge that faces away from the side the layer sticks to.
        if (mShadowDrawable == null || mShadowSize <= 0) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        switch (mStickTo) {
            case STICK_TO_LEFT:
                mShadowDrawable.setBounds(w - mShadowSize, 0, w, h);
                break;
            case STICK_TO_TOP:
                mShadowDrawable.setBounds(0, h - mShadowSize, w, h);
                break;
            case STICK_TO_BOTTOM:
                mShadowDrawable.setBounds(0, 0, w, mShadowSize);
                break;
            // STICK_TO_RIGHT and any unknown value put the shadow on the left edge.
            default:
                mShadowDrawable.setBounds(0, 0, mShadowSize, h);
                break;
        }
        mShadowDrawable.draw(canvas);
    }

    /**
     * onOpen and onClose fire as the state flips. onOpened and onClosed fire when the slide ends,
     * or at once when there is no slide.
     */
    public interface OnInteractListener {
        void onOpen();

        void onShowPreview();

        void onClose();

        void onOpened();

        void onPreviewShowed();

        void onClosed();
    }
}
