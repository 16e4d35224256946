/*
 * Groups a post id with a page number and page size.
 */
package com.aldafen.ssm.module.my.activity.myvideoimage

data class CreationListReqBean(
    val postId: Int,
    val pageNum: Int,
    val pageSize: Int
)
