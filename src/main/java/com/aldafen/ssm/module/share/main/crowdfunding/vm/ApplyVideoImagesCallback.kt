/*
 * Final upload step of the apply flow with a video. It combines the already-remote images with the
 * uploaded ones, stores the uploaded cover as videoImage, and submits through apply2.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.module.share.main.crowdfunding.bean.WithdrawalPublishReq

internal class ApplyVideoImagesCallback(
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
        // Appends to httpImageList itself, because req.images now refers to it; the remote images
        // come first.
        req.images!!.addAll(zbjImages)
        req.videoImage = zbjImageVideoX
        model.apply2(req, callback)
    }

}
