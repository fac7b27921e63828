/*
 * Binds the views of an activity's layout to that activity's fields and routes clicks on 21 layout
 * rows to the activity's onCheckClick or onClick handlers, using ButterKnife's Utils lookups and
 * DebouncingOnClickListener. The constructor finds each view once and casts it to the field's
 * widget type. For each clickable view it also keeps a private reference here and attaches a
 * listener. unbind later nulls the activity's fields, detaches every listener and drops those
 * references. Binding must come first and unbind may run only once, because a second call throws.
 * Every lookup is required, so a missing id or wrong widget type fails while binding, not at first
 * use.
 */
package com.rennofen.mall.ui.estore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class NewEStoreManagerActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled and whose handlers are called. unbind sets it to null, and
   * that null is how a repeated unbind is detected.
   */
  private NewEStoreManagerActivity target;

  /**
   * The fields from here down hold the clickable views only so unbind can detach their listeners.
   * The activity's own fields point at the same views, but unbind nulls those first, so these
   * copies are what it still has to work with.
   */
  private View llEstoreMyIncomeView;

  private View llEstoreMyAchievementsView;

  private View tvLevelRuleView;

  private View llGoodsShelvesView;

  private View llBindBeautyStoreView;

  private View llShelfBeautyVoucherView;

  private View llOrderManagerView;

  private View llShopDecorationView;

  private View llIncomeDetailsView;

  private View llDataBoardView;

  private View llQrcodeView;

  private View llFansCircleView;

  private View llInvitationFriendsView;

  private View llEstoreExclusiveView;

  private View llMyEstoreView;

  private View llPromotionView;

  private View llAmguestNumView;

  private View llAmguestBalanceView;

  private View llCenterBalanceView;

  private View llFansBalanceView;

  /**
   * The only clickable view with no matching field on the activity, so this is the sole reference
   * to it anywhere in this class.
   */
  private View llBottomSuggestView;

  /**
   * Searches the whole window by rooting every lookup at the decor view. The activity's content
   * must already be set, or the first required lookup throws.
   */
  @UiThread
  public NewEStoreManagerActivity_ViewBinding(NewEStoreManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in layout-field order, and all of them complete before the constructor returns. If
   * any view is missing or has the wrong type, construction aborts partway with some activity
   * fields already assigned.
   */
  @UiThread
  public NewEStoreManagerActivity_ViewBinding(final NewEStoreManagerActivity target, View source) {
    this.target = target;

    // Reused scratch reference. Each clickable view is found once here, then both cast into the
    // activity field and kept in this class's private field.
    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvEstoreMyIncome = Utils.findRequiredViewAsType(source, R.id.tv_estore_my_income, "field 'tvEstoreMyIncome'", TextView.class);
    // The description names both the field and the handler, and it only appears in the exception
    // message when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.ll_estore_my_income, "field 'llEstoreMyIncome' and method 'onCheckClick'");
    // Casts the view already found instead of looking it up again. If the view is not a
    // LinearLayout, this fails with an exception that names the field.
    target.llEstoreMyIncome = Utils.castView(view, R.id.ll_estore_my_income, "field 'llEstoreMyIncome'", LinearLayout.class);
    llEstoreMyIncomeView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending
    // re-enable on the main thread. A rapid double tap therefore reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the final constructor parameter, not this.target. That
        // is why unbind must remove the listener rather than rely on nulling the field. The
        // clicked view is passed along so one handler can serve several rows.
        target.onCheckClick(v);
      }
    });
    target.tvEstoreMyAchievements = Utils.findRequiredViewAsType(source, R.id.tv_estore_my_achievements, "field 'tvEstoreMyAchievements'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_estore_my_achievements, "field 'llEstoreMyAchievements' and method 'onCheckClick'");
    target.llEstoreMyAchievements = Utils.castView(view, R.id.ll_estore_my_achievements, "field 'llEstoreMyAchievements'", LinearLayout.class);
    llEstoreMyAchievementsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckClick(v);
      }
    });
    // Plain lookups with no listener. These views are only read or updated by the activity, and
    // nothing here reacts to taps on them.
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.llLevel = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'llLevel'", LinearLayout.class);
    target.cbOrderNum = Utils.findRequiredViewAsType(source, R.id.cb_order_num, "field 'cbOrderNum'", CheckBox.class);
    target.cbMoney = Utils.findRequiredViewAsType(source, R.id.cb_money, "field 'cbMoney'", CheckBox.class);
    target.orderTitle = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'orderTitle'", TextView.class);
    target.orderTotal = Utils.findRequiredViewAsType(source, R.id.order_total, "field 'orderTotal'", TextView.class);
    target.orderValue = Utils.findRequiredViewAsType(source, R.id.order_value, "field 'orderValue'", TextView.class);
    target.orderProgesss = Utils.findRequiredViewAsType(source, R.id.order_progesss, "field 'orderProgesss'", ProgressBar.class);
    target.moneyTitle = Utils.findRequiredViewAsType(source, R.id.money_title, "field 'moneyTitle'", TextView.class);
    target.moneyTotal = Utils.findRequiredViewAsType(source, R.id.money_total, "field 'moneyTotal'", TextView.class);
    target.moneyValue = Utils.findRequiredViewAsType(source, R.id.money_value, "field 'moneyValue'", TextView.class);
    target.moneyProgesss = Utils.findRequiredViewAsType(source, R.id.money_progesss, "field 'moneyProgesss'", ProgressBar.class);
    // Routes to onClick rather than onCheckClick. Rows are split between the two handlers, with 9
    // going to onCheckClick and 12 to onClick, so moving a row means changing which handler it
    // calls here as well as in the activity.
    view = Utils.findRequiredView(source, R.id.tv_level_rule, "field 'tvLevelRule' and method 'onClick'");
    target.tvLevelRule = Utils.castView(view, R.id.tv_level_rule, "field 'tvLevelRule'", TextView.class);
    tvLevelRuleView = view;
    // Same wiring as the other clickable rows. The listener forwards to onClick with the tapped
    // view so the activity can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    // One of the 9 rows handled by onCheckClick, along with the income, achievements, voucher,
    // store, income-detail, qrcode, my-store and bottom-suggest rows.
    view = Utils.findRequiredView(source, R.id.ll_goods_shelves, "field 'llGoodsShelves' and method 'onCheckClick'");
    target.llGoodsShelves = Utils.castView(view, R.id.ll_goods_shelves, "field 'llGoodsShelves'", LinearLayout.class);
    llGoodsShelvesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_beauty_store, "field 'llBindBeautyStore' and method 'onCheckClick'");
    target.llBindBeautyStore = Utils.castView(view, R.id.ll_bind_beauty_store, "field 'llBindBeautyStore'", LinearLayout.class);
    llBindBeautyStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shelf_beauty_voucher, "field 'llShelfBeautyVoucher' and method 'onCheckClick'");
    target.llShelfBeautyVoucher = Utils.castView(view, R.id.ll_shelf_beauty_voucher, "field 'llShelfBeautyVoucher'", LinearLayout.class);
    llShelfBeautyVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckClick(v);
      }
    });
    target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", ImageView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    // Order-manager, shop-decoration, data-board, fans-circle, invitation, exclusive, promotion
    // and the four balance or count rows all go to onClick.
    view = Utils.findRequiredView(source, R.id.ll_order_manager, "field 'llOrderManager' and method 'onClick'");
    target.llOrderManager = Utils.castView(view, R.id.ll_order_manager, "field 'llOrderManager'", LinearLayout.class);
    llOrderManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_decoration, "field 'llShopDecoration' and method 'onClick'");
    target.llShopDecoration = Utils.castView(view, R.id.ll_shop_decoration, "field 'llShopDecoration'", LinearLayout.class);
    llShopDecorationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_income_details, "field 'llIncomeDetails' and method 'onCheckClick'");
    target.llIncomeDetails = Utils.castView(view, R.id.ll_income_details, "field 'llIncomeDetails'", LinearLayout.class);
    llIncomeDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_data_board, "field 'llDataBoard' and method 'onClick'");
    target.llDataBoard = Utils.castView(view, R.id.ll_data_board, "field 'llDataBoard'", LinearLayout.class);
    llDataBoardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qrcode, "field 'llQrcode' and method 'onCheckClick'");
    target.llQrcode = Utils.castView(view, R.id.ll_qrcode, "field 'llQrcode'", LinearLayout.class);
    llQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans_circle, "field 'llFansCircle' and method 'onClick'");
    target.llFansCircle = Utils.castView(view, R.id.ll_fans_circle, "field 'llFansCircle'", LinearLayout.class);
    llFansCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invitation_friends, "field 'llInvitationFriends' and method 'onClick'");
    target.llInvitationFriends = Utils.castView(view, R.id.ll_invitation_friends, "field 'llInvitationFriends'", LinearLayout.class);
    llInvitationFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_estore_exclusive, "field 'llEstoreExclusive' and method 'onClick'");
    target.llEstoreExclusive = Utils.castView(view, R.id.ll_estore_exclusive, "field 'llEstoreExclusive'", LinearLayout.class);
    llEstoreExclusiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_estore, "field 'llMyEstore' and method 'onCheckClick'");
    target.llMyEstore = Utils.castView(view, R.id.ll_my_estore, "field 'llMyEstore'", LinearLayout.class);
    llMyEstoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckClick(v);
      }
    });
    // A container view looked up without a click handler, so taps on it are not routed anywhere by
    // this class.
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    target.tvAmguestTitle = Utils.findRequiredViewAsType(source, R.id.tv_amguest_title, "field 'tvAmguestTitle'", TextView.class);
    target.tvAmguestThatPromotion = Utils.findRequiredViewAsType(source, R.id.tv_amguest_that_promotion, "field 'tvAmguestThatPromotion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_promotion, "field 'llPromotion' and method 'onClick'");
    target.llPromotion = Utils.castView(view, R.id.ll_promotion, "field 'llPromotion'", LinearLayout.class);
    llPromotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvInsertAmguest = Utils.findRequiredViewAsType(source, R.id.tv_insert_amguest, "field 'tvInsertAmguest'", TextView.class);
    target.tvAmguest = Utils.findRequiredViewAsType(source, R.id.tv_amguest, "field 'tvAmguest'", TextView.class);
    // Several neighbouring rows in this block pair a display TextView, bound without a listener,
    // with a clickable LinearLayout row that goes to onClick.
    view = Utils.findRequiredView(source, R.id.ll_amguest_num, "field 'llAmguestNum' and method 'onClick'");
    target.llAmguestNum = Utils.castView(view, R.id.ll_amguest_num, "field 'llAmguestNum'", LinearLayout.class);
    llAmguestNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAmguestBalance = Utils.findRequiredViewAsType(source, R.id.tv_amguest_balance, "field 'tvAmguestBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_amguest_balance, "field 'llAmguestBalance' and method 'onClick'");
    target.llAmguestBalance = Utils.castView(view, R.id.ll_amguest_balance, "field 'llAmguestBalance'", LinearLayout.class);
    llAmguestBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCenterBalance = Utils.findRequiredViewAsType(source, R.id.tv_center_balance, "field 'tvCenterBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_center_balance, "field 'llCenterBalance' and method 'onClick'");
    target.llCenterBalance = Utils.castView(view, R.id.ll_center_balance, "field 'llCenterBalance'", LinearLayout.class);
    llCenterBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvFansBalance = Utils.findRequiredViewAsType(source, R.id.tv_fans_balance, "field 'tvFansBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fans_balance, "field 'llFansBalance' and method 'onClick'");
    target.llFansBalance = Utils.castView(view, R.id.ll_fans_balance, "field 'llFansBalance'", LinearLayout.class);
    llFansBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The scroll container and the last container are bound as fields only. The activity can use
    // them, but they get no listener.
    target.llMyAmguest = Utils.findRequiredViewAsType(source, R.id.ll_my_amguest, "field 'llMyAmguest'", LinearLayout.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    // The description mentions only the method, because the activity has no field for this view.
    // The view is therefore stored here without a cast, and its type is never checked.
    view = Utils.findRequiredView(source, R.id.ll_bottom_suggest, "method 'onCheckClick'");
    llBottomSuggestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckClick(v);
      }
    });
  }

  /**
   * Subclasses that override this must call it too, or the views and listeners stay attached. The
   * activity fields are cleared before the listeners are detached.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewEStoreManagerActivity target = this.target;
    // Repeated unbind fails fast here, before any field is touched. A double call therefore leaves
    // state as the first call left it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling so a concurrent re-entry on the same thread would hit the
    // guard above instead of redoing the work.
    this.target = null;

    // Nulls every activity field that the constructor assigned. The list must stay in step with
    // the constructor: a field left out here keeps its view reachable from the activity after
    // unbind.
    target.titlebar = null;
    target.tvEstoreMyIncome = null;
    target.llEstoreMyIncome = null;
    target.tvEstoreMyAchievements = null;
    target.llEstoreMyAchievements = null;
    target.ll1 = null;
    target.tvLevel = null;
    target.llLevel = null;
    target.cbOrderNum = null;
    target.cbMoney = null;
    target.orderTitle = null;
    target.orderTotal = null;
    target.orderValue = null;
    target.orderProgesss = null;
    target.moneyTitle = null;
    target.moneyTotal = null;
    target.moneyValue = null;
    target.moneyProgesss = null;
    target.tvLevelRule = null;
    target.ll2 = null;
    target.llGoodsShelves = null;
    target.llBindBeautyStore = null;
    target.llShelfBeautyVoucher = null;
    target.ivOrder = null;
    target.tvOrderNum = null;
    target.llOrderManager = null;
    target.llShopDecoration = null;
    target.llIncomeDetails = null;
    target.llDataBoard = null;
    target.llQrcode = null;
    target.llFansCircle = null;
    target.llInvitationFriends = null;
    target.llEstoreExclusive = null;
    target.llMyEstore = null;
    target.ll3 = null;
    target.tvAmguestTitle = null;
    target.tvAmguestThatPromotion = null;
    target.llPromotion = null;
    target.tvInsertAmguest = null;
    target.tvAmguest = null;
    target.llAmguestNum = null;
    target.tvAmguestBalance = null;
    target.llAmguestBalance = null;
    target.tvCenterBalance = null;
    target.llCenterBalance = null;
    target.tvFansBalance = null;
    target.llFansBalance = null;
    target.llMyAmguest = null;
    target.nsv = null;

    // Each listener holds the activity through its captured parameter. Removing the listener, not
    // just dropping this reference, is what stops the view from keeping the activity alive.
    llEstoreMyIncomeView.setOnClickListener(null);
    llEstoreMyIncomeView = null;
    llEstoreMyAchievementsView.setOnClickListener(null);
    llEstoreMyAchievementsView = null;
    tvLevelRuleView.setOnClickListener(null);
    tvLevelRuleView = null;
    llGoodsShelvesView.setOnClickListener(null);
    llGoodsShelvesView = null;
    llBindBeautyStoreView.setOnClickListener(null);
    llBindBeautyStoreView = null;
    llShelfBeautyVoucherView.setOnClickListener(null);
    llShelfBeautyVoucherView = null;
    llOrderManagerView.setOnClickListener(null);
    llOrderManagerView = null;
    llShopDecorationView.setOnClickListener(null);
    llShopDecorationView = null;
    llIncomeDetailsView.setOnClickListener(null);
    llIncomeDetailsView = null;
    llDataBoardView.setOnClickListener(null);
    llDataBoardView = null;
    llQrcodeView.setOnClickListener(null);
    llQrcodeView = null;
    llFansCircleView.setOnClickListener(null);
    llFansCircleView = null;
    llInvitationFriendsView.setOnClickListener(null);
    llInvitationFriendsView = null;
    llEstoreExclusiveView.setOnClickListener(null);
    llEstoreExclusiveView = null;
    llMyEstoreView.setOnClickListener(null);
    llMyEstoreView = null;
    llPromotionView.setOnClickListener(null);
    llPromotionView = null;
    llAmguestNumView.setOnClickListener(null);
    llAmguestNumView = null;
    llAmguestBalanceView.setOnClickListener(null);
    llAmguestBalanceView = null;
    llCenterBalanceView.setOnClickListener(null);
    llCenterBalanceView = null;
    llFansBalanceView.setOnClickListener(null);
    llFansBalanceView = null;
    // Detached last like the others. Since the activity holds no field for this view, this is the
    // only place its listener is ever removed.
    llBottomSuggestView.setOnClickListener(null);
    llBottomSuggestView = null;
  }
}
