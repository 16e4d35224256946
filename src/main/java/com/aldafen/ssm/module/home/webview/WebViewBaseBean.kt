/*
 * Generic response wrapper pairing a status code and message with a typed payload.
 */
package com.aldafen.ssm.module.home.webview

data class WebViewBaseBean<T>(
    val code:Int,
    val message:String,
    val data:T
)
