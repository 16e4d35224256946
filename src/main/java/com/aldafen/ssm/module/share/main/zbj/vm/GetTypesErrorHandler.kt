/*
 * Reports a failure while loading crowdfunding types as a black toast of the error message; its
 * type has the shape of a Flow catch action.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingType
import kotlinx.coroutines.flow.FlowCollector

private class GetTypesErrorHandler :
    suspend (FlowCollector<List<CrowdfundingType>>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<CrowdfundingType>>, error: Throwable) {
        toastBlack(error.message ?: "")
    }
}
