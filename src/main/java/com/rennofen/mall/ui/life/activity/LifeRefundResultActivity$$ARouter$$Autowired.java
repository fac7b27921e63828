/*
 * Fills LifeRefundResultActivity.refundBean from the launching intent. inject reads the
 * Serializable extra under "data" and casts it to LifeOrderRefundBean, so an extra of another type
 * throws ClassCastException and a missing one leaves null.
 */
package com.rennofen.mall.ui.life.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.model.life.LifeCardTicketModel;

public class LifeRefundResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LifeRefundResultActivity substitute = (LifeRefundResultActivity)target;
    substitute.refundBean = (LifeCardTicketModel.LifeOrderRefundBean) substitute.getIntent().getSerializableExtra("data");
  }
}
