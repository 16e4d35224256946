/*
 * Uploads the chosen images with the OSS config each time one is emitted from a flow, then returns
 * the uploaded images to the callback. It sorts them by the source's mimeType into a regular map
 * and a patent map, with the video cover passed separately. The upload goes through the view
 * model's aliyunOssMediaUploader.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.aliyun.OssUploadResult
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import kotlinx.coroutines.flow.FlowCollector

class OssVoucherCollector(
  private val callback: (
    Map<String, ImageX>,
    ImageX?,
    Map<String, ImageX>
  ) -> Unit,
  private val viewModel: CrowdfundingViewModel,
  private val images: List<LocalMedia>
) : FlowCollector<UGSCOSSConfigBean?> {

  override suspend fun emit(value: UGSCOSSConfigBean?) {
    if (value == null) {
      // With no config, no upload runs, but the callback still gets empty maps and no cover.
      callback(mutableMapOf(), null, mutableMapOf())
    } else {
      // Only a Success invokes the callback; a Failure is posted to ZBJPublishError and any other
      // result is ignored.
      viewModel.aliyunOssMediaUploader.uploadImages(value, images) { result ->
        when (result) {
          is OssUploadResult.Success -> {
            // Linked maps keep the order of result.items and are keyed by availablePath, so a
            // repeated path keeps only its last image.
            val thumbMap = linkedMapOf<String, ImageX>()
            val patentThumbMap = linkedMapOf<String, ImageX>()
            // Items typed "videoXImage" are dropped; "patent" items go to patentThumbMap and every
            // other type goes to thumbMap.
            result.items.forEach { mediaUpload ->
              when (mediaUpload.source.mimeType) {
                "videoXImage" -> {
                  // ignored
                }
                "patent" -> {
                  patentThumbMap[mediaUpload.source.availablePath] = mediaUpload.image
                }
                else -> {
                  thumbMap[mediaUpload.source.availablePath] = mediaUpload.image
                }
              }
            }
            // The video cover comes from the upload result itself, not from the items, and may be
            // null.
            callback(thumbMap, result.videoCoverImage, patentThumbMap)
          }

          is OssUploadResult.Failure -> {
            //失败不上传
            viewModel.ZBJPublishError.postValue(Throwable("image upload failed", result.clientException ?: result.serviceException))
          }

          else -> {}
        }
      }
    }
  }
}
