/*
 * Fills the activity's addFamilyModel from the parcelable intent extra of the same key, leaving it
 * null when the extra is absent; the SerializationService is looked up through ARouter on every
 * inject call.
 */
package com.rennofen.mall.ui.family.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.model.family.FamilyJoinModel;

public class MyFamilyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyFamilyActivity substitute = (MyFamilyActivity)target;
    substitute.addFamilyModel = (FamilyJoinModel)substitute.getIntent().getParcelableExtra("addFamilyModel");
  }
}
