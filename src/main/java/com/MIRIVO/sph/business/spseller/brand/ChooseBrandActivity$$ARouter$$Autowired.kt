/*
 * Fills ChooseBrandActivity's routed field when ARouter injects it: it looks up and stores a
 * SerializationService, then copies the "formList" string extra from the activity's intent into
 * formList.
 */
package com.MIRIVO.sph.business.spseller.brand

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChooseBrandActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val t = target as ChooseBrandActivity
        t.formList = t.intent.getStringExtra("formList")
    }
}
