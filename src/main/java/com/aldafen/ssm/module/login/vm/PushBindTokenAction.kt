package com.aldafen.ssm.module.login.vm

import com.aldafen.ssm.push.PushBindTokenBean
import kotlinx.coroutines.flow.catch

/**
 * Binds the push token through the repository; both the result and any error are ignored.
 */
internal class PushBindTokenAction(
    private val vendorType: Int,
    private val pushRegId: String,
    private val model: LoginViewModel
) {
    suspend operator fun invoke() {
        val param = PushBindTokenBean(vendorType, pushRegId)
        // catch sits before collect, so upstream failures are swallowed instead of thrown from
        // invoke.
        model.mRepository.pushBindToken(param)
            .catch { e ->
                PushBindTokenErrorHandler(this, e)
            }
            .collect(PushBindTokenNoOpCollector)
    }
}
