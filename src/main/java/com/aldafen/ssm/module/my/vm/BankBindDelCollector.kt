/*
 * Accepts a value of any type but ignores it, invoking the no-argument callback once per emission.
 */
package com.aldafen.ssm.module.my.vm

import kotlinx.coroutines.flow.FlowCollector

/**
 * @PackageName: com.aldafen.ssm.module.my.vm
 * @Description: 解绑银行卡成功的处理
 */
class BankBindDelCollector(private val callback: () -> Unit) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        callback()
    }
}
