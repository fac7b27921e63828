/*
 * Binds UploadIdCardActivity's view fields to its layout and routes clicks on ten views to the
 * activity's single onClick method, then undoes both on unbind. Views that only show data are
 * looked up by type. A view that also takes clicks is found once, cast into a field where the
 * activity has one, kept in a private field of this binding and given a debouncing listener.
 * unbind may run only once: it nulls the activity's fields and removes each listener through the
 * kept views.
 */
package com.rennofen.mall.ui.cart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class UploadIdCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark the binding as already
   * cleared.
   */
  private UploadIdCardActivity target;

  /**
   * Kept only so unbind can detach the click listeners; for the views from fl_head onward, these
   * fields are the only references held.
   */
  private View agreementView;
  private View submitView;
  private View headView;
  private View nationalView;
  private View loadMoreView;
  private View orderListView;
  private View updateNameView;
  private View uploadNameView;
  private View uploadDateView;
  private View updateView;

  @UiThread
  public UploadIdCardActivity_ViewBinding(UploadIdCardActivity target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadIdCardActivity_ViewBinding(final UploadIdCardActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here with the quoted description, so a layout that
    // lacks any of these views fails at bind time, not on first use.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.iv_national = Utils.findRequiredViewAsType(source, R.id.iv_national, "field 'iv_national'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_realName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'tv_realName'", TextView.class);
    target.tv_idNum = Utils.findRequiredViewAsType(source, R.id.tv_idNum, "field 'tv_idNum'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    // One lookup serves both the field and the click; the description names both, so a missing id
    // reports what needed it.
    view = Utils.findRequiredView(source, R.id.cb_agreement, "field 'cb_agreement' and method 'onClick'");
    // castView checks the type separately, so a view with the right id that is not a CheckBox
    // fails here.
    target.cb_agreement = Utils.castView(view, R.id.cb_agreement, "field 'cb_agreement'", CheckBox.class);
    agreementView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly and otherwise calls
    // doClick. Every bound view forwards to the same target.onClick, which has to tell them apart
    // by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same pattern as the agreement box: field, kept reference and forwarded click for the submit
    // button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Layout groups and error labels take no clicks, so they are plain typed lookups with nothing
    // to detach later.
    target.ll_submit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'll_submit'", LinearLayout.class);
    target.ll_orderinfo_update = Utils.findRequiredViewAsType(source, R.id.ll_orderinfo_update, "field 'll_orderinfo_update'", LinearLayout.class);
    target.ll_name_error = Utils.findRequiredViewAsType(source, R.id.ll_name_error, "field 'll_name_error'", LinearLayout.class);
    target.tv_name_error = Utils.findRequiredViewAsType(source, R.id.tv_name_error, "field 'tv_name_error'", TextView.class);
    target.ll_date_error = Utils.findRequiredViewAsType(source, R.id.ll_date_error, "field 'll_date_error'", LinearLayout.class);
    target.tv_date_error = Utils.findRequiredViewAsType(source, R.id.tv_date_error, "field 'tv_date_error'", TextView.class);
    target.ll_orderinfo = Utils.findRequiredViewAsType(source, R.id.ll_orderinfo, "field 'll_orderinfo'", LinearLayout.class);
    // From here on the views have no field on the activity; the lookup only attaches the click,
    // and the binding field is the one reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.fl_head, "method 'onClick'");
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_national, "method 'onClick'");
    nationalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_loadmore is only looked up as a View, since nothing but its click is needed.
    view = Utils.findRequiredView(source, R.id.tv_loadmore, "method 'onClick'");
    loadMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_orderList, "method 'onClick'");
    orderListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The name, upload and update buttons below follow the same click-only pattern, each
    // forwarding to the same onClick.
    view = Utils.findRequiredView(source, R.id.btn_update_name, "method 'onClick'");
    updateNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload_name, "method 'onClick'");
    uploadNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload_date, "method 'onClick'");
    uploadDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onClick'");
    updateView = view;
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
    UploadIdCardActivity target = this.target;
    // A second call fails fast instead of reaching listeners that have already been removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above catches every later call.
    this.target = null;

    // Only the activity's own fields are nulled here; the click-only views are handled through
    // this binding's fields below.
    target.titlebar = null;
    target.iv_head = null;
    target.iv_national = null;
    target.tv_name = null;
    target.tv_mobile = null;
    target.tv_address = null;
    target.tv_realName = null;
    target.tv_idNum = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.cb_agreement = null;
    target.btn_submit = null;
    target.ll_submit = null;
    target.ll_orderinfo_update = null;
    target.ll_name_error = null;
    target.tv_name_error = null;
    target.ll_date_error = null;
    target.tv_date_error = null;
    target.ll_orderinfo = null;

    // Each listener holds target, so removing it stops a view that outlives unbind from still
    // calling onClick. The listener is removed before its field is nulled; the other order would
    // throw a NullPointerException.
    agreementView.setOnClickListener(null);
    agreementView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    headView.setOnClickListener(null);
    headView = null;
    nationalView.setOnClickListener(null);
    nationalView = null;
    loadMoreView.setOnClickListener(null);
    loadMoreView = null;
    orderListView.setOnClickListener(null);
    orderListView = null;
    updateNameView.setOnClickListener(null);
    updateNameView = null;
    uploadNameView.setOnClickListener(null);
    uploadNameView = null;
    uploadDateView.setOnClickListener(null);
    uploadDateView = null;
    updateView.setOnClickListener(null);
    updateView = null;
  }
}
