/*
 * Share type record with nullable fields; only id is a var, so callers can reassign it after
 * construction.
 */
package com.aldafen.ssm.module.share.common.bean

data class ShareZBJTypeBean(
    val createTime: String?,
    val shareTypeName: String?,
    var id: Int?
)
