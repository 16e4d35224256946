/*
 * Forwards every emitted TogetherBannerItemResBean list to the callback as it is, with one call
 * per emission and no check for an empty list.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.module.together.TogetherBannerItemResBean

class TogetherBannerCollector(
    private val callback: (ArrayList<TogetherBannerItemResBean>) -> Unit
) : kotlinx.coroutines.flow.FlowCollector<ArrayList<TogetherBannerItemResBean>> {
    override suspend fun emit(value: ArrayList<TogetherBannerItemResBean>) {
        callback(value)
    }
}
