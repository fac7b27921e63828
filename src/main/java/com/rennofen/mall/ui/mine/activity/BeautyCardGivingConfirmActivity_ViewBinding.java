/*
 * Looks up eleven views of BeautyCardGivingConfirmActivity by id and stores each, cast to its
 * expected type, in the matching activity field. unbind nulls the same fields and the stored
 * target. The one-argument constructor searches the window's decor view, so the layout must be
 * inflated before binding. Each binding can be unbound only once.
 */
package com.rennofen.mall.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class BeautyCardGivingConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as already cleared.
   */
  private BeautyCardGivingConfirmActivity target;

  @UiThread
  public BeautyCardGivingConfirmActivity_ViewBinding(BeautyCardGivingConfirmActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run or
    // the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeautyCardGivingConfirmActivity_ViewBinding(BeautyCardGivingConfirmActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from source or the
    // view has another type, so a layout change breaks at screen start rather than on first use.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.iv_card = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'iv_card'", ImageView.class);
    target.tv_blessing = Utils.findRequiredViewAsType(source, R.id.tv_blessing, "field 'tv_blessing'", TextView.class);
    target.ll_user = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'll_user'", LinearLayout.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", CircleImageView.class);
    target.tv_nikeName = Utils.findRequiredViewAsType(source, R.id.tv_nikeName, "field 'tv_nikeName'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.ll_desc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'll_desc'", LinearLayout.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyCardGivingConfirmActivity target = this.target;
    // A second unbind throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the activity.
    this.target = null;

    target.titlebar = null;
    target.iv_card = null;
    target.tv_blessing = null;
    target.ll_user = null;
    target.iv_pic = null;
    target.tv_nikeName = null;
    target.tv_mobile = null;
    target.tv_num = null;
    target.tv_money = null;
    target.ll_desc = null;
    target.btn_submit = null;
  }
}
