/*
 * Connects FacialStoreChooseFragment's four view fields to views in its layout. Taps on the delete
 * icon go to the fragment's onClick through a debouncing listener. The delete view is kept so
 * unbind can remove that listener. unbind clears every field and the listener once and throws
 * IllegalStateException on a second call.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FacialStoreChooseFragment_ViewBinding implements Unbinder {
    private FacialStoreChooseFragment target;

    private View deleteView;

    @UiThread
    public FacialStoreChooseFragment_ViewBinding(FacialStoreChooseFragment target, View source) {
        this.target = target;

        View view;
        // iv_delete serves both as the ivDelete field and as the click source, so it is found once
        // untyped and then cast.
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        deleteView = view;
        // DebouncingOnClickListener ignores repeat taps that arrive before it re-enables itself,
        // so a fast double tap dismisses only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FacialStoreChooseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDelete = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.tvTitle = null;

        // Removing the listener drops the anonymous class that holds the fragment, so no reference
        // to it stays on the view after unbinding.
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
