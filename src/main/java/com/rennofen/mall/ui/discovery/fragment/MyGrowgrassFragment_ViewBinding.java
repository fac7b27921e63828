/*
 * Finds the RecyclerView and SmartRefreshLayout in the inflated layout and stores them in
 * MyGrowgrassFragment's fields. unbind clears those fields and the stored fragment. A second
 * unbind throws IllegalStateException.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyGrowgrassFragment_ViewBinding implements Unbinder {

    private MyGrowgrassFragment fragment;

    @UiThread
    public MyGrowgrassFragment_ViewBinding(MyGrowgrassFragment fragment, View view) {
        this.fragment = fragment;
        //---------------------列表---------------------//
        fragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Like the line above, this throws if the id is missing or the view has another type.
        fragment.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyGrowgrassFragment target = this.fragment;
        // A null fragment means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        //----------------------列表----------------------//
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
