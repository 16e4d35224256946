/*
 * Continues the apply flow after a video upload. It copies the voucher's videoId into the request,
 * asks videoCoverMediaFactory for a cover of the local video, and hands the result to
 * ApplyMediaCallback, which uploads the images and submits.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import android.content.Context
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.bean.UGSCSdkVoucherBean
import com.aldafen.ssm.module.share.main.crowdfunding.bean.WithdrawalPublishReq

internal class ApplyVideoCoverAction(
    private val req: WithdrawalPublishReq,
    private val bean: UGSCSdkVoucherBean,
    private val model: CrowdfundingViewModel,
    private val videoLocalMedia: LocalMedia,
    private val images: MutableList<LocalMedia>,
    private val context: Context,
    private val callback: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Set before the cover step, so the request already carries the video id when apply2
        // finally runs.
        req.videoId = bean.videoId
        val onCover = ApplyMediaCallback(
            images, model, context, req, callback
        )
        model.videoCoverMediaFactory.create(videoLocalMedia) { onCover(it) }
    }

}
