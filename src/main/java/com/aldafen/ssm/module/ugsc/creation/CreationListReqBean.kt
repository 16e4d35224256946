/*
 * Request parameters for fetching one page of creations by post id.
 */
package com.aldafen.ssm.module.ugsc.creation

data class CreationListReqBean(
    val postId: Int,
    val pageNum: Int,
    val pageSize: Int
)
