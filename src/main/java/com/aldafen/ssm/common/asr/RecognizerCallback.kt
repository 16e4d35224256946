/*
 * Turns the SDK's flash-recognition listener callback into the result of a suspended coroutine.
 * The caller creates it inside suspendCancellableCoroutine and registers it on the recognizer
 * before starting recognition. The continuation is then resumed with a parsed response when the
 * code is 0, and with an exception in every other case.
 */
package com.aldafen.ssm.common.asr

import com.google.gson.Gson
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashRecognizer
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashRecognizerListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 包裹腾讯云 SDK 原始回调的拦截工具包
 */
internal class RecognizerCallback(
    private val continuation: CancellableContinuation<TencentAsrResponse>
) : QCloudFlashRecognizerListener {

    override fun recognizeResult(recognizer: QCloudFlashRecognizer, result: String?, exception: Exception?) {
        if (!continuation.isActive) {
            return // 协程已结束或被取消时忽略回调，避免重复恢复
        }

        // An exception reported by the SDK takes precedence over any result string and is passed
        // on unchanged, so the caller sees it as a non-AsrException.
        if (exception != null) {
            continuation.resumeWithException(exception)
            return
        }

        // A null, empty or whitespace-only result is reported as code -1, so callers still receive
        // a uniform SdkErrorCodeException.
        if (result.isNullOrBlank()) {
            continuation.resumeWithException(AsrException.SdkErrorCodeException(-1, "识别结果为空"))
            return
        }

        try {
            // Gson 解析识别结果
            val response = Gson().fromJson(result, TencentAsrResponse::class.java)
            // Only code 0 counts as success; for example, a reply with code 4001 and no message
            // becomes SdkErrorCodeException(4001) carrying the fallback text.
            if (response.code == 0) {
                continuation.resume(response)
            } else {
                val errorMsg = response.message ?: "未知错误"
                continuation.resumeWithException(AsrException.SdkErrorCodeException(response.code, errorMsg))
            }
        } catch (e: Exception) {
            // Malformed JSON that Gson cannot parse lands here and is forwarded as is.
            continuation.resumeWithException(e)
        }
    }
}
