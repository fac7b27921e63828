/*
 * When ARouter injects an FTPhotoEditActivity, this copies the launching intent's "localPath"
 * string extra into the activity's localPath field.
 */
package com.rennofen.mall.ui.famousteacher.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FTPhotoEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FTPhotoEditActivity substitute = (FTPhotoEditActivity)target;
    // getStringExtra returns null when the extra is missing, so localPath can be null here.
    substitute.localPath = substitute.getIntent().getStringExtra("localPath");
  }
}
