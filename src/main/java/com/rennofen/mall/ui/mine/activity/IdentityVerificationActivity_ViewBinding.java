/*
 * Binds the identity-verification screen's views to fields of IdentityVerificationActivity, sends
 * clicks on five views to its onClick, and undoes both in unbind. The two-argument constructor
 * finds each view by id under a source view and fails if any is missing. The one-argument
 * constructor uses the activity's window decor view as that source. References to the clickable
 * views are kept in fields so unbind can remove their listeners. unbind must come after a
 * constructor and may run only once per instance.
 */
package com.rennofen.mall.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class IdentityVerificationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how unbind detects a second
   * call.
   */
  private IdentityVerificationActivity activity;

  /**
   * Kept only so unbind can remove the listener set on this view; the other four click-view fields
   * serve the same purpose.
   */
  private View headFrame;
  private View nationalFrame;
  private View saveButton;
  private View handFrame;
  private View certificationWhyView;
  @UiThread
  public IdentityVerificationActivity_ViewBinding(IdentityVerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityVerificationActivity_ViewBinding(final IdentityVerificationActivity target,
      View source) {
    this.activity = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not the given
    // class; the quoted text names the field in that error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.et_realname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'et_realname'", EditText.class);
    target.et_idcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", EditText.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.iv_national = Utils.findRequiredViewAsType(source, R.id.iv_national, "field 'iv_national'", ImageView.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.ll_national = Utils.findRequiredViewAsType(source, R.id.ll_national, "field 'll_national'", LinearLayout.class);
    target.iv_hand = Utils.findRequiredViewAsType(source, R.id.iv_hand, "field 'iv_hand'", ImageView.class);
    target.ll_hand = Utils.findRequiredViewAsType(source, R.id.ll_hand, "field 'll_hand'", LinearLayout.class);
    // Click-only views are not stored on the activity; the quoted description names the onClick
    // binding if the lookup fails.
    view = Utils.findRequiredView(source, R.id.fl_head, "method 'onClick'");
    headFrame = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables them after
    // the current one, so a rapid double tap reaches target.onClick once. Each listener passes the
    // clicked view, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_national, "method 'onClick'");
    nationalFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveBT, "method 'onClick'");
    saveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_hand, "method 'onClick'");
    handFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.certification_why, "method 'onClick'");
    certificationWhyView = view;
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
    IdentityVerificationActivity target = this.activity;
    // Stops a second unbind, which would otherwise try to clear fields of an activity this binding
    // no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulling the view fields lets the activity's views be released; any code that reads them
    // after unbind sees null.
    target.titlebar = null;
    target.et_realname = null;
    target.et_idcard = null;
    target.iv_head = null;
    target.iv_national = null;
    target.ll_head = null;
    target.ll_national = null;
    target.iv_hand = null;
    target.ll_hand = null;

    // Each listener is removed before its reference is dropped, because each anonymous listener
    // captures target and would keep the activity reachable through the view.
    headFrame.setOnClickListener(null);
    headFrame = null;
    nationalFrame.setOnClickListener(null);
    nationalFrame = null;
    saveButton.setOnClickListener(null);
    saveButton = null;
    handFrame.setOnClickListener(null);
    handFrame = null;
    certificationWhyView.setOnClickListener(null);
    certificationWhyView = null;
  }
}
