/*
 * Holds one shared-work entry as plain data, with every field nullable so absent values stay null,
 * and reports a fixed item type so a multi-type list adapter can pick its row layout.
 */
package com.aldafen.ssm.common.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.aldafen.ssm.common.ui.comment.Creator
import com.aldafen.ssm.common.ui.comment.Video

/**
 * Like, collect, follow, image and counter fields are var, so a list can update a row in place
 * without building a new instance.
 */
data class ZBJShareInfoWorkBean(
     val beFriend: Boolean?,
     val createTime: String?,
     var haveInnerShared: Boolean?,
     //是否有收藏
     var haveWorkCollected: Boolean?,
     //是否有点赞
     var haveWorkLiked: Boolean?,
     //发表动态信息主键
     val id: Int?,
     //图片JsonBeans
     var images: List<ImageX>?,
     val rankDesc: String?,
     val ranking: Int?,
     val shareInfoId: String?,
     //审核状态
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

     /**
     * 是否关注
     */
    var followed:Boolean?,

    var counter:ShareCounter?,

    //是否有圈内转发图片
    var haveInnerRepostImage: Boolean?,
    //是否有圈内转发视频
    var haveInnerRepostVideo: Boolean?,

    /**
     * 动态状态
     */
    var shareInfoStatus:Int?,
    var shareInfoBudgetaryPrice :Int?,
    /**
     * 是否公益
     */
    var shareInfoIsPublicBenefit:Int?,
    /**
     * 用户主键
     */
    var shareInfoUserId:Int?

) : MultiItemEntity {
    /**
     * Always 2 for every instance, whatever its fields hold; the adapter's layout for type 2 must
     * suit this class.
     */
    override val itemType: Int
        get() {
            return 2
        }
}
