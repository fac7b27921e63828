/*
 * Connects LifeMainActivity's annotated fields to views found by id under the activity's decor
 * view, or under a given root. Clicks on tv_city, store_shadow_view and tv_search are routed to
 * the activity's onClick. Each lookup fails if its view is missing or has the wrong type. The
 * clicked views are kept so unbind can detach their listeners and clear every bound field.
 */
package com.rennofen.mall.ui.life.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.ui.coupon.SlidingLayer;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LifeMainActivity_ViewBinding implements Unbinder {
    private LifeMainActivity target;

    private View viewTvCity;
    private View viewStoreShadow;
    private View viewTvSearch;

    @UiThread
    public LifeMainActivity_ViewBinding(LifeMainActivity target) {
        // Uses the window's decor view as the root, so it must run after the activity's content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LifeMainActivity_ViewBinding(final LifeMainActivity target, View source) {
        this.target = target;

        View view;
        // tvCity is both a bound field and a click target, so one lookup fills the field and is
        // also kept in viewTvCity.
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
        target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        viewTvCity = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding them to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyCommonTitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.store_shadow_view, "field 'mShadowView' and method 'onClick'");
        target.mShadowView = view;
        viewStoreShadow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mViewStubCity = Utils.findRequiredViewAsType(source, R.id.store_city_view, "field 'mViewStubCity'", ViewStub.class);
        target.mSlidingLayer = Utils.findRequiredViewAsType(source, R.id.store_sliding_menu, "field 'mSlidingLayer'", SlidingLayer.class);
        // tv_search has no field; it is looked up only to attach the click listener.
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        viewTvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LifeMainActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCity = null;
        target.titleBar = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.mShadowView = null;
        target.mViewStubCity = null;
        target.mSlidingLayer = null;

        // Removing the listeners stops these views from holding references back to the activity.
        viewTvCity.setOnClickListener(null);
        viewTvCity = null;
        viewStoreShadow.setOnClickListener(null);
        viewStoreShadow = null;
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
    }
}
