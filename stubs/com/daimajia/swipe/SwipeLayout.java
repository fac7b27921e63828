/* Stand-in for the daimajia AndroidSwipeLayout library (not served for the support library): a row whose
   last child (the surface) slides sideways to show the child under it (the menu, the first child) at the
   drag edge. Dragging past half the menu opens it on release; close() slides it back. Reads no
   custom attributes. */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {
    public enum DragEdge {
        Left,
        Right,
        Top,
        Bottom
    }

    public enum ShowMode {
        LayDown,
        PullOut
    }

    /**
     * Only onOpen and onClose exist here; the library's listener also has onStartOpen,
     * onStartClose, onUpdate and onHandRelease, so those stages are never reported by this stub.
     */
    public interface SwipeListener {
        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private DragEdge dragEdge = DragEdge.Right;
    private ShowMode showMode = ShowMode.PullOut;
    private boolean clickToClose;
    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private float downX;
    private float downY;
    private float startOffset;
    private float offset;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    /**
     * No attributes are read from attrs in this stub, while the library takes the drag edge, show
     * mode and clickToClose from XML.
     */
    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDragEdge(DragEdge dragEdge) {
        // Top and Bottom fall back to Right in this stub, so only sideways swipes exist; the
        // library also lays out and drags the surface vertically for those edges.
        this.dragEdge = dragEdge == DragEdge.Left ? DragEdge.Left : DragEdge.Right;
        requestLayout();
    }

    public void setShowMode(ShowMode showMode) {
        this.showMode = showMode;
        requestLayout();
    }

    public void setClickToClose(boolean clickToClose) {
        this.clickToClose = clickToClose;
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public boolean isOpen() {
        return offset != 0;
    }

    private View surface() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View menu() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    private int menuWidth() {
        View menu = menu();
        return menu == null ? 0 : menu.getMeasuredWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View menu = menu();
        if (menu != null) {
            int w = menu.getMeasuredWidth();
            int x = dragEdge == DragEdge.Right ? getWidth() - getPaddingRight() - w : getPaddingLeft();
            menu.layout(x, menu.getTop(), x + w, menu.getTop() + menu.getMeasuredHeight());
        }
        apply();
    }

    /** Puts the surface (and, pulling out, the menu) where the current offset says. */
    private void apply() {
        View surface = surface();
        View menu = menu();
        float sign = dragEdge == DragEdge.Right ? -1 : 1;
        if (surface != null) {
            surface.setTranslationX(sign * offset);
        }
        if (menu != null) {
            menu.setTranslationX(showMode == ShowMode.PullOut ? -sign * (menuWidth() - offset) : 0);
        }
    }

    private void moveTo(float value) {
        boolean wasOpen = isOpen();
        offset = Math.max(0, Math.min(menuWidth(), value));
        apply();
        if (!dragging && wasOpen != isOpen()) {
            for (SwipeListener listener : new ArrayList<>(listeners)) {
                if (isOpen()) {
                    listener.onOpen(this);
                } else {
                    listener.onClose(this);
                }
            }
        }
    }

    public void open() {
        moveTo(menuWidth());
    }

    public void close() {
        moveTo(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = offset;
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (menu() != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
                if (clickToClose && isOpen() && !dragging) {
                    close();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float sign = dragEdge == DragEdge.Right ? -1 : 1;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = offset;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                moveTo(startOffset + sign * (ev.getX() - downX));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                dragging = false;
                offset = startOffset;
                if (wasDragging) {
                    float target = startOffset + sign * (ev.getX() - downX);
                    moveTo(target > menuWidth() / 2f ? menuWidth() : 0);
                } else if (clickToClose && isOpen()) {
                    close();
                } else {
                    moveTo(startOffset);
                }
                return true;
            default:
                return true;
        }
    }
}
