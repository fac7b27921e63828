/*
 * Binds SelectBeautySalonActivity's view fields to views in its layout and wires the location bar
 * click, then undoes both. The one-argument constructor searches from the window's decor view.
 * Each required lookup throws if the id is missing or the view has the wrong type. unbind nulls
 * every bound field and removes the click listener, and may run once: a second call throws
 * IllegalStateException.
 */
package com.rennofen.mall.ui.facial.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.IconTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SelectBeautySalonActivity_ViewBinding implements Unbinder {
    private SelectBeautySalonActivity target;
    /**
     * Kept only so unbind can remove the click listener set on this view.
     */
    private View viewLocationSelect;

    @UiThread
    public SelectBeautySalonActivity_ViewBinding(SelectBeautySalonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectBeautySalonActivity_ViewBinding(final SelectBeautySalonActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ll_city = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'll_city'", LinearLayout.class);
        target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
        target.iv_city = Utils.findRequiredViewAsType(source, R.id.iv_city, "field 'iv_city'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_location_select, "field 'llLocationSelect' and method 'onViewClicked'");
        target.llLocationSelect = Utils.castView(view, R.id.ll_location_select, "field 'llLocationSelect'", LinearLayout.class);
        viewLocationSelect = view;
        // The debouncing listener forwards a click to onViewClicked and drops repeat clicks that
        // come before it re-enables itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.et_search_keywords, "field 'mSearchEt'", EditText.class);
        target.mIcEtDel = Utils.findRequiredViewAsType(source, R.id.ic_et_del, "field 'mIcEtDel'", IconTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectBeautySalonActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so any later unbind hits the check above.
        this.target = null;

        target.titlebar = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.ll_city = null;
        target.tv_city = null;
        target.iv_city = null;
        target.llLocationSelect = null;
        target.mSearchEt = null;
        target.mIcEtDel = null;

        // Removing the listener drops its reference to the activity, which the anonymous listener
        // holds through target.
        viewLocationSelect.setOnClickListener(null);
        viewLocationSelect = null;
    }
}
