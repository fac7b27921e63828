/*
 * Binds the activity's annotated view fields to views in its layout and routes clicks on the
 * invite text and the gift image to onViewClicked; unbind undoes both. It must be built after the
 * layout is set, since each lookup is required and fails when its id is missing. unbind may be
 * called only once.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class AMGuestActivity_ViewBinding implements Unbinder {
    private AMGuestActivity activity;
    /**
     * Kept so unbind can remove the listeners, which capture the activity.
     */
    private View tvInviteView;
    private View ivGiftsView;

    @UiThread
    public AMGuestActivity_ViewBinding(AMGuestActivity target) {
        // Uses the window's decor view as the root, so the views are found anywhere in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AMGuestActivity_ViewBinding(final AMGuestActivity target, View source) {
        this.activity = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onViewClicked'");
        target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
        tvInviteView = view;
        // The debouncing listener ignores rapid repeat clicks, so a double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_gifts, "field 'ivGifts' and method 'onViewClicked'");
        target.ivGifts = Utils.castView(view, R.id.iv_gifts, "field 'ivGifts'", ImageView.class);
        ivGiftsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AMGuestActivity target = this.activity;
        // A second unbind finds activity already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        target.titlebar = null;
        target.recyclerView = null;
        target.tvInvite = null;
        target.iv = null;
        target.ivGifts = null;

        // Removing the listeners drops the anonymous classes' captured reference to the activity.
        tvInviteView.setOnClickListener(null);
        tvInviteView = null;
        ivGiftsView.setOnClickListener(null);
        ivGiftsView = null;
    }
}
