/*
 * Transcribes a local audio Uri with Tencent Cloud's flash file recognizer. recognizeAudio runs on
 * the IO dispatcher, copies the Uri content into a cache-directory temp file, passes its path to
 * executeRecognition, and returns the outcome as a Result. executeRecognition turns the SDK's
 * callback into a suspending call. The temp file is deleted in a finally block after every
 * attempt.
 */
package com.aldafen.ssm.common.asr

import android.content.Context
import android.net.Uri
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashRecognizer
import com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFlashRecognitionParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.coroutines.resumeWithException

/**
 * 腾讯云极速版文件识别 (基于官方 SDK) 封装：支持从自定义 Uri 读取并自动清理临时文件
 */
class TencentAsrManager(
    private val context: Context,
    private val appId: String,
    private val secretId: String,
    private val secretKey: String,
    private val isDebug: Boolean = false
) {
    init {
        initLogger()
    }

    private fun initLogger() {
    }

    /**
     * 执行识别的高层方法
     * @param uri 本地音视频的 Uri 地址
     * @param format 音视频格式名
     */
    suspend fun recognizeAudio(uri: Uri, format: String): kotlin.Result<TencentAsrResponse> = withContext(Dispatchers.IO) {
        var tempFile: File? = null
        try {
            tempFile = copyUriToTempFile(uri)
            // A null file, a missing file or a zero-byte copy, as from an empty source, becomes
            // FilePrepareException without calling the SDK.
            if (tempFile != null && tempFile.exists() && tempFile.length() > 0) {
                val response = executeRecognition(tempFile.absolutePath, format)
                kotlin.Result.success(response)
            } else {
                kotlin.Result.failure(AsrException.FilePrepareException("读取音频文件失败或文件为空"))
            }
        } catch (e: Exception) {
            // AsrException instances pass through unchanged; any other exception is wrapped in
            // NetworkOrUnknownException with the original kept as its cause.
            if (e is AsrException) {
                kotlin.Result.failure(e)
            } else {
                kotlin.Result.failure(AsrException.NetworkOrUnknownException("识别服务连接异常", e))
            }
        } finally {
            // 任务结束后自动清理残留临时音频文件，避免占用本地空间（无论成功/失败）
            tempFile?.let {
                if (it.exists()) {
                    it.delete()
                }
            }
        }
    }

    /**
     * 挂起式识别请求动作
     */
    private suspend fun executeRecognition(filePath: String, format: String): TencentAsrResponse = suspendCancellableCoroutine { continuation ->
        try {
            // A new recognizer is built for each call from the constructor credentials, so nothing
            // is shared between requests.
            val recognizer = QCloudFlashRecognizer(appId, secretId, secretKey)
            
            // 原生 SDK 初始化请求参数
            val params = (QCloudFlashRecognitionParams.defaultRequestParams() as QCloudFlashRecognitionParams).apply {
                setPath(filePath)
                setVoiceFormat(format)
                setEngineModelType("16k_zh") // 16k 中文普通话
                setFilterDirty(0)
                setFilterModal(2)
                setFilterPunc(0)
                setConvertNumMode(1) // 数字智能转换
            }

            // The callback is registered before recognize starts, and the coroutine resumes only
            // when RecognizerCallback resumes this continuation.
            recognizer.setCallback(RecognizerCallback(continuation))
            recognizer.recognize(params)

            continuation.invokeOnCancellation {
                // 取消时无需额外处理，RecognizerCallback 会忽略协程已结束后的结果回调
            }
        } catch (e: Exception) {
            // The isActive check skips resuming a continuation that has already completed or been
            // cancelled.
            if (continuation.isActive) {
                continuation.resumeWithException(e)
            }
        }
    }

    /**
     * 将外界传入的 content:// Uri 复制到缓存目录中的临时文件。
     * 采用 Buffer 流式读写，防止因大文件读取引起 OOM 崩溃。
     */
    private fun copyUriToTempFile(uri: Uri): File? {
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        var tempFile: File? = null
        return try {
            // A null stream returns before any temp file exists, so there is nothing to clean up.
            inputStream = context.contentResolver.openInputStream(uri) ?: return null
            // 建立临时音频保存位置，使用时间戳区分文件名
            tempFile = File(context.cacheDir, "asr_temp_${System.currentTimeMillis()}.audio")
            outputStream = FileOutputStream(tempFile)
            
            val buffer = ByteArray(4096)
            var bytesRead: Int
            // 缓冲区循环读取
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                outputStream.write(buffer, 0, bytesRead)
            }
            outputStream.flush()
            tempFile
        } catch (e: Exception) {
            e.printStackTrace()
            // The partial file is removed here because the caller gets null and never learns its
            // path.
            tempFile?.delete()
            null
        } finally {
            inputStream?.close()
            outputStream?.close()
        }
    }
}
