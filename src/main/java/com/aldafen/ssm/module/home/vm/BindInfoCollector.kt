/*
 * Collects bound user info by first posting it to the view model's bindUserInfo and then passing
 * the same value to the callback.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.bean.BindUserInfo

import kotlinx.coroutines.flow.FlowCollector

internal class BindInfoCollector(private val viewModel: HomeViewModel,private val callback: (BindUserInfo) -> Unit) : FlowCollector<BindUserInfo> {
    override suspend fun emit(value: BindUserInfo) {
        viewModel.bindUserInfo.postValue(value)
        callback(value)
    }
}
