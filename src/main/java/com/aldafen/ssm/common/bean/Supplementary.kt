/*
 * Read-only follow-up entry tied to a feedbackId, with optional text, images and creation time.
 */
package com.aldafen.ssm.common.bean

data class Supplementary(
    val content: String?,
    val images: ArrayList<ImageX>?,
    val createTime: String?,
    val feedbackId: Int,
)
