/*
 * Shows each DragTagModel as a white, single-line label on a rounded, semi-transparent black
 * background, placed by translation inside a FrameLayout. addTag numbers the model by its place in
 * the list, adds the label and, once the label has been measured, turns the model's fractional
 * anchor into pixels in placeTag. Each label has its own touch listener. A move past the touch
 * slop on a movable tag becomes a drag that writes clamped fractions back into the model and
 * re-places the label; a release with no drag is reported as a click. getInfoBeanList hands back
 * the same model objects, so it shows the dragged positions.
 */
package com.rennofen.mall.weight.dragtag;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rennofen.mall.model.famousteacher.DragTagModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Labels laid over a picture. Each tag's anchor point sits at (positionX, positionY) as fractions
 * of the tag's width and height (the picture size), with the label to the right of the point
 * (direction true) or to its left. Movable tags can be dragged, which updates the position; a tap
 * goes to the click listener.
 */
public class DragTagLayout extends FrameLayout {

    /**
     * Holds the caller's models themselves, in the order added, which is also the order of their
     * indices and of the child views.
     */
    private final List<DragTagModel> tags = new ArrayList<>();
    /**
     * Distance in px a finger must travel before a touch can become a drag.
     */
    private final int touchSlop;
    private ClickTagListener clickTagListener;

    public DragTagLayout(Context context) {
        this(context, null);
    }

    public DragTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setClickTagListener(ClickTagListener clickTagListener) {
        this.clickTagListener = clickTagListener;
    }

    /**
     * Replaces all tags.
     */
    public void setTagList(List<DragTagModel> list) {
        // Both the models and the views are cleared, so the indices of the new list start again
        // from 0.
        tags.clear();
        removeAllViews();
        if (list != null) {
            for (DragTagModel tag : list) {
                addTag(tag);
            }
        }
    }

    public void addTag(DragTagModel tag) {
        // The index is the list size before adding, e.g. the third tag added gets 2.
        tag.setIndex(tags.size());
        tags.add(tag);
        final TextView label = new TextView(getContext());
        label.setText(tag.getTagName());
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        label.setSingleLine(true);
        label.setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(6);
        label.setPadding(padding, dp(2), padding, dp(2));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x99000000);
        background.setCornerRadius(dp(10));
        label.setBackground(background);
        // The model rides on the view so placeTag can reach it from the view alone.
        label.setTag(tag);
        label.setOnTouchListener(new TagTouchListener(tag));
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Posted because the label's width and height are 0 until it is measured, and a
        // left-facing tag needs the width.
        label.post(new Runnable() {
            @Override
            public void run() {
                placeTag(label);
            }
        });
    }

    /**
     * The tags with their current positions.
     */
    public ArrayList<DragTagModel> getInfoBeanList() {
        // A new list, but holding the same model objects, whose positions drags have changed.
        return new ArrayList<>(tags);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private float areaWidth(DragTagModel tag) {
        // A tag width above 0 is used, otherwise this layout's own width.
        return tag.getWidth() > 0 ? tag.getWidth() : getWidth();
    }

    private float areaHeight(DragTagModel tag) {
        return tag.getHeight() > 0 ? tag.getHeight() : getHeight();
    }

    private void placeTag(View label) {
        DragTagModel tag = (DragTagModel) label.getTag();
        // Example: positionX 0.25 on an 800 px area gives anchorX 200; with direction false and a
        // 120 px label, x is 80, so the label ends at the point. positionY 0.5 on 600 px with a 40
        // px label gives translationY 280, centring it.
        float anchorX = (float) (tag.getPositionX() * areaWidth(tag));
        float anchorY = (float) (tag.getPositionY() * areaHeight(tag));
        float x = tag.isDirection() ? anchorX : anchorX - label.getWidth();
        label.setTranslationX(x);
        label.setTranslationY(anchorY - label.getHeight() / 2f);
    }

    private class TagTouchListener implements OnTouchListener {

        private final DragTagModel tag;
        private float downX;
        private float downY;
        private boolean dragging;

        TagTouchListener(DragTagModel tag) {
            this.tag = tag;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    dragging = false;
                    // Keeps the parent from taking the gesture, so the label goes on getting its
                    // move events.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // Claiming the down event is what brings the later events of the gesture to
                    // this listener.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    // For a tag that can't move, dragging stays false, so the check runs again on
                    // each move and the release still counts as a click.
                    if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                        dragging = tag.isCanMove();
                    }
                    if (dragging) {
                        // The reference point moves with each drag step, so the next dx and dy are
                        // the change since this event, not since the press.
                        downX = event.getRawX();
                        downY = event.getRawY();
                        float width = areaWidth(tag);
                        float height = areaHeight(tag);
                        // Guards the divisions below while neither the picture size nor the layout
                        // size is known yet.
                        if (width > 0 && height > 0) {
                            // Example: on an 800 px area a 40 px move adds 0.05 to positionX.
                            double x = tag.getPositionX() + dx / width;
                            double y = tag.getPositionY() + dy / height;
                            // The anchor is kept inside the area, from 0 to 1; the label itself
                            // can still reach past an edge.
                            tag.setPositionX(Math.max(0, Math.min(1, x)));
                            tag.setPositionY(Math.max(0, Math.min(1, y)));
                            placeTag(v);
                        }
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    // Only the up event can report a click; ACTION_CANCEL falls to the default
                    // case and reports nothing.
                    if (!dragging && clickTagListener != null) {
                        clickTagListener.click(tag);
                    }
                    return true;
                default:
                    return true;
            }
        }
    }

    public interface ClickTagListener {
        void click(DragTagModel tag);
    }
}
