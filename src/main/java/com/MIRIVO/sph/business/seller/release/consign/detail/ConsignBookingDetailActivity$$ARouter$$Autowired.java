/*
 * Copies the whiteGlovesId and checkUpId string extras into a ConsignBookingDetailActivity's
 * fields when ARouter injects it. A missing extra leaves its field null. Because inject reads the
 * intent, it can only run once the activity has one.
 */
package com.MIRIVO.sph.business.seller.release.consign.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

// Generated code. Do not modify!
public class ConsignBookingDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any other target type makes this cast throw ClassCastException.
    ConsignBookingDetailActivity substitute = (ConsignBookingDetailActivity)target;
    substitute.whiteGlovesId = substitute.getIntent().getStringExtra("whiteGlovesId");
    substitute.checkUpId = substitute.getIntent().getStringExtra("checkUpId");
  }
}
