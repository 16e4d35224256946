/*
 * Handles a failed flow of nullable FanListBean values by showing the throwable's message as a
 * black toast.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

internal class FriendsErrorHandler : suspend (FlowCollector<FanListBean?>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<FanListBean?>, e: Throwable) {
        e.message.orEmpty().toastBlack()
    }
}
