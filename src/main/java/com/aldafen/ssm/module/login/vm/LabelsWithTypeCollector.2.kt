package com.aldafen.ssm.module.login.vm

import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.module.login.bean.FinishEvent
import kotlinx.coroutines.flow.FlowCollector

class LabelsWithTypeCollector(
    private val model: LoginViewModel,
    private val callback: () -> Unit
) : FlowCollector<String> {
    /**
     * Posts the label with "-1" appended, runs the callback, then posts FinishEvent(true).
     */
    override suspend fun emit(value: String) {
        model.bindLabels.postValue(value + "-1")
        callback.invoke()
        RxBus.post(FinishEvent(true))
    }
}
