/*
 * Assigns LifeRefundResultActivity's title bar and four text fields from views found by id under
 * the decor view or a given root, failing if any view is missing or has the wrong type. unbind
 * clears those fields and throws if called a second time.
 */
package com.rennofen.mall.ui.life.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LifeRefundResultActivity_ViewBinding implements Unbinder {
    private LifeRefundResultActivity target;

    @UiThread
    public LifeRefundResultActivity_ViewBinding(LifeRefundResultActivity target) {
        // Requires the content view to be set, since the lookups start at the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LifeRefundResultActivity_ViewBinding(LifeRefundResultActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LifeRefundResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.tvResult = null;
        target.tvTitle = null;
        target.tvMoney = null;
        target.tvTime = null;
    }
}
