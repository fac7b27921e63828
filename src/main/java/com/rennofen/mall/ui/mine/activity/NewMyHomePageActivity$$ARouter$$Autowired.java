/*
 * Fills the home page activity's memberId from the launching intent's "memberId" int extra.
 */
package com.rennofen.mall.ui.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewMyHomePageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewMyHomePageActivity substitute = (NewMyHomePageActivity)target;
    // The field's current value is the default, so a missing extra leaves memberId at 0.
    substitute.memberId = substitute.getIntent().getIntExtra("memberId", substitute.memberId);
  }
}
