/*
 * Copies IdCardManagerActivity's intent extras into its @Autowired fields whenever ARouter injects
 * the activity. The fields that initView reads, isChoose in particular, only hold these values
 * after inject has run.
 */
package com.rennofen.mall.ui.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IdCardManagerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IdCardManagerActivity substitute = (IdCardManagerActivity)target;
    // When the extra is absent, isChoose keeps its current value, which is false by default. Each
    // string field becomes null when its extra is missing.
    substitute.isChoose = substitute.getIntent().getBooleanExtra("isChoose", substitute.isChoose);
    substitute.name = substitute.getIntent().getStringExtra("name");
    substitute.mobile = substitute.getIntent().getStringExtra("mobile");
    substitute.address = substitute.getIntent().getStringExtra("address");
    substitute.platformOrderNo = substitute.getIntent().getStringExtra("platformOrderNo");
    substitute.goodsOrderNo = substitute.getIntent().getStringExtra("goodsOrderNo");
  }
}
