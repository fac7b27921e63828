/*
 * Connects the goods-list fragment to its layout: it finds the sales label, price selector,
 * RecyclerView and refresh layout by id, routes taps on the sales label to onSortClick, and undoes
 * all of it in unbind.
 */
package com.rennofen.mall.ui.estore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.ScreenSelectView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EstoreSearchGoodsListsFragment_ViewBinding implements Unbinder {
  private EstoreSearchGoodsListsFragment target;

  /**
   * Kept so that unbind can remove the click listener set on the sales label.
   */
  private View sortView;

  @UiThread
  public EstoreSearchGoodsListsFragment_ViewBinding(final EstoreSearchGoodsListsFragment target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the tvSale field and the click binding, so the view is found once and
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_sale, "field 'tvSale' and method 'onSortClick'");
    target.tvSale = Utils.castView(view, R.id.tv_sale, "field 'tvSale'", TextView.class);
    sortView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished
    // dispatching, so a fast double tap does not flip the sort twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSortClick(clickedView);
      }
    });
    target.ssvPrice = Utils.findRequiredViewAsType(source, R.id.ssv_price, "field 'ssvPrice'", ScreenSelectView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EstoreSearchGoodsListsFragment target = this.target;
    // Calling unbind twice fails fast, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSale = null;
    target.ssvPrice = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // The listener is removed as well, so the released view no longer calls back into the
    // fragment.
    sortView.setOnClickListener(null);
    sortView = null;
  }
}
