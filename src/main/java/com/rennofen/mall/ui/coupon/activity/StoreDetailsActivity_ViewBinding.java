/*
 * Looks up the views of a StoreDetailsActivity layout by id, stores them in the activity's fields
 * and sends clicks on the return, like and share icons to the activity's onClick. The constructor
 * does every lookup at once and throws on the first view that is missing or of the wrong type, so
 * the layout must already hold every id. unbind undoes this: it nulls the same fields and detaches
 * the three listeners, and a second call throws.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.rennofen.mall.R;

/**
 * Binds the views and click handlers of StoreDetailsActivity;
 * unbind clears them again and may run only once.
 */
public class StoreDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; a null here is how unbind detects a
   * repeated call.
   */
  private StoreDetailsActivity target;

  /**
   * Kept apart from the activity's own field so that unbind can still reach the view and remove
   * its listener after nulling target.ivReturn; the like and share fields below do the same.
   */
  private View viewIvReturn;

  private View viewIvLike;

  private View viewIvShare;

  @UiThread
  public StoreDetailsActivity_ViewBinding(StoreDetailsActivity target) {
    // Searches the window's decor view, so this form works only after the activity has set its
    // content view; before that the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDetailsActivity_ViewBinding(final StoreDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.mVsProjectHead = Utils.findRequiredViewAsType(source, R.id.base_project_head_content_view, "field 'mVsProjectHead'", ViewStub.class);
    // The view is fetched once as a plain View, then cast for the field, and the same reference is
    // kept for the listener; the description string names both uses in the error if the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    viewIvReturn = view;
    // ButterKnife's debouncing listener drops a click that comes before the previous one has been
    // released on the main thread, so a double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onClick'");
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
    viewIvLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above rejects any later call.
    this.target = null;

    target.tabLayout = null;
    target.mVsProjectHead = null;
    target.ivReturn = null;
    target.ivLike = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.appbarLayout = null;
    target.collapsingToolbarLayout = null;
    target.recyclerView = null;

    // Each anonymous listener holds the activity, so removing it lets the views outlive this
    // binding without keeping the activity.
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewIvLike.setOnClickListener(null);
    viewIvLike = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
  }
}
