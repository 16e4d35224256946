package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.InviteMemberInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unlike its siblings, this takes the collector before the response.
 */
internal suspend inline fun UgscRepository.ugscRepositoryInviteDetail(
    flowCollector: FlowCollector<ArrayList<InviteMemberInfo>>,
    response: BaseResponse<ArrayList<InviteMemberInfo>>
) {
    // Only a successful response is passed on to the flow
    if (response.code == 200) {
        flowCollector.emit(response.data)
    }
}
