/*
 * Hands each login result the SSO step flow emits directly to the callback, in the collecting
 * coroutine.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.bean.LoginSuccessfulBean

import kotlinx.coroutines.flow.FlowCollector

class SsoStepCollector(private val callback: (LoginSuccessfulBean) -> Unit) :
    FlowCollector<LoginSuccessfulBean> {
    override suspend fun emit(value: LoginSuccessfulBean) {
        callback.invoke(value)
    }
}
