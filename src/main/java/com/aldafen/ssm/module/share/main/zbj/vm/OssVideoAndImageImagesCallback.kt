/*
 * Stores the received image list on the publish request and forwards that same request to the
 * callback, ignoring the single-image argument.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJPublishReq

internal class OssVideoAndImageImagesCallback(
    private val item: ZBJPublishReq,
    private val callback: (ZBJPublishReq) -> Unit,
) : (List<ImageX>, ImageX?) -> Unit {

    override fun invoke(imagesX: List<ImageX>,x:ImageX?) {
        item.images = imagesX
        callback(item)
    }
}
