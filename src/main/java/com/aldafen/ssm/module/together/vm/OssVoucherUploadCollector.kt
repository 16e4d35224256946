/*
 * Collects an OSS config flow and, for each non-null config, uploads the held local media through
 * the view model's uploader, reporting the outcome through the three-argument callback.
 */
package com.aldafen.ssm.module.together.vm

import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean

import kotlinx.coroutines.flow.FlowCollector

class OssVoucherUploadCollector(
    private val callback: (Int, List<ImageX>?, ImageX?) -> Unit,
    private val viewModel: TogetherViewModel,
    private val images: List<LocalMedia>
) : FlowCollector<UGSCOSSConfigBean?> {
    override suspend fun emit(value: UGSCOSSConfigBean?) {
        // A null config reports CODE_ERROR instead of attempting an upload.
        if (value == null) {
            callback(TogetherViewModel.CODE_ERROR, null, null) // 处理 null 情况
            return
        }
        // ossUploadResultHandler maps the upload result to a code, so progress events never reach
        // the callback.
        viewModel.aliyunOssMediaUploader.uploadImages(
            value,
            images,
            callback = ossUploadResultHandler(callback)
        )
    }
}
