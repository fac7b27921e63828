/*
 * Fills LoginPwdActivity.interceptorPath from the "interceptor_path" string extra of its intent,
 * setting null when absent. inject casts its argument, so any other type throws
 * ClassCastException.
 */
package com.rennofen.mall.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginPwdActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginPwdActivity substitute = (LoginPwdActivity)target;
    substitute.interceptorPath = substitute.getIntent().getStringExtra("interceptor_path");
}

}
