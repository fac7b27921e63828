/*
 * Shows a caller-supplied view in its own overlay window, lets the user drag it, and turns a short
 * tap into a click callback. getInstance removes any window the previous object still shows and
 * returns a new object. show attaches the view through WindowManager using parameters from
 * createLayoutParams and installs the drag listener. The drag listener and dismiss share
 * layoutParams, windowManager and floatView, which show sets, so dragging or dismissing does
 * nothing useful before show has run.
 */
package com.rennofen.mall.ui.live.utils;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;

public class FloatingWindow {

    private int width;
    private int height;
    private View floatView;
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    private View.OnClickListener clickListener;

    public static FloatingWindow instance;

    /**
     * The window size is fixed at 92 by 148 dp, converted to pixels once, when the object is
     * built.
     */
    private FloatingWindow() {
        width = SizeUtils.dp2px(92.0F);
        height = SizeUtils.dp2px(148.0F);
    }

    /**
     * Each call removes the previously held window from the screen before replacing it, so a
     * caller that kept an older reference holds a window that is already dismissed.
     */
    public static FloatingWindow getInstance() {
        if (instance != null) {
            FloatingWindow.instance.dismiss();
            FloatingWindow.instance = null;
        }
        FloatingWindow.instance = new FloatingWindow();
        return FloatingWindow.instance;
    }


    public View getFloatView() {
        return floatView;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Adding an overlay-type window needs the draw-over-other-apps permission. Without it, addView
     * throws.
     */
    public void show(Context context, View view) {
        floatView = view;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = createLayoutParams();
        floatView.setOnTouchListener(new FloatViewMoveListener());
        windowManager.addView(floatView, layoutParams);

    }


    private WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // From API 26 on, app overlays must use TYPE_APPLICATION_OVERLAY. Older releases use
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // NOT_FOCUSABLE and NOT_TOUCH_MODAL let key events and touches outside this small window
        // reach whatever is behind it.
        params.flags =
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                        WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR |
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.TRANSLUCENT;
        params.width = width;
        params.height = height;
        params.gravity = Gravity.START | Gravity.TOP;
        // With START|TOP gravity, x and y are offsets from the top-left corner. For example, on a
        // 1080 px wide screen at 3x density, x = 1080 - 150 = 930.
        params.x = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50.0F);
        params.y = ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(100.0F);
        return params;
    }


    /**
     * removeView throws if the view is not attached. The catch therefore makes a second call
     * harmless. The fields are not cleared.
     */
    public void dismiss() {
        try {
            if (windowManager != null && floatView != null) {
                windowManager.removeView(floatView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class FloatViewMoveListener implements View.OnTouchListener {
        private boolean isMove;
        private int mStartX;
        private int mStartY;
        //记录触摸屏幕后的位 置和它开始的位置
        private int mTouchStartX, mTouchStartY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();

            switch (action) {
                // Both the drag origin and the last seen point start at the raw screen position,
                // so the moves that follow work with deltas rather than absolute coordinates.
                case MotionEvent.ACTION_DOWN:
                    isMove = false;
                    mTouchStartX = (int) event.getRawX();
                    mTouchStartY = (int) event.getRawY();
                    mStartX = mTouchStartX;
                    mStartY = mTouchStartY;
                    break;
                case MotionEvent.ACTION_MOVE:
                    //得到当前的位置
                    int moveX = (int) event.getRawX();
                    int moveY = (int) event.getRawY();

                    //更新浮动窗口位置参数
                    layoutParams.x += (moveX - mTouchStartX);
                    layoutParams.y += (moveY - mTouchStartY);
                    windowManager.updateViewLayout(floatView, layoutParams);

                    //记录位 置
                    mTouchStartX = moveX;
                    mTouchStartY = moveY;
                    float offsetX = moveX - mStartX;
                    float offsetY = moveY - mStartY;
                    // The distance is measured from the press point. For example, a press at
                    // (100,200) and a move to (103,202) gives offsets of 3 and 2, which still
                    // counts as a tap. A move to (106,202) gives 6, and the flag then stays true
                    // for the rest of the gesture.
                    if (Math.abs(offsetX) >= 5 || Math.abs(offsetY) >= 5) {
                        //一旦滑动则不触发点击
                        isMove = true;
                    }

                    break;
                // A click fires only when the finger never strayed 5 px from where it went down.
                case MotionEvent.ACTION_UP:
                    //滑动位移太大则不触发
                    if (isMove == false && clickListener != null) {
                        //处理点击事件
                        clickListener.onClick(v);
                    }

            }
            // Returning false lets the view's own touch handling see the event too. Once a drag is
            // detected, returning true consumes it.
            return isMove;
        }
    }

}
