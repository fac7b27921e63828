/*
 * Looks up the fragment's views in an inflated layout, stores them in the fragment's fields, and
 * routes clicks on twenty views to the fragment's single onClick method. The constructor does all
 * the binding in one pass over the source view, and unbind later reverses it by clearing the same
 * fields and detaching the same listeners. The fragment reference and the nineteen clickable views
 * are the only state shared between the two methods. Binding must happen once per inflated layout,
 * and unbind may run only once for it, because a second call throws.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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

/**
 * Holds the fragment being bound plus one reference for each view that received a click listener,
 * so unbind can find those listeners again. Views that are only assigned to fragment fields are
 * not kept here, because unbind reaches them through the fragment.
 */
public class MineAmkFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, so it also acts as the flag
   * that rejects a second unbind.
   */
  private MineAmkFragment fragment;

  /**
   * Each of these view fields exists only so unbind can remove the listener set on that view; none
   * of them is read anywhere else in the class.
   */
  private View goodsShelvesView;

  private View bindBeautyStoreView;

  private View orderManagerView;

  private View shopDecorationView;

  private View myEstoreView;

  private View qrcodeView;

  private View fansCircleView;

  private View invitationFriendsView;

  private View estoreExclusiveView;

  private View myMytView;

  private View centerView;

  private View customerServiceView;

  private View stayTunedView;

  private View bottomSuggestView;

  private View levelView;

  private View estoreCumulativeIncomeView;

  private View estoreAchievementView;

  private View branchAchievementView;

  private View behaviorDataView;

  /**
   * Runs on the UI thread and must receive the root of the layout that contains every id used
   * below, or the first missing id aborts the whole binding. Any exception leaves the fragment
   * partly bound, since fields are assigned one at a time in source order.
   */
  @UiThread
  public MineAmkFragment_ViewBinding(final MineAmkFragment target, View source) {
    // Saved before any lookup so unbind can reach the fragment even though the constructor's
    // target parameter goes out of scope.
    this.fragment = target;

    // Reused scratch variable: each clickable view is looked up once, then cast, stored and given
    // a listener through this same local.
    View view;
    // Each findRequiredViewAsType call fails with an exception if the id is absent from the layout
    // or the view is not of the given class. The quoted string only names the field in that error
    // message.
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.moneyProgesss = Utils.findRequiredViewAsType(source, R.id.money_progesss, "field 'moneyProgesss'", ProgressBar.class);
    target.moneyValue = Utils.findRequiredViewAsType(source, R.id.money_value, "field 'moneyValue'", TextView.class);
    target.orderProgesss = Utils.findRequiredViewAsType(source, R.id.order_progesss, "field 'orderProgesss'", ProgressBar.class);
    target.orderValue = Utils.findRequiredViewAsType(source, R.id.order_value, "field 'orderValue'", TextView.class);
    target.ivEstoreValueTo = Utils.findRequiredViewAsType(source, R.id.iv_estore_value_to, "field 'ivEstoreValueTo'", ImageView.class);
    target.llClockinDays = Utils.findRequiredViewAsType(source, R.id.ll_clockin_days, "field 'llClockinDays'", LinearLayout.class);
    target.llBrowerTimes = Utils.findRequiredViewAsType(source, R.id.ll_brower_times, "field 'llBrowerTimes'", LinearLayout.class);
    target.llGrassTimes = Utils.findRequiredViewAsType(source, R.id.ll_grass_times, "field 'llGrassTimes'", LinearLayout.class);
    target.llShareTimes = Utils.findRequiredViewAsType(source, R.id.ll_share_times, "field 'llShareTimes'", LinearLayout.class);
    target.ivEstoreInfoTo = Utils.findRequiredViewAsType(source, R.id.iv_estore_info_to, "field 'ivEstoreInfoTo'", ImageView.class);
    target.tvEstoreAchievement = Utils.findRequiredViewAsType(source, R.id.tv_estore_achievement, "field 'tvEstoreAchievement'", TextView.class);
    target.tvEstoreTodayAchievement = Utils.findRequiredViewAsType(source, R.id.tv_estore_today_achievement, "field 'tvEstoreTodayAchievement'", TextView.class);
    target.tvEstoreCountAchievement = Utils.findRequiredViewAsType(source, R.id.tv_estore_count_achievement, "field 'tvEstoreCountAchievement'", TextView.class);
    target.tvBranchAchievement = Utils.findRequiredViewAsType(source, R.id.tv_branch_achievement, "field 'tvBranchAchievement'", TextView.class);
    target.tvBranchTodayAchievement = Utils.findRequiredViewAsType(source, R.id.tv_branch_today_achievement, "field 'tvBranchTodayAchievement'", TextView.class);
    target.tvEstoreCumulativeIncome = Utils.findRequiredViewAsType(source, R.id.tv_estore_cumulative_income, "field 'tvEstoreCumulativeIncome'", TextView.class);
    target.tvEstoreTodayCumulativeIncome = Utils.findRequiredViewAsType(source, R.id.tv_estore_today_cumulative_income, "field 'tvEstoreTodayCumulativeIncome'", TextView.class);
    target.tvEstoreCumulativeOrder = Utils.findRequiredViewAsType(source, R.id.tv_estore_cumulative_order, "field 'tvEstoreCumulativeOrder'", TextView.class);
    target.tvEstoreTodayCumulativeOrder = Utils.findRequiredViewAsType(source, R.id.tv_estore_today_cumulative_order, "field 'tvEstoreTodayCumulativeOrder'", TextView.class);
    // Views that are both fields and click targets take two steps. findRequiredView finds the view
    // without a type check, and castView then checks it against LinearLayout. The listener is
    // attached to the same view object the field receives.
    view = Utils.findRequiredView(source, R.id.ll_goods_shelves, "field 'llGoodsShelves' and method 'onClick'");
    target.llGoodsShelves = Utils.castView(view, R.id.ll_goods_shelves, "field 'llGoodsShelves'", LinearLayout.class);
    // Kept so unbind can later call setOnClickListener(null) on exactly this view.
    goodsShelvesView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a fast double tap does not run onClick twice. The listener refers to target, so
    // the view keeps the fragment reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same onClick with the clicked view, so the
        // fragment has to tell the sources apart, for example by v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_beauty_store, "field 'llBindBeautyStore' and method 'onClick'");
    target.llBindBeautyStore = Utils.castView(view, R.id.ll_bind_beauty_store, "field 'llBindBeautyStore'", LinearLayout.class);
    bindBeautyStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a field only, with no listener, so a tap on this view reaches onClick only if the
    // fragment attaches its own handler.
    target.llShelfBeautyVoucher = Utils.findRequiredViewAsType(source, R.id.ll_shelf_beauty_voucher, "field 'llShelfBeautyVoucher'", LinearLayout.class);
    target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", ImageView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order_manager, "field 'llOrderManager' and method 'onClick'");
    target.llOrderManager = Utils.castView(view, R.id.ll_order_manager, "field 'llOrderManager'", LinearLayout.class);
    orderManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_decoration, "field 'llShopDecoration' and method 'onClick'");
    target.llShopDecoration = Utils.castView(view, R.id.ll_shop_decoration, "field 'llShopDecoration'", LinearLayout.class);
    shopDecorationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llIncomeDetails = Utils.findRequiredViewAsType(source, R.id.ll_income_details, "field 'llIncomeDetails'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_my_estore, "field 'llMyEstore' and method 'onClick'");
    target.llMyEstore = Utils.castView(view, R.id.ll_my_estore, "field 'llMyEstore'", LinearLayout.class);
    myEstoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llDataBoard = Utils.findRequiredViewAsType(source, R.id.ll_data_board, "field 'llDataBoard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_qrcode, "field 'llQrcode' and method 'onClick'");
    target.llQrcode = Utils.castView(view, R.id.ll_qrcode, "field 'llQrcode'", LinearLayout.class);
    qrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans_circle, "field 'llFansCircle' and method 'onClick'");
    target.llFansCircle = Utils.castView(view, R.id.ll_fans_circle, "field 'llFansCircle'", LinearLayout.class);
    fansCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invitation_friends, "field 'llInvitationFriends' and method 'onClick'");
    target.llInvitationFriends = Utils.castView(view, R.id.ll_invitation_friends, "field 'llInvitationFriends'", LinearLayout.class);
    invitationFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_estore_exclusive, "field 'llEstoreExclusive' and method 'onClick'");
    target.llEstoreExclusive = Utils.castView(view, R.id.ll_estore_exclusive, "field 'llEstoreExclusive'", LinearLayout.class);
    estoreExclusiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The group of views starting here is looked up purely as fields. llMyMyt further down is the
    // only one in this area that also receives a click listener.
    target.tvMytTitle = Utils.findRequiredViewAsType(source, R.id.tv_myt_title, "field 'tvMytTitle'", TextView.class);
    target.tvMytThatPromotion = Utils.findRequiredViewAsType(source, R.id.tv_myt_that_promotion, "field 'tvMytThatPromotion'", TextView.class);
    target.llMyt = Utils.findRequiredViewAsType(source, R.id.ll_myt, "field 'llMyt'", LinearLayout.class);
    target.tvMytBalance = Utils.findRequiredViewAsType(source, R.id.tv_myt_balance, "field 'tvMytBalance'", TextView.class);
    target.llMytBalance = Utils.findRequiredViewAsType(source, R.id.ll_myt_balance, "field 'llMytBalance'", LinearLayout.class);
    target.tvMytNum = Utils.findRequiredViewAsType(source, R.id.tv_myt_num, "field 'tvMytNum'", TextView.class);
    target.llMytNum = Utils.findRequiredViewAsType(source, R.id.ll_myt_num, "field 'llMytNum'", LinearLayout.class);
    target.tvMytBynum = Utils.findRequiredViewAsType(source, R.id.tv_myt_bynum, "field 'tvMytBynum'", TextView.class);
    target.llMytHznum = Utils.findRequiredViewAsType(source, R.id.ll_myt_hznum, "field 'llMytHznum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_my_myt, "field 'llMyMyt' and method 'onClick'");
    target.llMyMyt = Utils.castView(view, R.id.ll_my_myt, "field 'llMyMyt'", LinearLayout.class);
    myMytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The image is bound separately from its clickable container llCenter, so the fragment can
    // change the icon without touching click handling.
    target.ivCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'ivCenter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_center, "field 'llCenter' and method 'onClick'");
    target.llCenter = Utils.castView(view, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
    centerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id names here mix upper and lower case and must match the layout's ids exactly, since
    // R.id constants are case sensitive.
    target.ivCustomerService = Utils.findRequiredViewAsType(source, R.id.iv_Customer_service, "field 'ivCustomerService'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_Customer_service, "field 'llCustomerService' and method 'onClick'");
    target.llCustomerService = Utils.castView(view, R.id.ll_Customer_service, "field 'llCustomerService'", LinearLayout.class);
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same image-plus-container pairing as ivCenter and ivCustomerService; only the ll_Stay_tuned
    // container gets the listener.
    target.ivStayTuned = Utils.findRequiredViewAsType(source, R.id.iv_Stay_tuned, "field 'ivStayTuned'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_Stay_tuned, "field 'llStayTuned' and method 'onClick'");
    target.llStayTuned = Utils.castView(view, R.id.ll_Stay_tuned, "field 'llStayTuned'", LinearLayout.class);
    stayTunedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llAmguestService = Utils.findRequiredViewAsType(source, R.id.ll_amguest_service, "field 'llAmguestService'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom_suggest, "field 'llBottomSuggest' and method 'onClick'");
    target.llBottomSuggest = Utils.castView(view, R.id.ll_bottom_suggest, "field 'llBottomSuggest'", LinearLayout.class);
    bottomSuggestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The scroll container is bound as a field only; nothing in this class attaches scroll or
    // click handling to it.
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.tvClockinDays = Utils.findRequiredViewAsType(source, R.id.tv_clockin_days, "field 'tvClockinDays'", TextView.class);
    target.tvBrowerTimes = Utils.findRequiredViewAsType(source, R.id.tv_brower_times, "field 'tvBrowerTimes'", TextView.class);
    target.tvGrassTimes = Utils.findRequiredViewAsType(source, R.id.tv_grass_times, "field 'tvGrassTimes'", TextView.class);
    target.tvShareTimes = Utils.findRequiredViewAsType(source, R.id.tv_share_times, "field 'tvShareTimes'", TextView.class);
    // This is the only view of the click-plus-field kind checked against RelativeLayout instead of
    // LinearLayout. If the layout changes its type, castView throws here.
    view = Utils.findRequiredView(source, R.id.rl_level, "field 'rlLevel' and method 'onClick'");
    target.rlLevel = Utils.castView(view, R.id.rl_level, "field 'rlLevel'", RelativeLayout.class);
    levelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining four views are click targets with no fragment field. They are found without a
    // type check, and the string only labels them in a missing-view error.
    view = Utils.findRequiredView(source, R.id.ll_estore_cumulative_income, "method 'onClick'");
    // Although the fragment never sees this view, the reference is still needed because unbind
    // must detach its listener.
    estoreCumulativeIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_estore_achievement, "method 'onClick'");
    estoreAchievementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_branch_achievement, "method 'onClick'");
    branchAchievementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last binding step; a failure here leaves every earlier field and listener already set on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.ll_behavior_data, "method 'onClick'");
    behaviorDataView = view;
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
    MineAmkFragment target = this.fragment;
    // Throws on a second call, or on a call after a constructor that never returned, instead of
    // failing later on null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is dropped before the fields are cleared, so this binding no longer
    // holds the fragment even if a later step throws.
    this.fragment = null;

    // Every field set by the constructor is reset to null so the fragment holds no views from a
    // layout that has gone away. The order does not matter as long as the list matches the
    // constructor's assignments.
    target.tvLevel = null;
    target.moneyProgesss = null;
    target.moneyValue = null;
    target.orderProgesss = null;
    target.orderValue = null;
    target.ivEstoreValueTo = null;
    target.llClockinDays = null;
    target.llBrowerTimes = null;
    target.llGrassTimes = null;
    target.llShareTimes = null;
    target.ivEstoreInfoTo = null;
    target.tvEstoreAchievement = null;
    target.tvEstoreTodayAchievement = null;
    target.tvEstoreCountAchievement = null;
    target.tvBranchAchievement = null;
    target.tvBranchTodayAchievement = null;
    target.tvEstoreCumulativeIncome = null;
    target.tvEstoreTodayCumulativeIncome = null;
    target.tvEstoreCumulativeOrder = null;
    target.tvEstoreTodayCumulativeOrder = null;
    target.llGoodsShelves = null;
    target.llBindBeautyStore = null;
    target.llShelfBeautyVoucher = null;
    target.ivOrder = null;
    target.tvOrderNum = null;
    target.llOrderManager = null;
    target.llShopDecoration = null;
    target.llIncomeDetails = null;
    target.llMyEstore = null;
    target.llDataBoard = null;
    target.llQrcode = null;
    target.llFansCircle = null;
    target.llInvitationFriends = null;
    target.llEstoreExclusive = null;
    target.tvMytTitle = null;
    target.tvMytThatPromotion = null;
    target.llMyt = null;
    target.tvMytBalance = null;
    target.llMytBalance = null;
    target.tvMytNum = null;
    target.llMytNum = null;
    target.tvMytBynum = null;
    target.llMytHznum = null;
    target.llMyMyt = null;
    target.ivCenter = null;
    target.llCenter = null;
    target.ivCustomerService = null;
    target.llCustomerService = null;
    target.ivStayTuned = null;
    target.llStayTuned = null;
    target.llAmguestService = null;
    target.llBottomSuggest = null;
    target.nsv = null;
    target.tvClockinDays = null;
    target.tvBrowerTimes = null;
    target.tvGrassTimes = null;
    target.tvShareTimes = null;
    target.rlLevel = null;

    // Each listener captured the fragment, so removing it breaks the path from a surviving view
    // back to the fragment. Nulling the view reference afterwards lets this binding object release
    // the view as well.
    goodsShelvesView.setOnClickListener(null);
    goodsShelvesView = null;
    bindBeautyStoreView.setOnClickListener(null);
    bindBeautyStoreView = null;
    orderManagerView.setOnClickListener(null);
    orderManagerView = null;
    shopDecorationView.setOnClickListener(null);
    shopDecorationView = null;
    myEstoreView.setOnClickListener(null);
    myEstoreView = null;
    qrcodeView.setOnClickListener(null);
    qrcodeView = null;
    fansCircleView.setOnClickListener(null);
    fansCircleView = null;
    invitationFriendsView.setOnClickListener(null);
    invitationFriendsView = null;
    estoreExclusiveView.setOnClickListener(null);
    estoreExclusiveView = null;
    myMytView.setOnClickListener(null);
    myMytView = null;
    centerView.setOnClickListener(null);
    centerView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    stayTunedView.setOnClickListener(null);
    stayTunedView = null;
    bottomSuggestView.setOnClickListener(null);
    bottomSuggestView = null;
    levelView.setOnClickListener(null);
    levelView = null;
    // The four click-only views get the same treatment even though the fragment never had fields
    // for them; skipping them would leave listeners that still reference the fragment.
    estoreCumulativeIncomeView.setOnClickListener(null);
    estoreCumulativeIncomeView = null;
    estoreAchievementView.setOnClickListener(null);
    estoreAchievementView = null;
    branchAchievementView.setOnClickListener(null);
    branchAchievementView = null;
    // Final cleanup step; once it returns, neither the fragment nor any bound view is referenced
    // from this object.
    behaviorDataView.setOnClickListener(null);
    behaviorDataView = null;
  }
}
