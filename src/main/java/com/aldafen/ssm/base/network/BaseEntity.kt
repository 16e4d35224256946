/*
 * Wraps a response payload with its code and message; exception() turns those two into a
 * VYException.
 */
package com.aldafen.ssm.base.network

class BaseEntity<T> {
    var errorInfos: List<ErrorInfo>? = null
    var code: String = CNetCode.CODE_APP_ERROR
    var msg: String = "Net Error"
    var data: T? = null

    fun exception(): VYException {
        return VYException(code, msg)
    }
}
