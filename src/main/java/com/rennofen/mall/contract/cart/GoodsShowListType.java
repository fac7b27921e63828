/*
 * Gson TypeToken subclass that captures List<GoodsShowModel>, keeping the element type available
 * at runtime for deserializing JSON into that list.
 */
package com.rennofen.mall.contract.cart;

import com.rennofen.mall.model.cart.GoodsShowModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class GoodsShowListType
  extends TypeToken<List<GoodsShowModel>>
{
  final GoodsDetailsGoodsAdapter outer;
  
  GoodsShowListType(GoodsDetailsGoodsAdapter outer)
  {
    super();
    this.outer = outer;
  }
}
