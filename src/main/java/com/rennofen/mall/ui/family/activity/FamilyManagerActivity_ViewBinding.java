/*
 * Binds the manager activity's views from a view tree into its fields. It also gives five of them
 * (exit, name, messages, transfer and QR) click listeners that all call the same onClick, which
 * tells them apart by view id. Each clickable view is also stored in a field of this class, so
 * unbind can remove its listener after clearing the activity's fields. Lookups throw when an id is
 * missing from the tree.
 */
package com.rennofen.mall.ui.family.activity;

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
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class FamilyManagerActivity_ViewBinding implements Unbinder {
    private FamilyManagerActivity target;

    private View exitFamilyView;
    private View nameView;
    private View msgView;
    private View transferView;
    private View qrView;

    @UiThread
    public FamilyManagerActivity_ViewBinding(FamilyManagerActivity target) {
        // Uses the window's decor view as the tree to search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FamilyManagerActivity_ViewBinding(final FamilyManagerActivity target, View source) {
        this.target = target;

        // One local is reused for every clickable view in turn; the per-view fields below keep
        // each one reachable after the local moves on.
        View view;
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The view is found once, then cast for the activity field, so the field and the click
        // listener refer to the same object.
        view = Utils.findRequiredView(source, R.id.tv_exit_family, "field 'tvExitFamily' and method 'onClick'");
        target.tvExitFamily = Utils.castView(view, R.id.tv_exit_family, "field 'tvExitFamily'", TextView.class);
        exitFamilyView = view;
        // Each listener only forwards to onClick; the checks for double taps and for missing
        // detail happen there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'onClick'");
        target.llName = Utils.castView(view, R.id.ll_name, "field 'llName'", LinearLayout.class);
        nameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_msg, "field 'llMsg' and method 'onClick'");
        target.llMsg = Utils.castView(view, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
        msgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The transfer row gets its listener even while hidden; onClick still runs only if the row
        // is made visible and clicked.
        view = Utils.findRequiredView(source, R.id.ll_transfer, "field 'llTransfer' and method 'onClick'");
        target.llTransfer = Utils.castView(view, R.id.ll_transfer, "field 'llTransfer'", LinearLayout.class);
        transferView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivUnread = Utils.findRequiredViewAsType(source, R.id.iv_unread, "field 'ivUnread'", ImageView.class);
        // The QR row has no activity field, only a listener, so qrView is its only stored
        // reference.
        view = Utils.findRequiredView(source, R.id.ll_qr, "method 'onClick'");
        qrView = view;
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
        FamilyManagerActivity target = this.target;
        // Clearing target first means a repeated unbind is caught by this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.recyclerView = null;
        target.tvExitFamily = null;
        target.llName = null;
        target.llMsg = null;
        target.llTransfer = null;
        target.tvName = null;
        target.ivUnread = null;

        // All five listeners are removed so none of the views keeps the activity reachable.
        exitFamilyView.setOnClickListener(null);
        exitFamilyView = null;
        nameView.setOnClickListener(null);
        nameView = null;
        msgView.setOnClickListener(null);
        msgView = null;
        transferView.setOnClickListener(null);
        transferView = null;
        qrView.setOnClickListener(null);
        qrView = null;
    }
}
