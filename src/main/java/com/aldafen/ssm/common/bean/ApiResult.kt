/*
 * Either a call's data, or a failure code with its message.
 */
package com.aldafen.ssm.common.bean

sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()
    data class Error(val code: Int, val msg: String) : ApiResult<Nothing>()
}
