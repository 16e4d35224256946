/*
 * Sends the vendor type and registration id to the bind request; success and failure both go to
 * handlers that re-register for JG, so that happens either way.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.push.PushBindTokenBean

import kotlinx.coroutines.flow.catch

/**
 * 绑定推送Token任务
 */
internal class PushBindTokenTask(
    private val vendorType: Int,
    private val pushRegId: String,
    private val viewModel: HomeViewModel
) {
    suspend fun run() {
        viewModel.mRepository.pushBindToken(
            PushBindTokenBean(vendorType, pushRegId)
        ).catch {
            // The caught exception is dropped; the handler gets only the vendor type.
            PushBindTokenErrorHandler(vendorType).handle()
        }.collect(PushBindTokenCollector(vendorType))
    }
}
