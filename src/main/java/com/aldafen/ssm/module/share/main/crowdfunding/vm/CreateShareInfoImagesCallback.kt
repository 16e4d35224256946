/*
 * Receives uploaded images on the share path without a video. Uploaded images become images and
 * uploaded patent images become certs, the cover argument is ignored, and the request goes to
 * createShareInfo2.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingPublishReq

internal class CreateShareInfoImagesCallback(
    private val req: CrowdfundingPublishReq,
    private val model: CrowdfundingViewModel,
    private val callback: (String) -> Unit,
) : (List<ImageX>, ImageX?, List<ImageX>) -> Unit {
    override fun invoke(
        zbjImages: List<ImageX>,
        zbjImageVideoX: ImageX?,
        zbjImagesPatent: List<ImageX>
    ) {
        // Replaces whatever images were set before; there are no remote images to merge here.
        req.images = zbjImages
        req.certs = zbjImagesPatent
        model.createShareInfo2(req, callback)
    }


}
