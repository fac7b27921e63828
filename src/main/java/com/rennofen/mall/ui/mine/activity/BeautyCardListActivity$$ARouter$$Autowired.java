/*
 * Fills BeautyCardListActivity.position from the launching intent's int extra "position". If the
 * extra is absent, getIntExtra returns the field's current value, so it stays 0 unless something
 * set it earlier.
 */
package com.rennofen.mall.ui.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BeautyCardListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BeautyCardListActivity substitute = (BeautyCardListActivity)target;
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
