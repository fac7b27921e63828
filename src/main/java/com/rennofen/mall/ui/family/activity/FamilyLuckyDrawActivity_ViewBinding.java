/*
 * Binds the title bar and vertical pager of FamilyLuckyDrawActivity from a root view and clears
 * them on unbind. No click listeners are attached, and a second unbind throws.
 */
package com.rennofen.mall.ui.family.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.VerticalViewPager;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class FamilyLuckyDrawActivity_ViewBinding implements Unbinder {
    private FamilyLuckyDrawActivity target;

    @UiThread
    public FamilyLuckyDrawActivity_ViewBinding(FamilyLuckyDrawActivity target) {
        // The decor view is the root, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FamilyLuckyDrawActivity_ViewBinding(FamilyLuckyDrawActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", VerticalViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FamilyLuckyDrawActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared first, so a repeated unbind fails at the check above.
        this.target = null;
        target.titlebar = null;
        target.viewpager = null;
    }
}
