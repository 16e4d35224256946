/*
 * Pairs an integer type with two nullable payloads: a feed record and a work record.
 */
package com.aldafen.ssm.module.share.main.zbj.bean

data class ShareAMixedBean(
    val type: Int,
    val shareDataRsp: ShareFeedBean?,
    val shareWorkRsp: ZBJShareInfoWorkBean?
)
