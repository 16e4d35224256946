/*
 * Holds one post's detail as a data class: text, media, counters, creator, status flags and
 * optional invite, label, topic and culture data. authorName and materialSource are its only var
 * fields; both default to null and can be set after construction.
 */
package com.aldafen.ssm.common.ui.comment

import com.aldafen.ssm.common.bean.CultureCreate
import com.aldafen.ssm.common.bean.Friend
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.Location

/**
 * Its location uses the common bean Location, not the Android type in MomentPost.
 */
data class PostDetailBean(
    val content: String,
    val counter: Counter,
    val creator: Creator,
    val extraInfo: ExtraInfoBean?,
    val friends: List<Friend>?,
    val images: List<ImageX>,
    val inviteIf: Boolean?,
    val inviteInfo: InviteInfo?,
    val labels: List<String>?,
    val creatorLabels: List<String>?,
    val location: Location?,
    val postId: Int,
    val title: String?,
    val topics: List<String>?,
    val type: String?,
    val favoriteIf: Boolean,
    val likeIf: Boolean,
    val postDeleteIf: Boolean,
    val auditFailIf: Boolean,
    val copyrightSetIf: Boolean,
    val updateTime: Long?,
    val publishTime: String?,
    //公开性
    val publicity: String,
    val video: Video,
    val culture: CultureCreate?,
    var authorName:String? = null,
    var materialSource:String? = null
)
