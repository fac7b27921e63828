/*
 * Fills the activity's shopCode and shopName fields from the string extras of the same names on
 * its launching Intent when the router injects an EStoreGoodsSearchListActivity.
 */
package com.rennofen.mall.ui.estore.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EStoreGoodsSearchListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EStoreGoodsSearchListActivity substitute = (EStoreGoodsSearchListActivity)target;
    // getStringExtra gives null when an extra is absent, so either field can be null afterwards.
    substitute.shopCode = substitute.getIntent().getStringExtra("shopCode");
    substitute.shopName = substitute.getIntent().getStringExtra("shopName");
  }
}
