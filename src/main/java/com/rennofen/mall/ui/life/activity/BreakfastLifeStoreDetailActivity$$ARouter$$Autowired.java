/*
 * Copies the "storeId" int extra from the target activity's launch intent into its storeId field.
 */
package com.rennofen.mall.ui.life.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BreakfastLifeStoreDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BreakfastLifeStoreDetailActivity substitute = (BreakfastLifeStoreDetailActivity)target;
    // Passing the field itself as the default leaves it unchanged, 0 if never set, when the extra
    // is absent.
    substitute.storeId = substitute.getIntent().getIntExtra("storeId", substitute.storeId);
  }
}
