/*
 * Starts the video path of a share-info edit. It records the voucher's videoId on the request and
 * asks the view model's cover factory for a cover of the video. That cover, which may be null,
 * goes to ModifyShareInfoVideoCallback. The same req object is changed in place along this whole
 * chain and sent in the end.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import android.content.Context
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.bean.UGSCSdkVoucherBean
import com.aldafen.ssm.module.share.main.zbj.bean.ShareFeedBean
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJPublishReq

private class ModifyShareInfoVoucherAction(
    private val req: ZBJPublishReq,
    private val voucher: UGSCSdkVoucherBean,
    private val viewModel: ZBJViewModel,
    private val videoLocalMedia: LocalMedia,
    private val context: Context,
    private val images: MutableList<LocalMedia>,
    private val callback: (ShareFeedBean) -> Unit
) : () -> Unit {

    override fun invoke() {
        req.videoId = voucher.videoId
        viewModel.videoCoverMediaFactory.create(videoLocalMedia) {
            ModifyShareInfoVideoCallback(
                req,
                viewModel,
                context,
                images,
                callback
            ).invoke(it)
        }
    }
}
