/*
 * Connects EStoreFansCircleActivity's title bar, refresh layout and expandable list to views found
 * by id under the activity's decor view or under a supplied root. Each lookup throws when the view
 * is absent or has another type. unbind nulls the three fields and throws IllegalStateException if
 * it is called a second time.
 */
package com.rennofen.mall.ui.estore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class EStoreFansCircleActivity_ViewBinding implements Unbinder {
    private EStoreFansCircleActivity activity;

    @UiThread
    public EStoreFansCircleActivity_ViewBinding(EStoreFansCircleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EStoreFansCircleActivity_ViewBinding(EStoreFansCircleActivity target, View source) {
        activity = target;
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.expandList = Utils.findRequiredViewAsType(source, R.id.expand_list, "field 'expandList'", ExpandableListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EStoreFansCircleActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing activity before the fields makes any later unbind fail the null check above.
        this.activity = null;
        target.titlebar = null;
        target.refreshLayout = null;
        target.expandList = null;
    }
}
