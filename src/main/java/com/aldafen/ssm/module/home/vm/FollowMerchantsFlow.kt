/*
 * Follows or unfollows a merchant through the view model's behavior repository, depending on the
 * cancel flag. The success callback runs once for each true value the repository flow emits.
 * Failures are caught and shown as a toast instead of propagating, and the unfollow path also logs
 * them.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.catch

suspend fun HomeViewModel.followMerchantsFlow(
    cancel: Boolean,
    merchantsId: String,
    success: () -> Unit
) {
    if (!cancel) {
        behaviorRepository.followMerchants(merchantsId)
            .catch {
                toastBlack(it.message ?: "")
            }.collect { collector ->
                collector.let {
                    // False emissions are ignored, so the caller gets no signal for them.
                    if (it) success()
                }
            }
    } else {
        behaviorRepository.cancelFollowMerchants(merchantsId)
            .catch {
                toastBlack(it.message ?: "")
                L.e("tabList--->>>TraditionalCultureRecommendViewModel---cancelBehaviorRecord===catch---${it.message}")
            }
            .collect { collector ->
                collector.let {
                    if (it) success()
                }
            }
    }
}
