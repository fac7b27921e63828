/*
 * Fills every view field of FamilyLuckyDrawFragment from the inflated root by id, and routes four
 * clickable views to the fragment's onClick through a debouncing listener. unbind undoes this by
 * nulling the fragment's view fields and detaching those listeners. It must be built after the
 * layout is inflated and unbound at most once; a second unbind throws.
 */
package com.rennofen.mall.ui.family.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.AutoHeightViewPager;
import com.rennofen.mall.weight.AutoPollRecyclerView;
import com.willy.ratingbar.BaseRatingBar;

public class FamilyLuckyDrawFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private FamilyLuckyDrawFragment target;

  /**
   * The four clickable views are kept so unbind can remove their listeners even after the
   * fragment's fields are nulled.
   */
  private View enterstoreView;

  private View joinView;

  private View getResultView;

  private View receiverView;

  @UiThread
  public FamilyLuckyDrawFragment_ViewBinding(final FamilyLuckyDrawFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
    target.tvStorename = Utils.findRequiredViewAsType(source, R.id.tv_storename, "field 'tvStorename'", TextView.class);
    target.rbStore = Utils.findRequiredViewAsType(source, R.id.rb_store, "field 'rbStore'", BaseRatingBar.class);
    // Clickable views are found and cast in two steps, because the raw view is also stored here
    // for its listener.
    view = Utils.findRequiredView(source, R.id.tv_enterstore, "field 'tvEnterstore' and method 'onClick'");
    target.tvEnterstore = Utils.castView(view, R.id.tv_enterstore, "field 'tvEnterstore'", TextView.class);
    enterstoreView = view;
    // Every one of the four listeners calls the same target.onClick, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Plain fields with no click handler use the one-step find-and-cast.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", AutoHeightViewPager.class);
    target.tvNeedIntegral = Utils.findRequiredViewAsType(source, R.id.tv_need_integral, "field 'tvNeedIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'onClick'");
    target.tvJoin = Utils.castView(view, R.id.tv_join, "field 'tvJoin'", TextView.class);
    joinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvJoinNum = Utils.findRequiredViewAsType(source, R.id.tv_join_num, "field 'tvJoinNum'", TextView.class);
    target.joinAutoRv = Utils.findRequiredViewAsType(source, R.id.join_auto_rv, "field 'joinAutoRv'", AutoPollRecyclerView.class);
    target.llJoin = Utils.findRequiredViewAsType(source, R.id.ll_join, "field 'llJoin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_get_result, "field 'tvGetResult' and method 'onClick'");
    target.tvGetResult = Utils.castView(view, R.id.tv_get_result, "field 'tvGetResult'", TextView.class);
    getResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    target.tvPrize = Utils.findRequiredViewAsType(source, R.id.tv_prize, "field 'tvPrize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_receiver, "field 'tvReceiver' and method 'onClick'");
    target.tvReceiver = Utils.castView(view, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    receiverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvPrizeName = Utils.findRequiredViewAsType(source, R.id.tv_prize_name, "field 'tvPrizeName'", TextView.class);
    target.tvStoreType = Utils.findRequiredViewAsType(source, R.id.tv_store_type, "field 'tvStoreType'", TextView.class);
    target.tvPlatformType = Utils.findRequiredViewAsType(source, R.id.tv_platform_type, "field 'tvPlatformType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyLuckyDrawFragment target = this.target;
    // Guards against a second unbind, since the fields below would already be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after they are destroyed; the
    // fragment must not touch them afterwards.
    target.ivPic = null;
    target.tvTitle = null;
    target.ivStore = null;
    target.tvStorename = null;
    target.rbStore = null;
    target.tvEnterstore = null;
    target.tabLayout = null;
    target.vp = null;
    target.tvNeedIntegral = null;
    target.tvJoin = null;
    target.tvJoinNum = null;
    target.joinAutoRv = null;
    target.llJoin = null;
    target.tvGetResult = null;
    target.tvResult = null;
    target.recyclerView = null;
    target.llResult = null;
    target.tvPrize = null;
    target.tvReceiver = null;
    target.tvPrizeName = null;
    target.tvStoreType = null;
    target.tvPlatformType = null;

    // Listeners are removed before the stored views are dropped, so the views no longer point back
    // to the fragment.
    enterstoreView.setOnClickListener(null);
    enterstoreView = null;
    joinView.setOnClickListener(null);
    joinView = null;
    getResultView.setOnClickListener(null);
    getResultView = null;
    receiverView.setOnClickListener(null);
    receiverView = null;
  }
}
