/*
 * Sends a crowdfunding publish request through model.mRepository and collects the result, first
 * turning empty image and cert lists into null.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingPublishReq
import kotlinx.coroutines.flow.catch

class CreateShareInfo2Task(private val req: CrowdfundingPublishReq, private val model: CrowdfundingViewModel
    , private val callback: (String) -> Unit
) {
    suspend operator fun invoke(){

        // Empty lists are sent as null
        if (req.images?.isEmpty() == true) {
            req.images = null
        }
        if (req.certs?.isEmpty() == true) {
            req.certs = null
        }

        // catch sits upstream of collect, so it handles failures from publish but not exceptions
        // thrown inside the collector; req keeps its nulled lists afterwards.
        model.mRepository.publish(req)
            .catch(CreateShareInfo2ErrorHandler(model))
            .collect(CreateShareInfo2FlowCollector(callback))
    }
}
