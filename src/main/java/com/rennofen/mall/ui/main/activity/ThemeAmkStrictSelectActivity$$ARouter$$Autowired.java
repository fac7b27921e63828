/*
 * Fills a ThemeAmkStrictSelectActivity's pageId from the "pageId" string extra of its launching
 * intent, after first fetching ARouter's SerializationService.
 */
package com.rennofen.mall.ui.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ThemeAmkStrictSelectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ThemeAmkStrictSelectActivity substitute = (ThemeAmkStrictSelectActivity)target;
    // Left null when the intent carries no such extra.
    substitute.pageId = substitute.getIntent().getStringExtra("pageId");
  }
}
