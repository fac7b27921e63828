/*
 * Binds the spec dialog's views and sends clicks on the close icon and the confirm button to
 * onWidgtClick; unbind reverses this. Both clickable views are kept in their own fields so their
 * listeners can be detached. Every view is required, so a missing id or a type mismatch fails the
 * whole bind. unbind throws if it is called a second time.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.zhy.view.flowlayout.TagFlowLayout;

public class EStoreSelectStandardsFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; the guard in unbind reads it.
     */
    private EStoreSelectStandardsFragment target;
    /**
     * Kept so unbind can remove the listeners after the fragment's fields are nulled.
     */
    private View ivCloseView;
    private View btSureView;

    @UiThread
    public EStoreSelectStandardsFragment_ViewBinding(final EStoreSelectStandardsFragment eStoreSelectStandardsFragment, View source) {
        this.target = eStoreSelectStandardsFragment;
        View view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onWidgtClick'");
        eStoreSelectStandardsFragment.ivClose = (ImageView) Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        this.ivCloseView = view;
        // A close click passes through this debounce and then through the fast-double-click check
        // inside onWidgtClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                eStoreSelectStandardsFragment.onWidgtClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onWidgtClick'");
        eStoreSelectStandardsFragment.btSure = (Button) Utils.castView(view2, R.id.bt_sure, "field 'btSure'", Button.class);
        this.btSureView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                eStoreSelectStandardsFragment.onWidgtClick(p0);
            }
        });
        // These are plain bindings with no listener; each one still has to exist in the layout
        // with the declared type.
        eStoreSelectStandardsFragment.llBottom = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        eStoreSelectStandardsFragment.tvTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        eStoreSelectStandardsFragment.tvPriceTag = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_price_tag, "field 'tvPriceTag'", TextView.class);
        eStoreSelectStandardsFragment.tvPrice = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        eStoreSelectStandardsFragment.flowlayout = (TagFlowLayout) Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
        eStoreSelectStandardsFragment.ll = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        eStoreSelectStandardsFragment.recyclerView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EStoreSelectStandardsFragment eStoreSelectStandardsFragment = this.target;
        // Rejects a repeated unbind.
        if (eStoreSelectStandardsFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        eStoreSelectStandardsFragment.ivClose = null;
        eStoreSelectStandardsFragment.btSure = null;
        eStoreSelectStandardsFragment.llBottom = null;
        eStoreSelectStandardsFragment.tvTitle = null;
        eStoreSelectStandardsFragment.tvPriceTag = null;
        eStoreSelectStandardsFragment.tvPrice = null;
        eStoreSelectStandardsFragment.flowlayout = null;
        eStoreSelectStandardsFragment.ll = null;
        eStoreSelectStandardsFragment.recyclerView = null;
        // Listeners are removed because the anonymous listeners capture the fragment.
        this.ivCloseView.setOnClickListener(null);
        this.ivCloseView = null;
        this.btSureView.setOnClickListener(null);
        this.btSureView = null;
    }
}
