package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.module.ugsc.net.bean.video.InteractUsers
import kotlinx.coroutines.flow.FlowCollector

/**
 * A code other than 200 ends quietly, and the collector sees neither a value nor an error.
 */
internal suspend inline fun UgscRepository.ugscRepositoryInteractUsers(
    response: BaseResponse<InteractUsers>,
    flowCollector: FlowCollector<InteractUsers>
) {
    // Only a successful response is passed on to the flow
    if (response.code == 200) {
        flowCollector.emit(response.data)
    }
}
