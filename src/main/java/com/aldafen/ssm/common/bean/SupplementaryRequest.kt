/*
 * Follow-up text and images for the entry named by feedbackId; both may be null.
 */
package com.aldafen.ssm.common.bean

data class SupplementaryRequest(
    val feedbackId: Int,
    val content: String?,
    val images: ArrayList<ImageX>?
)
