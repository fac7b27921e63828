/*
 * Binds the role-choice dialog's views by id into its fields and sends taps on the close icon to
 * onClick. unbind sets those fields to null and detaches the listener. Only the close icon gets a
 * listener, so closeView is the single view kept for cleanup. A second unbind call throws
 * IllegalStateException because target is already null.
 */
package com.rennofen.mall.ui.family.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class FamilyRoleChooseFragment_ViewBinding implements Unbinder {
    private FamilyRoleChooseFragment target;

    private View closeView;

    @UiThread
    public FamilyRoleChooseFragment_ViewBinding(final FamilyRoleChooseFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // The close icon is fetched once and used for both the cast and the listener. ButterKnife
        // throws if the id is absent, and the message includes this description.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        closeView = view;
        // Taps are debounced here and checked again by ClickUtils inside onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Every lookup here throws if its id is missing from the inflated view or belongs to a
        // view of another type.
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FamilyRoleChooseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivClose = null;
        target.ivPic = null;
        target.tvRole = null;
        target.recyclerView = null;
        target.ll = null;

        // Detaching the listener releases the anonymous class that holds the dialog, which the
        // icon would otherwise keep reachable.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
