package com.rennofen.mall.contract.cart;

import com.rennofen.mall.model.cart.GoodsGuaranteeModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Anonymous subclass so Gson can keep the generic type List<GoodsGuaranteeModel> for parsing.
 */
class GoodsDetailsContract$Presenter$7$3
  extends TypeToken<List<GoodsGuaranteeModel>>
{
  final GoodsDetailsContract$Presenter$7 outer;
  
  GoodsDetailsContract$Presenter$7$3(GoodsDetailsContract$Presenter$7 outer)
  {
    super();
    this.outer = outer;
  }
}
