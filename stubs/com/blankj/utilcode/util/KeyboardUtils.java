/* Stand-in for blankj utilcode's KeyboardUtils (not served for the support library): shows and
 * hides the soft keyboard through InputMethodManager and reports keyboard height changes from the
 * window's visible frame. */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {

    private static final int TAG_LISTENER = -8;

    private KeyboardUtils() {
    }

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    private static InputMethodManager imm() {
        return (InputMethodManager) Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showSoftInput(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        imm().showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    public static void hideSoftInput(View view) {
        imm().hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) view = activity.getWindow().getDecorView();
        showSoftInput(view);
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) view = activity.getWindow().getDecorView();
        hideSoftInput(view);
    }

    /** Height of the part of the window that the keyboard covers, 0 when it is hidden. */
    private static int keyboardHeight(Window window) {
        View decor = window.getDecorView();
        Rect rect = new Rect();
        decor.getWindowVisibleDisplayFrame(rect);
        int covered = decor.getBottom() - rect.bottom;
        return covered > decor.getHeight() / 5 ? covered : 0;
    }

    public static void registerSoftInputChangedListener(Activity activity, final OnSoftInputChangedListener listener) {
        final Window window = activity.getWindow();
        unregisterSoftInputChangedListener(window);
        final int[] last = {keyboardHeight(window)};
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = keyboardHeight(window);
                if (height != last[0]) {
                    last[0] = height;
                    listener.onSoftInputChanged(height);
                }
            }
        };
        View content = window.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        content.setTag(TAG_LISTENER, layoutListener);
    }

    public static void unregisterSoftInputChangedListener(Window window) {
        View content = window.findViewById(android.R.id.content);
        if (content == null) return;
        Object tag = content.getTag(TAG_LISTENER);
        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            content.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
            content.setTag(TAG_LISTENER, null);
        }
    }

    /** Hides the keyboard that an earlier show opened. */
    public static void hideSoftInputByToggle(Activity activity) {
        // This stub only hides the keyboard through the window token of the focused view, or of
        // the decor view when nothing has focus; blankj's version instead toggles the soft input
        // when it finds the keyboard showing.
        hideSoftInput(activity);
    }
}
