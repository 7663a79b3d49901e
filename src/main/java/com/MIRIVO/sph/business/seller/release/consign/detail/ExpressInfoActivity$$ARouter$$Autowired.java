/*
 * Fills ExpressInfoActivity's bizId, type and beanData from the intent extras bizId, type and
 * bean_data. These are the same keys that SellerNavigator's delivery detail openers put.
 */
package com.MIRIVO.sph.business.seller.release.consign.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.xsbusiness.sendgoods.entity.SendDeliveryStateEntity;

// Generated code. Do not modify!
public class ExpressInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExpressInfoActivity substitute = (ExpressInfoActivity)target;
    substitute.bizId = substitute.getIntent().getStringExtra("bizId");
    // The field's current value is passed as the default, so a missing type extra leaves it
    // unchanged.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    // A bean_data of another type throws ClassCastException here; a missing one leaves beanData
    // null.
    substitute.beanData = (SendDeliveryStateEntity.SendDeliveryStateBean) substitute.getIntent().getSerializableExtra("bean_data");
  }
}
