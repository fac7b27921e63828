/*
 * When the flash sale countdown ends, asks the presenter's view to reload data with true, skipping
 * the reload if no view is attached.
 */
package com.rennofen.mall.contract.cart;

import com.rennofen.mall.weight.CountDownView;

class FlashSaleCountDownListener
  implements CountDownView.CountDownListener
{
  final GoodsDetailsGoodsAdapter outer;
  
  FlashSaleCountDownListener(GoodsDetailsGoodsAdapter outer)
  {
    this.outer = outer;
  }
  
  @Override
  public void onFinsh()
  {
    if (outer.presenter.getView() != null) {
      outer.presenter.getView().loadData(true);
    }
  }
}
