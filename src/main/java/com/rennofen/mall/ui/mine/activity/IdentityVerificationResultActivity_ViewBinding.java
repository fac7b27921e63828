/*
 * Binds IdentityVerificationResultActivity's title bar, text views and status layouts to its
 * fields, sends clicks on the title bar and saveBT to its onClick, and undoes both in unbind. The
 * one-argument constructor binds against the activity's window decor view. The two-argument
 * constructor finds each view by id and throws if any is absent or of the wrong class. unbind may
 * run only once per binding.
 */
package com.rennofen.mall.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class IdentityVerificationResultActivity_ViewBinding implements Unbinder {
  private IdentityVerificationResultActivity activity;

  /**
   * Holds the title bar as a click source only so that unbind can remove its listener, apart from
   * the activity's own titlebar field.
   */
  private View titlebarClickTarget;
  private View saveButton;
  @UiThread
  public IdentityVerificationResultActivity_ViewBinding(IdentityVerificationResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityVerificationResultActivity_ViewBinding(final IdentityVerificationResultActivity target,
      View source) {
    this.activity = target;

    View view;
    // titlebar is both a field and a click source, so it is looked up once, cast for the field and
    // also stored in titlebarClickTarget.
    view = Utils.findRequiredView(source, R.id.titlebar, "field 'titlebar' and method 'onClick'");
    target.titlebar = Utils.castView(view, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    titlebarClickTarget = view;
    // Debounced like the saveBT listener; both pass the clicked view to target.onClick, which
    // chooses by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_realname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'et_realname'", TextView.class);
    target.et_idcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", TextView.class);
    target.ll_shz = Utils.findRequiredViewAsType(source, R.id.ll_shz, "field 'll_shz'", LinearLayout.class);
    target.ll_tg = Utils.findRequiredViewAsType(source, R.id.ll_tg, "field 'll_tg'", LinearLayout.class);
    target.ll_wtg = Utils.findRequiredViewAsType(source, R.id.ll_wtg, "field 'll_wtg'", LinearLayout.class);
    target.tv_verifyReason = Utils.findRequiredViewAsType(source, R.id.tv_verifyReason, "field 'tv_verifyReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.saveBT, "method 'onClick'");
    saveButton = view;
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
    IdentityVerificationResultActivity target = this.activity;
    // A null activity means unbind has already run, and throwing prevents a second clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.titlebar = null;
    target.et_realname = null;
    target.et_idcard = null;
    target.ll_shz = null;
    target.ll_tg = null;
    target.ll_wtg = null;
    target.tv_verifyReason = null;

    // Listeners are removed because each one captures target, which would otherwise stay reachable
    // from these views.
    titlebarClickTarget.setOnClickListener(null);
    titlebarClickTarget = null;
    saveButton.setOnClickListener(null);
    saveButton = null;
  }
}
