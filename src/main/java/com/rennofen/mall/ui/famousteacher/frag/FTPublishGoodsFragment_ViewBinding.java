/*
 * Binds only FTPublishGoodsFragment's recyclerView field and fails if the layout lacks a
 * RecyclerView with that id. unbind clears the field and throws if it is called a second time.
 */
package com.rennofen.mall.ui.famousteacher.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class FTPublishGoodsFragment_ViewBinding implements Unbinder {
	private FTPublishGoodsFragment target;

	@UiThread
	public FTPublishGoodsFragment_ViewBinding(FTPublishGoodsFragment target, View source) {
		this.target = target;

		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FTPublishGoodsFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Target is cleared first, so a repeated call is caught by the check above.
		this.target = null;

		target.recyclerView = null;
	}
}
