/*
 * Binds the six views of a goods row holder, including the whole-row layout and the cart icon,
 * from its layout, and releases them later. The constructor copies each found view into the
 * holder. unbind clears the same fields and the holder reference in one pass.
 */
package com.rennofen.mall.ui.famousteacher.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class FTSpecialContentAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private FTSpecialContentAdapter.GoodsViewHolder target;

  @UiThread
  public FTSpecialContentAdapter$GoodsViewHolder_ViewBinding(
      FTSpecialContentAdapter.GoodsViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, so construction fails rather
    // than leaving a null field.
    target.ivRedIcon = Utils.findRequiredViewAsType(source, R.id.iv_red_icon, "field 'ivRedIcon'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.ivGoodsDel = Utils.findRequiredViewAsType(source, R.id.iv_goods_del, "field 'ivGoodsDel'", ImageView.class);
    target.rlGoods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'rlGoods'", RelativeLayout.class);
    target.ivGoodsCart = Utils.findRequiredViewAsType(source, R.id.iv_goods_cart, "field 'ivGoodsCart'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FTSpecialContentAdapter.GoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the check above.
    this.target = null;

    target.ivRedIcon = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.ivGoodsDel = null;
    target.rlGoods = null;
    target.ivGoodsCart = null;
  }
}
