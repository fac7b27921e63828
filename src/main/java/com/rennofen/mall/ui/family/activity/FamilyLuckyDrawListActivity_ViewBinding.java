/*
 * Finds the list activity's title bar, list, refresh layout and points label in the given view
 * tree and stores them in its fields. It also sends clicks on the history text to onClick. unbind
 * clears those fields and the listener. Each lookup throws if its id is missing from the tree, so
 * the layout must already be set before construction.
 */
package com.rennofen.mall.ui.family.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class FamilyLuckyDrawListActivity_ViewBinding implements Unbinder {
    private FamilyLuckyDrawListActivity target;

    private View historyView;

    @UiThread
    public FamilyLuckyDrawListActivity_ViewBinding(FamilyLuckyDrawListActivity target) {
        // Searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FamilyLuckyDrawListActivity_ViewBinding(FamilyLuckyDrawListActivity target, View view) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(view, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvFamilyIntegral = Utils.findRequiredViewAsType(view, R.id.tv_family_integral, "field 'tvFamilyIntegral'", TextView.class);
        // The history text has no field of its own; it is kept in historyView only so unbind can
        // detach its listener.
        view = Utils.findRequiredView(view, R.id.tv_history, "method 'onClick'");
        historyView = view;
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FamilyLuckyDrawListActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.tvFamilyIntegral = null;

        // Removing the listener stops the view from keeping a reference to the activity after
        // unbinding.
        historyView.setOnClickListener(null);
        historyView = null;
    }
}
