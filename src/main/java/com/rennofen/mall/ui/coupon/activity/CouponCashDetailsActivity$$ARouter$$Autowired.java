/*
 * Copies the couponCode and isSubscribe intent extras into a CouponCashDetailsActivity; inject has
 * to run before loadData hands couponCode to the presenter.
 */
package com.rennofen.mall.ui.coupon.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CouponCashDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CouponCashDetailsActivity substitute = (CouponCashDetailsActivity)target;
    // A missing extra leaves couponCode null, while a missing isSubscribe keeps the field's
    // current value.
    substitute.couponCode = substitute.getIntent().getStringExtra("couponCode");
    substitute.isSubscribe = substitute.getIntent().getBooleanExtra("isSubscribe", substitute.isSubscribe);
  }
}
