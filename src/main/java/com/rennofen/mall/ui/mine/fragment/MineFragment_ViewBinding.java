/*
 * Connects a MineFragment to the views of its inflated layout and routes taps on many of those
 * views to the fragment's single onClick method. The constructor looks each view up by resource id
 * inside the given source hierarchy and stores it in a fragment field. For clickable views it also
 * keeps the view here and installs a debouncing listener that forwards to fragment.onClick. unbind
 * undoes both steps, so the constructor must run first and unbind at most once; the fragment
 * reference held here records whether the bindings are still live.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.MyRecyclerView;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zoonref.viewbehavior.DisInterceptNestedScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements the Butter Knife Unbinder contract, so the owner can keep the returned instance and
 * release every binding through a single unbind call when the fragment's view goes away.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment, set in the constructor and cleared in unbind; a null value means the bindings
   * were already released, and unbind then rejects a second call.
   */
  private MineFragment fragment;

  /**
   * Each View field from here down holds a view that was given a click listener, kept only so
   * unbind can detach that listener later; the two views bound by method only have no fragment
   * field, so these fields are their only reference.
   */
  private View tvToLoginView;

  private View llInfoView;

  private View llCollectView;

  private View llHistoryView;

  private View llFocusView;

  private View llCardView;

  private View mySettingView;

  private View myMsgView;

  private View tvAllOrderView;

  private View ivPicView;

  private View llOnecardBlackView;

  private View llOnecardView;

  private View llBeautyVoucherView;

  private View rlOpenStoreView;

  private View llMybalanceView;

  private View llMyintegralView;

  private View llEcardView;

  private View llPlatinumView;

  private View ivShareAmguestView;

  private View llGrowgrassView;

  private View llGrowgrassbalanceView;

  /**
   * Must run on the main thread, since it reads and changes views. Every lookup is required: if an
   * id is absent from source, or a view has the wrong class, Butter Knife throws
   * IllegalStateException naming the field or method from the description string. The layout and
   * the fragment's field types therefore have to stay in step, and because lookups run top to
   * bottom, the first failure stops binding and leaves later fields unset.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment fragment, View source) {
    this.fragment = fragment;

    // Scratch reference reused for each clickable view, between its lookup, its cast into the
    // fragment field and its listener setup.
    View view;
    // Plain field bindings like this find the view and cast it in one step; the quoted string only
    // feeds the error message.
    fragment.ucZoomiv = Utils.findRequiredViewAsType(source, R.id.uc_zoomiv, "field 'ucZoomiv'", ImageView.class);
    fragment.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    fragment.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    fragment.tvUserhome = Utils.findRequiredViewAsType(source, R.id.tv_userhome, "field 'tvUserhome'", TextView.class);
    fragment.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    // Clickable views are first found as a plain View and cast separately, so the same untyped
    // reference can be kept for unbind and given a listener; the description names both the field
    // and onClick, which is what a failure would report.
    view = Utils.findRequiredView(source, R.id.tv_toLogin, "field 'tvToLogin' and method 'onClick'");
    fragment.tvToLogin = Utils.castView(view, R.id.tv_toLogin, "field 'tvToLogin'", TextView.class);
    tvToLoginView = view;
    // The debouncing listener ignores a tap that arrives while an earlier debounced tap is still
    // pending, so a quick double tap does not run onClick twice. The fragment's onClick receives
    // the tapped view and has to tell the cases apart by its id, since every listener here calls
    // the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info, "field 'llInfo' and method 'onClick'");
    fragment.llInfo = Utils.castView(view, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    llInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onClick'");
    fragment.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_history, "field 'llHistory' and method 'onClick'");
    fragment.llHistory = Utils.castView(view, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    llHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_focus, "field 'llFocus' and method 'onClick'");
    fragment.llFocus = Utils.castView(view, R.id.ll_focus, "field 'llFocus'", LinearLayout.class);
    llFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_card, "field 'llCard' and method 'onClick'");
    fragment.llCard = Utils.castView(view, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    llCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // llOpertion and userHeadContainer are bound only as fields; no listener is attached to them
    // here, so taps on them are not routed to onClick by this class.
    fragment.llOpertion = Utils.findRequiredViewAsType(source, R.id.ll_opertion, "field 'llOpertion'", LinearLayout.class);
    fragment.userHeadContainer = Utils.findRequiredViewAsType(source, R.id.user_head_container, "field 'userHeadContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.my_setting, "field 'mySetting' and method 'onClick'");
    fragment.mySetting = Utils.castView(view, R.id.my_setting, "field 'mySetting'", ImageView.class);
    mySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_msg, "field 'myMsg' and method 'onClick'");
    fragment.myMsg = Utils.castView(view, R.id.my_msg, "field 'myMsg'", ImageView.class);
    myMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    fragment.collToolbar = Utils.findRequiredViewAsType(source, R.id.coll_toolbar, "field 'collToolbar'", CollapsingToolbarLayout.class);
    fragment.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    fragment.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_order, "field 'tvAllOrder' and method 'onClick'");
    fragment.tvAllOrder = Utils.castView(view, R.id.tv_all_order, "field 'tvAllOrder'", TextView.class);
    tvAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.qbIcon = Utils.findRequiredViewAsType(source, R.id.qb_icon, "field 'qbIcon'", ImageView.class);
    fragment.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    fragment.tvCredit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tvCredit'", TextView.class);
    fragment.llOnecardOpen = Utils.findRequiredViewAsType(source, R.id.ll_onecard_open, "field 'llOnecardOpen'", LinearLayout.class);
    fragment.tvOnecard = Utils.findRequiredViewAsType(source, R.id.tv_onecard, "field 'tvOnecard'", TextView.class);
    // recyclerView is declared as the app's own MyRecyclerView, and scroll and bgNsv as a nested
    // scroll view from an external library; the class given here must match the layout's tag, or
    // castView throws when the fragment binds.
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    fragment.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", DisInterceptNestedScrollView.class);
    fragment.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onClick'");
    fragment.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", CircleImageView.class);
    ivPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", CoordinatorLayout.class);
    fragment.bgNsv = Utils.findRequiredViewAsType(source, R.id.bg_nsv, "field 'bgNsv'", DisInterceptNestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_onecard_black, "field 'llOnecardBlack' and method 'onClick'");
    // llOnecardBlack is a RelativeLayout while its neighbour ll_onecard is a LinearLayout;
    // changing the tag of either in the layout needs the matching class change both here and in
    // the fragment.
    fragment.llOnecardBlack = Utils.castView(view, R.id.ll_onecard_black, "field 'llOnecardBlack'", RelativeLayout.class);
    llOnecardBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.tablayoutOrder = Utils.findRequiredViewAsType(source, R.id.tablayout_order, "field 'tablayoutOrder'", CommonTabLayout.class);
    // Field names mix underscore and camelCase styles (ll_onecard, ll_ecard, ll_platinum,
    // iv_share_amguest); the description string copies the fragment field name exactly as
    // declared, underscores included.
    view = Utils.findRequiredView(source, R.id.ll_onecard, "field 'll_onecard' and method 'onClick'");
    fragment.ll_onecard = Utils.castView(view, R.id.ll_onecard, "field 'll_onecard'", LinearLayout.class);
    llOnecardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.tvBeautyVoucher = Utils.findRequiredViewAsType(source, R.id.tv_beauty_voucher, "field 'tvBeautyVoucher'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_beauty_voucher, "field 'llBeautyVoucher' and method 'onClick'");
    fragment.llBeautyVoucher = Utils.castView(view, R.id.ll_beauty_voucher, "field 'llBeautyVoucher'", LinearLayout.class);
    llBeautyVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_open_store, "field 'rlOpenStore' and method 'onClick'");
    fragment.rlOpenStore = Utils.castView(view, R.id.rl_open_store, "field 'rlOpenStore'", RelativeLayout.class);
    rlOpenStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mybalance, "field 'llMybalance' and method 'onClick'");
    fragment.llMybalance = Utils.castView(view, R.id.ll_mybalance, "field 'llMybalance'", LinearLayout.class);
    llMybalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myintegral, "field 'llMyintegral' and method 'onClick'");
    fragment.llMyintegral = Utils.castView(view, R.id.ll_myintegral, "field 'llMyintegral'", LinearLayout.class);
    llMyintegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ecard, "field 'll_ecard' and method 'onClick'");
    fragment.ll_ecard = Utils.castView(view, R.id.ll_ecard, "field 'll_ecard'", LinearLayout.class);
    llEcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_platinum, "field 'll_platinum' and method 'onClick'");
    fragment.ll_platinum = Utils.castView(view, R.id.ll_platinum, "field 'll_platinum'", LinearLayout.class);
    llPlatinumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.tvUnreadnum = Utils.findRequiredViewAsType(source, R.id.tv_unreadnum, "field 'tvUnreadnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share_amguest, "field 'iv_share_amguest' and method 'onClick'");
    fragment.iv_share_amguest = Utils.castView(view, R.id.iv_share_amguest, "field 'iv_share_amguest'", ImageView.class);
    ivShareAmguestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.tv_growgrass = Utils.findRequiredViewAsType(source, R.id.tv_growgrass, "field 'tv_growgrass'", TextView.class);
    fragment.tv_growgrassbalance = Utils.findRequiredViewAsType(source, R.id.tv_growgrassbalance, "field 'tv_growgrassbalance'", TextView.class);
    fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // ll_growgrass has no fragment field; it is looked up only to attach the click listener, so
    // the description mentions just the method, and llGrowgrassView is its only reference.
    view = Utils.findRequiredView(source, R.id.ll_growgrass, "method 'onClick'");
    llGrowgrassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // Same for ll_growgrassbalance: its text children tv_growgrass and tv_growgrassbalance were
    // bound as fields above, while the row itself serves only as a tap target.
    view = Utils.findRequiredView(source, R.id.ll_growgrassbalance, "method 'onClick'");
    llGrowgrassbalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment fragment = this.fragment;
    // A second call finds the reference already cleared and fails fast instead of running the null
    // assignments again.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so the guard above trips on any later call even if one of the
    // steps below throws.
    this.fragment = null;

    // Every field the constructor assigned is reset, including the clickable ones, whose views are
    // also held in this class's own fields below.
    fragment.ucZoomiv = null;
    fragment.tvName = null;
    fragment.tvLevel = null;
    fragment.tvUserhome = null;
    fragment.rlUser = null;
    fragment.tvToLogin = null;
    fragment.llInfo = null;
    fragment.tvCollect = null;
    fragment.llCollect = null;
    fragment.tvHistory = null;
    fragment.llHistory = null;
    fragment.tvFocus = null;
    fragment.llFocus = null;
    fragment.tvCard = null;
    fragment.llCard = null;
    fragment.llOpertion = null;
    fragment.userHeadContainer = null;
    fragment.mySetting = null;
    fragment.myMsg = null;
    fragment.toolbar = null;
    fragment.collToolbar = null;
    fragment.appbarLayout = null;
    fragment.ivTopBg = null;
    fragment.tvAllOrder = null;
    fragment.qbIcon = null;
    fragment.tvBalance = null;
    fragment.tvCredit = null;
    fragment.llOnecardOpen = null;
    fragment.tvOnecard = null;
    fragment.recyclerView = null;
    fragment.scroll = null;
    fragment.llContent = null;
    fragment.ivPic = null;
    fragment.container = null;
    fragment.bgNsv = null;
    fragment.llOnecardBlack = null;
    fragment.tablayoutOrder = null;
    fragment.ll_onecard = null;
    fragment.tvBeautyVoucher = null;
    fragment.llBeautyVoucher = null;
    fragment.rlOpenStore = null;
    fragment.llMybalance = null;
    fragment.llMyintegral = null;
    fragment.ll_ecard = null;
    fragment.ll_platinum = null;
    fragment.tvUnreadnum = null;
    fragment.iv_share_amguest = null;
    fragment.tv_growgrass = null;
    fragment.tv_growgrassbalance = null;
    fragment.refreshLayout = null;

    // setOnClickListener(null) detaches the debouncing listener, which keeps the fragment through
    // its captured constructor parameter; the view field is then nulled so this binder holds no
    // view either. A view still on screen after this no longer forwards taps to the fragment.
    tvToLoginView.setOnClickListener(null);
    tvToLoginView = null;
    llInfoView.setOnClickListener(null);
    llInfoView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llHistoryView.setOnClickListener(null);
    llHistoryView = null;
    llFocusView.setOnClickListener(null);
    llFocusView = null;
    llCardView.setOnClickListener(null);
    llCardView = null;
    mySettingView.setOnClickListener(null);
    mySettingView = null;
    myMsgView.setOnClickListener(null);
    myMsgView = null;
    tvAllOrderView.setOnClickListener(null);
    tvAllOrderView = null;
    ivPicView.setOnClickListener(null);
    ivPicView = null;
    llOnecardBlackView.setOnClickListener(null);
    llOnecardBlackView = null;
    llOnecardView.setOnClickListener(null);
    llOnecardView = null;
    llBeautyVoucherView.setOnClickListener(null);
    llBeautyVoucherView = null;
    rlOpenStoreView.setOnClickListener(null);
    rlOpenStoreView = null;
    llMybalanceView.setOnClickListener(null);
    llMybalanceView = null;
    llMyintegralView.setOnClickListener(null);
    llMyintegralView = null;
    llEcardView.setOnClickListener(null);
    llEcardView = null;
    llPlatinumView.setOnClickListener(null);
    llPlatinumView = null;
    ivShareAmguestView.setOnClickListener(null);
    ivShareAmguestView = null;
    // The two method-only views are released the same way, as the last listeners the constructor
    // added.
    llGrowgrassView.setOnClickListener(null);
    llGrowgrassView = null;
    llGrowgrassbalanceView.setOnClickListener(null);
    llGrowgrassbalanceView = null;
  }
}
