/*
 * Forwards only non-null BindUserInfo values to the callback and silently skips nulls, which lets
 * the callback take a non-nullable parameter.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.bean.BindUserInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow 收集
 */
internal class BindInfoCollector(private val callback: (BindUserInfo) -> Unit) :
    FlowCollector<BindUserInfo?> {
    override suspend fun emit(value: BindUserInfo?) {
        value?.also {
            callback.invoke(it)
        }
    }
}
