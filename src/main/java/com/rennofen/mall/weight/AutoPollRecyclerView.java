/*
 * A RecyclerView that scrolls itself on a timer and jumps to position Integer.MAX_VALUE / 2 on its
 * first layout. start posts AutoPollTask, which scrolls 2 pixels and reposts itself every 20 ms
 * while both running and canRun are set; stop clears running and removes the pending task. Touch
 * pauses scrolling on press and restarts it on release or cancel. Helper methods find the child
 * under the center line and smoothly center a given child.
 */
package com.rennofen.mall.weight;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;

/*
 * 假无线循环的recyclerview
 * */
public class AutoPollRecyclerView extends RecyclerView {

    private static final long TIME_AUTO_POLL = 20;
    private static final int DEFAULT_SELECTION = Integer.MAX_VALUE / 2;

    AutoPollTask autoPollTask = new AutoPollTask(this);

    /**
     * Holds the view through a WeakReference; the chain of posts ends once the view is gone or
     * either flag is false.
     */
    static class AutoPollTask implements Runnable {
        private final WeakReference<AutoPollRecyclerView> mReference;

        public AutoPollTask(AutoPollRecyclerView reference) {
            this.mReference = new WeakReference<AutoPollRecyclerView>(reference);
        }

        @Override
        public void run() {
            AutoPollRecyclerView recyclerView = mReference.get();
            if (recyclerView != null && recyclerView.running && recyclerView.canRun) {
                // Asks for 2 pixels on both axes; RecyclerView moves only along the axes its
                // layout manager can scroll, giving at most about 100 pixels per second at the 20
                // ms interval.
                recyclerView.scrollBy(2, 2);
                recyclerView.postDelayed(recyclerView.autoPollTask, recyclerView.TIME_AUTO_POLL);
            }
        }
    }

    private boolean running;//标示是否正在轮播
    private boolean canRun;//标示是否可以
    private boolean mFirstOnLayout;//判断OnLayout执行
    private View mCurrentCenterChildView;

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        if (running) {
            // Removes any pending task before posting, so repeated start calls do not stack two
            // posting chains.
            stop();
        }
        canRun = true;
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    public void stop() {
        running = false;
        removeCallbacks(autoPollTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (running) {
                    stop();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_CANCEL:
                // Once start has run, canRun is never cleared, so releasing a touch restarts
                // scrolling even after an external stop.
                if (canRun) {
                    start();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!mFirstOnLayout) {
            mFirstOnLayout = true;
            // Runs on the first layout only: 1073741823 with five real items starts on item
            // 1073741823 % 5 = 3.
            scrollToPosition(DEFAULT_SELECTION);
        }
    }

    public View findViewAtCenter() {
        if (getLayoutManager().canScrollVertically()) {
            // Probes the middle of the height at x 0 for vertical lists, or the middle of the
            // width at y 0 for horizontal ones; a layout manager that scrolls neither way gives
            // null.
            return findViewAt(0, getHeight() / 2);
        } else if (getLayoutManager().canScrollHorizontally()) {
            return findViewAt(getWidth() / 2, 0);
        } else {
            return null;
        }
    }

    public View findViewAt(int x, int y) {
        for (int i = 0, count = getChildCount(); i < count; i++) {
            View child = getChildAt(i);
            int l = child.getLeft();
            int t = child.getTop();
            int r = l + child.getWidth();
            int b = t + child.getHeight();
            // Edges are inclusive, so a point on the border between two children returns the one
            // with the lower child index.
            if (x >= l && x <= r && y >= t && y <= b) {
                return child;
            }
        }
        return null;
    }

    public void smoothScrollToView(View child) {
        int childAtCenterX = 0;
        int childAtCenterY = 0;
        if (!(getLayoutManager() instanceof LinearLayoutManager)) {
            throw new IllegalArgumentException(
                    "CircleRecyclerView just support T extend LinearLayoutManager!");
        }
        if (getLayoutManager().canScrollVertically()) {
            // The offset is the child's center minus this view's center, e.g. a 100-pixel child at
            // y 300 in a 400-pixel view scrolls by 300 + 50 - 200 = 150.
            childAtCenterY = (int) (child.getY() + child.getHeight() * 0.5f - getHeight() * 0.5f);
        } else if (getLayoutManager().canScrollHorizontally()) {
            childAtCenterX = (int) (child.getX() + child.getWidth() * 0.5f - getWidth() * 0.5f);
        }
        smoothScrollBy(childAtCenterX, childAtCenterY);
    }

}
