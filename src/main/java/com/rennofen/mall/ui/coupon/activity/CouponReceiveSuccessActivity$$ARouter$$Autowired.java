/*
 * Copies intent extras into the @Autowired fields of a CouponReceiveSuccessActivity when inject is
 * called with it. Missing int and boolean extras keep the field's current value. Missing string
 * extras set the field to null.
 */
package com.rennofen.mall.ui.coupon.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CouponReceiveSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a CouponReceiveSuccessActivity, or this cast throws ClassCastException.
    CouponReceiveSuccessActivity substitute = (CouponReceiveSuccessActivity)target;
    substitute.isProOrCash = substitute.getIntent().getBooleanExtra("isProOrCash", substitute.isProOrCash);
    substitute.serviceId = substitute.getIntent().getIntExtra("serviceId", substitute.serviceId);
    substitute.myCouponProId = substitute.getIntent().getIntExtra("myCouponProId", substitute.myCouponProId);
    // getStringExtra returns null for an absent key, so any earlier value of verifyCode or
    // platformOrderNo is overwritten.
    substitute.verifyCode = substitute.getIntent().getStringExtra("verifyCode");
    substitute.platformOrderNo = substitute.getIntent().getStringExtra("platformOrderNo");
  }
}
