/* Stand-in for the SmartRefreshLayout library (not served for the support library): a layout that holds
   one content view between a pull-down header and a pull-up footer (ClassicsHeader/ClassicsFooter unless the
   XML gives them). Dragging past the header (footer) height starts a refresh (load-more) and calls the
   listener; finishRefresh/finishLoadMore show the result and slide the content back. Reads no custom
   attributes. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.internal.InternalClassics;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Moves the content to follow a pull and sets the offset at once, snapping it back with no
 * animation, whereas the library animates the content in and out. Only this layout's own touch
 * events start a pull, because it has no nested-scrolling support; the library also takes nested
 * scrolls from its content. setHeaderInsetStart uses its value as pixels here, where the library
 * reads it as dp.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int IDLE = 0;
    private static final int PULL_DOWN = 1;
    private static final int REFRESHING = 2;
    private static final int PULL_UP = 3;
    private static final int LOADING = 4;
    private static final int FINISHING = 5;
    private static final float DRAG_RATE = 0.5f;

    private InternalClassics header;
    private InternalClassics footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean loadMoreSetByCaller;
    private boolean loadMoreWhenContentNotFull = true;
    /** setEnableAutoLoadMore(boolean): the callers turn auto load-more off; this layout loads more only on a pull. */
    private boolean autoLoadMore = true;
    private boolean noMoreData;
    private float headerInset;
    private int state = IDLE;
    private float spinner;
    private float downX;
    private float downY;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new ClassicsHeader(context);
        footer = new ClassicsFooter(context);
        addView(header, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(footer, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A header or footer given in the XML replaces the default one.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child instanceof ClassicsHeader && child != header) {
                removeView(header);
                header = (InternalClassics) child;
            } else if (child instanceof ClassicsFooter && child != footer) {
                removeView(footer);
                footer = (InternalClassics) child;
            }
        }
    }

    /** The first child that is neither header nor footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ measure, layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == header || child == footer) {
                int w = Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - padH);
                child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        setMeasuredDimension(resolveSize(Math.max(width + padH, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height + padV, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct;
            if (child == header) {
                ct = top + lp.topMargin + (int) headerInset - child.getMeasuredHeight();
            } else if (child == footer) {
                ct = bottom;
            } else {
                ct = top + lp.topMargin;
            }
            child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ------------------------------------------------------------------ dragging

    private void moveSpinner(float value) {
        spinner = value;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(value);
        }
    }

    /** Whether a view under the touch point can still scroll in that direction (-1 up, 1 down). */
    private static boolean canScroll(View view, float x, float y, int direction) {
        if (view == null) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (child.getVisibility() == VISIBLE && cx >= 0 && cy >= 0
                        && cx < child.getWidth() && cy < child.getHeight()) {
                    return canScroll(child, cx, cy, direction);
                }
            }
        }
        return false;
    }

    private boolean isLoadMoreEnabled() {
        return loadMoreSetByCaller ? enableLoadMore : loadMoreListener != null;
    }

    private boolean startDrag(float x, float y) {
        float dy = y - downY;
        if (state != IDLE || Math.abs(dy) < touchSlop) {
            return false;
        }
        View content = content();
        float cx = x - (content == null ? 0 : content.getLeft());
        float cy = y - (content == null ? 0 : content.getTop());
        if (dy > 0 && enableRefresh && !canScroll(content, cx, cy, -1)) {
            state = PULL_DOWN;
        } else if (dy < 0 && isLoadMoreEnabled() && !noMoreData && !canScroll(content, cx, cy, 1)
                && (loadMoreWhenContentNotFull || canScroll(content, cx, cy, -1))) {
            state = PULL_UP;
        } else {
            return false;
        }
        downY = y;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev.getX(), ev.getY());
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == IDLE) {
                    startDrag(ev.getX(), ev.getY());
                }
                float dy = (ev.getY() - downY) * DRAG_RATE;
                if (state == PULL_DOWN) {
                    moveSpinner(Math.max(0, dy));
                    header.onStateChanged(spinner >= header.getHeight()
                            ? InternalClassics.STATE_RELEASE : InternalClassics.STATE_PULLING);
                } else if (state == PULL_UP) {
                    moveSpinner(Math.min(0, dy));
                    footer.onStateChanged(-spinner >= footer.getHeight()
                            ? InternalClassics.STATE_RELEASE : InternalClassics.STATE_PULLING);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == PULL_DOWN) {
                    if (spinner >= header.getHeight() && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefresh();
                    } else {
                        reset();
                    }
                } else if (state == PULL_UP) {
                    if (-spinner >= footer.getHeight() && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startLoadMore();
                    } else {
                        reset();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void reset() {
        state = IDLE;
        moveSpinner(0);
        header.onStateChanged(InternalClassics.STATE_NONE);
        footer.onStateChanged(noMoreData ? InternalClassics.STATE_NO_MORE : InternalClassics.STATE_NONE);
    }

    private void startRefresh() {
        state = REFRESHING;
        moveSpinner(header.getHeight());
        header.onStateChanged(InternalClassics.STATE_WORKING);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            finishRefresh(3000, true);
        }
    }

    private void startLoadMore() {
        state = LOADING;
        moveSpinner(-footer.getHeight());
        footer.onStateChanged(InternalClassics.STATE_WORKING);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore(3000, true, false);
        }
    }

    public RefreshLayout finishRefresh(int delayed, final boolean success) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state != REFRESHING) {
                    return;
                }
                state = FINISHING;
                header.onStateChanged(success ? InternalClassics.STATE_FINISHED : InternalClassics.STATE_FAILED);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reset();
                    }
                }, header.getFinishDuration());
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed, final boolean success, final boolean noMore) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state != LOADING) {
                    setNoMoreData(noMore);
                    return;
                }
                state = FINISHING;
                noMoreData = noMore;
                footer.onStateChanged(success ? InternalClassics.STATE_FINISHED : InternalClassics.STATE_FAILED);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reset();
                    }
                }, footer.getFinishDuration());
            }
        }, Math.max(0, delayed));
        return this;
    }

    // ------------------------------------------------------------------ RefreshLayout

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    @Override
    public View getRefreshHeader() {
        return header;
    }

    @Override
    public View getRefreshFooter() {
        return footer;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed, boolean success, Boolean noMore) {
        finishRefresh(delayed, success);
        if (noMore != null) {
            setNoMoreData(noMore);
        }
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0, true, noMoreData);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success, noMoreData);
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMore) {
        noMoreData = noMore;
        if (state == IDLE) {
            footer.onStateChanged(noMore ? InternalClassics.STATE_NO_MORE : InternalClassics.STATE_NONE);
        }
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        loadMoreSetByCaller = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        loadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        autoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setHeaderInsetStart(float inset) {
        headerInset = inset;
        requestLayout();
        return this;
    }
}
