/*
 * Makes the banner pager square once it has been laid out: on a global layout pass it sets the
 * pager's height to its measured width, then unregisters itself so the resize happens once.
 */
package com.rennofen.mall.contract.cart;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class BannerSquareLayoutListener
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  final GoodsDetailsGoodsAdapter outer;
  final GoodsDetailsContract.Presenter.GoodsViewHolder vh;
  
  BannerSquareLayoutListener(GoodsDetailsGoodsAdapter outer, GoodsDetailsContract.Presenter.GoodsViewHolder holder)
  {
    this.outer = outer;
    this.vh = holder;
  }
  
  @Override
  public void onGlobalLayout()
  {
    // The cast requires the pager's parent to be a RelativeLayout; other layout params would throw
    // ClassCastException here.
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)vh.vp.getLayoutParams();
    layoutParams.height = vh.vp.getWidth();
    vh.vp.setLayoutParams(layoutParams);
    // Without removing the listener, setLayoutParams would cause another layout pass and this
    // callback would run again on each one.
    vh.vp.getViewTreeObserver().removeOnGlobalLayoutListener(this);
  }
}
