/*
 * Collects a check-in list query result and passes it to the callback, so a null result never
 * reaches the callback and is silently dropped.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.module.home.net.bean.InviteCheckListResponse
import kotlinx.coroutines.flow.FlowCollector

class CheckInPageQueryCollector(
    private val callback: (InviteCheckListResponse) -> Unit,
) : FlowCollector<InviteCheckListResponse?> {
    override suspend fun emit(it: InviteCheckListResponse?) {
        it?.let(callback)
    }
}
