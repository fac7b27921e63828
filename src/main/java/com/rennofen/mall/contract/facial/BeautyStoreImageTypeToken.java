package com.rennofen.mall.contract.facial;

import com.rennofen.mall.model.facial.StoreImageModel;
import com.google.gson.reflect.TypeToken;

/**
 * Carries the generic type StoreImageModel so Gson can deserialize the store image JSON.
 */
class BeautyStoreDetailContract$Presenter$3$2 extends TypeToken<StoreImageModel> {
   BeautyStoreDetailContract$Presenter$3$2(BeautyStoreDetailContract$Presenter$3 adapter) {
   }
}
