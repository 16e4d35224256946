/*
 * Data class for a record request; images, videoId and videoImage are var, so they can be set
 * after construction.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.bean

import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.Location

data class CrowdfundingRecordReq(
    val content: String?, val haveVideo: Int?, var images: List<ImageX>?, val location: Location?,
    val shareId: String?,
    var videoId: String?,
    var videoImage: ImageX?
)
