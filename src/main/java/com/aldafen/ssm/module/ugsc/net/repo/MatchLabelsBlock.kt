package com.aldafen.ssm.module.ugsc.net.repo

/**
 * 匹配标签:响应码处理成功时不做任何事的回调
 */
internal val matchLabelsBlock: suspend () -> Unit = {
}
