/*
 * Fills ThemeModuleActivity's routed fields from its launching intent when inject is given that
 * activity.
 */
package com.rennofen.mall.ui.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ThemeModuleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ThemeModuleActivity substitute = (ThemeModuleActivity)target;
    substitute.pageId = substitute.getIntent().getStringExtra("pageId");
    // The field's current value is the fallback, so column stays 2 unless the intent carries an
    // int named column; a missing pageId becomes null.
    substitute.column = substitute.getIntent().getIntExtra("column", substitute.column);
  }
}
