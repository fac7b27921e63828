/*
 * Reads the "orderInfo" serializable extra of the launching intent into
 * BreakfastPayActivity.orderModel.
 */
package com.rennofen.mall.ui.life.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.model.life.BreakfastOrderModel;

public class BreakfastPayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BreakfastPayActivity substitute = (BreakfastPayActivity)target;
    // No default is kept here: a missing extra makes orderModel null, and the cast fails when the
    // extra holds another type.
    substitute.orderModel = (BreakfastOrderModel) substitute.getIntent().getSerializableExtra("orderInfo");
  }
}
