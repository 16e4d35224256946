/*
 * Decides how a share-info edit goes on once a video cover is known: with no cover it calls
 * modifyShareInfoTwo at once, and otherwise the cover first goes through getOSSVoucher.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import android.content.Context
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.module.share.main.zbj.bean.ShareFeedBean
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJPublishReq

internal class ModifyShareInfoVideoCallback(
    private val req: ZBJPublishReq,
    private val viewModel: ZBJViewModel,
    private val context: Context,
    private val images: MutableList<LocalMedia>,
    private val callback: (ShareFeedBean) -> Unit
) :
    (LocalMedia?) -> Unit {

    override fun invoke(cover: LocalMedia?) {
        // Without a cover the share info is modified right away
        if (cover == null) {
            viewModel.modifyShareInfoTwo(req, context, images, callback)
            return
        }
        // The cover is handed alone to getOSSVoucher, and its ImageX result is stored on req by
        // ModifyShareInfoImageCallback, which then finishes the edit with the same images and
        // callback.
        viewModel.getOSSVoucher(
            context,
            arrayListOf(cover),
            ModifyShareInfoImageCallback(
                req,
                viewModel,
                context,
                images,
                callback
            )
        )
    }
}
