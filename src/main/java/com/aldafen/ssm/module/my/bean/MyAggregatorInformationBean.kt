/*
 * Carries one comment or share notice: the post and comment ids, the users involved, and an
 * optional cover image and image.
 */
package com.aldafen.ssm.module.my.bean

import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.module.my.activity.myvideoimage.CoverImage
import com.aldafen.ssm.module.my.activity.myvideoimage.Creator

data class MyAggregatorInformationBean(
    val postId: Int,
    val commentId: Int,
    val publishTime: String,
    val comment: String,
    val businessType: Int,
    val fromUser: Creator?,
    val toUser: Creator?,
    val coverImage: CoverImage?,
    val commentBusinessType: Int,
    val shareId: String,
    val type: String?,
    val image: ImageX?,
    val posterUser: Creator?
){
    /**
     * The codes 0 to 3 are declared out of order: COMMENT_SHARE_A is 1 and COMMENT_SHARE_B is 2.
     */
    companion object {
        const val COMMENT_FLOW = 0

        const val COMMENT_SHARE_B = 2

        const val COMMENT_SHARE_A = 1

        const val DYNAMIC_SHARE_B = 3
    }
}
