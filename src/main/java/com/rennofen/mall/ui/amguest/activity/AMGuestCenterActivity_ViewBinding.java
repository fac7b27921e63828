/*
 * Connects AMGuestCenterActivity's view fields to the views in its layout, sends clicks on
 * eighteen views to the activity's single onClick(View) method, and undoes both on request. The
 * constructor looks up each view by resource id under a root view, casts it to the field's type
 * and stores it on the activity. For each clickable view it also keeps its own reference and
 * installs a debouncing listener. unbind() then nulls the activity's fields, detaches each
 * listener and drops the held references, so it must follow the constructor and can succeed only
 * once per instance.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.MyRecyclerView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The activity is referenced only between construction and unbind(); a null activity field is the
 * marker that the bindings have already been cleared.
 */
public class AMGuestCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the two-argument constructor and cleared first thing in unbind(), which uses it both as
   * the object to reset and as the already-unbound check.
   */
  private AMGuestCenterActivity activity;

  /**
   * Clickable views are held here, apart from the activity's fields, because eleven of them have
   * no activity field at all and unbind() still needs a handle on each one to remove its listener.
   */
  private View menberUrlView;
  private View amguestIconView;
  private View withdrawalView;
  private View thatPromotionView;
  private View moreDataView;
  private View moreActivitiesView;
  private View moreCourseView;
  private View myTeamView;
  private View privilegeView;
  private View amguestLevelView;
  private View pushDirectView;
  private View pushBetweenView;
  private View personalSellingView;
  private View salesTeamView;
  private View toMoneyView;
  private View toStraightNumView;
  private View toIndirectNumView;
  private View shareAmguestView;

  /**
   * Convenience entry for the usual case where the whole window content is searched; it must run
   * after the activity has set its content view, or the required lookups below fail.
   */
  @UiThread
  public AMGuestCenterActivity_ViewBinding(AMGuestCenterActivity target) {
    // The decor view is the root of the entire window, so every id in the activity's layout is
    // reachable beneath it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the same bindings can be resolved under any view hierarchy that
   * contains these ids; like the other constructor it is annotated to run on the main thread.
   */
  @UiThread
  public AMGuestCenterActivity_ViewBinding(final AMGuestCenterActivity target, View source) {
    this.activity = target;

    // findRequiredViewAsType combines a lookup with a type check and throws IllegalStateException,
    // quoting the description string, if the id is absent under source or the view is not a
    // CommonTitleBar.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    // Scratch variable reused for every view that needs both a field and a listener, or only a
    // listener; each use overwrites the previous one after it has been stored in its own field.
    View view;
    // The description names both the field and the method so that a missing view reports every
    // binding that depends on it.
    view = Utils.findRequiredView(source, R.id.civ_menberUrl, "field 'civ_menberUrl' and method 'onClick'");
    // castView checks the already-found view against CircleImageView and throws if the layout
    // supplies another type, so layout and field type must change together.
    target.civ_menberUrl = Utils.castView(view, R.id.civ_menberUrl, "field 'civ_menberUrl'", CircleImageView.class);
    // Kept so unbind() can detach the listener even after the activity's own field has been
    // nulled.
    this.menberUrlView = view;
    // A DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // let through, so quick double taps reach the activity once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click binding in this constructor forwards to the same onClick, passing the
        // clicked view, so any per-view branching has to live in the activity's handler.
        target.onClick(v);
      }
    });
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tv_Name'", TextView.class);
    target.iv_privilege = Utils.findRequiredViewAsType(source, R.id.iv_privilege, "field 'iv_privilege'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_amguest_icon, "field 'iv_amguest_icon' and method 'onClick'");
    target.iv_amguest_icon = Utils.castView(view, R.id.iv_amguest_icon, "field 'iv_amguest_icon'", ImageView.class);
    this.amguestIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_amguest_text = Utils.findRequiredViewAsType(source, R.id.tv_amguest_text, "field 'tv_amguest_text'", TextView.class);
    target.direct_balance = Utils.findRequiredViewAsType(source, R.id.direct_balance, "field 'direct_balance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_withdrawal, "field 'll_withdrawal' and method 'onClick'");
    target.ll_withdrawal = Utils.castView(view, R.id.ll_withdrawal, "field 'll_withdrawal'", LinearLayout.class);
    this.withdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The resource id here is tv_promotion_title while the field is promotion_title; the
    // description string uses the field name, so an error message for this view does not show the
    // id.
    target.promotion_title = Utils.findRequiredViewAsType(source, R.id.tv_promotion_title, "field 'promotion_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.that_promotion, "field 'that_promotion' and method 'onClick'");
    target.that_promotion = Utils.castView(view, R.id.that_promotion, "field 'that_promotion'", TextView.class);
    this.thatPromotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This and the next two clickable TextViews follow the same pattern: the view becomes a field
    // and a click source, and its reference is kept for unbind().
    view = Utils.findRequiredView(source, R.id.more_data, "field 'more_data' and method 'onClick'");
    target.more_data = Utils.castView(view, R.id.more_data, "field 'more_data'", TextView.class);
    this.moreDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_activities, "field 'more_activities' and method 'onClick'");
    target.more_activities = Utils.castView(view, R.id.more_activities, "field 'more_activities'", TextView.class);
    this.moreActivitiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_course, "field 'more_course' and method 'onClick'");
    target.more_course = Utils.castView(view, R.id.more_course, "field 'more_course'", TextView.class);
    this.moreCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both list views are bound as the app's MyRecyclerView type, so the layout must declare that
    // exact class or castView throws.
    target.activities_recyclerView = Utils.findRequiredViewAsType(source, R.id.activities_recyclerView, "field 'activities_recyclerView'", MyRecyclerView.class);
    target.course_recyclerView = Utils.findRequiredViewAsType(source, R.id.course_recyclerView, "field 'course_recyclerView'", MyRecyclerView.class);
    // Four parallel groups follow (pushdirect, pushbetween, personal_selling, sales_team), each
    // with value, total and remaining TextViews plus a ProgressBar; renaming an id in one group
    // means changing both the lookup here and the matching null in unbind().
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
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", LinearLayout.class);
    target.ll_promotion = Utils.findRequiredViewAsType(source, R.id.ll_promotion, "field 'll_promotion'", LinearLayout.class);
    // The remaining TextViews are display-only: no listener is attached, so their clicks never
    // reach onClick.
    target.tv_monthIndirectNum = Utils.findRequiredViewAsType(source, R.id.tv_monthIndirectNum, "field 'tv_monthIndirectNum'", TextView.class);
    target.tv_monthStraightNum = Utils.findRequiredViewAsType(source, R.id.tv_monthStraightNum, "field 'tv_monthStraightNum'", TextView.class);
    target.tv_toIndirectNum = Utils.findRequiredViewAsType(source, R.id.tv_toIndirectNum, "field 'tv_toIndirectNum'", TextView.class);
    target.tv_toStraightNum = Utils.findRequiredViewAsType(source, R.id.tv_toStraightNum, "field 'tv_toStraightNum'", TextView.class);
    target.tv_monthCount = Utils.findRequiredViewAsType(source, R.id.tv_monthCount, "field 'tv_monthCount'", TextView.class);
    target.tv_monthMoney = Utils.findRequiredViewAsType(source, R.id.tv_monthMoney, "field 'tv_monthMoney'", TextView.class);
    target.tv_monthPv = Utils.findRequiredViewAsType(source, R.id.tv_monthPv, "field 'tv_monthPv'", TextView.class);
    target.tv_monthUv = Utils.findRequiredViewAsType(source, R.id.tv_monthUv, "field 'tv_monthUv'", TextView.class);
    target.tv_pv = Utils.findRequiredViewAsType(source, R.id.tv_pv, "field 'tv_pv'", TextView.class);
    target.tv_toCount = Utils.findRequiredViewAsType(source, R.id.tv_toCount, "field 'tv_toCount'", TextView.class);
    target.tv_toMoney = Utils.findRequiredViewAsType(source, R.id.tv_toMoney, "field 'tv_toMoney'", TextView.class);
    target.tv_uv = Utils.findRequiredViewAsType(source, R.id.tv_uv, "field 'tv_uv'", TextView.class);
    // From here on the views are listener-only; the description mentions just the method because
    // no activity field receives the view, and this class's own reference is the only handle kept
    // for them.
    view = Utils.findRequiredView(source, R.id.ll_myteam, "method 'onClick'");
    this.myTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privilege, "method 'onClick'");
    this.privilegeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_amguest_level, "method 'onClick'");
    this.amguestLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pushdirect, "method 'onClick'");
    this.pushDirectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pushbetween, "method 'onClick'");
    this.pushBetweenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_selling, "method 'onClick'");
    this.personalSellingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sales_team, "method 'onClick'");
    this.salesTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The clickable container ll_toMoney is separate from the tv_toMoney text bound above; only
    // the container forwards clicks.
    view = Utils.findRequiredView(source, R.id.ll_toMoney, "method 'onClick'");
    this.toMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_toStraightNum, "method 'onClick'");
    this.toStraightNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_toIndirectNum, "method 'onClick'");
    this.toIndirectNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The final click binding; since every lookup is required, a layout missing any one of these
    // ids aborts the constructor with an exception before the remaining listeners are attached.
    view = Utils.findRequiredView(source, R.id.iv_share_amguest, "method 'onClick'");
    this.shareAmguestView = view;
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
    AMGuestCenterActivity target = this.activity;
    // A second call finds the activity already cleared and fails here instead of calling
    // setOnClickListener on the view references this method has already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work so the already-unbound check above trips on any later
    // call, even if something below were to throw part way.
    this.activity = null;

    // Each field assigned in the constructor is reset to null so the activity no longer points at
    // views from a layout that is being torn down.
    target.titlebar = null;
    target.civ_menberUrl = null;
    target.tv_Name = null;
    target.iv_privilege = null;
    target.iv_amguest_icon = null;
    target.tv_amguest_text = null;
    target.direct_balance = null;
    target.ll_withdrawal = null;
    target.promotion_title = null;
    target.that_promotion = null;
    target.more_data = null;
    target.more_activities = null;
    target.more_course = null;
    target.activities_recyclerView = null;
    target.course_recyclerView = null;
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
    target.title_right = null;
    target.ll_promotion = null;
    target.tv_monthIndirectNum = null;
    target.tv_monthStraightNum = null;
    target.tv_toIndirectNum = null;
    target.tv_toStraightNum = null;
    target.tv_monthCount = null;
    target.tv_monthMoney = null;
    target.tv_monthPv = null;
    target.tv_monthUv = null;
    target.tv_pv = null;
    target.tv_toCount = null;
    target.tv_toMoney = null;
    target.tv_uv = null;

    // Each listener is removed before the reference is dropped; the anonymous listeners capture
    // the activity, so leaving them attached would keep it reachable from its views.
    this.menberUrlView.setOnClickListener(null);
    this.menberUrlView = null;
    this.amguestIconView.setOnClickListener(null);
    this.amguestIconView = null;
    this.withdrawalView.setOnClickListener(null);
    this.withdrawalView = null;
    this.thatPromotionView.setOnClickListener(null);
    this.thatPromotionView = null;
    this.moreDataView.setOnClickListener(null);
    this.moreDataView = null;
    this.moreActivitiesView.setOnClickListener(null);
    this.moreActivitiesView = null;
    this.moreCourseView.setOnClickListener(null);
    this.moreCourseView = null;
    this.myTeamView.setOnClickListener(null);
    this.myTeamView = null;
    this.privilegeView.setOnClickListener(null);
    this.privilegeView = null;
    this.amguestLevelView.setOnClickListener(null);
    this.amguestLevelView = null;
    this.pushDirectView.setOnClickListener(null);
    this.pushDirectView = null;
    this.pushBetweenView.setOnClickListener(null);
    this.pushBetweenView = null;
    this.personalSellingView.setOnClickListener(null);
    this.personalSellingView = null;
    this.salesTeamView.setOnClickListener(null);
    this.salesTeamView = null;
    this.toMoneyView.setOnClickListener(null);
    this.toMoneyView = null;
    this.toStraightNumView.setOnClickListener(null);
    this.toStraightNumView = null;
    this.toIndirectNumView.setOnClickListener(null);
    this.toIndirectNumView = null;
    // Last of the eighteen held click views; after this the instance holds no views and no
    // activity, and cannot be bound again.
    this.shareAmguestView.setOnClickListener(null);
    this.shareAmguestView = null;
  }
}
