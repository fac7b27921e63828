/*
 * Gson TypeToken subclass that captures the full type List<GoodsGuaranteeModel>, so the element
 * type survives erasure when JSON is deserialized into a list.
 */
package com.rennofen.mall.contract.cart;

import com.rennofen.mall.model.cart.GoodsGuaranteeModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class GoodsGuaranteeListType
  extends TypeToken<List<GoodsGuaranteeModel>>
{
  final GoodsDetailsGoodsAdapter outer;
  
  GoodsGuaranteeListType(GoodsDetailsGoodsAdapter outer)
  {
    super();
    this.outer = outer;
  }
}
