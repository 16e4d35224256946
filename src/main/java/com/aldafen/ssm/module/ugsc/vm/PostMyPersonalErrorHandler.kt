/*
 * When the personal-center flow fails, shows the exception message as a black toast and leaves the
 * collector untouched, emitting no bean.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.bean.MyPersonalCenterBean
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

class PostMyPersonalErrorHandler : suspend (FlowCollector<MyPersonalCenterBean>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<MyPersonalCenterBean>, e: Throwable) {
        e.message.orEmpty().toastBlack()
    }
}
