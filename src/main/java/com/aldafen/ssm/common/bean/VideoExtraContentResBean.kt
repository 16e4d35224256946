/*
 * Response wrapper that holds a single, non-null post top content object.
 */
package com.aldafen.ssm.common.bean

data class VideoExtraContentResBean(
    val postTopContent: PostTopContentBean,
)
