/*
 * Last step of a share-info edit with a cover: it receives the cover's ImageX result, stores it on
 * the shared request and hands on to the view model's modifyShareInfoTwo.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import android.content.Context
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.module.share.main.zbj.bean.ShareFeedBean
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJPublishReq

internal class ModifyShareInfoImageCallback(
    private val req: ZBJPublishReq,
    private val viewModel: ZBJViewModel,
    private val context: Context,
    private val images: MutableList<LocalMedia>,
    private val callback: (ShareFeedBean) -> Unit
) : (List<ImageX>?, ImageX?) -> Unit {

    override fun invoke(list: List<ImageX>?, image: ImageX?) {
        // A null image also replaces any earlier videoImage on the request with null.
        req.videoImage = image
        viewModel.modifyShareInfoTwo(req, context, images, callback)
    }
}
