/*
 * Copies launch extras from the starting Intent into the matching fields of an
 * UploadIdCardActivity when ARouter injection runs for it. If the uploadType extra is absent, the
 * field keeps its current value. The other fields take whatever the string or serializable getter
 * returns.
 */
package com.rennofen.mall.ui.cart.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.model.cart.GoodsOrderIdCardModel;

public class UploadIdCardActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UploadIdCardActivity substitute = (UploadIdCardActivity)target;
    substitute.uploadType = substitute.getIntent().getIntExtra("uploadType", substitute.uploadType);
    substitute.name = substitute.getIntent().getStringExtra("name");
    substitute.mobile = substitute.getIntent().getStringExtra("mobile");
    substitute.address = substitute.getIntent().getStringExtra("address");
    substitute.platformOrderNo = substitute.getIntent().getStringExtra("platformOrderNo");
    substitute.goodsOrderNo = substitute.getIntent().getStringExtra("goodsOrderNo");
    // The cast requires this extra to be a GoodsOrderIdCardModel; any other Serializable type
    // stored under this key throws ClassCastException here.
    substitute.goodsOrderIdCard = (GoodsOrderIdCardModel) substitute.getIntent().getSerializableExtra("goodsOrderIdCard");
  }
}
