/*
 * Binds the address dialog's views. The constructor looks up the close button, tab layout and
 * recycler view under the given root, stores them in the fragment's fields, and routes close taps
 * through a debouncing listener to onWidgtClick. unbind clears all of this and can run only once
 * per binding.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.flyco.tablayout.CommonTabLayout;

public class AddressSelectFragment_ViewBinding implements Unbinder {
    private AddressSelectFragment target;

    /**
     * Kept separately so unbind can still detach the click listener after the fragment's field is
     * nulled.
     */
    private View ivCloseView;

    @UiThread
    public AddressSelectFragment_ViewBinding(final AddressSelectFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onWidgtClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWidgtClick(p0);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressSelectFragment target = this.target;
        // A second unbind finds target already null and fails here instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.tabLayout = null;
        target.recyclerView = null;

        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
