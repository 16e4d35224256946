/*
 * Copies the "data" string extra into EditPhotoActivity.data when its intent has extras, and keeps
 * the field's current value when extras are null or the key is absent. The cast requires the
 * target to be an EditPhotoActivity.
 */
package com.aldafen.ssm.module.ugsc.edit

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `EditPhotoActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService?=null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute =`object` as EditPhotoActivity
        substitute. data= if (substitute.intent.extras == null) substitute.data else substitute.intent.extras!!.getString( "data",  substitute.data)
    }
}
