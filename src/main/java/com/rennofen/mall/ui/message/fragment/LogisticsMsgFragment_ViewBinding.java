/*
 * Binds LogisticsMsgFragment's recyclerView and refreshLayout fields to the views with those ids
 * and nulls them on unbind.
 */
package com.rennofen.mall.ui.message.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LogisticsMsgFragment_ViewBinding implements Unbinder {
    private LogisticsMsgFragment target;

    @UiThread
    public LogisticsMsgFragment_ViewBinding(LogisticsMsgFragment target, View source) {
        this.target = target;

        // Both ids are required: the lookup throws if either is missing or its view has another
        // type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogisticsMsgFragment target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
