/*
 * inject copies the int "memberId" extra from the launching Intent into an
 * FTeacherHomePageActivity's autowired field.
 */
package com.rennofen.mall.ui.famousteacher.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FTeacherHomePageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // A target of any other class fails this cast with a ClassCastException.
    FTeacherHomePageActivity substitute = (FTeacherHomePageActivity)target;
    // A missing "memberId" extra leaves the current field value, which is 0 by default.
    substitute.memberId = substitute.getIntent().getIntExtra("memberId", substitute.memberId);
  }
}
