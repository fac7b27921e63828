/*
 * Binds the six annotated views of BindOneCardActivity by looking up each id under a root view and
 * storing the result in the matching field. unbind clears those fields again. The one-argument
 * constructor uses the window's decor view as the root, so it must run after the layout has been
 * set on the activity.
 */
package com.rennofen.mall.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 功能描述： 绑定eCard
 */
public class BindOneCardActivity_ViewBinding implements Unbinder {
    private BindOneCardActivity target;

    @UiThread
    public BindOneCardActivity_ViewBinding(BindOneCardActivity target) {
        // The decor view contains the whole inflated layout, so any id in activity_bind_onecard
        // can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindOneCardActivity_ViewBinding(BindOneCardActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is absent or the view is
        // not of the given class. Layout ids and field types must therefore stay in step.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.et_cardNumber = Utils.findRequiredViewAsType(source, R.id.et_cardNumber, "field 'et_cardNumber'", EditText.class);
        target.et_cardPassWord = Utils.findRequiredViewAsType(source, R.id.et_cardPassWord, "field 'et_cardPassWord'", EditText.class);
        target.cb_agreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cb_agreement'", CheckBox.class);
        target.tv_bind_agreement = Utils.findRequiredViewAsType(source, R.id.tv_bind_agreement, "field 'tv_bind_agreement'", TextView.class);
        target.btn_binding = Utils.findRequiredViewAsType(source, R.id.btn_binding, "field 'btn_binding'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BindOneCardActivity target = this.target;
        // A second unbind fails loudly because target is cleared on the first call, before the
        // fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the finished activity's views be collected. A listener
        // that runs after this point would find these fields null.
        target.titlebar = null;
        target.et_cardNumber = null;
        target.et_cardPassWord = null;
        target.cb_agreement = null;
        target.tv_bind_agreement = null;
        target.btn_binding = null;
    }
}
