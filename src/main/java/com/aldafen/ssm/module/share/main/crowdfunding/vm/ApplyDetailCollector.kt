/*
 * Passes each emitted list of withdrawal responses to the callback, first rebuilding every item's
 * images from images and videoInfo when needImage is true.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.aldafen.ssm.module.share.main.crowdfunding.bean.WithdrawalPublishResp
import kotlinx.coroutines.flow.FlowCollector

class ApplyDetailCollector(private val needImage: Boolean, private val callback: (List<WithdrawalPublishResp>) ->
Unit, private val model: CrowdfundingViewModel): FlowCollector<List<WithdrawalPublishResp>> {
    override suspend fun emit(value: List<WithdrawalPublishResp>) {
        if(needImage) {
            value.forEach {
                // Items are changed in place, so the callback receives the same list objects with
                // their images replaced.
                it.images = model.videoAndImages(it.images, it.videoInfo)
            }
        }
        callback(value)
    }
}
