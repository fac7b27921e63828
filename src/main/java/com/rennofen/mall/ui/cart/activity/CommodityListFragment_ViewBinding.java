/*
 * Looks up CommodityListFragment's views in its inflated layout and routes clicks on the four
 * filter chips and the back-to-top button to onWidgtClick. The constructor fills the fragment's
 * view fields and fails if a required id is missing or has the wrong type. It keeps each clickable
 * view so unbind can detach its listener. unbind nulls the fragment's view fields and those
 * listeners, and a second call throws IllegalStateException.
 */
package com.rennofen.mall.ui.cart.activity;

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
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Function: 商品列表视图
 */
public class CommodityListFragment_ViewBinding implements Unbinder {
    private CommodityListFragment target;

    /**
     * Held only so unbind can remove their click listeners.
     */
    private View viewBackTop;
    private View viewFastdelivery;
    private View viewSelfsupport;
    private View viewNewproducts;
    private View viewBrand;

    /**
     * Must run on the UI thread with source as the fragment's inflated layout. findRequiredView
     * throws when an id is absent, and castView throws when the view has another type; the quoted
     * field name appears in the message.
     */
    @UiThread
    public CommodityListFragment_ViewBinding(final CommodityListFragment target, View source) {
        this.target = target;

        View view;
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_selfsupport, "field 'tvSelfsupport' and method 'onWidgtClick'");
        target.tvSelfsupport = Utils.castView(view, R.id.tv_selfsupport, "field 'tvSelfsupport'", TextView.class);
        viewSelfsupport = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, on top of the fragment's own
        // isFastDoubleClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWidgtClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fastdelivery, "field 'tvFastdelivery' and method 'onWidgtClick'");
        target.tvFastdelivery = Utils.castView(view, R.id.tv_fastdelivery, "field 'tvFastdelivery'", TextView.class);
        viewFastdelivery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWidgtClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_newproducts, "field 'tvNewproducts' and method 'onWidgtClick'");
        target.tvNewproducts = Utils.castView(view, R.id.tv_newproducts, "field 'tvNewproducts'", TextView.class);
        viewNewproducts = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWidgtClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_brand, "field 'tvBrand' and method 'onWidgtClick'");
        target.tvBrand = Utils.castView(view, R.id.tv_brand, "field 'tvBrand'", TextView.class);
        viewBrand = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWidgtClick(v);
            }
        });
        // These three views take no clicks, so they are only looked up and cast.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rv_category = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rv_category'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'ivBackTop' and method 'onWidgtClick'");
        target.ivBackTop = Utils.castView(view, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
        viewBackTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWidgtClick(v);
            }
        });
    }

    /**
     * Clearing target before anything else makes a second call fail at the null check. Nulling the
     * fragment's fields makes its scroll listener see rv_category as null. Detaching the listeners
     * drops their references to the fragment.
     */
    @Override
    @CallSuper
    public void unbind() {
        CommodityListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tablayout = null;
        target.tvSelfsupport = null;
        target.tvFastdelivery = null;
        target.tvNewproducts = null;
        target.tvBrand = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.rv_category = null;
        target.ivBackTop = null;

        viewSelfsupport.setOnClickListener(null);
        viewSelfsupport = null;
        viewFastdelivery.setOnClickListener(null);
        viewFastdelivery = null;
        viewNewproducts.setOnClickListener(null);
        viewNewproducts = null;
        viewBrand.setOnClickListener(null);
        viewBrand = null;
        viewBackTop.setOnClickListener(null);
        viewBackTop = null;
    }
}
