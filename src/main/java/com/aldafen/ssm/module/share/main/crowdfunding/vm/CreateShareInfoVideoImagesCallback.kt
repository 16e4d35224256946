/*
 * Last step of share creation with a video. Uploaded images become images, uploaded patent images
 * become certs, and the uploaded cover becomes videoImage before the request goes to
 * createShareInfo2.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingPublishReq

internal class CreateShareInfoVideoImagesCallback(
    private val req: CrowdfundingPublishReq,
    private val model: CrowdfundingViewModel,
    private val callback: (String) -> Unit,
) : (List<ImageX>, ImageX?, List<ImageX>) -> Unit {
    override fun invoke(
        zbjImages: List<ImageX>,
        zbjImageVideoX: ImageX?,
        zbjImagesPatent: List<ImageX>
    ) {
        req.images = zbjImages
        req.certs = zbjImagesPatent
        req.videoImage = zbjImageVideoX
        model.createShareInfo2(req, callback)
    }


}
