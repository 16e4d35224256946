/*
 * Runs after images are uploaded on the apply path without a video. It builds the request's image
 * list from the already-remote images plus the uploaded ones, ignores the video and patent
 * arguments, and submits through apply2.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.module.share.main.crowdfunding.bean.WithdrawalPublishReq

internal class ApplyImagesCallback(
    private val req: WithdrawalPublishReq,
    private val httpImageList: ArrayList<ImageX>,
    private val model: CrowdfundingViewModel,
    private val callback: (String) -> Unit,
) : (List<ImageX>, ImageX?, List<ImageX>) -> Unit {
    override fun invoke(
        zbjImages: List<ImageX>,
        zbjImageVideoX: ImageX?,
        zbjImagesPatent: List<ImageX>
    ) {
        req.images = httpImageList
        // req.images now refers to httpImageList, so this append also grows that list, and the
        // remote images stay first.
        req.images!!.addAll(zbjImages)
        model.apply2(req, callback)
    }

}
