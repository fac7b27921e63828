/*
 * Connects FamilyAuthorizeCancelFragment to its inflated layout through ButterKnife. The
 * constructor finds each required view by id, stores it in the fragment's fields, and routes taps
 * on tv_cancel and tv_authorize to the fragment's onClick. It keeps the two clickable views so
 * that unbind can remove their listeners, and unbind clears every field it set.
 */
package com.rennofen.mall.ui.family.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class FamilyAuthorizeCancelFragment_ViewBinding implements Unbinder {
    private FamilyAuthorizeCancelFragment target;

    private View cancelView;
    private View authorizeView;

    @UiThread
    public FamilyAuthorizeCancelFragment_ViewBinding(final FamilyAuthorizeCancelFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted field description when the id is missing or
        // the view is not a TextView, so the layout must contain every id bound here.
        target.tvFrist = Utils.findRequiredViewAsType(source, R.id.tv_frist, "field 'tvFrist'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        // Kept so that unbind can detach this listener later.
        cancelView = view;
        // DebouncingOnClickListener filters repeated clicks before onClick runs; onClick then
        // applies its own ClickUtils double-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_authorize, "field 'tvAuthorize' and method 'onClick'");
        target.tvAuthorize = Utils.castView(view, R.id.tv_authorize, "field 'tvAuthorize'", TextView.class);
        authorizeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FamilyAuthorizeCancelFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of touching the fragment
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFrist = null;
        target.tvName = null;
        target.tvMobile = null;
        target.tvAddress = null;
        target.tvSubtitle = null;
        target.tvCancel = null;
        target.tvAuthorize = null;

        // Listeners are removed so the views no longer call back into the fragment after
        // unbinding.
        cancelView.setOnClickListener(null);
        cancelView = null;
        authorizeView.setOnClickListener(null);
        authorizeView = null;
    }
}
