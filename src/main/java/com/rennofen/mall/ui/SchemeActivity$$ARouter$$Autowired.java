/*
 * Copies the String extras "actionType", "actionVal" and "params" from the target's launching
 * intent into the matching SchemeActivity fields. A missing extra leaves its field null. The cast
 * requires the target to be a SchemeActivity.
 */
package com.rennofen.mall.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SchemeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SchemeActivity substitute = (SchemeActivity)target;
    substitute.actionType = substitute.getIntent().getStringExtra("actionType");
    substitute.actionVal = substitute.getIntent().getStringExtra("actionVal");
    substitute.params = substitute.getIntent().getStringExtra("params");
  }
}
