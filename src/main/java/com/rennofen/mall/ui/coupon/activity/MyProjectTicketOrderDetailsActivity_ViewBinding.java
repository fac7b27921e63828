/*
 * Fills 39 view fields of a MyProjectTicketOrderDetailsActivity from one view tree and hooks six
 * views to its single onClick(View). Five of those clickable views are also stored in activity
 * fields; ll_project is bound for its click only. Each clickable view is also kept in a private
 * field here so unbind can detach its listener after nulling the activity's fields.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Binds the views and click handlers of MyProjectTicketOrderDetailsActivity;
 * unbind clears them again and may run only once.
 */
public class MyProjectTicketOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null in unbind, which is how a repeat call is detected.
   */
  private MyProjectTicketOrderDetailsActivity target;

  /**
   * This and the next five fields hold the six clicked views so unbind can remove their listeners;
   * the constructor sets them in the same order.
   */
  private View viewTvStorePhone;

  private View viewLlUseStore;

  private View viewTvStoreName;

  private View viewTvStoreAddress;

  private View viewTvReservationHistory;

  /**
   * ll_project has no activity field, so this is the only handle on that view kept here.
   */
  private View viewLlProject;

  @UiThread
  public MyProjectTicketOrderDetailsActivity_ViewBinding(MyProjectTicketOrderDetailsActivity target) {
    // Searches from the decor view, so the layout must already be set; the two-argument form binds
    // against any other root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProjectTicketOrderDetailsActivity_ViewBinding(final MyProjectTicketOrderDetailsActivity target, View source) {
    this.target = target;

    // One scratch variable reused for each clickable view: it is found, cast into the field, saved
    // for unbind and given its listener before being reassigned.
    View view;
    // Each required lookup throws when its id is absent from the tree, naming the field in the
    // message, so a layout that drops one of these ids fails here rather than later with a null
    // field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    // The field ivState is paired with the iv_status id; field and id names differ, so renaming
    // either must keep this pairing.
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivState'", ImageView.class);
    target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tvPayState'", TextView.class);
    target.tvStateSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_state_subtitle, "field 'tvStateSubtitle'", TextView.class);
    target.tvSubmissionTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_submission_time_title, "field 'tvSubmissionTimeTitle'", TextView.class);
    target.tvSubmissionTime = Utils.findRequiredViewAsType(source, R.id.tv_submission_time, "field 'tvSubmissionTime'", TextView.class);
    target.llSubscribeTime = Utils.findRequiredViewAsType(source, R.id.ll_subscribe_time, "field 'llSubscribeTime'", LinearLayout.class);
    target.llWriteOffTime = Utils.findRequiredViewAsType(source, R.id.ll_write_off_time, "field 'llWriteOffTime'", LinearLayout.class);
    target.llSubmissionTime = Utils.findRequiredViewAsType(source, R.id.ll_submission_time, "field 'llSubmissionTime'", LinearLayout.class);
    target.tvSubscribeTime = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_time, "field 'tvSubscribeTime'", TextView.class);
    target.tvWriteOffTime = Utils.findRequiredViewAsType(source, R.id.tv_write_off_time, "field 'tvWriteOffTime'", TextView.class);
    target.tvSubscribePeople = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_people, "field 'tvSubscribePeople'", TextView.class);
    target.tvSubscribePhone = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_phone, "field 'tvSubscribePhone'", TextView.class);
    // tv_help is only looked up and stored; it gets no listener here.
    target.tv_help = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tv_help'", TextView.class);
    // findRequiredView returns a plain View; castView then checks that it is a TextView and throws
    // with the quoted field name if not.
    view = Utils.findRequiredView(source, R.id.tv_store_phone, "field 'tv_store_phone' and method 'onClick'");
    target.tv_store_phone = Utils.castView(view, R.id.tv_store_phone, "field 'tv_store_phone'", TextView.class);
    viewTvStorePhone = view;
    // All six listeners forward to the same target.onClick, so the tapped view passed along is
    // what that method has to branch on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llPhone is found separately from tv_store_phone; only the latter reacts to taps.
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    // The three status buttons get fields but no listener from this binding.
    target.btnStatus1 = Utils.findRequiredViewAsType(source, R.id.btn_status_1, "field 'btnStatus1'", Button.class);
    target.btnStatus2 = Utils.findRequiredViewAsType(source, R.id.btn_status_2, "field 'btnStatus2'", Button.class);
    target.btnStatus3 = Utils.findRequiredViewAsType(source, R.id.btn_status_3, "field 'btnStatus3'", Button.class);
    target.llServiceType = Utils.findRequiredViewAsType(source, R.id.ll_service_type, "field 'llServiceType'", LinearLayout.class);
    target.llStoreAddress = Utils.findRequiredViewAsType(source, R.id.ll_store_address, "field 'llStoreAddress'", LinearLayout.class);
    target.llUseArea = Utils.findRequiredViewAsType(source, R.id.ll_use_area, "field 'llUseArea'", LinearLayout.class);
    target.tvUseArear = Utils.findRequiredViewAsType(source, R.id.tv_use_arear, "field 'tvUseArear'", TextView.class);
    // ll_use_store is clickable, while ll_use_area and tv_use_arear above are only bound.
    view = Utils.findRequiredView(source, R.id.ll_use_store, "field 'llUseStore' and method 'onClick'");
    target.llUseStore = Utils.castView(view, R.id.ll_use_store, "field 'llUseStore'", LinearLayout.class);
    viewLlUseStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserStoreNum = Utils.findRequiredViewAsType(source, R.id.tv_user_store_num, "field 'tvUserStoreNum'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStorePrice = Utils.findRequiredViewAsType(source, R.id.tv_store_price, "field 'tvStorePrice'", TextView.class);
    // Store name and address each get their own listener, both forwarding to the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName' and method 'onClick'");
    target.tvStoreName = Utils.castView(view, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    viewTvStoreName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store_address, "field 'tvStoreAddress' and method 'onClick'");
    target.tvStoreAddress = Utils.castView(view, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    viewTvStoreAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reservation_history, "field 'tvReservationHistory' and method 'onClick'");
    target.tvReservationHistory = Utils.castView(view, R.id.tv_reservation_history, "field 'tvReservationHistory'", TextView.class);
    viewTvReservationHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ViewStub itself is bound, not its layout; if it is inflated later the stub leaves the
    // tree and this field keeps pointing at the detached stub.
    target.mVsCouponUserRule = Utils.findRequiredViewAsType(source, R.id.vb_coupon_user_rule, "field 'mVsCouponUserRule'", ViewStub.class);
    target.tvCouponReminder = Utils.findRequiredViewAsType(source, R.id.tv_coupon_reminder, "field 'tvCouponReminder'", TextView.class);
    target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tv_title_desc, "field 'tvTitleDesc'", TextView.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    target.tvPriceHint = Utils.findRequiredViewAsType(source, R.id.tv_price_hint, "field 'tvPriceHint'", TextView.class);
    target.tvStorePriceName = Utils.findRequiredViewAsType(source, R.id.tv_store_price_name, "field 'tvStorePriceName'", TextView.class);
    // The description names only the method because ll_project has no field; the view is kept
    // solely in viewLlProject.
    view = Utils.findRequiredView(source, R.id.ll_project, "method 'onClick'");
    viewLlProject = view;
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
    MyProjectTicketOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; the null check above relies on this to reject a second call.
    this.target = null;

    // Nulls all 39 view fields so the activity stops referencing the old view tree; any later use
    // of them inside the activity throws a NullPointerException.
    target.titleBar = null;
    target.ivState = null;
    target.tvPayState = null;
    target.tvStateSubtitle = null;
    target.tvSubmissionTimeTitle = null;
    target.tvSubmissionTime = null;
    target.llSubscribeTime = null;
    target.llWriteOffTime = null;
    target.llSubmissionTime = null;
    target.tvSubscribeTime = null;
    target.tvWriteOffTime = null;
    target.tvSubscribePeople = null;
    target.tvSubscribePhone = null;
    target.tv_help = null;
    target.tv_store_phone = null;
    target.llPhone = null;
    target.btnStatus1 = null;
    target.btnStatus2 = null;
    target.btnStatus3 = null;
    target.llServiceType = null;
    target.llStoreAddress = null;
    target.llUseArea = null;
    target.tvUseArear = null;
    target.llUseStore = null;
    target.tvUserStoreNum = null;
    target.scrollView = null;
    target.ivPic = null;
    target.tvTitle = null;
    target.tvStorePrice = null;
    target.tvStoreName = null;
    target.tvStoreAddress = null;
    target.tvType = null;
    target.tvReservationHistory = null;
    target.mVsCouponUserRule = null;
    target.tvCouponReminder = null;
    target.tvTitleDesc = null;
    target.tvCouponMoney = null;
    target.tvPriceHint = null;
    target.tvStorePriceName = null;

    // Listeners are removed after the fields are cleared; each saved view is then dropped, and
    // these six calls mirror the six setOnClickListener calls in the constructor.
    viewTvStorePhone.setOnClickListener(null);
    viewTvStorePhone = null;
    viewLlUseStore.setOnClickListener(null);
    viewLlUseStore = null;
    viewTvStoreName.setOnClickListener(null);
    viewTvStoreName = null;
    viewTvStoreAddress.setOnClickListener(null);
    viewTvStoreAddress = null;
    viewTvReservationHistory.setOnClickListener(null);
    viewTvReservationHistory = null;
    viewLlProject.setOnClickListener(null);
    viewLlProject = null;
  }
}
