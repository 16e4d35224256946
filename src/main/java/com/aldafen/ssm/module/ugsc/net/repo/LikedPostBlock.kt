package com.aldafen.ssm.module.ugsc.net.repo

/**
 * 自己点赞过的帖子:响应码处理成功时不做任何事的回调
 */
internal val likedPostBlock: suspend () -> Unit = {
}
