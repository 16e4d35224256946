/*
 * Uploads local images to Alibaba Cloud OSS using the STS token, key and bucket settings from a
 * config bean, and reports everything through one callback. Progress, failure and success each map
 * to an OssUploadResult variant. On success, the returned path map is joined back to the source
 * LocalMedia items to build UploadedMedia with ImageX sizes. A new OSSUtil is built for each call,
 * and OSSStas() runs before uploadImages.
 */
package com.aldafen.ssm.common.aliyun

import android.content.Context
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.UGSCOSSConfigBean
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AliyunOssMediaUploader @Inject constructor(
    @ApplicationContext private val context: Context
) {
    fun uploadImages(
        config: UGSCOSSConfigBean,
        images: List<LocalMedia>,
        uploadType: String = "post",
        callback: (OssUploadResult) -> Unit
    ) {
        // An empty list succeeds at once with an empty map and an empty list, and no OSS client is
        // built.
        if (images.isEmpty()) {
            callback(OssUploadResult.Success(mutableMapOf(), emptyList()))
            return
        }

        val ossUtil = OSSUtil(
            context,
            "${config.accessEndpoint}/",
            config.targetDir.substring(1, config.targetDir.length) + "/",
            config.stsSecurityToken,
            config.stsAccessKeyId,
            config.stsAccessKeySecret,
            config.uploadEndpoint,
            config.bucket
        )
        ossUtil.OSSStas()
        ossUtil.uploadImages(
            images,
            uploadType,
            object : OSSUtil.OSSUploadHelperCallback {
                // The list form only logs. Callers are notified from the map form below.
                override fun onSuccess(allPath: List<String>) {
                    L.e("上传成功" + "$allPath")
                }

                override fun onSuccess(allPathMap: Map<String, String>) {
                    val uploadedImages = allPathMap.toUploadedMedia(images)
                    callback(OssUploadResult.Success(allPathMap,uploadedImages))
                }

                override fun onSuccessben(allossbean: List<OssAddBean?>?) {
                    // 如需单独处理.
                }

                override fun onFailure(
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    callback(OssUploadResult.Failure(clientException, serviceException))
                }

                override fun onProgres(progress: Int) {
                    callback(OssUploadResult.Progress(progress))
                }
            }
        )
    }

    private fun Map<String, String>.toUploadedMedia(images: List<LocalMedia>): List<UploadedMedia> {
        // Images whose availablePath has no entry, or maps to an empty URL, are left out, so the
        // result can be shorter than images. The name is the URL text after the last slash, so
        // "a/b/c.jpg" gives "c.jpg".
        return images.mapNotNull { media ->
            val url = this[media.availablePath] ?: return@mapNotNull null
            if (url.isEmpty()) return@mapNotNull null
            UploadedMedia(
                source = media,
                remoteUrl = url,
                image = ImageX(
                    height = media.height,
                    name = url.substringAfterLast("/"),
                    url = url,
                    width = media.width
                )
            )
        }
    }
}
