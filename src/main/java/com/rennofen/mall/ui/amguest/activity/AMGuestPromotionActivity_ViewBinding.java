/*
 * Finds each @BindView field of AMGuestPromotionActivity by its layout id and assigns it, then
 * clears all of them on unbind. The one-argument constructor searches the activity window's decor
 * view; the two-argument one searches any root the caller gives. Utils.findRequiredViewAsType
 * throws when an id is missing or has an unexpected view class, and the quoted field name appears
 * in that error. unbind can succeed only once, because it nulls target before clearing the fields.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class AMGuestPromotionActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; set by the constructor and nulled by unbind, which treats
   * null as already unbound.
   */
  private AMGuestPromotionActivity target;

  @UiThread
  public AMGuestPromotionActivity_ViewBinding(AMGuestPromotionActivity target) {
    // The decor view is the window's root, so every view in the activity layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AMGuestPromotionActivity_ViewBinding(AMGuestPromotionActivity target, View source) {
    this.target = target;

    // Each line ties one layout id to one field and one expected class. Adding or renaming a
    // @BindView field needs a matching line here and a matching null assignment in unbind, or the
    // two lists drift apart.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.promotion_title = Utils.findRequiredViewAsType(source, R.id.tv_promotion_title, "field 'promotion_title'", TextView.class);
    target.pushdirect_value = Utils.findRequiredViewAsType(source, R.id.pushdirect_value, "field 'pushdirect_value'", TextView.class);
    target.pushdirect_total = Utils.findRequiredViewAsType(source, R.id.pushdirect_total, "field 'pushdirect_total'", TextView.class);
    target.pushdirect_remaining = Utils.findRequiredViewAsType(source, R.id.pushdirect_remaining, "field 'pushdirect_remaining'", TextView.class);
    target.pushdirect_progesss = Utils.findRequiredViewAsType(source, R.id.pushdirect_progesss, "field 'pushdirect_progesss'", ProgressBar.class);
    target.pushbetween_value = Utils.findRequiredViewAsType(source, R.id.pushbetween_value, "field 'pushbetween_value'", TextView.class);
    target.pushbetween_total = Utils.findRequiredViewAsType(source, R.id.pushbetween_total, "field 'pushbetween_total'", TextView.class);
    target.pushbetween_remaining = Utils.findRequiredViewAsType(source, R.id.pushbetween_remaining, "field 'pushbetween_remaining'", TextView.class);
    target.pushbetween_progesss = Utils.findRequiredViewAsType(source, R.id.pushbetween_progesss, "field 'pushbetween_progesss'", ProgressBar.class);
    target.personal_selling_value = Utils.findRequiredViewAsType(source, R.id.personal_selling_value, "field 'personal_selling_value'", TextView.class);
    target.personal_selling_total = Utils.findRequiredViewAsType(source, R.id.personal_selling_total, "field 'personal_selling_total'", TextView.class);
    target.personal_selling_remaining = Utils.findRequiredViewAsType(source, R.id.personal_selling_remaining, "field 'personal_selling_remaining'", TextView.class);
    target.personal_selling_progesss = Utils.findRequiredViewAsType(source, R.id.personal_selling_progesss, "field 'personal_selling_progesss'", ProgressBar.class);
    target.sales_team_value = Utils.findRequiredViewAsType(source, R.id.sales_team_value, "field 'sales_team_value'", TextView.class);
    target.sales_team_total = Utils.findRequiredViewAsType(source, R.id.sales_team_total, "field 'sales_team_total'", TextView.class);
    target.sales_team_remaining = Utils.findRequiredViewAsType(source, R.id.sales_team_remaining, "field 'sales_team_remaining'", TextView.class);
    target.sales_team_progesss = Utils.findRequiredViewAsType(source, R.id.sales_team_progesss, "field 'sales_team_progesss'", ProgressBar.class);
    target.rl_valuewidth = Utils.findRequiredViewAsType(source, R.id.rl_valuewidth, "field 'rl_valuewidth'", RelativeLayout.class);
    target.ll_promotion = Utils.findRequiredViewAsType(source, R.id.ll_promotion, "field 'll_promotion'", LinearLayout.class);
    target.iv_desc = Utils.findRequiredViewAsType(source, R.id.iv_desc, "field 'iv_desc'", ImageView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets the field be cleared before the views, so a second unbind
    // call fails at the null check instead of clearing again.
    AMGuestPromotionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity holds no view references; any code that still reads these fields,
    // such as a posted alignment runnable, sees null.
    target.titlebar = null;
    target.promotion_title = null;
    target.pushdirect_value = null;
    target.pushdirect_total = null;
    target.pushdirect_remaining = null;
    target.pushdirect_progesss = null;
    target.pushbetween_value = null;
    target.pushbetween_total = null;
    target.pushbetween_remaining = null;
    target.pushbetween_progesss = null;
    target.personal_selling_value = null;
    target.personal_selling_total = null;
    target.personal_selling_remaining = null;
    target.personal_selling_progesss = null;
    target.sales_team_value = null;
    target.sales_team_total = null;
    target.sales_team_remaining = null;
    target.sales_team_progesss = null;
    target.rl_valuewidth = null;
    target.ll_promotion = null;
    target.iv_desc = null;
    target.ll_content = null;
  }
}
