/*
 * Binds FamilyIntegralShareActivity's nine view fields to ids under a root view. Clicks on the
 * confirm, all and finish views go to the activity's single onClick, which tells them apart by id.
 * unbind clears the fields, detaches the three listeners and throws on a second call.
 */
package com.rennofen.mall.ui.family.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class FamilyIntegralShareActivity_ViewBinding implements Unbinder {
    private FamilyIntegralShareActivity target;
    /**
     * These references are kept only so unbind can remove the listeners; clearing the activity
     * fields alone would leave the listeners attached.
     */
    private View viewConfirm;
    private View viewAll;
    private View viewFinish;

    @UiThread
    public FamilyIntegralShareActivity_ViewBinding(FamilyIntegralShareActivity target) {
        // The decor view is used as the root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FamilyIntegralShareActivity_ViewBinding(final FamilyIntegralShareActivity target, View source) {
        this.target = target;

        View view;
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.etIntegral = Utils.findRequiredViewAsType(source, R.id.et_integral, "field 'etIntegral'", EditText.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        // Each clickable view is looked up once as a plain View and kept for unbind, then cast for
        // the activity field. The description string covers both uses in error messages.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        viewConfirm = view;
        // All three listeners forward to the same onClick. The debouncing base drops clicks until
        // the main thread has run its queued work.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        viewAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
        target.tvIntegarlResult = Utils.findRequiredViewAsType(source, R.id.tv_integarl_result, "field 'tvIntegarlResult'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onClick'");
        target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
        viewFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FamilyIntegralShareActivity target = this.target;
        // Nulling target before the rest makes a repeat call fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titlebar = null;
        target.etIntegral = null;
        target.tvBalance = null;
        target.tvConfirm = null;
        target.tvAll = null;
        target.llInput = null;
        target.tvIntegarlResult = null;
        target.tvFinish = null;
        target.llResult = null;
        // Listeners are detached through the kept references, because the activity fields were
        // already nulled above.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewAll.setOnClickListener(null);
        viewAll = null;
        viewFinish.setOnClickListener(null);
        viewFinish = null;
    }
}
