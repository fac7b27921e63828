/*
 * Copies the activity's launch extras into its injected fields: couponCode from the "couponCode"
 * string extra and isDetail from the "isDetail" boolean extra.
 */
package com.rennofen.mall.ui.coupon.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StoreListCouponCashActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StoreListCouponCashActivity substitute = (StoreListCouponCashActivity)target;
    substitute.couponCode = substitute.getIntent().getStringExtra("couponCode");
    // The field's current value is the default, so a missing extra leaves isDetail unchanged.
    substitute.isDetail = substitute.getIntent().getBooleanExtra("isDetail", substitute.isDetail);
  }
}
