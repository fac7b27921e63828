/*
 * Binds CouponIntroduceFragment's title, sure button and content container by id, and sends
 * sure-button clicks to onClick. unbind clears the three fields and the listener. A missing view
 * makes the find calls throw with the field's description.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class CouponIntroduceFragment_ViewBinding implements Unbinder {
  private CouponIntroduceFragment target;

  private View sureButtonView;

  @UiThread
  public CouponIntroduceFragment_ViewBinding(final CouponIntroduceFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onClick'");
    target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
    // The view is kept so unbind can remove the listener attached below.
    sureButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponIntroduceFragment target = this.target;
    // Calling unbind again throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btSure = null;
    target.llContent = null;

    sureButtonView.setOnClickListener(null);
    sureButtonView = null;
  }
}
