/*
 * Connects the six annotated views of BindPlatinumCardActivity to its fields and later releases
 * them. The constructor looks up each id under a root view and stores the typed result in the
 * matching field. With no root given, it uses the window's decor view, which holds the inflated
 * activity_bind_platinumcard layout. unbind clears the target first, so it can succeed only once.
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
 * 功能描述： 绑定账号
 */
public class BindPlatinumCardActivity_ViewBinding implements Unbinder {
    private BindPlatinumCardActivity target;

    @UiThread
    public BindPlatinumCardActivity_ViewBinding(BindPlatinumCardActivity target) {
        // Usable only after the content view is set; before that the lookups below find nothing
        // and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPlatinumCardActivity_ViewBinding(BindPlatinumCardActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has another
        // class. For example, changing btn_binding to a non-Button view in the layout breaks
        // binding.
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
        BindPlatinumCardActivity target = this.target;
        // Calling unbind twice reaches this throw, because the first call has already set target
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the views. Code that touches them afterwards, such as a
        // late click, sees null.
        target.titlebar = null;
        target.et_cardNumber = null;
        target.et_cardPassWord = null;
        target.cb_agreement = null;
        target.tv_bind_agreement = null;
        target.btn_binding = null;
    }
}
