package com.rennofen.mall.contract.cart;

import com.rennofen.mall.model.cart.GoodsShowModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Anonymous subclass so Gson can keep the generic type List<GoodsShowModel> for parsing.
 */
class GoodsDetailsContract$Presenter$7$11
  extends TypeToken<List<GoodsShowModel>>
{
  final GoodsDetailsContract$Presenter$7 outer;
  
  GoodsDetailsContract$Presenter$7$11(GoodsDetailsContract$Presenter$7 outer)
  {
    super();
    this.outer = outer;
  }
}
