/*
 * Reads the "breakfastTypeId" and "breakfastId" int extras from the target activity's launching
 * intent into its fields. When an extra is missing, the field keeps its current value.
 */
package com.rennofen.mall.ui.life.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BreakfastLifeSelectStoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes target is a BreakfastLifeSelectStoreActivity; any other object throws
    // ClassCastException.
    BreakfastLifeSelectStoreActivity substitute = (BreakfastLifeSelectStoreActivity)target;
    substitute.breakfastTypeId = substitute.getIntent().getIntExtra("breakfastTypeId", substitute.breakfastTypeId);
    substitute.breakfastId = substitute.getIntent().getIntExtra("breakfastId", substitute.breakfastId);
  }
}
