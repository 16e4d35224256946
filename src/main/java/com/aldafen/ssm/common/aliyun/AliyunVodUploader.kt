/*
 * Uploads one video file to Alibaba Cloud VOD with a given upload address and auth, creating a new
 * client for each call. The callback receives Progress with byte counts, then a Success or
 * Failure, after which the client is released. The setup order matters: init registers the
 * callback, addFile queues the file with its title, and start begins the upload.
 */
package com.aldafen.ssm.common.aliyun

import android.content.Context
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.vod.upload.VODUploadCallback
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo
import com.alibaba.sdk.android.vod.upload.model.VodInfo
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AliyunVodUploader @Inject constructor(
    @ApplicationContext private val context: Context
) {
    fun upload(
        filePath: String,
        title: String,
        uploadAddress: String,
        uploadAuth: String,
        callback: (VodUploadResult) -> Unit
    ) {
        val client = VODUploadClientImpl(context)
        client.init(object : VODUploadCallback() {
            override fun onUploadSucceed(info: UploadFileInfo) {
                OSSLog.logDebug("onUploadSucceed ------------------ ${info.filePath}")
                callback(VodUploadResult.Success)
                // The client is released once a final result is delivered, because each call
                // creates its own client.
                client.release()
            }

            override fun onUploadFailed(info: UploadFileInfo, code: String, message: String) {
                OSSLog.logError("onUploadFailed ------------------ ${info.filePath} $code $message")
                callback(VodUploadResult.Failure(code, message))
                client.release()
            }

            override fun onUploadProgress(info: UploadFileInfo, uploadedSize: Long, totalSize: Long) {
                OSSLog.logDebug("onUploadProgress ------------------ ${info.filePath} $uploadedSize $totalSize")
                callback(VodUploadResult.Progress(uploadedSize, totalSize))
            }

            override fun onUploadTokenExpired() {
                OSSLog.logError("onUploadTokenExpired ------------- ")
                // On token expiry, the same uploadAuth passed in is reused to resume, and no new
                // credentials are fetched here.
                client.resumeWithAuth(uploadAuth)
            }

            // Retry events are only logged and never reach the caller's callback.
            override fun onUploadRetry(code: String, message: String) {
                OSSLog.logError("onUploadRetry ------------- $code $message")
            }

            override fun onUploadRetryResume() {
                OSSLog.logError("onUploadRetryResume ------------- ")
            }

            override fun onUploadStarted(uploadFileInfo: UploadFileInfo) {
                OSSLog.logError("onUploadStarted ------------- ")
                // Auth and address are attached to each file as its upload starts, not at init.
                client.setUploadAuthAndAddress(uploadFileInfo, uploadAuth, uploadAddress)
            }
        })

        val vodInfo = VodInfo().apply {
            this.title = title
        }
        client.addFile(filePath, vodInfo)
        client.start()
    }
}
