/*
 * Receives third-party auth outcomes. The callers pass platform 1 or 2 and the action type they
 * were given.
 */
package com.aldafen.ssm.common.social

/**
 * 第三方登录封装：回调接口
 */
interface AuthCallback {
    fun onSuccess(platform: Int, actionType: Int, authCodeOrToken: String, openId: String = "")
    fun onCancel(platform: Int, actionType: Int)
    fun onError(platform: Int, actionType: Int, errorCode: Int, errorMsg: String)
}
