/*
 * Sets ThemeStoreSelfDeliveryActivity.pageId from the launching intent's "pageId" string extra,
 * which is null when the extra is absent; a target of any other type throws ClassCastException.
 */
package com.rennofen.mall.ui.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ThemeStoreSelfDeliveryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ThemeStoreSelfDeliveryActivity substitute = (ThemeStoreSelfDeliveryActivity)target;
    substitute.pageId = substitute.getIntent().getStringExtra("pageId");
  }
}
