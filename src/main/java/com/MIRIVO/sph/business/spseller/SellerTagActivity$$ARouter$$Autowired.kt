/*
 * Fills a SellerTagActivity's routed fields from its launch intent. "keyCode" becomes null when
 * that extra is absent, while "isEdit" keeps its current value, false by default. ARouter's
 * SerializationService is also looked up and kept.
 */
package com.MIRIVO.sph.business.spseller

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SellerTagActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val target = `object` as SellerTagActivity
    target.keyCode = target.intent.getStringExtra("keyCode")
    target.isEdit = target.intent.getBooleanExtra("isEdit", target.isEdit)
  }
}
