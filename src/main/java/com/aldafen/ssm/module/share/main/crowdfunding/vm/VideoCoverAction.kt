/*
 * Stores the voucher's video id on the request and asks videoCoverMediaFactory for a cover of the
 * local video. It then gathers the images that are still local, uploads them through
 * getOSSVoucher2, and once that returns, builds the request with imageUrlToHttp and sends it
 * through modify2. Each step runs inside the previous step's callback, so they always happen in
 * this order.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import android.content.Context
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.bean.UGSCSdkVoucherBean
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingPublishReq

class VideoCoverAction(
    private val req: CrowdfundingPublishReq,
    private val voucher: UGSCSdkVoucherBean,
    private val viewModel: CrowdfundingViewModel,
    private val videoLocalMedia: LocalMedia,
    private val context: Context,
    private val imageAll: MutableList<LocalMedia>,
    private val images: List<LocalMedia>,
    private val imagesPatent: List<LocalMedia>,
    private val callback: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // This is set first, so the request that modify2 later sends already holds the video id.
        req.videoId = voucher.videoId
        viewModel.videoCoverMediaFactory.create(videoLocalMedia) { media: LocalMedia? ->
            if (media != null) {
                // The cover is added to the caller's imageAll list, which changes that list. A
                // null cover is skipped, and the other images still go ahead.
                imageAll.add(media)
            }
            // Only local files still need uploading; remote ones are kept as they are
            val imagesOss = ArrayList<LocalMedia>()
            imageAll.forEach {
                // For example, a path that starts with http is left out, while a local file path
                // is queued for upload.
                if (!it.path.startsWith("http")) {
                    imagesOss.add(it)
                }
            }
            viewModel.getOSSVoucher2(context, imagesOss) { imagesAll, imagesDetail, imagesPatent2 ->
                viewModel.modify2(viewModel.imageUrlToHttp(images, imagesPatent, imagesAll, imagesDetail, imagesPatent2, req), callback)
            }
        }
    }
}
