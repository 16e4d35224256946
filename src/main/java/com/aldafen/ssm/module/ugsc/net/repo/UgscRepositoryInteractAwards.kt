package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.module.ugsc.net.bean.video.RewardGiftBane
import kotlinx.coroutines.flow.FlowCollector

/**
 * On code 200 the list is emitted as received, so an empty list still reaches the collector.
 */
internal suspend inline fun UgscRepository.ugscRepositoryInteractAwards(
    response: BaseResponse<ArrayList<RewardGiftBane>>,
    flowCollector: FlowCollector<ArrayList<RewardGiftBane>>
) {
    // Only a successful response is passed on to the flow
    if (response.code == 200) {
        flowCollector.emit(response.data)
    }
}
