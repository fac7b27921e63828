/*
 * Connects the activity's annotated fields to layout views by id and wires four views' clicks to
 * onViewClicked through debouncing listeners. It keeps its own reference to each view that has a
 * click listener, so unbind can detach every listener and null every field. Binding and unbinding
 * run on the UI thread.
 */
package com.rennofen.mall.ui.estore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.MyCommonTitleBar;

public class EStoreSelGoodsDetailActivity_ViewBinding implements Unbinder {
    private EStoreSelGoodsDetailActivity target;

    private View viewIvTopBack;

    private View viewIvTopShare;

    private View viewTvBtn;

    private View viewIvShare;

    @UiThread
    public EStoreSelGoodsDetailActivity_ViewBinding(EStoreSelGoodsDetailActivity target) {
        // With no explicit root, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EStoreSelGoodsDetailActivity_ViewBinding(final EStoreSelGoodsDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, so a layout without one
        // of these ids fails at bind time.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", MyCommonTitleBar.class);
        view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        viewIvTopBack = view;
        // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, which
        // blocks double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivTopCollect = Utils.findRequiredViewAsType(source, R.id.iv_top_collect, "field 'ivTopCollect'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_top_share, "field 'ivTopShare' and method 'onViewClicked'");
        target.ivTopShare = Utils.castView(view, R.id.iv_top_share, "field 'ivTopShare'", ImageView.class);
        viewIvTopShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
        target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
        viewTvBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlAmguest = Utils.findRequiredViewAsType(source, R.id.rl_amguest, "field 'rlAmguest'", RelativeLayout.class);
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        // iv_share has no field on the activity; it is bound only for its click, so it shares the
        // share case in onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        viewIvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EStoreSelGoodsDetailActivity target = this.target;
        // A second unbind call fails fast; this.target is cleared before the fields so the check
        // holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.ivTopBack = null;
        target.ivTopCollect = null;
        target.ivTopShare = null;
        target.rlTop = null;
        target.recyclerView = null;
        target.tvBtn = null;
        target.rlAmguest = null;
        target.ivCollect = null;

        // Listeners are removed so the views no longer hold the anonymous listeners that reference
        // the activity.
        viewIvTopBack.setOnClickListener(null);
        viewIvTopBack = null;
        viewIvTopShare.setOnClickListener(null);
        viewIvTopShare = null;
        viewTvBtn.setOnClickListener(null);
        viewTvBtn = null;
        viewIvShare.setOnClickListener(null);
        viewIvShare = null;
    }
}
