package com.aldafen.ssm.module.home.vm

import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean

import kotlinx.coroutines.flow.FlowCollector

/** 获取凭证响应处理器 */
class OssVoucherCollector(
    private val callback: ((List<ImageX>, MutableMap<String, String>) -> Unit)?,
    private val viewModel: HomeViewModel,
    private val images: List<LocalMedia>
) :
    FlowCollector<UGSCOSSConfigBean?> {

    override suspend fun emit(value: UGSCOSSConfigBean?) {
        value?.let { config ->
            viewModel.aliyunOssMediaUploader.uploadImages(config, images) { result ->
                OssUploadCallback(callback, viewModel).invoke(result)
            }
        }?: kotlin.run {
            // A null config skips the upload, but the callback still runs once with an empty list
            // and map so the caller always gets an answer.
            callback?.invoke(arrayListOf(), mutableMapOf())
        }
    }
}
