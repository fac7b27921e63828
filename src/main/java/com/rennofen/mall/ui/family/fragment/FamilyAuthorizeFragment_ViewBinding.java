/*
 * Connects FamilyAuthorizeFragment to its inflated layout through ButterKnife. The constructor
 * looks up each required view by id, writes it into the fragment's fields, and sends taps on
 * iv_close, tv_cancel and tv_authorize to the fragment's onClick. The three clickable views are
 * kept here so that unbind can remove their listeners. unbind then clears every field set here and
 * can run only once.
 */
package com.rennofen.mall.ui.family.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.MaxLimitRecyclerView;

public class FamilyAuthorizeFragment_ViewBinding implements Unbinder {
    private FamilyAuthorizeFragment target;

    private View closeView;
    private View cancelView;
    private View authorizeView;

    @UiThread
    public FamilyAuthorizeFragment_ViewBinding(final FamilyAuthorizeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description when the id is absent, and castView
        // fails when the view is not an ImageView, so both the id and the type in the layout must
        // match the field.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        closeView = view;
        // DebouncingOnClickListener drops repeated clicks before calling onClick, where ClickUtils
        // adds its own double-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
        // The list is bound as a MaxLimitRecyclerView, so the layout must use that class for this
        // id.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MaxLimitRecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        cancelView = view;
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
        FamilyAuthorizeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else so that a second call fails with
        // IllegalStateException.
        this.target = null;

        target.ivClose = null;
        target.tvTitle = null;
        target.tvSubtitle = null;
        target.recyclerView = null;
        target.tvEmpty = null;
        target.tvCancel = null;
        target.tvAuthorize = null;

        // Detaching the listeners stops the views from calling onClick on the fragment after
        // unbinding.
        closeView.setOnClickListener(null);
        closeView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        authorizeView.setOnClickListener(null);
        authorizeView = null;
    }
}
