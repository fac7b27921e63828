/*
 * Copies the two routing extras, "isHonor" and "FThomeModel", from the activity's launching intent
 * into its fields, and looks up the SerializationService through ARouter.
 */
package com.rennofen.mall.ui.famousteacher.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.model.famousteacher.FTHomePageModel;

public class FTeacherHonorActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FTeacherHonorActivity substitute = (FTeacherHonorActivity)target;
    // When the intent has no "isHonor" extra, honor keeps the value it already had, which is false
    // for a fresh field.
    substitute.honor = substitute.getIntent().getBooleanExtra("isHonor", substitute.honor);
    // homePage becomes null when the "FThomeModel" extra is absent.
    substitute.homePage = (FTHomePageModel) substitute.getIntent().getSerializableExtra("FThomeModel");
  }
}
