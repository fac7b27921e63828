/*
 * Fills the view fields of a combo row holder from its inflated layout and clears them later. The
 * constructor finds each id inside source, casts the view to the field's type and stores it on the
 * holder. unbind nulls the same five fields and drops the holder, so each binding can be released
 * only once.
 */
package com.rennofen.mall.ui.famousteacher.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.MyRecyclerView;

public class FTSpecialContentAdapter$CombsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it to null, which is what makes a second unbind
   * throw.
   */
  private FTSpecialContentAdapter.CombsViewHolder target;

  @UiThread
  public FTSpecialContentAdapter$CombsViewHolder_ViewBinding(
      FTSpecialContentAdapter.CombsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another type, so the layout must
    // hold all five views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.tvAddcart = Utils.findRequiredViewAsType(source, R.id.tv_addcart, "field 'tvAddcart'", TextView.class);
    target.ivCombsDel = Utils.findRequiredViewAsType(source, R.id.iv_combs_del, "field 'ivCombsDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FTSpecialContentAdapter.CombsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.tvBuy = null;
    target.tvAddcart = null;
    target.ivCombsDel = null;
  }
}
