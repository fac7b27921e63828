/*
 * inject fills the autowired combination of an FTSpecialCombsActivity from the Intent that started
 * it.
 */
package com.rennofen.mall.ui.famousteacher.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.model.discovery.CombinationModel;

public class FTSpecialCombsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FTSpecialCombsActivity substitute = (FTSpecialCombsActivity)target;
    // A missing extra gives null, which initData treats as nothing to show; an extra of another
    // type fails the cast.
    substitute.communityComboTag = (CombinationModel) substitute.getIntent().getSerializableExtra("communityComboTag");
  }
}
