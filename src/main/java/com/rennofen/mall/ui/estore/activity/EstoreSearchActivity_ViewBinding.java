/*
 * Binds EstoreSearchActivity's annotated views from a root view and routes clicks on the
 * delete-history icon and the history panel to onItemClick, then undoes all of it in unbind. The
 * one-argument constructor uses the window's decor view as the root. Each required lookup throws
 * when the id is missing or the view has the wrong type, and the message names the field. unbind
 * works once, and a second call throws.
 */
package com.rennofen.mall.ui.estore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EstoreSearchActivity_ViewBinding implements Unbinder {

    /**
     * Non-null only between binding and unbind; unbind treats null as already cleared.
     */
    private EstoreSearchActivity targetActivity;

    /**
     * Kept so unbind can remove the click listeners set here after the activity fields are nulled.
     */
    private View deleteHistoryView;
    private View historyView;

    @UiThread
    public EstoreSearchActivity_ViewBinding(EstoreSearchActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public EstoreSearchActivity_ViewBinding(final EstoreSearchActivity target, View source) {
        this.targetActivity = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);

        View view = Utils.findRequiredView(source, R.id.iv_delete_histroy, "field 'ivDeleteHistroy' and method 'onItemClick'");
        target.ivDeleteHistroy = Utils.castView(view, R.id.iv_delete_histroy, "field 'ivDeleteHistroy'", ImageView.class);
        deleteHistoryView = view;
        // The debouncing listener drops a repeat click that arrives before it re-enables itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onItemClick(clickedView);
            }
        });

        // Found after the delete icon; lookup order does not matter because each searches source
        // independently.
        target.flowlayoutHistory = Utils.findRequiredViewAsType(source, R.id.flowlayout_history, "field 'flowlayoutHistory'", TagFlowLayout.class);

        view = Utils.findRequiredView(source, R.id.ll_history, "field 'llHistory' and method 'onItemClick'");
        target.llHistory = Utils.castView(view, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
        historyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onItemClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EstoreSearchActivity target = this.targetActivity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so a second unbind hits the check above.
        this.targetActivity = null;

        target.titlebar = null;
        target.tabs = null;
        target.viewpager = null;
        target.ivDeleteHistroy = null;
        target.flowlayoutHistory = null;
        target.llHistory = null;

        // These saved references still reach the views after the activity's fields are set to
        // null.
        deleteHistoryView.setOnClickListener(null);
        deleteHistoryView = null;
        historyView.setOnClickListener(null);
        historyView = null;
    }
}
