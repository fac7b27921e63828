/*
 * Fills GoodsCommentActivity's goodsId from the launching intent's "goodsId" int extra when inject
 * is called with that activity. If the extra is missing, the field keeps its current value.
 */
package com.rennofen.mall.ui.cart.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodsCommentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsCommentActivity substitute = (GoodsCommentActivity)target;
    substitute.goodsId = substitute.getIntent().getIntExtra("goodsId", substitute.goodsId);
  }
}
