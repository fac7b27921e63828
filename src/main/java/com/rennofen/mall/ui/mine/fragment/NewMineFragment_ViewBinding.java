/*
 * Connects NewMineFragment's fields and click handling to the views of its layout, using
 * ButterKnife. The constructor looks up each view by id in the source view and stores the ones the
 * fragment keeps in its fields. It gives each clickable view a debouncing listener that forwards
 * to the fragment's single onClick(View), which therefore has to tell the views apart by id. The
 * clickable views are also kept in this object's own fields so unbind can detach their listeners.
 * unbind nulls the fragment's fields and those views, and it refuses a second call.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.rennofen.mall.R;
import com.rennofen.mall.weight.MyCommonTitleBar;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views and click handlers of NewMineFragment;
 * unbind clears them again and may run only once.
 */
public class NewMineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it becomes null in unbind, which is how a second unbind call is
   * detected.
   */
  private NewMineFragment target;

  /**
   * Each View field below holds a view that was given a click listener, whether or not the
   * fragment keeps it, so unbind can remove the listener; the fragment's own fields cannot do
   * this, as several clicked views have no field there.
   */
  private View viewLlCashStamps;

  private View viewIvEcard;

  private View viewIvBjCard;

  private View viewLlMyEstore;

  private View viewLlMyAmguest;

  private View viewLlMyMyt;

  private View viewMyMsg;

  private View viewMySetting;

  private View viewLlStayTuned;

  private View viewLlCustomerService;

  private View viewTvAllOrder;

  private View viewLlAmguest;

  private View viewLlPromotion;

  private View viewLlCenter;

  private View viewLlIntegral;

  private View viewLlBalance;

  private View viewLlAccumulatedEarnings;

  private View viewLlGrowgrassBalance;

  private View viewLlAmguestBalance;

  private View viewLlCenterBalance;

  private View viewLlAmguestNum;

  private View viewLlCardVoucher;

  private View viewLlFootprint;

  private View viewLlCollection;

  private View viewLlMineHead;

  private View viewLlBeautyStamps;

  private View viewIvOnecard;

  private View viewLlMytHznum;

  /**
   * Named after the numeric id it is looked up by, since that view is not found through a named
   * R.id constant.
   */
  private View view2131297390;

  /**
   * Must run on the main thread because it touches views. If an id is missing from source or a
   * view has the wrong class, ButterKnife throws an IllegalStateException that names the field or
   * method from the description string, and the views bound before that point stay bound.
   */
  @UiThread
  public NewMineFragment_ViewBinding(final NewMineFragment target, View source) {
    // Stored so unbind can reach the fragment; the final parameter target is what every listener
    // below captures.
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; it is used for views the fragment only
    // reads or writes, with no click handler.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", MyCommonTitleBar.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", CircleImageView.class);
    target.tv_nikeName = Utils.findRequiredViewAsType(source, R.id.tv_nikeName, "field 'tv_nikeName'", TextView.class);
    target.ll_amguest_service = Utils.findRequiredViewAsType(source, R.id.ll_amguest_service, "field 'll_amguest_service'", LinearLayout.class);
    // Clickable views that are also fields are found first as a plain View, so the same reference
    // can go to the fragment's field, to this object's field and to the listener; castView then
    // checks the class.
    view = Utils.findRequiredView(source, R.id.ll_cash_stamps, "field 'llCashStamps' and method 'onClick'");
    target.llCashStamps = Utils.castView(view, R.id.ll_cash_stamps, "field 'llCashStamps'", LinearLayout.class);
    // Kept for unbind, which also sets target.llCashStamps to null on its own.
    viewLlCashStamps = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until the main
    // thread gets back to its queue, so a fast double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onClick receives the exact view and must branch on its id.
        target.onClick(p0);
      }
    });
    // Bound without a listener; the fragment can show state in it but gets no clicks from it
    // through this binding.
    target.iv_amguest_icon = Utils.findRequiredViewAsType(source, R.id.iv_amguest_icon, "field 'iv_amguest_icon'", ImageView.class);
    // Same find, cast, store and listen steps as the cash stamps view.
    view = Utils.findRequiredView(source, R.id.iv_ecard, "field 'iv_ecard' and method 'onClick'");
    target.iv_ecard = Utils.castView(view, R.id.iv_ecard, "field 'iv_ecard'", ImageView.class);
    viewIvEcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the two views before it, this click handler forwards to the one onClick.
    view = Utils.findRequiredView(source, R.id.iv_bj_card, "field 'iv_bj_card' and method 'onClick'");
    target.iv_bj_card = Utils.castView(view, R.id.iv_bj_card, "field 'iv_bj_card'", ImageView.class);
    viewIvBjCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The plain lookups from here down to vs_behavior_data are display-only fields with no
    // listener.
    target.tv_amguest_title = Utils.findRequiredViewAsType(source, R.id.tv_amguest_title, "field 'tv_amguest_title'", TextView.class);
    target.tv_amguest_that_promotion = Utils.findRequiredViewAsType(source, R.id.tv_amguest_that_promotion, "field 'tv_amguest_that_promotion'", TextView.class);
    target.tv_amguest_reward = Utils.findRequiredViewAsType(source, R.id.tv_amguest_reward, "field 'tv_amguest_reward'", TextView.class);
    // Declared in the fragment as a TextView, so the layout view with this id must be a TextView
    // or the cast throws.
    target.iv_amguest_go = Utils.findRequiredViewAsType(source, R.id.iv_amguest_go, "field 'iv_amguest_go'", TextView.class);
    target.ll_myt_num = Utils.findRequiredViewAsType(source, R.id.ll_myt_num, "field 'll_myt_num'", LinearLayout.class);
    target.tv_Beauty_num = Utils.findRequiredViewAsType(source, R.id.tv_Beauty_num, "field 'tv_Beauty_num'", TextView.class);
    target.tvCashNum = Utils.findRequiredViewAsType(source, R.id.tv_cash_num, "field 'tvCashNum'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.civ_balance = Utils.findRequiredViewAsType(source, R.id.civ_balance, "field 'civ_balance'", CircleImageView.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.civ_integral = Utils.findRequiredViewAsType(source, R.id.civ_integral, "field 'civ_integral'", CircleImageView.class);
    target.tvCashStamps = Utils.findRequiredViewAsType(source, R.id.tv_cash_stamps, "field 'tvCashStamps'", TextView.class);
    target.tv_Accumulated_earnings = Utils.findRequiredViewAsType(source, R.id.tv_Accumulated_earnings, "field 'tv_Accumulated_earnings'", TextView.class);
    target.tv_growgrass_balance = Utils.findRequiredViewAsType(source, R.id.tv_growgrass_balance, "field 'tv_growgrass_balance'", TextView.class);
    target.tv_amguest_balance = Utils.findRequiredViewAsType(source, R.id.tv_amguest_balance, "field 'tv_amguest_balance'", TextView.class);
    target.tv_center_balance = Utils.findRequiredViewAsType(source, R.id.tv_center_balance, "field 'tv_center_balance'", TextView.class);
    target.tv_fans_balance = Utils.findRequiredViewAsType(source, R.id.tv_fans_balance, "field 'tv_fans_balance'", TextView.class);
    target.tv_amk_sy = Utils.findRequiredViewAsType(source, R.id.tv_amk_sy, "field 'tv_amk_sy'", TextView.class);
    target.tv_Beauty_stamps = Utils.findRequiredViewAsType(source, R.id.tv_Beauty_stamps, "field 'tv_Beauty_stamps'", TextView.class);
    target.tv_Card_voucher = Utils.findRequiredViewAsType(source, R.id.tv_Card_voucher, "field 'tv_Card_voucher'", TextView.class);
    target.tv_footprint = Utils.findRequiredViewAsType(source, R.id.tv_footprint, "field 'tv_footprint'", TextView.class);
    target.tv_collection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tv_collection'", TextView.class);
    target.tv_growgrass = Utils.findRequiredViewAsType(source, R.id.tv_growgrass, "field 'tv_growgrass'", TextView.class);
    target.iv_growgrass = Utils.findRequiredViewAsType(source, R.id.iv_growgrass, "field 'iv_growgrass'", ImageView.class);
    target.tv_amguest = Utils.findRequiredViewAsType(source, R.id.tv_amguest, "field 'tv_amguest'", TextView.class);
    target.tv_insert_amguest = Utils.findRequiredViewAsType(source, R.id.tv_insert_amguest, "field 'tv_insert_amguest'", TextView.class);
    target.iv_isPrivileged = Utils.findRequiredViewAsType(source, R.id.iv_isPrivileged, "field 'iv_isPrivileged'", ImageView.class);
    target.iv_head_bg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'iv_head_bg'", ImageView.class);
    // Bound as a ViewStub; once it is inflated the stub leaves the view hierarchy, and this field
    // still points at the stub, not at the inflated layout.
    target.vs_behavior_data = Utils.findRequiredViewAsType(source, R.id.vs_behavior_data, "field 'vs_behavior_data'", ViewStub.class);
    // The estore, amguest and myt entries each get both a fragment field and a click listener.
    view = Utils.findRequiredView(source, R.id.ll_my_estore, "field 'll_my_estore' and method 'onClick'");
    target.ll_my_estore = Utils.castView(view, R.id.ll_my_estore, "field 'll_my_estore'", LinearLayout.class);
    viewLlMyEstore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_amguest, "field 'll_my_amguest' and method 'onClick'");
    target.ll_my_amguest = Utils.castView(view, R.id.ll_my_amguest, "field 'll_my_amguest'", LinearLayout.class);
    viewLlMyAmguest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_myt, "field 'll_my_myt' and method 'onClick'");
    target.ll_my_myt = Utils.castView(view, R.id.ll_my_myt, "field 'll_my_myt'", LinearLayout.class);
    viewLlMyMyt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only fields for the myt numbers.
    target.tv_myt_num = Utils.findRequiredViewAsType(source, R.id.tv_myt_num, "field 'tv_myt_num'", TextView.class);
    target.tv_myt_bynum = Utils.findRequiredViewAsType(source, R.id.tv_myt_bynum, "field 'tv_myt_bynum'", TextView.class);
    target.tv_myt_balance = Utils.findRequiredViewAsType(source, R.id.tv_myt_balance, "field 'tv_myt_balance'", TextView.class);
    // The message and setting icons are both fields and click targets; tvUnreadnum after them is
    // only a display field.
    view = Utils.findRequiredView(source, R.id.my_msg, "field 'myMsg' and method 'onClick'");
    target.myMsg = Utils.castView(view, R.id.my_msg, "field 'myMsg'", ImageView.class);
    viewMyMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_setting, "field 'mySetting' and method 'onClick'");
    target.mySetting = Utils.castView(view, R.id.my_setting, "field 'mySetting'", ImageView.class);
    viewMySetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUnreadnum = Utils.findRequiredViewAsType(source, R.id.tv_unreadnum, "field 'tvUnreadnum'", TextView.class);
    // The order tab layout is bound as a field only; no tab selection handling is wired here.
    target.tablayoutOrder = Utils.findRequiredViewAsType(source, R.id.tablayout_order, "field 'tablayoutOrder'", CommonTabLayout.class);
    // From here on the views are clicked only: the description names just the method, the fragment
    // has no field for them, and this object's View fields are their only reference here.
    view = Utils.findRequiredView(source, R.id.ll_Stay_tuned, "method 'onClick'");
    viewLlStayTuned = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Customer_service, "method 'onClick'");
    viewLlCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_all_order forwards to the same onClick as every other view, so it is told apart there by
    // its id.
    view = Utils.findRequiredView(source, R.id.tv_all_order, "method 'onClick'");
    viewTvAllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_amguest, "method 'onClick'");
    viewLlAmguest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_promotion, "method 'onClick'");
    viewLlPromotion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_center, "method 'onClick'");
    viewLlCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral, "method 'onClick'");
    viewLlIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each balance and earnings entry forwards the same way; all of them reach one handler.
    view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onClick'");
    viewLlBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Accumulated_earnings, "method 'onClick'");
    viewLlAccumulatedEarnings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_growgrass_balance, "method 'onClick'");
    viewLlGrowgrassBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_amguest_balance, "method 'onClick'");
    viewLlAmguestBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_center_balance, "method 'onClick'");
    viewLlCenterBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_amguest_num, "method 'onClick'");
    viewLlAmguestNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Card_voucher, "method 'onClick'");
    viewLlCardVoucher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_footprint, "method 'onClick'");
    viewLlFootprint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onClick'");
    viewLlCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The head area is clickable as a whole, separately from the picture and nickname fields bound
    // above.
    view = Utils.findRequiredView(source, R.id.ll_mine_head, "method 'onClick'");
    viewLlMineHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Beauty_stamps, "method 'onClick'");
    viewLlBeautyStamps = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_onecard, "method 'onClick'");
    viewIvOnecard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myt_hznum, "method 'onClick'");
    viewLlMytHznum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up by a numeric id rather than an R.id name; it must still exist in the inflated
    // layout, or this lookup throws like the others.
    view = Utils.findRequiredView(source, 2131297390, "method 'onClick'");
    view2131297390 = view;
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
    // Copied into a local so the field can be cleared first and the fragment still reached below.
    NewMineFragment target = this.target;
    // A second unbind finds target null and throws, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views after its view is destroyed; any
    // later use of these fields in the fragment meets null.
    target.titleBar = null;
    target.iv_pic = null;
    target.tv_nikeName = null;
    target.ll_amguest_service = null;
    target.llCashStamps = null;
    target.iv_amguest_icon = null;
    target.iv_ecard = null;
    target.iv_bj_card = null;
    target.tv_amguest_title = null;
    target.tv_amguest_that_promotion = null;
    target.tv_amguest_reward = null;
    target.iv_amguest_go = null;
    target.ll_myt_num = null;
    target.tv_Beauty_num = null;
    target.tvCashNum = null;
    target.tv_balance = null;
    target.civ_balance = null;
    target.tv_integral = null;
    target.civ_integral = null;
    target.tvCashStamps = null;
    target.tv_Accumulated_earnings = null;
    target.tv_growgrass_balance = null;
    target.tv_amguest_balance = null;
    target.tv_center_balance = null;
    target.tv_fans_balance = null;
    target.tv_amk_sy = null;
    target.tv_Beauty_stamps = null;
    target.tv_Card_voucher = null;
    target.tv_footprint = null;
    target.tv_collection = null;
    target.tv_growgrass = null;
    target.iv_growgrass = null;
    target.tv_amguest = null;
    target.tv_insert_amguest = null;
    target.iv_isPrivileged = null;
    target.iv_head_bg = null;
    target.vs_behavior_data = null;
    target.ll_my_estore = null;
    target.ll_my_amguest = null;
    target.ll_my_myt = null;
    target.tv_myt_num = null;
    target.tv_myt_bynum = null;
    target.tv_myt_balance = null;
    target.myMsg = null;
    target.mySetting = null;
    target.tvUnreadnum = null;
    target.tablayoutOrder = null;

    // Each listener is removed before the reference is dropped, because the listeners capture the
    // fragment, and a view kept elsewhere would otherwise keep the fragment reachable and could
    // still call onClick after unbind.
    viewLlCashStamps.setOnClickListener(null);
    viewLlCashStamps = null;
    viewIvEcard.setOnClickListener(null);
    viewIvEcard = null;
    viewIvBjCard.setOnClickListener(null);
    viewIvBjCard = null;
    viewLlMyEstore.setOnClickListener(null);
    viewLlMyEstore = null;
    viewLlMyAmguest.setOnClickListener(null);
    viewLlMyAmguest = null;
    viewLlMyMyt.setOnClickListener(null);
    viewLlMyMyt = null;
    viewMyMsg.setOnClickListener(null);
    viewMyMsg = null;
    viewMySetting.setOnClickListener(null);
    viewMySetting = null;
    viewLlStayTuned.setOnClickListener(null);
    viewLlStayTuned = null;
    viewLlCustomerService.setOnClickListener(null);
    viewLlCustomerService = null;
    viewTvAllOrder.setOnClickListener(null);
    viewTvAllOrder = null;
    viewLlAmguest.setOnClickListener(null);
    viewLlAmguest = null;
    viewLlPromotion.setOnClickListener(null);
    viewLlPromotion = null;
    viewLlCenter.setOnClickListener(null);
    viewLlCenter = null;
    viewLlIntegral.setOnClickListener(null);
    viewLlIntegral = null;
    viewLlBalance.setOnClickListener(null);
    viewLlBalance = null;
    viewLlAccumulatedEarnings.setOnClickListener(null);
    viewLlAccumulatedEarnings = null;
    viewLlGrowgrassBalance.setOnClickListener(null);
    viewLlGrowgrassBalance = null;
    viewLlAmguestBalance.setOnClickListener(null);
    viewLlAmguestBalance = null;
    viewLlCenterBalance.setOnClickListener(null);
    viewLlCenterBalance = null;
    viewLlAmguestNum.setOnClickListener(null);
    viewLlAmguestNum = null;
    viewLlCardVoucher.setOnClickListener(null);
    viewLlCardVoucher = null;
    viewLlFootprint.setOnClickListener(null);
    viewLlFootprint = null;
    viewLlCollection.setOnClickListener(null);
    viewLlCollection = null;
    viewLlMineHead.setOnClickListener(null);
    viewLlMineHead = null;
    viewLlBeautyStamps.setOnClickListener(null);
    viewLlBeautyStamps = null;
    viewIvOnecard.setOnClickListener(null);
    viewIvOnecard = null;
    viewLlMytHznum.setOnClickListener(null);
    viewLlMytHznum = null;
    // Every click view this object holds is cleared, including those the fragment never kept in a
    // field.
    view2131297390.setOnClickListener(null);
    view2131297390 = null;
  }
}
