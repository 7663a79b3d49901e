/*
 * ARouter calls inject with the RnActivity being opened. inject reads the activity's intent, so it
 * can only run once the activity has one.
 */
package com.MIRIVO.sph.business.rn;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the "pageName" extra into pageName; a missing extra leaves it null.
 */
public class RnActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target other than an RnActivity makes this cast throw ClassCastException.
    RnActivity substitute = (RnActivity)target;
    substitute.pageName = substitute.getIntent().getStringExtra("pageName");
  }
}
