/*
 * Holds the img_num integer of a JS bridge image request.
 */
package com.aldafen.ssm.common.ui.webview

data class JsBridgeGetImageReq(
    val img_num: Int,
)
