/*
 * Passes each emitted ArrayList of WithdrawBindCardInfo to the callback as the same list instance,
 * without copying or filtering it.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.module.my.di.bean.WithdrawBindCardInfo

import java.util.ArrayList

import kotlinx.coroutines.flow.FlowCollector

/**
 * @PackageName: com.aldafen.ssm.module.my.vm
 */
class BankBindListCollector(private val callback: (ArrayList<WithdrawBindCardInfo>) -> Unit) :
    FlowCollector<ArrayList<WithdrawBindCardInfo>> {
    override suspend fun emit(value: ArrayList<WithdrawBindCardInfo>) {
        callback(value)
    }
}
