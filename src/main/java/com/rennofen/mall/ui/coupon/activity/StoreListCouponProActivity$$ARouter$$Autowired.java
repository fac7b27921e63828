/*
 * ARouter injector for StoreListCouponProActivity. inject casts the target and copies the
 * "serviceId" int and "isDetail" boolean extras from its Intent into the matching fields. Each
 * field's current value is the default, so an absent extra leaves that field unchanged.
 */
package com.rennofen.mall.ui.coupon.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StoreListCouponProActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StoreListCouponProActivity substitute = (StoreListCouponProActivity)target;
    substitute.serviceId = substitute.getIntent().getIntExtra("serviceId", substitute.serviceId);
    substitute.isDetail = substitute.getIntent().getBooleanExtra("isDetail", substitute.isDetail);
  }
}
