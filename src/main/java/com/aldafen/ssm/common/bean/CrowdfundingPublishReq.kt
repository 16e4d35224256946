/*
 * Data class holding the fields of a crowdfunding publish request; every field is nullable, and
 * shareId defaults to null so callers may omit it.
 */
package com.aldafen.ssm.common.bean

/**
 * certs, images, videoId and videoImage are var, so they can be reassigned after construction.
 */
data class CrowdfundingPublishReq(
    val category: Int?,
    var certs: List<ImageX>?,
    val content: String?,
    val deadline: String?,
    val haveVideo: Int?,
    var images: List<ImageX>?,
    val location: Location?,
    val needCoins: Int?,
    val rewardRule: String?,
    val supplementary: String?,
    val title: String?,
    val type: Int?,
    val userId: Int?,
    var videoId: String?,
    var videoImage: ImageX?,
    val saveDraft: Int?,
    val shareId:String?=null,


    )
