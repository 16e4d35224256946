/*
 * Forwards only non-null personal-center beans to the callback.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.bean.MyPersonalCenterBean
import kotlinx.coroutines.flow.FlowCollector

class PostMyPersonalCollector(private val callback: (MyPersonalCenterBean) -> Unit) : FlowCollector<MyPersonalCenterBean?> {

    override suspend fun emit(bean: MyPersonalCenterBean?) {
        // A null emission is dropped, so the callback does not run.
        bean?.apply { callback(this) }
    }

}
