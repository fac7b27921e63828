/*
 * Copies the launching intent's "type", "breakfastId" and "isFree" extras into the matching fields
 * of a BreakfastOrderActivity, and keeps each field's current value when its extra is absent.
 */
package com.rennofen.mall.ui.life.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BreakfastOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BreakfastOrderActivity substitute = (BreakfastOrderActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.breakfastId = substitute.getIntent().getIntExtra("breakfastId", substitute.breakfastId);
    // The extra key is "isFree" while the field is named free, so callers must put the flag under
    // that key.
    substitute.free = substitute.getIntent().getBooleanExtra("isFree", substitute.free);
  }
}
