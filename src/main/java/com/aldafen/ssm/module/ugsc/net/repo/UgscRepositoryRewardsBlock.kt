/*
 * Emits a reward-user list to the collector only when the response code equals 200.
 */
package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.module.ugsc.net.bean.video.RewardUserBane
import kotlinx.coroutines.flow.FlowCollector

suspend fun UgscRepository.rewardsBlock(
    it: BaseResponse<ArrayList<RewardUserBane>>,
    flowScope: FlowCollector<ArrayList<RewardUserBane>>
) {
    val code = it.code
    // A non-200 code, such as 404, ends the call without emitting, so the collector gets nothing
    // from this response.
    if (code == 200) {
        flowScope.emit(it.data)
    }
}
