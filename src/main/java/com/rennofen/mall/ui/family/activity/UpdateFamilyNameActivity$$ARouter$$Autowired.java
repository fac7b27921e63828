/*
 * Fills UpdateFamilyNameActivity.familyDetail from the "familyDetail" parcelable extra of the
 * launching intent. The target is cast directly, so passing any other object throws
 * ClassCastException. If the extra is absent the field becomes null, and initData then finishes
 * the activity.
 */
package com.rennofen.mall.ui.family.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.model.family.FamilyDetailModel;

public class UpdateFamilyNameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UpdateFamilyNameActivity substitute = (UpdateFamilyNameActivity)target;
    substitute.familyDetail = (FamilyDetailModel)substitute.getIntent().getParcelableExtra("familyDetail");
  }
}
