/*
 * Binds FTPublishTagFragment's delete icon and flow layout fields and sends clicks on the delete
 * icon and the add row to the fragment's onClick. The add row has no field, so only its view
 * reference is kept, for unbind to remove its listener. A missing view or wrong type fails at
 * binding time, and a second unbind throws.
 */
package com.rennofen.mall.ui.famousteacher.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FTPublishTagFragment_ViewBinding implements Unbinder {
	private FTPublishTagFragment target;

	private View viewDel;
	private View viewAdd;

	@UiThread
	public FTPublishTagFragment_ViewBinding(final FTPublishTagFragment target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onClick'");
		target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
		viewDel = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field 'tagFlowLayout'", TagFlowLayout.class);
		// The description names only the onClick method because this view feeds no field.
		view = Utils.findRequiredView(source, R.id.ll_add, "method 'onClick'");
		viewAdd = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		FTPublishTagFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// target is cleared before the fields, so a repeated call fails on the check above.
		this.target = null;

		target.ivDel = null;
		target.tagFlowLayout = null;

		viewDel.setOnClickListener(null);
		viewDel = null;
		// The add row's listener is removed like the delete icon's, although no fragment field
		// pointed to it.
		viewAdd.setOnClickListener(null);
		viewAdd = null;
	}
}
