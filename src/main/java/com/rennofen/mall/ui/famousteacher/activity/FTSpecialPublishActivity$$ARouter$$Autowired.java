/*
 * Copies the launch Intent's extras into the activity's two @Autowired fields: editType as an int
 * and growgrassModel as a Serializable model.
 */
package com.rennofen.mall.ui.famousteacher.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;

public class FTSpecialPublishActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FTSpecialPublishActivity substitute = (FTSpecialPublishActivity)target;
    // The current field value is the fallback when the extra is absent, so editType stays 0 by
    // default; growgrassModel becomes null instead.
    substitute.editType = substitute.getIntent().getIntExtra("editType", substitute.editType);
    substitute.growgrassModel = (GrowgrassPageModel) substitute.getIntent().getSerializableExtra("growgrassModel");
  }
}
