/*
 * Paged request for one post ID, where all three fields must be supplied.
 */
package com.aldafen.ssm.module.my.activity.myvideoimage

data class RequestVideoImageReeditedBean(
    val postId: Int,
    val pageNum: Int,
    val pageSize: Int
)
