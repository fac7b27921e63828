/*
 * Attaches FTPublishQuitFragment's title, three button and container fields to its layout and
 * sends clicks on the save, not-save and cancel texts to the fragment's onClick. Each lookup fails
 * when the id is missing or the view has another type. The three clickable views are kept so
 * unbind can remove their listeners; the title and container get no listener. After unbind the
 * fragment's fields are null, and a second unbind throws.
 */
package com.rennofen.mall.ui.famousteacher.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class FTPublishQuitFragment_ViewBinding implements Unbinder {
	private FTPublishQuitFragment target;

	private View viewSave;
	private View viewNotSave;
	private View viewCancel;

	@UiThread
	public FTPublishQuitFragment_ViewBinding(final FTPublishQuitFragment target, View source) {
		this.target = target;

		View view;
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
		target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
		viewSave = view;
		// All three buttons share one handler, and the fragment tells them apart by view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_not_save, "field 'tvNotSave' and method 'onClick'");
		target.tvNotSave = Utils.castView(view, R.id.tv_not_save, "field 'tvNotSave'", TextView.class);
		viewNotSave = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
		target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
		viewCancel = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// The container is bound as a field only and receives no click listener.
		target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FTPublishQuitFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling target first means any further unbind hits the exception above.
		this.target = null;

		target.tvTitle = null;
		target.tvSave = null;
		target.tvNotSave = null;
		target.tvCancel = null;
		target.ll = null;

		// Removing the listeners drops these views' references to the anonymous listeners, each of
		// which holds the fragment.
		viewSave.setOnClickListener(null);
		viewSave = null;
		viewNotSave.setOnClickListener(null);
		viewNotSave = null;
		viewCancel.setOnClickListener(null);
		viewCancel = null;
	}
}
