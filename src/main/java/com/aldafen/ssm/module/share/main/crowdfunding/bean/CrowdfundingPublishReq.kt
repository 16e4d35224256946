/*
 * Holds every field of a publish request in one Kotlin data class, so equals, hashCode, copy and
 * toString are generated from all of them.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.bean

import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.Location

/**
 * Only certs, images, videoId and videoImage are var, so those can be reassigned after
 * construction; shareId defaults to null and may be omitted.
 */
data class CrowdfundingPublishReq(val category:Int?, var certs: List<ImageX>?,
                                       val content: String?, val deadline:String?,
                                       val haveVideo: Int?, var images: List<ImageX>?,
                                       val location: Location?, val needCoins:Int?,
                                       val rewardRule:String?, val supplementary:String?,
                                       val title:String?, val type: Int?, val userId: Int?,
                                       var videoId: String?, var videoImage: ImageX?,
                                       val saveDraft:Int?, val shareId: String? = null
)
