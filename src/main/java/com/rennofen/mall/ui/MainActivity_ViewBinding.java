/*
 * Binds MainActivity's bottom tab layout, fragment container and RelativeLayout by id, with no
 * click handling. Construction throws IllegalStateException if any id is missing or holds another
 * view type. unbind clears the three fields and throws if called twice.
 */
package com.rennofen.mall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.flyco.tablayout.CommonTabLayout;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * Uses the window's decor view, so the content view must be set before this runs.
     */
    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.tabLayoutBottom = Utils.findRequiredViewAsType(source, R.id.tablayout_bottom, "field 'tabLayoutBottom'", CommonTabLayout.class);
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    }

    /**
     * target is nulled first, so a repeated call hits the already-cleared check.
     */
    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayoutBottom = null;
        target.fragmentContainer = null;
        target.rl = null;
    }
}
