/*
 * Binds the views of a StandardsFragment layout to the fragment's fields and wires five clickable
 * views to its onWidgtClick; unbind undoes all of it. The constructor looks up each required id in
 * the source view and casts it to the field's type. The clickable views are also kept in this
 * object's own fields, so unbind can detach their listeners. Each listener captures the fragment,
 * so the views keep the fragment reachable until unbind clears them. A binding can be unbound only
 * once.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.AmountView;

public class StandardsFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a non-null value marks the binding as live.
     */
    private StandardsFragment target;

    /**
     * The views that were given click listeners, kept so unbind can remove those listeners without
     * looking the ids up again.
     */
    private View viewIvPic;
    private View viewIvClose;
    private View viewBtSure;
    private View viewBtAddcart;
    private View viewBtBuynow;

    /**
     * Must run on the UI thread with source already inflated. A missing id or a wrong view type
     * stops binding with an exception that carries the quoted field description.
     */
    @UiThread
    public StandardsFragment_ViewBinding(final StandardsFragment target, View source) {
        this.target = target;

        View view;
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", AmountView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", LinearLayoutCompat.class);
         // Clickable views are first looked up as plain Views, so one reference can be cast for
         // the field, stored for unbind and given a listener.
         view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onWidgtClick'");
        target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        viewIvPic = view;
        // DebouncingOnClickListener drops rapid repeat taps before doClick forwards the tapped
        // view to onWidgtClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onWidgtClick(view);
            }
        });
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // The close view follows the same pattern as the picture and is routed to the shared click
        // handler.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onWidgtClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onWidgtClick(view);
            }
        });
        // bt_sure follows the same lookup, cast, store and listen steps.
        view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onWidgtClick'");
        target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
        viewBtSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onWidgtClick(view);
            }
        });
        // Non-clickable views are found and cast in one call and need no cleanup beyond nulling
        // the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvStorage = Utils.findRequiredViewAsType(source, R.id.tv_storage, "field 'tvStorage'", TextView.class);
        target.llIntegral = Utils.findRequiredViewAsType(source, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
        target.tvIntegralCount = Utils.findRequiredViewAsType(source, R.id.tv_integral_count, "field 'tvIntegralCount'", TextView.class);
        target.tvIntegralBalance = Utils.findRequiredViewAsType(source, R.id.tv_integral_balance, "field 'tvIntegralBalance'", TextView.class);
        target.tvIntegralMoney = Utils.findRequiredViewAsType(source, R.id.tv_integral_money, "field 'tvIntegralMoney'", TextView.class);
        target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        target.tvIntegralPrice = Utils.findRequiredViewAsType(source, R.id.tv_integral_price, "field 'tvIntegralPrice'", TextView.class);
        target.llIntegralPrice = Utils.findRequiredViewAsType(source, R.id.ll_integral_price, "field 'llIntegralPrice'", LinearLayout.class);
        // bt_addcart and bt_buynow below repeat the clickable pattern with the same handler, so
        // only the view passed in tells the taps apart.
        view = Utils.findRequiredView(source, R.id.bt_addcart, "field 'btAddcart' and method 'onWidgtClick'");
        target.btAddcart = Utils.castView(view, R.id.bt_addcart, "field 'btAddcart'", Button.class);
        viewBtAddcart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onWidgtClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_buynow, "field 'btBuynow' and method 'onWidgtClick'");
        target.btBuynow = Utils.castView(view, R.id.bt_buynow, "field 'btBuynow'", Button.class);
        viewBtBuynow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onWidgtClick(view);
            }
        });
        // The remaining views are display-only bindings.
        target.tvDiscountprice = Utils.findRequiredViewAsType(source, R.id.tv_discountprice, "field 'tvDiscountprice'", TextView.class);
        target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
        target.llLimit = Utils.findRequiredViewAsType(source, R.id.ll_limit, "field 'llLimit'", LinearLayout.class);
        target.tvQg = Utils.findRequiredViewAsType(source, R.id.tv_qg, "field 'tvQg'", TextView.class);
        target.tvLive = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tvLive'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StandardsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding counts as released even if a later step fails.
        this.target = null;

        // Nulling these fields lets the fragment outlive its view without holding on to the
        // detached widgets.
        target.amount = null;
        target.rl = null;
        target.ivPic = null;
        target.tvType = null;
        target.tvPrice = null;
        target.ivClose = null;
        target.btSure = null;
        target.recyclerView = null;
        target.tvStorage = null;
        target.llIntegral = null;
        target.tvIntegralCount = null;
        target.tvIntegralBalance = null;
        target.tvIntegralMoney = null;
        target.nsv = null;
        target.llPrice = null;
        target.tvIntegralPrice = null;
        target.llIntegralPrice = null;
        target.btAddcart = null;
        target.btBuynow = null;
        target.tvDiscountprice = null;
        target.llDiscount = null;
        target.llBottom = null;
        target.tvLimit = null;
        target.llLimit = null;
        target.tvQg = null;
        target.tvLive = null;

        // Removing the listeners matters because each anonymous listener captures the fragment;
        // without this step the views would keep it reachable.
        viewIvPic.setOnClickListener(null);
        viewIvPic = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewBtSure.setOnClickListener(null);
        viewBtSure = null;
        viewBtAddcart.setOnClickListener(null);
        viewBtAddcart = null;
        viewBtBuynow.setOnClickListener(null);
        viewBtBuynow = null;
    }
}
