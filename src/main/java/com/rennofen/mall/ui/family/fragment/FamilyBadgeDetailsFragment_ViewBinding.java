/*
 * Connects FamilyBadgeDetailsFragment to its inflated layout. The constructor looks up each view
 * id in the source view, stores the view in the matching fragment field and wires ll_content
 * clicks to the fragment's onClick. unbind reverses all of this. The constructor must run before
 * initData or any bind method touches the fields, and unbind may run only once per binding.
 */
package com.rennofen.mall.ui.family.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class FamilyBadgeDetailsFragment_ViewBinding implements Unbinder {

  /**
   * Fragment whose fields are filled here; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private FamilyBadgeDetailsFragment target;

  /**
   * Kept only so that unbind can detach the click listener set on it; it is not stored in the
   * fragment.
   */
  private View contentView;

  /**
   * Runs on the UI thread. Each required lookup fails with an exception naming its field if the id
   * is absent or the view is of another type, so a layout that loses an id breaks here rather than
   * later in initData.
   */
  @UiThread
  public FamilyBadgeDetailsFragment_ViewBinding(FamilyBadgeDetailsFragment target,
      View source) {
    this.target = target;

    target.ivBadge = Utils
        .findRequiredViewAsType(source, R.id.iv_badge_details, "field 'ivBadge'",
            ImageView.class);
    target.tvBadgeDetailsTitle = Utils
        .findRequiredViewAsType(source, R.id.tv_badge_details_title, "field 'tvBadgeDetailsTitle'",
            TextView.class);
    target.llBadgeOne = Utils
        .findRequiredViewAsType(source, R.id.ll_badge_details_one, "field 'llBadgeOne'",
            LinearLayout.class);
    target.tvBadgeOneTitle = Utils
        .findRequiredViewAsType(source, R.id.tv_badge_details_one_title, "field 'tvBadgeOneTitle'",
            TextView.class);
    target.tvBadgeOneSize = Utils
        .findRequiredViewAsType(source, R.id.tv_badge_details_one_size, "field 'tvBadgeOneSize'",
            TextView.class);
    target.llBadgeTwo = Utils
        .findRequiredViewAsType(source, R.id.ll_badge_details_two, "field 'llBadgeTwo'",
            LinearLayout.class);
    target.tvBadgeTwoTitle = Utils
        .findRequiredViewAsType(source, R.id.tv_badge_details_two_title, "field 'tvBadgeTwoTitle'",
            TextView.class);
    target.tvBadgeTwoSize = Utils
        .findRequiredViewAsType(source, R.id.tv_badge_details_two_size, "field 'tvBadgeTwoSize'",
            TextView.class);
    target.llBadgeThree = Utils
        .findRequiredViewAsType(source, R.id.ll_badge_details_three, "field 'llBadgeThree'",
            LinearLayout.class);
    target.tvBadgeThreeTitle = Utils
        .findRequiredViewAsType(source, R.id.tv_badge_details_three_title,
            "field 'tvBadgeThreeTitle'", TextView.class);
    target.tvBadgeThreeSize = Utils
        .findRequiredViewAsType(source, R.id.tv_badge_details_three_size, "field 'tvBadgeThreeSize'",
            TextView.class);
    target.llBadgeFour = Utils
        .findRequiredViewAsType(source, R.id.ll_badge_details_four, "field 'llBadgeFour'",
            LinearLayout.class);
    target.tvBadgeFourTitle = Utils
        .findRequiredViewAsType(source, R.id.tv_badge_details_four_title,
            "field 'tvBadgeFourTitle'", TextView.class);
    target.tvBadgeFourSize = Utils
        .findRequiredViewAsType(source, R.id.tv_badge_details_four_size, "field 'tvBadgeFourSize'",
            TextView.class);
    target.tvBadgeSuccessOne = Utils
        .findRequiredViewAsType(source, R.id.tv_badge_success_one, "field 'tvBadgeSuccessOne'",
            TextView.class);
    target.tvBadgeSuccessTwo = Utils
        .findRequiredViewAsType(source, R.id.tv_badge_success_two, "field 'tvBadgeSuccessTwo'",
            TextView.class);
    target.tvBadgeSuccessThree = Utils
        .findRequiredViewAsType(source, R.id.tv_badge_success_three, "field 'tvBadgeSuccessThree'",
            TextView.class);
    target.tvBadgeSuccessFour = Utils
        .findRequiredViewAsType(source, R.id.tv_badge_success_four, "field 'tvBadgeSuccessFour'",
            TextView.class);
    target.tvBadgeSuccessIntegral = Utils
        .findRequiredViewAsType(source, R.id.tv_badge_success_integral,
            "field 'tvBadgeSuccessIntegral'", TextView.class);
    // The description names the method rather than a field, because this view is used only as a
    // click source.
    contentView = Utils
        .findRequiredView(source, R.id.ll_content, "method 'onClick'");
    // The debouncing listener drops clicks that arrive in quick succession, which helps keep a
    // double tap from calling onClick twice.
    contentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target into a local and clearing the field first makes a repeated unbind throw
    // instead of running the clearing steps again.
    FamilyBadgeDetailsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling every view field stops the fragment from holding the old view hierarchy; fragment
    // code that touches these fields after this point gets a NullPointerException.
    target.ivBadge = null;
    target.tvBadgeDetailsTitle = null;
    target.llBadgeOne = null;
    target.tvBadgeOneTitle = null;
    target.tvBadgeOneSize = null;
    target.llBadgeTwo = null;
    target.tvBadgeTwoTitle = null;
    target.tvBadgeTwoSize = null;
    target.llBadgeThree = null;
    target.tvBadgeThreeTitle = null;
    target.tvBadgeThreeSize = null;
    target.llBadgeFour = null;
    target.tvBadgeFourTitle = null;
    target.tvBadgeFourSize = null;
    target.tvBadgeSuccessOne = null;
    target.tvBadgeSuccessTwo = null;
    target.tvBadgeSuccessThree = null;
    target.tvBadgeSuccessFour = null;
    target.tvBadgeSuccessIntegral = null;

    // Removing the listener frees the anonymous class, which captures the fragment, from the view.
    contentView.setOnClickListener(null);
    contentView = null;
  }
}
