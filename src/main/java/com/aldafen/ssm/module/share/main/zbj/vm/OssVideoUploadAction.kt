/*
 * Runs after a publish video is ready. It copies the voucher's video id onto the request and
 * builds a cover from the video. It then passes the images to getOSSVoucher and forwards the
 * filled request.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import android.content.Context
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.bean.UGSCSdkVoucherBean
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJPublishReq

internal class OssVideoUploadAction(
    private val item: ZBJPublishReq,
    private val bean: UGSCSdkVoucherBean,
    private val model: ZBJViewModel,
    private val videoLocalMedia: LocalMedia,
    private val context: Context,
    private val images: MutableList<LocalMedia>,
    private val callback: (ZBJPublishReq) -> Unit,
) : () -> Unit {
    override fun invoke() {
        item.videoId = bean.videoId
        model.videoCoverMediaFactory.create(videoLocalMedia) {
            // The cover is appended to the caller's list, so it comes last. If no cover is
            // produced, the other images are still sent.
            if (it != null) images.add(it)
            model.getOSSVoucher(context, images) { images, x ->
                item.videoImage = x
                item.images = images
                callback(item)
            }
        }
    }


}
