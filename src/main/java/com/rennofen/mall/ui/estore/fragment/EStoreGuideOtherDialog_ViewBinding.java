/*
 * Connects the dialog's three clickable views to its single click handler and detaches them again.
 * The constructor finds each view by id, keeps it in a field and installs a debouncing listener
 * that forwards the clicked view to onWidgtClick. The handler tells the views apart by id. unbind
 * clears the target and removes all three listeners.
 */
package com.rennofen.mall.ui.estore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class EStoreGuideOtherDialog_ViewBinding implements Unbinder {
    private EStoreGuideOtherDialog target;

    private View moreIcon;
    private View closeIcon;
    private View knowButton;

    @UiThread
    public EStoreGuideOtherDialog_ViewBinding(EStoreGuideOtherDialog target, View source) {
        this.target = target;


        moreIcon = Utils.findRequiredView(source, R.id.iv_more, "method 'onWidgtClick'");
        // The listener captures the constructor's target parameter, not the field, so clearing the
        // field alone would not cut the link from view to dialog. A debouncing listener ignores a
        // quick repeat tap, so the dialog is not dismissed twice.
        moreIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWidgtClick(v);
            }
        });

        closeIcon = Utils.findRequiredView(source, R.id.iv_close, "method 'onWidgtClick'");
        closeIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWidgtClick(v);
            }
        });

        knowButton = Utils.findRequiredView(source, R.id.iv_know, "method 'onWidgtClick'");
        knowButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWidgtClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The cleared target field marks the binding as released, so a second call throws before
        // any view is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The listeners must be removed here because each one still holds the dialog through its
        // captured parameter.
        moreIcon.setOnClickListener(null);
        moreIcon = null;

        closeIcon.setOnClickListener(null);
        closeIcon = null;

        knowButton.setOnClickListener(null);
        knowButton = null;

    }
}
