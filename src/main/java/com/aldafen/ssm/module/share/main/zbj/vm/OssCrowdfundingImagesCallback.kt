/*
 * Stores the image list it receives on the crowdfunding request and forwards that same request to
 * the callback, ignoring the second argument.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingRecordReq

internal class OssCrowdfundingImagesCallback(
    private val item: CrowdfundingRecordReq,
    private val callback: (CrowdfundingRecordReq) -> Unit,
) : (List<ImageX>, ImageX?) -> Unit {
    override fun invoke(imagesX: List<ImageX>, x: ImageX?) {
        item.images = imagesX
        callback(item)
    }

}
