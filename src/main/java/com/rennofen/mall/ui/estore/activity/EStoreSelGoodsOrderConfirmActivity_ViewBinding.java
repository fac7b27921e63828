/*
 * Connects the confirmation activity to its layout: it looks up six required views by id, stores
 * them in the activity's fields, and routes pay-button clicks to onWidgtClick. unbind reverses
 * this by clearing those fields and the click listener, and it may run only once.
 */
package com.rennofen.mall.ui.estore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class EStoreSelGoodsOrderConfirmActivity_ViewBinding implements Unbinder {
    private EStoreSelGoodsOrderConfirmActivity target;

    private View btTopayView;

    @UiThread
    public EStoreSelGoodsOrderConfirmActivity_ViewBinding(EStoreSelGoodsOrderConfirmActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EStoreSelGoodsOrderConfirmActivity_ViewBinding(final EStoreSelGoodsOrderConfirmActivity target, View source) {
        this.target = target;

        View view;
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        // A required lookup throws if the id is missing from the layout, and the message names the
        // field and the method that depend on it.
        view = Utils.findRequiredView(source, R.id.bt_topay, "field 'btTopay' and method 'onWidgtClick'");
        target.btTopay = Utils.castView(view, R.id.bt_topay, "field 'btTopay'", Button.class);
        // Kept so that unbind can remove the listener later.
        btTopayView = view;
        // The debouncing listener drops clicks that arrive right after one it has just handled,
        // before they reach onWidgtClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWidgtClick(v);
            }
        });
        target.llBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EStoreSelGoodsOrderConfirmActivity target = this.target;
        // Clearing target first makes a second unbind fail fast instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.recyclerView = null;
        target.tvMoney = null;
        target.btTopay = null;
        target.llBalance = null;
        target.llBottom = null;

        btTopayView.setOnClickListener(null);
        btTopayView = null;
    }
}
