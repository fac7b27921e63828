/*
 * Binds the details fragment's text view from its root view and clears it on unbind. The lookup
 * fails if the layout lacks that id or holds another view type there. A second unbind throws,
 * because the fragment reference is already null by then.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class CommunityDetailsDialogFragment_ViewBinding implements Unbinder {
    private CommunityDetailsDialogFragment fragment;

    @UiThread
    public CommunityDetailsDialogFragment_ViewBinding(CommunityDetailsDialogFragment fragment, View source) {
        this.fragment = fragment;

        fragment.tv_community_text = Utils.findRequiredViewAsType(source, R.id.tv_community_text, "field 'tv_community_text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityDetailsDialogFragment fragment = this.fragment;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        fragment.tv_community_text = null;
    }
}
