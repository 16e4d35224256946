/*
 * Forwards each string the profile-update flow emits into the view model's upDataUserInfo holder
 * via postValue.
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

/**
 * 修改个人信息收集器
 */
internal class PostUpDateInfoCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel.upDataUserInfo.postValue(value)
    }
}
