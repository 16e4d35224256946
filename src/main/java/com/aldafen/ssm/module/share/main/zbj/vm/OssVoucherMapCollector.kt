/*
 * Uploads the given media for each OSS config emission through the view model's uploader, and
 * reports the uploaded images together with the result's pathMap to callback.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.aliyun.OssUploadResult
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import kotlinx.coroutines.flow.FlowCollector

internal class OssVoucherMapCollector(
    private val callback: (List<ImageX>, Map<String, String>) -> Unit,
    private val model: ZBJViewModel,
    private val images: List<LocalMedia>,
) : FlowCollector<UGSCOSSConfigBean?> {

    override suspend fun emit(bean: UGSCOSSConfigBean?) {
        // Without a config no upload runs; callback gets an empty list and an empty mutable map,
        // the same values a Failure result reports.
        if (null == bean) {
            callback(arrayListOf(), mutableMapOf())
            return
        }
        model.aliyunOssMediaUploader.uploadImages(
            bean,
            images
        ) { result ->
            when (result) {
                is OssUploadResult.Success -> {
                    callback(result.normalImages, result.pathMap)
                }

                is OssUploadResult.Failure -> {
                    callback(arrayListOf(), mutableMapOf())
                }

                is OssUploadResult.Progress -> {
                    // 忽略上传进度
                }
            }
        }
    }
}
