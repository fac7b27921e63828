/*
 * Sets LogoutFamilyActivity's nowComposition from the Parcelable intent extra "nowComposition"
 * when the router injects the activity. It fetches the serialization service, but the parcel read
 * does not use it.
 */
package com.rennofen.mall.ui.family.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LogoutFamilyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LogoutFamilyActivity substitute = (LogoutFamilyActivity)target;
    // If the extra is missing, the field becomes null and initData then closes the screen.
    substitute.nowComposition = substitute.getIntent().getParcelableExtra("nowComposition");
  }
}
