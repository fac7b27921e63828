/*
 * Connects RegisterActivity's view fields to views found under a root view, and routes taps on six
 * of them to onWidgetClick. unbind undoes both. Each clickable view is also kept in its own
 * view... field, so unbind can later remove its listener. The other six views are only assigned. A
 * view that is missing or of the wrong type makes the constructor throw, so it must run once the
 * layout is in place.
 */
package com.rennofen.mall.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. A null here means the bindings were already
   * cleared.
   */
  private RegisterActivity target;

  /**
   * These six fields map to the clickable views: view2131296450 is ivClose, view2131296449
   * btGetcode, view2131296467 btSubmit, view2131296443 btLoginWechat, view2131296919 ivWatch and
   * view2131297110 btLoginMobile.
   */
  private View view2131296450;

  private View view2131296449;

  private View view2131296467;

  private View view2131296443;

  private View view2131296919;

  private View view2131297110;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the whole window by using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView followed by castView instead of findRequiredViewAsType,
    // because the untyped View reference is also stored for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onWidgetClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131296450 = view;
    // Each listener passes the tapped view on, so onWidgetClick chooses its branch from that
    // view's id. That handler also runs its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    // Views with no click handler only need a typed lookup and are not stored separately.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_getcode, "field 'btGetcode' and method 'onWidgetClick'");
    target.btGetcode = Utils.castView(view, R.id.bt_getcode, "field 'btGetcode'", Button.class);
    view2131296449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_watch, "field 'ivWatch' and method 'onWidgetClick'");
    target.ivWatch = Utils.castView(view, R.id.iv_watch, "field 'ivWatch'", ImageView.class);
    view2131296919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onWidgetClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    view2131296467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_login_wechat, "field 'btLoginWechat' and method 'onWidgetClick'");
    // Cast to TextView to match the field type, although the control behaves as a button.
    target.btLoginWechat = Utils.castView(view, R.id.bt_login_wechat, "field 'btLoginWechat'", TextView.class);
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login_mobile, "field 'btLoginMobile' and method 'onWidgetClick'");
    target.btLoginMobile = Utils.castView(view, R.id.bt_login_mobile, "field 'btLoginMobile'", TextView.class);
    view2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgetClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast.
    this.target = null;

    target.ivClose = null;
    target.etMobile = null;
    target.btGetcode = null;
    target.llPhone = null;
    target.etCode = null;
    target.etPwd = null;
    target.ivWatch = null;
    target.btSubmit = null;
    target.tvAgreement = null;
    target.tvLine = null;
    target.btLoginWechat = null;
    target.btLoginMobile = null;

    // The anonymous listeners capture target. Detaching them keeps the views from holding the
    // activity once unbound.
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
    view2131296919.setOnClickListener(null);
    view2131296919 = null;
    view2131296467.setOnClickListener(null);
    view2131296467 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
  }
}
