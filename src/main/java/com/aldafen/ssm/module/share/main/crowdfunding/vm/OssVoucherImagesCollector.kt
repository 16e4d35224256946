/*
 * Uploads picked media using a fetched OSS config and reports the outcome through a three-part
 * callback: plain images, video cover and patent images. A null config or a failed upload yields
 * empty lists and a null cover.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.aliyun.OssUploadResult
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import kotlinx.coroutines.flow.FlowCollector

internal class OssVoucherImagesCollector(
    private val callback: (
        List<ImageX>,
        ImageX?,
        List<ImageX>
    ) -> Unit,
    private val viewModel: CrowdfundingViewModel,
    private val images: List<LocalMedia>
) : FlowCollector<UGSCOSSConfigBean?> {
    override suspend fun emit(value: UGSCOSSConfigBean?) {
        // Without a config no upload can start, so the caller gets the empty result at once.
        if (value == null) {
            callback.invoke(arrayListOf(), null, arrayListOf())
            return
        }
        // The uploader reports through its own lambda; Progress results are ignored, so the
        // callback fires here only on Success or Failure.
        viewModel.aliyunOssMediaUploader.uploadImages(
            value,
            images
        ) { result ->
            when (result) {
                is OssUploadResult.Success -> {
                    // Plain images only; the video cover and patent images are passed on separately
                    val uploadedImages = result.items
                        .filterNot { it.source.mimeType == "videoXImage" }
                        .filterNot { it.source.mimeType == "patent" }
                        .filterNot { PictureMimeType.isHasVideo(it.source.mimeType) }
                        .map { it.image }
                    // Patent images are taken from the result by mime type, because the filtered
                    // list above drops them.
                    val patentImages = result.imagesByMimeType("patent")
                    callback.invoke(
                        uploadedImages,
                        result.videoCoverImage,
                        patentImages
                    )
                }

                is OssUploadResult.Failure -> {
                    callback.invoke(arrayListOf(), null, arrayListOf())
                }

                is OssUploadResult.Progress -> Unit
            }
        }
    }
}
