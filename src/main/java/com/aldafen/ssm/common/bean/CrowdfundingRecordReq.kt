/*
 * Nullable data holder in which images, videoId and videoImage stay reassignable, and the images
 * list may contain null entries.
 */
package com.aldafen.ssm.common.bean

data class CrowdfundingRecordReq(
    val content: String?,
    val haveVideo: Int?,
    var images: List<ImageX?>?,
    val location: Location?,
    val shareId: String?,
    var videoId: String?,
    var videoImage: ImageX?
)
