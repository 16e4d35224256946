/*
 * Receives the video upload status: status 1 is passed on as code 1 with null values, while any
 * other status starts the cover upload and lets VideoCoverUploadCallback build the final result.
 */
package com.aldafen.ssm.module.home.vm

import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.bean.UGSCSdkVoucherBean

internal class VideoCoverResultHandler(
    private val callback: (Int, String?, String?, String?) -> Unit,
    private val voucherBean: UGSCSdkVoucherBean,
    private val viewModel: HomeViewModel,
    private val videoLocalMedia: LocalMedia
) : (Int) -> Unit {
    override fun invoke(status: Int) {
        if (status == 1) {
            callback(1, null, null, null)
            return
        }
        // The video id is taken from the voucher here so the cover callback can report it with the
        // cover.
        val videoId = voucherBean.videoId
        viewModel.saveVideoCover(
            videoLocalMedia,
            VideoCoverUploadCallback(voucherBean, callback, videoId)
        )
    }
}
