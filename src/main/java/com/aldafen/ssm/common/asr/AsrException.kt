/*
 * Sorts recognition failures into one sealed hierarchy, so a when expression can cover every kind
 * of failure.
 */
package com.aldafen.ssm.common.asr

/**
 * Only the network-or-unknown subclass passes a cause along.
 */
sealed class AsrException(message: String, cause: Throwable? = null) : Exception(message, cause) {
    // 引擎返回的错误码
    class SdkErrorCodeException(val code: Int, message: String) : AsrException(message)
    // 网络或未知 Exception
    class NetworkOrUnknownException(message: String, cause: Throwable) : AsrException(message, cause)
    // 文件准备阶段出错
    class FilePrepareException(message: String) : AsrException(message)
}
