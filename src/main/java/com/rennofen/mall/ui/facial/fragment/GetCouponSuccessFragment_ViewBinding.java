/*
 * Binds GetCouponSuccessFragment's tvKnow field and sends its taps to the fragment's onClick
 * through a debouncing listener. The same view is kept in knowView so unbind can detach the
 * listener after clearing the field. unbind works once and throws IllegalStateException on a
 * second call.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class GetCouponSuccessFragment_ViewBinding implements Unbinder {
    private GetCouponSuccessFragment target;

    private View knowView;

    @UiThread
    public GetCouponSuccessFragment_ViewBinding(GetCouponSuccessFragment target, View source) {
        this.target = target;

        View view;
        // The lookup message names both the field and the method, so a missing view reports both
        // uses in the error.
        view = Utils.findRequiredView(source, R.id.tv_know, "field 'tvKnow' and method 'onClick'");
        target.tvKnow = Utils.castView(view, R.id.tv_know, "field 'tvKnow'", TextView.class);
        knowView = view;
        // Repeat taps that arrive before the debouncing listener re-enables itself are dropped, so
        // dismiss is not called twice for one quick double tap.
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
        GetCouponSuccessFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvKnow = null;

        // Clearing the listener releases the anonymous class that holds the fragment.
        knowView.setOnClickListener(null);
        knowView = null;
    }
}
