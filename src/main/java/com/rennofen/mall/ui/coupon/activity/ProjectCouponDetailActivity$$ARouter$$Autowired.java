/*
 * Copies the id and isSubscribe intent extras into a ProjectCouponDetailActivity; loadData hands
 * id to the presenter, so inject has to run first.
 */
package com.rennofen.mall.ui.coupon.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProjectCouponDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProjectCouponDetailActivity substitute = (ProjectCouponDetailActivity)target;
    // Both extras fall back to the field's current value, so a missing id stays 0 unless the field
    // was already set.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    substitute.isSubscribe = substitute.getIntent().getBooleanExtra("isSubscribe", substitute.isSubscribe);
  }
}
