/*
 * Autowiring injector that ARouter runs to copy the "isProOrCash" intent extra into
 * MyCouponActivity's field.
 */
package com.rennofen.mall.ui.coupon.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyCouponActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyCouponActivity substitute = (MyCouponActivity)target;
    // When the extra is absent, the field keeps its own default of true.
    substitute.isProOrCash = substitute.getIntent().getBooleanExtra("isProOrCash", substitute.isProOrCash);
  }
}
