/*
 * Fills LoginMobileActivity's autowired fields from its launching Intent. The "interceptor_path"
 * and "interceptor_extras" extras go to targetPath and targetExtras, and "familyId" goes to
 * familyId. inject has to run before initData passes these values to the presenter.
 */
package com.rennofen.mall.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginMobileActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginMobileActivity substitute = (LoginMobileActivity)target;
    substitute.targetPath = substitute.getIntent().getStringExtra("interceptor_path");
    substitute.targetExtras = (Bundle) substitute.getIntent().getParcelableExtra("interceptor_extras");
    // When the extra is missing, familyId keeps its current value, which is 0 unless already set.
    substitute.familyId = substitute.getIntent().getLongExtra("familyId", substitute.familyId);
  }
}
