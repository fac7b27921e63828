/*
 * Binds the fragment's RecyclerView from its root view and clears it again on unbind. The lookup
 * fails if the layout lacks that id or holds another view type there. A second unbind throws,
 * because the fragment reference is already null by then.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class CommunityBuyDialogFragment_ViewBinding implements Unbinder {
    private CommunityBuyDialogFragment fragment;

    @UiThread
    public CommunityBuyDialogFragment_ViewBinding(CommunityBuyDialogFragment fragment, View source) {
        this.fragment = fragment;

        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityBuyDialogFragment fragment = this.fragment;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        fragment.recyclerView = null;
    }
}
