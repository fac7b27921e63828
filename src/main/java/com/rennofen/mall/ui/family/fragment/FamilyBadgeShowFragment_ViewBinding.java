/*
 * Connects FamilyBadgeShowFragment to its layout. The constructor fills the four view fields from
 * the source view and routes clicks on tv_badge_select and ll_contet to the fragment's single
 * onClick(View), so the fragment can switch on the clicked id. unbind clears the fields and both
 * listeners, and throws if called a second time.
 */
package com.rennofen.mall.ui.family.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class FamilyBadgeShowFragment_ViewBinding implements Unbinder {

  private FamilyBadgeShowFragment target;

  /**
   * Both click views are kept only so that unbind can remove their listeners.
   */
  private View selectView;
  private View contentView;

  @UiThread
  public FamilyBadgeShowFragment_ViewBinding(FamilyBadgeShowFragment target,
      View source) {
    this.target = target;

    target.ivBadge = Utils
        .findRequiredViewAsType(source, R.id.iv_badge, "field 'ivBadge'",
            ImageView.class);
    target.tvBadgeTitle = Utils
        .findRequiredViewAsType(source, R.id.tv_badge_title, "field 'tvBadgeTitle'",
            TextView.class);
    target.tvBadgeTip = Utils
        .findRequiredViewAsType(source, R.id.tv_badge_tip, "field 'tvBadgeTip'",
            TextView.class);
    target.tvBadgeSuccessIntegral = Utils
        .findRequiredViewAsType(source, R.id.tv_badge_success_integral,
            "field 'tvBadgeSuccessIntegral'", TextView.class);
    selectView = Utils
        .findRequiredView(source, R.id.tv_badge_select, "method 'onClick'");
    // Debounced, so quick repeat taps on the select view are dropped rather than navigating twice.
    selectView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, since the fragment branches on its id.
        target.onClick(p0);
      }
    });
    contentView = Utils
        .findRequiredView(source, R.id.ll_contet, "method 'onClick'");
    contentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before anything else makes a repeated unbind throw.
    FamilyBadgeShowFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivBadge = null;
    target.tvBadgeTitle = null;
    target.tvBadgeTip = null;
    target.tvBadgeSuccessIntegral = null;

    // Detaching both listeners frees the anonymous classes, which capture the fragment, from the
    // views.
    selectView.setOnClickListener(null);
    selectView = null;
    contentView.setOnClickListener(null);
    contentView = null;
  }
}
