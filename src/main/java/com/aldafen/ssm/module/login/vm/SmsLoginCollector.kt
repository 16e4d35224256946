/*
 * Posts each emitted login result unchanged to the model's smsLogin, so observers of that field
 * receive it.
 */
package com.aldafen.ssm.module.login.vm

import com.aldafen.ssm.common.bean.LoginSuccessfulBean

import kotlinx.coroutines.flow.FlowCollector

class SmsLoginCollector(
    private val model: LoginViewModel,
) : FlowCollector<LoginSuccessfulBean> {
    override suspend fun emit(value: LoginSuccessfulBean) {
        model.smsLogin.postValue(value)
    }
}
