/*
 * Defines an exception that carries a string code next to its message, plus a factory that reuses
 * an existing instance or wraps any other throwable.
 */
package com.aldafen.ssm.base.network

import com.aldafen.ssm.base.utils.L

class VYException(
    val code: String = BASE_ERROR_CODE,
    message: String = BASE_ERROR_MESSAGE
) : Exception(message) {
    companion object {
        const val BASE_ERROR_CODE = "\u5E94\u7528\u5185\u90E8\u9519\u8BEF"
        const val BASE_ERROR_MESSAGE = "Net Error"
        /**
         * Logs the same fixed text in both branches; a null or foreign throwable gets the default
         * code, with its own message when non-null, else the given one.
         */
        fun exception(e: Throwable?, message: String = BASE_ERROR_MESSAGE): VYException {
            return if (e is VYException) {
                L.e(BASE_ERROR_MESSAGE)
                e
            } else {
                L.e(BASE_ERROR_MESSAGE)
                VYException(message = e?.message ?: message)
            }
        }
    }
}
