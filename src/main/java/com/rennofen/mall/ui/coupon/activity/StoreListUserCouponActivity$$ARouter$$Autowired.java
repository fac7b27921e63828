/*
 * Injects routed arguments into StoreListUserCouponActivity: inject looks up the ARouter
 * SerializationService and copies the launching intent's "couponCode" string extra into the
 * activity's couponCode field, which is null when the extra is absent.
 */
package com.rennofen.mall.ui.coupon.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StoreListUserCouponActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StoreListUserCouponActivity substitute = (StoreListUserCouponActivity)target;
    substitute.couponCode = substitute.getIntent().getStringExtra("couponCode");
  }
}
