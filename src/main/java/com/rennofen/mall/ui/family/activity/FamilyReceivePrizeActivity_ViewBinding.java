/*
 * Links each view id in the receive-prize layout to its field on the activity and routes the
 * address prompt, address card and confirm clicks to the activity's onClick through debouncing
 * listeners. It keeps those three click views so that unbind can detach their listeners, and it
 * clears every field. unbind may run only once.
 */
package com.rennofen.mall.ui.family.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class FamilyReceivePrizeActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private FamilyReceivePrizeActivity target;

  /**
   * Held only so unbind can remove the listeners from these views.
   */
  private View chooseAddressView;
  private View addressView;
  private View confirmView;

  @UiThread
  public FamilyReceivePrizeActivity_ViewBinding(FamilyReceivePrizeActivity target) {
    // The window's decor view is used as the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyReceivePrizeActivity_ViewBinding(final FamilyReceivePrizeActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name if the id is missing or the view has another type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    // Found once and then cast, because the same view is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_choose_address, "field 'tvChooseAddress' and method 'onClick'");
    target.tvChooseAddress = Utils.castView(view, R.id.tv_choose_address, "field 'tvChooseAddress'", TextView.class);
    chooseAddressView = view;
    // This listener drops clicks that come right after another click. The activity also runs its
    // own fast-double-click check on top of it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvRecipient = Utils.findRequiredViewAsType(source, R.id.tv_recipient, "field 'tvRecipient'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The confirm button has no field; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyReceivePrizeActivity target = this.target;
    // A second call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvTimeEnd = null;
    target.tvChooseAddress = null;
    target.tvRecipient = null;
    target.tvMobile = null;
    target.tvAdress = null;
    target.etRemark = null;
    target.rlAddress = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous classes.
    chooseAddressView.setOnClickListener(null);
    chooseAddressView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
