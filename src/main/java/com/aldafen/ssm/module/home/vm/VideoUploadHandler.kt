/*
 * Starts the video publish chain. With no voucher, the callback gets code 1 and nulls. Otherwise
 * the video is uploaded with the voucher's address and auth, and VideoCoverResultHandler handles
 * the status.
 */
package com.aldafen.ssm.module.home.vm

import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.bean.UGSCSdkVoucherBean

private class VideoUploadHandler(
    private val callback: (Int, String?, String?, String?) -> Unit,
    private val viewModel: HomeViewModel,
    private val videoLocalMedia: LocalMedia
) : (UGSCSdkVoucherBean?) -> Unit {
    override fun invoke(voucherBean: UGSCSdkVoucherBean?) {
        if (voucherBean == null) {
            callback(1, null, null, null)
            return
        }
        viewModel.startVideoUpload(
            videoLocalMedia.realPath,
            videoLocalMedia.fileName ?: videoLocalMedia.realPath.substringAfterLast("/"),
            voucherBean.uploadAddress,
            voucherBean.uploadAuth,
            VideoCoverResultHandler(callback, voucherBean, viewModel, videoLocalMedia)
        )
    }
}
