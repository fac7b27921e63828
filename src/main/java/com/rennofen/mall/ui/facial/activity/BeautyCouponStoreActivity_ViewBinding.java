/*
 * Binds the reservation-store screen's title bar, list and refresh layout into the activity's
 * fields, and unbind() clears them again. Each lookup is required: a missing view or a wrong view
 * type makes Butter Knife throw during construction, so the layout must contain all three ids.
 */
package com.rennofen.mall.ui.facial.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class BeautyCouponStoreActivity_ViewBinding implements Unbinder {
	private BeautyCouponStoreActivity target;

	@UiThread
	public BeautyCouponStoreActivity_ViewBinding(BeautyCouponStoreActivity target) {
		// With no root given, views are searched from the window's decor view, so the activity's
		// content must already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public BeautyCouponStoreActivity_ViewBinding(BeautyCouponStoreActivity target, View source) {
		this.target = target;

		target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		BeautyCouponStoreActivity target = this.target;
		// A second unbind() fails here, because target was set to null by the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titlebar = null;
		target.recyclerView = null;
		target.refreshLayout = null;
	}
}
