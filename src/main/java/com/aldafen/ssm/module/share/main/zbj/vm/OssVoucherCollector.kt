package com.aldafen.ssm.module.share.main.zbj.vm

import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.aliyun.OssUploadResult
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * Uploads the images once an OSS config arrives, then reports the normal images and the video
 * cover, or posts a failed upload to ZBJPublishError.
 */
internal class OssVoucherCollector(
    private val callback: (List<ImageX>, ImageX?) -> Unit,
    private val model: ZBJViewModel,
    private val images: List<LocalMedia>,
) : FlowCollector<UGSCOSSConfigBean?> {

    override suspend fun emit(bean: UGSCOSSConfigBean?) {
        // A null config reports an empty list with no cover.
        if (null == bean) {
            callback(arrayListOf(), null)
            return
        }
        model.aliyunOssMediaUploader.uploadImages(
            bean,
            images
        ) { result ->
            when (result) {
                is OssUploadResult.Success -> {
                    callback(result.normalImages, result.videoCoverImage)
                }

                is OssUploadResult.Failure -> {
                    model.ZBJPublishError.postValue(Throwable("image upload failed", result.clientException ?: result.serviceException))
                }

                is OssUploadResult.Progress -> {
                    // 忽略上传进度
                }
            }
        }
    }
}
