/*
 * Reports a failure while loading the type list by showing its message in a black toast, or empty
 * text if the message is null.
 */
package com.aldafen.ssm.module.share.main.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingType
import kotlinx.coroutines.flow.FlowCollector

internal class TypesErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<List<CrowdfundingType>?>,
        throwable: Throwable
    ) {
        toastBlack(throwable.message ?: "")
    }
}
