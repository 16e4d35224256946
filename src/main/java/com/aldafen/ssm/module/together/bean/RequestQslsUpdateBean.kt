/*
 * Holds a post id plus title and content strings, compared field by field.
 */
package com.aldafen.ssm.module.together.bean

data class RequestQslsUpdateBean(
    val postId: Int,
    val title: String,
    val content: String
)
