/*
 * Connects DiscoveryFragment's annotated fields to views in the given root, found by id and
 * checked for type. Clicks on the delete icon and the three menu buttons go through a debouncing
 * listener into the fragment's onClick. unbind reverses the work: it clears the fields and
 * detaches the four listeners. It may run only once per binding.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.FloatingActionButton;
import com.rennofen.mall.weight.FloatingActionMenu;
import com.rennofen.mall.weight.FollowViewPager;
import com.rennofen.mall.weight.IconTextView;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

public class DiscoveryFragment_ViewBinding implements Unbinder {
  private DiscoveryFragment target;

  /**
   * These views are kept here only so that unbind can remove their click listeners.
   */
  private View viewIcEtDel;

  private View viewMenuGrowgrass;

  private View viewMenuKnowledge;

  private View viewMenuQuestionAnswer;

  @UiThread
  public DiscoveryFragment_ViewBinding(final DiscoveryFragment target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", MyCommonTitleBar.class);
    target.title_linear = Utils.findRequiredViewAsType(source, R.id.title_linear, "field 'title_linear'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", FollowViewPager.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.et_search_keywords, "field 'mSearchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ic_et_del, "field 'mIcEtDel' and method 'onClick'");
    target.mIcEtDel = Utils.castView(view, R.id.ic_et_del, "field 'mIcEtDel'", IconTextView.class);
    viewIcEtDel = view;
    // The debouncing listener ignores a click that arrives right after another one, so a double
    // tap does not start two flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_Growgrass, "field 'mMenuGrowgrass' and method 'onClick'");
    target.mMenuGrowgrass = Utils.castView(view, R.id.menu_Growgrass, "field 'mMenuGrowgrass'", FloatingActionButton.class);
    viewMenuGrowgrass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_Knowledge, "field 'mMenuKnowledge' and method 'onClick'");
    target.mMenuKnowledge = Utils.castView(view, R.id.menu_Knowledge, "field 'mMenuKnowledge'", FloatingActionButton.class);
    viewMenuKnowledge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_QuestionAnswer, "field 'mMenuQuestionAnswer' and method 'onClick'");
    target.mMenuQuestionAnswer = Utils.castView(view, R.id.menu_QuestionAnswer, "field 'mMenuQuestionAnswer'", FloatingActionButton.class);
    viewMenuQuestionAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mActionMenu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'mActionMenu'", FloatingActionMenu.class);
    target.vpBg = Utils.findRequiredViewAsType(source, R.id.vp_bg, "field 'vpBg'", FollowViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views once they are released.
    target.titlebar = null;
    target.title_linear = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mSearchEt = null;
    target.mIcEtDel = null;
    target.mMenuGrowgrass = null;
    target.mMenuKnowledge = null;
    target.mMenuQuestionAnswer = null;
    target.mActionMenu = null;
    target.vpBg = null;

    // Detaching the listeners drops their references to the fragment.
    viewIcEtDel.setOnClickListener(null);
    viewIcEtDel = null;
    viewMenuGrowgrass.setOnClickListener(null);
    viewMenuGrowgrass = null;
    viewMenuKnowledge.setOnClickListener(null);
    viewMenuKnowledge = null;
    viewMenuQuestionAnswer.setOnClickListener(null);
    viewMenuQuestionAnswer = null;
  }
}
