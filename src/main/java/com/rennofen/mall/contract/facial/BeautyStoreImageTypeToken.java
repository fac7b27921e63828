/*
 * Subclass that lets Gson read the StoreImageModel type for the header's image JSON.
 */
package com.rennofen.mall.contract.facial;

import com.rennofen.mall.model.facial.StoreImageModel;
import com.google.gson.reflect.TypeToken;

class BeautyStoreImageTypeToken extends TypeToken<StoreImageModel> {
   BeautyStoreImageTypeToken(BeautyStoreDetailHeadAdapter adapter) {
   }
}
