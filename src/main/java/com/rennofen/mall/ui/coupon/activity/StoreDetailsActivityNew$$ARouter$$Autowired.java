/*
 * Reads the "storeId" Intent extra into StoreDetailsActivityNew.storeId when ARouter injects the
 * activity. The field's current value is the default, so a missing extra leaves it unchanged.
 */
package com.rennofen.mall.ui.coupon.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StoreDetailsActivityNew$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StoreDetailsActivityNew substitute = (StoreDetailsActivityNew)target;
    substitute.storeId = substitute.getIntent().getIntExtra("storeId", substitute.storeId);
  }
}
