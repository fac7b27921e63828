/*
 * Connects FTPublishCombsFragment's fields to views in its inflated layout and routes clicks on
 * the combination row and the delete icon to the fragment's onClick. The constructor looks each
 * view up by id and fails if it is absent or of the wrong type. It keeps the two clickable views
 * so unbind can detach their listeners. unbind works once; a second call throws.
 */
package com.rennofen.mall.ui.famousteacher.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class FTPublishCombsFragment_ViewBinding implements Unbinder {
	private FTPublishCombsFragment target;

	private View viewGoodsCombination;
	private View viewDel;

	@UiThread
	public FTPublishCombsFragment_ViewBinding(final FTPublishCombsFragment target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.ll_goods_combination, "field 'llGoodsCombination' and method 'onClick'");
		target.llGoodsCombination = Utils.castView(view, R.id.ll_goods_combination, "field 'llGoodsCombination'", LinearLayout.class);
		viewGoodsCombination = view;
		// The debouncing listener suppresses clicks that come in quick succession, before the
		// fragment's own fast-double-click check runs.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onClick'");
		target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
		viewDel = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FTPublishCombsFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target before the fields makes any repeated unbind fail on the check above
		// instead of touching released views.
		this.target = null;

		target.llGoodsCombination = null;
		target.ivDel = null;
		target.recyclerView = null;

		viewGoodsCombination.setOnClickListener(null);
		viewGoodsCombination = null;
		viewDel.setOnClickListener(null);
		viewDel = null;
	}
}
