/*
 * Receives an upload voucher and starts the video upload with its upload address and auth. It
 * chains an OssVideoCoverCallback, so saving the cover follows the upload result. The caller's
 * callback is handed along unchanged to the end of that chain.
 */
package com.aldafen.ssm.module.together.vm

import android.content.Context

import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.UGSCSdkVoucherBean

class OssVoucherCallback(
    private val callback: (Int) -> Unit,
    private val model: TogetherViewModel,
    private val videoLocalMedia: LocalMedia,
    private val item: PostFeed,
    private val needColor: Boolean,
    private val images: List<LocalMedia>,
    private val context: Context
) : (UGSCSdkVoucherBean?) -> Unit {
    /**
     * A null voucher reports CODE_ERROR, the same value as an upload failure.
     */
    override fun invoke(bean: UGSCSdkVoucherBean?) {
        if (bean == null) {
            callback(TogetherViewModel.CODE_ERROR)
            return
        }
        model.startVideoUpload(
            videoLocalMedia.realPath,
            videoLocalMedia.fileName ?: videoLocalMedia.realPath.substringAfterLast("/"),
            bean.uploadAddress,
            bean.uploadAuth,
            OssVideoCoverCallback(
                callback,
                item,
                bean,
                needColor,
                model,
                videoLocalMedia,
                images,
                context
            )
        )
    }
}
