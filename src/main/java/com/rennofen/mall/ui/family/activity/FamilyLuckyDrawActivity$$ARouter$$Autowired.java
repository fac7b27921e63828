/*
 * When inject is called with the activity, it fills FamilyLuckyDrawActivity's actCode from the
 * launching intent's "actCode" string extra; the field is null if the extra is absent.
 */
package com.rennofen.mall.ui.family.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FamilyLuckyDrawActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FamilyLuckyDrawActivity substitute = (FamilyLuckyDrawActivity)target;
    substitute.actCode = substitute.getIntent().getStringExtra("actCode");
  }
}
