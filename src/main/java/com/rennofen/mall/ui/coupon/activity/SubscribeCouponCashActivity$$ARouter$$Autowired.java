/*
 * When inject is called with a SubscribeCouponCashActivity, copies the intent extras named after
 * its fields into those fields; any other target type fails the cast.
 */
package com.rennofen.mall.ui.coupon.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SubscribeCouponCashActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubscribeCouponCashActivity substitute = (SubscribeCouponCashActivity)target;
    // getStringExtra returns null for a missing key, so an absent extra leaves its field null.
    substitute.couponCode = substitute.getIntent().getStringExtra("couponCode");
    substitute.verifyCode = substitute.getIntent().getStringExtra("verifyCode");
    substitute.couponName = substitute.getIntent().getStringExtra("couponName");
    substitute.startTime = substitute.getIntent().getStringExtra("startTime");
    substitute.orderNo = substitute.getIntent().getStringExtra("orderNo");
    // The field's current value is the default, so a missing isGift extra keeps what the field
    // already held.
    substitute.isGift = substitute.getIntent().getBooleanExtra("isGift", substitute.isGift);
  }
}
