/*
 * Fills `GoodsRecallListActivity.recallType` from the launching intent's "type" int extra, keeping
 * the field's current value when that extra is absent.
 */
package com.MIRIVO.sph.business.seller.recall.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodsRecallListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsRecallListActivity substitute = (GoodsRecallListActivity)target;
    substitute.recallType = substitute.getIntent().getIntExtra("type", substitute.recallType);
  }
}
