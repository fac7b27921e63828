/*
 * Connects a CouponShareDialogFragment to its layout. It finds the eight view fields by id and
 * attaches click listeners to the close button and the two share rows, all of which call the
 * fragment's onViewClicked. The share rows have no field in the fragment. They are held only here
 * so that unbind can detach their listeners, and unbind clears the fields and listeners once,
 * throwing if called again.
 */
package com.rennofen.mall.ui.coupon.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class CouponShareDialogFragment_ViewBinding implements Unbinder {
  private CouponShareDialogFragment target;

  /**
   * Together with the next two fields, keeps each clickable view so unbind can remove exactly the
   * listeners added in the constructor.
   */
  private View ivCloseView;

  private View llWeixinView;

  private View llWechatView;

  @UiThread
  public CouponShareDialogFragment_ViewBinding(final CouponShareDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The view is required: if the layout has no iv_close, this throws with a message that names
    // both the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // Debouncing here comes on top of the ClickUtils check in onViewClicked, so a repeated tap has
    // to pass both before a permission request starts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCouponType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'tvCouponType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvUserArea = Utils.findRequiredViewAsType(source, R.id.tv_user_area, "field 'tvUserArea'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // ll_weixin is bound only as a click target, so no fragment field is set for it.
    view = Utils.findRequiredView(source, R.id.ll_weixin, "method 'onViewClicked'");
    llWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_wechat follows the same pattern as ll_weixin; onViewClicked chooses the platform by this
    // view's id.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponShareDialogFragment target = this.target;
    // A repeated unbind throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTag = null;
    target.tvMoney = null;
    target.tvCouponType = null;
    target.tvName = null;
    target.tvRemark = null;
    target.tvUserArea = null;
    target.tvTime = null;

    // Detaching the listeners releases the fragment captured by the three anonymous listeners.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llWeixinView.setOnClickListener(null);
    llWeixinView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
  }
}
