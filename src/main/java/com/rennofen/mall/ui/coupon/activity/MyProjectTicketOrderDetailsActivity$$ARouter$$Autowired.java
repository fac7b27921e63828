/*
 * Copies the id, type and startTime extras from MyProjectTicketOrderDetailsActivity's intent into
 * its fields when ARouter injects the activity. The delete listeners later read the type field.
 */
package com.rennofen.mall.ui.coupon.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyProjectTicketOrderDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyProjectTicketOrderDetailsActivity substitute = (MyProjectTicketOrderDetailsActivity)target;
    // id and type keep their current field values when the extra is missing, while startTime
    // becomes null because getStringExtra takes no default.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.startTime = substitute.getIntent().getStringExtra("startTime");
  }
}
