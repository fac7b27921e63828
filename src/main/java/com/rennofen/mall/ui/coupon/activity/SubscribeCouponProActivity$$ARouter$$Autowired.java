/*
 * Copies the launching intent's extras into SubscribeCouponProActivity's autowired fields when
 * inject is called with that activity. Int and boolean extras fall back to the field's current
 * value when the key is absent, while string extras overwrite the field even when absent.
 */
package com.rennofen.mall.ui.coupon.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SubscribeCouponProActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubscribeCouponProActivity substitute = (SubscribeCouponProActivity)target;
    // Passing the field itself as the default keeps it unchanged when the key is missing, so an
    // absent storeId leaves the field at its initial 0.
    substitute.storeId = substitute.getIntent().getIntExtra("storeId", substitute.storeId);
    substitute.ticketId = substitute.getIntent().getIntExtra("ticketId", substitute.ticketId);
    substitute.serviceId = substitute.getIntent().getIntExtra("serviceId", substitute.serviceId);
    // String lookups take no default, so a missing key sets the field to null.
    substitute.urlCode = substitute.getIntent().getStringExtra("urlCode");
    substitute.verifyCode = substitute.getIntent().getStringExtra("verifyCode");
    substitute.name = substitute.getIntent().getStringExtra("name");
    substitute.startTime = substitute.getIntent().getStringExtra("startTime");
    substitute.orderNo = substitute.getIntent().getStringExtra("orderNo");
    substitute.isGift = substitute.getIntent().getBooleanExtra("isGift", substitute.isGift);
  }
}
