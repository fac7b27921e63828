/*
 * Copies route arguments into EStoreBindOfflineStoreActivity: inject reads the target's launch
 * Intent and stores its "shopCode" and "shopName" string extras in the activity's fields. It also
 * looks up a SerializationService from ARouter and keeps it in a field.
 */
package com.rennofen.mall.ui.estore.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EStoreBindOfflineStoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EStoreBindOfflineStoreActivity substitute = (EStoreBindOfflineStoreActivity)target;
    // If an extra is absent, getStringExtra returns null and the field becomes null.
    substitute.shopCode = substitute.getIntent().getStringExtra("shopCode");
    substitute.shopName = substitute.getIntent().getStringExtra("shopName");
  }
}
