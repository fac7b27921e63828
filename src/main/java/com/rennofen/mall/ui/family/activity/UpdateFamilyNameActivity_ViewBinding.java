/*
 * Looks up the update-name activity's views from a root view and routes taps on tv_submit and
 * iv_del through debouncing listeners to the single onClick. The two clickable views are also kept
 * in their own fields, so unbind can detach the listeners after nulling the activity's fields.
 * Each lookup is required, so a missing id or a view of the wrong type throws during binding.
 */
package com.rennofen.mall.ui.family.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class UpdateFamilyNameActivity_ViewBinding implements Unbinder {
  private UpdateFamilyNameActivity target;

  /**
   * Kept so unbind can remove this view's listener.
   */
  private View tvSubmitView;

  private View ivDelView;

  @UiThread
  public UpdateFamilyNameActivity_ViewBinding(UpdateFamilyNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateFamilyNameActivity_ViewBinding(final UpdateFamilyNameActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    // One lookup serves both the field and the listener; castView then checks that the view is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Gets the same kind of listener as submit; both call onClick, which tells them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onClick'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateFamilyNameActivity target = this.target;
    // target is nulled on the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.et = null;
    target.tvUpdateTime = null;
    target.tvSubmit = null;
    target.ivDel = null;

    // Detaching both listeners drops the anonymous listeners' references to the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
  }
}
