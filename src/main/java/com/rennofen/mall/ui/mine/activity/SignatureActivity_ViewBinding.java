/*
 * Binds SignatureActivity's title bar, signature field and counter label to views in its layout,
 * and clears them in unbind. Each findRequiredViewAsType lookup fails, naming the field, if the
 * view is missing or has another type. The target is dropped before the fields are nulled, so a
 * second unbind throws IllegalStateException.
 */
package com.rennofen.mall.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SignatureActivity_ViewBinding implements Unbinder {
    private SignatureActivity target;

    @UiThread
    public SignatureActivity_ViewBinding(SignatureActivity target) {
        // Looks the views up under the window's decor view, which holds the content set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignatureActivity_ViewBinding(SignatureActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.et_nikename = Utils.findRequiredViewAsType(source, R.id.et_nikename, "field 'et_nikename'", EditText.class);
        target.tv_length = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tv_length'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignatureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.et_nikename = null;
        target.tv_length = null;
    }
}
