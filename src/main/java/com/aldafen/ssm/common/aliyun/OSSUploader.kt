/*
 * Uploads a batch of picked media files to Alibaba Cloud OSS with temporary STS credentials and
 * reports their public URLs through a callback. upload builds a new client on each call and stores
 * the callback. If the bucket, URL prefix and directory are all non-empty, it passes the list to
 * uploads. Items that carry only customData count as already uploaded and are counted at once,
 * while the rest are sent in parallel with asyncPutObject. Each success adds its URL under a lock
 * on the uploader, and when the count reaches the list size both success callbacks receive the
 * shared successPath list and successPathMap.
 */
package com.aldafen.ssm.common.aliyun

import android.text.TextUtils
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.utils.L
import java.util.IdentityHashMap
import java.util.UUID

class OSSUploader {

    /**
     * Set by upload and read by uploads; null means the client could not be built.
     */
    private var client: OSS? = null
    /**
     * Counts finished items of the current batch; it is reset in uploads and incremented only
     * inside the locked success block.
     */
    private var number = 0
    /**
     * IdentityHashMap compares keys by reference, so equal path strings held by different objects
     * stay separate entries. Keys are local paths for uploaded files and customData for reused
     * items.
     */
    var successPathMap: MutableMap<String, String> = IdentityHashMap<String, String>()
    /**
     * Holds reused customData values first, then uploaded URLs in completion order.
     */
    var successPath = mutableListOf<String>()

    private fun ossClient(
        stsToken: String?,
        stsAccessKeyId: String?,
        stsAccessKeySecret: String?,
        endpoint: String?
    ): OSS {
        val credential =
            OSSStsTokenCredentialProvider(stsAccessKeyId, stsAccessKeySecret, stsToken)
        val configuration = ClientConfiguration().apply {
            connectionTimeout = 15 * 1000 //连接超时15秒
            socketTimeout = 15 * 1000 //socket超时15秒
            maxConcurrentRequest = 5 //最大并发请求数5个
            maxErrorRetry = 2 //失败后最大重试次数2次
        }
        return OSSClient(BaseApplication.application, endpoint, credential, configuration)
    }

    fun upload(
        endpoint: String?,
        accessToken: String?,
        accessKeyId: String?,
        accessKeySecret: String?,
        bucketName: String?,
        filehttpUrl: String?,
        uploadFilePath: String?,
        paths: List<LocalMedia>,
        callback: OSSUploadHelperCallback
    ) {
        try {
            // A throw here is printed and swallowed; if no client was ever built, the null check
            // below reports "client is null".
            client = ossClient(accessToken, accessKeyId, accessKeySecret, endpoint)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (client == null) {
            callback.onFailure(ClientException("client is null"), null)
            return
        }
        // Stored before the parameter check because uploads and the async callbacks read this
        // field rather than the parameter.
        this.callback = callback
        when {
            bucketName.isNullOrEmpty() || filehttpUrl.isNullOrEmpty() || uploadFilePath.isNullOrEmpty() -> callback.onFailure(
                ClientException("param has null"),
                null
            )
            else -> uploads(paths, "post", bucketName, filehttpUrl, uploadFilePath)
        }
    }

    private fun uploads(
        paths: List<LocalMedia>,
        type: String,
        bucketName: String,
        filehttpUrl: String,
        uploadFilePath: String
    ) {
        if (client == null) return
        successPath.clear()
        successPathMap.clear()
        // An item with both customData and availablePath is uploaded again as a local file, not
        // reused.
        val pauses = paths.filter { !it.customData.isNullOrEmpty() && it.availablePath.isNullOrEmpty() }
        val localPaths = paths.filter { !it.availablePath.isNullOrEmpty() }
        // An item with neither availablePath nor customData would never be counted, so the batch
        // fails at once instead of never finishing.
        if (pauses.size + localPaths.size < paths.size) {
            callback?.onFailure(ClientException("media path is empty"), null)
            return
        }
        pauses.forEach {
            successPath.add(it.customData)
            successPathMap[it.customData] = it.customData
        }
        // With 2 reused and 3 local items the count starts at 2 and reaches 5 after three
        // successes. Completion is checked only inside a success callback, so a batch with no
        // local files, including an empty list, never calls onSuccess.
        number = 0
        if (pauses.isNotEmpty()) {
            number = pauses.size
        }
        localPaths.forEach {
            var request = PutObjectRequest(
                bucketName,
                it?.availablePath?.let { it1 -> getObjectKey(uploadFilePath, it1, type) },
                it.availablePath
            )
            L.i("request:${request.objectKey}")
            // Progress is per file, not for the batch: 512 of 2048 bytes gives 25, and parallel
            // uploads interleave their values on the same callback.
            request.progressCallback = OSSProgressCallback<PutObjectRequest> { _, current, total ->
                val number = (current * 100 / total).toInt()//上传进度
                callback?.onProgres(number)
            }
            client!!.asyncPutObject(
                request,
                object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                    override fun onSuccess(request: PutObjectRequest, result: PutObjectResult?) {
                        L.i("${request.uploadFilePath}===上传成功11== ：${getAllPath(filehttpUrl, request.objectKey)}")
                        // Completion callbacks can arrive on different threads; the lock keeps the
                        // list, map and counter updates of one success from mixing with another.
                        synchronized(this@OSSUploader) {
                        getAllPath(filehttpUrl, request.objectKey)
                            ?.let { successPath.add(it) }
                        // request.uploadFilePath is the item's availablePath, so the map links
                        // each local file to its URL.
                        getAllPath(filehttpUrl, request.objectKey)
                            ?.let { successPathMap.put(request.uploadFilePath,it) }//以本地路径为key
                        L.e("uploadFilePath---->>>>>>>${request.uploadFilePath}")
                        number += 1
                        L.e("number$number paths:${paths.size}")
                        // A failed request never increments the counter, so after any failure this
                        // equality is not reached for the batch.
                        if (number == paths.size) {
                            callback?.apply {
                                onSuccess(successPath)
                                onSuccess(successPathMap)
                            }
                        }
                        }
                    }

                    override fun onFailure(
                        request: PutObjectRequest,
                        clientException: ClientException?,
                        serviceException: ServiceException?
                    ) {
                        // Called once per failed request, so several failures in one batch produce
                        // several calls.
                        callback?.onFailure(clientException, serviceException)
                        L.e("UploadFailure：表示向OSS发送请求或解析来自OSS的响应时发生错误。*例如，当网络不可用时，这个异常将被抛出")
                        L.e("ErrorCode ：" + clientException?.message)
                        L.e("==========================================")
                        clientException?.printStackTrace()
                        L.e("===UploadFailure：表示在OSS服务端发生错误====")
                        L.e("ErrorCode ：" + serviceException?.errorCode)
                        L.e("RequestId ：" + serviceException?.requestId)
                        L.e("HostId ：" + serviceException?.hostId)
                        L.e("RawMessage ：" + serviceException?.rawMessage)
                        L.e("==========================================")
                    }
                }
            )
        }
    }

    private fun getAllPath(filehttpUrl: String, objectKey: String): String {
        return if (!TextUtils.isEmpty(objectKey)) {
            "$filehttpUrl${objectKey}"
        } else {
            ""
        }
    }


    private fun getDateString(): String {
        return "" + System.currentTimeMillis()
    }

    /**
     * 生成文件在Bucket上的名称：上传目录 + android/类型/时间戳_随机串.后缀名
     */
    private fun getObjectKey(uploadFilePath: String, path: String, type: String): String {
        // The key is the upload directory + "android/<type>/<millis>_<uuid>.<ext>", e.g. "img/" and
        // "/a/b.jpg" at 123456 ms give "img/android/post/123456_<uuid>.jpg".
        return String.format("$uploadFilePath" + "android/$type/%s.${getFormatName(path)}", getDateString() + "_" + UUID.randomUUID())
    }

    /**
     * 返回文件的后缀名，没有后缀名时返回空字符串
     */
    private fun getFormatName(fileName: String): String {
        // Trims characters up to space, splits on dots and drops trailing empty parts: "/a/b.jpg"
        // gives "jpg", while "/a/b" and "b." give "", leaving the object key ending in a bare dot.
        val parts = fileName.trim { it <= ' ' }.split(Regex("\\."))
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
        return if (parts.size >= 2) parts[parts.size - 1] else ""
    }

    var callback: OSSUploadHelperCallback? = null

    interface OSSUploadHelperCallback {

        fun onProgres(progress: Int) {

        }

        /**
         * Receives the successPath list itself, not a copy made here.
         */
        fun onSuccess(allPath: List<String>)

        /**
         * Has an empty default body, so implementers may override only the list variant; it
         * receives successPathMap itself.
         */
        fun onSuccess(allPathMap: MutableMap<String, String>) {
        }

        fun onFailure(
            clientException: ClientException?,
            serviceException: ServiceException?
        )

        fun onSuccessben(allossbean: List<OssAddBean>) {
        }
    }
}
