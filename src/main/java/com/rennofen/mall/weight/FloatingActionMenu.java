/*
 * Stacks the child views declared in the layout vertically, aligned bottom-right, and appends its
 * own toggle button after them so it sits at the bottom. The children start hidden. Clicking the
 * toggle calls open or close, and both go through setItemsShown, which flips the opened flag,
 * rotates the button's plus by 45 degrees or back, and shows or hides every other child, fading
 * shown ones in. With closedOnTouchOutside set, a touch that reaches the open menu without hitting
 * a button closes it.
 */
package com.rennofen.mall.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Floating menu: a round "+" button at the bottom that opens and closes the buttons declared
 * inside the menu, which stand above it while open.
 */
public class FloatingActionMenu extends LinearLayout {

    private static final int ANIM_MS = 200;

    /**
     * Created in the constructor but added only in onFinishInflate, after the inflated children,
     * which puts it last and lowest in the column.
     */
    private final FloatingActionButton menuButton;
    private boolean opened;
    private boolean closedOnTouchOutside;

    public FloatingActionMenu(Context context) {
        this(context, null);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.END | Gravity.BOTTOM);
        menuButton = new FloatingActionButton(context);
        menuButton.setImageDrawable(new PlusDrawable());
        menuButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (opened) {
                    close(true);
                } else {
                    open(true);
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 56 dp button and 12 dp gap, e.g. 112 and 24 px at density 2.
        int size = Math.round(56 * getResources().getDisplayMetrics().density);
        int gap = Math.round(12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            // Inflated items start hidden to match the closed state, and each gets a 12 dp bottom
            // margin to space it from the item below.
            item.setVisibility(GONE);
            ((LayoutParams) item.getLayoutParams()).bottomMargin = gap;
        }
        addView(menuButton, new LayoutParams(size, size));
    }

    public void setClosedOnTouchOutside(boolean closedOnTouchOutside) {
        this.closedOnTouchOutside = closedOnTouchOutside;
    }

    public void open(boolean animate) {
        setItemsShown(true, animate);
    }

    public void close(boolean animate) {
        setItemsShown(false, animate);
    }

    private void setItemsShown(boolean show, boolean animate) {
        // Repeated open or close calls do nothing, so a second open does not restart the fade.
        if (opened == show) {
            return;
        }
        opened = show;
        // Without animation the duration is 0, so the rotation jumps straight to its end.
        menuButton.animate().rotation(show ? 45 : 0).setDuration(animate ? ANIM_MS : 0).start();
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            // The toggle button itself is skipped and never hidden.
            if (item == menuButton) {
                continue;
            }
            item.setVisibility(show ? VISIBLE : GONE);
            // Only showing fades in; hiding is immediate because GONE takes effect at once.
            if (show && animate) {
                item.setAlpha(0f);
                item.animate().alpha(1f).setDuration(ANIM_MS).start();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that reaches the menu itself missed every button.
        if (opened && closedOnTouchOutside) {
            // The menu closes on the down event.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                close(true);
            }
            // Returning true consumes the rest of the gesture while the menu is open, so it
            // triggers nothing else.
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * White "+" for the menu button.
     */
    private static class PlusDrawable extends Drawable {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        PlusDrawable() {
            paint.setColor(Color.WHITE);
        }

        @Override
        public void draw(Canvas canvas) {
            float w = getBounds().width();
            float h = getBounds().height();
            float left = getBounds().left;
            float top = getBounds().top;
            // The stroke is a tenth of the smaller side, e.g. 5 px for 50 px bounds.
            paint.setStrokeWidth(Math.min(w, h) / 10);
            // Both strokes span the middle 60% of the bounds, from 20% to 80%, and cross at the
            // centre.
            canvas.drawLine(left + w * 0.2f, top + h / 2, left + w * 0.8f, top + h / 2, paint);
            canvas.drawLine(left + w / 2, top + h * 0.2f, left + w / 2, top + h * 0.8f, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent, since only the two strokes are painted and the rest stays clear.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
