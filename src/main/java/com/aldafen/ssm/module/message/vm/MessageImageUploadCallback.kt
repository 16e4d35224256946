/*
 * Receives the OSS upload result for one picked image and, on success, sends an IMAGE-type chat
 * message whose JSON body carries the uploaded URL and the local media's height, width and file
 * name.
 */
package com.aldafen.ssm.module.message.vm

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.ktx.toJson
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.aliyun.OSSUploader
import com.aldafen.ssm.module.message.di.bean.CustomerMessage

class MessageImageUploadCallback(
    private val localMedia: LocalMedia,
    private val viewModel: MessageViewModel,
) : OSSUploader.OSSUploadHelperCallback {
    override fun onSuccess(allPath: List<String>) {
        // Only the first uploaded path is used: for allPath ["u1", "u2"] one message with url u1
        // is sent, and an empty list sends nothing.
        allPath.getOrNull(0)?.let { newUrl ->
            viewModel.sendMessage(
                viewModel.merchantsId,
                viewModel.userId,
                CustomerMessage.ChatType.IMAGE.type,
                mutableMapOf(
                    "height" to localMedia.height,
                    "width" to localMedia.width,
                    "name" to localMedia.fileName,
                    "url" to newUrl,
                ).toJson()
            )
        }
    }

    override fun onFailure(
        clientException: ClientException?,
        serviceException: ServiceException?
    ) {
        // Only the client exception's message is logged, so a failure with just a service
        // exception logs the fixed fallback text.
        L.e(clientException?.message ?: "上传失败")
    }

}
