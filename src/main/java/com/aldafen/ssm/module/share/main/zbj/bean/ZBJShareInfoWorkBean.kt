/*
 * Holds one shared work's data as nullable fields for a list. Most fields are read-only, while the
 * liked, collected, followed, repost and counter fields are `var`s and can be changed on the same
 * instance. Through `MultiItemEntity`, a multi-type adapter from the BaseRecyclerViewAdapterHelper
 * library reads a fixed view type from it.
 */
package com.aldafen.ssm.module.share.main.zbj.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.Location
import com.aldafen.ssm.common.bean.ShareCounter
import com.aldafen.ssm.common.ui.comment.Creator
import com.aldafen.ssm.common.ui.comment.Video

/**
 * As a data class, equality, hashCode and copy cover every constructor field. Only `workStatus`
 * has a default (null), so it alone can be omitted.
 */
data class ZBJShareInfoWorkBean (
    val beFriend: Boolean?,
    val createTime: String?,
    var haveInnerShared: Boolean?,
    var haveWorkCollected: Boolean?,
    var haveWorkLiked: Boolean?,
    val id: Int?,
    var images: List<ImageX>?,
    val rankDesc: String?,
    val ranking: Int?,
    val shareInfoId: String?,
    val shareInfoWorkAuditStatus: Int?,
    val shareInfoWorkAuthor: String?,
    val shareInfoWorkContent: String?,
    val shareInfoWorkDeclaration: String?,
    val shareInfoWorkId: String?,
    val shareInfoWorkIsRecreated: Boolean?,
    val shareInfoWorkIsStreaming: Boolean?,
    val shareInfoWorkStatus: Int?,
    val shareInfoWorkStatusDesc: String?,
    val sourceUserNickname: String?,
    val userId: Int?,
    val userInfo: Creator?,
    val videoInfo: Video?,
    val location: Location?,
    var followed: Boolean?,
    var counter: ShareCounter?,
    var haveInnerRepostImage: Boolean?,
    var haveInnerRepostVideo: Boolean?,
    var shareInfoStatus: Int?,
    var shareInfoBudgetaryPrice: Int?,
    var shareInfoIsPublicBenefit: Int?,
    var shareInfoUserId: Int?,
    var publishTime: String?,
    var workStatus: Int? = null
):MultiItemEntity{
    /**
     * The getter ignores all fields and always returns 2, so every instance gets the same view
     * type.
     */
    override val itemType: Int get() {
        return 2
    }
}
