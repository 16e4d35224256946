/*
 * Collects the OSS config for a cover upload. A null config sends null and an empty map to the
 * optional callback and stops there. Otherwise the images are uploaded through the view model's
 * aliyunOssMediaUploader, and VideoCoverUploadProgressHandler receives the results.
 */
package com.aldafen.ssm.module.home.vm

import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import kotlinx.coroutines.flow.FlowCollector

private class VideoCoverUploadCollector(
    private val callback: ((ImageX?, Map<String, String>) -> Unit)?,
    private val viewModel: HomeViewModel,
    private val images: List<LocalMedia>
) : FlowCollector<UGSCOSSConfigBean?> {
    override suspend fun emit(value: UGSCOSSConfigBean?) {
        if (value == null) {
            callback?.invoke(null, mutableMapOf())
            return
        }
        viewModel.aliyunOssMediaUploader.uploadImages(
            config = value,
            images = images,
            callback = VideoCoverUploadProgressHandler(callback, viewModel)
        )
    }
}
