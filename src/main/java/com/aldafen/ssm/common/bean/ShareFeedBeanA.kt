/*
 * Holds one shared-feed entry as nullable properties that all default to null, so any subset can
 * be built or deserialized. The `var` properties (like, collect, follow, status and counter
 * fields) can be changed in place after loading. It implements `MultiItemEntity` so a multi-type
 * list adapter can pick its layout from `itemType`.
 */
package com.aldafen.ssm.common.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.aldafen.ssm.common.ui.comment.Creator
import com.aldafen.ssm.common.ui.comment.Video

/**
 * As a data class, `equals`, `hashCode` and `copy` use every constructor property, including the
 * mutable ones, so changing a `var` changes equality and hash.
 */
data class ShareFeedBeanA(
    val beFriend: Boolean?=null,
    val createTime: String?=null,
    var haveInnerShared: Boolean?=null,
    var haveShareCollected: Boolean?=null,
    var followStatus: String?=null,
    var haveShareLiked: Boolean?=null,
    var images: List<ImageX>?=null,
    val location: Location?=null,
    val remainDays: Int?=null,
    val remainHours: Int?=null,
    val remainDesc:String?=null,
    val shareInfoAuditStatus: Int?=null,
    val shareInfoBudgetaryPrice: Int?=null,
    val shareInfoContent: String?=null,
    val shareInfoDeadline: String?=null,
    val shareInfoId: String?=null,
    val shareInfoIsPublicBenefit: Int?=null,
    val shareInfoRule: Int?=null,
    val shareInfoRuleSelfContent: String?=null,
    var shareInfoStatus: Int?=null,
    var shareInfoStatusDesc:String?=null,
    val shareInfoSupplementary: String?=null,
    val shareInfoTitle: String?=null,
    val shareInfoType: Int?=null,
    val shareInfoTypeDesc: String?=null,
    val shareInfoWorkRsps: List<ZBJShareInfoWorkBean>?=null,
    val userInfo: Creator?=null,
    val videoInfo: Video?=null,
    val shareTypeId: Int?=null,
    val workNum: Int?=null,
    var counter: ShareCounter?=null,
    val id: Int?=null,
    val invoiceStatus: Int?=null
):MultiItemEntity{
    /**
     * Returns 1 for every instance whatever its fields hold, so each entry uses the layout the
     * adapter registers for type 1.
     */
    override val itemType: Int
        get() {
            return 1
        }
}
