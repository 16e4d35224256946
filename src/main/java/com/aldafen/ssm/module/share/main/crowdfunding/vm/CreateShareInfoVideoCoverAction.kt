/*
 * Continues share creation after a video upload. It stores the voucher's videoId on the request,
 * builds a cover from the local video, and passes it to CreateShareInfoMediaCallback for image
 * upload and submission.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import android.content.Context
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.bean.UGSCSdkVoucherBean
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingPublishReq

internal class CreateShareInfoVideoCoverAction(
    private val req: CrowdfundingPublishReq,
    private val bean: UGSCSdkVoucherBean,
    private val model: CrowdfundingViewModel,
    private val videoLocalMedia: LocalMedia,
    private val context: Context,
    private val imageAll: MutableList<LocalMedia>,
    private val callback: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Set before the cover step, so the request carries the video id through to
        // createShareInfo2.
        req.videoId = bean.videoId
        val onCover = CreateShareInfoMediaCallback(
            model, context, imageAll, req, callback
        )
        model.videoCoverMediaFactory.create(videoLocalMedia) { onCover(it) }
    }

}
