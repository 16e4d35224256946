/*
 * Forwards the response's member list to the given flow collector, emitting it whatever the
 * response code is, so failures are not filtered out.
 */
package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.InviteMemberInfo
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun UgscRepository.ugscRepositoryInviteDetail(
    flowCollector: FlowCollector<ArrayList<InviteMemberInfo>>,
    response: BaseResponse<ArrayList<InviteMemberInfo>>
) {
    // Suspends until the collector has taken the list.
    flowCollector.emit(response.data)
}
