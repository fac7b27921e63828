/*
 * Wires AMGuestLevelFragment's annotated fields and its onClick handler to views found in the
 * inflated layout, and undoes that in unbind. The constructor looks up each required id and
 * assigns the cast view to the matching fragment field. tv_know and iv_close also get click
 * listeners, and their views are kept so that unbind can detach those listeners.
 */
package com.rennofen.mall.ui.amguest.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class AMGuestLevelFragment_ViewBinding implements Unbinder {
    private AMGuestLevelFragment target;

    /**
     * These views are kept only so unbind can remove the listeners set on them.
     */
    private View closeView;
    private View knowView;

    @UiThread
    public AMGuestLevelFragment_ViewBinding(final AMGuestLevelFragment target, View source) {
        this.target = target;

        View view;
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.tvLevelUp = Utils.findRequiredViewAsType(source, R.id.tv_level_up, "field 'tvLevelUp'", TextView.class);
        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
        // The view is looked up once and used both for the field and for the listener; the
        // description string names both in the error raised if the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_know, "field 'tvKnow' and method 'onClick'");
        target.tvKnow = Utils.castView(view, R.id.tv_know, "field 'tvKnow'", TextView.class);
        knowView = view;
        // Clicks go through ButterKnife's DebouncingOnClickListener before they reach the
        // fragment's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_privilege = Utils.findRequiredViewAsType(source, R.id.tv_privilege, "field 'tv_privilege'", TextView.class);
        target.ll_teamRate = Utils.findRequiredViewAsType(source, R.id.ll_teamRate, "field 'll_teamRate'", LinearLayout.class);


    }

    @Override
    @CallSuper
    public void unbind() {
        AMGuestLevelFragment target = this.target;
        // Because target is cleared on the first call, a second unbind throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic = null;
        target.tvLevelUp = null;
        target.tvPoint = null;
        target.tvKnow = null;
        target.ll = null;
        target.ivClose = null;
        target.tv_privilege = null;
        target.ll_teamRate = null;

        // Removing the listeners drops their references to the fragment.
        knowView.setOnClickListener(null);
        knowView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
