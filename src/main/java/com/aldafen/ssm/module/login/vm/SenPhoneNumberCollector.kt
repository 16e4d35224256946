/*
 * Posts each emitted string to the model's sendPhoneNumber with "-1" appended, so "abc" becomes
 * "abc-1".
 */
package com.aldafen.ssm.module.login.vm

import kotlinx.coroutines.flow.FlowCollector

class SenPhoneNumberCollector(
    private val model: LoginViewModel
) : FlowCollector<String>{
    override suspend fun emit(value: String) {
        model.sendPhoneNumber.postValue("${value}-1")
    }
}
