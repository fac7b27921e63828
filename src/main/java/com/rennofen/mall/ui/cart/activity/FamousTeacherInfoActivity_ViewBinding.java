/*
 * Butter Knife binding that assigns the title bar and content text view of
 * FamousTeacherInfoActivity from a view tree. On unbind it nulls both fields so the activity no
 * longer refers to those views. The single-argument constructor searches the whole window.
 */
package com.rennofen.mall.ui.cart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class FamousTeacherInfoActivity_ViewBinding implements Unbinder {
    private FamousTeacherInfoActivity target;

    @UiThread
    public FamousTeacherInfoActivity_ViewBinding(FamousTeacherInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FamousTeacherInfoActivity_ViewBinding(FamousTeacherInfoActivity target, View source) {
        this.target = target;
        // Each lookup throws when the id is missing or its view is not of the expected type.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FamousTeacherInfoActivity target = this.target;
        // Unbinding twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titlebar = null;
        target.tvContent = null;
    }
}
